/*
 * Highlights the tapped cell in the count grid and records the chosen count. The loop resets each
 * cell's text colour and recolours the tapped one. Once i passes the adapter's count, it stores
 * listOne at that position in spanCount and returns.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChapterNumSelectListener
  implements AdapterView.OnItemClickListener
{
  final Q12_ChapterChiose chapter;

  ChapterNumSelectListener(Q12_ChapterChiose chapter)
  {
    this.chapter = chapter;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    for (int i = 0; ; i++)
    {
      // The loop ends only through the else branch, once i reaches the adapter's count.
      if (i < this.chapter.gridThree.getAdapter().getCount())
      {
        ((TextView)this.chapter.gridThree.getChildAt(i).findViewById(2131297197)).setTextColor(Color.rgb(58, 69, 79));
        if (i == position)
          ((TextView)this.chapter.gridThree.getChildAt(position).findViewById(2131297197)).setTextColor(Color.rgb(246, 79, 0));
      }
      else
      {
        this.chapter.spanCount = Integer.valueOf(((Integer)this.chapter.listOne.get(position)).intValue());
        return;
      }
    }
  }
}
