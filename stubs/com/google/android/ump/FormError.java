package com.google.android.ump;

/** Stand-in for the User Messaging Platform (consent) SDK, which cannot be had here: consent is asked once through a form the user answers yes to, and kept for the process. */
public class FormError {
    final int code;
    final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
