/*
 * Replaces the static isSdkSandboxActivityIntent of a hidden SDK class with a version that returns
 * false for any context and Intent.
 */
package com.example.examda;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The activity groups (E03, D04, R04, R14, R15 ...) start their tabs through LocalActivityManager, which on the host's
 * SDK 35 asks the SDK sandbox whether the Intent is a sandbox activity; the host has no sandbox, so it answers no.
 * Use with {@code @Config(shadows = ShadowSandboxAuthority.class)}.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSandboxAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
