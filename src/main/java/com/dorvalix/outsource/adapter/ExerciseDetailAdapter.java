/*
 * Renders activity comments. Each row shows the commenter's name, text and time, an avatar, and a
 * nested four-column grid of the comment's images. fillData runs for every row: setUserIcon loads
 * the avatar with Glide or falls back to a default. getCommentIcon turns the comment's
 * pipe-separated image field into LocalMedia items, and that one list feeds both the row's
 * PictureAdapter and the full-screen preview opened by tapping an image.
 */
package com.dorvalix.outsource.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Comment;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.widget.GlideEngine;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 活动评论
 */
public class ExerciseDetailAdapter extends BGARecyclerViewAdapter<Comment> {

    private Activity context;
    private final static String THIS_FILE = "ExerciseDetailAdapter";

    public ExerciseDetailAdapter(RecyclerView recyclerView, Activity context) {
        super(recyclerView, R.layout.exercise_detail_comment_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Comment comment) {

        //用户昵称
        helper.setText(R.id.tv_comment_name, comment.getEmployee_name());

        //内容
        helper.setText(R.id.tv_comment_content, comment.getComment());

        //评论时间
        helper.setText(R.id.comment_time, comment.getCreate_time());

        //头像
        setUserIcon(helper, position, comment);

        // Built fresh for each bind and captured by the click callback below, so the preview
        // always shows the same images as this row's grid.
        final ArrayList<LocalMedia> list = getCommentIcon(comment);
        XRecyclerView gridView = helper.getView(R.id.item_moment_photos);
        // Vertical scrolling is disabled so the inner grid does not scroll separately from the
        // outer list. A new layout manager and adapter are created on every bind.
        gridView.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        final PictureAdapter adapter = new PictureAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<LocalMedia, PictureAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, LocalMedia model, int tag, PictureAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // This position is the tapped image's index inside list, not the comment's row, so
                // the preview opens on that image.
                PictureSelector.create(ExerciseDetailAdapter.this.context)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, list);
            }
        });
        gridView.setAdapter(adapter);
        // An empty list from getCommentIcon leaves the grid with no cells.
        adapter.setData(list);
    }

    /**
     * 设置用户头像
     */
    private void setUserIcon(final BGAViewHolderHelper helper, int position, Comment comment) {
        if (comment.getEmployee_pic() != null) {
            Log.e(THIS_FILE, "------" + comment.getEmployee_pic() + "............." + position);
            // Each callback writes its drawable back through helper, so the loaded avatar, the
            // cleared placeholder and the error image all end up in comment_user_img. override
            // asks Glide to size the image to 512 by 384 pixels.
            Glide.with(mContext).load(comment.getEmployee_pic()).
                    placeholder(R.drawable.user_img).
                    error(R.drawable.user_img).
                    override(512, 384).
                    into(new CustomViewTarget<ImageView, Drawable>(helper.getView(R.id.comment_user_img)) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            helper.setImageDrawable(R.id.comment_user_img, resource);
                        }

                        @Override
                        protected void onResourceCleared(Drawable placeholder) {
                            helper.setImageDrawable(R.id.comment_user_img, placeholder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            helper.setImageDrawable(R.id.comment_user_img, errorDrawable);
                        }
                    });
        } else {
            // Clearing cancels any load still pending for this recycled view, which could
            // otherwise replace the default avatar set on the next line.
            Glide.with(mContext).clear(helper.<ImageView>getView(R.id.comment_user_img));
            helper.setImageDrawable(R.id.comment_user_img, mContext.getResources().getDrawable(R.drawable.user_img));
        }
    }

    /**
     * 获取评论中的图片
     */
    private ArrayList<LocalMedia> getCommentIcon(Comment comment) {
        ArrayList<LocalMedia> practiceCommentications = new ArrayList<>();
        practiceCommentications.clear();
        String imgUrl = comment.getComment_img();
        if (!TextUtils.isEmpty(imgUrl)) {
            // split takes a regular expression, so the pipe is escaped. For example, "a.png|b.png"
            // yields two entries, and a null or empty field yields an empty list.
            String urls[] = imgUrl.split("\\|");
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                // Each part gets the same path handling as the activity background: backslashes
                // become slashes, and API_IP is prefixed to form the URL given to LocalMedia.
                String str = urls[i].replace("\\", "/");
                String str2 = Api.API_IP + str;
                localMedia.setPath(str2);
                practiceCommentications.add(localMedia);
            }
        }
        return practiceCommentications;
    }

}
