/*
 * Callbacks the ingredient adapter uses to report checkbox and row taps.
 */
package com.nornedex.view.Design;

import android.view.View;

public interface IngredientsItemClickListener {
    void checkBoxClick(int position);
    void onItemClick(View v, int position);
}
