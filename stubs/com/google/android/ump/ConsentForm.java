package com.google.android.ump;

/** Stand-in for the User Messaging Platform (consent) SDK, which cannot be had here: consent is asked once through a form the user answers yes to, and kept for the process. */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
