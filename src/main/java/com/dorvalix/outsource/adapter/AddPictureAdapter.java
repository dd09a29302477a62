/*
 * RecyclerView adapter that shows a row of approvers as circular avatars. In editable mode (isAuto
 * false) each approver cell has a delete button, and while fewer than four approvers are present a
 * trailing add cell is appended. Clicks go to OnClickListener: onClick for the add cell and
 * onDelete for a delete button. In auto mode the list is shown read-only with names and no
 * buttons. The adapter keeps its own copy of the approvers, replaced wholesale by setData.
 */
package com.dorvalix.outsource.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPictureAdapter extends RecyclerView.Adapter<AddPictureAdapter.ViewHolder> {

	private LayoutInflater inflater;
	private Activity mActivity;
	private OnClickListener onClickListener;
	private List<CheckApproverResult.CheckApprover> list;
	private ILoader.Options options;
	private boolean mIsAuto;

	/**
	 * The caller's list is copied, so later changes to it are not seen here; a null list starts
	 * the adapter empty.
	 */
	public AddPictureAdapter(Activity activity,List<CheckApproverResult.CheckApprover> list,boolean isAuto) {
		this.inflater = LayoutInflater.from(activity);
		this.mActivity = activity;
		this.mIsAuto = isAuto;
		this.list = new ArrayList<>();
		if(list!=null) {
			this.list.addAll(list);
		}
		// user_img serves as both placeholder and error image for every avatar.
		this.options = new ILoader.Options(R.drawable.user_img, R.drawable.user_img);
	}

	/**
	 * Replaces all items and rebinds every row, which also refreshes the positions captured by
	 * click listeners.
	 */
	public void setData(List<CheckApproverResult.CheckApprover> list){
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_choose_picture, null);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		if(!mIsAuto){
			// The cell after the last approver is the add cell; getItemCount creates it only in
			// editable mode while fewer than four approvers exist.
			if (position == list.size()) {
				if(list.size()>=4){
					holder.mPictureChooseImageView.setEnabled(false);
					holder.mDeleteImageView.setVisibility(View.VISIBLE);
					if (onClickListener != null) {
						holder.mDeleteImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								onClickListener.onDelete(position);
							}
						});
					}
					ILFactory.getLoader().loadCircle(list.get(position).getEmployee_pic(), holder.mPictureChooseImageView, options);
				}else{
					// Add cell: no delete button, the name slot kept INVISIBLE so it still holds
					// its space, and the add icon as the image.
					holder.mDeleteImageView.setVisibility(View.GONE);
					holder.mPictureChooseImageView.setEnabled(true);
					holder.approver_name.setVisibility(View.INVISIBLE);
					ILFactory.getLoader().loadResource(holder.mPictureChooseImageView, R.drawable.icon_photo_add, new ILoader.Options(R.drawable.icon_photo_add, R.drawable.icon_photo_add));
					// A click on the add image reports its position, which equals the current
					// approver count.
					if (onClickListener != null) {
						holder.mPictureChooseImageView.setEnabled(true);
						holder.mPictureChooseImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								onClickListener.onClick(position);
							}
						});
					}
				}
			} else {
				// Approver cell: the avatar is not clickable, the name is shown, and the delete
				// button reports this position to onDelete.
				holder.mDeleteImageView.setVisibility(View.VISIBLE);
				holder.mPictureChooseImageView.setEnabled(false);
				holder.approver_name.setVisibility(View.VISIBLE);
				holder.approver_name.setText(list.get(position).getEmployee_name());
				ILFactory.getLoader().loadCircle(list.get(position).getEmployee_pic(), holder.mPictureChooseImageView, options);
				if (onClickListener != null) {
					holder.mDeleteImageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							onClickListener.onDelete(position);
						}
					});
				}
			}
		}else{
			// Read-only mode: no delete button and a disabled avatar.
			holder.mDeleteImageView.setVisibility(View.GONE);
			holder.mPictureChooseImageView.setEnabled(false);
			holder.approver_name.setText(list.get(position).getEmployee_name());
			ILFactory.getLoader().loadCircle(list.get(position).getEmployee_pic(), holder.mPictureChooseImageView, options);
		}
	}

	@Override
	public int getItemCount() {
		// In editable mode 0 approvers give 1 cell (add only), 3 give 4 cells with the add cell at
		// position 3, and 4 or more give one cell per approver with no add cell.
		if(!mIsAuto){
			if (list == null || list.size() == 0)
				return 1;
			if (list.size() < 4)
				return list.size() + 1;
			return list.size();
		}else{
			return list == null ? 0 : list.size();
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setOnClickListener(OnClickListener onclickListener) {
		this.onClickListener = onclickListener;
	}

	/**
	 * onClick fires for the add cell and onDelete for an approver's delete button; both receive
	 * the position the row was bound at.
	 */
	public interface OnClickListener {
		void onClick(int position);

		void onDelete(int position);
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private ImageView mPictureChooseImageView;
		private ImageView mDeleteImageView;
		private TextView approver_name;

		public ViewHolder(final View view) {
			super(view);

			// AutoUtils.auto scales the inflated item's sizes for the screen before its child
			// views are looked up.
			AutoUtils.auto(view);
			mPictureChooseImageView = (ImageView) view.findViewById(R.id.siv_picture);
			mDeleteImageView = (ImageView) view.findViewById(R.id.iv_delete);
			approver_name = (TextView) view.findViewById(R.id.tv_approver_name);
		}
	}
}
