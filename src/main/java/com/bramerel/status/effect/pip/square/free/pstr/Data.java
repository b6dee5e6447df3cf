/*
 * Holds one grid entry: a drawable resource id and an optional link string.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

public class Data {
	public int imageId;
	public String txt;

	Data(int id, String txt) {
		this.imageId = id;
		this.txt = txt;

	}

	Data(int id) {
		this.imageId = id;

	}

	public String getTxt() {
		return txt;
	}
}
