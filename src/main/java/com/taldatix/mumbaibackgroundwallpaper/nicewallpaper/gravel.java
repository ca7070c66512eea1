package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

public class gravel {
    long dailyShowCap;
    long dailyClickCap;
    long rollThreshold;
    long skippedViews;
    long showEvery;
    long priority;

    String network;
    String unitId;

    /**
     * Reads comma-separated fields: daily show cap, daily click cap, roll threshold, skipped
     * views, show every, priority, network, unit id. Spaces are stripped, and the network is
     * lower-cased, e.g. "10, 20, 5, 0, 3, 1, Home, x" gives network "home". Fewer
     * than 8 fields, or a failed check, gives all zeros and empty strings. Fields 3 to 5 are
     * parsed even though only their presence or nothing is checked, so a non-number there throws
     * NumberFormatException.
     */
    public gravel(String spec) {
        String[] words = spec.split(",");

        if(words.length>7)
        {
            if(isNumeric(words[0].replace(" ", ""))
                    && isNumeric(words[1].replace(" ", ""))
                    && isNumeric(words[2].replace(" ", ""))
                    && !words[3].replace(" ", "").equals("")
                    && !words[4].replace(" ", "").equals(""))
            {
                this.dailyShowCap = Long.parseLong(words[0].replace(" ", ""));
                this.dailyClickCap = Long.parseLong(words[1].replace(" ", ""));
                this.rollThreshold = Long.parseLong(words[2].replace(" ", ""));

                this.skippedViews = Long.parseLong(words[3].replace(" ", ""));
                this.showEvery = Long.parseLong(words[4].replace(" ", ""));
                // A parsed record repeats at least once; only the fallback leaves 0.
                if(this.showEvery < 1)
                {
                    this.showEvery = 1;
                }

                this.priority = Long.parseLong(words[5].replace(" ", ""));

                this.network = words[6].replace(" ", "").toLowerCase();
                this.unitId = words[7].replace(" ", "");
            }
            else {
                this.dailyShowCap = 0;
                this.dailyClickCap = 0;
                this.rollThreshold = 0;
                this.skippedViews = 0;
                this.showEvery = 0;
                this.priority = 0;

                this.network = "";
                this.unitId = "";
            }
        }
        else {
            this.dailyShowCap = 0;
            this.dailyClickCap = 0;
            this.rollThreshold = 0;
            this.skippedViews = 0;
            this.showEvery = 0;
            this.priority = 0;

            this.network = "";
            this.unitId = "";
        }
    }

    /**
     * True only for what Long.parseLong accepts: "-5" passes, while "", "1.5" and values beyond
     * the long range fail.
     */
    public boolean isNumeric(String strNum) {
        try {
            long number = Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
