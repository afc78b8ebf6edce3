/*
 * Checks the Firebase messaging service. The manifest must route the MESSAGING_EVENT action to
 * NotificationManager, and onNewToken must print the token to System.out after a fixed prefix.
 */
package tk.talrino.statussaverforwhatsapp.Services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {

    @Test
    public void serviceIsRegisteredForMessagingEvents() {
        // Setting the package limits the matches to this app; get(0) throws if no service declares
        // the action.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("tk.talrino.statussaverforwhatsapp"), 0);
        assertEquals(NotificationManager.class.getName(), found.get(0).serviceInfo.name);
    }

    @Test
    public void newTokenIsPrinted() {
        NotificationManager service = Robolectric.setupService(NotificationManager.class);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            service.onNewToken("abc123");
        } finally {
            // Restoring System.out in finally keeps a throwing call from leaving later output in
            // the buffer.
            System.setOut(out);
        }
        // Exact equality pins both the "TOken" prefix and the absence of any trailing newline.
        assertEquals("TOkenabc123", printed.toString());
    }
}
