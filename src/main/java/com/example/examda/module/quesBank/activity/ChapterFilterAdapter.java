/*
 * Grid adapter that shows one of three lists, values, type ids or names, as text cells and colours
 * the first cell as highlighted. Each setter stores its list and refreshes the grid. When more
 * than one list is set, values win over typeIds, which win over names, and getCount, getItem and
 * getView all follow that order.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ChapterFilterAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  List names;
  List typeIds;
  List values;
  final Q12_ChapterChiose chapterChoose;

  public ChapterFilterAdapter(Q12_ChapterChiose chapterChoose, Context context)
  {
    this.chapterChoose = chapterChoose;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public boolean areAllItemsEnabled()
  {
    return true;
  }

  @Override
  public int getCount()
  {
    // Returns the size of the first non-null list in that order; with none set the count is 0.
    if (this.values != null)
      return this.values.size();
    if (this.typeIds != null)
      return this.typeIds.size();
    if (this.names != null)
      return this.names.size();
    return 0;
  }

  @Override
  public Object getItem(int position)
  {
    if (this.values != null)
      return this.values.get(position);
    if (this.typeIds != null)
      return this.typeIds.get(position);
    if (this.names != null)
      return this.names.get(position);
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A fresh cell is inflated on each call, and convertView is not reused.
    convertView = this.inflater.inflate(2130903239, null);
    TextView textView = (TextView)convertView.findViewById(2131297197);
    // Values and type ids are shown through string concatenation, so any element type works; names
    // are cast, so they must be Strings.
    if (this.values != null)
      textView.setText(this.values.get(position) + "");
    else if (this.typeIds != null)
    {
      // -1 stands for "all"
      if (((Integer)this.typeIds.get(position)).intValue() == -1)
        textView.setText("全部");
      else
        textView.setText(this.typeIds.get(position) + "");
    }
    else
      textView.setText((String)this.names.get(position) + "");
    // the first item starts highlighted
    if (position == 0)
      textView.setTextColor(Color.rgb(246, 79, 0));
    else
      textView.setTextColor(Color.rgb(58, 69, 79));
    return convertView;
  }

  public void setNames(List names)
  {
    this.names = names;
    notifyDataSetChanged();
  }

  public void setTypeIds(List typeIds)
  {
    this.typeIds = typeIds;
    notifyDataSetChanged();
  }

  public void setValues(List values)
  {
    this.values = values;
    notifyDataSetChanged();
  }
}
