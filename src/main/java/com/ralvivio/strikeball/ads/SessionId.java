/*
 * Returns a lazily created random id in base 36, cached in a static for the rest of the process; a
 * negative long gives a leading minus sign.
 */
package com.ralvivio.strikeball.ads;

import java.util.Random;

public final class SessionId
{
	public static String getSessionId()
	{
		if(cachedId != null && cachedId.length() > 0)
		{
			return cachedId;
		}

		long id = new Random().nextLong();
		cachedId = Long.toString(id, 36);
		return cachedId;
	}

	static String cachedId;

}
