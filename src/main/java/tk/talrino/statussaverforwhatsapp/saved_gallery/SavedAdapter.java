package tk.talrino.statussaverforwhatsapp.saved_gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import tk.talrino.statussaverforwhatsapp.ImageViewingActivity;
import tk.talrino.statussaverforwhatsapp.R;
import tk.talrino.statussaverforwhatsapp.VideoViewerActivity;

public class SavedAdapter extends RecyclerView.Adapter<SavedViewHolder> {


    private List<Uri> mUriList = new ArrayList<>();
    private Display mDisplay;
    private Context context;
    private ArrayList<Uri> statusFiles;

    /**
     * Constructor of this class that will getData all the links stored in our device for status
     *
     * @param display contains screen's dimensions like size of screen and all
     * @param activity contains context of this application
     * @param linkLists contains all the stored status links in device
     */
    SavedAdapter(Display display, Context activity, List<Uri> linkLists) {

        mDisplay = display;
        context = activity;
        // Fills statusFiles from the status folder, but the list the adapter shows is linkLists,
        // assigned next.
        getFileLink();
        mUriList = linkLists;
    }


    @NonNull
    @Override
    public SavedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_video_view, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SavedViewHolder holder, final int position) {

        //set layout image to holder layout
        holder.setImage(mUriList.get(position), mDisplay, context);
        // position is captured when the row is bound; clicks use that index into whatever list
        // mUriList holds at click time.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent imageIntent;

                //This is for viewing image Click Action
                if (mUriList.get(position).toString().contains(".jpg")) {
                    imageIntent = new Intent(context, ImageViewingActivity.class);
                    // The key keeps its single quotes inside the string, so the receiving activity
                    // must read it with the quotes.
                    imageIntent.putExtra("'isImageAdapter'", false);

                    //this is for viewing video Click Action
                }else {
                    imageIntent = new Intent(context, VideoViewerActivity.class);
                    imageIntent.putExtra("'isVideoAdapter'", false);
                }
                // Only the index is passed, not the URI, so the viewer must build the same ordered
                // list for the index to match.
                imageIntent.putExtra("data", position);
                context.startActivity(imageIntent);
            }
        });


    }




    //function to fetch all the links of WhatsApp statuses from external storage
    private void getFileLink() {

        // If the folder is missing or unreadable, listFiles returns null and Arrays.sort throws;
        // the catch leaves statusFiles empty.
        try {

            statusFiles = new ArrayList<>();

            String targetPath = Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/.Statuses/";
            File targetDirector = new File(targetPath);


            File[] files = targetDirector.listFiles();
            Arrays.sort(files, new Comparator<File>()
            {
                public int compare(File o1, File o2) {

                    // Arguments are swapped so newer files come first, e.g. times 200 and 100 give
                    // order 200, 100.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }

            });

            for (File file : files) {
                statusFiles.add(Uri.fromFile(file));
            }

        } catch (Exception error) {
            // getLocalizedMessage can be null, and Log.d with a null message may itself throw.
            Log.d("DATA", error.getLocalizedMessage());
        }

    }


    @Override
    public int getItemCount() {
        return mUriList.size();
    }


    /**
     * Replaces the list reference rather than copying, so later changes to the caller's list show
     * up here.
     */
    void updateData(List<Uri> linkLists) {
        mUriList = linkLists;
        notifyDataSetChanged();
    }


}
