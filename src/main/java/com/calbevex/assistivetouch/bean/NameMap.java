/*
 * Pairs a name with an integer-to-string map; the constructor keeps the given map reference and
 * getValues returns that same object, uncopied.
 */
package com.calbevex.assistivetouch.bean;

import java.io.Serializable;
import java.util.HashMap;

public final class NameMap implements Serializable {
	private String name;
	private HashMap<Integer, String> values;
	
	public NameMap(String name, HashMap<Integer, String> values) {
		this.name = name;
		this.values = values;
	}

	public final String getName() {
		return name;
	}

	public final HashMap<Integer, String> getValues() {
		return values;
	}
}
