package com.ralvivio.strikeball.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GL under Robolectric: libGDX asks EGL natives whether GL ES 2.0 is
 * there, and Robolectric has none. It answers yes; no GL thread draws.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * On false, libGDX's Android backend throws instead of building its GL view, so create would
     * fail.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
