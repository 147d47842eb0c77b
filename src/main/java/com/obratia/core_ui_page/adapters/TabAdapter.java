/*
 * Shows a row of tabs through GenericAdapter using the page_item_tab layout, marking the first tab
 * active when items are set. On bind, each tab view takes the tab's own view id, forwards clicks
 * and focus changes with the bound position to a TabAdapterListener, and gets a
 * NavigateOutOnKeyListener built from the current navigation details.
 */
package com.obratia.core_ui_page.adapters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.adapters.GenericAdapter;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.listeners.NavigateOutOnKeyListener;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.tabviewmodels.TabViewModel;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends GenericAdapter {
    private TabAdapterListener mTabFocusListener;
    private NavigationDetails mNavigationDetails;
    private Activity mActivity = null;

    public TabAdapter(Activity activity, TabAdapterListener listener) {
        super(R.layout.page_item_tab);
        setActivity(activity);
        mTabFocusListener = listener;
    }
    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public TabAdapterListener getTabListener() {return mTabFocusListener;}

    public NavigationDetails getNavigationDetails() {
        return mNavigationDetails;
    }

    public void setNavigationDetails(NavigationDetails navigationDetails) {
        this.mNavigationDetails = navigationDetails;
    }

    /**
     * Every tab is first marked inactive, then the first is marked active after the list is handed
     * to GenericAdapter. An empty list leaves no active tab.
     */
    public void setTabItems(List<TabViewModel> items) {
        ArrayList<BaseViewModel> tabs = new ArrayList<>();
        items.forEach(item -> {
            tabs.add(item);
            item.setActiveTab(false);
        });
        setItems(tabs);
        if (items.size() > 0) {
            items.get(0).setActiveTab(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseViewModel item = getItemAt(position);
        if (item instanceof TabViewModel) {
            TabViewModel tab = (TabViewModel) item;
            // The id comes from the tab view model, so navigation rules that refer to it point at
            // this view.
            holder.itemView.setId(tab.getViewId());
            holder.itemView.setOnClickListener(view -> {
                // The listener is read when the event fires, not at bind time, so a null listener
                // simply drops the event.
                TabAdapterListener listener = mTabFocusListener;
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            holder.itemView.setOnFocusChangeListener((view, focused) -> {
                TabAdapterListener listener = mTabFocusListener;
                if (listener != null) {
                    listener.onFocus(position, focused);
                }
            });
            // The key listener is built with the navigation details current at bind time and
            // whether this is the first tab; later changes to the details reach only views bound
            // afterwards.
            holder.itemView.setOnKeyListener(new NavigateOutOnKeyListener(mNavigationDetails, position == 0, false));
        }
    }

    public interface TabAdapterListener {
        void onClick(int position);
        void onFocus(int position, boolean focused);
    }
}
