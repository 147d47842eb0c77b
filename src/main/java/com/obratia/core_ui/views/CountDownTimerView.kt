/*
 * Shows the time left until targetTime, an epoch time in milliseconds, as days, hours, minutes and
 * seconds with labels the caller supplies. A target is set first; startTimer then runs an Android
 * CountDownTimer that recomputes all four values from the system clock every second and runs
 * onCountDownComplete when it ends. The timer is cancelled when the view leaves the window and is
 * started again, with a fresh remaining time, when the view returns.
 */
package com.obratia.core_ui.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.databinding.CountdownTimerBinding
import java.util.Calendar

class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: CountdownTimerBinding = CountdownTimerBinding.inflate(LayoutInflater.from(context), this, true)
    var targetTime: Long? = null
    var onCountDownComplete: Runnable? = null
    private var countDownTimer: CountDownTimer? = null
    private var restartOnAttach = false
    var daysLabel: String = ""
        set(value) {
            field = value
            binding.daysLabel.text = field
        }

    /**
     * Negative input is stored as 0, and the value is zero-padded to two digits, so 5 shows "05"
     * and 120 shows "120".
     */
    var daysValue = 0
        set(value) {
            field = if (value < 0) 0 else value
            binding.daysValue.text = String.format("%02d", field)

        }
    var hoursLabel: String = ""
        set(value) {
            field = value
            binding.hoursLabel.text = field
        }

    var hoursValue = 0
        set(value) {
            field = if (value < 0) 0 else value
            binding.hoursValue.text = String.format("%02d", field)

        }

    var minutesLabel: String = ""
        set(value) {
            field = value
            binding.minutesLabel.text = field
        }

    var minutesValue = 0
        set(value) {
            field = if (value < 0) 0 else value
            binding.minutesValue.text = String.format("%02d", field)

        }

    var secondsLabel: String = ""
        set(value) {
            field = value
            binding.secondsLabel.text = field
        }

    var secondsValue = 0
        set(value) {
            field = if (value < 0) 0 else value
            binding.secondsValue.text = String.format("%02d", field)

        }


    /**
     * Returns the milliseconds left; the result is negative once the target has passed and 0 when
     * no target is set.
     */
    fun getRemainingTime() =
        if (targetTime != null) (targetTime!! - System.currentTimeMillis()) else 0

    /**
     * Sets target time again and starts countdown if startCountDown is true
     * @param value time from epoch in milliseconds
     * @param startCountDown Starts countdown if true
     */
    fun setTargetDate(value: Long?, startCountDown: Boolean) {
        targetTime = value
        setTimeValues()
        if (startCountDown)
            startTimer()
    }

    fun setTargetDate(time: Calendar, startCountDown: Boolean) {
        setTargetDate(time.timeInMillis, startCountDown)
    }

    fun setTargetDateUTC(utcTime: String, startCountDown: Boolean) {
        // If getDateFromUTC yields no date, the target and any running timer stay unchanged.
        CoreUtility.getDateFromUTC(utcTime)?.time?.let { setTargetDate(it, startCountDown) }
    }

    /**
     * A null label keeps the current text.
     */
    fun setLabels(days: String?, hours: String?, minutes: String?, seconds: String?) {
        if (days != null)
            daysLabel = days
        if (hours != null)
            hoursLabel = hours
        if (minutes != null)
            minutesLabel = minutes
        if (seconds != null)
            secondsLabel = seconds
    }

    /**
     * For example, 90061000 ms left gives 90061 s, so seconds is 1, minutes 1, hours 1 (25 % 24)
     * and days 1; a past target gives negative parts, which the setters clamp to 0.
     */
    private fun setTimeValues() {
        getRemainingTime().let {
            secondsValue = ((it / 1000) % 60).toInt()
            minutesValue = ((it / 1000 / 60) % 60).toInt()
            hoursValue = ((it / 1000 / 3600) % 24).toInt()
            daysValue = (it / 1000 / 86400).toInt()
        }
    }

    fun startTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        // Any earlier timer is cancelled first so only one ticks. The duration is read now, and
        // when zero or less is left, CountDownTimer calls onFinish at once.
        countDownTimer =
            object : CountDownTimer(getRemainingTime(), 1000) {
                override fun onTick(msUntilFinished: Long) {
                    // Recomputes from the clock rather than from msUntilFinished, so the display
                    // follows targetTime.
                    setTimeValues()
                }

                override fun onFinish() {
                    // Cleared so that a later detach does not schedule a restart.
                    countDownTimer = null
                    onCountDownComplete?.run()
                }

            }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a timer that is still running is restarted on attach.
        restartOnAttach = countDownTimer != null
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach)
            startTimer()
    }
}
