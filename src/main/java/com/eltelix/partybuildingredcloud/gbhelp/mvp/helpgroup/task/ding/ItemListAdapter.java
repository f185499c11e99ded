/*
 * Shows a grid of images whose items are paths joined to a fixed base, and opens the same full
 * address in a dialog when an image is tapped.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.ding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.DialogHelper;

import java.util.List;

import net.liang.appbaselibrary.base.BindingViewHolder;
import net.liang.appbaselibrary.utils.ImageLoadUtils;

public class ItemListAdapter extends BaseQuickAdapter<String, BindingViewHolder> {
    private DialogHelper dialogHelper;
    public ItemListAdapter(@Nullable List<String> data, Activity activity) {
        super(R.layout.item_task_situa_img, data);
        // One dialog helper is shared by every row of this adapter.
        dialogHelper = new DialogHelper(activity);
    }

    @Override
    protected void convert(BindingViewHolder helper, String item) {
        ImageLoadUtils.loadImage(TwoLearnConstant.HELP_IMG_BASE + item, (ImageView) helper.getView(R.id.img));
        // The listener is set on every bind, replacing the one left by a recycled view, so a tap
        // always shows the image bound last.
        helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.imgaeShow(TwoLearnConstant.HELP_IMG_BASE + item);
            }
        });
    }
}
