package com.google.android.gms.internal;

/**
 * Stand-in type for ImageManager's bitmap cache; nothing calls it.
 */
public final class ot
{
}
