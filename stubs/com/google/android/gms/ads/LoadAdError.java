// Stand-in for the AdMob SDK: the error a failed load reports (code 1 is an invalid request).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
