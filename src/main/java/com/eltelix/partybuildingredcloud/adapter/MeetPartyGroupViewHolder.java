/*
 * Holds the title, type, location, time and image views of one meeting-group row. The views are
 * looked up only when `isItem` is true; otherwise all five fields stay null.
 * `MeetPartyGroupAdapter` builds these holders, passing true for the rows it inflates itself and
 * false in `getViewHolder`.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.eltelix.partybuildingredcloud.R;

public class MeetPartyGroupViewHolder extends UltimateRecyclerviewViewHolder {
    public ImageView item_meetpartygroup_image;
    public TextView item_meetpartygroup_title;
    public TextView item_meetpartygroup_type;
    public TextView item_meetpartygroup_loacation;
    public TextView item_meetpartygroup_time;


    public MeetPartyGroupViewHolder(View itemView, boolean isItem) {
        super(itemView);
        if (isItem) {
            item_meetpartygroup_image = (ImageView) itemView.findViewById(R.id.item_meetpartygroup_image);
            item_meetpartygroup_title = (TextView) itemView.findViewById(R.id.item_meetpartygroup_title);
            item_meetpartygroup_type = (TextView) itemView.findViewById(R.id.item_meetpartygroup_type);
            item_meetpartygroup_loacation = (TextView) itemView.findViewById(R.id.item_meetpartygroup_loacation);
            item_meetpartygroup_time = (TextView) itemView.findViewById(R.id.item_meetpartygroup_time);
        }
    }
}
