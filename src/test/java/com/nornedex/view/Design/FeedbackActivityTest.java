/*
 * Runs FeedbackActivity against a local MockWebServer whose address reaches the app through the
 * "nornedex.api.url" system property. The tests check the path, the key header and every form
 * field, then cover a blank message and a refused request. Retrofit answers on another thread, so
 * results are awaited with waitFor instead of being read at once.
 */
package com.nornedex.view.Design;

import com.nornedex.AppTestBase;
import com.nornedex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AppTestBase {

    /** One server for the run: ApiClient builds its client once, on the address set here. */
    static MockWebServer server;

    @Before
    public void pointTheAppAtALocalServer() throws Exception {
        // The server survives between tests in this static field. Each test queues its own
        // response, and the server hands responses out in request order.
        if (server == null) {
            server = new MockWebServer();
            server.start();
            System.setProperty("nornedex.api.url", server.url("/Api/").toString());
        }
    }

    /**
     * This returns as soon as Send is clicked; the request may still be in flight.
     */
    static FeedbackActivity send(String message) {
        FeedbackActivity form = start(FeedbackActivity.class, null);
        form.etName.setText("Ann Lee");
        form.etMobile.setText("5550100");
        form.etEmail.setText("ann@mail.example");
        form.etMessage.setText(message);
        form.findViewById(R.id.btn_feedback_send).performClick();
        return form;
    }

    @Test
    public void sendDeliversEveryFieldAndTheKeyAndShowsTheAnswer() throws Exception {
        // The JSON names match Model_ApiResponse's fields, so Gson reads Result as 1 and the form
        // should close.
        server.enqueue(new MockResponse().setBody("{\"Result\":1,\"Message\":\"Thank you, Ann Lee\"}"));
        final FeedbackActivity form = send("Tasty & quick");
        // takeRequest waits up to five seconds and returns null on timeout, which would fail at
        // the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/Api/PostAppFeedback/AppPostFeedback", request.getPath());
        assertEquals(form.getString(R.string.api_key), request.getHeader("API_KEY"));
        Map<String, String> fields = new HashMap<>();
        // The body is form-encoded. It is split on "&", each pair is split at its first "=" only,
        // and the value is URL-decoded, so the "&" inside "Tasty & quick" arrives as %26 and does
        // not split a field.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("Dine Delight", fields.get("AppName"));
        // "1.0" is the versionName of the test build's package.
        assertEquals("1.0", fields.get("VersionNo"));
        assertEquals("Android", fields.get("Platform"));
        assertEquals("Ann Lee", fields.get("PersonName"));
        assertEquals("5550100", fields.get("Mobile"));
        assertEquals("ann@mail.example", fields.get("Email"));
        assertEquals("Tasty & quick", fields.get("Message"));
        assertEquals(true, fields.get("Remarks").startsWith("Android "));
        // Both the server's message toast and finish() happen on the UI thread after the callback,
        // hence the wait.
        waitFor(() -> "Thank you, Ann Lee".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
    }

    @Test
    public void anEmptyMessageSendsNothing() {
        // Comparing request counts before and after proves that the blank message never reached
        // the network.
        int before = server.getRequestCount();
        FeedbackActivity form = send("  ");
        assertEquals(form.getString(R.string.feedback_error_message), form.etMessage.getError().toString());
        assertEquals(before, server.getRequestCount());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRefusalKeepsTheFormAndSaysSo() throws Exception {
        // A 401 reaches onResponse with a null body, so the failure toast appears and the form
        // stays open.
        server.enqueue(new MockResponse().setResponseCode(401));
        final FeedbackActivity form = send("Tasty");
        server.takeRequest(5, TimeUnit.SECONDS);
        final String failed = form.getString(R.string.feedback_failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
