/*
 * Holds the QQ app id as a public static field that can be reassigned.
 */
package com.calbevex.assistivetouch.thirdshare;

public final class ShareAppIds
{
    public static String qqAppId = "YOUR_QQ_APP_ID";
}
