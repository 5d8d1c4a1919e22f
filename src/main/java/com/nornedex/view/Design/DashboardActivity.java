/*
 * Home screen that loads the recipe categories from Bal_CategoryName and shows them in a
 * two-column grid, but only when CheckNetwork reports a connection; otherwise it shows an alert.
 * The toolbar search filters listcategory by a case-insensitive substring match, and the up-arrow
 * item reverses that list in place. The other menu items open favourites, all categories,
 * ingredients, feedback, developer info, the store listing or a share sheet. Back must be
 * pressed twice within two seconds to leave.
 */
package com.nornedex.view.Design;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.nornedex.Bean.Bean_Category;
import com.nornedex.R;
import com.nornedex.Utility.CheckNetwork;
import com.nornedex.bal.Bal_CategoryName;
import com.nornedex.view.Adapter.AdapterCategory;

import java.util.ArrayList;
import java.util.Collections;

public class DashboardActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    RecyclerView recyclerView;
    ArrayList<Bean_Category> listcategory;
    AdapterCategory adapter;
    SharedPreferences sp;
    private boolean ascending = true;
    /**
     * The first back press sets this, and a delayed task clears it two seconds later; while it is
     * true, the next back press exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        sp = getSharedPreferences("MY_DATA",MODE_PRIVATE);
        // The grid is built only when a connection is reported. The offline branch shows a
        // message and leaves the list empty, so search and reverse find nothing.
        recyclerView =findViewById(R.id.dashboard_recyclerview);
        if (CheckNetwork.checkInternet(this)==true){
        showData();}
        else
        {
            listcategory = new ArrayList<>();
            adapter = new AdapterCategory(listcategory, this);
            new AlertDialog.Builder(this).setMessage(R.string.error_message_internet_connection).show();
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        final MenuItem searchitem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchitem.getActionView(); // get the actionview
        searchView.setOnQueryTextListener(this); // this is a listener for the text search
        return true;
    }
    @Override
    public boolean onQueryTextChange(String s) {
        s=s.toLowerCase(); // Setting to lower case
        // A fresh filtered list is built from the full listcategory on every keystroke, so both
        // narrowing and widening the query work. For example, "pa" keeps a category named "Pasta".
        // The full list itself is not changed here.
        ArrayList<Bean_Category> CategoryList = new ArrayList<> ();
        for(Bean_Category oc : listcategory){

            if(oc.getCategoryName().toLowerCase().contains(s)){ // Comparing the lower case data
                CategoryList.add(oc);
            }
        }
        adapter.updatelists(CategoryList);

        // An empty query restores the complete list by building a new adapter over listcategory
        // and attaching it.
        if (s.length() == 0) {
        adapter = new AdapterCategory(listcategory, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        }
        return true;
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case R.id.action_up_arrow:

                    // Reversing in place means a second tap restores the original order; the
                    // adapter is then told to redraw from the changed list.
                    Collections.reverse(listcategory);  // Reverse the list order
 adapter.notifyDataSetChanged();
                return true;
            case R.id.menuItemfavorite:
                Intent intent = new Intent(this, FavouritesActivity.class); // favourite
                startActivity(intent);
                return true;
            case R.id.item3:  // Rate This App
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
               startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            case R.id.item4:
                Intent intent1 = new Intent(this, FeedbackActivity.class); // Feedback
                startActivity(intent1);
                return true;
            case R.id.item5:
                // A plain-text ACTION_SEND lets the user pick any app that accepts text for the
                // share message.
                Intent sendIntent = new Intent();// Share Button
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String msg = "Download Dine Delight app from Play Store." + "\n" + "http://download.example/app";
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(sendIntent);
                return true;
            case R.id.item6:

                Intent in=new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher"));
                startActivity(in);
                return true;
            case R.id.item7:
                Intent i = new Intent(this,DeveloperActivity.class);
                startActivity(i);
                return true;
            case R.id.item8:
                startActivity(new Intent(this, AllRecipeActivity.class));
                return true;
            case R.id.item9:
                startActivity(new Intent(this, DisplayIngredientsActivity.class));
                return true;


            default:

                break;
        }
        // Ids not handled above, including the default case, fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void showData()
    {
        // Bal_CategoryName is reached through its shared instance. The returned list becomes
        // listcategory, which both search and reverse work on.
        listcategory = Bal_CategoryName.getInstance().getCategory();
        adapter = new AdapterCategory(listcategory, this);
        // A span count of 2 puts two category items on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // On a second press inside the window, control passes to the default back behaviour, which
        // finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Snackbar.make(findViewById(android.R.id.content), "Press once again to exit", Snackbar.LENGTH_LONG).show();

        // After 2000 ms the flag is cleared. A press at 2.5 seconds therefore shows the Snackbar
        // again instead of exiting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
}
