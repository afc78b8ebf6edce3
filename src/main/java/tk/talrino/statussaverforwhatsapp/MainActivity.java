/*
 * Hosts the saved statuses gallery by adding a SavedFragment that fills the activity's content
 * view.
 */
package tk.talrino.statussaverforwhatsapp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import tk.talrino.statussaverforwhatsapp.saved_gallery.SavedFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher opens straight on the saved statuses gallery
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SavedFragment())
                    .commit();
        }
    }
}
