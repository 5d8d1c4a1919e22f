/*
 * Shows the developer's contact details from Constant; the layout links them as an e-mail
 * address and a phone number.
 */
package com.nornedex.view.Design;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.nornedex.R;
import com.nornedex.Utility.Constant;

public class DeveloperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setTitle(R.string.developer_title);
        ((TextView) findViewById(R.id.tv_developer_email)).setText(Constant.ASWDCEmailAddress);
        ((TextView) findViewById(R.id.tv_developer_mobile)).setText(Constant.AdminMobileNo);
    }
}
