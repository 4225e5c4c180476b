/*
 * Per-thread flag that says whether thumbnail decoding is allowed or cancelled.
 */
package com.calbevex.assistivetouch.camera.utils;

enum DecodePermission {
	CANCEL, ALLOW;
}
