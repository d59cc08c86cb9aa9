/*
 * Static popup state shared with InputHandler, which clears activeWindow and pendingAction
 * together on back.
 */
package com.ralvivio.strikeball.ads;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class UiState
{
	public static boolean menuOpen = false;
	public static PopupAction pendingAction = null;

	public static Window activeWindow = null;
}
