/*
 * Lists editable rows, each with a content label and a number field, backed by a list of maps read
 * through the "content" and "number" keys. Typing into a field writes the text back into that
 * row's map. The row touched last is remembered in index, so its field regains focus when the rows
 * are rebuilt. getView inflates a fresh row on every call and ignores convertView, so each row
 * gets its own watcher tied to its own position.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CreatDocumentaryAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Position of the number field touched last, or -1 if none has been touched; getView uses it
     * to restore focus.
     */
    private Integer index = -1;
    public CreatDocumentaryAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this.context = context;
        this.data =data;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyView view = new MyView();
        convertView = layoutInflater.inflate(R.layout.item_create_document_person_data,null);
        view.content = (TextView) convertView.findViewById(R.id.create_documentary_tv_content);
        view.number = (EditText) convertView.findViewById(R.id.create_documentary_cet_number);
        view.CreatDocumentaryImage3 = (ImageView) convertView.findViewById(R.id.create_documentary_image3);
        // The tag carries the row position, which both the touch listener and the text watcher
        // read.
        view.number.setTag(position);
        view.number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    index=(Integer)view.getTag();
                }
                // Returning false lets the EditText still handle the touch itself, such as showing
                // the keyboard.
                return false;
            }
        });

        class MyTextWatcher implements TextWatcher {

            private MyView mView;

            public MyTextWatcher(MyView view) {
                mView = view;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is skipped, so clearing a field leaves the earlier value in the map.
                if (s == null || "".equals(s.toString()))
                    return;
                int postion = (Integer) mView.number.getTag();
                HashMap<String, Object> map = data.get(postion);
                map.put("number", s.toString());
            }
        }
        // Attached before the stored value is restored below, so that setText also runs
        // afterTextChanged and writes the same string back to the map.
        view.number.addTextChangedListener(new MyTextWatcher(view));
        convertView.setTag(view);
        view.content.setText((String) data.get(position).get("content"));
        Object object = data.get(position).get("number");
        if (object != null && !"".equals(object)) {
            view.number.setText(object.toString());
            // Places the cursor after the restored text.
            view.number.setSelection(object.toString().length());
        }
        view.number.clearFocus();
        if(index!=-1&&index==position){
            view.number.requestFocus();
        }

        return convertView;
    }

    public final static class MyView
    {
        public TextView content;
        public EditText number;
        public ImageView CreatDocumentaryImage3;
    }
}
