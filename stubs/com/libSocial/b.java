/*
 * Stand-in for the libSocial social-login SDK's result callback (a sign-in service that is not here).
 */
package com.libSocial;

public interface b {
    void onResult(SocialResult socialResult);
}
