/*
 * Holds a panel's title, grid rows and columns, width, height and item list. Only the item list
 * can be read back, because the other fields have setters but no getters.
 */
package com.calbevex.assistivetouch.bean;

import java.util.ArrayList;

public final class PanelConfig {

    private String title;

    private int rows;

    private int columns;

    private int width;

    private int height;

    private ArrayList<AppInfo> items;

    public final ArrayList<AppInfo> getItems() {
        return items;
    }

    /**
     * Takes a raw ArrayList, so element types go unchecked at compile time. The reference is
     * stored as given, and getItems hands back that same list.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

}
