/*
 * Runs the network requests of the exam details screen Q11_ModelexamDetails, choosing one of six
 * request types from networkTask.getInterval(). Type 1 loads the paper and fills the page, and
 * types 2 and 3 check for an existing answer sheet and may open an exam screen. Type 4 fetches the
 * server answer record, 5 uploads local answers and 6 calls saveExamPause. handleError applies
 * results and writes owner state (duration, score, scoreRules, recordState, recordStatus, dialog)
 * that the start and resume listeners later forward as extras. Results chain: case 4 may start
 * type 5, and case 5 always starts type 6.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.AnswerRecord;
import com.example.examda.model.ExamData;
import com.example.examda.model.OptionItem;
import com.example.examda.model.PageInfo;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

class ExamDetailTask extends com.bravoza.library.methods.networking.MessageHandler {

    /**
     * Supplies the intent extras, views and shared fields that this task reads and writes.
     */
    final Q11_ModelexamDetails owner;

    ExamDetailTask(Q11_ModelexamDetails owner) {
        this.owner = owner;
    }

    /**
     * Each case reads "paperId" from the launching intent, so the details screen must be started
     * with that extra; an interval outside 1 to 6 returns null.
     */
    @Override
    public Message createMessage() {
        Message msg = null;
        switch (this.owner.networkTask.getInterval()) {
            case 1:// 试卷详情
                TikuApi api1 = new TikuApi();
                Bundle b1 = this.owner.getIntent().getExtras();
                msg = api1.getExam(this.owner.activity, b1.getString("paperId"));
                break;
            // Types 2 and 3 send the same checkExamDo request. They differ only in handleError,
            // where 2 opens Q13_ModelDo and 3 opens Q18_DoExcise.
            case 2:// 查验是否有答卷
            case 3:// 查验是否有答卷
                TikuApi api = new TikuApi();
                Bundle b = this.owner.getIntent().getExtras();
                msg = api.checkExamDo(this.owner.activity, b.getString("paperId"), false);
                break;
            case 4:// 获取服务器上的答题记录
                TikuApi api3 = new TikuApi();
                msg = api3.getUserAnswer(this.owner.activity, this.owner.getIntent().getExtras()
                        .getString("paperId"));
                break;
            case 5:// 提交本地答案
                TikuApi api4 = new TikuApi();
                List<OptionItem> questions = QuestionDatabase.getInstance(this.owner.activity)
                        .listAnswersByPaper(this.owner.getIntent().getExtras().getString("paperId"));
                // Joins each answer as value[-]label[-]labelText[|]. Answers (1, "A", "x") and (2,
                // "B", "y") give "1[-]A[-]x[|]2[-]B[-]y[|]", and no answers give an empty string.
                String str = "";
                for (int i = 0; i < questions.size(); i++) {
                    str += questions.get(i).getValue() + "[-]" + questions.get(i).getLabel() + "[-]"
                            + questions.get(i).getLabelText() + "[|]";
                }
                // paperId is parsed to an int here and in case 6, so a non-numeric id throws
                // NumberFormatException.
                msg = api4.saveAnswer(this.owner.activity, Integer.valueOf(this.owner.getIntent().getExtras()
                        .getString("paperId")), 1, str, 1);
                break;
            case 6:// 保存答卷
                TikuApi api5 = new TikuApi();
                msg = api5.saveExamPause(this.owner.activity, Integer.valueOf(this.owner.getIntent().getExtras()
                        .getString("paperId")), 1);
                break;
        }
        return msg;
    }

    @Override
    public void handleSuccess(Message msg) {
        // Type 1 failures replace the page with a retry view. Types 2, 3 and 5 only close the
        // loading dialog made in onStart(), and 2 and 3 also report the failure.
        if (this.owner.networkTask.getInterval() == 1) {
            this.owner.showErrorWithRetry(R.drawable.sk_img_error_icon,
                    this.owner.getString(R.string.sk_error_message_no_content), this.owner.callback, true);
        } else if (this.owner.networkTask.getInterval() == 5
                || this.owner.networkTask.getInterval() == 2
                || this.owner.networkTask.getInterval() == 3) {
            if (this.owner.dialog != null) {
                this.owner.dialog.dismiss();
            }
            if (this.owner.networkTask.getInterval() == 2
                    || this.owner.networkTask.getInterval() == 3) {
                // An arg2 code of 10001 sends the user to O01_UserLoginActivity. Any other code
                // shows msg.obj, which must be a String, as a toast.
                if (msg.arg2 == 10001) {
                    this.owner.startActivity(new Intent(this.owner.activity, O01_UserLoginActivity.class));
                } else {
                    com.bravoza.library.methods.util.ToastUtil.show(this.owner.activity, (String) msg.obj);
                }
            }
        } else {
            if (msg.arg2 == 10001) {
                this.owner.startActivity(new Intent(this.owner.activity, O01_UserLoginActivity.class));
            } else {
                com.bravoza.library.methods.util.ToastUtil.show(this.owner.activity, (String) msg.obj);
            }
        }
    }

    @Override
    public void handleError(Message msg) {
        // A null message is ignored; otherwise the placeholder is shown before the type-specific
        // handling.
        if (msg != null) {
            this.owner.showPlaceholder();
            switch (this.owner.networkTask.getInterval()) {
                case 1:
                    // For type 1, msg.obj must be a PageInfo whose data is ExamData; any other
                    // shape fails the casts with ClassCastException.
                    PageInfo page = (PageInfo) msg.obj;
                    ExamData exam = (ExamData) page.getData();
                    // duration, score and scoreRules are kept on the owner for the launches in
                    // cases 2 and 3 and for the start and resume listeners. The header fields
                    // follow; for a score of 100, tv_sk_r_detail_4 shows "60.0分" because 100 * 0.6
                    // is the double 60.0.
                    this.owner.duration = exam.getPaperScore().getExamTime();
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_1)).setText(exam.getPaperScore().getPaperName());
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_2)).setText(exam.getPaperScore().getYear()
                            + this.owner.getString(R.string.c_deteTime_3));
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_3)).setText(exam.getPaperScore().getExamType());
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_6)).setText(exam.getPaperScore().getExamTime()
                            + this.owner.getString(R.string.c_deteTime_1));
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_7)).setText(String.valueOf(exam
                            .getPaperScore().getClickNum()));
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_8)).setText(String.valueOf(exam
                            .getPaperScore().getCommentNum()));
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_5)).setText(exam.getPaperScore().getScore()
                            + this.owner.getString(R.string.c_deteTime_2));
                    ((TextView) this.owner.findViewById(R.id.tv_sk_r_detail_4)).setText(String
                            .valueOf(Integer.valueOf(exam.getPaperScore().getScore()) * 0.6).toString() + "分");
                    Map options = exam.getOptions();
                    // The getItems() result is later cast to Serializable when it is passed on as
                    // "rulesScoreArr".
                    this.owner.scoreRules = exam.getItems();
                    this.owner.score = exam.getPaperScore().getScore() + "";

                    // options is read by the Integer keys 0 to size-1 in that order, adding one
                    // rule row each; a null map adds no rows.
                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            this.owner.addRuleRow((String) options.get(i));
                        }
                    }
                    break;
                case 2:
                    // Closes the loading dialog from onStart before any screen is opened.
                    onFinish();
                    // An msg.obj of 1 opens Q13_ModelDo with isRedo false and 2 opens it with
                    // isRedo true. Any other value only closes the dialog and stays on this
                    // screen.
                    if ((Integer) msg.obj == 1) {
                        Bundle b = new Bundle();
                        Intent intent = new Intent(this.owner.activity, Q13_ModelDo.class);
                        b.putString("paperId", this.owner.getIntent().getExtras().getString("paperId"));
                        b.putInt("Time", this.owner.duration);
                        // Default type label, overridden by the incoming "type1" extra when
                        // present; "ceshi" is passed on as "-" only if the incoming intent has it.
                        b.putString("type", this.owner.getString(R.string.sk_error_message_moniexe));
                        if (this.owner.getIntent().getExtras().getString("type1") != null) {
                            b.putString("type", this.owner.getIntent().getExtras().getString("type1"));
                        }
                        b.putBoolean("isRedo", false);
                        if (this.owner.getIntent().getExtras().getString("ceshi") != null) {
                            b.putString("ceshi", "-");
                        }
                        // Fails with ClassCastException unless scoreRules is null or Serializable.
                        b.putSerializable("rulesScoreArr", (Serializable) this.owner.scoreRules);
                        b.putString("Score", this.owner.score);
                        intent.putExtras(b);
                        this.owner.startActivity(intent);
                        // Finishing the details screen keeps it off the back stack behind the
                        // exam.
                        this.owner.finish();
                        break;
                    } else if ((Integer) msg.obj == 2) {
                        Bundle b = new Bundle();
                        Intent intent = new Intent(this.owner.activity, Q13_ModelDo.class);
                        if (this.owner.getIntent().getExtras().getString("ceshi") != null) {
                            b.putString("ceshi", "-");
                        }
                        b.putString("type", this.owner.getString(R.string.sk_error_message_moniexe));
                        if (this.owner.getIntent().getExtras().getString("type1") != null) {
                            b.putString("type", this.owner.getIntent().getExtras().getString("type1"));
                        }
                        b.putString("paperId", this.owner.getIntent().getExtras().getString("paperId"));
                        b.putInt("Time", this.owner.duration);
                        b.putString("Score", this.owner.score);
                        b.putBoolean("isRedo", true);
                        b.putSerializable("rulesScoreArr", (Serializable) this.owner.scoreRules);
                        intent.putExtras(b);
                        this.owner.startActivity(intent);
                        this.owner.finish();
                        break;
                    } else {
                        break;
                    }
                // Mirrors case 2 but opens Q18_DoExcise and sends no "Time" extra.
                case 3:
                    onFinish();
                    if ((Integer) msg.obj == 1) {
                        Bundle b = new Bundle();
                        Intent intent = new Intent(this.owner.activity, Q18_DoExcise.class);
                        if (this.owner.getIntent().getExtras().getString("ceshi") != null) {
                            b.putString("ceshi", "-");
                        }
                        b.putString("paperId", this.owner.getIntent().getExtras().getString("paperId"));
                        b.putBoolean("isRedo", false);
                        b.putString("Score", this.owner.score);
                        b.putString("type", this.owner.getString(R.string.sk_error_message_moniexe));
                        if (this.owner.getIntent().getExtras().getString("type1") != null) {
                            b.putString("type", this.owner.getIntent().getExtras().getString("type1"));
                        }
                        b.putSerializable("rulesScoreArr", (Serializable) this.owner.scoreRules);
                        intent.putExtras(b);
                        this.owner.startActivity(intent);
                        this.owner.finish();
                        break;
                    } else if ((Integer) msg.obj == 2) {
                        Bundle b = new Bundle();
                        Intent intent = new Intent(this.owner.activity, Q18_DoExcise.class);
                        if (this.owner.getIntent().getExtras().getString("ceshi") != null) {
                            b.putString("ceshi", "-");
                        }
                        b.putString("paperId", this.owner.getIntent().getExtras().getString("paperId"));
                        b.putBoolean("isRedo", true);
                        b.putString("Score", this.owner.score);
                        b.putString("type", this.owner.getString(R.string.sk_error_message_moniexe));
                        if (this.owner.getIntent().getExtras().getString("type1") != null) {
                            b.putString("type", this.owner.getIntent().getExtras().getString("type1"));
                        }
                        b.putSerializable("rulesScoreArr", (Serializable) this.owner.scoreRules);
                        intent.putExtras(b);
                        this.owner.startActivity(intent);
                        this.owner.finish();
                    }
                    break;
                case 4:
                    // For type 4, msg.obj must be an AnswerRecord whose getAnswers() holds
                    // AnswerRecord entries.
                    AnswerRecord re = (AnswerRecord) msg.obj;
                    try {
                        // When DateUtils.isAfter(recordState, server exam time) is true, type 5 is
                        // started to upload local answers; otherwise the server answers are
                        // written into the local database.
                        if (DateUtils.isAfter(this.owner.recordState, re.getExamTime())) {
                            this.owner.networkTask.startPolling(5, this.owner.callback);
                        } else {
                            // Replaces owner.dialog with a new LoadingDialog, since onStart makes
                            // none for type 4; it is dismissed after the writes below.
                            this.owner.dialog = new LoadingDialog(this.owner.activity, R.string.loading, false);
                            // Each server answer is stored under this paper's id with its exam id,
                            // content and etype.
                            for (int j = 0; j < re.getAnswers().size(); j++) {
                                QuestionDatabase.getInstance(this.owner.activity).insertAnswer(
                                        ((AnswerRecord) re.getAnswers().get(j)).getExamId(),
                                        this.owner.getIntent().getExtras().getString("paperId"),
                                        ((AnswerRecord) re.getAnswers().get(j)).getContent(),
                                        ((AnswerRecord) re.getAnswers().get(j)).getEtype());
                            }

                            // deleteLoads runs before insertLoad, so the paper's old load entries
                            // are cleared before the new one is added, stamped with the current
                            // time and 0. Case 5 uses the same pair.
                            QuestionDatabase.getInstance(this.owner.activity).deleteLoads(
                                    this.owner.getIntent().getExtras().getString("paperId"));
                            QuestionDatabase.getInstance(this.owner.activity).insertLoad(
                                    this.owner.getIntent().getExtras().getString("paperId"),
                                    DateUtils.getCurrentTime(), 0);
                            this.owner.dialog.dismiss();
                            // Resetting recordState to now makes it the time that the next type 4
                            // result is compared against.
                            this.owner.recordStatus = 0;
                            this.owner.recordState = DateUtils.getCurrentTime();
                            // The toast shows the AnswerRecord's string form, since msg.obj is
                            // concatenated with an empty string.
                            com.bravoza.library.methods.util.ToastUtil.show(this.owner.activity, msg.obj + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    // After an upload result, closes the dialog, records a fresh load entry and
                    // timestamp as case 4 does, then chains to type 6.
                    onFinish();
                    QuestionDatabase.getInstance(this.owner.activity).deleteLoads(
                            this.owner.getIntent().getExtras().getString("paperId"));
                    QuestionDatabase.getInstance(this.owner.activity).insertLoad(
                            this.owner.getIntent().getExtras().getString("paperId"), DateUtils.getCurrentTime(), 0);
                    this.owner.recordStatus = 0;
                    this.owner.recordState = DateUtils.getCurrentTime();
                    this.owner.networkTask.startPolling(6, this.owner.callback);
                    break;
                case 6:
                    // Last step of the 5 then 6 chain: shows the sk_r_all_submitTiku string as a
                    // toast.
                    com.bravoza.library.methods.util.ToastUtil.show(this.owner.activity, this.owner.getString(R.string.sk_r_all_submitTiku));
                    break;
            }
        }
    }

    /**
     * Type 1 swaps the page for a retry view with the 404 image, and types 2, 3 and 5 only close
     * the loading dialog.
     */
    @Override
    public void dispatchStatus(Message msg) {
        if (this.owner.networkTask.getInterval() == 1) {
            this.owner.showErrorWithRetry(R.drawable.sk_img_http_404,
                    this.owner.getString(R.string.sk_error_message_api_internal_error), this.owner.callback, true);
        } else if (this.owner.networkTask.getInterval() == 5
                || this.owner.networkTask.getInterval() == 2
                || this.owner.networkTask.getInterval() == 3) {
            if (this.owner.dialog != null) {
                this.owner.dialog.dismiss();
            }
        } else {
            // For types 4 and 6, dispatchStatus falls through to dispatchResult, that to
            // dispatchMessage, and that to handleSuccess. All these outcomes end in handleSuccess's
            // message or its login redirect.
            this.dispatchResult(msg);
        }

    }

    /**
     * Same branching as dispatchStatus; types 4 and 6 go on to dispatchMessage.
     */
    @Override
    public void dispatchResult(Message msg) {
        if (this.owner.networkTask.getInterval() == 1) {
            this.owner.showErrorWithRetry(R.drawable.sk_img_http_404,
                    this.owner.getString(R.string.sk_error_message_api_internal_error), this.owner.callback, true);
        } else if (this.owner.networkTask.getInterval() == 5
                || this.owner.networkTask.getInterval() == 2
                || this.owner.networkTask.getInterval() == 3) {
            if (this.owner.dialog != null) {
                this.owner.dialog.dismiss();
            }
        } else {
            this.dispatchMessage(msg);
        }
    }

    /**
     * Type 1 shows the no-network retry page, types 2, 3 and 5 close the dialog, and other types
     * hand the message to handleSuccess.
     */
    @Override
    public void dispatchMessage(Message ex) {
        if (this.owner.networkTask.getInterval() == 1) {
            this.owner.showErrorWithRetry(R.drawable.sk_img_nonetwork,
                    this.owner.getString(R.string.sk_error_message_connection_exception), this.owner.callback, true);
        } else if (this.owner.networkTask.getInterval() == 5
                || this.owner.networkTask.getInterval() == 2
                || this.owner.networkTask.getInterval() == 3) {
            if (this.owner.dialog != null) {
                this.owner.dialog.dismiss();
            }
        } else {
            this.handleSuccess(ex);
        }
    }

    @Override
    public void onProgress(Message msg) {
    }

    /**
     * Type 1 shows the content view. Types 2, 3 and 5 open the LoadingDialog that later callbacks
     * dismiss through owner.dialog. Types 4 and 6 start with no UI change.
     */
    @Override
    public void onStart() {
        if (this.owner.networkTask.getInterval() == 1) {
            this.owner.showContentView();
        } else if (this.owner.networkTask.getInterval() == 5
                || this.owner.networkTask.getInterval() == 2
                || this.owner.networkTask.getInterval() == 3) {
            this.owner.dialog = new LoadingDialog(this.owner.activity, R.string.loading, false);
        }
    }

    /**
     * Closes onStart's dialog; cases 2, 3 and 5 of handleError call it before acting on the
     * result.
     */
    @Override
    public void onFinish() {
        if (this.owner.dialog != null && this.owner.networkTask.getInterval() == 5
                || this.owner.networkTask.getInterval() == 2
                || this.owner.networkTask.getInterval() == 3) {
            this.owner.dialog.dismiss();
        }
    }
}
