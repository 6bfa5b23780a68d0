/*
 * Shows the practice papers stored on the device for one course, along with storage usage and
 * buttons that open the exam screen. initViews takes the default course from dataManager, loads
 * its papers through loadPapers and wires the buttons. The course popup lets the user pick another
 * entry of classNodes, whose position is kept in selectedIndex. Both exam buttons pass the chosen
 * course ID to Q03_ModelExam, falling back to the default course while selectedIndex is -1, and
 * onResume reloads the list for the last classId.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;

import java.util.List;

public class Q24_QuestionLx extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    RadioButton classButton;
    RadioGroup radioGroup;
    Button downloadButton;
    private View popupView;
    PopupWindow popupWindow;
    private ChoiceAdapter choiceAdapter;
    private TextView storageView;
    /**
     * The course whose papers were last loaded; onResume reloads with it.
     */
    String classId;
    ExerciseListAdapter adapter;

    boolean modified = false;
    /**
     * Position in classNodes of the course picked in the popup. -1 means none was picked, and the
     * default course from dataManager applies.
     */
    int selectedIndex = -1; //选栏目
    List classNodes;
    List papers;

    /**
     * Builds a focusable popup covering the whole display with the course list and marks the
     * current course. Item clicks and dismissal go to listeners that receive the triggering
     * button.
     */
    void showClassPopup(final RadioButton button) {
        // 使用PopupWindow来显示课程选择
        // 获取窗口尺寸
        Display display = getWindowManager().getDefaultDisplay();
        // 创建PopupWindow
        popupView = getLayoutInflater().inflate(R.layout.popup_chapter_menu,
                null, true);
        popupWindow = new PopupWindow(popupView, display.getWidth(),
                display.getHeight(), true);
        popupView.setOnClickListener(new DismissPopupListener2(this));
        // 设置popwindow背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        ListView listView = (ListView) popupView.findViewById(R.id.classes);
        LinearLayout hintLayout = (LinearLayout) popupView
                .findViewById(R.id.layout_hint);

        choiceAdapter = new ChoiceAdapter(Q24_QuestionLx.this,
                activity);
        listView.setAdapter(choiceAdapter);

        if (selectedIndex == -1) {
            choiceAdapter.setSelectedText(dataManager.getClassMarks(activity).getClassCname());
        } else {
            choiceAdapter.setSelectedText(((CategoryNode) classNodes
                    .get(selectedIndex)).getClassCname());
        }
        hintLayout.setVisibility(View.GONE);
        listView.setOnItemClickListener(new PopupItemClickListener(this, button));
        popupWindow.setOnDismissListener(new PopupDismissListener2(this));

    }

    /**
     * Stores classId first so onResume can reload the same course, then switches between the data
     * and no-data layouts. When the course has no papers, the adapter keeps whatever items it had,
     * but its layout is hidden and the download button is gone.
     */
    void loadPapers(String classId) {
        this.classId = classId;

        QuestionDatabase questionDatabase = QuestionDatabase.getInstance(activity);
        papers = questionDatabase.listPapersByClass(classId);
        if (papers.size() > 0) {
            ((LinearLayout) findViewById(R.id.layout_nodata)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout_data)).setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            adapter.setItems(papers);
        } else {
            ((LinearLayout) findViewById(R.id.layout_nodata)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.layout_data)).setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }

        // 设置储存空间
        storageView.setText(new StringBuilder().append(getString(R.string.lx_zanytest_sum)).append(usedStorage())
                .append("    ").append(getString(R.string.lx_zanytest_free)).append(availableStorage()).toString());
    }

    private void initViews() {
        classNodes = UserSession.getInstance().loadMarks(activity);
        listView = (ListView) findViewById(R.id.list_practices);
        adapter = new ExerciseListAdapter(Q24_QuestionLx.this,
                activity);
        listView.setAdapter(adapter);
        classButton = (RadioButton) findViewById(R.id.rb_nav_subject);
        radioGroup = (RadioGroup) findViewById(R.id.rg_subject);
        storageView = (TextView) findViewById(R.id.text_data_remain);

        classButton.setOnClickListener(new ShowDropDownListener(this));
        classButton.setText(dataManager.getClassMarks(activity).getClassCname());
        classId = dataManager.getClassMarks(activity).getClassId();
        loadPapers(classId);

        findViewById(R.id.button_do_average_exercise)
                .setOnClickListener(this);
        findViewById(R.id.button_do_special_exercise)
                .setOnClickListener(this);

    }

    // 可用存储空间
    private String availableStorage() {
        // Free bytes are the block size times the free block count. For example, 1000 free blocks
        // of 4096 bytes give 4096000 bytes, which Formatter.formatFileSize turns into a short
        // readable size.
        StatFs statfs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());

        // 每个区块的大小
        long count = statfs.getBlockSize();

        long size = count * statfs.getAvailableBlocks();
        return Formatter.formatFileSize(this, size);
    }

    // 已用存储空间
    private String usedStorage() {
        StatFs statfs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());

        // 每个区块的大小
        long count = statfs.getBlockSize();

        // Used space is total minus available blocks, each scaled by the same block size.
        long size = count * statfs.getBlockCount();// 总空间
        long size1 = count * statfs.getAvailableBlocks();// 可用空间

        return Formatter.formatFileSize(this, size - size1);
    }



    @Override
    public void onClick(View view) {
        // One bundle per click. Both cases put ClassId, taken from the popup choice when one
        // exists.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.button_do_average_exercise: {
                Intent intent = new Intent(activity,
                        Q03_ModelExam.class);
                if (selectedIndex == -1) {
                    bundle.putString("ClassId", dataManager.getClassMarks(activity).getClassId()); //课程ID
                } else {
                    bundle.putString("ClassId",
                            ((CategoryNode) classNodes.get(selectedIndex))
                                    .getClassId());
                }
                bundle.putString("lixian", getString(R.string.lx_licai));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.button_do_special_exercise: {
                Intent intent = new Intent(activity,
                        Q03_ModelExam.class);
                // Only this case adds the type extra. Both cases put a lixian string, taken from
                // different resources.
                bundle.putString("type", getString(R.string.chapter_practice));
                bundle.putString("lixian", getString(R.string.chapter_practice));
                if (selectedIndex == -1) {
                    bundle.putString("ClassId", dataManager.getClassMarks(activity).getClassId()); //课程ID
                } else {
                    bundle.putString("ClassId",
                            ((CategoryNode) classNodes.get(selectedIndex))
                                    .getClassId());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_index);
        showTextStatus(R.string.lx_zanytest, 2131034146, 2131034149);
        enableGesture(R.drawable.orange_up_selector);
        // Found before initViews because loadPapers, called from there, changes its visibility.
        downloadButton = (Button)findViewById(R.id.but_menu);
        setBottomButtonTextRes(new ToggleClickListener(this), 2131099888, 2131034149);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows onCreate, so on first start the papers are read twice. Each later
        // resume refreshes the list for the current classId.
        if (adapter != null) {
            loadPapers(classId); // 重新读取试题数量
        }
    }
}
