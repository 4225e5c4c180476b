package com.rey.material.a;

import android.content.Context;

/** Stand-in for the rey5137 material library's set-up (shortened names): the stand-in widgets need none. */
public final class a_2 {
    private a_2() {
    }

    public static void a(Context context) {
    }
}
