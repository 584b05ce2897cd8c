/*
 * Fills HomeFragment's three view fields from the inflated layout by id, and clears them again on
 * unbind.
 */
package com.jz.good.chongwu.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.good.chongwu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
	private HomeFragment target;

	@UiThread
	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		this.target = target;

		// Each lookup fails with the quoted field name in its message if the id is missing or the
		// view has a different type.
		target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.iv_user_home = Utils.findRequiredViewAsType(source, R.id.iv_user_home, "field 'iv_user_home'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeFragment target = this.target;
		// A second unbind throws here, because target was set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mVpContent = null;
		target.magicIndicator = null;
		target.iv_user_home = null;
	}
}
