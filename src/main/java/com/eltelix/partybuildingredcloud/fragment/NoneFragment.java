/*
 * Placeholder page that puts an optional "message" argument into its title TextView and otherwise
 * keeps the layout's own text. It stays registered with EventBus from onCreate to onDestroy, but
 * its UPDATE_MESSAGE handler does nothing.
 */
package com.eltelix.partybuildingredcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

/**
 * 占位fragment
 */
public class NoneFragment extends BaseFragment{

    private EventBus eventBus;
    private TextView textView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 渲染视图
        View view = inflater.inflate(R.layout.fragment_none,container,false);
        textView = (TextView) view.findViewById(R.id.meet_title_top);
        Bundle bundle = getArguments();
        // The text is replaced only when arguments exist and their "message" is non-empty;
        // otherwise the layout's text stays.
        if (bundle != null){
            if (!StringUtils.isEmpty(bundle.getString("message"))){
                textView.setText(bundle.getString("message"));
            }
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventBus = EventBus.getDefault();
        // Balanced by unregister in onDestroy.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eventBus.unregister(this);
    }

    /**
     * Gives the registered fragment an event method; every command, UPDATE_MESSAGE included, is
     * ignored.
     */
    public void onEventMainThread(TwoLearnConstant.COMMANDS command){
        switch (command){
            case UPDATE_MESSAGE:
                break;
            default:
        }
    }
}
