package tk.talrino.statussaverforwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Arrays;

public class ImageViewingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewing);

        ImageView image = findViewById(R.id.image_full);
        // The key keeps its single quotes, the same as the gallery puts it.
        Glide.with(this)
                .load(fileAt(getIntent(), "'isImageAdapter'"))
                .into(image);
    }

    /**
     * Builds the same newest-first list as the gallery that opened the viewer and gives the file at
     * the index "data": true under the flag is the statuses folder, false the Status Saver folder.
     */
    static Uri fileAt(Intent intent, String flagKey) {
        String folder = intent.getBooleanExtra(flagKey, false)
                ? "/WhatsApp/Media/.Statuses/" : "/Status Saver/";
        File[] files = new File(Environment.getExternalStorageDirectory() + folder).listFiles();
        // Newest modified time first, the order the gallery must also use. Otherwise the index
        // "data" opens another file. With times 1,000,000 and 2,000,000, index 0 is the 2,000,000
        // file.
        Arrays.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        return Uri.fromFile(files[intent.getIntExtra("data", 0)]);
    }
}
