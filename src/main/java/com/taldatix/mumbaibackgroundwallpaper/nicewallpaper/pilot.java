package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

/**
 * Holds a long and a displaying value; it has no behaviour of its own.
 */
public class pilot {
    public long saanjh;
    public displaying gloryhole;

}
