/*
 * RecyclerView holder whose image, text and button fields are filled in by whoever creates it.
 */
package app.doa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DoaViewHolder extends RecyclerView.ViewHolder  {

    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public Button downloadButton;

    /**
     * Only passes the view up; the five view fields stay null until a caller assigns them.
     */
    public DoaViewHolder(View itemView) {
        super(itemView);
    }


}
