package com.google.android.gms.common.images;

/**
 * Stand-in type for ImageManager's listener; nothing calls it.
 */
public interface b
{
}
