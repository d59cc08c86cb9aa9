package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' toString helper: it lists an object's class and the fields
 * added to it, as ClassName{Name=value, ...}.
 */
public final class ah
{
    private final Object target;
    private final List<String> fields = new ArrayList<String>();

    private ah(Object target)
    {
        this.target = target;
    }

    public static ah a(Object target)
    {
        return new ah(target);
    }

    public ah a(String name, Object value)
    {
        fields.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString()
    {
        return target.getClass().getSimpleName() + "{" + String.join(", ", fields) + "}";
    }
}
