/*
 * Shows an offline meeting's images as a list built from a comma-separated string of file ids
 * passed as the "OFFLINEIMAGE" argument. Tapping an item whose data is a non-empty String opens an
 * image dialog loaded from the download base URL plus that id.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.adapter.MeetOfflineContentAdapter;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.DialogHelper;
import com.eltelix.partybuildingredcloud.util.StringUtils;

public class MeetOfflineContentFragment extends BaseFragment implements View.OnClickListener {

    private UltimateRecyclerView recyclerView;
    private MeetOfflineContentAdapter meetOfflineContentAdapter;
    private String [] date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_meet_offline_content,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        String offlineImg = getArguments().getString("OFFLINEIMAGE");
        // Example: "a1,b2" gives two entries, and "a1,b2," also gives two because split drops
        // trailing empties. An empty argument gives a single empty entry, and a missing argument
        // makes split throw.
        date = offlineImg.split(",");
        recyclerView = (UltimateRecyclerView) view.findViewById(R.id.meet_offline_content);
        meetOfflineContentAdapter = new MeetOfflineContentAdapter(getActivity(),date);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(meetOfflineContentAdapter);
        recyclerView.setEmptyView(R.layout.empty, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        meetOfflineContentAdapter.setOnItemClickListener(new MeetOfflineContentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                if (data instanceof String){
                    String fielid = (String) data;
                    // Empty ids, such as the one an empty argument produces, open no dialog.
                    if (StringUtils.isEmpty(fielid)){
                        return;
                    }
                    // A new DialogHelper is created for each tap, bound to the current activity.
                    new DialogHelper(getActivity()).imgaeShow(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL+fielid);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }

    }




}
