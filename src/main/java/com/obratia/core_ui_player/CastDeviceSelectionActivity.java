/*
 * Shows the cast devices known to the CastManager singleton and hands the chosen device's id back
 * as an activity result. onCreate fills the list once from getDiscoveredDevices and then registers
 * a discovery listener that pushes each new list through runOnUiThread, since RecyclerView updates
 * must run on the main thread. onDestroy removes that same listener instance. A row tap finishes
 * with RESULT_OK and the id; the back button finishes with RESULT_CANCELED and no data.
 */
package com.obratia.core_ui_player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draratro.exoplayer.cast.device.Device;
import com.obratia.core.cast.CastManager;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui_player.databinding.ActivityCastDeviceSelectionActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cast devices discovered so far (and those found while it is open) and returns the id
 * of the chosen one to the player as an activity result. Back returns without a choice.
 */
public class CastDeviceSelectionActivity extends BaseActivity {

    /**
     * Extra key under which the caller reads the selected device id; it is only present when the
     * result is RESULT_OK.
     */
    public static final String RESULT_CAST_DEVICE_SELECTION = "RESULT_CAST_DEVICE_SELECTION";

    private final DeviceAdapter adapter = new DeviceAdapter();
    /**
     * Kept in a field so onDestroy can unregister exactly the instance onCreate registered.
     */
    private final CastManager.CastManagerOnDiscoveredDevice onDiscoveredDevices = devices -> runOnUiThread(() -> adapter.setDevices(devices));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCastDeviceSelectionActivityBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_cast_device_selection_activity);

        binding.castDeviceSelectionBackButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.recycleDiscoveredCastDevices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycleDiscoveredCastDevices.setAdapter(adapter);

        // Seeds the list before listening, so devices found earlier appear at once; later lists
        // arrive only through the listener.
        adapter.setDevices(CastManager.getInstance().getDiscoveredDevices());
        CastManager.getInstance().listenForDiscoveredDevice(onDiscoveredDevices);
    }

    @Override
    protected void onDestroy() {
        // Pairs with listenForDiscoveredDevice in onCreate and passes the same listener instance.
        CastManager.getInstance().stopListeningForDiscoveredDevice(onDiscoveredDevices);
        super.onDestroy();
    }

    /**
     * The device's id goes into the result Intent, and finish then returns control to the caller.
     */
    private void onDeviceSelected(Device device) {
        Intent result = new Intent();
        result.putExtra(RESULT_CAST_DEVICE_SELECTION, device.getId());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * One row per device, showing its friendly name.
     */
    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced wholesale by setDevices and never changed in place, so positions match the last
         * notifyDataSetChanged.
         */
        private List<Device> devices = new ArrayList<>();

        void setDevices(List<Device> devices) {
            // The list is copied, so later changes to the manager's list do not reach the adapter;
            // a null list becomes empty, giving zero rows.
            this.devices = devices != null ? new ArrayList<>(devices) : new ArrayList<>();
            // Uses a full refresh, because the new list may differ anywhere and no per-item diff
            // is computed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout's root must be a TextView, since onBindViewHolder casts itemView back
            // to TextView.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.cast_device_selection_item, parent, false);
            // An anonymous subclass, because ViewHolder is abstract and the single text view needs
            // no extra lookups.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Device device = devices.get(position);
            ((TextView) holder.itemView).setText(device.getFriendlyName());
            // The listener captures this row's Device, so rebinding a recycled row replaces it
            // with the new device.
            holder.itemView.setOnClickListener(v -> onDeviceSelected(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
