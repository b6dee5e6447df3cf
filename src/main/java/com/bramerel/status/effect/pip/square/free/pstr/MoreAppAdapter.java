/*
 * Supplies thumbnail views for a grid of app tiles, with each thumbnail pulsing its opacity
 * without end. The item count comes from the list passed to the constructor, but each image id is
 * read from the static list on StartApps. Both must therefore hold the same entries in the same
 * order, and the static list must be filled before the grid asks for views.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

@SuppressLint("InflateParams") public class MoreAppAdapter extends BaseAdapter {

	List<Data> data = Collections.emptyList();
	private Context mContext;

	public MoreAppAdapter(Context mContext, List<Data> data) {
		this.mContext = mContext;
		this.data = data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered, so the holder lookup and
		// the animation setup run once per inflated view, not once per bind.
		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_grid, null);

			holder = new ViewHolder();
			holder.moreAppThumbnail = (ImageView) view.findViewById(R.id.more_app_thumbnail);

			// Opacity goes from 0.3 to 1.0 over 2000 ms and then back again, so one full pulse
			// takes 4 seconds.
			Animation anim = new AlphaAnimation(0.3f, 1.0f);
			anim.setDuration(2000);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setRepeatMode(Animation.REVERSE);
			holder.moreAppThumbnail.startAnimation(anim);
		} else {
			holder = (ViewHolder) view.getTag();
		}


		// The index i is used directly on StartApps.data, so a position past that list's end
		// throws even if the adapter's own list is longer.
		holder.moreAppThumbnail.setImageResource(StartApps.data.get(i).imageId);


		// The tag is set after every bind so the else branch above can read the holder back when
		// this view is recycled.
		view.setTag(holder);

		return view;
	}

	// View Holder Pattern
	static class ViewHolder {
		ImageView moreAppThumbnail;
	}
}
