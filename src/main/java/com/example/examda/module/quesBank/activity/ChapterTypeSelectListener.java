/*
 * Highlights the tapped cell in the type grid and records the chosen type. Every cell is reset to
 * grey and the tapped one turns orange; after the loop, the type id at that position is stored in
 * selectedOne.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChapterTypeSelectListener
  implements AdapterView.OnItemClickListener
{
  final Q12_ChapterChiose chapter;

  ChapterTypeSelectListener(Q12_ChapterChiose chapter)
  {
    this.chapter = chapter;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    for (int i = 0; ; i++)
    {
      if (i < this.chapter.gridOne.getAdapter().getCount())
      {
        ((TextView)this.chapter.gridOne.getChildAt(i).findViewById(2131297197)).setTextColor(Color.rgb(58, 69, 79));
        if (i == position)
          ((TextView)this.chapter.gridOne.getChildAt(position).findViewById(2131297197)).setTextColor(Color.rgb(246, 79, 0));
      }
      else
      {
        // The grid shows names from listThree but the id comes from listFour at the same position,
        // so both lists must share order.
        this.chapter.selectedOne = Integer.valueOf(((Integer)this.chapter.listFour.get(position)).intValue());
        return;
      }
    }
  }
}
