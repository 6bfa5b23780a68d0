/*
 * Network and database loader for the paper detail screen, driven by networkTask.getInterval().
 * createMessage builds the message for the current case: a paper request, an entry check, or a
 * copy read from QuestionDatabase. handleError holds the result processing, and handleSuccess
 * calls it for case 2. Case 1 shows the paper or a retry error, case 2 maps the returned text to
 * startExam(false), startExam(true) or a toast, and case 3 shows the stored paper. onStart
 * switches to the content view only for case 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.KeyValue;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PaperDetailLoader extends MessageHandler {
	
	
	PaperDetailLoader(NQ08_ExamPaperDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Message createMessage() {
		Message msg = null;
		switch (activity.networkTask.getInterval()) {
		case 1:
			//请求试卷
			msg = new ExamApi().requestPaper(activity.activity, (int)activity.paperId);
			break;
		case 2:
			//请求试卷的答题入口
			msg = new ExamApi().checkPaperDo(activity.activity, (int) activity.paperId, false);
			break;
		case 3:
			//从数据库中读取考卷详情数据
			msg = new Message();
			JSONObject jsonObject = null;
			// A JSON parse failure leaves jsonObject null, so msg.obj ends up null and case 3 of
			// handleError shows the exam error.
			try {
				// Only the first stored record for this paper id is read. An empty result throws
				// IndexOutOfBoundsException, which is caught below.
				KeyValue kv = (KeyValue) QuestionDatabase.getInstance(activity.activity).listDetailsByPaper(activity.paperId+"").get(0);
				jsonObject = new JSONObject(kv.getValue());
			} catch (JSONException e) {
			} catch (IndexOutOfBoundsException e) {
			}
			msg.what = 151585172;
			JSONObject json = jsonObject!=null?jsonObject.optJSONObject("list"):null;
			// The paper is parsed from the "list" object of the stored JSON; without that object,
			// obj stays null.
			msg.obj = json != null?PaperDetail.fromJson(json):null;
			break;
		default:
			break;
		}
		// Any other interval returns a null message.
		return msg;
	}

	@Override
	public void handleSuccess(Message msg) {
		// A failed type 2 request still goes through handleError, so its returned text gets the
		// same "1"/"2"/toast handling as a success.
		if(activity.networkTask.getInterval() == 2){
			handleError(msg);
		}else{
			// For every interval except 2, success shows the no-data network error with retry
			// through loadListener.
			activity.showErrorWithRetry(R.drawable.ic_no_data, activity.getString(R.string.error_network), activity.loadListener, true);
		}
	}

	@Override
	public void handleError(Message msg) {
		switch (activity.networkTask.getInterval()) {
		case 1:
			//请求试卷信息，成功则显示试卷信息，否则显示错误提示
			PageInfo pageInfo = (PageInfo) msg.obj;
			if(pageInfo == null || pageInfo.getData() == null){
				activity.showErrorWithRetry(R.drawable.ic_no_exam, activity.getString(R.string.error_exam), activity.loadListener, true);
			}else{
				// The placeholder is shown before paperDetail is checked, so it is already up if
				// the error view follows.
				activity.showPlaceholder();
				activity.paperDetail = (PaperDetail) pageInfo.getData();
				if(activity.paperDetail == null || activity.paperDetail.getPapers() == null){
					activity.showErrorWithRetry(R.drawable.ic_no_exam, activity.getString(R.string.error_exam), activity.loadListener, true);
				}else{
					activity.showDetail(activity.paperDetail);
				}
			}
			break;
		case 2:
			//返回"1"或"2"时进入答题，否则提示返回的信息
			String obj = msg.obj.toString();
			if(obj.equals("1")){
                activity.startExam(false);
            }else if(obj.equals("2")){
                activity.startExam(true);
            }else{
            	ToastUtil.show(activity.activity, obj);
            }
			break;
		case 3:
			//从数据库中查询的考卷数据
			activity.paperDetail = (PaperDetail) msg.obj;
			// Null data and a paper without papers give the same exam error with retry.
			if(activity.paperDetail == null || activity.paperDetail.getPapers() == null){
				activity.showErrorWithRetry(R.drawable.ic_no_exam, activity.getString(R.string.error_exam), activity.loadListener, true);
			}else{
				activity.showPlaceholder();
				activity.showDetail(activity.paperDetail);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		// Only case 1 switches to the content view when the request starts.
		if(activity.networkTask.getInterval() == 1){
			activity.showContentView();
		}
	}
	final NQ08_ExamPaperDetailActivity activity;
}
