/*
 * Robolectric tests of the ingredient picker reached through the dashboard menu, and of the recipe
 * list it opens. They tick rows by clicking their checkboxes, read the comma-separated ids put in
 * the intent, and follow each started intent into the next activity. The tests check that
 * selections made on a filtered list land on the right ingredient, that a recipe matching several
 * ticked ingredients appears once, and that an empty selection opens an empty list.
 */
package com.nornedex.view.Design;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.nornedex.AppTestBase;
import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IngredientsScreensTest extends AppTestBase {

    /**
     * The picker is reached through the dashboard menu so that it receives the intent the app
     * itself builds.
     */
    static DisplayIngredientsActivity ingredients() {
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        shadowOf(dashboard).clickMenuItem(R.id.item9);
        return follow(dashboard, DisplayIngredientsActivity.class);
    }

    static void tick(DisplayIngredientsActivity activity, int row) {
        // row() scrolls the position into view before the checkbox is clicked, so rows off screen
        // can be ticked too.
        row(activity.recyclerView, row).findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void tickedIngredientsFindEachRecipeThatUsesOneOnce() {
        DisplayIngredientsActivity activity = ingredients();
        tick(activity, 2); // Onion, id 3
        tick(activity, 4); // Avocado, id 5
        activity.btn_showitems.performClick();
        // peekNextStartedActivity leaves the intent queued, so follow() can still take it on the
        // next line.
        assertEquals("3,5", shadowOf(activity).peekNextStartedActivity().getStringExtra("lisSelectedIngredients"));
        SelectedRecipesActivity found = follow(activity, SelectedRecipesActivity.class);
        Set<String> names = new HashSet<>();
        for (Bean_Recipes recipe : found.listRecipes) names.add(recipe.getRecipeName());
        // Four results with four distinct names show that no recipe is listed twice, even one that
        // uses both ticked ingredients.
        assertEquals(4, found.listRecipes.size());
        assertEquals(new HashSet<>(Arrays.asList("Beef Tacos", "Guacamole", "Egg Fried Rice", "Dal Tadka")), names);
    }

    @Test
    public void tickAfterSearchTicksThatRowAndASecondTickRemovesIt() {
        DisplayIngredientsActivity activity = ingredients();
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("avo", false);
        tick(activity, 0);
        // The flag lands on full-list item 4 rather than item 0, showing that the filtered
        // position is mapped back to the right ingredient.
        assertTrue(activity.listIngredients.get(4).isSelected());
        assertFalse(activity.listIngredients.get(0).isSelected());
        assertEquals("Selected Ingredients  = 1", ShadowToast.getTextOfLatestToast());
        assertEquals("5", activity.getSelectedIngredientIds());
        // Ticking the same row again clears it, and the id string becomes empty.
        tick(activity, 0);
        assertFalse(activity.listIngredients.get(4).isSelected());
        assertEquals("", activity.getSelectedIngredientIds());
    }

    @Test
    public void nothingTickedOpensAnEmptyList() {
        DisplayIngredientsActivity activity = ingredients();
        // With nothing ticked, the extra is "", so SelectedRecipesActivity skips the query and its
        // adapter has 0 items.
        activity.btn_showitems.performClick();
        SelectedRecipesActivity found = follow(activity, SelectedRecipesActivity.class);
        assertEquals(0, found.adapter.getItemCount());
    }

    @Test
    public void aFoundRecipeNameOpensItsDetails() {
        DisplayIngredientsActivity activity = ingredients();
        tick(activity, 4); // Avocado: Guacamole alone
        activity.btn_showitems.performClick();
        SelectedRecipesActivity found = follow(activity, SelectedRecipesActivity.class);
        // The click goes on the recipe-name text view, not on the whole row.
        row(found.recyclerView, 0).findViewById(R.id.tv_display_selectedrecipe_name).performClick();
        DetailsActivity details = follow(found, DetailsActivity.class);
        assertEquals("Guacamole", details.tv_recipename.getText().toString());
    }
}
