package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the User Messaging Platform (consent) SDK, which cannot be had here: consent is asked once through a form the user answers yes to, and kept for the process. */
public class UserMessagingPlatform {
    /** How many times the consent form was put on screen. */
    public static int formsShown;
    static final ConsentInformation INFO = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    /** Shows the form only while consent is missing; the user's yes, a moment later, gives consent and closes it. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (!ConsentInformation.obtained) formsShown++;
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentInformation.obtained = true;
            // Always null here, unlike UMP, which passes a FormError when the form fails.
            listener.onConsentFormDismissed(null);
        });
    }
}
