package com.obratia.bravialounge.cast;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;

/**
 * Cast Discovery ViewHolder class that lists the available Receivers
 */
public class CastDiscoveryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Text-View for the friendly name of the device
     */
    final TextView deviceTextView;

    /**
     * Default constructor for this class.
     * @param itemView The View that represents this viewHolder.
     */
    public CastDiscoveryViewHolder(View itemView) {
        super(itemView);
        // The inflated layout must contain txt_device_friendly_name; otherwise this field is null
        // and binding fails.
        deviceTextView = itemView.findViewById(R.id.txt_device_friendly_name);
    }
}
