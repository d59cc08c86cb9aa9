/*
 * Declares a final class with a lock and a set shared by every instance, plus per-instance
 * context, handler, executor, cache and three maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ot;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager
{

    /**
     * Static and final, so all instances share one monitor object.
     */
    static final Object lock = new Object();

    static HashSet uriSet = new HashSet();
    Context context;
    Handler handler;
    ExecutorService executor;
    b listener;
    ot bitmapCache;
    Map requestMap;
    Map loadingMap;
    Map callbackMap;
}
