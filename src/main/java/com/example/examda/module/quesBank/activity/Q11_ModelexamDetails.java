/*
 * Shows a paper's details and starts an exam from it, in one of two modes chosen by the "type"
 * intent extra. Without the extra, loading and both start buttons go through ExamDetailTask polls
 * with codes 1, 2 or 3. With the extra, the paper JSON is read from QuestionDatabase by paperId.
 * That JSON fills the detail text views and one row per rule, and the last load record is checked
 * when the network is available. The start buttons then open Q13_ModelDo or Q18_DoExcise, or first
 * ask whether to continue when recordStatus is 1.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamData;
import com.example.examda.model.ExamScore;
import com.example.examda.model.Item;
import com.example.examda.model.KeyValue;
import com.example.examda.model.PaperScore;
import com.example.examda.view.dialog.DialogUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Q11_ModelexamDetails extends BaseActivity implements View.OnClickListener{

    // a02_exam_details
   
    private List             records,storedPapers;
    /**
     * Stays null if no row is stored or parsing fails, which makes initViews finish the activity.
     */
    private JSONObject paperJson;
    /**
     * recordStatus stays 0 unless a record was read; duration is passed as "Time" only when
     * Q13_ModelDo is started.
     */
    int recordStatus, duration;
    String recordState;
    LoadingDialog dialog;
    /**
     * Items built from "rulesScore", passed on as the serializable "rulesScoreArr".
     */
    List scoreRules;
    String score;

    MessageHandler callback = new ExamDetailTask(Q11_ModelexamDetails.this);
    
    /**
     * Splits a rule on '|': field 0 becomes the type label and field 3, if present, the detail
     * text. For example, "A|b|c|d" gives type "A" and detail "d", while "A|b" gives an empty
     * detail. The row is appended to the rule list in call order.
     */
    void addRuleRow(String rule){
    	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View view = inflater.inflate(R.layout.a02_exam_detail_rule, null);
		LinearLayout ruleLayout = (LinearLayout) view.findViewById(R.id.a02_exam_detail_rule_content);
		TextView type = (TextView) view.findViewById(R.id.a02_exam_detail_rule_type);
		TextView content = (TextView) view.findViewById(R.id.a02_exam_detail_rule_detail);
		String[] contents = rule.split("\\|");
		type.setText(stripTags(contents[0]));
		if(contents.length > 3)
			content.setText(stripTags(contents[3]));
		else content.setText("");
		LinearLayout listLayout = (LinearLayout) this.findViewById(R.id.a02_exam_detail_rule_list);
		listLayout.addView(ruleLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }
    
    /**
     * Removes each '<' ... '>' span that has no '<' inside, e.g. "<p>Hi</p>" becomes "Hi".
     */
    private String stripTags(String msg){
    	if (!msg.equals("") || msg != null) {
			msg = msg.replaceAll("<[.[^<]]*>", "");
		}
		return msg;
    }
    
    /**
     * initialize views
     */
    private void initViews(){
    	findViewById(R.id.a02_exam_detail_btn_start).setOnClickListener(this);
        findViewById(R.id.a02_exam_detail_btn_start_with_cache).setOnClickListener(this);
        // A missing "type" extra selects the network mode; the stored-paper path below never
        // polls.
        if (getIntent().getStringExtra("type") == null) {
        	networkTask.startPolling(1, callback);
		}else {
			storedPapers = QuestionDatabase.getInstance(activity).listDetailsByPaper(getIntent().getStringExtra("paperId"));
			if (storedPapers.size() > 0) {
				try {
                    paperJson = new JSONObject(((KeyValue) storedPapers.get(0)).getValue());
                } catch(JSONException e){
                    e.printStackTrace();
                }
            }
			// Finishing and returning here keeps the steps below from reading a missing paper.
			if (paperJson == null) {
				finish();
				return;
			}
			ExamData examData = new ExamData();
			// Expects "list" to hold "paper", a "rules" string array and a "rulesScore" object
			// array; each missing part is skipped.
			JSONObject json = paperJson.optJSONObject("list");
			if (json != null) {
				JSONObject paperJson = json.optJSONObject("paper");
                if (paperJson != null) {
                    examData.setPaperScore(PaperScore.fromJson(paperJson));
                }
                // 规则
                JSONArray rulesArray = json.optJSONArray("rules");
                if (rulesArray != null) {
                    for (int i = 0; i < rulesArray.length(); i++) {
                        // Rules are keyed by their array index, which lets the loop below read
                        // them back in order with get(i).
                        examData.putOption(i, rulesArray.optString(i));
                    }
                }
                // 规则对应分值
                JSONArray rulesScoreArray = json
                        .optJSONArray("rulesScore");
                if (rulesScoreArray != null) {
                    for(int i = 0; i < rulesScoreArray.length(); i++){
                        examData.addItem(ExamScore.fromJson((JSONObject) rulesScoreArray
                                .opt(i)));
                    }
                }
        	}
			duration = examData.getPaperScore().getExamTime();
			((TextView) this.findViewById(R.id.tv_sk_r_detail_1)).setText(examData.getPaperScore().getPaperName());
			((TextView) this.findViewById(R.id.tv_sk_r_detail_2)).setText(examData.getPaperScore().getYear()+getString(R.string.year));
			((TextView) this.findViewById(R.id.tv_sk_r_detail_3)).setText(examData.getPaperScore().getExamType());
			((TextView) this.findViewById(R.id.tv_sk_r_detail_6)).setText(examData.getPaperScore().getExamTime()+getString(R.string.minute));
			((TextView) this.findViewById(R.id.tv_sk_r_detail_7)).setText(examData.getPaperScore().getClickNum()+"");
			((TextView) this.findViewById(R.id.tv_sk_r_detail_8)).setText(examData.getPaperScore().getCommentNum()+"");
			((TextView) this.findViewById(R.id.tv_sk_r_detail_5)).setText(examData.getPaperScore().getScore()+getString(R.string.mark));
			((TextView) this.findViewById(R.id.tv_sk_r_detail_4)).setText(examData.getPaperScore().getScore()*0.6+"分");
			Map rules = examData.getOptions();
			scoreRules = examData.getItems();
			score = examData.getPaperScore().getScore()+"";
			if(rules != null){
	    		for(int i = 0; i < rules.size(); i++){
	    			addRuleRow((String) rules.get(i));
	    		}
	    	}
			// Records are read only when the network is available; otherwise recordStatus stays 0
			// and both buttons go straight to the exam screen.
			if(new NetworkChecker().isNetworkAvailable(activity)) {
				records = QuestionDatabase.getInstance(activity).listLoadsByPaper(getIntent().getExtras().getString("paperId"));
				if (records.size() > 0) {
					recordStatus = ((Item) records.get(0)).getCount();
					recordState = ((Item) records.get(0)).getName();
				}
			}
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a02_exam_detail_btn_start_with_cache:
			if (getIntent().getStringExtra("type") == null) {
				networkTask.startPolling(2, callback);
			}else {
				// An unfinished record (status 1) with network available asks whether to continue
				// or start again instead of starting directly.
				if(recordStatus == 1 && new NetworkChecker().isNetworkAvailable(activity)){
					DialogUtil.showChoiceDialog(activity, getString(R.string.unfinished),
                            getString(R.string.last_exercise_unfinished),
                            getString(R.string.continue_exercise),
                            getString(R.string.begin_today_exercise),
                            new StartExamClickListener(this),
                            new DownloadClickListener(this));
				}else {
					// "type" defaults to the little_exercise string and is replaced by the "type1"
					// extra when present; "ceshi" is forwarded as "-". The paper id, score rules,
					// time and score go along, and this screen finishes so it leaves the back
					// stack.
					Bundle bundle = new Bundle();
					Intent intent = new Intent(activity, Q13_ModelDo.class);
					if(getIntent().getExtras().getString("ceshi") != null){
						bundle.putString("ceshi", "-");
					}
					bundle.putString("type", getString(R.string.little_exercise));
					if(getIntent().getExtras().getString("type1") != null){
						bundle.putString("type", getIntent().getExtras().getString("type1"));
					}
					bundle.putString("lixian", getString(R.string.nocache));
					bundle.putString("paperId", getIntent().getExtras().getString("paperId"));
					bundle.putSerializable("rulesScoreArr", (Serializable)scoreRules);
					bundle.putInt("Time", duration);
					bundle.putString("Score", score);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			}
			break;
		// Same flow as the cached button, but it opens Q18_DoExcise, uses the Resume and
		// ExamDownload listeners, and sends no "Time".
		case R.id.a02_exam_detail_btn_start:
			if (getIntent().getStringExtra("type") == null) {
				networkTask.startPolling(3, callback);
			}else {
                if (recordStatus == 1 && new NetworkChecker().isNetworkAvailable(activity)) {
                    DialogUtil.showChoiceDialog(activity, getString(R.string.unfinished),
                            getString(R.string.last_exercise_unfinished),
                            getString(R.string.continue_exercise),
                            getString(R.string.begin_today_exercise),
                            new ResumeExamClickListener(this),
                            new ExamDownloadClickListener(this));
                } else {
                	Bundle bundle = new Bundle();
                	Intent intent = new Intent(activity, Q18_DoExcise.class);
                	if(getIntent().getExtras().getString("ceshi") != null){
                		bundle.putString("ceshi", "-");
                	}
                	bundle.putString("type", getString(R.string.little_exercise));
                	if(getIntent().getExtras().getString("type1") != null){
						bundle.putString("type", getIntent().getExtras().getString("type1"));
					}
					bundle.putString("lixian", getString(R.string.nocache));
                	bundle.putString("paperId", getIntent().getExtras().getString("paperId"));
                	bundle.putSerializable("rulesScoreArr", (Serializable)scoreRules);
                	bundle.putString("Score", score);
                	intent.putExtras(bundle);
                	startActivity(intent);
                	finish();
				}
			}
			break;

		default:
			break;
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a02_exam_details);
        showTextStatus(R.string.title11,
        		R.color.register_action_text,
                R.color.background_mistake);
        enableGesture(R.drawable.a02_action_back);
        // initViews runs after setContentView because it looks up the buttons and may fill the
        // detail views right away.
        initViews();
    }

}
