/*
 * Runs the question-loading and submit requests for Q13_ModelDo, with networkTask.getInterval()
 * acting as the request mode that every callback branches on. createMessage builds the request per
 * mode: an online fetch for 1, 2, 4 and default, a pause-save for 3 and 7, and a local database
 * read for 5. onStart and onFinish switch between the content view and a submit dialog. The loaded
 * PaperSummary arrives in handleError, which fills or extends the static pageAdapter and updates
 * mode and questionCount. handleSuccess and the dispatch chain show retry screens outside mode 3.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.example.examda.model.NameValue;
import com.example.examda.model.OptionItem;
import com.example.examda.model.PaperSummary;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class QuesBankLoadTask extends MessageHandler {

	final Q13_ModelDo activity;

	QuesBankLoadTask(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public Message createMessage() {
		Message msg;
		// Interval values come from networkTask.startPolling, such as 2 from
		// QuesPageChangeListener and 4 from handleError below.
		switch (activity.networkTask.getInterval()) {
		case 1:
			// paperId is a string extra parsed with Integer.valueOf, so a non-numeric value throws
			// NumberFormatException; mode is the next page index set in handleError from the
			// previous result.
			msg = new TikuApi().getExamDo(activity.activity, Integer.valueOf(activity.getIntent().getExtras().getString("paperId")), activity.mode, activity.limit, false, activity.getIntent().getExtras().getBoolean("isRedo"));
			break;
		case 2:// 下一部分
			msg = new TikuApi().getExamDo(activity.activity, Integer.valueOf(activity.getIntent().getExtras().getString("paperId")), activity.mode, activity.limit, false, activity.getIntent().getExtras().getBoolean("isRedo"));
			break;
		case 3:// 交卷
		case 7:
			// Submitting (3) and mode 7 save the paper's pause state with flag 1 instead of
			// fetching questions.
			msg = new TikuApi().saveExamPause(activity.activity, Integer.valueOf(activity.getIntent().getExtras().getString("paperId")), 1);
			break;
		case 4:// 根据结果位置加载后续题目
			msg = new TikuApi().getExamDo(activity.activity, Integer.valueOf(activity.getIntent().getExtras().getString("paperId")), activity.mode, activity.limit, false, activity.getIntent().getExtras().getBoolean("isRedo"));
			break;
		case 5:// 离线加载
			msg = new Message();
			msg.what = 151585172;
			// Offline mode reads the rows stored for this paper; the first row's value holds the
			// paper as JSON.
			activity.rulesList = QuestionDatabase.getInstance(activity.activity).listQuestionListByPaper(activity.getIntent().getStringExtra("paperId"));
			// With no stored rows, an empty summary is delivered.
			if (activity.rulesList.size() > 0) {
				try {
					// A parse failure is only printed; jsonData keeps its previous value and is
					// still read below.
					activity.jsonData = new JSONObject(((NameValue) activity.rulesList.get(0)).getValue());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				msg.obj = new PaperSummary();
				break;
			}

			JSONObject jsonobj = activity.jsonData.optJSONObject("list");
			PaperSummary result = new PaperSummary();
			// The summary fields carry paging data: correct holds pgIndex, wrong holds pgSize and
			// score holds questionNum. handleError reads correct back as mode (pgIndex + 1) and
			// score as questionCount; e.g. pgIndex 2 and questionNum 40 give mode 3 and 40
			// questions.
			result.setTotal(activity.jsonData.optInt("count"));
			result.setCorrect(activity.jsonData.optInt("pgIndex"));
			result.setWrong(activity.jsonData.optInt("pgSize"));
			result.setScore(jsonobj.optJSONObject("dealList").optInt("questionNum"));
			List<ExamQuestion> exampQuestions = new ArrayList<>();
			JSONArray array = jsonobj.optJSONObject("dealList").optJSONArray("questionList");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// A question with linkQuestions is added first, then each linked child is
					// parsed with the parent's questionArr, so children sit right after their
					// parent in page order.
					if (array.optJSONObject(i).optJSONObject("linkQuestions") != null) {
						exampQuestions.add(ExamQuestion.fromJson((JSONObject) array.opt(i), null));
						JSONArray moreArray = array.optJSONObject(i).optJSONObject("linkQuestions").optJSONArray("questionList");
						for (int j = 0; j < moreArray.length(); j++) {
							exampQuestions.add(ExamQuestion.fromJson((JSONObject) moreArray.opt(j), array.optJSONObject(i).optJSONObject("questionArr")));
						}
					} else {
						exampQuestions.add(ExamQuestion.fromJson((JSONObject) array.opt(i), null));
					}
				}
			}
			result.addItems(exampQuestions);
			msg.obj = result;
			break;
		default:
			msg = new TikuApi().getExamDo(activity.activity, Integer.valueOf(activity.getIntent().getExtras().getString("paperId")), activity.mode, activity.limit, false, activity.getIntent().getExtras().getBoolean("isRedo"));
			break;
		}
		return msg;
	}

	@Override
	public void handleSuccess(Message message) {
		// Outside mode 3 this shows a retry screen: the message text when arg2 is nonzero,
		// otherwise the no-network string.
		if (activity.networkTask.getInterval() != 3) {
			if (message.arg2 != 0) {
				activity.showErrorWithRetry(R.drawable.img_wifi, (String) message.obj, activity.requestCallback, true);
			} else {
				activity.showErrorWithRetry(2130837519, activity.getString(R.string.no_network), activity.requestCallback, true);
			}
		} else {
			// In mode 3 the submit dialog closes and the server's message is toasted.
			if (activity.networkTask.getInterval() == 3) {
				onFinish();
				ToastUtil.show(activity.activity, (String) message.obj);
			} else if (activity.networkTask.getInterval() == 7) {
				onFinish();
				activity.actionHandler.sendEmptyMessage(2);
			} else {
				ToastUtil.show(activity.activity, (String) message.obj);
			}
		}
	}

	@Override
	public void handleError(Message message) {
		// A null message is ignored.
		if (message != null) {
			switch (activity.networkTask.getInterval()) {
			case 4:
				PaperSummary obj1 = (PaperSummary) message.obj;
				// Same bookkeeping as the offline build: correct carries the page index and score
				// the paper's question total.
				activity.mode = obj1.getCorrect() + 1;
				activity.questionCount = obj1.getScore();
				List<ExamQuestion> items = obj1.getItems();

				if (items != null && items.size() > 0) {
					Q13_ModelDo.pageAdapter.appendQuestions(items);
				} else {
					activity.showErrorWithRetry(R.drawable.cuoshi, activity.getString(R.string.wuti), activity.requestCallback, true);
					break;
				}
				// Mode 4 keeps loading until at least resultPosition questions are present, then
				// jumps there; e.g. resultPosition 25 with pages of 10 polls again at 10 and 20,
				// and jumps once 30 are loaded.
				if (Q13_ModelDo.pageAdapter.getQuestions().size() < activity.resultPosition) {
					activity.networkTask.startPolling(4, activity.requestCallback);
				} else {
					activity.showPlaceholder();
					activity.viewPager.setCurrentItem(activity.resultPosition, true);
				}
				break;
			case 1:
				// First load: show the pages and start the exam timer before the adapter is
				// filled.
				activity.showPlaceholder();
				activity.startTimer();
				PaperSummary obj = (PaperSummary) message.obj;
				activity.mode = obj.getCorrect() + 1;
				activity.questionCount = obj.getScore();
				List<ExamQuestion> item = obj.getItems();

				if (item != null && item.size() > 0) {
					// With a "ceshi" extra, answers from the server are cleared so the paper
					// starts blank.
					if (activity.getIntent().getExtras().getString("ceshi") != null) {
						for (int i = 0; i < item.size(); i++) {
							item.get(i).setUserAnswer("");
							item.get(i).setAnswered(false);
						}
					}
					Q13_ModelDo.pageAdapter.setQuestions(item);
					// The material panel shows only when the first question has non-empty
					// material; onPageSelected(0) is called directly so the first page gets the
					// same button and material setup a page change gives.
					if (((ExamQuestion) Q13_ModelDo.pageAdapter.getQuestions().get(0)).getContentBody().getMaterial().equals("")) {
						activity.loadingView.setVisibility(View.GONE);
					} else {
						activity.loadingView.setVisibility(View.VISIBLE);
						activity.pageChangeListener.onPageSelected(0);
						activity.loadCurrentQuestion();
					}
				} else {
					activity.showErrorWithRetry(R.drawable.cuoshi, activity.getString(R.string.wuti), activity.requestCallback, true);
				}
				break;
			// Next part: the questions are appended without touching questionCount or the timer.
			case 2:
				activity.showPlaceholder();
				PaperSummary obj2 = (PaperSummary) message.obj;
				activity.mode = obj2.getCorrect() + 1;
				List<ExamQuestion> item2 = obj2.getItems();
				if (item2 != null && item2.size() > 0) {
					if (activity.getIntent().getExtras().getString("ceshi") != null) {
						for (int i = 0; i < item2.size(); i++) {
							item2.get(i).setUserAnswer("");
							item2.get(i).setAnswered(false);
						}
					}
					Q13_ModelDo.pageAdapter.appendQuestions(item2);
				} else {
					activity.showErrorWithRetry(R.drawable.cuoshi, activity.getString(R.string.wuti), activity.requestCallback, true);
				}
				break;
			// Submit finished: open the details screen with the score, counter and totals, then
			// close this screen.
			case 3:
				onFinish();
				Bundle bundle = new Bundle();
				Intent intent = new Intent(activity.activity, Q20_QuestionModelDetails.class);
				if (activity.getIntent().getExtras().getString("lixian") != null) {
					bundle.putString("lixian", "-");
				}
				bundle.putString("paperId", activity.getIntent().getExtras().getString("paperId"));
				bundle.putSerializable("rulesScoreArr", (Serializable) activity.rulesScoreList);
				bundle.putString("type", activity.getIntent().getExtras().getString("type"));
				bundle.putString("Score", activity.score);
				bundle.putInt("counted", activity.counter);
				bundle.putInt("questionNum", activity.questionCount);
				bundle.putInt("count", activity.getIntent().getExtras().getInt("Time"));
				intent.putExtras(bundle);
				activity.startActivity(intent);
				activity.finish();
				break;
			case 5:
				activity.showPlaceholder();
				activity.startTimer();
				PaperSummary obj3 = (PaperSummary) message.obj;
				activity.mode = obj3.getCorrect() + 1;
				activity.questionCount = obj3.getScore();
				List<ExamQuestion> item3 = obj3.getItems();

				if (item3 != null && item3.size() > 0) {
					// Offline answers: each question takes the label of the first stored answer
					// for its examId, or is cleared when none is stored.
					for (int i = 0; i < item3.size(); i++) {
						activity.pageItems = QuestionDatabase.getInstance(activity.activity).listAnswersByExam(item3.get(i).getExamId() + "");
						if (activity.pageItems.size() > 0) {
							item3.get(i).setUserAnswer(((OptionItem) activity.pageItems.get(0)).getLabel());
						} else {
							item3.get(i).setUserAnswer("");
							item3.get(i).setAnswered(false);
						}
					}
					Q13_ModelDo.pageAdapter.setQuestions(item3);
					if (((ExamQuestion) Q13_ModelDo.pageAdapter.getQuestions().get(0)).getContentBody().getMaterial().equals("")) {
						activity.loadingView.setVisibility(View.GONE);
					} else {
						activity.loadingView.setVisibility(View.VISIBLE);
						activity.pageChangeListener.onPageSelected(0);
						activity.loadCurrentQuestion();
					}
				} else {
					activity.showErrorWithRetry(R.drawable.cuoshi, activity.getString(R.string.wuti), activity.requestCallback, true);
				}
				break;
			// Mode 7 closes the dialog and sends message 2 to actionHandler.
			case 7:
				onFinish();
				activity.actionHandler.sendEmptyMessage(2);
				break;
			}
		}
	}

	@Override
	public void onStart() {
		// Modes 3 and 7 block with a submit dialog instead of swapping in the content view;
		// onFinish dismisses it.
		if ((activity.networkTask.getInterval() != 3) && (activity.networkTask.getInterval() != 7)) {
			activity.showContentView();
		} else {
			activity.loadingDialog = new LoadingDialog(activity.activity, R.string.submit, false);
		}
	}

	@Override
	public void onFinish() {
		if ((activity.loadingDialog != null && activity.networkTask.getInterval() == 3) || activity.networkTask.getInterval() == 7) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public void dispatchStatus(Message message) {
		// dispatchStatus, dispatchResult and dispatchMessage each show an error screen outside
		// mode 3; in mode 3 each passes to the next until handleSuccess toasts the message.
		if (activity.networkTask.getInterval() != 3) {
			activity.showErrorWithRetry(R.drawable.img_server, activity.getString(R.string.encounter_error), activity.requestCallback, true);
		} else {
			dispatchResult(message);
		}
	}

	@Override
	public void dispatchResult(Message message) {
		if (activity.networkTask.getInterval() != 3) {
			activity.showErrorWithRetry(R.drawable.img_server, activity.getString(R.string.encounter_error), activity.requestCallback, true);
		} else {
			dispatchMessage(message);
		}
	}

	@Override
	public void dispatchMessage(Message message) {
		if (activity.networkTask.getInterval() != 3) {
			activity.showErrorWithRetry(R.drawable.img_wifi, activity.getString(R.string.not_network), activity.requestCallback, true);
		} else {
			handleSuccess(message);
		}
	}
}
