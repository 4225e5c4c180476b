/*
 * Declares an empty final class with no members in the base package.
 */
package com.calbevex.assistivetouch;

public final class AssistiveTouchUtil
{
}
