/*
 * Checks how CarouselAdapter turns a carousel row into tiles when a carousel item limit is set,
 * using Robolectric for real views. The test puts a test host bridge and a limit in static module
 * state and builds a row view model from a three-item carousel. It hands the row to the adapter,
 * then creates and binds a view holder for each position, as a RecyclerView would. It checks each
 * packshot's binding, view id and product id, and the text of the see-more tile. tearDown clears
 * that static state afterwards.
 */
package com.obratia.core_ui_page.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeeMoreItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CarouselAdapterTest {

    @After
    public void tearDown() {
        // ModuleManager keeps the host bridge statically, so it is cleared to keep it from leaking
        // into later tests.
        ModuleManager.setHostBridge(null);
        // The limit lives in the shared static config; it is put back to 15 so later tests don't
        // run with the limit of 2 set below.
        ModuleManagerPageUI.getConfig().setCarouselItemLimit(15);
    }

    @Test
    public void bindsOnePackshotPerItemUpToTheLimitThenASeeMoreTile() {
        Context context = RuntimeEnvironment.getApplication();
        // Picasso is started on the application context before any packshot view is created and
        // bound below.
        TestHostBridge.startPicasso(context);
        TestHostBridge hostBridge = new TestHostBridge();
        // The see-more tile reads this string key, so its text is "See all" when checked at the
        // end.
        hostBridge.getStringManager().setString("carousel_see_more", "See all");
        ModuleManager.setHostBridge(hostBridge);
        // With a limit of 2 and three items, only the first two items get packshots and the third
        // slot becomes the see-more tile.
        ModuleManagerPageUI.getConfig().setCarouselItemLimit(2);

        CarouselPageItem carousel = new CarouselPageItem();
        ArrayList<BaseItem> items = new ArrayList<>();
        // Three items with ids 101, 102 and 103; the packshot at position p must carry id 101 + p.
        for (int id = 101; id <= 103; id++) {
            items.add(new BaseItem(id));
        }
        carousel.setBaseItems(items);
        CarouselPageItemViewModel row = new CarouselPageItemViewModel(carousel, new Page(), 0);

        // The listener does nothing, because only creation and binding are checked here, not
        // clicks or focus.
        CarouselAdapter adapter = new CarouselAdapter(new PageItemViewModel.PageItemListener() {
            @Override
            public void onPageItemClicked(PageItemViewModel viewModel, int position) {
            }

            @Override
            public void onPageItemFocused(PageItemViewModel viewModel, int position, boolean focused) {
            }
        }, 0);
        // Hands the row to the adapter, which builds its carousel item view models from the row's
        // items.
        adapter.setPageItem(context, row, "Movies");

        // 3 = two packshots (limit 2) + one see-more tile; item 103 gets no packshot of its own.
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.getItemAt(2) instanceof CarouselSeeMoreItemViewModel);

        FrameLayout parent = new FrameLayout(context);
        for (int position = 0; position < 2; position++) {
            CarouselItemViewModel item = adapter.getItemAt(position);
            // The view type is taken from the position, so each holder is inflated with the layout
            // that matches that position's item.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);

            // DataBindingUtil.getBinding gives back the binding attached to a view inflated
            // through data binding, so the cast below checks that the packshot layout was used.
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            assertTrue(item instanceof CarouselPackshotItemViewModel);
            assertEquals(101 + position, ((CarouselPackshotItemViewModel) item).getParentProductId());
            // Binding gives the holder's root view the item's own view id.
            assertEquals(item.getViewId(), holder.itemView.getId());
            // The bound view model must be the very same instance the adapter holds, not a copy.
            assertSame(item, ((NewCarouselItemPackshotBinding) binding).getViewModel());
        }

        RecyclerView.ViewHolder seeMore = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(seeMore, 2);
        // The see-more holder's root is a ViewGroup whose first child is the TextView that shows
        // the string set above.
        assertEquals("See all", ((TextView) ((ViewGroup) seeMore.itemView).getChildAt(0)).getText().toString());
    }
}
