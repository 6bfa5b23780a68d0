/*
 * Supplies the banner pages for ExamImageHelper, reading its items and context on every call.
 */
package com.example.examda.module.consult.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.bravoza.library.handler.ImageLoader;

/**
 * One full-bleed picture per news of the helper; a tap opens that news.
 */
class ExamImagePagerAdapter extends PagerAdapter {
	final ExamImageHelper helper;

	ExamImagePagerAdapter(ExamImageHelper helper) {
		this.helper = helper;
	}

	@Override
	public int getCount() {
		// Read live from the helper; setup only installs this adapter for a non-empty list.
		return helper.items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NewsSection item = helper.items.get(position);
		// Each page gets a new ImageView with no recycling; destroyItem drops it.
		ImageView picture = new ImageView(helper.context);
		picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Same cache folder as the search result thumbnails, with the no-rounded-corner option.
		ImageLoader.getImageLoader().loadImageCache2SD(item.getPicPath(), "",
				"/.233/233/CONSULT", picture, ImageLoader.CACHE_NO_FILLET, R.drawable.placeholder);
		picture.setOnClickListener(new ExamImageClickListener(helper, item));
		// The view added here is also returned as the page key, which is what isViewFromObject's
		// identity test relies on.
		container.addView(picture);
		return picture;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
