package com.calbevex.simpletools.common.ui;

import android.app.Dialog;

public class DialogPlus extends Dialog {

    /**
     * Passes a null context to Dialog.
     */
    protected DialogPlus() {
        super(null);
    }

}
