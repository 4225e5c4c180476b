package com.rey.material.widget;

/** Stand-in for the rey5137 material library (shortened names): hears a {@link Switch} change. */
public interface h {
    void a(boolean checked);
}
