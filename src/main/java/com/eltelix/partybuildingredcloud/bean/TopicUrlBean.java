/*
 * Holds a title and eight topic-related address strings, and carries them between Android
 * components as a Parcelable. The public constructor fills all nine fields, and the setters can
 * replace any of them later. writeToParcel flattens them in one fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is the entry point the framework
 * calls to rebuild an instance, or an empty array, from a Parcel.
 */
package com.eltelix.partybuildingredcloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TopicUrlBean implements Parcelable {

    private String title;
    private String getTopicAll;
    private String getTopicMine;
    private String sendComment;
    private String sendPraise;
    private String sendTopicCotent;
    private String topicDelete;
    private String topicCommentDelete;
    private String topicHotList;

    public TopicUrlBean(@NonNull String title,@NonNull String getTopicAll, @NonNull String getTopicMine,
                     @NonNull String sendComment, @NonNull String sendPraise, @NonNull String sendTopicCotent,
                     @NonNull String topicDelete, @NonNull String topicCommentDelete,@NonNull String topicHotList) {
        this.title=title;
        this.getTopicAll = getTopicAll;
        this.getTopicMine = getTopicMine;
        this.sendComment = sendComment;
        this.sendPraise = sendPraise;
        this.sendTopicCotent = sendTopicCotent;
        this.topicDelete = topicDelete;
        this.topicCommentDelete = topicCommentDelete;
        this.topicHotList = topicHotList;
    }

    public String getGetTopicAll() {
        return getTopicAll;
    }

    public void setGetTopicAll(String getTopicAll) {
        this.getTopicAll = getTopicAll;
    }

    public String getGetTopicMine() {
        return getTopicMine;
    }

    public void setGetTopicMine(String getTopicMine) {
        this.getTopicMine = getTopicMine;
    }

    public String getSendComment() {
        return sendComment;
    }

    public void setSendComment(String sendComment) {
        this.sendComment = sendComment;
    }

    public String getSendPraise() {
        return sendPraise;
    }

    public void setSendPraise(String sendPraise) {
        this.sendPraise = sendPraise;
    }

    public String getSendTopicCotent() {
        return sendTopicCotent;
    }

    public void setSendTopicCotent(String sendTopicCotent) {
        this.sendTopicCotent = sendTopicCotent;
    }

    public String getTopicDelete() {
        return topicDelete;
    }

    public void setTopicDelete(String topicDelete) {
        this.topicDelete = topicDelete;
    }

    public String getTopicCommentDelete() {
        return topicCommentDelete;
    }

    public void setTopicCommentDelete(String topicCommentDelete) {
        this.topicCommentDelete = topicCommentDelete;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicHotList() {
        return topicHotList;
    }

    public void setTopicHotList(String topicHotList) {
        this.topicHotList = topicHotList;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors that would call for
     * the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order. The Parcel constructor reads them back by
     * position, so any field that is added, removed or reordered must change in both places, or
     * every later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.getTopicAll);
        dest.writeString(this.getTopicMine);
        dest.writeString(this.sendComment);
        dest.writeString(this.sendPraise);
        dest.writeString(this.sendTopicCotent);
        dest.writeString(this.topicDelete);
        dest.writeString(this.topicCommentDelete);
        dest.writeString(this.topicHotList);
    }

    /**
     * Mirrors writeToParcel: the first readString yields title and the ninth yields topicHotList.
     * A null written by writeString comes back as null.
     */
    protected TopicUrlBean(Parcel in) {
        this.title = in.readString();
        this.getTopicAll = in.readString();
        this.getTopicMine = in.readString();
        this.sendComment = in.readString();
        this.sendPraise = in.readString();
        this.sendTopicCotent = in.readString();
        this.topicDelete = in.readString();
        this.topicCommentDelete = in.readString();
        this.topicHotList = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this factory by the name CREATOR to rebuild instances and
     * arrays, so it must stay public static final.
     */
    public static final Creator<TopicUrlBean> CREATOR = new Creator<TopicUrlBean>() {
        @Override
        public TopicUrlBean createFromParcel(Parcel source) {
            return new TopicUrlBean(source);
        }

        @Override
        public TopicUrlBean[] newArray(int size) {
            return new TopicUrlBean[size];
        }
    };
}
