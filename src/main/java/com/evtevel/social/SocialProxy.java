/*
 * Wraps the social SDK's singleton manager in static calls that turn each SocialResult into a
 * string map handed to a ResultCallback. login and updateUserInfo each report one result.
 * loginAndUpdateInfo chains them, asking for user info only once the login result reports retCode
 * 1. A null SDK result, or a login that fails, reaches the callback as a map holding only retCode
 * "0".
 */
package com.evtevel.social;

import com.libSocial.SocialManager;
import com.libSocial.SocialResult;
import com.libSocial.b;

import java.util.HashMap;

public class SocialProxy {
    public static void init() {
        SocialManager.getInstance().init();
    }

    /**
     * Same check as isSupportLogin with agent type 1.
     */
    public static boolean isSupportWx() {
        return SocialManager.getInstance().isSupportSocialAgent(1);
    }


    public static boolean isSupportLogin(int loginType) {
        return SocialManager.getInstance().isSupportSocialAgent(loginType);
    }

    public interface ResultCallback {
        public void onResult(HashMap<String, String> result);
    }

    public static void login(int loginType, final ResultCallback callback) {
        SocialManager.getInstance().login(loginType, new b() {
            @Override
            public void onResult(SocialResult socialResult) {
                // A fresh map per result, filled in place by socialResult, so the callback sees
                // whatever keys the SDK copies in.
                HashMap<String, String> result = new HashMap<String, String>();
                if (socialResult != null) {
                    socialResult.getHashMap(result);
                    callback.onResult(result);
                } else {
                    // A null result still reaches the callback, as a map whose only entry is
                    // retCode "0".
                    result.put("retCode", "0");
                    callback.onResult(result);
                }
            }
        });
    }

    public static void updateUserInfo(int loginType, final ResultCallback callback) {
        SocialManager.getInstance().updateUserInfo(loginType, new b() {
            @Override
            public void onResult(SocialResult socialResult) {
                HashMap<String, String> result = new HashMap<String, String>();
                if (socialResult != null) {
                    socialResult.getHashMap(result);
                    callback.onResult(result);
                } else {
                    result.put("retCode", "0");
                    callback.onResult(result);
                }
            }
        });
    }

    public static void loginAndUpdateInfo(final int loginType, final ResultCallback callback) {
        // Built once per call and shared by every failure branch below.
        final HashMap<String, String> defaultMap = new HashMap<String, String>();
        defaultMap.put("retCode", "0");
        SocialManager.getInstance().login(loginType, new b() {
            @Override
            public void onResult(SocialResult socialResult) {
                // Only fetch the user info after a successful login (retCode 1)
                if (socialResult != null && socialResult.getRetCode() == 1) {
                    // The inner socialResult shadows the login result. Its retCode is not checked,
                    // so a failed update still passes its own map through.
                    SocialManager.getInstance().updateUserInfo(loginType, new b() {
                        @Override
                        public void onResult(SocialResult socialResult) {
                            if (socialResult != null) {
                                HashMap<String, String> result = new HashMap<String, String>();
                                socialResult.getHashMap(result);
                                callback.onResult(result);
                            } else {
                                callback.onResult(defaultMap);
                            }
                        }
                    });
                } else {
                    callback.onResult(defaultMap);
                }
            }
        });
    }
}
