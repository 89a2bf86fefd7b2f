/*
 * Builds the main activity and prints every group row, followed by its child rows indented by four
 * spaces, to standard output. Each row is rendered through the adapter just as the list would
 * render it. Nothing is asserted, so the run passes whenever the activity starts.
 */
package com.study.ncertsolutionsclass12maths;

import android.widget.ExpandableListView;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//Starts the app in Robolectric and prints its chapter list as the rows show it: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        NCERTSolutionsForClass12Maths activity =
                Robolectric.buildActivity(NCERTSolutionsForClass12Maths.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // Passing null as convertView makes the adapter inflate a new row each time, so no row
            // is reused between calls.
            System.out.println(text(adapter.getGroupView(group, true, null, list)));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                System.out.println("    " + text(adapter.getChildView(group, child, false, null, list)));
            }
        }
    }

    private static String text(android.view.View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
