/*
 * Serializable ingredient record with an ID, a name and a selection flag; DB_IngredientsName fills
 * the ID and name from table rows.
 */
package com.nornedex.Bean;

import java.io.Serializable;

public class Bean_Ingredients implements Serializable
{
	private int IngredientsId;
	private String IngredientsName;
	/**
	 * Not read from the database, so it starts false.
	 */
	boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getIngredientsId() {
		return IngredientsId;
	}
	public void setIngredientsId(int ingredientsId) {
		IngredientsId = ingredientsId;
	}
	public String getIngredientsName() {
		return IngredientsName;
	}
	public void setIngredientsName(String ingredientsName) {
		IngredientsName = ingredientsName;
	}
}
