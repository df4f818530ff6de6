/*
 * Plain holder for one video comment's key, user, video, date, content and user name, each a
 * package-private string starting as "". It is not Parcelable, so it has no marshalling order to
 * keep.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class VideoComment {
    String CommentKey = "";
    String CommentUser = "";
    String CommentVideo = "";
    String CommentDate = "";
    String CommentContent = "";

    public String getCommentUserName() {
        return CommentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        CommentUserName = commentUserName;
    }

    /**
     * Declared after its accessors, but still an ordinary field that defaults to "" like the other
     * five.
     */
    String CommentUserName = "";

    public String getCommentContent() {
        return CommentContent;
    }

    public String getCommentDate() {
        return CommentDate;
    }

    public String getCommentKey() {
        return CommentKey;
    }

    public String getCommentUser() {
        return CommentUser;
    }

    public String getCommentVideo() {
        return CommentVideo;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public void setCommentDate(String commentDate) {
        CommentDate = commentDate;
    }

    public void setCommentKey(String commentKey) {
        CommentKey = commentKey;
    }

    public void setCommentUser(String commentUser) {
        CommentUser = commentUser;
    }

    public void setCommentVideo(String commentVideo) {
        CommentVideo = commentVideo;
    }
}
