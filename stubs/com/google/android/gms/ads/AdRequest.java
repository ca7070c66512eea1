// Stand-in for the AdMob SDK: an ad request; the app builds it with no options. The two error
// codes are the ones a failed load reports for an invalid request and for no fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
