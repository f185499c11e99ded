/*
 * Builds the comment as one spannable string. Each name gets a colour span over just its own
 * characters. The reply part is added only when the second user has a name, followed by the colon
 * and the content.
 */
package com.eltelix.partybuildingredcloud.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.bean.CommentInfo;
import com.eltelix.partybuildingredcloud.bean.UserBean;

/**
 * 一条评论：“评论人：内容”，回复别人时为“评论人回复被回复人：内容”，人名用蓝色显示
 */
public class CommentWidget extends TextView {

    private static final int NAME_COLOR = 0xFF4A6A9A;

    private CommentInfo mCommentInfo;

    public CommentWidget(Context context) {
        super(context);
        setTextSize(14);
        setTextColor(0xFF333333);
    }

    /**
     * 显示这条评论，并保存下来供 {@link #getData()} 取回
     */
    public void setCommentText(CommentInfo commentInfo) {
        mCommentInfo = commentInfo;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, commentInfo.userA);
        // If the first user has no name, the colon is still added, so the line can start with the
        // colon.
        if (commentInfo.userB != null && !TextUtils.isEmpty(commentInfo.userB.getUserName())) {
            builder.append("回复");
            appendName(builder, commentInfo.userB);
        }
        builder.append("：");
        if (commentInfo.content != null) {
            builder.append(commentInfo.content);
        }
        setText(builder);
    }

    public CommentInfo getData() {
        return mCommentInfo;
    }

    private static void appendName(SpannableStringBuilder builder, UserBean user) {
        if (user == null || TextUtils.isEmpty(user.getUserName())) {
            return;
        }
        // start is taken before appending so the span covers only the name; for example, a
        // 2-character name after 6 existing characters spans 6 to 8.
        int start = builder.length();
        builder.append(user.getUserName());
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the colon, from taking on the
        // name colour.
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
