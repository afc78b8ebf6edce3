/*
 * Checks that the first-run flag reads true on a fresh install and that a false written through
 * one helper is seen by a new one.
 */
package tk.talrino.statussaverforwhatsapp.SharedPreferenceHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefHelperTest {

    @Test
    public void firstRunFlagIsTrueUntilSetFalseAndLasts() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new SharedPrefHelper(context).getData());

        new SharedPrefHelper(context).setData(false);
        assertFalse(new SharedPrefHelper(context).getData());
        // Reading the preferences file directly, with true as the default, proves the false was
        // stored under MyPrefsFile and isFirstTime.
        assertFalse(context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
    }
}
