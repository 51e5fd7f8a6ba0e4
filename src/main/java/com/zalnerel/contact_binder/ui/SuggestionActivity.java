/*
 * Shows suggestion groups in an expandable list after background loading. onCreate shows a
 * progress bar and starts LoadSuggestionsTask with this activity. The suggestions and picture
 * fields are open to other classes through static setters and getters. displaySuggestions hides
 * the progress bar, installs a SuggestionListAdapter and makes the list visible.
 */
package com.zalnerel.contact_binder.ui;

import android.app.ExpandableListActivity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.zalnerel.contact_binder.R;

import java.util.ArrayList;

import unnamed.FacebookSuggestionGroup;
import unnamed.LoadSuggestionsTask;
import unnamed.SuggestionListAdapter;

public class SuggestionActivity extends ExpandableListActivity {

    private ExpandableListAdapter listAdapter;
    private ExpandableListView expandableList;
    private ArrayList<FacebookSuggestionGroup> suggestions;
    private ProgressBar progressBar;
    private Bitmap picture;

    public static Bitmap setPicture(final SuggestionActivity suggestionActivity, Bitmap bitmap) {
        suggestionActivity.picture = bitmap;
        return bitmap;
    }

    public static ArrayList<FacebookSuggestionGroup> setSuggestions(final SuggestionActivity activity, ArrayList<FacebookSuggestionGroup> list) {
        activity.suggestions = list;
        return list;
    }

    private void showSuggestions() {
        // Unlike onCreate, this step does not check progressBar for null. It also needs
        // expandableList, so onCreate must run first.
        progressBar.setVisibility(View.GONE);
        listAdapter = new SuggestionListAdapter(this, this);
        // Set the adapter to the list view
        setListAdapter(listAdapter);
        expandableList.setVisibility(View.VISIBLE);
    }

    public static void displaySuggestions(final SuggestionActivity activity) {
        activity.showSuggestions();
    }


    public static ArrayList<FacebookSuggestionGroup> getSuggestions(final SuggestionActivity activity) {
        return activity.suggestions;
    }

    public static Bitmap getPicture(final SuggestionActivity activity) {
        return activity.picture;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggestion_activity);
        progressBar = (ProgressBar) findViewById(R.id.suggestion_progress_bar);
        // The bar is shown only if the layout contains it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        expandableList = getExpandableListView();
        final LoadSuggestionsTask suggestionsTask = new LoadSuggestionsTask(this);
        // Starts the loading task with a null Void array as its parameters.
        suggestionsTask.execute((Void[]) null);


    }

}
