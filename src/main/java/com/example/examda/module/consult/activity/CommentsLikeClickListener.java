/*
 * Handles the like button in a comment's popup: closes the popup, then starts the like request
 * (interval 4) only if the targeted entry may be liked, and shows a toast otherwise.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.model.Comment2;
import com.bravoza.library.methods.util.ToastUtil;

class CommentsLikeClickListener implements View.OnClickListener
{
	final C05_NewsComments comments;
	private final PopupWindow popup;
	
	CommentsLikeClickListener(C05_NewsComments comments, PopupWindow popup)
	{
		this.comments = comments;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View view)
	{
		popup.dismiss();
		
		// pageNumber picks the entry within the selected comment: 1 checks the comment itself, 2
		// its first reply, 3 its second reply, and that entry's level must be 0; the size checks
		// keep a missing reply from being read, so pageNumber 2 with no replies goes to the toast.
		if (((Comment2) comments.comments.get(comments.selectedPosition)).getLevel() == 0 && comments.pageNumber == 1
				|| (((Comment2) comments.comments.get(comments.selectedPosition)).getReplies().size() > 0
						&& ((Comment2) ((Comment2) comments.comments.get(comments.selectedPosition)).getReplies().get(0)).getLevel() == 0 && comments.pageNumber == 2)
				|| (((Comment2) comments.comments.get(comments.selectedPosition)).getReplies().size() > 1
						&& ((Comment2) ((Comment2) comments.comments.get(comments.selectedPosition)).getReplies().get(1)).getLevel() == 0 && comments.pageNumber == 3))
		{
			comments.networkTask.startPolling(4, comments.requestListener);
		}
		else
		{
			ToastUtil.show(comments.activity, comments.getResources().getString(R.string.commentsCannotbeDig));
		}
	}
}
