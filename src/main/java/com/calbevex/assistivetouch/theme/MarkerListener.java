/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.calbevex.assistivetouch.theme;

public interface MarkerListener {
}
