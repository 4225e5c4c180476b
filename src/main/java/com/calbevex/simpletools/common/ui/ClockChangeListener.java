/*
 * Interface with no methods, held by AnalogClock as changeListener.
 */
package com.calbevex.simpletools.common.ui;

public interface ClockChangeListener {

}
