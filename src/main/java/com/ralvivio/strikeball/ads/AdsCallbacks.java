package com.ralvivio.strikeball.ads;

/**
 * The platform's services as the game reaches them: ads, the remove-ads purchase, sign-in and
 * scores. Only the Android start hands one in.
 */
public interface AdsCallbacks
{
	public void onStart();

	public void onStop();

	public void loadAds();

	public void showAds();

	public void hideAds();

	public void removeAds();

	public void onProgressSaved();

	/**
	 * On Android this is true while the games client is connected; showScores signs in when it is
	 * not.
	 */
	public boolean isSignedIn();

	public void showScores();

	public void signIn();

	public void signOut();
}
