/*
 * Stand-in for the libSocial social-login SDK (a sign-in service that is not here):
 * it supports WeChat (type 1) once initialised and logs in a local user.
 */
package com.libSocial;

public class SocialManager {
    public static final int TYPE_WX = 1;

    private static final SocialManager instance = new SocialManager();

    private boolean inited = false;
    private int loginCount = 0;
    private String userId = null;
    private int userType;

    public static SocialManager getInstance() {
        return instance;
    }

    public void init() {
        inited = true;
    }

    public boolean isSupportSocialAgent(int type) {
        return inited && type == TYPE_WX;
    }

    public void login(int type, b callback) {
        if (!isSupportSocialAgent(type)) {
            callback.onResult(null);
            return;
        }
        loginCount++;
        userId = "user_" + type + "_" + loginCount;
        userType = type;
        callback.onResult(new SocialResult(1).put("userId", userId)
                .put("token", "token_" + userId + "_" + System.currentTimeMillis()));
    }

    public void updateUserInfo(int type, b callback) {
        if (!isSupportSocialAgent(type)) {
            callback.onResult(null);
        } else if (userId == null || userType != type) {
            callback.onResult(new SocialResult(0));
        } else {
            callback.onResult(new SocialResult(1).put("userId", userId).put("nickName", "player " + userId));
        }
    }
}
