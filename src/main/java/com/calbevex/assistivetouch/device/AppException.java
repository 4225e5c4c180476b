/*
 * A checked exception type that adds no fields or constructors.
 */
package com.calbevex.assistivetouch.device;

public final class AppException extends Exception {
}
