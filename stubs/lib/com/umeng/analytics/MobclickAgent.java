/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (an outside service that is not rebuilt
 * here): it keeps the account signed in through onProfileSignIn in memory until onProfileSignOff,
 * so a caller can see who is signed in, and sends nothing anywhere.
 */
package com.umeng.analytics;

public class MobclickAgent {
    private static String signedInAccount;

    public static synchronized void onProfileSignIn(String provider, String puid) {
        signedInAccount = puid;
    }

    public static synchronized void onProfileSignOff() {
        signedInAccount = null;
    }

    /**
     * The account id of the last sign-in, or null when nobody is signed in.
     */
    public static synchronized String getSignedInAccount() {
        return signedInAccount;
    }
}
