/*
 * Shows one recipe: its times, name, image, and the ingredients and method steps rendered as HTML
 * bullet lists in two WebViews. The intent supplies a recipe bean whose ID is used to reload the
 * full record through Bal_Recipes. The menu toggles the recipe's Favourite column through
 * Dal_Recipes and keeps the icon in step. Sharing needs write permission to external storage. When
 * it is granted, the scroll content is drawn into a bitmap, written to a file, and offered to
 * other apps through a FileProvider URI.
 */
package com.nornedex.view.Design;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.R;
import com.nornedex.bal.Bal_Recipes;
import com.nornedex.dal.Dal_Recipes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DetailsActivity extends AppCompatActivity {



    File imagefile;
    Bean_Recipes recipe;
    MenuItem menufavourite;
    private SpotsDialog prgdialog;
    ImageView placehoder_img;
    TextView tv_recipename;
    ImageView recipeimage;
    WebView wv_ingredients;
    WebView wv_methods;
    String ingredients_data,methods_data;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * both must use this same field.
     */
    private int STORAGE_PERMISSION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_details);
        getSupportActionBar().setTitle("Recipe Details");
        // The serialized bean from the RecipeID extra is used only for its ID. The record is then
        // reloaded, so the text and favourite flag shown are the stored values.
        recipe=(Bean_Recipes) getIntent().getSerializableExtra("RecipeID");
        recipe =Bal_Recipes.getInstance().getRecipeByID(recipe.getRecipeID());
        ingredients_data=recipe.getIngredients();
        methods_data=recipe.getMethods();


        TextView preparationtime = findViewById(R.id.tv_preptime);
        TextView cookingtime = findViewById(R.id.tv_cooktime);
        TextView readyintime = findViewById(R.id.tv_readyintime);
        tv_recipename = findViewById(R.id.tv_recipename);
        wv_ingredients = findViewById(R.id.webView_Ingredients);
        wv_methods = findViewById(R.id.webView_Methods);
        recipeimage = findViewById(R.id.imageview_imagerecipe);
        placehoder_img = findViewById(R.id.imagePlaceHolder);
        prgdialog = new SpotsDialog(DetailsActivity.this, R.style.Custom);

        // An animated GIF from the raw resources plays as a placeholder until the real image
        // arrives.
        Glide.with(DetailsActivity.this).load(R.raw.giph).asGif().into(placehoder_img);


        // When the image is ready, onResourceReady swaps the placeholder out. Returning false in
        // both callbacks lets Glide still put the drawable into recipeimage itself. On failure
        // nothing hides the placeholder, so it stays visible.
        Glide.with(this).load(recipe.getImages()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                recipeimage.setVisibility(View.VISIBLE);
                placehoder_img.setVisibility(View.GONE);

                return false;
            }
        })
                .into(recipeimage);

        preparationtime.setText(recipe.getPreparationTime());
        cookingtime.setText(recipe.getCookingTime());
        readyintime.setText(recipe.getReadyIn());
        tv_recipename.setText(recipe.getRecipeName());
        // This is the head and opening ul of a styled bullet list. The stored ingredients text is
        // placed between it and the closing tags, so any li items it holds render as justified
        // 18px disc bullets.
        String units="<html>\n" +
                "<head>\n" +
                "<style>\n" +
                "li {text-align: justify; font-size:18px;padding-top:3px"
                +"}"
                +"\n"+"</style>\n" +
                "</head>\n" +
                "<body>"+ "<ul style=\"list-style-type: disc; padding-left: 25px;padding-right: 10px\">";
        String ingredients=units+recipe.getIngredients();
        String bullets="</ul>";
        String lastTag="</body>\n" +
                "</html>";
        String  ingred_output=ingredients+bullets+lastTag;

        // The same wrapper is used for the method steps; only the title element differs.
        String units_method="<html>\n" +
                "<head>\n" +
                "<title>Page Title</title>\n" +
                "<style>\n" +
                "li {text-align: justify; font-size:18px;padding-top:3px"
                +"}"
                +"\n"+"</style>\n" +
                "</head>\n" +
                "<body>"+"<ul style=\"list-style-type: disc; padding-left: 25px;padding-right: 10px\">" ;
        String method=units_method+recipe.getMethods();
        String method_output=method+bullets+lastTag;

        // loadData renders each assembled string directly as a page in its WebView.
        wv_ingredients.loadData(ingred_output, "text/html", "utf-8");
        wv_methods.loadData(method_output,"text/html","utf-8");




    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.share_menu, menu);
        getMenuInflater().inflate(R.menu.menufavourite, menu);
        menufavourite = menu.findItem(R.id.menuItemfavorite);
        // The icon reflects the stored flag: 1 shows ic_fav2, and any other value shows ic_fav1.
        menufavourite.setIcon(recipe.getFavourite()==1?R.drawable.ic_fav2:R.drawable.ic_fav1);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {

            case R.id.menuItemfavorite:
                // The new value is computed from the current flag and written to the Favourite
                // column first; then the bean and the icon are flipped to match. For example, a
                // flag of 0 writes 1, the bean becomes 1 and the icon turns to ic_fav2, and a
                // second tap reverses all three.
                ContentValues values = new ContentValues();
                values.put(Dal_Recipes._Favourite,recipe.getFavourite() == 1 ? 0 : 1);
                new Dal_Recipes().updateRecipeFavourite(recipe.getRecipeID(),values);
                recipe.setFavourite(recipe.getFavourite() == 1 ? 0: 1);
                menufavourite.setIcon(recipe.getFavourite() == 1 ? R.drawable.ic_fav2 : R.drawable.ic_fav1);
                break;
            case R.id.action_share:
                // With permission already granted, the screenshot is written to imagefile before
                // shareIt reads it. Otherwise only the permission prompt appears and nothing is
                // shared on this tap, so the user must tap share again after granting.
                if(isStoragePermissionGranted())
                {if (saveBitmap(takeScreenshot()))
                    shareIt();}
                else {
                    requestStoragePermission();


                }

                break;

        }
        return super.onOptionsItemSelected(item);
    }



    boolean isStoragePermissionGranted() {

        Log.d("isWritePermission",""+(ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
        // Checks WRITE_EXTERNAL_STORAGE, which saveBitmap needs in order to write to the external
        // storage root.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;





    }
    private void requestStoragePermission() {

            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},    STORAGE_PERMISSION_CODE);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This only reacts to the storage request code. The result is reported with a toast, and
        // the share is not retried.
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(this, "Permission_GRANTED",    Toast.LENGTH_SHORT).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Permission_DENIED",Toast.LENGTH_SHORT).show();

            }
        }
    }



    private void shareIt() {
        // The authority string must match a FileProvider declared for the app, and saveBitmap must
        // have set imagefile beforehand. The content URI lets the receiving app read the file
        // without a raw path.
        Uri uri= FileProvider.getUriForFile(this,"com.nornedex", imagefile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Log.d("FilePath",""+imagefile.getAbsolutePath());
        Log.d("FilePath",""+uri.getPath());
        String shareBody = "Shared By, Dine Delight";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The URI is sent both as the intent data and as EXTRA_STREAM, with an image MIME type.
        shareIntent.setDataAndType(uri, "image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        

        // A chooser is shown every time instead of a remembered default app.
        startActivity(Intent.createChooser(shareIntent, "Share via"));


    }






    // To save the screenshot
    private boolean saveBitmap(Bitmap bitmap) {
            // Every share writes to the same path, so each screenshot overwrites the previous one.
            // Write errors are logged and reported as false, so nothing is shared.
            imagefile = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagefile);
            // PNG matches the file name; being lossless, it ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return true;


        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        return false;
    }

    //Method to capture a screenshot
    private Bitmap takeScreenshot() {
        ScrollView scrollView = findViewById(R.id.scrollView);
        // The bitmap is sized to the ScrollView's first child, not to the visible viewport, so the
        // whole scrolled content is captured. At 4 bytes per pixel, a 1080 by 4000 layout needs
        // about 17 MB.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getChildAt(0).getWidth(), scrollView.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the child onto the canvas renders it off-screen into the bitmap at its laid-out
        // size.
        scrollView.getChildAt(0).draw(canvas);
        return bitmap;
    }
}
