// Stand-in for Huawei's App Gallery install-referrer API (served only by Huawei's own repository),
// which the served Branch SDK links against. This device has no App Gallery.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
