/*
 * Stand-in for the Google Mobile Ads SDK's ad request (not served in the registries reached
 * here); only the builder BaseActivity uses.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
