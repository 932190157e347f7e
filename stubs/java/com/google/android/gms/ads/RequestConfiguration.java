// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no served version
// holds the API the project calls, and no ad server can be reached here. Only the members the project calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            this.testDeviceIds.addAll(testDeviceIds);
            return this;
        }
    }
}
