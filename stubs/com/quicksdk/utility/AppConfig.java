// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The framework's settings (assets/quicksdk_config.properties), loaded at application start. */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private Properties values = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    /** Replaces the settings with those read from the stream. */
    public void load(InputStream in) throws IOException {
        Properties loaded = new Properties();
        loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        values = loaded;
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
