/*
 * Shows one comment, passed in under the intent extra "all", as a non-selectable list header, and
 * loads its replies into an XListView. The replies come from networkTask task 1, whose results go
 * to CommentRequestCallback. The adapter, the list listeners, the popup buttons and the callback
 * all receive this activity and share its package-private fields: comments, totalCount, pageIndex,
 * position, itemHolder and replyContent. comment must be set before initView runs, because the
 * header is filled from it. A reply typed on another screen comes back through onActivityResult,
 * is stored in replyContent, and is sent by task 5.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Comment2;
import com.example.examda.util.TextHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评论
 */
public class C06_MoreComments extends BaseActivity {

	/**
	 * Paging state kept for the callback and listeners; getPageCount turns totalCount into a page
	 * count at 10 items per page.
	 */
	int totalCount = 0;
	int pageIndex = 1;
	CommentAdapter adapter;

	XListView listView;

	private ImageView avatarView;
	private TextView nickNameView;
	private TextView timeView;
	private TextView contentView;
	private TextView diggView;
	private AnimationLinearLayout replyLayout;
	int position;
	/**
	 * Raw List; initView gives it a new ArrayList of Comment2, and the adapter and callback read
	 * it through this activity.
	 */
	List comments;
	Comment2 comment;

	String sourceId = "";
	String targetId = "";
	String replyContent = "";

	LoadingDialog loadingDialog;

	/**
	 * Created during field initialisation, so the callback holds this activity before onCreate
	 * runs.
	 */
	MessageHandler messageHandler = new CommentRequestCallback(this);

	ConsultItemHolder itemHolder;

	private Animation fadeAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903053);
		showTitleText("全部评论", 2131034148, 2131034147);

		enableGesture(2130837559);

		// The intent must carry a Comment2 under "all"; if it is absent, the log call on the next
		// line throws NullPointerException, and initView would too.
		comment = (Comment2) this.getIntent().getSerializableExtra("all");
		Log.d("TAG", comment.getId() + "");
		initView();
	}
	
	/**
	 * 复制评论内容，回复，举报
	 */
	void showPopupMenu(View v) {
		// Builds a focusable popup with copy, reply and report actions and places it directly
		// above the pressed view v.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 引入窗口配置文件
		View view = inflater.inflate(2130903148, null);

		// 创建弹出窗口PopupWindow
		PopupWindow popupWindow = new PopupWindow(view,
				getResources().getDimensionPixelOffset(2131230798),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// The popup is outside-touchable and has a non-null background, so a touch outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 获取弹出窗口位置
		int[] location = new int[2];

		v.getLocationInWindow(location);
		Log.d("TAG", String.valueOf(popupWindow.getHeight()));

		// measure(0, 0) passes UNSPECIFIED specs, which gives the layout's natural height before
		// it is shown. For example, if v sits at window y = 500 and popupHeight is 120, the
		// popup's top edge goes to y = 380.
		view.measure(0, 0);
		int popupHeight = view.getMeasuredHeight();

		// 弹出窗口位置
		popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0],
				(location[1] - popupHeight));
		popupWindow.update();
		// Each action listener is handed both the activity and this popup instance.
		popupWindow.setOnDismissListener(new PopupDismissListener(this));

		view.findViewById(R.id.log10_copy).setOnClickListener(new CopyClickListener(this, popupWindow));
		view.findViewById(R.id.log10_reply).setOnClickListener(new ReplyClickListener(this, popupWindow));
		view.findViewById(R.id.log10_praise).setOnClickListener(new ReportClickListener(this, popupWindow));
	}

	/**
	 * Only index 1 has any effect. It shows statusView, plays fadeAnimation, and one second later
	 * posts a HighlightRunnable for the same holder. new Handler() binds to the calling thread's
	 * looper, so this must be called from a looper thread such as the UI thread.
	 */
	void animateItem(ConsultItemHolder itemHolder, int index) {
		switch (index) {
		case 1:
			itemHolder.statusView.setVisibility(View.VISIBLE);
			itemHolder.statusView.startAnimation(fadeAnimation);

			Handler handler = new Handler();
			handler.postDelayed(new HighlightRunnable(this, itemHolder), 1000);
			break;
		default:
			break;
		}
	}

	final int getPageCount() {
		// Ceiling division by 10: a totalCount of 25 gives 2 + 1 = 3 pages, 20 gives exactly 2,
		// and 0 gives 0.
		int pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount
				/ 10 + 1;

		return pageCount;
	}

	/**
	 * 初始化界面
	 */
	public void initView() {
		fadeAnimation = AnimationUtils.loadAnimation(activity, 2130968578);

		listView = (XListView) findViewById(R.id.xlv_comment);
		replyLayout = (AnimationLinearLayout) findViewById(R.id.ll_reply);

		comments = new ArrayList<Comment2>();

		View header = LayoutInflater.from(activity).inflate(
				2130903054, null);
		// Passing false makes the header unselectable. ListView still counts it, so item click
		// positions are offset by one header row.
		listView.addHeaderView(header, null, false);

		avatarView = (ImageView) header.findViewById(R.id.iv_icon);
		nickNameView = (TextView) header.findViewById(R.id.tv_nickname);
		timeView = (TextView) header.findViewById(R.id.tv_time);
		contentView = (TextView) header.findViewById(R.id.tv_comment);
		diggView = (TextView) header.findViewById(R.id.tv_praise);

		nickNameView.setText(comment.getNickName());
		contentView.setText(comment.getContent());

		ImageLoader.getImageLoader().loadImageCache2SD(comment.getPicPath(),
				comment.getId(), "/.233/233/CONSULT", avatarView, 0x808085,
				2130837997);
		timeView.setText(TextHelper.formatTimestamp(comment.getAddTime()));
		diggView.setText(comment.getDigg() + "");

		comments = new ArrayList<Comment2>();

		adapter = new CommentAdapter(this);
		listView.setAdapter(adapter);

		// Load-more in the footer starts disabled.
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new CommentListListener(this));

		listView.setOnItemClickListener(new MoreCommentsItemClickListener(this));

		replyLayout.setOnClickListener(new CommentListClickListener(this));

		// Starts request 1 (the reply list); its result is handled by messageHandler.
		networkTask.startPolling(1, messageHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results are ignored. On RESULT_OK, the text under "edittext" becomes
		// replyContent and request 5 runs with it.
		if (resultCode == RESULT_OK) {
			Bundle bundel = data.getExtras();

			replyContent = bundel.getString("edittext");

			networkTask.startPolling(5, messageHandler);
		}
	}
}
