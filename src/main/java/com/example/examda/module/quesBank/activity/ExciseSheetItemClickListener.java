/*
 * Tap on one sheet cell: sets result code 1 with the cell's zero-based position in the "position"
 * extra and finishes the sheet; the cell labelled 3 returns position 2.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

class ExciseSheetItemClickListener implements View.OnClickListener
{
    final ExciseSheetAdapter adapter;
    private final int position;

    ExciseSheetItemClickListener(ExciseSheetAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent data = new Intent();
        data.putExtra("position", position);
        adapter.sheet.setResult(1, data);
        adapter.sheet.finish();
    }
}
