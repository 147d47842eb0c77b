/*
 * Pages a hero banner through a list of HeroPanelViewModel panels, inflating a data-bound panel
 * view per page, loading its background image and routing a click on the panel to the shared
 * PageItemListener with the panel's index. Every page is reported as changed, so a new list from
 * setItems rebuilds all visible pages rather than reusing stale ones.
 */
package com.obratia.core_ui_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.utility.Rembrandt;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

public class HeroPagerAdapter extends PagerAdapter {
    private ArrayList<HeroPanelViewModel> mHeroPanels;
    private final HeroBannerPageItemViewModel mParentViewModel;
    private final PageItemViewModel.PageItemListener mPageItemListener;

    public HeroPagerAdapter(HeroBannerPageItemViewModel viewModel,
                            PageItemViewModel.PageItemListener pageItemListener) {
        mParentViewModel = viewModel;
        mPageItemListener = pageItemListener;
    }

    public void setItems(ArrayList<HeroPanelViewModel> items) {
        mHeroPanels = items;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_hero_panel, container, false);
        // With no panels, a bare View is returned without being added to the container.
        if(Utility.isEmpty(mHeroPanels)) return new View(container.getContext());
        // An index past the end of the list, possible after the list shrinks, falls back to the
        // first panel.
        if (position >= mHeroPanels.size()) position = 0;
        binding.setVariable(BR.viewModel, mHeroPanels.get(position));
        binding.executePendingBindings();
        ImageView imageView = binding.getRoot().findViewById(R.id.home_hero_bg);
        // The image load and click wiring run only when the layout has the background view, and
        // the click only when it also has home_hero_layout.
        if (imageView != null) {
            Rembrandt.getInstance().load(mHeroPanels.get(position).getImageUrl()).noFade().into(imageView);
            View heroLayout = binding.getRoot().findViewById(R.id.home_hero_layout);
            if (heroLayout != null) {
                // The lambda needs an effectively final copy, since position may have been
                // reassigned above.
                final int finalPosition = position;
                heroLayout.setOnClickListener(it-> mPageItemListener.onPageItemClicked(mParentViewModel,finalPosition));
            }
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return mHeroPanels == null ? 0 : mHeroPanels.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // which is how setItems refreshes panels already shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
