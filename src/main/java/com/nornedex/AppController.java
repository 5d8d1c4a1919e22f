/*
 * Application subclass that starts crash reporting at launch and keeps itself in a static field,
 * so any code can reach it and show short toasts.
 */
package com.nornedex;

import android.app.Application;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class AppController extends Application
{
    static AppController instance;

    public static AppController getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Set only after Fabric starts, so getInstance returns null until onCreate has run.
        instance=this;
    }

    public void showToast(int stringID)
    {
        Toast.makeText(getApplicationContext(), stringID, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String toast)
    {
        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }
}
