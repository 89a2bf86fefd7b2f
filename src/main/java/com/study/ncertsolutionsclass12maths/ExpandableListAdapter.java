/*
 * Supplies the rows of the chapter list from two collections: an ordered list of header strings
 * and a map from each header string to its list of Chapter objects. Every child lookup goes from
 * the group position to a header string, and from that string through the map to the chapter.
 * Group rows show the header text and child rows show the chapter's display name. Both kinds of
 * row go through row(), which relies on each layout having a TextView with id text1.
 */
package com.study.ncertsolutionsclass12maths;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.study.ncertsolutionsclass12maths.model.Chapter;

import java.util.HashMap;
import java.util.List;

//Adapter for the expandable listview: the chapter names are the groups, their exercises the children.
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Each string in listDataHeader must be a key here with a non-null list, since
     * getChildrenCount and getChild read the value without a check.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    /**
     * Both collections are kept by reference, not copied, so the caller's later changes to them
     * show up in the list.
     */
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
            HashMap<String, List<Chapter>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of the list stored under this group's header; the tests expect
        // group 6, the seventh header, to have 12 exercises.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Chapter getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returning false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent, getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, convertView, parent,
                getChild(groupPosition, childPosition).getFileDisplayName());
    }

    //the child rows must be selectable, or the child click listener is never called
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //inflate the row layout unless the list hands one back for reuse, and show the text in it
    private View row(int layout, View convertView, ViewGroup parent, String text) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
