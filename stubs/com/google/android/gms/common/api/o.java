package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play services' API client (sign-in is not rebuilt): it holds the APIs and
 * scopes it is given, and on connect builds each API's client through that API's builder. It
 * connects at once, with no account picker and no server behind it.
 */
public final class o
{
    private final Context context;
    private final List<a> apis = new ArrayList<a>();
    private final List<String> scopes = new ArrayList<String>();
    private final List<q> connectedCallbacks = new ArrayList<q>();
    private final Map<i, g> clients = new HashMap<i, g>();
    private String accountName;
    private boolean connected;

    public o(Context context, String accountName)
    {
        this.context = context;
        this.accountName = accountName;
    }

    public o addApi(a api)
    {
        apis.add(api);
        return this;
    }

    public o addScope(w scope)
    {
        scopes.add(scope.uri);
        return this;
    }

    public o addConnectedCallback(q callback)
    {
        connectedCallbacks.add(callback);
        return this;
    }

    /**
     * Callbacks run inside this call. In Play services, connect returns at once and the callbacks
     * come later.
     */
    public void connect()
    {
        if (connected)
            return;
        ClientSettings settings = new ClientSettings(accountName, scopes.toArray(new String[0]));
        for (a api : apis)
        {
            g client = api.builder.a(context, context.getMainLooper(), settings, null, null, null);
            client.connect();
            clients.put(api.key, client);
        }
        connected = true;
        for (q callback : connectedCallbacks)
            callback.a(null);
    }

    public void disconnect()
    {
        for (g client : clients.values())
            client.disconnect();
        clients.clear();
        connected = false;
    }

    public boolean isConnected()
    {
        return connected;
    }

    /** The client that an API built on connect; null while not connected. */
    public g getClient(i key)
    {
        return clients.get(key);
    }

    public String getAccountName()
    {
        return accountName;
    }

    public void clearDefaultAccount()
    {
        accountName = null;
    }
}
