/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package com.badlogic.gdx.backends.android;

public class AndroidVisibilityListener {}
