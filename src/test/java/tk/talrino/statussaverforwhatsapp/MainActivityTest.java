/*
 * Robolectric tests of the saved gallery. Helpers write PNG files with chosen modification times
 * into the emulated Status Saver folder, start MainActivity, tap cells to capture the intents they
 * start, and pump the main looper until Glide finishes. The tests check newest-first order, the
 * three-column grid, which viewer each tap opens and with which index, rescans on refresh and
 * resume, and an empty grid when the folder is missing.
 */
package tk.talrino.statussaverforwhatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // An image of the given shape in the device's Status Saver folder, modified at the given time
    static void saved(String name, long modified, int width, int height) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Status Saver/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        file.setLastModified(modified);
    }

    static RecyclerView startGallery() {
        // setup drives create, start and resume, so the fragment's view and adapter exist. Idling
        // the main looper then runs posted work before the grid is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerview_saved);
    }

    // Taps the cell at the position and gives the intent it starts
    static Intent tap(RecyclerView grid, int position) {
        // The holder at that position must already be laid out, because
        // findViewHolderForAdapterPosition returns null for an unbound position.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_single).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap yields its own intent.
        return shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
    }

    // Runs the main looper until Glide has put a drawable into the view, or a few seconds pass
    static void awaitGlide(ImageView view) throws InterruptedException {
        // Glide decodes off the main thread and posts its result, so each round sleeps and then
        // idles the looper; 300 rounds of 10 ms cap the wait at about three seconds.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void galleryShowsFilesNewestFirstAndTapsOpenTheirViewer() throws Exception {
        // old.mp4 is older (1,000,000 ms against 2,000,000 ms), so newest-first order puts new.jpg
        // at position 0 and old.mp4 at position 1.
        saved("old.mp4", 1_000_000L, 10, 10);
        saved("new.jpg", 2_000_000L, 10, 10);
        RecyclerView grid = startGallery();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        Intent image = tap(grid, 0);
        assertEquals(ImageViewingActivity.class.getName(), image.getComponent().getClassName());
        // Because the default is true, reading false proves the extra was set to false, which
        // makes fileAt use the Status Saver folder.
        assertFalse(image.getBooleanExtra("'isImageAdapter'", true));
        assertEquals(0, image.getIntExtra("data", -1));

        // old.mp4 opens the video viewer even though it holds PNG data.
        Intent video = tap(grid, 1);
        assertEquals(VideoViewerActivity.class.getName(), video.getComponent().getClassName());
        assertFalse(video.getBooleanExtra("'isVideoAdapter'", true));
        assertEquals(1, video.getIntExtra("data", -1));

        ImageView thumbnail = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_single);
        awaitGlide(thumbnail);
        assertNotNull(thumbnail.getDrawable());
    }

    @Test
    public void refreshAndResumeRescanTheFolder() throws Exception {
        saved("a.jpg", 1_000_000L, 10, 10);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = app.get().findViewById(R.id.recyclerview_saved);
        SwipeRefreshLayout swipe = app.get().findViewById(R.id.swipe_container);
        assertFalse(swipe.isRefreshing());

        saved("b.jpg", 2_000_000L, 10, 10);
        // Setting the spinner on first lets the later assertion show that onRefresh turns it off
        // itself.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) app.get().getSupportFragmentManager().getFragments().get(0)).onRefresh();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        saved("c.jpg", 3_000_000L, 10, 10);
        // No refresh call is made, so reaching three cells shows that resuming alone rescans the
        // folder.
        app.pause().resume();
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void missingFolderGivesAnEmptyGrid() {
        // No file is written in this test, so the grid must build with zero cells.
        assertEquals(0, startGallery().getAdapter().getItemCount());
    }
}
