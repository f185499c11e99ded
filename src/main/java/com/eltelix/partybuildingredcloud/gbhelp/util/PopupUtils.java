/*
 * Builds and shows a small drop-down menu in a PopupWindow. It inflates one popup_item row per
 * label and adds each row to the popup_ll container of popup_more_log. All row clicks go to one
 * shared listener, which tells the rows apart by the row index stored as each row's tag. The
 * window is sized to a share of the screen width and shown, and only then is the dismiss listener
 * attached.
 */
package com.eltelix.partybuildingredcloud.gbhelp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.util.ScreenUtil;

public class PopupUtils {
    private View contentView;
    private PopupWindow window;
    private Activity mActivity;
    private int currentItem;

    public PopupUtils(Activity mActivity) {
        this.mActivity = mActivity;

    }

    /**
     * 弹出popupwindow
     */
    public static void showPopupWindow_more(Context mActivity, View ver, String[] ver_list, int[] resid, PopupWindow.OnDismissListener onDismissListener,
                                            View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_more_log, null);

        // Rows are appended here in array order, so row i shows ver_list[i].
        LinearLayout popup_ll = (LinearLayout) contentView.findViewById(R.id.popup_ll);//总布局

        for (int i = 0; i < ver_list.length; i++) {
            View ver_item = LayoutInflater.from(mActivity).inflate(R.layout.popup_item, null);
            LinearLayout log_search_ll = (LinearLayout) ver_item.findViewById(R.id.log_search_ll);
            ImageView log_search_iv = (ImageView) ver_item.findViewById(R.id.log_search_iv);
            TextView log_search_tv = (TextView) ver_item.findViewById(R.id.log_search_tv);
            // The tag holds the row index, so the shared onClickListener can call getTag() to
            // learn which row was tapped.
            log_search_ll.setTag(i);
            log_search_ll.setOnClickListener(onClickListener);
            log_search_tv.setText(ver_list[i]);
            // When resid is given, it must have at least as many entries as ver_list; a null array
            // hides every icon instead.
            if (resid != null) {
                log_search_iv.setImageResource(resid[i]);
            } else {
                log_search_iv.setVisibility(View.GONE);
            }
            popup_ll.addView(ver_item);
        }
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        @SuppressWarnings("deprecation")
        int width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.35);//手机屏幕宽*0.35
        // The last argument makes the window focusable, so it takes key and touch focus while
        // open.
        PopupWindow window = new PopupWindow(contentView, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.popwin_anim_style);
        window.setTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KLog.i("mengdd", "onTouch : ");
                return false;
            }
        });
        // A transparent drawable gives the window a background without painting anything visible.
        window.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.transparent)));
        window.showAsDropDown(ver);
        // The offsets are given in dp and converted to px, placing the window 8 dp from the right
        // and 70 dp from the top of the window that holds ver.
        window.showAtLocation(ver, Gravity.TOP | Gravity.RIGHT, ScreenUtil.dip2px(mActivity, 8.0F), ScreenUtil.dip2px(mActivity, 70.0F));

        window.setOnDismissListener(onDismissListener);
    }

}
