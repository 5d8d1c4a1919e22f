/*
 * Stand-in for the Fabric SDK's entry point (crash-reporting service, served by no registry
 * here). It starts nothing and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
