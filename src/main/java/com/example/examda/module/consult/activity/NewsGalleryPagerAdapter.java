/*
 * Pages a ViewPager through the fragment's listItems, one image per page. instantiateItem builds a
 * fresh ImageView, loads the item's picture with a placeholder and attaches a GalleryClickListener
 * for that item. It then adds the view to the container and returns the view itself as the page
 * key.
 */
package com.example.examda.module.consult.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.bravoza.library.handler.ImageLoader;

class NewsGalleryPagerAdapter extends PagerAdapter {
	final ConsultHomeFragment owner;

	NewsGalleryPagerAdapter(ConsultHomeFragment consultHomeFragment) {owner = consultHomeFragment;}

	public void destroyItem(ViewGroup container, int position,
			Object realSubject) {
	}

	/**
	 * The page count follows listItems, so this adapter must be told through notifyDataSetChanged
	 * whenever that list changes.
	 */
	public int getCount() {
		return owner.listItems.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		NewsSection newsItem = owner.listItems.get(position);
		ImageView thumbnail = new ImageView(owner.getActivity());
		thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getImageLoader().loadImageCache2SD(newsItem.getPicPath(), "",
					"/.233/233/CONSULT", thumbnail, 8421505,
					R.drawable.placeholder);
		thumbnail.setOnClickListener(new GalleryClickListener(this, newsItem));
		container.addView(thumbnail);
		return thumbnail;
	}

	/**
	 * Since instantiateItem returns the view as its key, an identity comparison matches each page
	 * to its view.
	 */
	public boolean isViewFromObject(View view, Object obj) {
		return view==obj;
	}
}
