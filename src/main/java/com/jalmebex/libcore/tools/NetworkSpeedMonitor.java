/*
 * Reports device-wide receive and transmit speed by sampling the total TrafficStats byte counters
 * on the main looper and passing the per-second difference to a callback. startMonitoring takes a
 * baseline and schedules the first sample two seconds later, and stopMonitoring cancels the
 * pending one.
 */
package com.jalmebex.libcore.tools;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

public class NetworkSpeedMonitor {

    /**
     * In milliseconds; it is also the divisor that turns a byte delta into bytes per second.
     */
    private static final int INTERVAL = 2000; // 每两秒测量一次
    private long lastTotalRxBytes = 0;
    private long lastTotalTxBytes = 0;
    private SpeedReportCallback callback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isMonitoring = false;

    private Runnable measureRunnable = new Runnable() {
        @Override
        public void run() {
            // A run already dequeued when monitoring stops returns here without reporting or
            // reposting.
            if (!isMonitoring) return;

            long currentTotalRxBytes = TrafficStats.getTotalRxBytes();
            long currentTotalTxBytes = TrafficStats.getTotalTxBytes();

            // The delta is scaled to one second: 400000 bytes in 2000 ms gives 400000 * 1000 /
            // 2000 = 200000 B/s.
            long rxSpeed = (currentTotalRxBytes - lastTotalRxBytes) * 1000 / INTERVAL; // B/s
            long txSpeed = (currentTotalTxBytes - lastTotalTxBytes) * 1000 / INTERVAL; // B/s

            lastTotalRxBytes = currentTotalRxBytes;
            lastTotalTxBytes = currentTotalTxBytes;

            if (callback != null) {
                callback.onSpeedReport(rxSpeed, txSpeed);
            }

            // Reposting itself keeps the loop going until stopMonitoring.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public void startMonitoring(SpeedReportCallback callback) {
        this.callback = callback;
        // The baseline is taken now so the first report is a delta rather than the running total.
        lastTotalRxBytes = TrafficStats.getTotalRxBytes();
        lastTotalTxBytes = TrafficStats.getTotalTxBytes();
        isMonitoring = true;
        handler.postDelayed(measureRunnable, INTERVAL);
    }

    public void stopMonitoring() {
        isMonitoring = false;
        handler.removeCallbacks(measureRunnable);
    }

    public interface SpeedReportCallback {
        void onSpeedReport(long rxSpeed, long txSpeed);
    }
}
