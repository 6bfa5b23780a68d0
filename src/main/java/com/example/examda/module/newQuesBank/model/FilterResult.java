/*
 * Turns a filter response into lists of years, areas and exam papers. fromJson walks the "years",
 * "areas" and "paperList" arrays in that order, converts areas with AreaInfo.fromJson and papers
 * with ExamPaper.fromJson, and appends each item through the matching add method. Lists are
 * created on first add, so a list whose array was absent or empty stays null.
 */
package com.example.examda.module.newQuesBank.model;

import com.example.examda.model.AreaInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterResult
{

    public FilterResult()
    {
        years = null;
        areas = null;
        papers = null;
    }

    /**
     * o must not be null. Each array is optional, and a missing one just leaves its count at 0.
     */
    public static FilterResult fromJson(JSONObject o)
    {
        FilterResult result = new FilterResult();
        JSONArray years = o.optJSONArray("years");
        int count = 0;
        if (years != null)
            count = years.length();
        for (int i = 0; i < count; i++)
        {
            // optInt turns an element that cannot be read as a number into 0, so a bad entry adds
            // year 0 instead of failing.
            int year = years.optInt(i);
            result.addYear(year);
        }

        JSONArray areas = o.optJSONArray("areas");
        count = 0;
        if (areas != null)
            count = areas.length();
        for (int i = 0; i < count; i++)
        {
            AreaInfo area = AreaInfo.fromJson(areas.optJSONObject(i));
            result.addArea(area);
        }

        JSONArray papers = o.optJSONArray("paperList");
        count = 0;
        if (papers != null)
            count = papers.length();
        for (int i = 0; i < count; i++)
        {
            ExamPaper paper = ExamPaper.fromJson(papers.optJSONObject(i));
            result.addPaper(paper);
        }

        return result;
    }

    /**
     * Returns null when the response had no papers, not an empty list.
     */
    public List getPapers()
    {
        return papers;
    }

    public void addYear(int year)
    {
        if (years == null)
            years = new ArrayList();
        years.add(Integer.valueOf(year));
    }

    public void addArea(AreaInfo area)
    {
        if (areas == null)
            areas = new ArrayList();
        areas.add(area);
    }

    public void addPaper(ExamPaper paper)
    {
        if (papers == null)
            papers = new ArrayList();
        papers.add(paper);
    }

    private List years;
    private List areas;
    private List papers;
}
