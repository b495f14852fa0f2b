package com.zenmerio.android;

import static org.junit.Assert.assertTrue;

import com.zenmerio.android.UI.user.LoginActivity;

import org.junit.Test;

/** The splash screen routes by first launch and stored token. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAndNoTokenOpenLoginStoredTokenOpensHome() {
        assertTrue(launch() instanceof LoginActivity);
        assertTrue(launch() instanceof LoginActivity);
        signIn("13800000001");
        assertTrue(launch() instanceof MainActivity);
    }
}
