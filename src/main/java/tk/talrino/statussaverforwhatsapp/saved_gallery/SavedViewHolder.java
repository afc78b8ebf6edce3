/*
 * Holds one grid cell's ImageView and fills it. setImage sizes the cell from the display, then
 * loads the URI through Glide, center-cropped with a cross-fade.
 */
package tk.talrino.statussaverforwhatsapp.saved_gallery;

import android.content.Context;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tk.talrino.statussaverforwhatsapp.R;

class SavedViewHolder extends RecyclerView.ViewHolder {

    ImageView image;



    SavedViewHolder(@NonNull View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.image_single);


    }


    void setImage(Uri url, Display display, Context context) {

        // Each cell is a fifth of the display height and a third of its width, e.g. 384 by 360
        // pixels on a 1920 by 1080 display.
        final int height = display.getHeight() / 5;


        image.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth() / 3, height));

        //load images using cross_fade method
        Glide.with(context)
                .load(url)
                .centerCrop()
                .crossFade()
                .into(image);

    }
}
