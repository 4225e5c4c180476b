package com.stats.agent.util;

/** Stand-in: one of the analytics SDK's names; the members are in {@link com.analytics.AnalyticsBase}. */
public final class ChannelUtil extends com.analytics.AnalyticsBase {
}
