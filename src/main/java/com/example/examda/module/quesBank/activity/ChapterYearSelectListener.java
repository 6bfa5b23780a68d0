/*
 * Highlights the tapped cell in the year grid and records the chosen year. Every cell is reset to
 * grey and the tapped one turns orange; after the loop, listTwo at that position goes into
 * selectedTwo.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChapterYearSelectListener
  implements AdapterView.OnItemClickListener
{
  final Q12_ChapterChiose chapter;

  ChapterYearSelectListener(Q12_ChapterChiose chapter)
  {
    this.chapter = chapter;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    for (int i = 0; ; i++)
    {
      if (i < this.chapter.gridTwo.getAdapter().getCount())
      {
        ((TextView)this.chapter.gridTwo.getChildAt(i).findViewById(2131297197)).setTextColor(Color.rgb(58, 69, 79));
        if (i == position)
          ((TextView)this.chapter.gridTwo.getChildAt(position).findViewById(2131297197)).setTextColor(Color.rgb(246, 79, 0));
      }
      else
      {
        // The -1 entry, shown as the all label, is stored as -1 and later sent as the year.
        this.chapter.selectedTwo = Integer.valueOf(((Integer)this.chapter.listTwo.get(position)).intValue());
        return;
      }
    }
  }
}
