package tk.talrino.statussaverforwhatsapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric and prints what the gallery shows:
 * mvn test -Dtest=StartApp [-Dsaved=folder], the folder's files being copied, with their times,
 * into the device's Status Saver folder. Surefire's default patterns leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String saved = System.getProperty("saved");
        if (saved != null) {
            File target = new File(Environment.getExternalStorageDirectory(), "Status Saver");
            target.mkdirs();
            // listFiles gives null unless the path is a directory, so -Dsaved must name an
            // existing folder.
            for (File file : new File(saved).listFiles()) {
                Files.copy(file.toPath(), new File(target, file.getName()).toPath(),
                        StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        RecyclerView grid = MainActivityTest.startGallery();
        // This runs 100 rounds of 10 ms, about one second.
        for (int i = 0; i < 100; i++) {
            // lets Glide's loads finish
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        int cells = grid.getAdapter().getItemCount();
        System.out.println("Saved gallery: " + cells + " cells");
        for (int i = 0; i < cells; i++) {
            Intent tap = MainActivityTest.tap(grid, i);
            System.out.println("cell " + i + ": opens " + tap.getComponent().getShortClassName()
                    + " with data=" + tap.getIntExtra("data", -1));
        }
    }
}
