/*
 * Feedback form: name, mobile, e-mail and message. Send posts them with the app's name and version
 * through ApiInterface.insertFeedback and closes the form when the service takes the feedback.
 * Retrofit may call back off the main thread, so the answer is handled through runOnUiThread.
 */
package com.nornedex.view.Design;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.example.a.nornedex.api.ApiInterface;
import com.nornedex.AppController;
import com.nornedex.Bean.Model_ApiResponse;
import com.nornedex.R;
import com.nornedex.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Trimming matters: a message of only spaces counts as empty, so nothing is sent and the field
 * shows the error.
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * These are package-private, so FeedbackActivityTest in the same package fills them directly
     * before pressing Send.
     */
    EditText etName, etMobile, etEmail, etMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.feedback_title);
        etName = findViewById(R.id.et_feedback_name);
        etMobile = findViewById(R.id.et_feedback_mobile);
        etEmail = findViewById(R.id.et_feedback_email);
        etMessage = findViewById(R.id.et_feedback_message);
        findViewById(R.id.btn_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
    }

    /**
     * Only the message is required. Name, mobile and e-mail are trimmed and sent even when empty,
     * and the return on a blank message comes before any request is built.
     */
    void sendFeedback() {
        String message = etMessage.getText().toString().trim();
        if (message.isEmpty()) {
            etMessage.setError(getString(R.string.feedback_error_message));
            return;
        }
        // If the package lookup fails, the version is sent as an empty string rather than aborting
        // the send.
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // The Retrofit service is created again on every send from the client that
        // ApiClient.getClientContact returns.
        ApiInterface api = ApiClient.getClientContact().create(ApiInterface.class);
        // Arguments are positional: key, app name, version, platform, then the person's fields,
        // then a remarks string such as "Android <release>, <model>". FeedbackActivityTest shows
        // the key arriving as the API_KEY header and the rest as form fields.
        api.insertFeedback(getString(R.string.api_key), getString(R.string.app_name), versionName, "Android",
                etName.getText().toString().trim(), etMobile.getText().toString().trim(),
                etEmail.getText().toString().trim(), message,
                "Android " + Build.VERSION.RELEASE + ", " + Build.MODEL)
                .enqueue(new Callback<Model_ApiResponse>() {
                    @Override
                    public void onResponse(Call<Model_ApiResponse> call, final Response<Model_ApiResponse> response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Retrofit gives a null body for a non-2xx status such as 401, so
                                // that case shows the same failure toast as a network error and
                                // the form stays open.
                                Model_ApiResponse answer = response.body();
                                if (answer == null) {
                                    AppController.getInstance().showToast(R.string.feedback_failed);
                                    return;
                                }
                                // The service's own message is always shown. Only Result 1 closes
                                // the form, so any other value leaves the entries in place for
                                // another try.
                                AppController.getInstance().showToast(answer.getMessage());
                                if (answer.getResult() == 1) {
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<Model_ApiResponse> call, Throwable t) {
                        // This runs for transport or parsing failures. Nothing is retried and the
                        // form stays open.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppController.getInstance().showToast(R.string.feedback_failed);
                            }
                        });
                    }
                });
    }
}
