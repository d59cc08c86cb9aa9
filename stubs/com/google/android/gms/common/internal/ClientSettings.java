package com.google.android.gms.common.internal;

/**
 * Stand-in for the settings that the API client hands each API's builder: the account name and
 * the scopes asked for.
 */
public final class ClientSettings
{
    private final String accountName;
    private final String[] scopes;

    public ClientSettings(String accountName, String[] scopes)
    {
        this.accountName = accountName;
        this.scopes = scopes;
    }

    public String a()
    {
        return accountName;
    }

    public String[] d()
    {
        return scopes;
    }
}
