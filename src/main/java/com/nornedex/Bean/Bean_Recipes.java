/*
 * Serializable recipe record whose fields mirror MST_Recipe columns; the DB helpers fill it from
 * cursor rows, and each sets only the columns its query returns, so the other fields stay null or
 * 0.
 */
package com.nornedex.Bean;

import java.io.Serializable;

public class Bean_Recipes implements Serializable
{
    /**
     * This is the key DB_Unfavourite updates by, and the column DB_SelectedRecipes joins
     * recipe-ingredient links on.
     */
    private int RecipeID;
    private int CategoryID;
    private String RecipeName;
    private String Methods;
    /**
     * Holds the recipe's Ingredients column as one string, not as a list of Bean_Ingredients
     * objects.
     */
    private String Ingredients;
    private String Images;
    /**
     * Times are kept as the strings stored in the database, so no unit conversion or parsing is
     * applied to them.
     */
    private String PreparationTime;
    private String CookingTime;
    private String ReadyIn;
    /**
     * Filled from the Favourite column; DB_Unfavourite returns only rows where this column equals
     * 1.
     */
    private int Favourite;
    private int UnFavourite;

    public int getUnFavourite() {
        return UnFavourite;
    }

    public void setUnFavourite(int unFavourite) {
        UnFavourite = unFavourite;
    }

    public int getFavourite() {
        return Favourite;
    }

    public void setFavourite(int favourite) {
        Favourite = favourite;
    }

    public String getPreparationTime() {
        return PreparationTime;
    }

    public void setPreparationTime(String preparationTime) {
        PreparationTime = preparationTime;
    }

    public String getCookingTime() {
        return CookingTime;
    }

    public void setCookingTime(String cookingTime) {
        CookingTime = cookingTime;
    }

    public String getReadyIn() {
        return ReadyIn;
    }

    public void setReadyIn(String readyIn) {
        ReadyIn = readyIn;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getIngredients() {
        return Ingredients;
    }

    public void setIngredients(String ingredients) {
        Ingredients = ingredients;
    }

    public String getMethods() {
        return Methods;
    }

    public void setMethods(String method) {
        Methods = method;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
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
