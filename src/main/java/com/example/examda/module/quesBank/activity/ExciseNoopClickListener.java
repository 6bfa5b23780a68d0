/*
 * Stores a Q18_DoExcise reference and gives onClick an empty body, so the attached view's clicks
 * are swallowed.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

/**
 * 不做任何操作的点击事件监听器
 * 
 */
class ExciseNoopClickListener implements View.OnClickListener
{

    final Q18_DoExcise owner;

    ExciseNoopClickListener(Q18_DoExcise q_doexcise)
    {
        owner = q_doexcise;
    }

    @Override
    public void onClick(View view)
    {
    }
}
