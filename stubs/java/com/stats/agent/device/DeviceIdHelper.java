package com.stats.agent.device;

/** Stand-in: one of the analytics SDK's names; the members are in {@link com.analytics.AnalyticsBase}. */
public final class DeviceIdHelper extends com.analytics.AnalyticsBase {
}
