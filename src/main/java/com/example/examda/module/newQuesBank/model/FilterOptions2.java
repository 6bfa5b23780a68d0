/*
 * Collects the choices a filter can offer: years, areas, paper groups and class nodes, each added
 * one at a time through its own add method. Every list starts null and is created on its first
 * add, so each getter returns null until something has been added to that list.
 */
package com.example.examda.module.newQuesBank.model;

import com.example.examda.model.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterOptions2
{

    public FilterOptions2()
    {
        years = null;
        areas = null;
        groups = null;
        classNodes = null;
    }

    public List getClassNodes()
    {
        return classNodes;
    }

    public void addYear(int year)
    {
        if (years == null)
            years = new ArrayList();
        // Each year is boxed to an Integer for the untyped list; duplicates are kept and insertion
        // order is preserved.
        years.add(Integer.valueOf(year));
    }

    public void addArea(AreaInfo area)
    {
        if (areas == null)
            areas = new ArrayList();
        areas.add(area);
    }

    public void addGroup(PaperInfo paper)
    {
        if (groups == null)
            groups = new ArrayList();
        groups.add(paper);
    }

    public void addClassNode(ClassNode node)
    {
        if (classNodes == null)
            classNodes = new ArrayList();
        classNodes.add(node);
    }

    public List getYears()
    {
        return years;
    }

    public List getAreas()
    {
        return areas;
    }

    public List getGroups()
    {
        return groups;
    }

    private List years;
    private List areas;
    private List groups;
    private List classNodes;
}
