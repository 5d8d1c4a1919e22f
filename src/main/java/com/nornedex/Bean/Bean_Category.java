/*
 * Serializable holder that pairs a category's name and string ID with one recipe's int ID and
 * name; its getters and setters only read and write those fields.
 */
package com.nornedex.Bean;

import java.io.Serializable;

public class Bean_Category implements Serializable
{
    private String CategoryName;
    /**
     * Kept as a String here, while Bean_Recipes keeps the category ID as an int.
     */
    private String CategoryID;
    private int RecipeID;
    private String RecipeName;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public int getRecipeID() {
        return RecipeID;
    }

    public void setRecipeID(int recipeID) {
        RecipeID = recipeID;
    }

    public String getRecipeName() {
        return RecipeName;
    }

    public void setRecipeName(String recipeName) {
        RecipeName = recipeName;
    }
}
