/*
 * Dialog subclass adding only a protected constructor.
 */
package com.calbevex.simpletools.common.ui;

import android.app.Dialog;
import android.content.Context;

public class DialogPlus extends Dialog {

    protected DialogPlus(Context context) {
        super(context);
    }

}
