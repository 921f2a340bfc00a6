/*
 * Stand-in for the Google Mobile Ads SDK's banner size (not served in the registries reached
 * here); only the constant BaseActivity uses.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /** The full banner, 468 x 60 dp. */
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
