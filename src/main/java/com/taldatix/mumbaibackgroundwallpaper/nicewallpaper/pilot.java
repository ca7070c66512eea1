package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

/**
 * The remote config node: its version (saanjh) and the config itself (gloryhole). The field
 * names are the node's keys.
 */
public class pilot {
    public long saanjh;
    public displaying gloryhole;

}
