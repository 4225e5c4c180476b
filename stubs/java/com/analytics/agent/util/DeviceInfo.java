package com.analytics.agent.util;

/** Stand-in: one of the analytics SDK's names; the members are in {@link com.analytics.AnalyticsBase}. */
public final class DeviceInfo extends com.analytics.AnalyticsBase {
}
