/*
 * Opens each viewer with the exact intent a gallery tap produces, so the index and folder flag go
 * through the same fileAt lookup the app uses.
 */
package tk.talrino.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tk.talrino.statussaverforwhatsapp.MainActivityTest.saved;
import static tk.talrino.statussaverforwhatsapp.MainActivityTest.startGallery;
import static tk.talrino.statussaverforwhatsapp.MainActivityTest.tap;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Test
    public void imageViewerShowsTheTappedImage() throws Exception {
        // tall.jpg is older, so it sits at position 1. A portrait drawable proves that index
        // reached it rather than wide.jpg.
        saved("tall.jpg", 1_000_000L, 20, 40);
        saved("wide.jpg", 2_000_000L, 40, 20);
        ImageViewingActivity viewer = Robolectric.buildActivity(ImageViewingActivity.class,
                tap(startGallery(), 1)).setup().get();
        ImageView image = viewer.findViewById(R.id.image_full);
        MainActivityTest.awaitGlide(image);
        Drawable shown = image.getDrawable();
        assertTrue(shown.getIntrinsicHeight() > shown.getIntrinsicWidth());
    }

    @Test
    public void videoViewerPlaysTheTappedVideo() throws Exception {
        saved("old.mp4", 1_000_000L, 10, 10);
        saved("new.mp4", 2_000_000L, 10, 10);
        // Position 0 is new.mp4, the newer of the two files.
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class,
                tap(startGallery(), 0)).setup().get();
        ShadowVideoView video = shadowOf((VideoView) viewer.findViewById(R.id.video_full));
        // Uri.fromFile encodes the space in the folder name as %20.
        assertTrue(video.getVideoURIString().endsWith("/Status%20Saver/new.mp4"));
        // START shows start ran after the URI was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
