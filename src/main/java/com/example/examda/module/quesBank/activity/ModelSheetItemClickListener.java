/*
 * Tap on a model-sheet cell: result code 1 with the zero-based "position" extra, then the sheet
 * finishes; the cell labelled 1 returns 0.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

class ModelSheetItemClickListener implements View.OnClickListener
{
    final ModelSheetAdapter adapter;
    private final int position;
    
    ModelSheetItemClickListener(ModelSheetAdapter adapter, int position)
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
