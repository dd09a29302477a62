/*
 * Binds a ChangeCompanyAdapter.ViewHolder to its row through ButterKnife. The constructor looks up
 * the company name text and the two icons by id, and each view must exist with the stated type.
 * unbind nulls those fields so the holder drops its views.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ChangeCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeCompanyAdapter.ViewHolder target;

  public ChangeCompanyAdapter$ViewHolder_ViewBinding(ChangeCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", TextView.class);
    target.mIsCurrentCompany = Utils.findRequiredViewAsType(source, R.id.iv_is_current, "field 'mIsCurrentCompany'", ImageView.class);
    target.mNextImageView = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mNextImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and throws
    // instead of running again.
    this.target = null;

    target.mCompanyName = null;
    target.mIsCurrentCompany = null;
    target.mNextImageView = null;
  }
}
