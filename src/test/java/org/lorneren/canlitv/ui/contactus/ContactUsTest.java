/*
 * Robolectric tests of the contact form: field checks that stop at the first bad field, a message
 * that reaches the backend and closes the screen, and a backend rejection that keeps the form
 * open. Each test fills the three fields, clicks send and drains the main looper. Asynchronous
 * results are awaited with Waits.until.
 */
package org.lorneren.canlitv.ui.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.lorneren.canlitv.Waits;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.config.AdsPrefs;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set up activity.
     */
    private final ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();

    private void send(String name, String email, String message) {
        ((EditText) activity.findViewById(R.id.your_name)).setText(name);
        ((EditText) activity.findViewById(R.id.your_email)).setText(email);
        ((EditText) activity.findViewById(R.id.your_message)).setText(message);
        activity.findViewById(R.id.post_message).performClick();
        // Runs the click handler and anything it posted before the test checks errors or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }


    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void sentMessageReachesTheBackendAndClosesTheScreen() throws Exception {
        // The nanosecond suffix makes the text unique, so files left by earlier runs cannot match
        // it.
        String message = "Merhaba " + System.nanoTime();
        send("Ali", "ali.veli@example.com", message);
        assertTrue(activity.loadingDialog.isShowing());
        Waits.until(activity::isFinishing);
        assertEquals(text(R.string.contact_posted), ShadowToast.getTextOfLatestToast());

        String userId = AdsPrefs.getUserId(activity);
        boolean stored = false;
        // Reads every stored file in the backend directory; the test passes if any single file
        // holds the message, app id, email and user id together.
        for (File file : new File("target/backend/contact").listFiles()) {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            stored |= json.contains(message) && json.contains("\"app\":\"YOUR_APP_ID\"")
                    && json.contains("\"email\":\"ali.veli@example.com\"") && json.contains(userId);
        }
        assertTrue(stored);
    }

    @Test
    public void checksStopAtTheFirstBadField() {
        EditText name = activity.findViewById(R.id.your_name);
        EditText email = activity.findViewById(R.id.your_email);
        EditText message = activity.findViewById(R.id.your_message);
        // Only the first failing field gets an error; the fields after it are not checked.
        send("", "ali@example.com", "Merhaba");
        assertEquals("Enter Your Name", String.valueOf(name.getError()));
        assertNull(email.getError());

        send("Ali", "ali@example", "Merhaba");
        assertEquals("Invalid Email", String.valueOf(email.getError()));
        assertNull(message.getError());

        send("Ali", "ali@example.com", "");
        assertEquals("Enter Your Message", String.valueOf(message.getError()));
        // No loading dialog was ever created, so failed checks never start a request.
        assertNull(activity.loadingDialog);
    }

    @Test
    public void rejectedMessageShowsTheErrorAndKeepsTheForm() throws Exception {
        // a blank name passes the app's check (not empty) but the backend rejects it
        send("   ", "ali@example.com", "Merhaba");
        // Waits for the request to end; the screen must then show the error toast and stay open.
        Waits.until(() -> !activity.loadingDialog.isShowing());
        assertEquals(text(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
