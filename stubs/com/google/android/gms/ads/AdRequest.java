// Stand-in for the ad library's AdRequest: an ad service is not rebuilt here, so a request holds
// nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
