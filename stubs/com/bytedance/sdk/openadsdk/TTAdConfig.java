package com.bytedance.sdk.openadsdk;

/** Pangle SDK stand-in: the settings init takes, built by its Builder. */
public final class TTAdConfig {
    public String appId = "";
    public String appName = "";
    public int titleBarTheme;
    public boolean allowShowNotify;
    public boolean debug;
    public int[] directDownloadNetworkTypes = new int[0];
    public boolean supportMultiProcess;
    public String data;
    public TTCustomController customController;

    public static final class Builder {
        public final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /** The network types on which downloads start without asking; none given means none. */
        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkTypes = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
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
