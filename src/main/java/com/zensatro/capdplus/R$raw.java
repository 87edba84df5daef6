/*
 * Two constants, 0x7f0f0000 and 0x7f0f0001, in a non-instantiable holder.
 */
package com.zensatro.capdplus;

public final class R$raw {

	public static final int beep=0x7f0f0000;

	public static final int zxl_beep=0x7f0f0001;

	private R$raw() {
	}

}
