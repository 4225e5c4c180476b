package com.stats.agent;

/** Stand-in: one of the analytics SDK's names; the members are in {@link com.analytics.AnalyticsBase}. */
public final class EventTracker extends com.analytics.AnalyticsBase {
}
