// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel's configuration values, fixed here.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private final Map<String, String> values = new HashMap<String, String>();

    private AppConfig() {
        values.put("quicksdk_channel_name", "game5535");
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public int getChannelType() {
        return 0;
    }

    public String getProductCode() {
        return "example";
    }
}
