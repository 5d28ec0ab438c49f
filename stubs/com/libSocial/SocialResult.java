/*
 * Stand-in for the libSocial social-login SDK's result (a sign-in service that is not here).
 */
package com.libSocial;

import java.util.HashMap;

public class SocialResult {
    private final int retCode;
    private final HashMap<String, String> fields = new HashMap<String, String>();

    public SocialResult(int retCode) {
        this.retCode = retCode;
    }

    SocialResult put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public int getRetCode() {
        return retCode;
    }

    public void getHashMap(HashMap<String, String> map) {
        map.putAll(fields);
        map.put("retCode", String.valueOf(retCode));
    }
}
