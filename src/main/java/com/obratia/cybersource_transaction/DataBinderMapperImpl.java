/*
 * Maps the resource ids and tags of the four payment fragment layouts to their binding classes.
 * getDataBinder turns a resource id into a local code from 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and checks that the root view's tag is exactly "layout/<name>_0".
 * Only then does it construct the matching binding. getLayoutId runs the other way, from tag to
 * resource id, and convertBrIdToString names ids. Layouts that are not listed give null or 0.
 * collectDependencies lists the base adapters mapper as the single dependency.
 */
package com.obratia.cybersource_transaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.cybersource_transaction.databinding.FragmentBillingInfoBindingImpl;
import com.obratia.cybersource_transaction.databinding.FragmentCardDetailsBindingImpl;
import com.obratia.cybersource_transaction.databinding.FragmentPurchaseFlowBindingImpl;
import com.obratia.cybersource_transaction.databinding.FragmentReviewOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_FRAGMENTBILLINGINFO = 1;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 2;

  private static final int LAYOUT_FRAGMENTPURCHASEFLOW = 3;

  private static final int LAYOUT_FRAGMENTREVIEWORDER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_info, LAYOUT_FRAGMENTBILLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_flow, LAYOUT_FRAGMENTPURCHASEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_order, LAYOUT_FRAGMENTREVIEWORDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_card_details maps to 2 and reaches the card details case. Any
    // other id gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBILLINGINFO: {
          // The tag must match exactly, and the same strings are the keys of InnerLayoutIdLookup.
          // Any other tag throws IllegalArgumentException quoting the tag received.
          if ("layout/fragment_billing_info_0".equals(tag)) {
            return new FragmentBillingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAILS: {
          if ("layout/fragment_card_details_0".equals(tag)) {
            return new FragmentCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEFLOW: {
          if ("layout/fragment_purchase_flow_0".equals(tag)) {
            return new FragmentPurchaseFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWORDER: {
          if ("layout/fragment_review_order_0".equals(tag)) {
            return new FragmentReviewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_order is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No case follows, so even a listed, tagged layout
    // returns null from this overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, which is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, and it gives "_all". SparseArray.get returns null for every other
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list is sized for its single entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tags that getDataBinder checks, and each one leads back to its
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_billing_info_0", R.layout.fragment_billing_info);
      sKeys.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      sKeys.put("layout/fragment_purchase_flow_0", R.layout.fragment_purchase_flow);
      sKeys.put("layout/fragment_review_order_0", R.layout.fragment_review_order);
    }
  }
}
