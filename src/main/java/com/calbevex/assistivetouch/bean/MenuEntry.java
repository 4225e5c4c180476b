/*
 * Mutable pair of an id and a name for one menu entry, reached only through final getters and
 * setters.
 */
package com.calbevex.assistivetouch.bean;

public final class MenuEntry {

    private int id;
    private String name;
    
    public final void setId(int id) {
        this.id = id;
    }
    
    public final void setName(String name) {
        this.name = name;
    }
    public final int getId() {
        return id;
    }
    public final String getName() {
        return name;
    }

}
