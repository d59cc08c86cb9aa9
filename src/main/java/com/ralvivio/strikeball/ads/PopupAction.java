/*
 * Popup kinds stored in UiState; InputHandler checks the buy and level-failed kinds on back.
 */
package com.ralvivio.strikeball.ads;

public enum PopupAction
{
	RESET_GAME,
	RESET_COMPLETE,
	BUY_BONUS_CHANCES,
	BUY_OPTIONS,
	HOW_TO_PLAY,
	LEVEL_FINISH,
	LEVEL_FAILED

}
