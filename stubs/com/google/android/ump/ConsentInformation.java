package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the User Messaging Platform (consent) SDK, which cannot be had here: consent is asked once through a form the user answers yes to, and kept for the process. */
public class ConsentInformation {
    /** Whether the user has answered the form: ads may be requested from then on. */
    public static boolean obtained;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Ignores params and never calls failure, unlike UMP, which can fail.
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return obtained;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
