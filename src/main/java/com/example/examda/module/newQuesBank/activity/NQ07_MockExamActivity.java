/*
 * Lists mock exam papers for one class and, in the background, fetches the MP3 audio that their
 * questions embed. onCreate reads the class id and flags from the intent, builds the paged
 * XListView, wires the three filter headers and registers a receiver for download-success
 * broadcasts. onResume starts a list load with loadListener, and appendItems adds each page and
 * switches pull-to-load against totalCount. For audio, pendingQueue and positionQueue are consumed
 * together from their heads. handleDownloadResponse either marks the head row done and polls for
 * the next entry, or starts DownloadAudioService.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.example.examda.model.PaperItem;
import com.example.examda.module.newQuesBank.model.ClassNode;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.module.quesBank.down.DownloadAudioService;
import com.example.examda.module.quesBank.down.DownloadQueue;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.store.PreferenceStore;
import com.example.examda.util.TextHelper;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.view.XListView.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NQ07_MockExamActivity extends BaseActivity { // 模拟联考

    /***** start: view process ******/
    XListView listView;
    /**
     * Rebuilt on every showFilterPopup call, so it always refers to the most recently shown popup.
     */
    PopupWindow filterPopup;
    PaperListAdapter examAdapter;
    /**
     * Option lists for showFilterPopup. chapterList holds ClassNode entries whose children fill a
     * second column; sectionList and typeList each fill the single list of headers 1 and 2.
     */
    List chapterList, sectionList, typeList;
    /***** end: view process ******/

    /***** start: model process ******/
    List loadedIds;
    /**
     * Its head is removed together with the head of positionQueue once an entry needs no audio;
     * the download poll is restarted only while it still has entries.
     */
    LinkedList pendingQueue;
    /**
     * Integer adapter positions; the row at the head is the one marked finished in
     * handleDownloadResponse.
     */
    LinkedList positionQueue;
    /**
     * DownloadItems already handed to DownloadQueue; checked before adding, so an item that equals
     * a queued one is not sent twice.
     */
    LinkedList taskQueue;
    /**
     * Paper ids, as long, that have at least one audio task queued, newest first and without
     * duplicates.
     */
    LinkedList queuedIds;

    private DownloadReceiver downloadReceiver;
    protected Poller requester;
    /**
     * Response text that handleDownloadResponse parses; it must be set before that call.
     */
    String json;

    /**
     * Parsed in onCreate from the string extra classId; Integer.parseInt throws
     * NumberFormatException if the extra is missing or not a number.
     */
    int classId;
    boolean downloadMode;
    /***** end: model process ******/

    /***** start: logic control ******/
    private boolean chapterChecked;
    private boolean sectionChecked;
    private boolean typeChecked;
    /***** end: logic control ******/

    /***** start: network process ******/
    int pageNumber;
    int pageSize;
    int pendingCount, retryCount, waitCount, maxCount;

    String pendingText, lastTip;
    /***** end: network process ******/

    int mode;
    /**
     * Chosen chapter and section in the filter popup. Both start at 0, so the first chapter's
     * children show the first time the popup opens.
     */
    int chapterIndex, sectionIndex;
    /**
     * appendItems keeps pull-to-load on while the adapter holds fewer rows than this.
     */
    int totalCount;

    /**
     * which 0, 1 and 2 map to the headers nq07_subject_tv, nq07_year_tv and nq07_area_tv; any
     * other value does nothing. Each call flips the flag and shows the up arrow when open and the
     * down arrow when closed, so two calls restore the first look.
     */
    void toggleFilter(int which) {
        switch (which) {
            case 0:
                chapterChecked = !chapterChecked;
                TextView chapterText = (TextView) findViewById(R.id.nq07_subject_tv);
                if (chapterText != null) chapterText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, chapterChecked ? getResources().getDrawable(R.drawable.gouxiaxuan_up) : getResources().getDrawable(R.drawable.gouxiaxuan_down), null);
                break;
            case 1:
                sectionChecked = !sectionChecked;
                TextView sectionText = (TextView) findViewById(R.id.nq07_year_tv);
                if (sectionText != null) sectionText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, sectionChecked ? getResources().getDrawable(R.drawable.gouxiaxuan_up) : getResources().getDrawable(R.drawable.gouxiaxuan_down), null);
                break;
            case 2:
                typeChecked = !typeChecked;
                TextView typeText = (TextView) findViewById(R.id.nq07_area_tv);
                if (typeText != null) typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, typeChecked ? getResources().getDrawable(R.drawable.gouxiaxuan_up) : getResources().getDrawable(R.drawable.gouxiaxuan_down), null);
                break;
        }
    }

    /**
     * Reads list.dealList.questionList from json. A parse error is only logged, and it, like any
     * missing level, leaves the loop with nothing to do, so the no-audio branch runs. taskId is
     * what gets recorded in loadedIds when nothing has to be fetched.
     */
    void handleDownloadResponse(long taskId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            Log.v("downloadNotify", "json error");
        }
        JSONObject listObject = jsonObject != null ? jsonObject.optJSONObject("list") : null;
        JSONObject dealObject = listObject != null ? listObject.optJSONObject("dealList") : null;
        JSONArray jsonArray = dealObject != null ? dealObject.optJSONArray("questionList") : null;
        List downloadItems = new ArrayList();
        final int length = jsonArray != null ? jsonArray.length() : 0;
        for (int i = 0; i < length; i++) {
            JSONObject itemObject = jsonArray.optJSONObject(i);
            ExamQuestion question = ExamQuestion.fromJson(itemObject, null);
            // Entries that ExamQuestion.fromJson cannot build are skipped.
            if (question == null) continue;
            String contentBody = question.getContentBody() != null ? question.getContentBody().getMaterial() : null;
            long examId = question.getExamId();
            // Local target named paperId_examId.mp3 in the PreferenceStore audio folder; for
            // example, paper 12 with exam 345 gives 12_345.mp3. An existing file means no download
            // is needed.
            File file = new File(new PreferenceStore(this).getAudioRoad(), question.getPaperId() + "_" + examId + ".mp3");
            // 判断 MP3 是否存在，不存在才需要继续
            if (!file.exists() && contentBody != null) {
                String mp3Value = TextHelper.extractMp3Url(contentBody);
                if (mp3Value == null || mp3Value.equals("") ) {
                    // Second attempt, through the embedded form, when no plain MP3 link was found
                    // in the material.
                    mp3Value = TextHelper.extractEmbedMp3Url(contentBody);
                }
                // 有可能还是缺少 scheme://, 例如 /imgcache/domain/path/filename.mp3
                if (mp3Value != null && mp3Value.length() > 0 && !mp3Value.startsWith("http") && mp3Value.contains("/imgcache")) {
                    // A relative link such as /imgcache/a/b.mp3 is made absolute by replacing each
                    // /imgcache/ with a fixed image host.
                    mp3Value = TextHelper.replaceAllLiteral(mp3Value, "/imgcache/", "http://img.example/");
                }
                // 加入下载列表
                DownloadItem item = new DownloadItem();
                item.setDownloaded(0L);
                item.setFileSize(0L);
                // chapterId carries the question's paper id and paperId its exam id, the same two
                // parts as the file name above.
                item.setChapterId(question.getPaperId());
                item.setPaperId(question.getExamId());
                item.setName(null);
                item.setSelected(false);
                // Only a non-empty link is queued; it goes into description, url is left empty and
                // status is set to 4.
                if (mp3Value != null && mp3Value.length() != 0) {
                    item.setDescription(mp3Value);
                    item.setUrl("");
                    item.setStatus(4);
                    if (!taskQueue.contains(item)) {
                        taskQueue.addFirst(item);
                        DownloadQueue.getInstance().addTask(item);
                    }
                    if (!queuedIds.contains((long) question.getPaperId())) {
                        queuedIds.addFirst((long) question.getPaperId());
                    }
                    downloadItems.add(item);
                }
            }
        }
        // Nothing to fetch: this id counts as loaded, both queue heads are dropped, and the head
        // row is redrawn with clickNum 100.
        if (downloadItems.size() == 0) {
            loadedIds.add(taskId);
            if (pendingQueue.size() > 0) pendingQueue.remove(0);
            if (examAdapter != null && positionQueue.size() > 0) {
                PaperInfo item = (PaperInfo) examAdapter.getItem((Integer) positionQueue.get(0));
                item.setClickNum(100);
                examAdapter.notifyDataSetChanged(); // dynamic update
                positionQueue.remove(0);
            }
            // The chain ends here once pendingQueue is empty, because each step is started only
            // from the previous response.
            if (pendingQueue.size() > 0) requester.startPolling(1, downloadListener);
        } else { // 开启服务 download
            // At least one file is missing, so the audio service is started with servicetype 999;
            // the receiver registered in onCreate listens for the download-success action.
            Intent intent = new Intent(activity, DownloadAudioService.class);
            intent.putExtra("servicetype", 999);
            startService(intent);
        }
    }

    /**
     * Each call builds a new full-width focusable popup under the tapped header and fills it by
     * which. 0 shows chapters plus a second list of children, 1 shows sectionList, and any other
     * value shows typeList. PopupDismissListener receives the same which.
     */
    void showFilterPopup(View item, final int which) {
        Display display = this.getWindowManager().getDefaultDisplay();
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup popupView = (ViewGroup) inflater.inflate(R.layout.filepop, null);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        filterPopup = new PopupWindow(this);
        filterPopup.setWidth(display.getWidth());
        filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable for outside touches to dismiss it; together with
        // the outside-touchable and focusable flags, a tap elsewhere or Back closes the popup.
        filterPopup.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        filterPopup.setContentView(popupView);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        // Shown before the lists are filled; the adapters set below update it in place.
        filterPopup.showAsDropDown(item);
        if (which == 0) {
            ListView numberGrid = (ListView) popupView.findViewById(R.id.numberGrid);
            ListView numberListView = (ListView) popupView.findViewById(R.id.numberListView);
            LinearLayout secondaryContainer = (LinearLayout) popupView.findViewById(R.id.filepop);
            if (numberGrid != null) {
                NumberGridAdapter adapter = new NumberGridAdapter(this, which);
                adapter.setQuestions(chapterList);
                numberGrid.setAdapter(adapter);
                // Restores the second list's position from sectionIndex.
                if (sectionIndex >= 0) numberListView.setSelection(sectionIndex);
                adapter.setViews(numberListView, secondaryContainer);
                adapter.notifyDataSetChanged();
                // The second column uses the children of the chapter at chapterIndex when that
                // index is in range and non-null, else those of the first chapter; for example,
                // index 5 with 3 chapters falls back to chapter 0. With no chapters subList stays
                // null and the column is hidden.
                List subList = null;
                if (chapterIndex > -1 && chapterList != null && chapterIndex < chapterList.size() && chapterList.get(chapterIndex) != null) {
                    ClassNode filterQuestion = (ClassNode) chapterList.get(chapterIndex);
                    subList = filterQuestion.getChildren();
                } else if (chapterList != null && !chapterList.isEmpty() && chapterList.get(0) != null) {
                    ClassNode filterQuestion = (ClassNode) chapterList.get(0);
                    subList = filterQuestion.getChildren();
                }
                if (subList != null) {
                    if (secondaryContainer != null) secondaryContainer.setVisibility(View.VISIBLE);
                    QuestionListAdapter numberListAdapter = new QuestionListAdapter(this, subList);
                    numberListView.setAdapter(numberListAdapter);
                    numberListAdapter.notifyDataSetInvalidated();
                } else if (secondaryContainer != null) secondaryContainer.setVisibility(View.GONE);
            }
        } else if (which == 1) {
            ListView numberGrid = (ListView) popupView.findViewById(R.id.numberGrid);
            if (numberGrid != null) {
                NumberGridAdapter adapter = new NumberGridAdapter(this, which);
                adapter.setNumbers(sectionList);
                numberGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            ListView numberGrid = (ListView) popupView.findViewById(R.id.numberGrid);
            if (numberGrid != null) {
                NumberGridAdapter adapter = new NumberGridAdapter(this, which);
                adapter.setAnswers(typeList);
                numberGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        filterPopup.setOnDismissListener(new PopupDismissListener(this, which));
    }

    /**
     * Adds one page of PaperInfo rows, then keeps pull-to-load on only while rows are fewer than
     * totalCount; for example, 20 of 25 keeps it on and 25 of 25 turns it off. A null list adds
     * nothing but still refreshes. Nothing happens before the adapter exists.
     */
    void appendItems(List items) {
        if (examAdapter != null) {
            final int length = items != null ? items.size() : 0;
            for (int i = 0; i < length; i++)                examAdapter.add((PaperInfo) items.get(i)); // 追加新数据
            examAdapter.notifyDataSetChanged(); // 更新到视图
            if (examAdapter.getCount() < totalCount) {//判断所有数据是否已经加载完成
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

    /**
     * Each stored PaperItem id string is parsed as long, so a non-numeric id throws
     * NumberFormatException. It needs classId, so it must run after onCreate reads the intent.
     */
    private void loadCachedIds() {
        List list = QuestionDatabase.getInstance(activity).listPapersByClass(String.valueOf(classId));
        final int size = list != null ? list.size() : 0;
        if (size > 0) {
            for (PaperItem item : (List<PaperItem>) list) {
                loadedIds.add(Long.parseLong(item.getPaperId()));
            }
        }
    }

    /**
     * Runs before onCreate, so the queues and poller exist before any view or callback uses them.
     */
    public NQ07_MockExamActivity() {
        pageSize = 10;
        pageNumber = 1;
        loadedIds = new ArrayList();
        pendingQueue = new LinkedList();
        positionQueue = new LinkedList();
        taskQueue = new LinkedList();
        queuedIds = new LinkedList();
        requester = new Poller();
        downloadMode = false;
        chapterChecked = sectionChecked = typeChecked = false;
        mode = 0;
        chapterIndex = sectionIndex = 0;
        totalCount = 0;
    }


    /***** start: networking process ******/
    MessageHandler loadListener = new MockExamLoader(this);

    /**
     * Sent with every poll in the audio chain; loadListener is the one used for list pages.
     */
    MessageHandler downloadListener = new MockExamTaskHandler(this);
    /***** end: networking process ******/
    View.OnClickListener filterClickListener = new TabClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq07_exampaperlayout);
        enableGesture(Integer.valueOf(R.drawable.finishcover_bg));
        downloadMode = getIntent().getBooleanExtra("isDownload", false);
        Button bottomButton = (Button) findViewById(R.id.but_menu);
        setBottomButtonTextRes(new AnswerToggleListener(this, bottomButton), R.string.mainBtnTrylesson, Integer.valueOf(2131034149));
        listView = (XListView) findViewById(R.id.xListView);
        // Starts with an empty list; appendItems fills it page by page.
        examAdapter = new PaperListAdapter(this, activity, R.layout.nq07_mockexam_page_item, new ArrayList());
        listView.setAdapter(examAdapter);
        // Stays off until a loaded page shows that more rows remain.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new ListLoadListener(this));
        classId = Integer.parseInt(getIntent().getStringExtra("classId"));
        mode = getIntent().getIntExtra("flag", 0);
        showTextStatus(mode == 1 ? R.string.textTitle07_0 : R.string.textTitle07_2, Integer.valueOf(2131034146), Integer.valueOf(2131034149));
        TextView headClick = (TextView) findViewById(R.id.nq07_subject_tv);
        if (headClick != null) headClick.setOnClickListener(filterClickListener);
        TextView footerClick = (TextView) findViewById(R.id.nq07_year_tv);
        if (footerClick != null) footerClick.setOnClickListener(filterClickListener);
        TextView hotClick = (TextView) findViewById(R.id.nq07_area_tv);
        if (hotClick != null) hotClick.setOnClickListener(filterClickListener);
        // Placed after classId is parsed, which it depends on.
        loadCachedIds();
        // 注册监听器
        downloadReceiver = new DownloadReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.examda.download.success");
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Stops the poller used by the audio chain and unregisters the receiver from onCreate
        // before the base teardown.
        requester.stop();
        unregisterReceiver(downloadReceiver); // 反注册
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Every return to this screen starts a fresh list load with loadListener.
        networkTask.startPolling(1, loadListener);
        super.onResume();
    }

}
