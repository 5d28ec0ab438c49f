/*
 * Drives the static social login entry points with a callback that appends each result map to a
 * list, then checks the collected maps. A type 1 login with profile update answers retCode "1" and
 * a non-empty nickName, while type 2 answers retCode "0" from each of the three entry points.
 */
package com.evtevel.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class SocialProxyTest {

    private final List<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();

    private final SocialProxy.ResultCallback callback = new SocialProxy.ResultCallback() {
        @Override
        public void onResult(HashMap<String, String> result) {
            results.add(result);
        }
    };

    @Test
    public void logsInAndFetchesTheUserInfo() {
        SocialProxy.init();
        assertTrue(SocialProxy.isSupportWx());
        SocialProxy.loginAndUpdateInfo(1, callback);
        assertEquals(1, results.size());
        assertEquals("1", results.get(0).get("retCode"));
        assertTrue(results.get(0).get("nickName").length() > 0);
    }

    @Test
    public void failuresAnswerRetCodeZero() {
        SocialProxy.init();
        SocialProxy.loginAndUpdateInfo(2, callback);
        SocialProxy.login(2, callback);
        SocialProxy.updateUserInfo(2, callback);
        // Three results show that each call answers once; the list starts empty because JUnit
        // makes a new test instance, and so a new list, for each test.
        assertEquals(3, results.size());
        for (HashMap<String, String> result : results) {
            assertEquals("0", result.get("retCode"));
            assertEquals(1, result.size());
        }
    }
}
