package tk.talrino.statussaverforwhatsapp.SharedPreferenceHelper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {


    /**
     * Every read and write uses this one private file, so setData and getData always see the same
     * store.
     */
    private static final String MY_PREFS_NAME = "MyPrefsFile";
    private Context context;

    //Constructor that will get the app context
    public SharedPrefHelper(Context context) {
        this.context = context;
    }

    //Function to store true or false if the app is used for first time
    public void setData(Boolean isFirstTime) {
        // apply() writes asynchronously, so a getData call right after still sees the new value
        // from the in-memory copy.
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("isFirstTime", isFirstTime);
        editor.apply();
    }

    //Function to get stored boolean value
    public Boolean getData() {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install with nothing stored counts as first use.
        return prefs.getBoolean("isFirstTime", true);
    }


}
