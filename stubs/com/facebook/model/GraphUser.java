// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file is one Graph API user, read from a JSON object.
package com.facebook.model;

import org.json.JSONObject;

public class GraphUser {
    private final JSONObject json;

    public GraphUser(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return getProperty("id");
    }

    public String getName() {
        return getProperty("name");
    }

    public String getBirthday() {
        return getProperty("birthday");
    }

    // The property's string value, or null when it is absent.
    public String getProperty(String name) {
        if (json.isNull(name)) {
            return null;
        }
        return json.optString(name);
    }
}
