package com.calbevex.simpletools.common.ui;

// Interface to handle the change of the selection.
public interface SelectionListener {

}
