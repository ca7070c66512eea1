// Stand-in for the Audience Network SDK (audience-network-sdk), which no registry here serves:
// an ad as its listeners receive it.
package com.facebook.ads;

public interface Ad {
}
