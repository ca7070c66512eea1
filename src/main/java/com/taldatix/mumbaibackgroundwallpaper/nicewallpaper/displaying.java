/*
 * Holds the JSON config stored under "osaka", which Gson fills by matching JSON keys to these
 * public field names; keys missing from the JSON leave Strings null and longs 0.
 */
package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

public class displaying {
    public String spades11;
    public String spades12;
    public String spades13;
    public String spades14;
    public String spades15;
    public String spades16;
    /**
     * spades21 to spades23 are the ids paired with the three placements in badge's preload and
     * showAd calls.
     */
    public String spades21;
    public String spades22;
    public String spades23;
    public String spades24;
    public String spades25;
    public String spades26;
    public String spades31;
    public String spades32;
    public String spades33;
    public String spades34;
    public String spades35;
    public String spades36;
    public long shouts;
    public long reformed;
    public long supplies;
    public long wikipedia;
    public long macromedia;
    public String walk;
    public String answer;
    public String mothers;
    public String conquer;
}
