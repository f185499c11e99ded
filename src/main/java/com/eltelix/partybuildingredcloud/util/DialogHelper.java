/*
 * Builds and shows the app's dialogs and a centered custom toast for one Activity, and keeps at
 * most one tracked dialog in a shared field. Every show method first calls dismissProgressDialog,
 * which closes whatever dialog that field holds, and then posts its own construction to the UI
 * thread. Both steps go through runOnUiThread in call order, so the old dialog is dismissed before
 * the new one replaces it. Most custom dialogs follow one pattern: show an empty styled builder
 * dialog, size its window to a fraction of the display, inflate a layout as content, wire the
 * caller's listeners, then set cancel behavior and animation. getDialog exposes the current dialog
 * so callers' listeners can close it.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.gbhelp.adapter.ComRecyclerAdapter;
import com.eltelix.partybuildingredcloud.gbhelp.bean.FamilyBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.RuleBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.UnReanDingBean;
import com.eltelix.partybuildingredcloud.ui.JustifyTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.liang.appbaselibrary.utils.ImageLoadUtils;

import org.json.JSONObject;

public class DialogHelper {
    /**
     * The one dialog this helper currently tracks. Each show method replaces it on the UI thread,
     * and dismissProgressDialog sets it to null after dismissing. It is null before any dialog has
     * been built and after a dismissal.
     */
    private AlertDialog mAlertDialog;
    /**
     * Created lazily by the first toast call and reused after that, so each later call
     * reconfigures the same Toast instead of creating another.
     */
    private Toast mToast;
    private Activity mActivity;
    /**
     * Pixel threshold used by isBigPicture; a bitmap counts as big when either side is at least
     * this value.
     */
    public final static int OPGL_MAX_TEXTURE = 4000;

    /**
     * The activity supplies the UI thread, window manager, layout inflater and string resources
     * for every method. All of them dereference it, so it must not be null.
     */
    public DialogHelper(Activity activity) {
        mActivity = activity;
    }

    public void alert(final String title, final String msg, final String positive, final DialogInterface.OnClickListener positiveListener,
                      final String negative, final DialogInterface.OnClickListener negativeListener) {
        // Delegates with canceled-on-touch-outside set to false.
        alert(title, msg, positive, positiveListener, negative, negativeListener, false);
    }


    /**
     * Builds a standard AlertDialog and adds each part only when its text is non-null. For
     * example, a null negative gives a single-button dialog, and a null title gives no title bar.
     * isCanceledOnTouchOutside is a boxed Boolean, so passing null throws a NullPointerException
     * when it is unboxed below.
     */
    public void alert(final String title, final String msg, final String positive, final DialogInterface.OnClickListener positiveListener,
                      final String negative, final DialogInterface.OnClickListener negativeListener, final Boolean isCanceledOnTouchOutside) {
        // Closes any dialog already tracked. The runnable it posts runs before the one posted
        // next, so the field is cleared before it is reassigned.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the whole build when the activity is finishing, so no window is added to
                // an activity that is going away.
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    if (null != title) {
                        builder.setTitle(title);
                    }
                    if (null != msg) {
                        builder.setMessage(msg);
                    }
                    if (null != positive) {
                        builder.setPositiveButton(positive, positiveListener);
                    }
                    if (null != negative) {
                        builder.setNegativeButton(negative, negativeListener);
                    }
                    // show() creates and displays the dialog in one step. Storing the result lets
                    // dismissProgressDialog and getDialog reach it.
                    mAlertDialog = builder.show();
                    mAlertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                    // With cancelable false the back key does not close this dialog; the buttons
                    // do.
                    mAlertDialog.setCancelable(false);
                }
            }
        });
    }

    /**
     * Every tile in the layout gets the same listener, so the listener must tell the tiles apart
     * by view id. Tapping a tile does not close the dialog by itself; the listener can do that
     * through getDialog or dismissProgressDialog.
     */
    public void showTwoStudyOneDo(View.OnClickListener listener) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    // The dialog is shown empty first so its window exists and can be sized. The
                    // content view is set afterwards.
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    // Fractions are applied to the display size and then truncated by the int
                    // cast. For example, on a 1080x1920 display this gives height 576 and width
                    // 864.
                    p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);
                    // The layout is inflated with a null parent, so any layout_ attributes on its
                    // root are ignored. The window size set above decides the dialog's size.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_twostudyonedo, null);
                    mAlertDialog.setContentView(view);
                    PercentLinearLayout study_questions_ll = view.findViewById(R.id.study_questions_ll);
                    PercentLinearLayout goodpartymem_ll = view.findViewById(R.id.goodpartymem_ll);
                    PercentLinearLayout threemeetoneclass_ll = view.findViewById(R.id.threemeetoneclass_ll);
                    PercentLinearLayout topic_community_ll = view.findViewById(R.id.topic_community_ll);
                    PercentLinearLayout study_res_ll = view.findViewById(R.id.study_res_ll);
                    study_questions_ll.setOnClickListener(listener);
                    goodpartymem_ll.setOnClickListener(listener);
                    threemeetoneclass_ll.setOnClickListener(listener);
                    topic_community_ll.setOnClickListener(listener);
                    study_res_ll.setOnClickListener(listener);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    // Window animations are set last, on the already visible dialog.
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    /**
     * Works like the seven-argument alert but puts the caller's EditText into the dialog as its
     * custom view, and the caller reads the text back in its own button listener. The EditText
     * must not already have a parent view, because adding a view that has one throws. A null
     * isCanceledOnTouchOutside throws when it is unboxed.
     */
    public void showCreatDocumentDataEdit(final String title, final String msg, final EditText editText, final String positive, final DialogInterface.OnClickListener positiveListener,
                                          final String negative, final DialogInterface.OnClickListener negativeListener, final Boolean isCanceledOnTouchOutside) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    if (null != title) {
                        builder.setTitle(title);
                    }
                    if (null != editText) {
                        builder.setView(editText);
                    }
                    if (null != msg) {
                        builder.setMessage(msg);
                    }
                    if (null != positive) {
                        builder.setPositiveButton(positive, positiveListener);
                    }
                    if (null != negative) {
                        builder.setNegativeButton(negative, negativeListener);
                    }
                    mAlertDialog = builder.show();
                    mAlertDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
                    // Not cancelable, so the back key leaves the dialog and the entered text in
                    // place until a button is pressed.
                    mAlertDialog.setCancelable(false);
                }
            }
        });
    }

    //图片点击显示
    /**
     * @param path 图片路径
     */
    public void imgaeShow(final String path) {
        // Opens a full-screen viewer for the image at path. Tapping the image closes the viewer.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();

                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    final Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    // Multiplying by 1 gives the full display size. For example, a 1080x1920
                    // display gives a 1080x1920 window.
                    p.height = d.getHeight() * 1; // 高度设置为屏幕的高度
                    p.width = d.getWidth() * 1; // 宽度设置为屏幕的宽度
                    window.setAttributes(p);
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.image_show, null);
                    mAlertDialog.setContentView(view);
                    final PhotoView image = view.findViewById(R.id.image_dialog);
                    image.enable();
                    // The image is requested twice: once through ImageLoadUtils for normal
                    // display, and once through Glide as a raw bitmap for the oversized case
                    // handled below.
                    ImageLoadUtils.loadImage(path, image); // 加载图片
                    // Glide delivers the decoded bitmap to this hand-written Target. Only
                    // onResourceReady does any work; every other callback is empty.
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(path)
                            .into(new Target<Bitmap>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onStop() {

                                }

                                @Override
                                public void onDestroy() {

                                }

                                @Override
                                public void onLoadStarted(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The view's content is replaced only for big bitmaps, and the
                                    // view is switched to a software layer first. For example, a
                                    // 3000x4500 bitmap has 4500 >= 4000, so it is set here. A
                                    // 2000x3000 bitmap is left to the first loader.
                                    if (isBigPicture(resource)) {
                                        image.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                        image.setImageBitmap(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void getSize(@NonNull SizeReadyCallback cb) {

                                }

                                @Override
                                public void removeCallback(@NonNull SizeReadyCallback cb) {

                                }

                                @Override
                                @Nullable
                                public Request getRequest() {
                                    return null;
                                }

                                @Override
                                public void setRequest(@Nullable Request request) {

                                }
                            });
                    // dismissProgressDialog closes whatever mAlertDialog holds, which here is this
                    // viewer.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissProgressDialog();
                        }
                    });
                    // The back key can close the viewer.
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    /**
     * Returns true when either side reaches the threshold. For example, 4000x100 gives true
     * because of the >= comparison, and 3999x3999 gives false.
     */
    private boolean isBigPicture(Bitmap bitmap) {
        if (bitmap.getHeight() >= OPGL_MAX_TEXTURE || bitmap.getWidth() >= OPGL_MAX_TEXTURE) {
            return true;
        }
        return false;
    }

    //学习成果弹窗
    public void showStudyResult(final String text, final String Url, final boolean isSuccess) {
        // Shows a result dialog with the given text and a circular avatar loaded from Url.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.35); // 高度设置为屏幕的0.35
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_study_result, null);
                    mAlertDialog.setContentView(view);
                    CircleImageView result_user_image = view.findViewById(R.id.result_user_image);
                    // The avatar is loaded through the Universal Image Loader singleton, so that
                    // loader must already be initialized elsewhere.
                    ImageLoader.getInstance().displayImage(Url, result_user_image);
                    TextView content_tv = view.findViewById(R.id.dialog_study_result_tv);
                    TextView tip_tv = view.findViewById(R.id.dialog_study_result_tip);
                    content_tv.setText(text);
                    // The tip line in this layout is always hidden in this dialog.
                    tip_tv.setVisibility(View.GONE);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    /**
     * Shows text in a justified text view inside a dialog 0.8 of the screen wide and 0.35 of it
     * high.
     */
    public void showStudyAward(final String text) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.35); // 高度设置为屏幕的0.35
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_study_award, null);
                    mAlertDialog.setContentView(view);
                    JustifyTextView content_tv = view.findViewById(R.id.dialog_study_award_tv);
                    content_tv.setText(text);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    /**
     * 提示移除二次确认
     */
    public void showRemoveConfirm(final String tipText, final String cancelText, final String confirmText, final View.OnClickListener confirmLinster, final View.OnClickListener cancelLinster) {
        // Taps on the confirm and cancel texts run only the caller's listeners and do not close
        // the dialog. The listeners close it, for example through getDialog or
        // dismissProgressDialog.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_remove_confirm, null);
                    mAlertDialog.setContentView(view);
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                    TextView confirm_tv = view.findViewById(R.id.confirm_tv);
                    tips_tv.setText(tipText);
                    cancel_tv.setText(cancelText);
                    confirm_tv.setText(confirmText);
                    confirm_tv.setOnClickListener(confirmLinster);
                    cancel_tv.setOnClickListener(cancelLinster);
                    // Besides the two buttons, the back key and a touch outside also close the
                    // dialog. These paths call neither listener.
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    /**
     * Fills a status dialog from jsonObject. TYPE is mapped to a status label by SetStatue, and
     * REMARKS, STARTTIME and ENDTIME are shown after their Chinese labels. Each value is read
     * through JsonUtil with an empty-string default.
     */
    public void showStatusDetail(final JSONObject jsonObject) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_statue_detail, null);
                    mAlertDialog.setContentView(view);
                    TextView statuetype = view.findViewById(R.id.dialog_type_tv);
                    TextView remark = view.findViewById(R.id.dialog_remark_tv);
                    TextView startime = view.findViewById(R.id.dialog_starttime_tv);
                    TextView endtime = view.findViewById(R.id.dialog_endtime_tv);
                    TextView opinion = view.findViewById(R.id.dialog_opinion_tv);
                    // The TYPE string is passed straight to SetStatue, so an unrecognized code
                    // leaves this text empty.
                    statuetype.setText(SetStatue(JsonUtil.getStringValue(jsonObject, "TYPE", "")));
                    remark.setText("事由:" + JsonUtil.getStringValue(jsonObject, "REMARKS", ""));
                    startime.setText("开始时间:" + JsonUtil.getStringValue(jsonObject, "STARTTIME", ""));
                    endtime.setText("结束时间:" + JsonUtil.getStringValue(jsonObject, "ENDTIME", ""));


                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    /**
     * Maps a status code to a localized label by exact string match: "1", "2" and "3" each pick
     * one string resource. Any other value, including "" or " 1", returns "". A null typestr
     * throws a NullPointerException because equals is called on it.
     */
    public String SetStatue(String typestr) {
        String str = "";
        if (typestr.equals("1")) {
            str = mActivity.getString(R.string.status_online);
        } else if (typestr.equals("2")) {
            str = mActivity.getString(R.string.status_on_business);
        } else if (typestr.equals("3")) {
            str = mActivity.getString(R.string.status_on_leave);
        }
        return str;
    }

    /**
     * Shows a single position string in a dialog 0.8 of the screen wide and 0.4 of it high.
     */
    public void showWorkDailyPositionDetail(final String position) {
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_daily_position_detail, null);
                    mAlertDialog.setContentView(view);
                    TextView positiontext = view.findViewById(R.id.dialog_position_tv);
                    positiontext.setText(position);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    //话题分享
    public void showTopicShare(final MainWebActivity.contentCallback contentCallback) {
        // Shows a text box with a send button. Send hands the typed text to contentCallback, and
        // the dialog stays open until the caller closes it.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    // A dialog shown before it has an editable view can keep
                    // FLAG_ALT_FOCUSABLE_IM, which stops the soft keyboard from appearing.
                    // Clearing it lets the inflated text field bring up the keyboard.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_topic_share, null);
                    mAlertDialog.setContentView(view);
                    final TextView share_content = view.findViewById(R.id.topic_share_content);
                    TextView send = view.findViewById(R.id.topic_share_send);
                    send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the text at the moment send is tapped; an empty field is
                            // passed as "". contentCallback must be non-null, or the tap throws.
                            String content = share_content.getText().toString();
                            contentCallback.responseContent(content);
                        }
                    });
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    // Uses the separate share animation style rather than the default dialog
                    // animation.
                    mAlertDialog.getWindow().setWindowAnimations(R.style.sharedialogWindowAnim);
                }

            }
        });
    }

    public void showPartyConsultEvaluate(final RadioGroup.OnCheckedChangeListener checkedChangeListener,
                                         final TextWatcher textWatcher, final View.OnClickListener confirmLinster, final View.OnClickListener cancelLinster) {
        // Builds an evaluation dialog. The caller's RadioGroup listener and TextWatcher receive
        // the choice and the reason text as they change, so confirmLinster reads state the caller
        // has already collected. The buttons do not close the dialog themselves.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    // Clearing both flags makes the window focusable and lets the keyboard attach,
                    // so the reason field can be edited.
                    mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    // Keeps the keyboard hidden when the dialog opens and resizes the window when
                    // the keyboard appears, so the input stays visible.
                    mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);

                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_party_evaluate, null);
                    // Sets the content on the window directly, using the same window that was
                    // sized just above.
                    window.setContentView(view);
                    RadioGroup rgService = view.findViewById(R.id.isresolve_group);
                    rgService.setOnCheckedChangeListener(checkedChangeListener);
                    TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                    TextView evaluate_input = view.findViewById(R.id.reason);
                    evaluate_input.addTextChangedListener(textWatcher);
                    TextView confirm_tv = view.findViewById(R.id.confirm_tv);
                    confirm_tv.setOnClickListener(confirmLinster);
                    cancel_tv.setOnClickListener(cancelLinster);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                }

            }
        });
    }

    public void showPoorMember(final List<FamilyBean> been) {
        // Lists the given FamilyBean items with one item_family row each, through the shared
        // generic adapter.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    window.setAttributes(p);
                    // Cleared so any editable views in the rows can receive keyboard input.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_poor_mem, null);
                    mAlertDialog.setContentView(view);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    // The list is handed to the adapter as it is; ComRecyclerAdapter decides how
                    // each row is filled.
                    ComRecyclerAdapter<FamilyBean> memAdapter = new ComRecyclerAdapter<>(recyclerView, R.layout.item_family, been);
                    recyclerView.setAdapter(memAdapter);

                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.sharedialogWindowAnim);
                }

            }
        });
    }


    public void showDing(final UnReanDingBean bean, final View.OnClickListener confirmLinster, final View.OnClickListener cancelLinster) {
        // Shows a notice from bean with its sender name and content. Neither the back key nor a
        // touch outside closes it, so the confirm and cancel listeners are the only way out; they
        // must dismiss it themselves. bean must not be null.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_ding, null);
                    mAlertDialog.setContentView(view);
                    TextView send_name = view.findViewById(R.id.send_name);
                    TextView content = view.findViewById(R.id.content);
                    TextView confirm = view.findViewById(R.id.confirm);
                    ImageView cancel = view.findViewById(R.id.cancel);
                    // The sender line is a Chinese label followed by the bean's real name.
                    send_name.setText("发送者：" + bean.getRealName());
                    content.setText(bean.getContent());
                    confirm.setOnClickListener(confirmLinster);
                    cancel.setOnClickListener(cancelLinster);
                    mAlertDialog.setCancelable(false);
                    mAlertDialog.setCanceledOnTouchOutside(false);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.sharedialogWindowAnim);
                }

            }
        });
    }

    public void showRule(final List<RuleBean> been, final View.OnClickListener cancelLinster) {
        // Shows the RuleBean list with one item_rule row each. The cancel icon runs only
        // cancelLinster, while the back key and a touch outside close the dialog without it.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
                    mAlertDialog = builder.show();
                    WindowManager wm1 = mActivity.getWindowManager(); // 为了获取屏幕宽、高
                    Window window = mAlertDialog.getWindow();

                    Display d = wm1.getDefaultDisplay(); // 获取屏幕宽、高
                    WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
                    p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_rule, null);
                    mAlertDialog.setContentView(view);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    ImageView cancel = view.findViewById(R.id.cancel);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    ComRecyclerAdapter<RuleBean> ruleAdapter = new ComRecyclerAdapter<>(recyclerView, R.layout.item_rule, been);
                    recyclerView.setAdapter(ruleAdapter);
                    cancel.setOnClickListener(cancelLinster);
                    mAlertDialog.setCancelable(true);
                    mAlertDialog.setCanceledOnTouchOutside(true);
                    mAlertDialog.getWindow().setWindowAnimations(R.style.sharedialogWindowAnim);
                }

            }
        });
    }

    /**
     * Returns the tracked dialog, which may be a progress dialog. It is null before the posted
     * build has run on the UI thread and after a dismissal.
     */
    public AlertDialog getDialog() {
        return mAlertDialog;
    }


    /**
     * Shows msg in a centered custom toast, using the shared Toast instance. period is passed to
     * setDuration, so it takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG. The toast does not touch
     * mAlertDialog.
     */
    public void toast(final String msg, final int period) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Toast is created inside the UI-thread runnable, so the field is only touched
                // on that thread.
                if (mToast == null)
                    mToast = new Toast(mActivity);
                // A fresh notification view is inflated on every call, and its
                // android.R.id.message text view receives msg.
                final View view = LayoutInflater.from(mActivity).inflate(R.layout.view_transient_notification, null);
                final TextView tv = (TextView) view.findViewById(android.R.id.message);
                tv.setText(msg);
                mToast.setView(view);
                mToast.setDuration(period);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });

    }

    public void showProgressDialog(boolean showProgressBar, String msg) {
        // Shorthand for a cancelable progress dialog with no cancel listener and a chosen bar
        // visibility.
        showProgressDialog(msg, true, null, showProgressBar);
    }

    public void showProgressDialog(String msg) {
        // Shorthand for a cancelable progress dialog with no cancel listener and the bar shown.
        showProgressDialog(msg, true, null, true);
    }

    public void showProgressDialog(final String msg, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener, final boolean showProgressBar) {
        // Any dialog already open is closed first, whether it is a progress dialog or not.
        dismissProgressDialog();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity && !mActivity.isFinishing()) {
                    // The progress dialog takes the shared field, so the next show method or
                    // dismissProgressDialog closes it.
                    mAlertDialog = new GenericProgressDialog(mActivity);
                    mAlertDialog.setMessage(msg);
                    ((GenericProgressDialog) mAlertDialog).setProgressVisiable(showProgressBar);
                    // cancelable decides whether the back key can cancel the dialog. On cancel,
                    // cancelListener runs; it may be null.
                    mAlertDialog.setCancelable(cancelable);
                    mAlertDialog.setOnCancelListener(cancelListener);
                    mAlertDialog.show();
                    // Touch outside is turned off after show, so only the back key, and only when
                    // cancelable is true, can cancel the dialog.
                    mAlertDialog.setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    /**
     * Closes whatever dialog is tracked, not only progress dialogs, and is called at the start of
     * every show method. The work is posted to the UI thread, so the dialog may still be open when
     * this method returns to a caller on another thread.
     */
    public void dismissProgressDialog() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses and clears only when a dialog exists, is showing and the activity is
                // not finishing. In any other case the field is left unchanged.
                if (null != mAlertDialog && mAlertDialog.isShowing() && !mActivity.isFinishing()) {
                    mAlertDialog.dismiss();
                    // Clearing the field makes getDialog return null and stops a later call from
                    // dismissing the same dialog again.
                    mAlertDialog = null;
                }
            }
        });
    }


}
