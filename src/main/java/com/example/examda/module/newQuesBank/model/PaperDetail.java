/*
 * Gathers what a paper detail response holds. fromJson adds the "paper" object as a PaperSummary,
 * copies each "rules" entry as a string and turns each "rulesScore" entry into a RuleScore.
 * Finally it stores the whole response as pretty-printed JSON text. The rules list exists from
 * construction, so getRules never returns null, while papers and ruleScores stay null until their
 * first add.
 */
package com.example.examda.module.newQuesBank.model;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaperDetail implements Serializable
{

    public PaperDetail()
    {
        papers = null;
        rules = new ArrayList();
        ruleScores = null;
    }

    public static PaperDetail fromJson(JSONObject o)
    {
        PaperDetail result = new PaperDetail();
        JSONObject paper = null;
        if (o != null)
            paper = o.optJSONObject("paper");
        // Only one paper is added, so getPapers holds at most one entry after fromJson.
        if (paper != null)
            result.addPaper(PaperSummary.fromJson(paper));
        JSONArray rules = o.optJSONArray("rules");
        if (rules != null)
        {
            for (int i = 0; i < rules.length(); i++)
                result.addRule(rules.optString(i));

        }
        JSONArray rulesScore = null;
        if (o != null)
            rulesScore = o.optJSONArray("rulesScore");
        int count = 0;
        if (rulesScore != null && rulesScore.length() > 0)
            count = rulesScore.length();
        for (int i = 0; i < count; i++)
            result.addRuleScore(RuleScore.fromJson(rulesScore.optJSONObject(i)));

        try
        {
            // toString(4) indents nested values by four spaces. If it throws JSONException, the
            // stored text stays null and only a verbose log entry is written, but the parsed lists
            // are still returned.
            result.setJson(o.toString(4));
        }
        catch (JSONException ex)
        {
            Log.v("getPaperDetail", "json error");
        }
        return result;
    }

    public List getPapers()
    {
        return papers;
    }

    public void addPaper(PaperSummary paper)
    {
        if (papers == null)
            papers = new ArrayList();
        papers.add(paper);
    }

    public void addRuleScore(RuleScore ruleScore)
    {
        if (ruleScores == null)
            ruleScores = new ArrayList();
        ruleScores.add(ruleScore);
    }

    public void addRule(String rule)
    {
        rules.add(rule);
    }

    public List getRules()
    {
        return rules;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    public List getRuleScores()
    {
        return ruleScores;
    }

    private List papers;
    private List rules;
    private List ruleScores;
    private String json;
}
