/*
 * Shows the user's cart as a list of selectable rows and keeps a price summary and checkout bar in
 * sync with what is selected. onCreate starts loading through the shared loadCallback handler, and
 * renderOrders polls again while orderData is still null. Once orderData is set, renderOrders
 * rebuilds one row per ShopItem and ends with refreshState. refreshState either starts a
 * SubmitOrderTask poll when any row is selected, or hides the bottom panels. The id helpers split
 * the selected items by getIsMyClass(), so the ones equal to 1 and all others can be sent as
 * separate comma-separated strings.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.PriceInfo;
import com.example.examda.model.ShopInfo;
import com.example.examda.model.ShopItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

import java.util.ArrayList;
import java.util.List;

public class R10_PurchaseOrdersActivity extends BaseActivity {
    
    
	/**
	 * Message 4 closes the screen. Message 2 reloads through the same handler but passes 3 to
	 * startPolling, where onCreate and renderOrders pass 1.
	 */
	@Override
	protected void onMessage(Context context, int what) {
		switch(what) {
		
		  case 4 : {
			  finish();
		  } break;
		  
		  case 2 : {
			  networkTask.startPolling(3, loadCallback);
		  } break;
		}
	}
	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only request code 11 returning RESULT_OK closes this screen. A cancelled or unrelated
    	// result leaves the cart open.
    	if(requestCode == 11 && resultCode == RESULT_OK) {
    		finish();
    	}
    }
	
	
    LoadingDialog loadingDialog;
    /**
     * One handler instance is shared by the first load, the reload in onMessage and the retry in
     * renderOrders, so every load reports back to the same callback object.
     */
    MessageHandler loadCallback = new OrdersTaskCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.r100_me_shoppingcard);
        showTextStatus(R.string.respond_11, 
                       R.color.orange_color, R.color.title_bg_orange_color);
        enableGesture(R.drawable.title_btn_back);
        
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // Any exception from setOverScrollMode is swallowed, so the screen still opens with the
        // default overscroll behaviour.
        try {
            sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        } catch(Exception e) { }
        networkTask.startPolling(1, loadCallback);
	}
	
	
	/**
	 * Null until the load fills it in. hasSelection, countSelected, selectedIds, unselectedIds,
	 * selectedOtherIds and refreshState read it without a null check, so they may only run after
	 * it is set.
	 */
	ShopInfo orderData;
	
	
	/**
	 * Makes the bottom bar visible. The coupon line shows only when the coupon price is above 0,
	 * so a coupon of 0 hides llFav. The total line gets the number of selected rows and the sum of
	 * the class and book prices, both passed as strings through + "".
	 */
	void showSummary(PriceInfo price) {
	    findViewById(R.id.llBottom).setVisibility(View.VISIBLE);
		if(price.getCouponPrice() > 0) {
			findViewById(R.id.llFav).setVisibility(View.VISIBLE);
	        TextView tvFav = (TextView) findViewById(R.id.tvFav);
		    tvFav.setText(String.format(getString(R.string.respond_23), 
		    		                    price.getCouponPrice() + ""));
		} else {
		    findViewById(R.id.llFav).setVisibility(View.GONE);
		}
	    ((TextView) findViewById(R.id.tv_total_price))
	          .setText(String.format(getString(R.string.respond_25),
	        		                 countSelected() + "",
	        		                 (price.getMyClassPrice() + price.getBookPrice()) + ""));
	    // A new checkout listener replaces the previous one each time the summary is redrawn.
	    findViewById(R.id.btCheckout).setOnClickListener(new CheckoutClickListener(this));
	}
	
	
	/**
	 * Collects the id of every item in orderData, selected or not, then clears the stored cart
	 * before writing the new list so no old ids remain. Does nothing while orderData is null.
	 */
	final void submitSelection() {
		if(orderData != null) {
			List list = new ArrayList();
		    for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
		    		list.add(item.getId());
		    }
		    dataManager.clearShoppingCart();
		    dataManager.setShoppingCart(list);
		}
	}
	
	
	@SuppressWarnings("deprecation")
	final void renderOrders() {
        // removeAllViews first, so calling this again after a reload replaces the rows instead of
        // appending duplicates.
        if(orderData != null) {
    	   LinearLayout llItems = (LinearLayout) findViewById(R.id.llItems);
    	   llItems.removeAllViews();
    	   for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
    		  View view = getLayoutInflater().inflate(R.layout.r102_me_shoppingcard_item, null);
    		  CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
    		  // Each row's checkbox, touch listener and pay button are bound to that row's own
    		  // item. The pay listener also gets the container and the row view.
    		  cb.setChecked(item.isSelected());
    		  cb.setOnTouchListener(new CheckBoxTouchListener(this, cb, item));
    		  view.findViewById(R.id.btPay).setOnClickListener(new PayClickListener(this, item, llItems, view));
    		  ((TextView) view.findViewById(R.id.tv_title)).setText(item.getName());
    		  View llOther = view.findViewById(R.id.llOther);
    		  ImageView iv = (ImageView) view.findViewById(R.id.iv_pic);
    		  // Items with getIsMyClass() equal to 1 show the extra line with teacher and course
    		  // count, and their image is aligned with FIT_START. All other items hide that line
    		  // and centre the image.
    		  if(item.getIsMyClass() == 1) {
    			  llOther.setVisibility(View.VISIBLE);
        		  iv.setScaleType(ScaleType.FIT_START);
        		  ((TextView) view.findViewById(R.id.tv_teacher)).setText(getString(R.string.respond_21) + item.getTeacher());
        		  ((TextView) view.findViewById(R.id.tv_count)).setText(getString(R.string.respond_22) + item.getCourseNum());
    		  } else {
    			  llOther.setVisibility(View.GONE);
        		  iv.setScaleType(ScaleType.FIT_CENTER);
        		  ((TextView) view.findViewById(R.id.tv_teacher)).setText("");
        		  ((TextView) view.findViewById(R.id.tv_count)).setText("");
    		  }
    		  // Loads the cover picture into this row's ImageView, passing the item id along with
    		  // the cover address.
    		  ImageLoader.getImageLoader().loadImageCache2SD(item.getCoverpic(), item.getId(), 
			                                                 "/.233/233/MP4", iv, 
    		                                                 8421505, Integer.valueOf(R.drawable.common_rec_moren));
    		  ((TextView) view.findViewById(R.id.tv_price)).setText(getString(R.string.respond_24) + item.getOldPrice());
    		  ((TextView) view.findViewById(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    		  ((TextView) view.findViewById(R.id.tv_price)).getPaint().setAntiAlias(true);
    		  ((TextView) view.findViewById(R.id.tv_price2)).setText(getString(R.string.respond_26) + item.getGoodPrice() + "/");
    		  // After the loop, refreshState updates the summary from the checkbox states that
    		  // were just restored.
    		  llItems.addView(view);
    	   }
    	   refreshState();
        } else {
        	// No data yet, so loading starts again instead of drawing an empty list.
        	networkTask.startPolling(1, loadCallback);
        }
	}
	
	
	/**
	 * Stops at the first selected item. An empty list returns false.
	 */
	private boolean hasSelection() {
		boolean selected = false;
	    for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
		   if(item.isSelected()) {
			   selected = true;
			   break;
		   } 
	    }
	    return selected;
	}
	
	
	/**
	 * Counts every selected item and returns 0 for an empty list. showSummary uses it for the
	 * count in the total line.
	 */
	private int countSelected() {
		int count = 0;
	    for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
		   if(item.isSelected()) {
		       count++;
		   } 
	    }
	    return count;
	}
	
	
	/**
	 * Joins the ids of selected items with getIsMyClass() equal to 1 and cuts the trailing comma.
	 * For ids 5 and 9 the builder holds "5,9,", length 4, and substring(0, 3) gives "5,9". With no
	 * match it returns "".
	 */
	final String selectedIds() {
		StringBuilder ids = new StringBuilder();
		for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
			if(item.isSelected() && item.getIsMyClass() == 1) {
				ids.append(item.getId() + ",");
			}
		}
		
		if(ids.length() > 0) {
			return ids.toString().substring(0, ids.length() - 1);
		} else {
			return "";
		}
	}
	
	
	/**
	 * Ids of items with getIsMyClass() equal to 1 that are not selected. Selected items and other
	 * types are left out.
	 */
	final List unselectedIds() {
		List list = new ArrayList();
		for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
			if(!item.isSelected() && item.getIsMyClass() == 1) {
				list.add(item.getId());
			}
		}
		return list;
	}
	
	
	/**
	 * Same joining as selectedIds but for selected items whose getIsMyClass() is not 1. Between
	 * them the two strings cover every selected item exactly once.
	 */
	final String selectedOtherIds() {
		StringBuilder ids = new StringBuilder();
		for(ShopItem item : (List<ShopItem>) orderData.getShops()) {
			if(item.isSelected() && item.getIsMyClass() != 1) {
				ids.append(item.getId() + ",");
			}
		}
		
		if(ids.length() > 0) {
			return ids.toString().substring(0, ids.length() - 1);
		} else {
			return "";
		}
	}
	
	
	final void refreshState() {
	   if(hasSelection()) {
		  // A fresh Poller runs SubmitOrderTask on every call while anything is selected.
		  new Poller().startPolling(1, new SubmitOrderTask(this));		   
	   } else {
		  // With nothing selected the coupon line and bottom bar are hidden, so no stale total
		  // stays on screen.
		  findViewById(R.id.llFav).setVisibility(View.GONE);
		  findViewById(R.id.llBottom).setVisibility(View.GONE);
	   }
	   
	   // empty
	   if(orderData.getShops().size() <= 0) {
		   // This check runs whether or not anything was selected. An empty list first hides the
		   // panels, because hasSelection returns false, and then shows the error view.
		   showError(R.drawable.com_busy, getString(R.string.respond_19));
	   }
	}
	
}
