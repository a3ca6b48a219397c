/*
 * appName, titleBarTheme, allowShowNotify, directDownloadNetworkType, supportMultiProcess and data
 * are ignored in this stub; the SDK's config keeps them.
 */
package com.bytedance.sdk.openadsdk;

/** Pangle SDK stand-in: the settings init takes, built by its Builder; it keeps what it uses. */
public final class TTAdConfig {
    public String appId = "";
    public boolean debug;
    public TTCustomController customController;

    public static final class Builder {
        public final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder data(String data) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
