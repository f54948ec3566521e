package com.ralnelor.randomvideocallprank.MoreAppsActivities;

/**
 * Where the screens read their banner from.
 */
public class adsimp {

    // The value "Banner" in the app's Realtime Database, here the stand-in in stubs/firebase
    // on this machine: "<network>:<ad unit id>".
    public static String Banner = "http://localhost:5000/Banner";
}
