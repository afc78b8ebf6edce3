/*
 * Plays the tapped gallery video, finding its file through ImageViewingActivity.fileAt with the
 * video flag and starting playback as soon as the view exists.
 */
package tk.talrino.statussaverforwhatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class VideoViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);

        VideoView video = findViewById(R.id.video_full);
        video.setVideoURI(ImageViewingActivity.fileAt(getIntent(), "'isVideoAdapter'"));
        video.start();
    }
}
