/*
 * Lists the files in the "Status Saver" folder on external storage, newest first, in a
 * three-column grid, and rescans on swipe-to-refresh, on resume and once after the view is
 * created. getFileLink rebuilds savedFiles on each call, and loadRecyclerViewData hands that new
 * list to the adapter and stops the refresh spinner. loadRecyclerViewData needs both the adapter
 * and the refresh layout, which are only set in onViewCreated; the fragment lifecycle runs
 * onViewCreated before onResume.
 */
package tk.talrino.statussaverforwhatsapp.saved_gallery;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

import tk.talrino.statussaverforwhatsapp.R;

public class SavedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SavedAdapter mSavedAdapter;
    private ArrayList<Uri> savedFiles;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Scans at construction so savedFiles is non-null when onViewCreated builds the adapter.
     */
    public SavedFragment() {
        getFileLink();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_saved, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        loadRecyclerViewData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerview_saved);

        //Refresh
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // The runnable runs later on the UI thread, after this method has assigned mSavedAdapter
        // below, so the first load finds the adapter in place while the spinner is showing.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                loadRecyclerViewData();
            }
        });

        // Throws if the fragment is no longer attached to an activity.
        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();

        mSavedAdapter = new SavedAdapter(display, getActivity(), savedFiles);
        mRecyclerView.setAdapter(mSavedAdapter);
        // Three columns match the holder, which sizes each cell to a third of the display width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);


    }

    private void loadRecyclerViewData() {
        getFileLink();
        mSavedAdapter.updateData(savedFiles);
        mSavedAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    //function to getData downloaded statues stored in Status Saver directory
    private void getFileLink() {

        // A missing or unreadable folder makes listFiles return null, so Arrays.sort throws and
        // savedFiles stays the empty list created just below.
        try {

            savedFiles = new ArrayList<>();


            String targetPath = Environment.getExternalStorageDirectory()
                    .toString() + "/Status Saver/";
            File targetDirector = new File(targetPath);


            //Store the fetched links of status in files array
            File[] files = targetDirector.listFiles();
            Arrays.sort(files, new Comparator<File>()
            {
                public int compare(File o1, File o2) {

                    // The arguments are reversed so the newest file comes first: with o1 modified
                    // at 200 ms and o2 at 100 ms, this returns -1, so o1 sorts ahead.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }

            });

            //collect the file links, newest first
            for (File file : files) {
                savedFiles.add(Uri.fromFile(file));
            }

        } catch (Exception error) {
            Log.d("DATA", error.getLocalizedMessage());
        }

    }

    @Override
    public void onRefresh() {

        loadRecyclerViewData();
    }
}
