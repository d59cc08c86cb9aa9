/*
 * Immutable value holding a raw score, its formatted text, a score tag and a new-best flag. Its
 * toString labels all four values through ah's chained builder, in the order RawScore,
 * FormattedScore, ScoreTag, NewBest.
 */
package com.google.android.gms.games.a;

import com.google.android.gms.common.internal.ah;

public final class d
{

    public final long a;
    public final boolean d;
    public final String b;
    public final String c;

    public d(long rawScore, String formattedScore, String scoreTag, boolean newBest)
    {
        a = rawScore;
        b = formattedScore;
        c = scoreTag;
        d = newBest;
    }

    public final String toString()
    {
        return ah.a(this).a("RawScore", Long.valueOf(a)).a("FormattedScore", b).a("ScoreTag", c).a("NewBest", Boolean.valueOf(d)).toString();
    }
}
