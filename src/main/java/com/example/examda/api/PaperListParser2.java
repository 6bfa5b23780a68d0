/*
 * Turns a paged exam-list reply into a PageInfo whose data is a FilterOptions2 holding class
 * nodes, years, areas and papers. Paging numbers come from the top-level object and the four
 * arrays from its nested list object. Each array is walked in order, so items keep the server's
 * order.
 */
package com.example.examda.api;

import com.example.examda.model.AreaInfo;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.module.newQuesBank.model.ClassNode;
import com.example.examda.module.newQuesBank.model.FilterOptions2;

import org.json.JSONArray;
import org.json.JSONObject;

class PaperListParser2 implements ResponseParser {
	
	final ExamApi owner;
	PaperListParser2(ExamApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parse(JSONObject json) {
		PageInfo pageInfo = new PageInfo();  
		// Missing count, pgIndex or pgSize fields become 0 through optInt.
		pageInfo.setTotal(json.optInt("count"));
		pageInfo.setPage(json.optInt("pgIndex"));
		pageInfo.setPageSize(json.optInt("pgSize"));
		
		FilterOptions2 options = new FilterOptions2();
		JSONObject jsonObjectD = json.optJSONObject("list");
		// If list is absent, every array below is null, which gives lengths of 0 and an empty but
		// non-null FilterOptions2.
		JSONArray classArray = jsonObjectD != null ? jsonObjectD.optJSONArray("examClass") : null ;
		int classLength = classArray != null? (classArray.length() > 0 ? classArray.length() : 0) : 0;
		for (int i = 0; i < classLength; i++) {
			JSONObject classJson = classArray.optJSONObject(i);
			ClassNode node = ClassNode.fromJson(classJson);
			options.addClassNode(node);
		}
		JSONArray yearArray = jsonObjectD != null ? jsonObjectD.optJSONArray("years") : null;
		int yearLength = yearArray != null ? yearArray.length() > 0 ? yearArray.length() : 0 : 0;
		for (int i = 0; i < yearLength; i++) {
			// optInt yields 0 for an entry that is not a number, so such a year is still added, as
			// 0.
			int year = yearArray.optInt(i);
			options.addYear(year);
		}
		JSONArray areaArray = jsonObjectD != null ? jsonObjectD.optJSONArray("areas") : null;
		int areaLength = areaArray != null ? areaArray.length() > 0 ? areaArray.length() : 0 : 0;
		for (int i = 0; i < areaLength; i++) {
			AreaInfo areaInfo = AreaInfo.fromJson(areaArray.optJSONObject(i));
			options.addArea(areaInfo);
		}
		JSONArray paperArray = jsonObjectD != null ? jsonObjectD.optJSONArray("paperList") : null;
		int paperLength = paperArray != null ? paperArray.length() > 0 ? paperArray.length() : 0 : 0;
		for (int i = 0; i < paperLength; i++) {
			JSONObject paperJson = paperArray.optJSONObject(i);
			PaperInfo paperInfo = PaperInfo.fromJson(paperJson);
			options.addGroup(paperInfo);
		}
		pageInfo.setData(options);
		return pageInfo;
	}

}
