/* Stand-in for the Google Mobile Ads SDK's RequestConfiguration (the SDK is served by no registry here): the content rating and test devices for ad requests. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {

    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    private RequestConfiguration(final String maxAdContentRating, final List<String> testDeviceIds) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating).setTestDeviceIds(testDeviceIds);
    }

    public static class Builder {

        private String maxAdContentRating;
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setMaxAdContentRating(final String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        public Builder setTestDeviceIds(final List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating, testDeviceIds);
        }
    }
}
