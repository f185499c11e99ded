/*
 * Receives each finished pick as a DateBean carrying its code and formatted date.
 */
package com.eltelix.partybuildingredcloud.ui.DateOrTimePicker;

import com.eltelix.partybuildingredcloud.ui.DateOrTimePicker.bean.DateBean;

/**
 * 日期选好后的回调
 */
public interface DateOrTimePickerCallback {

    void onDateSet(DateBean dateBean);
}
