/*
 * Keeps a Q18_DoExcise reference and implements onClick with an empty body, so a click does
 * nothing.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ExciseEmptyClickListener implements View.OnClickListener
{

    final Q18_DoExcise owner;

    ExciseEmptyClickListener(Q18_DoExcise q_doexcise)
    {
        owner = q_doexcise;
    }

    @Override
    public void onClick(View view)
    {
    }
}
