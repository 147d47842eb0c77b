/*
 * Abstract binding for the page_blank_item layout that holds a PageItemViewModel variable for a
 * subclass to apply. It offers inflate overloads with or without a parent, plus bind for an
 * already inflated view. The overloads without a binding component use DataBindingUtil's default
 * component and delegate to the deprecated ones, which do the inflating or binding.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;

public abstract class PageBlankItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PageItemViewModel mViewModel;
    /**
     * Takes the number of observable slots the subclass needs and passes it unchanged to
     * ViewDataBinding.
     */
    protected PageBlankItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Subclasses store the model and schedule a rebind; getViewModel returns only what was last
     * stored.
     */
    public abstract void setViewModel(PageItemViewModel ViewModel);
    public PageItemViewModel getViewModel() {
        return mViewModel;
    }
    public static PageBlankItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PageBlankItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and false for attach, the inflated view is left detached and the
        // caller attaches it.
        return (PageBlankItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_blank_item, null, false, bindingComponent);
    }
    public static PageBlankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PageBlankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PageBlankItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_blank_item, root, attachToRoot, bindingComponent);
    }
    public static PageBlankItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PageBlankItemBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated from page_blank_item and casts the result to this
        // type.
        return (PageBlankItemBinding)bind(bindingComponent, view, R.layout.page_blank_item);
    }
}
