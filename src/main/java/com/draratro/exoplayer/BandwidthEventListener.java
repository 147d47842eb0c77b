/*
 * Stores the latest bandwidth-meter bitrate estimate in a shared instance; getBandwidth divides by
 * 1,000,000 with truncation, so 2,500,000 reads as 2, and 0 before any sample.
 */
package com.draratro.exoplayer;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class BandwidthEventListener implements BandwidthMeter.EventListener
{
	@Override
	public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
		lastBitrateEstimate = bitrateEstimate;
	}
	private long lastBitrateEstimate = 0;

	public static BandwidthEventListener instance = new BandwidthEventListener();

	public Long getBandwidth() {
		return lastBitrateEstimate / 1000000;
	}
}
