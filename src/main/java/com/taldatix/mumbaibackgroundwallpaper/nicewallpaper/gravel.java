package com.taldatix.mumbaibackgroundwallpaper.nicewallpaper;

public class gravel {
    long startTime;
    long endTime;
    long interval;
    long delay;
    long repeatCount;
    long priority;

    String category;
    String link;

    /**
     * Reads comma-separated fields: start, end, interval, delay, repeat count, priority, category,
     * link. Spaces are stripped, e.g. "10, 20, 5, 0, 3, 1, Home, x" gives category "home". Fewer
     * than 8 fields, or a failed check, gives all zeros and empty strings. Fields 3 to 5 are
     * parsed even though only their presence or nothing is checked, so a non-number there throws
     * NumberFormatException.
     */
    public gravel(String json) {
        String[] words = json.split(",");

        if(words.length>7)
        {
            if(isNumeric(words[0].replace(" ", ""))
                    && isNumeric(words[1].replace(" ", ""))
                    && isNumeric(words[2].replace(" ", ""))
                    && !words[3].replace(" ", "").equals("")
                    && !words[4].replace(" ", "").equals(""))
            {
                this.startTime = Long.parseLong(words[0].replace(" ", ""));
                this.endTime = Long.parseLong(words[1].replace(" ", ""));
                this.interval = Long.parseLong(words[2].replace(" ", ""));

                this.delay = Long.parseLong(words[3].replace(" ", ""));
                this.repeatCount = Long.parseLong(words[4].replace(" ", ""));
                // A parsed record repeats at least once; only the fallback leaves 0.
                if(this.repeatCount < 1)
                {
                    this.repeatCount = 1;
                }

                this.priority = Long.parseLong(words[5].replace(" ", ""));

                this.category = words[6].replace(" ", "").toLowerCase();
                this.link = words[7].replace(" ", "");
            }
            else {
                this.startTime = 0;
                this.endTime = 0;
                this.interval = 0;
                this.delay = 0;
                this.repeatCount = 0;
                this.priority = 0;

                this.category = "";
                this.link = "";
            }
        }
        else {
            this.startTime = 0;
            this.endTime = 0;
            this.interval = 0;
            this.delay = 0;
            this.repeatCount = 0;
            this.priority = 0;

            this.category = "";
            this.link = "";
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
