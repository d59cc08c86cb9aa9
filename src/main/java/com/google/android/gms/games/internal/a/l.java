/*
 * Copies the list stored under the "requests" key of a Bundle into a new ArrayList, casting each
 * element to GameRequest. Callers always get a fresh list and never null.
 */
package com.google.android.gms.games.internal.a;

import android.os.Bundle;

import com.google.android.gms.games.request.GameRequest;

import java.util.ArrayList;

public final class l
    implements com.google.android.gms.games.request.b
{

    public l()
    {
    }

    public final ArrayList a(Bundle bundle)
    {
        int i = 0;
        ArrayList arraylist;
        // A null bundle, or one without the key, yields an empty list.
        if (bundle != null && bundle.containsKey("requests"))
        {
            ArrayList requests = (ArrayList)bundle.get("requests");
            arraylist = new ArrayList();
            int j = requests.size();
            while (i < j) 
            {
                // An element that is not a GameRequest throws ClassCastException here, and the
                // whole call fails.
                arraylist.add((GameRequest)requests.get(i));
                i++;
            }
        } else
        {
            arraylist = new ArrayList();
        }
        return arraylist;
    }
}
