/*
 * Robolectric tests of the dashboard and the screens it leads to, driven through the real menu,
 * search view, back key and RecyclerViews. Each test builds a fresh activity with
 * AppTestBase.start, and AppTestBase resets the database helpers afterwards, so order and
 * favourites from one test never reach the next. Intents are read back with
 * getNextStartedActivity, which removes each one as it is read.
 */
package com.nornedex.view.Design;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.nornedex.AppTestBase;
import com.nornedex.R;
import com.nornedex.Utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends AppTestBase {

    /**
     * This walks the adapter's item count, not the laid-out children, and row() scrolls each
     * position into view first, so rows below the screen are bound and counted too.
     */
    static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_display_name_recipe)).getText().toString());
        }
        return names;
    }

    static DashboardActivity dashboard() {
        // A null intent starts the dashboard with no extras.
        return start(DashboardActivity.class, null);
    }

    @Test
    public void launcherOpensDashboardWithTheBundledCategories() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This first proves that the manifest's launcher is the dashboard, then starts it with
        // that same launch intent.
        assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());
        DashboardActivity activity = start(DashboardActivity.class, launch);
        // The bundled categories appear in stored order, and a span count of 2 lays them out in
        // two columns.
        assertEquals(Arrays.asList("Chinese", "Indian", "Italian", "Mexican", "Thai"), shown(activity.recyclerView));
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void offlineShowsTheAlertAndSearchAndReverseFindNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, CheckNetwork.checkInternet returns false, so the dashboard shows
        // the connection alert as it is created.
        shadowOf(manager).setActiveNetworkInfo(null);
        DashboardActivity activity = dashboard();
        assertEquals(activity.getString(R.string.error_message_internet_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // While offline, neither a search, nor reversing, nor clearing the query fills the list;
        // it stays at 0 items throughout.
        search.setQuery("IT", false);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_up_arrow));
        search.setQuery("", false);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsAndAnEmptyQueryBringsAllBack() {
        DashboardActivity activity = dashboard();
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // Of the five names, only "Italian" survives the query "IT". Clearing the query restores
        // all five.
        search.setQuery("IT", false);
        assertEquals(Arrays.asList("Italian"), shown(activity.recyclerView));
        search.setQuery("", false);
        assertEquals(5, shown(activity.recyclerView).size());
    }

    @Test
    public void upArrowReversesTheOrder() {
        DashboardActivity activity = dashboard();
        // The up-arrow item reverses the current order, so "Chinese" moves from first to last.
        shadowOf(activity).clickMenuItem(R.id.action_up_arrow);
        assertEquals(Arrays.asList("Thai", "Mexican", "Italian", "Indian", "Chinese"), shown(activity.recyclerView));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        DashboardActivity activity = dashboard();
        // The first back press only shows the snackbar and arms a two-second window.
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Press once again to exit", snack.getText().toString());
        // Advancing the clock by 2100 ms lets the window lapse, so the next press counts as a
        // first press again and does not finish. The press right after it falls within the window
        // and does.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsStartWhatTheirCasesBuild() {
        DashboardActivity activity = dashboard();
        // Each case pairs a menu item id with the activity class it must start. Because
        // getNextStartedActivity removes the intent, every iteration checks only its own.
        Object[][] cases = {
                {R.id.menuItemfavorite, FavouritesActivity.class},
                {R.id.item4, FeedbackActivity.class},
                {R.id.item7, DeveloperActivity.class},
                {R.id.item8, AllRecipeActivity.class},
                {R.id.item9, DisplayIngredientsActivity.class},
        };
        for (Object[] c : cases) {
            assertTrue(shadowOf(activity).clickMenuItem((Integer) c[0]));
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The rate item opens a market link for the app's package. item6 is checked only for the
        // market scheme, and the share item sends plain text through ACTION_SEND.
        shadowOf(activity).clickMenuItem(R.id.item3);
        assertEquals(Uri.parse("market://details?id=com.nornedex"), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(R.id.item6);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        shadowOf(activity).clickMenuItem(R.id.item5);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Dine Delight"));
    }

    @Test
    public void allRecipesListsTheCategoriesInOneColumn() {
        // AllRecipeActivity lists the same five categories, but with a span count of 1.
        AllRecipeActivity activity = start(AllRecipeActivity.class, null);
        assertEquals(5, shown(activity.recyclerView).size());
        assertEquals(1, ((android.support.v7.widget.GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void developerShowsTappableContactDetails() {
        DeveloperActivity activity = start(DeveloperActivity.class, null);
        assertEquals(activity.getString(R.string.developer_title), activity.getTitle().toString());
        TextView email = activity.findViewById(R.id.tv_developer_email);
        TextView mobile = activity.findViewById(R.id.tv_developer_mobile);
        // The layout turns the e-mail text into a mailto: link. For the mobile number, only the
        // presence of a link and the exact text are checked.
        assertEquals("mailto:" + Constant.ASWDCEmailAddress, email.getUrls()[0].getURL());
        assertNotNull(mobile.getUrls()[0].getURL());
        assertTrue(mobile.getText().toString().equals(Constant.AdminMobileNo));
    }
}
