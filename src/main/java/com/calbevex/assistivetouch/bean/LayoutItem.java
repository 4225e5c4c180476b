/*
 * Binds one view of a panel layout to a grid cell (row, column) and a type code, and keeps static
 * tables that turn the type code into gravity and alignment values. create and createCustom build
 * an item and, when given a container, look its view up by id. The colour setters then act on that
 * view and return the item, so their calls can be chained.
 */
package com.calbevex.assistivetouch.bean;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

public final class LayoutItem {

    public int type;

    public int row;

    public int column;

    public int id;

    public View view;

    public int index;

    /**
     * Gravity table: types 0, 6 and 7 give 0; 1, 5 and 8 give 1; 2, 3 and 4 give 2; any other type
     * gives -1. Together with getAlignFor, type 3 for example yields gravity 2 and alignment 1.
     */
    public static int getGravityFor(int type) {
        int gravity = 0;
        switch (type) {
            case 0:
            case 6:
            case 7:
                break;
            case 1:
                gravity = 1;
                break;
            case 2:
                gravity = 2;
                break;
            case 3:
                gravity = 2;
                break;
            case 4:
                gravity = 2;
                break;
            case 5:
                gravity = 1;
                break;
            case 8:
                gravity = 1;
                break;
            default:
                gravity = -1;
                break;
        }
        return gravity;
    }

    /**
     * Alignment table: types 0, 1 and 2 give 0; 3, 7 and 8 give 1; 4, 5 and 6 give 2; anything
     * else gives -1.
     */
    public static int getAlignFor(int type) {
        int gravity = 0;
        switch (type) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                gravity = 1;
                break;
            case 4:
                gravity = 2;
                break;
            case 5:
                gravity = 2;
                break;
            case 6:
                gravity = 2;
                break;
            case 7:
                gravity = 1;
                break;
            case 8:
                gravity = 1;
                break;
            default:
                gravity = -1;
                break;
        }
        return gravity;
    }

    public static LayoutItem create(View container, int id, int type, int row,
            int column) {
        LayoutItem item = new LayoutItem();

        item.id = id;
        item.type = type;
        item.row = row;
        item.column = column;

        // A null container leaves view null, and a failed lookup is logged and also leaves it
        // null; both setters tolerate a null view.
        if (container != null) {
            try {
                item.view = container.findViewById(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    public final LayoutItem setTextColorOf(final int textViewId,
            ColorStateList colorList) {
        if (view != null) {
            // Whatever view is found under textViewId is cast to TextView, so that id must name a
            // TextView or the cast throws.
            TextView textView = (TextView) view.findViewById(textViewId);
            if (textView != null) {
                textView.setTextColor(colorList);
            }
        }
        return this;
    }

    public final LayoutItem setTextColor(ColorStateList colorList) {
        if (view != null) {
            TextView textView;
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else {
                textView = ((TextView) view.findViewById(R.id.label));
            }
            if (textView != null) {
                textView.setTextColor(colorList);
            }
        }
        return this;
    }

    // --------for custom----------

    public static LayoutItem createCustom(View container, int id, int row,
            int column, int index) {
        LayoutItem item = new LayoutItem();

        item.id = id;
        // type is set to a resource id, not to a code from 0 to 8, so getGravityFor and
        // getAlignFor both return -1 for custom items.
        item.type = R.id.lay_main_custom;
        item.row = row;
        item.column = column;
        // index is set only here; items built by create keep the default 0.
        item.index = index;

        if (container != null) {
            try {
                item.view = container.findViewById(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }
}
