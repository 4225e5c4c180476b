/*
 * Caches the name and icon views of one grid cell, together with the ShopAppAdapter that owns it.
 */
package com.calbevex.assistivetouch.thirdshare;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopGridHolder
{
    final ShopAppAdapter adapter;
    TextView nameView;
    ImageView iconView;

    ShopGridHolder(ShopAppAdapter app)
    {
        super();
        adapter = app;
    }
}
