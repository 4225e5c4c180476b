/*
 * Empty final class; it declares no fields or methods.
 */
package com.calbevex.simpletools.common;

public final class Placeholder {

}
