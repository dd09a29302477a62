/*
 * Shows RuankoCourse rows. Each row has a Glide-loaded cover, center-cropped, with the same
 * placeholder while loading and on error. It also shows the course name, its description, and the
 * course labels as tags in a TagCloudView. A tap on the row reports the position and course to the
 * item-click listener with tag 1001. Views are found with findViewById after the row is scaled by
 * AutoUtils.
 */
package com.dorvalix.outsource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.RuankoCourse;
import com.dorvalix.outsource.widget.TagCloudView;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends SimpleRecAdapter<RuankoCourse, CourseAdapter.ViewHolder> {

    private Context context;
    private DisplayImageOptions defaultDisplayImageOptions;

    public CourseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int i = position;
        RuankoCourse content = data.get(position);
        // A null course skips all binding, but the click listener below is still attached and
        // passes null as the item.
        if(content != null) {
            Glide.with(context).load(content.getCourseCover())
                    .placeholder(R.drawable.zhanwei)
                    .error(R.drawable.zhanwei)
                    .centerCrop()
                    .into(holder.imgPhoto);

            holder.tvCourseName.setText(content.getCourseName());
            holder.tvReason.setText(content.getCourseDesc());


            // Labels come as one comma-separated string. For example, "java,android" becomes two
            // tags, and split drops trailing empties, so "a,b," also gives two.
            String[] course =content.getCourseLable().split(",");
            List<String> course1 = new ArrayList<>();
            for(int j =0;j<course.length;j++){
                course1.add(course[j]);
            }
            //后台传来数据不为空时，显示数据
            if (content != null && course1.size() > 0) {
                holder.tagCourse.setTags(course1);
            } else {
                //没数据，将标签隐藏
                holder.tagCourse.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(view -> {
            // getRecItemClick() is called directly, so a listener has to be set before any row is
            // tapped.
            getRecItemClick().onItemClick(i, content, 1001, holder);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_course;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        TextView tvCourseName;
        TextView tvReason;
        LinearLayout itemCourse;
        TagCloudView tagCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            tvReason = (TextView) itemView.findViewById(R.id.tvReason);
            itemCourse = (LinearLayout) itemView.findViewById(R.id.itemCourse);
            tagCourse = (TagCloudView) itemView.findViewById(R.id.tagCourse);
        }
    }
}
