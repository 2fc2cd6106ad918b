// Stand-in for Huawei's App Gallery install-referrer details (served only by Huawei's own
// repository), which the served Branch SDK links against; nothing here ever holds one.
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    /**
     * Fixed answers here, whereas the real getters read App Gallery's reply.
     */
    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }
}
