/*
 * Holds one note read from JSON, keeping every value, including id and typeId, as a string.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class NoteItem {

    private String id;
    private String typeId;
    private String myClassName;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    private String addtime;
    private String content;

    /**
     * optString turns a missing key into an empty string and a JSON number into its text, so an id
     * sent as 7 is stored as "7".
     */
    public static NoteItem fromJson(JSONObject jNote)
    {
        NoteItem noteItem = new NoteItem();
        noteItem.setId(jNote.optString("id"));
        noteItem.setAddtime(jNote.optString("addtime"));
        noteItem.setContent(jNote.optString("content"));
        noteItem.setTypeId(jNote.optString("typeId"));
        noteItem.setMyClassName(jNote.optString("myClassName"));

        return noteItem;
    }

    public String getContent() {
        return content;
    }
    public void setId( String id) { this.id = id; }
    public String getAddtime(){ return addtime; }
    public void setTypeId( String typeId) {this.typeId = typeId;}
    public String getMyClassName() { return myClassName; }
    public void setContent( String content) { this.content = content; }
    public void setAddtime( String addtime) { this.addtime = addtime; }
    public void setMyClassName( String myClassName) { this.myClassName = myClassName; }
}
