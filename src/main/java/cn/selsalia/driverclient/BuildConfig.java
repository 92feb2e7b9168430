package cn.selsalia.driverclient;

/**
 * Written by hand (the Android Gradle plugin would generate it): only the fields the code reads.
 */
public final class BuildConfig {
    // the distribution channel of this build
    public static final String APK_CHANNEL = "official";
    public static final int CIM_SERVER_PORT = 23456;
}
