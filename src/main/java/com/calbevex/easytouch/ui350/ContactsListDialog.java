/*
 * A system-alert dialog that lists the device contacts having a phone number, grouped by index
 * letter, with a text search. onCreate wires the views and starts a ContactsLoadThread with a
 * ContactsLoadRunnable. loadContacts fills allContacts, recommendList, contactsByLetter and
 * letterList, then sends message -1 to the handler. afterTextChanged filters allContacts by name,
 * pinyin or initials into a separate result list, keeping the full list, the results and the
 * not-found panel mutually exclusive. onStart and onStop broadcast to EasyTouchService to hide the
 * floating button and then show it again.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.calbevex.assistivetouch.adapter.ContactSearchAdapter;
import com.calbevex.assistivetouch.bean.MenuEntry;
import com.calbevex.assistivetouch.device.RecommendContacts;
import com.calbevex.assistivetouch.helper.ChineseText;
import com.calbevex.assistivetouch.ui.FullShowListView;
import com.calbevex.assistivetouch.ui.ListenHomeDialog;
import com.calbevex.assistivetouch.ui.SideCharIndex;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.util.StringUtil;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactsListDialog extends ListenHomeDialog implements TextWatcher,
        View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    ArrayList<MenuEntry> allContacts;
    ArrayList<MenuEntry> recommendList;
    /**
     * Keys are the index letters, "#" for names starting with anything else, and "*" for the
     * recommended contacts.
     */
    public HashMap<String, ArrayList<MenuEntry>> contactsByLetter;
    String[] letters;
    ArrayList<String> letterList;
    /**
     * Runs parallel to letters: entry i is set once any contact falls under letters[i].
     */
    boolean[] letterHasContact;
    ListView allContactsList;
    SideCharIndex sideIndex;
    private FullShowListView searchResultList;
    private ScrollView searchResultLayout;
    private LinearLayout appListLayout;
    private EditText searchEdit;
    private ImageView clearIcon;
    private RelativeLayout notFoundLayout;
    private ContactSearchAdapter searchAdapter;

    Context context;
    Handler handler;
    private Button cancelButton;

    /**
     * Shows the full contact list and hides the search results and the not-found panel.
     */
    private void showFullList() {
        searchResultLayout.setVisibility(View.GONE);
        appListLayout.setVisibility(View.VISIBLE);
        notFoundLayout.setVisibility(View.GONE);
    }

    // Loads contacts with a phone number and groups them by their first letter
    static void loadContacts(ContactsListDialog dialog) {
        Context context = dialog.getContext();
        ArrayList<MenuEntry> contacts = new ArrayList<>();
        String[] projection = {"_id", "display_name"};
        // Keeps only contacts whose has_phone_number column equals "1".
        String[] selectionArgs = {String.valueOf(1)};
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, projection, "has_phone_number = ? ", selectionArgs, null);
        while (cursor.moveToNext()) {
            MenuEntry entry = new MenuEntry();
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            entry.setId(id);
            entry.setName(name);
            contacts.add(entry);
        }
        cursor.close();
        dialog.allContacts = contacts;
        dialog.recommendList = RecommendContacts.loadFrequentContacts(dialog.getContext());
        // letterList first holds all 28 letters, so that indexOf yields the slot in
        // letterHasContact.
        for (String letter : dialog.letters) {
            dialog.letterList.add(letter);
        }
        for (MenuEntry entry : dialog.allContacts) {
            // The key is the first character of the name after punctuation is removed. A Chinese
            // character is replaced by the first character of its pinyin, and the result is
            // uppercased. Example: "alice" gives "A", which is slot 2.
            String letter = ChineseText.firstCharExcludingNullString(dialog.context, ChineseText.removePunctuation(entry.getName()));
            if (ChineseText.isChineseText(letter)) {
                letter = ChineseText.firstCharExcludingNullString(dialog.context, ChineseText.toPinyin(letter));
            }
            String key = letter.toUpperCase();
            if (dialog.letterList.contains(key)) {
                int indexOf = dialog.letterList.indexOf(key);
                dialog.letterHasContact[indexOf] = true;
            } else {
                // A key outside the list, such as "9" from "9Lives", marks slot 1 and files the
                // contact under "#".
                dialog.letterHasContact[1] = true;
                key = "#";
            }
            ArrayList<MenuEntry> group = dialog.contactsByLetter.get(key);
            if (group == null) {
                ArrayList<MenuEntry> newGroup = new ArrayList<>();
                newGroup.add(entry);
                dialog.contactsByLetter.put(key, newGroup);
                continue;
            }
            group.add(entry);
        }
        if (dialog.recommendList != null && dialog.recommendList.size() > 0) {
            // The recommended list replaces whatever was under "*", and slot 0 is marked only if
            // the list has entries.
            dialog.contactsByLetter.put("*", dialog.recommendList);
            dialog.letterHasContact[0] = true;
        }
        // The list is rebuilt in letters order with only the marked letters. Example: contacts
        // "Bob" and "9x" with no recommendations give ["#", "B"].
        dialog.letterList.clear();
        for (int i = 0; i < dialog.letterHasContact.length; i++) {
            if (dialog.letterHasContact[i]) {
                dialog.letterList.add(dialog.letters[i]);
            }
        }
        dialog.handler.sendEmptyMessage(-1);
    }

    @Override
    public void afterTextChanged(Editable search) {
        if (search.toString().length() > 0) {
            try {
                String rawSearch = search.toString();
                // Punctuation is removed, the text is trimmed and lowercased. A search made only
                // of spaces or punctuation ends up blank and shows the not-found panel.
                String toSearch = ChineseText.removePunctuation(rawSearch.toString()).trim().toLowerCase(); // 得到搜索词
                ArrayList<MenuEntry> searchAppResult = new ArrayList<MenuEntry>();
                searchAppResult.clear();
                if (!StringUtil.isBlank(toSearch)) {
                    int searchCount = 0;
                    String pinyin = null;
                    String initials = null;
                    // The raw text must consist entirely of CJK ideographs (U+4E00 to U+9FA5). A
                    // single space or Latin letter switches to pinyin and initials matching.
                    boolean isChinese = String.valueOf(rawSearch).matches("[\\u4E00-\\u9FA5]+");
                    for (MenuEntry info : allContacts) {
                        // The scan stops after 30 matches, taken in the order allContacts holds
                        // them.
                        if (searchCount < 30) {
                            String labelName = info.getName();
                            if (isChinese) {
                                if (labelName.contains(toSearch)) {
                                    ++searchCount;
                                    searchAppResult.add(info);
                                }
                            } else {
                                initials = ChineseText.toInitials(ChineseText.removePunctuation(info.getName())).toLowerCase();
                                pinyin = ChineseText.toPinyin(ChineseText.removePunctuation(info.getName())).toLowerCase();
                                if (initials.contains(toSearch) || pinyin.contains(toSearch)) {
                                    searchAppResult.add(info);
                                    ++searchCount;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    searchAppResult.clear();
                }
                if (searchAppResult.size() > 0) {
                    searchResultLayout.setVisibility(View.VISIBLE);
                    // Each search builds a new adapter over the fresh results.
                    searchAdapter = new ContactSearchAdapter(context, searchAppResult, handler);
                    searchResultList.setAdapter(searchAdapter);
                    appListLayout.setVisibility(View.GONE);
                    notFoundLayout.setVisibility(View.GONE);
                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    searchResultLayout.setVisibility(View.GONE);
                    appListLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showFullList();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onBackPressed() {
        // While results or the not-found panel are showing, back clears the search instead of
        // closing the dialog.
        if (searchResultList.isShown() || notFoundLayout.isShown()) {
            searchEdit.setText("");
            showFullList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BTN_bottom_back:
            case R.id.bottom_bar: {
                dismiss();
                break;
            }
            case R.id.iv_all_contacts_search_del_icon: {
                searchEdit.setText("");
                showFullList();
                break;
            }
            case R.id.search_cancel: {
                // While searching, the full list is hidden, so cancel clears the search. Otherwise
                // cancel closes the dialog.
                if (!allContactsList.isShown()) {
                    showFullList();
                    searchEdit.setText("");
                } else {
                    dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.maindialogWindowAnim);
        // A system-alert window type lets the dialog show above other apps without an Activity.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        setContentView(R.layout.apps_contacts_view);
        allContactsList = (ListView) findViewById(R.id.lv_all_contacts);
        sideIndex = (SideCharIndex) findViewById(R.id.all_contacts_sidebar);
        searchResultList = (FullShowListView) findViewById(R.id.lv_all_contacts_search_result);
        searchResultLayout = (ScrollView) findViewById(R.id.ll_all_contacts_search_result);
        appListLayout = (LinearLayout) findViewById(R.id.ll_app_list);
        searchEdit = (EditText) findViewById(R.id.ed_all_contacts_search_words);
        clearIcon = (ImageView) findViewById(R.id.iv_all_contacts_search_del_icon);
        notFoundLayout = (RelativeLayout) findViewById(R.id.ll_app_not_found);
        cancelButton = (Button) findViewById(R.id.search_cancel);
        cancelButton.setOnClickListener(this);
        findViewById(R.id.choose_app_title).setVisibility(View.VISIBLE);

        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();

        searchEdit.addTextChangedListener(this);
        searchResultList.setOnItemClickListener(this);
        clearIcon.setOnClickListener(this);

        new ContactsLoadThread(this, new ContactsLoadRunnable(this)).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Highlights the side index for the rows from the first visible row up to, but not
        // including, first plus visible count.
        sideIndex.setHighlightRange(firstVisibleItem, firstVisibleItem + visibleItemCount);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent hideIntent = new Intent();
        hideIntent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
        hideIntent.putExtra("quickhide", true);
        // Uses the context field, which only the public constructor sets.
        context.sendBroadcast(hideIntent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Intent showIntent = new Intent();
        showIntent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
        showIntent.putExtra("force_show", 2);
        context.sendBroadcast(showIntent);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected ContactsListDialog() {
        // This constructor leaves context, handler, letters and the collections null.
        super(null);
    }

    public ContactsListDialog(Context context) {
        super(context, R.style.AppListDialog);
        this.context = context;
        handler = new ContactsListHandler(this);
        // "*" in slot 0 is for recommended contacts and "#" in slot 1 is for all other names,
        // followed by A to Z: 28 slots, matching letterHasContact.
        letters = new String[]{"*", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        letterList = new ArrayList<>();
        letterHasContact = new boolean[letters.length];
        contactsByLetter = new HashMap<>();
    }

}
