// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The channel's config keys and the screen orientation, as the settings give them. */
public class CSMasterConfig {
    private final Map<String, String> sdkConfigMap = new HashMap<>();
    private boolean landscape;

    void load(Properties settings, String[] keys) {
        for (String key : keys) {
            sdkConfigMap.put(key, settings.getProperty(key));
        }
        landscape = Boolean.parseBoolean(settings.getProperty("landscape"));
    }

    public Map<String, String> getSdkConfigMap() {
        return sdkConfigMap;
    }

    public boolean isLandscape() {
        return landscape;
    }
}
