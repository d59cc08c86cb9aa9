package com.android.vending.billing;

import android.content.Context;

/**
 * Stand-in for the app store's billing service (billing is not rebuilt): every purchase answers
 * unpaid, unless a test's own call has set the answer to paid.
 */
public final class BillingService
{
    public interface Listener
    {
        void onPurchaseFinished(String productId, boolean paid);
    }

    private static boolean answerPaid;

    public BillingService(Context context)
    {
    }

    /** For tests only: what the next purchases answer. */
    public static void answerPaidForTests(boolean paid)
    {
        answerPaid = paid;
    }

    public void purchase(String productId, Listener listener)
    {
        listener.onPurchaseFinished(productId, answerPaid);
    }
}
