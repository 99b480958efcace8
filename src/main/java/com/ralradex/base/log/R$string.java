/*
 * Holds the app_name int constant; the private constructor blocks instantiation.
 */
package com.ralradex.base.log;

public final class R$string
{
	private R$string() {}
	public static final int app_name = 0x7f0f005e;
}
