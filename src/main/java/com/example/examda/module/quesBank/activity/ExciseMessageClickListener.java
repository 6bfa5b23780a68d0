/*
 * On click, asks the owning Q18_DoExcise's networkTask to start polling with code 13, with results
 * handled by the owner's requestCallback.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ExciseMessageClickListener implements View.OnClickListener
{

    final Q18_DoExcise owner;

    ExciseMessageClickListener(Q18_DoExcise q_doexcise)
    {
        owner = q_doexcise;
    }

    @Override
    public void onClick(View view)
    {
        owner.networkTask.startPolling(13, owner.requestCallback);
    }
}
