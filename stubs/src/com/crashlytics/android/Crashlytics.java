/*
 * Stand-in for the Crashlytics kit (crash-reporting service, served by no registry here) that
 * AppController hands to Fabric.with; it reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
