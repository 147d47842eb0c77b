/*
 * Counts how many times the device enters each thermal status, read from PowerManager on Android Q
 * and later. startThermalRecording records the current status and registers a listener, and both
 * feed reportThermalStatus. reportThermalStatus updates latestThermalStatus and one per-status
 * counter. getThermalStatusCount and getLatestThermalStatus read that shared state back.
 */
package com.draratro.exoplayer.feature.thermal

import android.content.Context
import android.os.Build
import android.os.PowerManager

class ThermalRecorder {

  internal var thermalStatusShutdown = 0
  internal var thermalStatusEmergency = 0
  internal var thermalStatusSevere = 0
  internal var thermalStatusCritical = 0
  internal var thermalStatusModerate = 0
  internal var thermalStatusLight = 0
  internal var thermalStatusNone = 0
  /**
   * Starts below every valid status so that the first valid report always counts.
   */
  internal var latestThermalStatus = -1

  companion object {
    const val TAG = "ThermalRecorder"
    lateinit var instance: ThermalRecorder
  }

  fun startThermalRecording(context: Context) {
    // Thermal status APIs exist only from API 29 (Q), so older devices record nothing and
    // latestThermalStatus stays -1.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

    val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    // Records the status at start so a count exists before any change callback arrives.
    reportThermalStatus(powerManager.currentThermalStatus)
    powerManager.addThermalStatusListener(object : PowerManager.OnThermalStatusChangedListener {
      override fun onThermalStatusChanged(status: Int) {
        // do work to handle thermal status change
        reportThermalStatus(status)
      }
    })

  }

  /**
   * Values outside the seven known statuses fall back to the THERMAL_STATUS_NONE count.
   */
  fun getThermalStatusCount(status: Int): Int {
    return when (status) {
      PowerManager.THERMAL_STATUS_NONE -> thermalStatusNone
      PowerManager.THERMAL_STATUS_LIGHT -> thermalStatusLight
      PowerManager.THERMAL_STATUS_MODERATE -> thermalStatusModerate
      PowerManager.THERMAL_STATUS_SEVERE -> thermalStatusSevere
      PowerManager.THERMAL_STATUS_CRITICAL -> thermalStatusCritical
      PowerManager.THERMAL_STATUS_EMERGENCY -> thermalStatusEmergency
      PowerManager.THERMAL_STATUS_SHUTDOWN -> thermalStatusShutdown
      else -> thermalStatusNone
    }
  }

  fun getLatestThermalStatus(): Int {
    return latestThermalStatus
  }

  fun reportThermalStatus(status: Int) {
    // Counts transitions, not callbacks: the sequence LIGHT, LIGHT, MODERATE, LIGHT gives light 2
    // and moderate 1.
    if (status < PowerManager.THERMAL_STATUS_NONE || status > PowerManager.THERMAL_STATUS_SHUTDOWN
      || status == latestThermalStatus
    ) {
      // Don't report invalid or unchanged values.
      return
    }

    latestThermalStatus = status
    when (status) {
      PowerManager.THERMAL_STATUS_NONE -> ++thermalStatusNone
      PowerManager.THERMAL_STATUS_LIGHT -> ++thermalStatusLight
      PowerManager.THERMAL_STATUS_MODERATE -> ++thermalStatusModerate
      PowerManager.THERMAL_STATUS_SEVERE -> ++thermalStatusSevere
      PowerManager.THERMAL_STATUS_CRITICAL -> ++thermalStatusCritical
      PowerManager.THERMAL_STATUS_EMERGENCY -> ++thermalStatusEmergency
      PowerManager.THERMAL_STATUS_SHUTDOWN -> ++thermalStatusShutdown
    }
  }
}
