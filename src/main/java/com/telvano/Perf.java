/*
 * Times named sections and counts ticks so each section's cost can be read per tick. time wraps a
 * task and hands its duration to record, which keeps a running total and worst value per key in
 * one shared static map, and report divides each total by the tick counter. reset clears the map,
 * the count and the start time together, so a report covers only the span since the last reset.
 */
package com.telvano;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where the tick goes: total and worst time of named sections, averaged
 * over the ticks counted since the last reset.
 */
public final class Perf {
	/**
	 * A LinkedHashMap, so report lists sections in the order they were first recorded.
	 */
	private static final Map<String, Counter> COUNTERS = new LinkedHashMap<>();
	private static long ticks;
	private static long startedAt = System.nanoTime();

	private Perf() {
	}

	public static void time(String key, Runnable work) {
		long before = System.nanoTime();
		try {
			work.run();
		} finally {
			// In finally, so a section that throws is still timed before the exception carries on.
			record(key, System.nanoTime() - before);
		}
	}

	public static void record(String key, long nanos) {
		Counter counter = COUNTERS.computeIfAbsent(key, k -> new Counter());
		counter.totalNanos += nanos;
		counter.maxNanos = Math.max(counter.maxNanos, nanos);
		counter.calls++;
	}

	public static void tick() {
		ticks++;
	}

	public static String report() {
		StringBuilder out = new StringBuilder();
		double seconds = (System.nanoTime() - startedAt) / 1_000_000_000.0;
		out.append(String.format("over %.0fs / %d ticks (a tick has 50 ms):", seconds, ticks));
		long total = 0;
		for (Map.Entry<String, Counter> entry : COUNTERS.entrySet()) {
			Counter c = entry.getValue();
			total += c.totalNanos;
			// Math.max(1, ticks) keeps a report taken before any tick from dividing by zero; for
			// example, 30,000,000 ns over 10 ticks prints 3.000 ms/tick.
			out.append(String.format("%n  %-14s avg %.3f ms/tick, worst %.2f ms",
					entry.getKey(), c.totalNanos / 1_000_000.0 / Math.max(1, ticks), c.maxNanos / 1_000_000.0));
		}
		out.append(String.format("%n  total          avg %.3f ms/tick", total / 1_000_000.0 / Math.max(1, ticks)));
		return out.toString();
	}

	public static void reset() {
		COUNTERS.clear();
		ticks = 0;
		startedAt = System.nanoTime();
	}

	private static final class Counter {
		long totalNanos;
		long maxNanos;
		long calls;
	}
}
