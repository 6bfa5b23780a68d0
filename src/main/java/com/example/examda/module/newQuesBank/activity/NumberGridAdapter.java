/*
 * Backs a grid of choices in one of three modes fixed at construction: mode 0 shows class names
 * from questionList, mode 1 shows numbers from numberList and mode 2 shows area names from
 * answerList. A row turns white when it matches the text in the activity's header view for that
 * mode, and uses the default color otherwise. Every bound row gets an AnswerOptionClickListener
 * carrying its position and the three header views.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.model.AreaInfo;
import com.example.examda.module.newQuesBank.model.ClassNode;

import java.util.List;

class NumberGridAdapter extends BaseAdapter
{
	final NQ07_MockExamActivity activity;
    List answerList;
    LinearLayout container;
    List numberList;
    List questionList;
    /**
     * Only 0, 1 and 2 are handled; any other value makes getCount return 0 and getItem return
     * null, while getView falls into the mode-2 branch.
     */
    int mode;
    ListView listView;

    public NumberGridAdapter(NQ07_MockExamActivity nq07_mockExamActivity, int i)
    {
    	this.activity = nq07_mockExamActivity;
    	this.mode = i;
    }

    public void setViews(ListView listView, LinearLayout layout)
    {
        this.listView = listView;
        this.container = layout;
    }

    public void setQuestions(List list)
    {
        this.questionList = list;
    }

    public void setNumbers(List list)
    {
        this.numberList = list;
    }

    public void setAnswers(List list)
    {
        this.answerList = list;
    }

    /**
     * Only the current mode's list is counted, and an unset list counts as 0, so no rows appear
     * until the matching setter has run.
     */
    public int getCount()
    {
    	int result = 0;
        if (this.mode == 0)
        {
            if (this.questionList != null)
                result = this.questionList.size();
        }
        else if (this.mode == 1)
        {
            if (this.numberList != null)
            	result = this.numberList.size();
        }
        else if (this.mode == 2 && this.answerList != null)
        {
        	result = this.answerList.size();
        }
        return result;
    }

    public Object getItem(int i)
    {
    	Object result = null;
        if (this.mode == 0)
        {
            if (this.questionList != null)
            	result = this.questionList.get(i);
        }
        else if (this.mode == 1)
        {
            if (this.numberList != null)
            	result = this.numberList.get(i);
        }
        else if (this.mode == 2 && this.answerList != null)
        {
        	result = this.answerList.get(i);
        }
        return result;
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int paramInt, View paramView, ViewGroup viewGroup)
    {
        View linearLayout = null;
        if (paramView == null)
        {
        	linearLayout = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903159, null);
        }
        else
        {
        	linearLayout = paramView;
        }
        // A recycled row is reset to the default color before the mode branches choose a
        // highlight, so a view reused from a highlighted position does not stay white.
        linearLayout.setBackgroundColor(activity.getResources().getColor(2131034120));
        TextView nameView = (TextView)linearLayout.findViewById(2131296825);
        // The three header text views are looked up on the activity, not inside the row; their
        // texts hold the current selections, and a missing view counts as empty text.
        TextView titleView = (TextView)activity.findViewById(2131296941);
        TextView modeView = (TextView)activity.findViewById(2131296942);
        TextView textView = (TextView)activity.findViewById(2131296943);
        if (this.mode == 0)
        {
        	ClassNode classNode;
            if (this.questionList != null)
            	classNode = (ClassNode)this.questionList.get(paramInt);
            else
            	classNode = null;
            String className;
            if (classNode != null)
            	className = classNode.getClassName();
            else
            	className = "";
            if (className != null)
            	nameView.setText(className);
            String selectedTitle;
            if (titleView != null)
            	selectedTitle = titleView.getText().toString();
            else
            	selectedTitle = "";
            // A row is white when its class name equals the header text, when it is row 0 while
            // the header shows a fixed default string, or when its name equals
            // activity.pendingText; for example, a header reading "Math" lights only the row named
            // Math.
            if ((className != null && className.equals(selectedTitle)) || ((paramInt == 0) && (selectedTitle.equals(this.activity.getString(2131100069)))) || (className != null && className.equals(this.activity.pendingText)))
            {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));
            }
            else
            {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(2131034120));
            }
        }
        else if (this.mode == 1)
        {
        	int i;
            if (this.numberList != null)
            	i = ((Integer)this.numberList.get(paramInt)).intValue();
            else
            	i = 0;
            nameView.setText(new StringBuilder(String.valueOf(i)).toString());
            String selectedNumber;
            if (modeView != null)
            	selectedNumber = modeView.getText().toString();
            else
            	selectedNumber = "";
            // Row 0 is white while the header shows a fixed default string; any other header text
            // must parse as an int, since Integer.parseInt throws NumberFormatException otherwise,
            // including on the empty text used when the header view is missing. For example, a
            // header of "3" lights the row holding 3.
            if (((paramInt == 0) && (selectedNumber.equals(this.activity.getString(2131100076)))) || ((!selectedNumber.equals(this.activity.getString(2131100076))) && (i == Integer.parseInt(selectedNumber))))
            {
            	linearLayout.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));
            }
            else
            {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(2131034120));
            }
        }
        else
        {
        	AreaInfo label;
            if (this.answerList != null)
            	label = (AreaInfo)this.answerList.get(paramInt);
            else
            	label = null;
            String areaName;
            if (label != null)
            	areaName = label.getAreaName();
            else
            	areaName = "";
            if (label != null)
            	nameView.setText(areaName);
            String selectedArea;
            if (textView != null)
                selectedArea = textView.getText().toString();
            else
            	selectedArea = "";
            // In this mode row 0 is always white, along with any row whose area name equals the
            // header text; for example, areas [All, East, West] with header "West" light rows 0
            // and 2.
            if ((areaName.equals(selectedArea)) || (paramInt == 0))
            {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));
            }
            else
            {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(2131034120));
            }
        }
        // A new listener is built on every bind so it captures this row's current position.
        linearLayout.setOnClickListener(new AnswerOptionClickListener(this, linearLayout, paramInt, titleView, modeView, textView));
        return linearLayout;
    }
}
