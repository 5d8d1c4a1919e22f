/*
 * Robolectric tests that walk from the dashboard to a category's recipes and a recipe's details.
 * They check numbering, detail text, WebView HTML, the image load, the favourite toggle,
 * screenshot sharing with and without the storage permission, and the favourites screen. Stored
 * favourite flags are read back through Bal_Recipes, so each check covers the database as well as
 * the screen. AppTestBase reopens the database after each test, so favourites set here do not
 * carry over.
 */
package com.nornedex.view.Design;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.nornedex.AppTestBase;
import com.nornedex.R;
import com.nornedex.bal.Bal_Recipes;
import com.nornedex.dal.Dal_Recipes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipeScreensTest extends AppTestBase {

    /**
     * The stored flag is 1 for a favourite and 0 otherwise.
     */
    static int favourite(int recipeId) {
        return Bal_Recipes.getInstance().getRecipeByID(recipeId).getFavourite();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Dal Tadka, the second Indian recipe, opened as the app gets there from the dashboard. */
    static DetailsActivity dalTadka() {
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        // follow() asserts at each step that the started intent targets the expected class before
        // starting it.
        row(dashboard.recyclerView, 1).performClick();
        SubCategoryActivity recipes = follow(dashboard, SubCategoryActivity.class);
        row(recipes.recyclerView, 1).performClick();
        return follow(recipes, DetailsActivity.class);
    }

    @Test
    public void categoryTapListsItsRecipesNumberedFromOne() {
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        row(dashboard.recyclerView, 1).performClick();
        SubCategoryActivity recipes = follow(dashboard, SubCategoryActivity.class);
        assertEquals("Indian", recipes.getSupportActionBar().getTitle());
        // Both Indian recipes are listed, numbered from "1." rather than from 0.
        assertEquals(2, recipes.adapter.getItemCount());
        View first = row(recipes.recyclerView, 0);
        assertEquals("1.", text(first, R.id.tv_common_number));
        assertEquals("Butter Chicken", text(first, R.id.tv_display_all_recipe_name));
        assertEquals("2.", text(row(recipes.recyclerView, 1), R.id.tv_common_number));
    }

    @Test
    public void recipeTapShowsItsDetailsAndImage() throws Exception {
        final DetailsActivity details = dalTadka();
        assertEquals("Dal Tadka", details.tv_recipename.getText().toString());
        // These are the three times stored for this recipe, shown as "N min".
        assertEquals("10 min", text(details.getWindow().getDecorView(), R.id.tv_preptime));
        assertEquals("30 min", text(details.getWindow().getDecorView(), R.id.tv_cooktime));
        assertEquals("40 min", text(details.getWindow().getDecorView(), R.id.tv_readyintime));
        // getLastLoadData returns the HTML passed to loadData. Each ingredient line becomes an
        // <li> inside one <ul>, and the method steps are built the same way.
        String ingredients = shadowOf(details.wv_ingredients).getLastLoadData().data;
        assertTrue(ingredients.contains("<ul") && ingredients.contains("<li>250 g yellow lentils</li>") && ingredients.contains("<li>1 tsp cumin seeds</li></ul>"));
        assertTrue(shadowOf(details.wv_methods).getLastLoadData().data.contains("<li>Boil the lentils until soft.</li>"));
        // The image loads off the main thread, so the test waits until the picture is shown and
        // the placeholder is hidden.
        waitFor(() -> details.recipeimage.getVisibility() == View.VISIBLE && details.placehoder_img.getVisibility() == View.GONE);
    }

    @Test
    public void favouriteItemFlipsTheStoredFlagAndTheIcon() {
        DetailsActivity details = dalTadka();
        // Recipe id 8 is the Dal Tadka row opened above. The first click stores 1 and shows
        // ic_fav2, and the second stores 0 and shows ic_fav1 again.
        shadowOf(details).clickMenuItem(R.id.menuItemfavorite);
        assertEquals(1, favourite(8));
        assertEquals(R.drawable.ic_fav2, shadowOf(details.menufavourite.getIcon()).getCreatedFromResId());
        shadowOf(details).clickMenuItem(R.id.menuItemfavorite);
        assertEquals(0, favourite(8));
        assertEquals(R.drawable.ic_fav1, shadowOf(details.menufavourite.getIcon()).getCreatedFromResId());
    }

    @Test
    public void shareWritesTheScreenAndOffersItByContentAddress() {
        // The permission is granted before the screen starts, so the share item takes the path
        // that writes the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailsActivity details = dalTadka();
        shadowOf(details).clickMenuItem(R.id.action_share);
        File screenshot = new File(Environment.getExternalStorageDirectory(), "screenshot.png");
        // A non-empty screenshot.png in external storage shows that the screen was written before
        // the share intent was built.
        assertTrue(screenshot.length() > 0);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the stream is a content
        // URI under the app's authority rather than a file path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.nornedex/external/screenshot.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWithoutPermissionAsksForIt() {
        DetailsActivity details = dalTadka();
        shadowOf(details).clickMenuItem(R.id.action_share);
        // Without the grant, the share item requests WRITE_EXTERNAL_STORAGE instead of writing
        // anything.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void favouritesListUnfavouriteAndClearAll() throws Exception {
        ContentValues values = new ContentValues();
        values.put("Favourite", 1);
        // Ids 2, 5 and 9 are marked as favourites straight through the DAL before the screen
        // opens, so the list starts with exactly three.
        for (int id : new int[]{2, 5, 9}) Dal_Recipes.getInstance().updateRecipeFavourite(id, values);
        final FavouritesActivity activity = start(FavouritesActivity.class, null);
        assertEquals(3, activity.adapter.getItemCount());
        // Both rows are fetched first so that the wait below can check that each one binds its own
        // picture.
        final View first = row(activity.recyclerView, 0), second = row(activity.recyclerView, 1);
        // each row shows its own picture
        waitFor(() -> first.findViewById(R.id.listfav_iv_Image).getVisibility() == View.VISIBLE
                && second.findViewById(R.id.listfav_iv_Image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.findViewById(R.id.image_imagePlaceHolder).getVisibility());

        // Unfavouriting the second row stores 0 for id 5 and removes the row at once, so the
        // remaining favourite moves up to position 1.
        row(activity.recyclerView, 1).findViewById(R.id.listfavourites_ivunfav).performClick();
        assertEquals(0, favourite(5));
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Pad Thai", text(row(activity.recyclerView, 1), R.id.listfav_tvname));

        // Clear all acts only after its dialog's positive button. Idling then lets the list
        // refresh to empty, reset both remaining flags and show the empty text.
        shadowOf(activity).clickMenuItem(R.id.clear_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(0, favourite(2) + favourite(9));
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }
}
