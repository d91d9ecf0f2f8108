/*
 * Accumulates per-layer nanosecond totals and call counts while enabled, then logs a debug table
 * sorted by total time and empties both maps, so each table covers only the calls since the
 * previous one. Callers supply the timings through record. startProfiling resets all state,
 * stopProfiling flushes a final table, and toggle switches between the two. record prints a table
 * on its own once more than 5000 ms have passed since the last print or start.
 */
package bond.thematic.api.util;

import bond.thematic.mod.Thematic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class RenderProfiler {
    private static final Map<String, AtomicLong> totalTimes = new ConcurrentHashMap<>();
    private static final Map<String, AtomicLong> callCounts = new ConcurrentHashMap<>();
    private static long lastPrintTime = System.currentTimeMillis();
    /**
     * Checked by record; while false, calls are dropped and nothing accumulates.
     */
    private static boolean enabled = false;

    public static void startProfiling() {
        enabled = true;
        totalTimes.clear();
        callCounts.clear();
        lastPrintTime = System.currentTimeMillis();
        Thematic.LOGGER.debug("Render profiling started.");
    }

    public static void stopProfiling() {
        enabled = false;
        printStats();
        Thematic.LOGGER.debug("Render profiling stopped.");
    }

    public static void toggle() {
        if (enabled) stopProfiling();
        else startProfiling();
    }

    public static void record(String layerName, long nanos) {
        if (!enabled) return;

        totalTimes.computeIfAbsent(layerName, k -> new AtomicLong()).addAndGet(nanos);
        callCounts.computeIfAbsent(layerName, k -> new AtomicLong()).incrementAndGet();

        if (System.currentTimeMillis() - lastPrintTime > 5000) {
            printStats();
            lastPrintTime = System.currentTimeMillis();
        }
    }

    private static void printStats() {
        if (totalTimes.isEmpty()) return;

        StringBuilder sb = new StringBuilder();
        sb.append("\n=== Render Layer Performance (Last 5s) ===\n");
        sb.append(String.format("%-40s | %-10s | %-15s | %-15s\n", "Layer Name", "Calls", "Total (ms)", "Avg (us)"));
        sb.append("----------------------------------------------------------------------------------------\n");

        totalTimes.entrySet().stream()
                .sorted((e1, e2) -> Long.compare(e2.getValue().get(), e1.getValue().get()))
                .forEach(entry -> {
                    String name = entry.getKey();
                    long totalNanos = entry.getValue().get();
                    long count = callCounts.get(name).get();
                    double totalMs = totalNanos / 1_000_000.0;
                    // Example: 3,000,000 ns over 1,500 calls gives 3.00 ms total and 2.00 us
                    // average.
                    double avgMicros = (totalNanos / 1000.0) / count;

                    // Names longer than 40 characters keep only their last 40, so the columns stay
                    // aligned.
                    sb.append(String.format("%-40s | %-10d | %-15.2f | %-15.2f\n",
                            name.substring(Math.max(0, name.length() - 40)), count, totalMs, avgMicros));
                });

        Thematic.LOGGER.debug(sb.toString());

        // Clearing here makes the next table start from zero rather than from the start of
        // profiling.
        totalTimes.clear();
        callCounts.clear();
    }
}
