// Stand-in for Huawei's App Gallery install-referrer client (served only by Huawei's own
// repository), which the served Branch SDK links against. This device has no App Gallery, so a
// connection reports the service unavailable, as the real client does on such a device.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    /** The real client's "service unavailable" answer. */
    static final int SERVICE_UNAVAILABLE = 1;

    /**
     * The context is not used, whereas the real builder needs it to reach App Gallery.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to App Gallery");
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
