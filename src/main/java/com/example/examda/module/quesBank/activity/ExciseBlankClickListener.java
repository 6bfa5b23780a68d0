/*
 * Holds a Q18_DoExcise reference, but its onClick body is empty, so clicks on the attached view
 * have no effect.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

/**
 * 空白点击事件监听器
 * 
 */
class ExciseBlankClickListener implements View.OnClickListener
{

    final Q18_DoExcise owner;

    ExciseBlankClickListener(Q18_DoExcise q_doexcise)
    {
        owner = q_doexcise;
    }

    @Override
    public void onClick(View view)
    {
    }
}
