/*
 * Shows the thirteen chapter titles as groups of an expandable list, each with its exercises as
 * children. Tapping a child starts OpenPdf and passes the exercise's file path and label.
 * prepareListData fills the header list and the title-keyed map. onCreate must run it before
 * building the adapter, because both are null until then. A banner ad loads on start, and the back
 * key opens a rate-or-exit dialog instead of closing the screen.
 */
package com.study.ncertsolutionsclass12maths;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.study.ncertsolutionsclass12maths.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//Main activity listing the chapter names and their exercises.
//Implementing expandable listview for showing the list of chapter names of NCERT book
public class NCERTSolutionsForClass12Maths extends AppCompatActivity {
	
	//declare adview and admobs
	private AdView mAdView;
	private AdRequest adRequest;
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group order for the list: the index in this list is the group position reported by click
     * callbacks, and it is also the key used to look up the map below.
     */
    private List<String> listDataHeader;
    /**
     * Exercise lists keyed by the exact header text. Because put replaces an existing key, two
     * identical header strings would leave only the last chapter's exercises.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    @Override
    // this method renders the main screen with chapter name list on activity opening
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; findViewById below searches this layout and would return
        // null before it.
        setContentView(R.layout.ncert_solutions_for_class_12_maths);
 
        // get the listview
        expListView = findViewById(R.id.expListView);
 
        // preparing list data
        prepareListData();
 
        // Built only after prepareListData so the adapter receives the filled header list and map
        // rather than null.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
 
        // setting list adapter
        expListView.setAdapter(listAdapter);
        
        //initialization of adview
        mAdView=findViewById(R.id.adView);
        //creating a new ad request and storing in add request object
        adRequest=new AdRequest.Builder().build();
        //loading the ad request into the adview
        mAdView.loadAd(adRequest);
        
        
        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
 
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                    int groupPosition, long id) {
                // Returning false leaves the click unconsumed, so ExpandableListView still
                // performs its default expand or collapse of the tapped group.
                return false;
            }
        });
 
        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
 
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
 
        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
 
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
 
        // on click of any list item pass the file path and display name to the OpenPdf activity, which opens the corresponding pdf
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
 
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                    int groupPosition, int childPosition, long id) {
            	Intent intent=new Intent();
            	// The child is found in two steps: groupPosition selects the header string, which
            	// keys the map to the chapter's list, and childPosition indexes that list. For
            	// example, group 1, child 2 gives "Chapter 2: Inverse Trigonometric Functions",
            	// then ch2, then the entry "ch2/2.misc_ver_1.pdf" / "Miscellaneous Exercise 2".
            	intent.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition)).getFilePath());
            	//pass the file name
            	intent.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", (listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition)).getFileDisplayName());     	
            	// Both extras sit on the same intent, since each setClass call sets the same
            	// OpenPdf target and returns the intent for the next putExtra.
            	startActivity(intent);
                return false;
            }
        });
    }
 
    /**
     * Rebuilds both structures from scratch. The header adds and the map puts at the end depend on
     * each other by index, so their order has to stay aligned.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();
 
        // Adding header data
        listDataHeader.add("Chapter 1: Relations and Functions");
        listDataHeader.add("Chapter 2: Inverse Trigonometric Functions");
		listDataHeader.add("Chapter 3: Matrices");
		listDataHeader.add("Chapter 4: Determinants");
		listDataHeader.add("Chapter 5: Continuity and Differentiability");
		listDataHeader.add("Chapter 6: Application of Derivatives");
		listDataHeader.add("Chapter 7: Integrals");
		listDataHeader.add("Chapter 8: Application of Integrals");
		listDataHeader.add("Chapter 9: Differential Equations");
		listDataHeader.add("Chapter 10: Vector Algebra");
		listDataHeader.add("Chapter 11: Three Dimensional Geometry");
		listDataHeader.add("Chapter 12: Linear Programming");
		listDataHeader.add("Chapter 13: Probability");
 
        // Adding child data
        List<Chapter> ch1 = new ArrayList<Chapter>();
        // Each Chapter pairs a relative path in the form chN/N.k_ver_1.pdf with its visible label.
        // The path reaches OpenPdf as "filePath" and the label as "fileDisplayName".
        ch1.add(new Chapter("ch1/1.1_ver_1.pdf", "Exercise 1.1"));
        ch1.add(new Chapter("ch1/1.2_ver_1.pdf", "Exercise 1.2"));
        ch1.add(new Chapter("ch1/1.3_ver_1.pdf", "Exercise 1.3"));
        ch1.add(new Chapter("ch1/1.4_ver_1.pdf","Exercise 1.4"));
        // Each chapter's miscellaneous entry is added last, so its child position equals the count
        // of numbered exercises; here chapter 1 has four, so it sits at position 4.
        ch1.add(new Chapter("ch1/1.misc_ver_1.pdf", "Miscellaneous Exercise 1"));
 
        List<Chapter> ch2 = new ArrayList<Chapter>();
        ch2.add(new Chapter("ch2/2.1_ver_1.pdf", "Exercise 2.1"));
        ch2.add(new Chapter("ch2/2.2_ver_1.pdf", "Exercise 2.2"));
        ch2.add(new Chapter("ch2/2.misc_ver_1.pdf", "Miscellaneous Exercise 2"));
        
        List<Chapter> ch3 = new ArrayList<Chapter>();
        ch3.add(new Chapter("ch3/3.1_ver_1.pdf", "Exercise 3.1"));
        ch3.add(new Chapter("ch3/3.2_ver_1.pdf", "Exercise 3.2"));
        ch3.add(new Chapter("ch3/3.3_ver_1.pdf", "Exercise 3.3"));
        ch3.add(new Chapter("ch3/3.4_ver_1.pdf", "Exercise 3.4"));
        ch3.add(new Chapter("ch3/3.misc_ver_1.pdf", "Miscellaneous Exercise 3"));
        
        List<Chapter> ch4 = new ArrayList<Chapter>();
        ch4.add(new Chapter("ch4/4.1_ver_1.pdf", "Exercise 4.1"));
        ch4.add(new Chapter("ch4/4.2_ver_1.pdf", "Exercise 4.2"));
        ch4.add(new Chapter("ch4/4.3_ver_1.pdf", "Exercise 4.3"));
        ch4.add(new Chapter("ch4/4.4_ver_1.pdf", "Exercise 4.4"));
        ch4.add(new Chapter("ch4/4.5_ver_1.pdf", "Exercise 4.5"));
        ch4.add(new Chapter("ch4/4.6_ver_1.pdf", "Exercise 4.6"));
        ch4.add(new Chapter("ch4/4.misc_ver_1.pdf", "Miscellaneous Exercise 4"));
        
        List<Chapter> ch5 = new ArrayList<Chapter>();
        ch5.add(new Chapter("ch5/5.1_ver_1.pdf", "Exercise 5.1"));
        ch5.add(new Chapter("ch5/5.2_ver_1.pdf", "Exercise 5.2"));
        ch5.add(new Chapter("ch5/5.3_ver_1.pdf", "Exercise 5.3"));
        ch5.add(new Chapter("ch5/5.4_ver_1.pdf", "Exercise 5.4"));
        ch5.add(new Chapter("ch5/5.5_ver_1.pdf", "Exercise 5.5"));
        ch5.add(new Chapter("ch5/5.6_ver_1.pdf", "Exercise 5.6"));
        ch5.add(new Chapter("ch5/5.7_ver_1.pdf", "Exercise 5.7"));
        ch5.add(new Chapter("ch5/5.8_ver_1.pdf", "Exercise 5.8"));
        ch5.add(new Chapter("ch5/5.misc_ver_1.pdf", "Miscellaneous Exercise 5"));
        
        List<Chapter> ch6 = new ArrayList<Chapter>();
        ch6.add(new Chapter("ch6/6.1_ver_1.pdf", "Exercise 6.1"));
        ch6.add(new Chapter("ch6/6.2_ver_1.pdf", "Exercise 6.2"));
        ch6.add(new Chapter("ch6/6.3_ver_1.pdf", "Exercise 6.3"));
        ch6.add(new Chapter("ch6/6.4_ver_1.pdf", "Exercise 6.4"));
        ch6.add(new Chapter("ch6/6.5_ver_1.pdf", "Exercise 6.5"));
        ch6.add(new Chapter("ch6/6.misc_ver_1.pdf", "Miscellaneous Exercise 6"));
        
        List<Chapter> ch7 = new ArrayList<Chapter>();
        ch7.add(new Chapter("ch7/7.1_ver_1.pdf", "Exercise 7.1"));
        ch7.add(new Chapter("ch7/7.2_ver_1.pdf", "Exercise 7.2"));
        ch7.add(new Chapter("ch7/7.3_ver_1.pdf", "Exercise 7.3"));
        ch7.add(new Chapter("ch7/7.4_ver_1.pdf", "Exercise 7.4"));
        ch7.add(new Chapter("ch7/7.5_ver_1.pdf", "Exercise 7.5"));
        ch7.add(new Chapter("ch7/7.6_ver_1.pdf", "Exercise 7.6"));
        ch7.add(new Chapter("ch7/7.7_ver_1.pdf", "Exercise 7.7"));
        ch7.add(new Chapter("ch7/7.8_ver_1.pdf", "Exercise 7.8"));
        ch7.add(new Chapter("ch7/7.9_ver_1.pdf", "Exercise 7.9"));
        // Display order follows insertion, not string sorting, which is why 7.10 and 7.11 come
        // after 7.9 rather than after 7.1.
        ch7.add(new Chapter("ch7/7.10_ver_1.pdf", "Exercise 7.10"));
        ch7.add(new Chapter("ch7/7.11_ver_1.pdf", "Exercise 7.11"));
        ch7.add(new Chapter("ch7/7.misc_ver_1.pdf", "Miscellaneous Exercise 7"));
        
        List<Chapter> ch8 = new ArrayList<Chapter>();
        ch8.add(new Chapter("ch8/8.1_ver_1.pdf", "Exercise 8.1"));
        ch8.add(new Chapter("ch8/8.2_ver_1.pdf", "Exercise 8.2"));
        ch8.add(new Chapter("ch8/8.misc_ver_1.pdf", "Miscellaneous Exercise 8"));
        
        List<Chapter> ch9 = new ArrayList<Chapter>();
        ch9.add(new Chapter("ch9/9.1_ver_1.pdf", "Exercise 9.1"));
        ch9.add(new Chapter("ch9/9.2_ver_1.pdf", "Exercise 9.2"));
        ch9.add(new Chapter("ch9/9.3_ver_1.pdf", "Exercise 9.3"));
        ch9.add(new Chapter("ch9/9.4_ver_1.pdf", "Exercise 9.4"));
        ch9.add(new Chapter("ch9/9.5_ver_1.pdf", "Exercise 9.5"));
        ch9.add(new Chapter("ch9/9.6_ver_1.pdf", "Exercise 9.6"));
        ch9.add(new Chapter("ch9/9.misc_ver_1.pdf", "Miscellaneous Exercise 9"));
        
        List<Chapter> ch10 = new ArrayList<Chapter>();
        ch10.add(new Chapter("ch10/10.1_ver_1.pdf", "Exercise 10.1"));
        ch10.add(new Chapter("ch10/10.2_ver_1.pdf", "Exercise 10.2"));
        ch10.add(new Chapter("ch10/10.3_ver_1.pdf", "Exercise 10.3"));
        ch10.add(new Chapter("ch10/10.4_ver_1.pdf", "Exercise 10.4"));
        ch10.add(new Chapter("ch10/10.misc_ver_1.pdf", "Miscellaneous Exercise 10"));
        
        List<Chapter> ch11 = new ArrayList<Chapter>();
        ch11.add(new Chapter("ch11/11.1_ver_1.pdf", "Exercise 11.1"));
        ch11.add(new Chapter("ch11/11.2_ver_1.pdf", "Exercise 11.2"));
        ch11.add(new Chapter("ch11/11.3_ver_1.pdf", "Exercise 11.3"));
        ch11.add(new Chapter("ch11/11.misc_ver_1.pdf", "Miscellaneous Exercise 11"));

        List<Chapter> ch12 = new ArrayList<Chapter>();
        ch12.add(new Chapter("ch12/12.1_ver_1.pdf", "Exercise 12.1"));
        ch12.add(new Chapter("ch12/12.2_ver_1.pdf", "Exercise 12.2"));
        ch12.add(new Chapter("ch12/12.misc_ver_1.pdf", "Miscellaneous Exercise 12"));
        
        List<Chapter> ch13 = new ArrayList<Chapter>();
        ch13.add(new Chapter("ch13/13.1_ver_1.pdf", "Exercise 13.1"));
        ch13.add(new Chapter("ch13/13.2_ver_1.pdf", "Exercise 13.2"));
        ch13.add(new Chapter("ch13/13.3_ver_1.pdf", "Exercise 13.3"));
        ch13.add(new Chapter("ch13/13.4_ver_1.pdf", "Exercise 13.4"));
        ch13.add(new Chapter("ch13/13.5_ver_1.pdf", "Exercise 13.5"));
        ch13.add(new Chapter("ch13/13.misc_ver_1.pdf", "Miscellaneous Exercise 13"));
 
        // Index 0 here is the first header added above, so it receives ch1. Inserting or
        // reordering a header without shifting these indexes would attach the wrong exercise list
        // to a title.
        listDataChild.put(listDataHeader.get(0), ch1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), ch2);
		listDataChild.put(listDataHeader.get(2), ch3);
		listDataChild.put(listDataHeader.get(3), ch4);
		listDataChild.put(listDataHeader.get(4), ch5);
		listDataChild.put(listDataHeader.get(5), ch6);
		listDataChild.put(listDataHeader.get(6), ch7);
		listDataChild.put(listDataHeader.get(7), ch8);
		listDataChild.put(listDataHeader.get(8), ch9);
		listDataChild.put(listDataHeader.get(9), ch10);
		listDataChild.put(listDataHeader.get(10), ch11);
		listDataChild.put(listDataHeader.get(11), ch12);
		// There are thirteen headers and thirteen puts. A header left without a put would make the
		// map return null, and tapping one of its children would fail when get(childPosition) is
		// called on that null.
		listDataChild.put(listDataHeader.get(12), ch13);
    }
    

    @Override
    //invoke the method for exiting the app
    public void onBackPressed() {
       // super.onBackPressed is not called, so the back key alone never closes the activity; it
       // closes only through the dialog's buttons.
       exitApp();
    }

    //method to exit the whole app
    //Exiting the app while option to give feedback
    private void exitApp() {
        // The builder is given the activity itself, so the dialog is tied to this screen's window.
        AlertDialog.Builder alert=new AlertDialog.Builder(NCERTSolutionsForClass12Maths.this);
        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App.");
        // Cancel only closes the dialog and leaves the chapter list open.
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.setPositiveButton("Rate US",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The market scheme plus this app's package name targets the app's store
                    // listing; the package name is read at runtime, so it follows whatever package
                    // the app is built with.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        //no app handles market links, open the store page in the browser instead
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                    // After the store or browser is launched, finish closes this screen, so
                    // returning from the store does not bring back the chapter list.
                    dialog.dismiss();
                    finish();
                }
            });
        alert.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
                // moveTaskToBack(true) sends the whole task to the background even when this is
                // not the task's root activity, and finish then destroys this screen.
                moveTaskToBack(true);
                dialog.dismiss();
                finish();
            }
        });
        alert.create();
        // Builder.show creates a dialog from the configured title, message and three buttons and
        // displays it.
        alert.show();
    }
}
