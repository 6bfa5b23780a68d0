/*
 * Lists exam papers for the ClassId extra, with subject, year and area filter popups, in model
 * exam mode or, when a "type" extra is present, high hit rate mode. initViews marks papers already
 * stored in QuestionDatabase and starts the first load with request code 1 through
 * ExamLoadHandler. It also registers a receiver for the download success broadcast, which
 * onDestroy unregisters. parseQuestions turns the last response into audio download tasks. When a
 * response yields none, it drops the head of pendingDownloads and polls again with code 4 through
 * ExamAnswerHandler.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.ClassNode;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.quesBank.down.DownloadAudioService;
import com.example.examda.module.quesBank.down.DownloadQueue;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.util.TextHelper;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Q03_ModelExam extends BaseActivity implements View.OnClickListener {
	XListView listView;
	ExamPaperAdapter adapter;
	
	int subjectId;
	int chapterCount;
	int totalCount;
	int pageNumber;
	int totalPages;

	RadioGroup filterGroup;
	private RadioButton subjectButton;
	private RadioButton yearButton;
	private RadioButton areaButton;
	List<ClassNode> subjects;
	List<AreaInfo> areas;
	List<String> years;

	String classId;
	String title;

	String pageTitle;
	List pendingDownloads;
	boolean isNormalMode;
	List downloadedList;
	boolean hasMore = true;

	protected Poller loader = new Poller();
	protected Poller downloadLoader = new Poller();
	
	int totalQuestions = 0;
	int currentPage = 1;
	
	boolean lixianMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d03_activity);
		pendingDownloads = new ArrayList();
		downloadedList = new ArrayList();

		// Any non-null "type" extra selects high hit rate mode, whatever its value; only a missing
		// extra gives the model exam title.
		if (getIntent().getStringExtra("type") == null) {
			isNormalMode = true;
			showTextStatus(R.string.entrance_modelExam, R.color.blue, R.color.white);
			pageTitle = getString(R.string.entrance_modelExam);
		} else {
			isNormalMode = false;
			showTextStatus(R.string.entrance_highHitRate, R.color.blue, R.color.white);
			pageTitle = getString(R.string.entrance_highHitRate);
		}

		classId = getIntent().getStringExtra("ClassId");
		ImageButton exitBtn = (ImageButton) findViewById(R.id.image_menu);
		int p1 = (int) getResources().getDimension(R.dimen.title_padding);
		exitBtn.setPadding(0, p1, p1, p1);
		setRightButtonIcon(new ExitClickListener(this), R.drawable.back_blue);

		final Button bottomButton = (Button) findViewById(R.id.but_menu);
		setBottomButtonTextRes(new ToggleTextClickListener(this, bottomButton), R.string.practice_lixian, R.color.white);
		// Only the presence of a "lixian" extra matters. It flips lixianMode from false to true
		// and puts the lixian_no label on the bottom button.
		if (getIntent().getStringExtra("lixian") != null) {
			lixianMode = !lixianMode;
			bottomButton.setText(getString(R.string.lixian_no));
		}
		
		initViews();
	}

	private void initViews() {
		filterGroup = (RadioGroup) findViewById(R.id.tabs_rg);
		areaButton = (RadioButton) findViewById(R.id.area);
		subjectButton = (RadioButton) findViewById(R.id.subject);
		yearButton = (RadioButton) findViewById(R.id.year);

		areaButton.setOnClickListener(this);
		subjectButton.setOnClickListener(this);
		yearButton.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.xlv);
		adapter = new ExamPaperAdapter(this, activity);
		listView.setAdapter(adapter);
		// Seeds the adapter with the papers that QuestionDatabase lists for classId before any
		// network result arrives.
		adapter.setCheckedItems(QuestionDatabase.getInstance(activity).listPapersByClass(classId));

		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ExamListRefreshListener(this));
		loader.startPolling(1, questionCallback);

		// 注册传输完毕广播
		receiver = new ExamDownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.examda.download.success");
		// The receiver stays registered until onDestroy, which must keep its unregisterReceiver
		// call so the receiver does not outlive the activity.
		registerReceiver(receiver, filter);

	}

	// number of pages of ten items
	final int pageCount() {
		// Rounds up to whole pages of ten: 30 questions give 3 pages, 25 give 2 + 1 = 3, and 0
		// gives 0.
		return totalQuestions % 10 == 0 ? totalQuestions / 10 : (totalQuestions / 10 + 1);
	}

	String lastTag, responseJson;
	
	/**
	 * Both lists only grow, with the newest entry first, and they persist across calls. An audio
	 * item or paper id that is already held is therefore not added again.
	 */
	LinkedList cachedItems = new LinkedList();
	LinkedList cachedQuestionIds = new LinkedList();	
	
	MessageHandler questionCallback = new ExamLoadHandler(this);

	// queues the audio files of the loaded questions for download
	final void parseQuestions() {
		JSONObject json;
		// Malformed responseJson leaves json null. That produces an empty question list, so it is
		// handled like a response without audio.
		try {
			json = new JSONObject(responseJson);
		} catch (JSONException e) {
			Log.v("downloadNotify", "json error");
			json = null;
		}

		// Walks list, dealList and questionList with opt calls. If any level is missing, the array
		// is null and the count is 0, and no exception is thrown.
		JSONObject supplementaryList = json != null ? json.optJSONObject("list") : null;
		JSONObject dealList = supplementaryList != null ? supplementaryList.optJSONObject("dealList") : null;
		JSONArray jArray = dealList != null ? dealList.optJSONArray("questionList") : null;
		List<DownloadItem> questions = new ArrayList<DownloadItem>();
		int count = (jArray == null ? 0 : jArray.length());
		for (int k = 0; k < count; k++) {
			ExamQuestion __item = ExamQuestion.fromJson(jArray.optJSONObject(k), null);
			String textToParse = (__item == null || __item.getContentBody() == null) ? null : __item.getContentBody().getMaterial();
			String mp3Url;
			if (textToParse != null) {
				// The embedded-audio pattern is tried first; the plain MP3 pattern is used only
				// when it finds nothing or an empty string.
				mp3Url = TextHelper.extractEmbedMp3Url(textToParse);
				if (mp3Url == null || mp3Url.equals("")) {
					mp3Url = TextHelper.extractMp3Url(textToParse);
				}

				// Relative paths containing /imgcache are made absolute by replacing the
				// /imgcache/ segment with the image host prefix. Values that already start with
				// http are left unchanged.
				if (mp3Url != null && mp3Url.length() > 0 && !mp3Url.startsWith("http") && mp3Url.contains("/imgcache")) {
					mp3Url = TextHelper.replaceAllLiteral(mp3Url, "/imgcache/", "http://img.example/");
				}

				DownloadItem item = new DownloadItem();
				item.setDownloaded(0);
				item.setFileSize(0);
				item.setChapterId(__item.getPaperId());
				item.setPaperId(__item.getExamId());
				item.setName(null);
				item.setSelected(false);
				// An item is used only when an audio URL was found. The URL goes into the
				// description, while the url field is set to an empty string.
				if (mp3Url != null && mp3Url.length() != 0) {
					item.setDescription(mp3Url);
					item.setUrl("");
					item.setStatus(4);

					// LinkedList.contains compares with DownloadItem.equals, so what counts as a
					// duplicate depends on that method.
					if (!cachedItems.contains(item)) {
						cachedItems.addFirst(item);
						DownloadQueue.getInstance().addTask(item);
					}

					// The long cast makes both the stored value and the searched value a Long. An
					// Integer argument would never equal a stored Long.
					if (!cachedQuestionIds.contains((long) __item.getPaperId())) {
						cachedQuestionIds.addFirst((long) __item.getPaperId());
					}

					questions.add(item);
				}
			}
		}

		// No audio in this response: the checked papers are reloaded from the database and the
		// head of both queues is dropped. If papers are still pending, the next one is requested
		// with code 4.
		if (questions.size() == 0) {
			adapter.setCheckedItems(QuestionDatabase.getInstance(activity).listPapersByClass(classId));
			if(pendingDownloads.size()>0){
				pendingDownloads.remove(0);
			}
			if(downloadedList.size()>0){
				downloadedList.remove(0);
			}
			if (pendingDownloads.size() > 0) {
				downloadLoader.startPolling(4, chapterCallback);
			}

		} else {
			Intent intent = new Intent(activity, DownloadAudioService.class);
			intent.putExtra("servicetype", 999);
			startService(intent);
		}
	}

	MessageHandler chapterCallback = new ExamAnswerHandler(this);

	private ExamDownloadReceiver receiver;
	ListView popupChapterList;
	FilterMenuAdapter popupAdapter;
	SelectableListAdapter popupChapterAdapter;
	private View popupView;
	PopupWindow popupWindow;
	int subjectPosition = 0;
	int chapterPosition = -1;
	int areaPosition = 0;
	int yearPosition = 0;

	int spareIndex = 0;

	private void showPopup(final RadioButton radioBtn, String type) {
		Display display = getWindowManager().getDefaultDisplay();
		popupView = getLayoutInflater().inflate(R.layout.d61_popup_filter, null, true);

		popupWindow = new PopupWindow(popupView, display.getWidth(), display.getHeight(), true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupView.setOnClickListener(new DismissPopupClickListener(this));

		final ListView gl = (ListView) popupView.findViewById(R.id.glv_filter);
		final LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.second);
		popupChapterList = (ListView) popupView.findViewById(R.id.hlv_filter);

		popupAdapter = new FilterMenuAdapter(this, activity, type);
		gl.setAdapter(popupAdapter);

		// These type strings must match onClick: "year", then "are" for area, and anything else
		// uses the subject position.
		if (type.equals("year")) {
			popupAdapter.setSelectedPosition(yearPosition);
		} else if (type.equals("are")) {
			popupAdapter.setSelectedPosition(areaPosition);
		} else {
			popupAdapter.setSelectedPosition(subjectPosition);
		}

		if (type.equals("subject")) {
			// Guards against a subject list that shrank since the last pick; for example, position
			// 4 with only three subjects falls back to 0.
			if (subjectPosition >= subjects.size()) {
				subjectPosition = 0;
			}
			// Only subjects with children get the chapter column; the year and area popups always
			// hide it.
			if (subjects.get(subjectPosition).getChildren() != null && subjects.get(subjectPosition).getChildren().size() != 0) {
				linearLayout.setVisibility(View.VISIBLE);
				subjectId = subjects.get(subjectPosition).getClassId();
				popupChapterAdapter = new SelectableListAdapter(this, activity, subjects.get(subjectPosition).getChildren(), chapterPosition);
				popupChapterList.setAdapter(popupChapterAdapter);
				popupChapterList.setOnItemClickListener(new ChapterItemClickListener(this, radioBtn));
			} else {
				linearLayout.setVisibility(View.GONE);
			}
		} else {
			linearLayout.setVisibility(View.GONE);
		}
		gl.setOnItemClickListener(new FilterItemClickListener(this, type, radioBtn, linearLayout));
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

	

	@Override
	protected void onDestroy() {
		downloadLoader.stop();
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.subject:
			// Each popup opens only when its list holds at least one entry. showPopup builds the
			// window, and it is then shown below the filter row.
			if (subjects != null && subjects.size() > 0) {
				showPopup(subjectButton, "subject");
				popupWindow.showAsDropDown(filterGroup);
			}
			break;

		case R.id.year:
			if (years != null && years.size() > 0) {
				showPopup(yearButton, "year");
				popupWindow.showAsDropDown(filterGroup);
			}
			break;

		case R.id.area:
			if (areas != null && areas.size() > 0) {
				showPopup(areaButton, "are");
				popupWindow.showAsDropDown(filterGroup);
			}
			break;
		}

	}
}
