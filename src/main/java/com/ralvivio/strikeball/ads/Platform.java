/*
 * Target platforms; saveProgress notifies its listener only on ANDROID.
 */
package com.ralvivio.strikeball.ads;

public enum Platform {

	ANDROID,IOS,PC,WEB;
}
