/*
 * Shrinks the spinners inside a picker layout: it walks the layout's view tree to collect its
 * NumberPicker children and gives each a fixed width with side margins.
 */
package com.eltelix.partybuildingredcloud.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器
 */

public class DateTimePickerUtil {


    public static void resizePicker(FrameLayout tp){

        List<NumberPicker> npList = findNumberPicker(tp);
        for(NumberPicker np:npList){
            resizeNumberPicker(np);
        }

    }

    private static void resizeNumberPicker(NumberPicker np){
        // The width is a fixed 130 and the left and right margins are 10, in pixels; the
        // LinearLayout params match the search below, which only descends into LinearLayouts.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10,0,10,0);
        np.setLayoutParams(params);
    }

    /**
     * 得到viewGroup里面的numberpicker组件
     */
    private static List<NumberPicker> findNumberPicker(ViewGroup viewGroup){
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        View child = null;
        if(null != viewGroup){
            // The search is depth-first: direct NumberPicker children are taken in layout order,
            // only LinearLayout children are searched recursively, other ViewGroups are skipped,
            // and a null group gives an empty list.
            for(int i = 0;i <viewGroup.getChildCount();i++){
                child = viewGroup.getChildAt(i);
                if(child instanceof NumberPicker){
                    npList.add((NumberPicker)child);
                }
                else if(child instanceof LinearLayout){
                    List<NumberPicker> result = findNumberPicker((ViewGroup)child);
                    if(result.size()>0){
                        npList.addAll(result);
                    }
                }
            }
        }
        return npList;
    }

}
