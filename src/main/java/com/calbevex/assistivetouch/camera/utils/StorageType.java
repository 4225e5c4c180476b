/*
 * Storage choices: none, internal, external or all.
 */
package com.calbevex.assistivetouch.camera.utils;

public enum StorageType {
	NONE, INTERNAL, EXTERNAL, ALL;
}
