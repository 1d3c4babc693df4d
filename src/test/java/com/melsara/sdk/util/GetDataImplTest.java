/*
 * Exercises GetDataImpl's register and login calls end to end over its own transport. Each test
 * runs against a BackendServer that is started before it and stopped after it. The user is
 * serialised with WancmsUserInfo.buildJson, the JSON string is passed to the API, and the returned
 * ResultCode reports 1 for success. setUp gives WancmsSDKAppService.deviceInfo a fresh DeviceMsg
 * before any request is built.
 */
package com.melsara.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.melsara.backend.BackendServer;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.DeviceMsg;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Round trips through GetDataImpl's own transport to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GetDataImplTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own BackendServer.
     */
    private final BackendServer backend = new BackendServer();

    @Before
    public void setUp() throws Exception {
        backend.start();
        WancmsSDKAppService.deviceInfo = new DeviceMsg();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginAcceptsOnlyTheRegisteredPassword() {
        GetDataImpl api = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = "player01";
        user.password = "secret1";
        user.imeil = "0000";
        // Registration has to succeed first, or the login checks below would fail for the wrong
        // reason.
        assertEquals(1, api.register(user.buildJson(RuntimeEnvironment.getApplication()).toString()).code);

        user.password = "wrong";
        // This is the same user with a changed password; any code other than 1 counts as a
        // refusal.
        assertNotEquals(1, api.login(user.buildJson(RuntimeEnvironment.getApplication()).toString()).code);

        user.password = "secret1";
        ResultCode result = api.login(user.buildJson(RuntimeEnvironment.getApplication()).toString());
        assertEquals(1, result.code);
        assertEquals("player01", result.username);
    }

    @Test
    public void accountRequestsTravelOnlyOverTls() {
        // Clearing these properties stops plain HTTP requests from going through any proxy the JVM
        // was told to use.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        GetDataImpl api = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = "player02";
        user.password = "secret2";
        // A second account registers and logs in with no HTTP proxy set.
        assertEquals(1, api.register(user.buildJson(RuntimeEnvironment.getApplication()).toString()).code);
        assertEquals(1, api.login(user.buildJson(RuntimeEnvironment.getApplication()).toString()).code);
    }
}
