package com.obratia.bravialounge.cast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draratro.exoplayer.cast.device.Device;
import com.obratia.bravialounge.R;

import java.util.List;

/**
 * Class that acts as the Adapter between Cast Discovery ViewHolder and the data
 */
public class CastDeviceDiscoveryAdapter extends RecyclerView.Adapter<CastDiscoveryViewHolder> {
    List<Device> devices;
    final OnDeviceSelection onDeviceSelection;

    interface OnDeviceSelection {
        void onDeviceSelected(Device device);
    }

    /**
     * The list is kept by reference, not copied, so changes the caller makes show up at the next
     * bind.
     */
    CastDeviceDiscoveryAdapter(List<Device> deviceList, OnDeviceSelection onDeviceSelection) {
        devices = deviceList;
        this.onDeviceSelection = onDeviceSelection;
    }

    @NonNull
    @Override
    public CastDiscoveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cast_discovered_device, parent, false);
        return new CastDiscoveryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CastDiscoveryViewHolder holder, int position) {
        final Device device = devices.get(position);
        holder.deviceTextView.setText(device.getFriendlyName());
        // A new listener is set on each bind, so a recycled view always reports the device it
        // currently shows.
        holder.itemView.setOnClickListener((view) -> onDeviceSelection.onDeviceSelected(device));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Method to update the list of devices to the adapter for display purposes.
     * @param devices The list of devices to be updated to the adapter.
     */
    public void updateDevices(List<Device> devices){
        this.devices = devices;
        notifyDataSetChanged();
    }
}
