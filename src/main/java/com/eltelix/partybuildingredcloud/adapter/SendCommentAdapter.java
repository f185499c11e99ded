package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of the local pictures picked for a new post. Each cell's tag is its file path, so the
 * screen can find the cell when that file's upload finishes and hide its progress layer
 * (chat_item_pic_pro_rl). The delete mark hands the position and path back through callBack.
 */
public class SendCommentAdapter extends BaseAdapter {

    /**
     * Implemented by the hosting screen.
     */
    public interface callBack {
        /**
         * The picture at position (with this path) was removed by the user.
         */
        void removeData(int position, String key);

        /**
         * Called after the picture list changed, so the screen can re-check whether there is
         * something to send.
         */
        void isHaveContent();
    }

    private LayoutInflater layoutInflater;
    private callBack mCallBack;
    private List<String> data = new ArrayList<String>();
    /**
     * Stable ids per path: after a change the grid hands each path its own old cell back, so a
     * cell whose upload has finished keeps its progress layer hidden.
     */
    private Map<String, Long> ids = new HashMap<String, Long>();
    private long nextId = 0;
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .cacheInMemory(true)
            .build();

    /**
     * The context must implement callBack.
     */
    public SendCommentAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mCallBack = (callBack) context;
    }

    /**
     * Keeps the caller's list itself (not a copy): the caller removes from it and then calls
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        String path = data.get(position);
        Long id = ids.get(path);
        if (id == null) {
            id = nextId++;
            ids.put(path, id);
        }
        return id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String path = data.get(position);
        View view = convertView;
        // The same path's cell is reused as it is, progress layer state included. A new cell
        // starts with its progress layer showing until the upload reports success.
        if (view == null || !path.equals(view.getTag())) {
            view = layoutInflater.inflate(R.layout.topic_item_send_image, parent, false);
            view.setTag(path);
            ImageView image = (ImageView) view.findViewById(R.id.send_comment_image);
            ImageLoader.getInstance().displayImage("file://" + path, image, options);
        }
        view.findViewById(R.id.send_comment_image_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.removeData(position, path);
                mCallBack.isHaveContent();
            }
        });
        return view;
    }
}
