// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file is a friend picker: a list of the user's friends with
// single or multiple choice, and a Done button.
package com.facebook.widget;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class FriendPickerFragment extends PickerFragment<GraphUser> {
    private static final String MULTI_SELECT_KEY =
            "com.facebook.widget.FriendPickerFragment.MultiSelect";

    private ListView listView;
    private List<GraphUser> friends = new ArrayList<GraphUser>();

    public FriendPickerFragment() {
    }

    public FriendPickerFragment(Bundle args) {
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(getActivity());
        listView.setChoiceMode(isMultiSelect()
                ? AbsListView.CHOICE_MODE_MULTIPLE
                : AbsListView.CHOICE_MODE_SINGLE);
        layout.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The Done button here is a plain button under the list, while the SDK's picker puts Done
        // in its own title bar.
        Button doneButton = new Button(getActivity());
        doneButton.setText("Done");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDoneButtonClickedListener != null) {
                    onDoneButtonClickedListener.onDoneButtonClicked(FriendPickerFragment.this);
                }
            }
        });
        layout.addView(doneButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    @Override
    public void loadData(boolean forceReload) {
        Session session = Session.getActiveSession();
        if (session == null || !session.isOpened()) {
            friends = new ArrayList<GraphUser>();
            if (listView != null) {
                listView.setAdapter(null);
            }
            if (onErrorListener != null) {
                onErrorListener.onError(this, new FacebookException("Session is not open"));
            }
            return;
        }
        // Friends are fetched at once on the calling thread, whereas the SDK's picker loads its
        // list in the background.
        friends = Request.executeMyFriendsRequestAndWait(session);
        if (listView == null) {
            return;
        }
        List<String> names = new ArrayList<String>();
        for (GraphUser friend : friends) {
            names.add(friend.getName());
        }
        // Rows here show names only, in built-in Android list rows, while the SDK's picker also
        // shows profile pictures.
        int rowLayout = isMultiSelect()
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice;
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), rowLayout, names));
    }

    @Override
    public List<GraphUser> getSelection() {
        List<GraphUser> selection = new ArrayList<GraphUser>();
        if (listView == null) {
            return selection;
        }
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        if (checked == null) {
            return selection;
        }
        for (int i = 0; i < friends.size(); i++) {
            if (checked.get(i)) {
                selection.add(friends.get(i));
            }
        }
        return selection;
    }

    private boolean isMultiSelect() {
        Bundle args = getArguments();
        return args != null && args.getBoolean(MULTI_SELECT_KEY, false);
    }
}
