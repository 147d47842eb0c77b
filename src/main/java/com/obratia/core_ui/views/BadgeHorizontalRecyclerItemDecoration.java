package com.obratia.core_ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.viewmodels.BadgeViewModel;

import java.util.ArrayList;

/**
 * Adds the base spacing only for badges that are visible, so hidden badges take no horizontal gap
 * in the row.
 */
public class BadgeHorizontalRecyclerItemDecoration extends HorizontalRecyclerItemDecoration {
    ArrayList<BadgeViewModel> mViewModels=new ArrayList<>();
    public BadgeHorizontalRecyclerItemDecoration(int firstItemLeftOffset, int leftOffset, int rightOffset) {
        super(firstItemLeftOffset, leftOffset, rightOffset);
    }

    public ArrayList<BadgeViewModel> getViewModels() {
        return mViewModels;
    }

    public void setViewModels(ArrayList<BadgeViewModel> viewModels) {
        mViewModels = viewModels;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // A null list, or a position outside it (including NO_POSITION, -1), falls through
        // to the default spacing. Invisible items return early and keep
        // outRect as passed in, normally zero.
        if(mViewModels!=null && pos >= 0 && pos < mViewModels.size()) {
            BadgeViewModel badgeViewModel = mViewModels.get(pos);
            if (!badgeViewModel.isVisible()) return;
        }
        super.getItemOffsets(outRect,view,parent,state);
    }
}
