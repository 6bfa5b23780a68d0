/*
 * Backs the notes list with a list of maps, each carrying notes under the key "nt". Rows are
 * counted and drawn from the notes list, not from the maps. appendData adds a page's maps and
 * notes, and replaceData switches to a new list. Every row shows the current user's avatar and
 * nickname together with the note's date, content and course name.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.Note;
import com.bravoza.library.handler.ImageLoader;

import java.util.List;
import java.util.Map;

public class NotesAdapter extends BaseAdapter {
    final R16_MyNotesActivity activity;
    private Context context;
    private List data;
    /**
     * The notes shown by the list; getCount and getView read only this list.
     */
    private List notes;

    public NotesAdapter(R16_MyNotesActivity r16_MyNotesActivity, Context context, List listData) {
        this.activity = r16_MyNotesActivity;
        this.context = context;
        this.data = listData;
        // Each pass overwrites notes, so it ends as the "nt" list of the last map. listData must
        // not be empty, or notes stays null and getCount dereferences it.
        for (int i = 0; i < this.data.size(); i++) {
            this.notes = (List) ((Map) this.data.get(i)).get("nt");
        }
    }

    /**
     * more must hold at least one map, since its first element is read.
     */
    public void appendData(List more) {
        this.data.addAll(more);
        // The maps of one page share one "nt" list, so the first one holds the page's notes.
        this.notes.addAll((List) ((Map) more.get(0)).get("nt"));
    }

    /**
     * Replaces data and notes together, taking notes from the first map. The caller then notifies
     * the adapter, as NotesLoadTask does.
     */
    public void replaceData(List data) {
        this.data = data;
        this.notes = (List) ((Map) data.get(0)).get("nt");
    }

    @Override
    public int getCount() {
        return this.notes.size();
    }

    /**
     * Items are identified by position only; the row content is read from notes inside getView.
     */
    @Override
    public Object getItem(int arg0) {
        return Integer.valueOf(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        View convertView2;
        NoteViewHolder noteViewHolder;
        if (convertView == null) {
            noteViewHolder = new NoteViewHolder(this);
            convertView2 = LayoutInflater.from(this.activity.activity).inflate(R.layout.notes_item, null);
            noteViewHolder.avatarView = (ImageView) convertView2.findViewById(R.id.noteAvatar);
            noteViewHolder.nameView = (TextView) convertView2.findViewById(R.id.noteName);
            noteViewHolder.contentView = (TextView) convertView2.findViewById(R.id.noteContent);
            noteViewHolder.timeView = (TextView) convertView2.findViewById(R.id.noteTime);
            noteViewHolder.countView = (TextView) convertView2.findViewById(R.id.noteCount);
            convertView2.setTag(noteViewHolder);
        } else {
            convertView2 = convertView;
            noteViewHolder = (NoteViewHolder) convertView2.getTag();
        }
        // The avatar and nickname come from the logged-in user rather than from the note, so every
        // row shows the same person.
        ImageLoader.getImageLoader().loadImageCache2SD(this.activity.dataManager.getUser(this.activity.activity).getAvatar(), this.activity.dataManager.getUser(this.activity.activity).getUserId(), "/.233/233/USERIMAGE", noteViewHolder.avatarView, 8421509, Integer.valueOf(R.drawable.default_avatar));
        // A null nickname leaves the name view untouched, so a recycled row keeps its previous
        // text.
        if (this.activity.dataManager.getUser(this.activity.activity).getNickName() != null) {
            noteViewHolder.nameView.setText(this.activity.dataManager.getUser(this.activity.activity).getNickName());
        }
        // A value longer than ten characters keeps only characters 0 to 9, so a 16-character value
        // is cut to 10. Values of ten or fewer show unchanged.
        if (((Note) this.notes.get(position)).getAddDate().length() > 10) {
            noteViewHolder.timeView.setText(((Note) this.notes.get(position)).getAddDate().substring(0, 10));
        } else {
            noteViewHolder.timeView.setText(((Note) this.notes.get(position)).getAddDate());
        }
        noteViewHolder.contentView.setText(((Note) this.notes.get(position)).getContent());
        // The course line is the label string followed by the note's class name.
        noteViewHolder.countView.setText(new StringBuilder(String.valueOf(this.activity.getString(R.string.notes_course_label))).append(((Note) this.notes.get(position)).getMyClassName()).toString());
        return convertView2;
    }
}
