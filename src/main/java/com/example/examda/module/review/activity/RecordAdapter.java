/*
 * Lists question records for R19_MyRecordLeftActivity. Each row shows a fixed icon, the title
 * prefixed by the current user's nickname when one exists, a date cut to its first ten characters,
 * and a label followed by the class name. The record list is the one LoadRecordTask received, held
 * by reference. Child views are cached in a RecordViewHolder when a row is first inflated.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.model.QuestionItem2;

import java.util.List;

class RecordAdapter extends BaseAdapter
{

    public RecordAdapter(R19_MyRecordLeftActivity r19_myrecordleftactivity, Context context1, List list)
    {
        super();
        activity = r19_myrecordleftactivity;
        context = context1;
        records = list;
    }

    @Override
    public int getCount()
    {
        return records.size();
    }

    @Override
    public Object getItem(int i)
    {
        return records.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        RecordViewHolder recordviewholder;
        Spanned spanned;
        if(view == null)
        {
            // The holder is filled here rather than in its constructor, and is kept as the row's
            // tag for recycled rows.
            recordviewholder = new RecordViewHolder(this);
            view = LayoutInflater.from(context).inflate(0x7f03011b, null);
            recordviewholder.iconView = (ImageView)view.findViewById(0x7f090507);
            recordviewholder.titleText = (TextView)view.findViewById(0x7f090508);
            recordviewholder.timeText = (TextView)view.findViewById(0x7f090504);
            recordviewholder.countText = (TextView)view.findViewById(0x7f090506);
            view.setTag(recordviewholder);
        } else
        {
            recordviewholder = (RecordViewHolder)view.getTag();
        }
        recordviewholder.iconView.setImageResource(0x7f0200e6);
        // With a nickname, the title is HTML. Nickname abc and title Hi become <font
        // color=#808080>abc:</font>Hi, which Html.fromHtml then parses.
        if(activity.dataManager.getUser(activity.activity).getNickName() != null)
        {
            spanned = Html.fromHtml((new StringBuilder("<font color=#808080>")).append(activity.dataManager.getUser(activity.activity).getNickName()).append(":</font>").append(((QuestionItem2)records.get(i)).getOtherTitle()).toString());
            recordviewholder.titleText.setText(spanned);
        } else
        {
            recordviewholder.titleText.setText(((QuestionItem2)records.get(i)).getOtherTitle());
        }
        // Dates longer than ten characters keep only characters 0 to 9, so a 16-character value is
        // cut to 10. Values of ten or fewer characters are shown whole.
        if(((QuestionItem2)records.get(i)).getDate().length() > 10)
            recordviewholder.timeText.setText(((QuestionItem2)records.get(i)).getDate().substring(0, 10));
        else
            recordviewholder.timeText.setText(((QuestionItem2)records.get(i)).getDate());
        // The count text is a string resource followed directly by the record's class name.
        recordviewholder.countText.setText((new StringBuilder(String.valueOf(activity.getString(0x7f060245)))).append(((QuestionItem2)records.get(i)).getMyClassName()).toString());
        return view;
    }

    final R19_MyRecordLeftActivity activity;
    private Context context;
    private List records;
}
