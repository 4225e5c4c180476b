/*
 * A ValueProvider whose getValue always returns null.
 */
package com.calbevex.assistivetouch.helper;

import com.vendor.sdk.core.ValueProvider;

public final class NullProvider extends ValueProvider {

	@Override
	public final String getValue() {
		return null;
	}

}
