/*
 * Callback that RecentTaskCloseListener invokes with the position of a tapped close button.
 */
package com.calbevex.assistivetouch.adapter;

public abstract interface OnTaskCloseListener
{
  public abstract void onTaskClosed(int position);
}
