/*
 * Turns the activity's current request state, read from networkTask.getInterval(), into a request
 * and then into pager and UI updates for a question-practice screen. createMessage builds the
 * request for each state from intent extras and the question at currentIndex in pageAdapter; state
 * 14 instead reads a cached paper from QuestionDatabase. handleError takes the loaded PaperSummary
 * or result code and fills or extends the pager, flips favorite state, or chains to another state
 * through startPolling or actionHandler. handleSuccess and the three dispatch methods show a retry
 * error for the load states and otherwise toast or hand the message on. The class keeps no state
 * of its own and reads and writes initialPage, questionCount, resultPosition and loadingDialog on
 * the activity.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import android.view.View;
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
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class ExciseRequestCallback extends MessageHandler
{
  /**
   * The owning activity, the source of intent extras, pageAdapter, networkTask, the views and the
   * shared paging fields; the login listeners also reach it through this field.
   */
  final Q18_DoExcise activity;

  ExciseRequestCallback(Q18_DoExcise paramQ18_DoExcise)
  {
    this.activity = paramQ18_DoExcise;
  }

  @Override
  public Message createMessage()
  {
    // Stays null for any state without a case, and in states 8, 15 and 17 when the "type" extra
    // matches none of the compared strings.
    Message localMessage = null;
    // State numbers are passed to startPolling elsewhere in this class (8 after a submit, 5 and 16
    // while paging toward resultPosition), so the same number must select both the request here
    // and the handling in handleError.
    switch (this.activity.networkTask.getInterval())
    {
      default:
        break;
    case 1://练习初始加载
      // The mere presence of the "jiexi" extra picks submitDailyAnswer over saveDailyAnswer; its
      // value is never read, and both calls use the int "dailyId" extra with 0.
      localMessage = this.activity.getIntent().getExtras().getString("jiexi") != null ? 
    		  new TikuApi().submitDailyAnswer(this.activity.activity, this.activity.getIntent().getExtras().getInt("dailyId"), 0) :
    		  new TikuApi().saveDailyAnswer(this.activity.activity, this.activity.getIntent().getExtras().getInt("dailyId"), 0);
      break;
    case 2://请求章节练习的结果
      // Same "jiexi" presence test, choosing only the boolean passed to getChapterDo: false when
      // the extra is present, true when it is absent.
      localMessage = this.activity.getIntent().getExtras().getString("jiexi") != null ? 
    		  new TikuApi().getChapterDo(this.activity.activity, this.activity.getIntent().getExtras().getInt("logId"), false) :
    		  new TikuApi().getChapterDo(this.activity.activity, this.activity.getIntent().getExtras().getInt("logId"), true);
      break;
    case 16://章节练习解析重做分页加载
    case 11://章节练习解析初始加载
    case 12://章节练习解析分页加载
    	// States 11, 12 and 16 share this request and differ only in how handleError treats the
    	// result; examType is turned into a String by concatenation, and initialPage with
    	// pageLimit select the page.
    	localMessage=new TikuApi().getChapterHistory(this.activity.activity,
    			this.activity.getIntent().getExtras().getInt("id"),
    			this.activity.getIntent().getExtras().getString("chapterId"), 
    			this.activity.getIntent().getExtras().getInt("examType")+"", 
    			this.activity.initialPage,
    			this.activity.pageLimit);
    	break;
    	//模拟答题
    case 5://分页加载
    case 3://模拟答题初始加载
    case 4://模拟答题分页加载
      // "paperId" arrives as a String and is parsed here, so a non-numeric value throws
      // NumberFormatException; absent isAnalysis or isRedo extras read as false through
      // Bundle.getBoolean.
      localMessage = new TikuApi().getExamDo(this.activity.activity, Integer.valueOf(this.activity.getIntent().getExtras().getString("paperId")).intValue(), this.activity.initialPage, this.activity.pageLimit, this.activity.getIntent().getExtras().getBoolean("isAnalysis"), this.activity.getIntent().getExtras().getBoolean("isRedo"));
      break;
    case 9://收藏初始加载
    case 10://收藏分页加载
      localMessage = new TikuApi().getFavPage(this.activity.activity, this.activity.getIntent().getExtras().getInt("id"), this.activity.initialPage, this.activity.pageLimit);
      break;
    case 15://提交答案
    case 17:
      // Each submit branch sends the current question as "examId[-]userAnswer[-]examType", e.g.
      // exam 57, answer "AB", type 2 gives "57[-]AB[-]2"; the branches differ in the id passed
      // (dailyId, logId, paperId or examId) and in the trailing 1 to 4.
      if (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100041)))
        localMessage = new TikuApi().saveAnswer(this.activity.activity, this.activity.getIntent().getExtras().getInt("dailyId"), 1, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamType(), 1);
      else
      	//章节练习提交答案
        if (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100042)))
          localMessage = new TikuApi().saveAnswer(this.activity.activity, this.activity.getIntent().getExtras().getInt("logId"), 1, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamType(), 2);
        else
        //模拟或真题答题提交答案
          if ((this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100043))) || (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100040))))
          	localMessage = new TikuApi().saveAnswer(this.activity.activity, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getPaperId(), 1, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamType(), 3);
          else
          //考前冲刺提交答题
	          if (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100054))) {
	        	  // In this branch the question's own examId serves both as the id argument and as
	        	  // the first payload field.
	        	  localMessage = new TikuApi().saveAnswer(this.activity.activity, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId(), 1, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getUserAnswer() + "[-]" + ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamType(), 4);
	          }
      // State 17 builds the same request as 15; the two differ only in handleError, where 15
      // chains to state 8 and 17 posts message 2.
      break;
    case 14://离线缓存
    	// The message is built locally rather than by TikuApi, so the cached paper goes through
    	// the same handling as a network result.
    	Message message = new Message();
    	message.what = 151585172;
		//从数据库获取缓存试卷
		this.activity.rulesList 
			= QuestionDatabase.getInstance(this.activity.activity).listQuestionListByPaper
			(this.activity.getIntent().getStringExtra("paperId"));
		//判断是否有数据
		if (this.activity.rulesList.size()>0) {
			try {
				// Only the first cached row is parsed; on a JSONException the trace is printed and
				// jsonData keeps whatever it held before.
				this.activity.jsonData = new JSONObject(((NameValue) this.activity.rulesList.get(0)).getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// With no cached rows an empty PaperSummary is sent, whose missing or empty item list
			// makes handleError's state 14 branch show the retry error.
			message.obj = new PaperSummary();
			localMessage = message;
			break;
		}
		JSONObject object = this.activity.jsonData.optJSONObject("list");
		//重新获取模拟试卷数据
		PaperSummary paper = new PaperSummary();
		// The cached JSON is mapped onto PaperSummary fields as handleError reads them: pgIndex in
		// correct becomes initialPage as correct + 1 (pgIndex 2 gives 3), and questionNum in score
		// becomes questionCount.
		paper.setTotal(this.activity.jsonData.optInt("count")); 
		paper.setCorrect(this.activity.jsonData.optInt("pgIndex"));
		paper.setWrong(this.activity.jsonData.optInt("pgSize"));
		paper.setScore(object.optJSONObject("dealList").optInt("questionNum"));
		//新建试题集合
		List<ExamQuestion> items = new ArrayList<ExamQuestion>();
		JSONArray questionArr = object.optJSONObject("dealList").optJSONArray("questionList");
		if (questionArr != null) {
			for (int i = 0; i < questionArr.length(); i++) {
				// A question with "linkQuestions" is added first, followed by each of its linked
				// questions, so a parent with three links yields four items in that order.
				if (questionArr.optJSONObject(i).optJSONObject("linkQuestions")!=null) {
					items.add(ExamQuestion.fromJson((JSONObject) questionArr.opt(i),null));
					JSONArray junqArr = questionArr.optJSONObject(i).
							optJSONObject("linkQuestions").optJSONArray("questionList");
					for (int j = 0; j < junqArr.length(); j++) {
						// Each linked question is built with the parent's "questionArr" object,
						// which is null when the parent has no such key; standalone questions get
						// null.
						items.add(ExamQuestion.fromJson((JSONObject) junqArr.opt(j),questionArr.optJSONObject(i).optJSONObject("questionArr")));
					}
				}else {
					items.add(ExamQuestion.fromJson((JSONObject) questionArr.opt(i),null));	
				}
			}
		}
		//返回数据并传递给视图层
		paper.addItems(items);
		message.obj = paper;
		localMessage = message;
      break;
    case 6://添加收藏
      // The result code comes back in handleError state 6, which marks the same currentIndex
      // question, so currentIndex must not move while the request is in flight.
      localMessage = new TikuApi().addFavorite(this.activity.activity, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId(), 1, 0);
      break;
    case 7://去除收藏
      localMessage = new TikuApi().removeFavorite(this.activity.activity, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId(), 1);
      break;
    case 8://离线提交
      // State 8 sends the whole answer set by type: daily uses dailyId with 3, chapter uses logId
      // with 2, and mock or real exams call saveExamPause with the parsed paperId; other types
      // leave the message null.
      if (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100041)))
        localMessage = new TikuApi().saveExerciseAnswer(this.activity.activity, this.activity.getIntent().getExtras().getInt("dailyId"), 3);
      else
      	//章节练习离线提交答案
        if (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100042)))
          localMessage = new TikuApi().saveExerciseAnswer(this.activity.activity, this.activity.getIntent().getExtras().getInt("logId"), 2);
        else
        //模拟或真题离线提交答案
          if ((this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100043))) || (this.activity.getIntent().getExtras().getString("type").equals(this.activity.getString(2131100040))))
            localMessage = new TikuApi().saveExamPause(this.activity.activity, Integer.valueOf(this.activity.getIntent().getExtras().getString("paperId")).intValue(), 1);
      break;
    case 13://纠错
      // The outcome arrives in handleError state 13 as a code string, where "10006" marks the
      // question expanded.
      localMessage = new TikuApi().deleteError(this.activity.activity, ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).getExamId());
    }
    return localMessage;
  }

  @Override
  public void handleSuccess(Message paramMessage)
  {
    // The dialog exists only for states 8, 13, 15 and 17, set up in onStart.
    if (this.activity.loadingDialog != null)
      this.activity.loadingDialog.dismiss();
    // For the load states (1–5, 9–12, 14, 16) this method only shows a retry error; their data is
    // handled in handleError.
    if ((this.activity.networkTask.getInterval() == 1) || (this.activity.networkTask.getInterval() == 2) || (this.activity.networkTask.getInterval() == 3) || (this.activity.networkTask.getInterval() == 4) || (this.activity.networkTask.getInterval() == 5) || (this.activity.networkTask.getInterval() == 9) || (this.activity.networkTask.getInterval() == 10) || (this.activity.networkTask.getInterval() == 11) || (this.activity.networkTask.getInterval() == 12) || (this.activity.networkTask.getInterval() == 14) || (this.activity.networkTask.getInterval() == 16)) {
      // A nonzero arg2 means obj carries a message text to show; with 0 a fixed string is shown
      // instead.
      if (paramMessage.arg2 != 0) {
        this.activity.showErrorWithRetry(Integer.valueOf(2130837538), (String)paramMessage.obj, this.activity.requestCallback, true);
        return;
      } else {
        this.activity.showErrorWithRetry(Integer.valueOf(2130837519), this.activity.getString(2131099845), this.activity.requestCallback, true);
        return;
      }
    } else if (this.activity.networkTask.getInterval() == 8) {
    	// States 8 and the fallback both toast obj, which must be a String or the cast fails.
    	ToastUtil.show(this.activity.activity, (String)paramMessage.obj);
    } else if (this.activity.networkTask.getInterval() == 17) {
      // State 17 posts message 2 on this path as well as in handleError, so the follow-up happens
      // whichever method receives the reply.
      this.activity.actionHandler.sendEmptyMessage(2);
    } else {
    	ToastUtil.show(this.activity.activity, (String)paramMessage.obj);
    }
  }

  @Override
  public void handleError(Message paramMessage)
  {
    // A null message is ignored entirely, including the dialog, which then stays until onFinish
    // dismisses it.
    if (paramMessage != null)
    {
      if (this.activity.loadingDialog != null)
        this.activity.loadingDialog.dismiss();
      switch (this.activity.networkTask.getInterval())
      {
      case 13://纠错
        this.activity.showPlaceholder();
        // obj is compared as text, so both a String and a number print as "10006"; any other code
        // picks the other submit-button background.
        if (("" + paramMessage.obj).equals("10006")) {
          ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).setExpanded(true);
          this.activity.submitButton.setBackgroundResource(2130837584);
        } else {
          this.activity.submitButton.setBackgroundResource(2130837582);
        }
      	break;
      case 1://每日一练请求数据
        this.activity.showPlaceholder();
        // A non-PaperSummary payload leaves only the placeholder shown, with no error and no
        // retry.
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary3 = (PaperSummary)paramMessage.obj;
          this.activity.questionCount = localPaperSummary3.getTotal();
          List localList5 = localPaperSummary3.getItems();
          if ((localList5 != null) && (localList5.size() > 0)) {
	        	// Presence of the "ceshi" extra wipes answers and answered flags before display,
	        	// so the questions start blank.
	        	if ((this.activity.getIntent().getExtras().getString("ceshi") != null)) {
		          for (int i=0; i<localList5.size(); i++) {
		            	((ExamQuestion)localList5.get(i)).setUserAnswer("");
		            	((ExamQuestion)localList5.get(i)).setAnswered(false);
		            } 
	    		}
	        	this.activity.pageAdapter.setQuestionList(localList5);
		          // An empty material on the first question hides loadingView and stops here;
		          // otherwise page 0 is selected through the listener and
		          // loadCurrentQuestion(false) loads it while loadingView stays visible.
		          if (((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(0)).getContentBody().getMaterial().equals("")) {
		        	  this.activity.loadingView.setVisibility(View.GONE);
		        	  break;
				}else {
					this.activity.pageChangeListener.onPageSelected(0);
					this.activity.loadingView.setVisibility(View.VISIBLE);
			        this.activity.loadCurrentQuestion(false);
				}
            }else {
            	 this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
            	  break;
			}
        }
        break;
      case 2://请求章节练习初始数据
        this.activity.showPlaceholder();
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary4 = (PaperSummary)paramMessage.obj;
          // Daily and chapter states take questionCount from total, whereas mock-exam and offline
          // states take it from score.
          this.activity.questionCount = localPaperSummary4.getTotal();
          List localList6 = localPaperSummary4.getItems();
          if ((localList6 == null) || (localList6.size() <= 0)) {
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
          }else {
			  this.activity.pageAdapter.setQuestionList(localList6);
			  if (((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(0)).getContentBody().getMaterial().equals("")) {
				  this.activity.loadingView.setVisibility(View.GONE);
			}
			  else {
				this.activity.pageChangeListener.onPageSelected(0);
				this.activity.loadingView.setVisibility(View.VISIBLE);
				this.activity.loadCurrentQuestion(false);
			}
        }
        }
        break;
      case 3://模拟答题初始加载数据
        this.activity.showPlaceholder();
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary6 = (PaperSummary)paramMessage.obj;
          // initialPage becomes the next page to request: a reply with correct 1 sets initialPage
          // 2, which the next state 4 or 5 request sends.
          this.activity.initialPage = (localPaperSummary6.getCorrect() + 1);
          this.activity.questionCount = localPaperSummary6.getScore();
          List localList3 = localPaperSummary6.getItems();
          if ((localList3 == null) || (localList3.size() <= 0)) {
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
          }else {
				// Unlike state 1, answers are cleared only when "ceshi" is present and "jiexi" is
				// absent.
				if ((this.activity.getIntent().getExtras().getString("ceshi") != null)&&
						(this.activity.getIntent().getExtras().getString("jiexi") == null)) {
					for (int i=0; i<localList3.size(); i++) {
						((ExamQuestion)localList3.get(i)).setUserAnswer("");
						((ExamQuestion)localList3.get(i)).setAnswered(false);
					}
				}
				this.activity.pageAdapter.setQuestionList(localList3);
				if (((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(0)).getContentBody().getMaterial().equals("")) {
					this.activity.loadingView.setVisibility(View.GONE);
					break;
				}
				else{
					this.activity.pageChangeListener.onPageSelected(0);
					this.activity.loadingView.setVisibility(View.VISIBLE);
					this.activity.loadCurrentQuestion(false);
				}
			}
        }
        break;
      case 4://模拟答题分页加载数据
        this.activity.showPlaceholder();
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary5 = (PaperSummary)paramMessage.obj;
          this.activity.initialPage = (localPaperSummary5.getCorrect() + 1);
          this.activity.questionCount = localPaperSummary5.getScore();
          List localList4 = localPaperSummary5.getItems();
          if ((localList4 == null) || (localList4.size() <= 0)) {
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
          }else {
				if ((this.activity.getIntent().getExtras().getString("ceshi") != null) &&
						(this.activity.getIntent().getExtras().getString("jiexi") == null)) {
					for (int i = 0; i < localList4.size(); i++) {
						((ExamQuestion) localList4.get(i)).setUserAnswer("");
						((ExamQuestion) localList4.get(i)).setAnswered(false);
					}
				}
				// Paging states append, keeping earlier pages and indices valid; the initial-load
				// states replace the list.
				this.activity.pageAdapter.appendQuestions(localList4);
			}
        }
        break;
      case 5://模拟答题查看答案数据
        // There is no showPlaceholder at the start. Loading stays up while state 5 re-runs until
        // the adapter holds resultPosition items; then it is dismissed and the pager jumps there.
        // E.g. resultPosition 25 with pageLimit 10 takes three pages from an empty adapter.
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary1 = (PaperSummary)paramMessage.obj;
          // Advancing initialPage here is what makes each state 5 repoll fetch the following page
          // rather than the same one.
          this.activity.initialPage = (localPaperSummary1.getCorrect() + 1);
          this.activity.questionCount = localPaperSummary1.getScore();
          List localList1 = localPaperSummary1.getItems();
          if ((localList1 == null) || (localList1.size() <= 0)) {
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
            // An empty page ends the state 5 chain with the retry error even if resultPosition was
            // not reached.
            break;
          } else
            this.activity.pageAdapter.appendQuestions(localList1);
          // 未加载到目标题目时继续分页加载
          if (this.activity.pageAdapter.getQuestionList().size() < this.activity.resultPosition)
            this.activity.networkTask.startPolling(5, this.activity.requestCallback);
          else {
            this.activity.showPlaceholder();
            this.activity.viewPager.setCurrentItem(this.activity.resultPosition, true);
          }
        }
      	break;
      case 6://添加题目收藏
        // "10006" sets the favorite and swaps the icons, "10001" offers the login prompt, and any
        // other code changes nothing.
        String favoriteResult = (String)paramMessage.obj;
        if (favoriteResult.equals("10006"))
        {
          ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).setFavorite(true);
          this.activity.findViewById(R.id.ic_unfavorite).setVisibility(View.VISIBLE);
          this.activity.findViewById(R.id.ic_favorite).setVisibility(View.GONE);
          ToastUtil.show(this.activity.activity, "收藏成功！");
        }
        else if (favoriteResult.equals("10001"))
        {
          // The confirm action is FavoriteLoginListener, which opens the login screen; nothing
          // retries the favorite afterwards.
          ConfirmDialog2.show(this.activity.activity, 2131099840, this.activity.getString(2131100065), 2131099910, new FavoriteLoginListener(this));

        }
        break;

      case 7://去除题目收藏处理
        String unfavoriteResult = (String)paramMessage.obj;
        if (unfavoriteResult.equals("10006"))
        {
          ((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(this.activity.currentIndex)).setFavorite(false);
          this.activity.findViewById(R.id.ic_favorite).setVisibility(View.VISIBLE);
          this.activity.findViewById(R.id.ic_unfavorite).setVisibility(View.GONE);
          ToastUtil.show(this.activity.activity, "取消收藏成功！");
        }
        else if (unfavoriteResult.equals("10001"))
        {
          // The remove path uses its own listener with the same login action.
          ConfirmDialog2.show(this.activity.activity, 2131099840, this.activity.getString(2131100065), 2131099910, new UnfavoriteLoginListener(this));
        }
        break;
      case 8://离线提交
        this.activity.showPlaceholder();
        // Message 4 goes to the activity's actionHandler after the offline submit reply.
        this.activity.actionHandler.sendEmptyMessage(4);
        break;
      case 9://收藏初始加载
        this.activity.showPlaceholder();
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary7 = (PaperSummary)paramMessage.obj;
          this.activity.questionCount = localPaperSummary7.getTotal();
          List localList7 = localPaperSummary7.getItems();
          // size() >= 1 is the same test as size() > 0 used by the other branches.
          if ((localList7 != null) && (localList7.size() >= 1)) {
				this.activity.pageAdapter.setQuestionList(localList7);
				if (((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(0)).getContentBody().getMaterial().equals("")) {
					this.activity.loadingView.setVisibility(View.GONE);
				}
				else{
					this.activity.pageChangeListener.onPageSelected(0);
					this.activity.loadingView.setVisibility(View.VISIBLE);
					this.activity.loadCurrentQuestion(false);
				}
			} else {
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
          }
        }
      	break;
      case 10://收藏分页加载
        this.activity.showPlaceholder();
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary8 = (PaperSummary)paramMessage.obj;
          this.activity.questionCount = localPaperSummary8.getTotal();
          List localList8 = localPaperSummary8.getItems();
          if ((localList8 == null) || (localList8.size() <= 0)){
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
          }else{
        	  this.activity.pageAdapter.appendQuestions(localList8);
          }
        }
        break;
      case 11://练习历史初始加载数据
    	  this.activity.showPlaceholder();
    	  if ((paramMessage.obj instanceof PaperSummary)) {
			PaperSummary paperSummary=(PaperSummary) paramMessage.obj;
			this.activity.initialPage=(paperSummary.getCorrect() + 1);
			this.activity.questionCount=paperSummary.getTotal();
			List getList=paperSummary.getItems();
			if ((getList != null) && (getList.size() > 0)) {
				
				// Here only the absence of "jiexi" clears answers; "ceshi" is not checked.
				if (this.activity.getIntent().getExtras().getString("jiexi") == null) {
					for (int i = 0; i < getList.size(); i++) {
						((ExamQuestion) getList.get(i)).setUserAnswer("");
						((ExamQuestion) getList.get(i)).setAnswered(false);
					}
				}
				this.activity.pageAdapter.setQuestionList(getList);
				if (((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(0)).getContentBody().getMaterial().equals("")) {
					this.activity.loadingView.setVisibility(View.GONE);
					break;
				}
				else{
					this.activity.pageChangeListener.onPageSelected(0);
					this.activity.loadingView.setVisibility(View.VISIBLE);
					this.activity.loadCurrentQuestion(false);
				}
			}else{
				this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
			}
		}
    	  
		break;
      case 12://练习历史分页加载数据
    	  this.activity.showPlaceholder();
    	  if ((paramMessage.obj instanceof PaperSummary)) {
			PaperSummary paperSummary=(PaperSummary) paramMessage.obj;
			this.activity.initialPage=(paperSummary.getCorrect() + 1);
			this.activity.questionCount=paperSummary.getTotal();
			List getList=paperSummary.getItems();
			if ((getList != null) && (getList.size() > 0)) {
				if (this.activity.getIntent().getExtras().getString("jiexi") == null) {
					for (int i = 0; i < getList.size(); i++) {
						((ExamQuestion) getList.get(i)).setUserAnswer("");
						((ExamQuestion) getList.get(i)).setAnswered(false);
					}
				}
				this.activity.pageAdapter.appendQuestions(getList);
			}else{
				this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
			}
		}
		break;
      case 14://离线加载试卷数据
        this.activity.showPlaceholder();
        // The title shows the raw "type" extra, set before the payload check so it appears even on
        // an empty result.
        this.activity.titleText.setText(this.activity.getIntent().getExtras().getString("type"));
        if ((paramMessage.obj instanceof PaperSummary))
        {
          PaperSummary localPaperSummary2 = (PaperSummary)paramMessage.obj;
          this.activity.initialPage = (localPaperSummary2.getCorrect() + 1);
          this.activity.questionCount = localPaperSummary2.getScore();
          List localList2 = localPaperSummary2.getItems();
          if ((localList2 == null) || (localList2.size() <= 0)) {
            this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
          }
          else
          {
            // Each question's stored answer is looked up by its examId as a string, e.g. examId 57
            // queries "57"; the first item's label becomes the user answer, and no rows clears the
            // answer and answered flag.
            for (int i = 0; i < localList2.size(); i++)
            {
              // itemList is overwritten on each pass, so after the loop it holds only the last
              // question's rows.
              this.activity.itemList = QuestionDatabase.getInstance(this.activity.activity).listAnswersByExam(new StringBuilder().append(((ExamQuestion)localList2.get(i)).getExamId()).toString());
              if (this.activity.itemList.size() > 0)
                ((ExamQuestion)localList2.get(i)).setUserAnswer(((OptionItem)this.activity.itemList.get(0)).getLabel());
              else {
                ((ExamQuestion)localList2.get(i)).setUserAnswer("");
                ((ExamQuestion)localList2.get(i)).setAnswered(false);
              }
            }
            this.activity.pageAdapter.setQuestionList(localList2);
            if (((ExamQuestion)this.activity.pageAdapter.getQuestionList().get(0)).getContentBody().getMaterial().equals("")) {
        	  	this.activity.loadingView.setVisibility(View.GONE);
        	  	break;
			}else{
        	  	this.activity.pageChangeListener.onPageSelected(0);
          		this.activity.loadingView.setVisibility(View.VISIBLE);
          		// The only branch passing true to loadCurrentQuestion.
          		this.activity.loadCurrentQuestion(true);
			}
            
          }
        }
      	break;
      case 15://提交答案
        // After a single answer is submitted, state 8 is started, sending the whole answer set
        // through the offline submit request.
        this.activity.networkTask.startPolling(8, this.activity.requestCallback);
        break;
      case 16://章节练习分页解析加载
    	  this.activity.showPlaceholder();
    	  if ((paramMessage.obj instanceof PaperSummary)) {
			PaperSummary paperSummary=(PaperSummary) paramMessage.obj;
			// Works like state 12 but keeps paging, as state 5 does, until the adapter holds
			// resultPosition questions.
			this.activity.initialPage=(paperSummary.getCorrect()+1);
			this.activity.questionCount=paperSummary.getTotal();
			List getList=paperSummary.getItems();
			if ((getList != null) && (getList.size() > 0)) {
				if (this.activity.getIntent().getExtras().getString("jiexi") == null) {
					for (int i = 0; i < getList.size(); i++) {
						((ExamQuestion) getList.get(i)).setUserAnswer("");
						((ExamQuestion) getList.get(i)).setAnswered(false);
					}
				}
				this.activity.pageAdapter.appendQuestions(getList);
			}else{
				this.activity.showErrorWithRetry(Integer.valueOf(2130837534), this.activity.getString(2131099852), this.activity.requestCallback, true);
				break;
			}
			// While fewer than resultPosition items are loaded, state 16 is polled again with the
			// advanced initialPage; once reached, the pager moves to resultPosition.
			if (this.activity.pageAdapter.getQuestionList().size() < this.activity.resultPosition) {
				this.activity.networkTask.startPolling(16, this.activity.requestCallback);
			}else {
				this.activity.showPlaceholder();
				this.activity.viewPager.setCurrentItem(this.activity.resultPosition, true);
			}
		}
    	  break;
      case 17:
        // State 17 hands off to actionHandler message 2 with no other UI change here.
        this.activity.actionHandler.sendEmptyMessage(2);
      	break;
      }
    }
  }

  /**
   * States 8, 13, 15 and 17 get a LoadingDialog, the one dismissed in handleSuccess, handleError
   * and onFinish. Favorite toggles (6, 7) show nothing, and all other states use showContentView.
   */
  @Override
  public void onStart()
  {
    if ((this.activity.networkTask.getInterval() == 8) || (this.activity.networkTask.getInterval() == 13) || (this.activity.networkTask.getInterval() == 15) || (this.activity.networkTask.getInterval() == 17))
       this.activity.loadingDialog = new LoadingDialog(this.activity.activity, 2131099834, false);
    else if ((this.activity.networkTask.getInterval() != 6) && (this.activity.networkTask.getInterval() != 7))//收藏与取消收藏不显示加载
      this.activity.showContentView();
  }

  @Override
  public void onFinish() {
    // The same dialog may already have been dismissed by handleSuccess or handleError before this
    // runs.
    if (this.activity.loadingDialog != null)
      this.activity.loadingDialog.dismiss();
  }

  @Override
  public void dispatchStatus(Message paramMessage)
  {
    // For the load states a retry error is shown; every other state falls through dispatchResult
    // and dispatchMessage to handleSuccess.
    if ((this.activity.networkTask.getInterval() == 1) || (this.activity.networkTask.getInterval() == 2) || (this.activity.networkTask.getInterval() == 3) || (this.activity.networkTask.getInterval() == 4) || (this.activity.networkTask.getInterval() == 5) || (this.activity.networkTask.getInterval() == 9) || (this.activity.networkTask.getInterval() == 10) || (this.activity.networkTask.getInterval() == 11) || (this.activity.networkTask.getInterval() == 12) || (this.activity.networkTask.getInterval() == 14) || (this.activity.networkTask.getInterval() == 16))
      this.activity.showErrorWithRetry(Integer.valueOf(2130837540), this.activity.getString(2131099844), this.activity.requestCallback, true);
    else
      dispatchResult(paramMessage);
  }

  @Override
  public void dispatchResult(Message paramMessage)
  {
    // Same state set as dispatchStatus, with the same drawable and text; other states pass to
    // dispatchMessage.
    if ((this.activity.networkTask.getInterval() == 1) || (this.activity.networkTask.getInterval() == 2) || (this.activity.networkTask.getInterval() == 3) || (this.activity.networkTask.getInterval() == 4) || (this.activity.networkTask.getInterval() == 5) || (this.activity.networkTask.getInterval() == 9) || (this.activity.networkTask.getInterval() == 10) || (this.activity.networkTask.getInterval() == 11) || (this.activity.networkTask.getInterval() == 12) || (this.activity.networkTask.getInterval() == 14) || (this.activity.networkTask.getInterval() == 16))
      this.activity.showErrorWithRetry(Integer.valueOf(2130837540), this.activity.getString(2131099844), this.activity.requestCallback, true);
    else
      dispatchMessage(paramMessage);
  }

  @Override
  public void dispatchMessage(Message paramMessage)
  {
    // Load states get a different drawable and text than in the two methods above; the rest reach
    // handleSuccess.
    if ((this.activity.networkTask.getInterval() == 1) || (this.activity.networkTask.getInterval() == 2) || (this.activity.networkTask.getInterval() == 3) || (this.activity.networkTask.getInterval() == 4) || (this.activity.networkTask.getInterval() == 5) || (this.activity.networkTask.getInterval() == 9) || (this.activity.networkTask.getInterval() == 10) || (this.activity.networkTask.getInterval() == 11) || (this.activity.networkTask.getInterval() == 12) || (this.activity.networkTask.getInterval() == 14) || (this.activity.networkTask.getInterval() == 16))
      this.activity.showErrorWithRetry(Integer.valueOf(2130837538), this.activity.getString(2131099843), this.activity.requestCallback, true);
    else
      handleSuccess(paramMessage);
  }
}
