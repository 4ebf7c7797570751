package com.google.android.ump;

/** Stand-in for the User Messaging Platform (consent) SDK, which cannot be had here: consent is asked once through a form the user answers yes to, and kept for the process. */
public class ConsentRequestParameters {
    final boolean underAge;

    ConsentRequestParameters(boolean underAge) {
        this.underAge = underAge;
    }

    public static class Builder {
        boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
