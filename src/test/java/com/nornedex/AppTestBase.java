package com.nornedex;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.nornedex.dal.Dal_CategoryName;
import com.nornedex.dal.Dal_Recipes;

import org.junit.After;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a new application, but the app keeps its DAL helpers and Glide in statics: they
 * are closed and dropped after each test, so the next one opens its own copy of the database.
 */
public abstract class AppTestBase {

    @After
    public void resetStatics() throws Exception {
        for (Class<?> dal : new Class<?>[]{Dal_CategoryName.class, Dal_Recipes.class}) {
            Field instance = dal.getDeclaredField("instance");
            instance.setAccessible(true);
            SQLiteOpenHelper helper = (SQLiteOpenHelper) instance.get(null);
            if (helper != null) helper.close();
            instance.set(null, null);
        }
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity that the given one asked to start next, started as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().equals(expected.getName()));
        return start(expected, next);
    }

    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, for work that other threads finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
