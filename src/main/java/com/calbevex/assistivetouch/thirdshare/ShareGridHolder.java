/*
 * Caches the name and icon views of one grid cell, together with the ShareGridAdapter that owns
 * it.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareGridHolder
{
    final ShareGridAdapter adapter;
    TextView nameView;
    ImageView iconView;

    ShareGridHolder(ShareGridAdapter app)
    {
        super();
        this.adapter = app;
    }
}
