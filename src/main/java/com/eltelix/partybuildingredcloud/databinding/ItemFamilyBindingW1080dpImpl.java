package com.eltelix.partybuildingredcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout-w1080dp/item_family: the same views and bindings as the default layout.
 */
public class ItemFamilyBindingW1080dpImpl extends ItemFamilyBindingImpl {

    public ItemFamilyBindingW1080dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
