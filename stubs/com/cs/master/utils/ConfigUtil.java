// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Reads the base SDK's settings file, assets/csmaster_config.properties. */
public class ConfigUtil {
    public static Properties load(Context context) {
        Properties settings = new Properties();
        try (InputStream in = context.getAssets().open("csmaster_config.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.i("no csmaster_config.properties: " + e);
        }
        return settings;
    }

    public static String getAppgameAppId(Context context) {
        return load(context).getProperty("appgame_app_id");
    }
}
