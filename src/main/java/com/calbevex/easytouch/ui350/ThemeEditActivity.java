/*
 * Edits a theme on two tabbed pages, and enables the save menu item only once some change flag is
 * set. Three flags are static, so they outlive any one activity instance; two are per instance.
 * Each edit calls updateSaveState, which makes the menu rebuild and recheck canSave. Saving opens
 * ThemeSaveDialog, which checks the name, shows a progress dialog and starts a ThemeSaveThread;
 * onThemeSaved then clears every flag and closes the screen.
 */
package com.calbevex.easytouch.ui350;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.ui.ThemeFloatButtonEditFragment;
import com.calbevex.assistivetouch.ui.ThemeFloatPanelEditFragment;
import com.calbevex.simpletools.common.BaseActivity;

/**
 * The theme editor: one page for the floating button image (themeStore) and one for the panel
 * background (imageStore). Saving asks for a name and writes a user theme through ThemeSaveThread.
 */
public class ThemeEditActivity extends BaseActivity {

	/** Set by the corner seek bars and the picture pickers of both pages. */
	public static boolean hasEdited;
	/**
	 * Static like hasEdited, so it is reset in onCreate; otherwise a change from an earlier
	 * session in the same process would enable saving at once.
	 */
	public static boolean themeChanged;
	public static boolean themeEdited;

	/**
	 * Instance flags start false with each new activity, so onCreate does not reset them.
	 */
	public boolean hasChanges;
	public boolean imageChanged;
	/** Started for a result from MyThemeActivity ("frommytheme"); else the saved theme opens it. */
	boolean returnResult;

	ThemeFloatButtonEditFragment themeStore;
	ThemeFloatPanelEditFragment imageStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_edit);
		hasEdited = false;
		themeChanged = false;
		themeEdited = false;
		// Stays false when the extra is absent, as when the screen is started without it.
		returnResult = getIntent().getBooleanExtra("frommytheme", false);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// setSupportActionBar just installed the toolbar, so the action bar is non-null here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		themeStore = ThemeFloatButtonEditFragment.newInstance();
		imageStore = ThemeFloatPanelEditFragment.newInstance();
		// The adapter returns these same two instances, so position 0 is always the button page
		// held in themeStore and position 1 the panel page held in imageStore; titles is
		// index-aligned with pages.
		final Fragment[] pages = new Fragment[] { themeStore, imageStore };
		final String[] titles = new String[] {
				getString(R.string.custom_floating_button),
				getString(R.string.custom_floating_panel) };
		ViewPager viewPager = (ViewPager) findViewById(R.id.theme_edit_viewpager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_theme_edit_layout);
		// The tabs take their labels from getPageTitle, that is, from titles.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.theme_edit, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem save = menu.findItem(R.id.menu_theme_edit);
		// This runs on each menu rebuild, so the item follows the flags after every
		// updateSaveState call.
		boolean canSave = canSave();
		save.setEnabled(canSave);
		// A disabled item is drawn at alpha 96 of 255, about 38% opacity, so it looks faded as
		// well as not responding.
		save.getIcon().setAlpha(canSave ? 255 : 96);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up leaves without saving; the flags stay as they are until the next onCreate resets
			// the static ones.
			finish();
			return true;
		}
		if (item.getItemId() == R.id.menu_theme_edit) {
			new ThemeSaveDialog(this).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private boolean canSave() {
		// True as soon as any one of the five flags is set; for example, only imageChanged being
		// true is enough to enable saving.
		return hasChanges || imageChanged || hasEdited || themeChanged || themeEdited;
	}

	/** The pages call this after each edit, so the save item follows. */
	public final void updateSaveState() {
		supportInvalidateOptionsMenu();
	}

	/** Called by ThemeSaveThread once the user theme is written and applied. */
	final void onThemeSaved() {
		// Clears the flags before finishing, so a later canSave check in this process does not see
		// stale edits.
		hasEdited = false;
		themeChanged = false;
		themeEdited = false;
		hasChanges = false;
		imageChanged = false;
		finish();
	}

	/** Asks for the new theme's name, then saves it on a ThemeSaveThread. */
	static final class ThemeSaveDialog extends Dialog implements View.OnClickListener {
		final ThemeEditActivity activity;
		final Context context;
		EditText nameEdit;

		ThemeSaveDialog(ThemeEditActivity activity) {
			super(activity);
			this.activity = activity;
			// The context and the activity are the same object; context is only used for string
			// lookups.
			this.context = activity;
			setContentView(R.layout.theme_save_dialog);
			nameEdit = (EditText) findViewById(R.id.et_theme_name);
			findViewById(R.id.btn_ok).setOnClickListener(this);
			findViewById(R.id.btn_cancel).setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_ok) {
				// An empty or whitespace-only name, such as "   ", trims to "" and sets an error.
				// The early return skips dismiss, so the dialog stays open for another try.
				if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
					nameEdit.setError(context.getString(R.string.theme_save_name_hint));
					return;
				}
				ProgressDialog progressDialog = ProgressDialog.show(activity, "",
						activity.getString(R.string.theme_save_saving));
				// The save runs off the main thread; the progress dialog is handed to the thread
				// along with this dialog.
				new ThemeSaveThread(this, progressDialog).start();
			}
			// Reached by Cancel, and by OK after a valid name, so either button closes the name
			// dialog.
			dismiss();
		}
	}
}
