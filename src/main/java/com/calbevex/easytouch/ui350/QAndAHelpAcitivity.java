/*
 * Shows a collapsible help list of questions and answers. onCreate registers this activity as the
 * click listener for every question row from q_1 to q_20, hides rows according to the detected ROM
 * and manufacturer, and fills several answer TextViews with a heading followed by a tappable link
 * range. onClick then toggles an answer and its divider line inside the tapped row. On some rows
 * it also posts a runnable to the main thread, starts a tip, or sends one event to each of the two
 * analytics trackers. The answer TextView fields are assigned only in onCreate.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.simpletools.common.BaseActivity;
import com.stats.agent.EventTracker;
import com.calbevex.assistivetouch.R;

import java.util.HashMap;

public class QAndAHelpAcitivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Package-private and assigned in onCreate after the content view is inflated; null before
	 * that.
	 */
	ScrollView scrollView;

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Answer TextViews whose text onCreate replaces with styled SpannableStrings built from string
	 * resources.
	 */
	private TextView answerView;
	private TextView answer3View;
	private TextView answer4View;
	private TextView answer15View;
	private TextView answer16View;
	private TextView answer12View;

	/**
	 * Dispatches on the tapped view's id through an if-else chain, where the first matching branch
	 * wins, so an id handled by an earlier branch never reaches the switch in the final else.
	 * Every lookup uses v.findViewById, which searches only the tapped row and its descendants, so
	 * the shared ids R.id.line and R.id.content resolve to a different child in each row.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.q_14) {
			View view = v.findViewById(R.id.a_14_content);
			View line = v.findViewById(R.id.line);
			// Visibility is the only toggle state: VISIBLE collapses, while GONE or INVISIBLE
			// expands, and the answer and its divider always change together.
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				// Posting rather than running now makes the runnable execute on the main looper
				// only after this click handler has returned and the visibility change has been
				// queued for layout.
				new Handler().post(new ScrollDownOnDelayRunnable(this));
			}

		} else if (v.getId() == R.id.q_12) {
			View view = v.findViewById(R.id.a_12_content);
			View line = v.findViewById(R.id.line);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				// Events are sent only when the answer expands, not when it collapses, and both
				// trackers get the same label.
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("question", "uninstall");
				AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", hashMap);
				EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "uninstall");
			}
		} else if (v.getId() == R.id.q_13) {
			// This row has no answer to toggle; the argument passed to startTip depends on
			// RomUtils.useNewAutoStartTip().
			if (RomUtils.useNewAutoStartTip()) {
				ETAutoStartTip.startTip(getApplicationContext(), 22);
			} else {
				ETAutoStartTip.startTip(getApplicationContext(), 21);
			}
		} else if (v.getId() == R.id.q_11) {
			View view = v.findViewById(R.id.a_11_content);
			View line = v.findViewById(R.id.line);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				// Same deferral as above, but with a different runnable, followed by the
				// expansion-only analytics events.
				new Handler().post(new ScrollDownAfterLinkRunnable(this));

				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("question", "notification");
				AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", hashMap);
				EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "notification");
			}
		} else if (v.getId() == R.id.q_15) {
			// Rows 15, 16, 17, 20, 3 and 4 use their own numbered content and line ids rather than
			// the shared ones, so their layout children must carry those exact ids.
			View view = v.findViewById(R.id.content15);
			View line = v.findViewById(R.id.line15);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.q_16) {
			View view = v.findViewById(R.id.content16);
			View line = v.findViewById(R.id.line16);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.q_18) {
			View view = v.findViewById(R.id.a_18_content);
			// Here only the divider id is numbered; the answer uses the a_18_content id.
			View line = v.findViewById(R.id.line18);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				// Deferred with post for the same reason as the other expanding rows.
				new Handler().post(new ScrollDownAfterFaqRunnable(this));
			}
		} else if (v.getId() == R.id.q_19) {
			View view = v.findViewById(R.id.a_19_content);
			View line = v.findViewById(R.id.line19);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				// Deferred like the other posted runnables, so it runs after this click returns.
				new Handler().post(new ScrollDownOnLaunchRunnable(this));
			}
		} else if (v.getId() == R.id.q_20) {
			View view = v.findViewById(R.id.content20);
			View line = v.findViewById(R.id.line20);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.q_17) {
			View view = v.findViewById(R.id.content17);
			View line = v.findViewById(R.id.line17);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.q_3) {
			View view = v.findViewById(R.id.content3);
			View line = v.findViewById(R.id.line3);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.q_4) {
			View view = v.findViewById(R.id.content4);
			View line = v.findViewById(R.id.line4);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		} else {
			// Fallback for every other row, including q_1, q_2 and q_5 to q_10: it toggles the
			// generic content and line children of the tapped row.
			View view = v.findViewById(R.id.content);
			View line = v.findViewById(R.id.line);
			if (view.getVisibility() == View.VISIBLE) {
				view.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);

				// Runs only on expansion, and each matching row sends one labeled event to each
				// tracker; ids without a case toggle silently.
				switch (v.getId()) {
				case R.id.q_1:
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("question", "miui");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", hashMap);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA",  "miui");
					break;
				case R.id.q_2:
					HashMap<String, String> miui2Params = new HashMap<String, String>();
					miui2Params.put("question", "miui2");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", miui2Params);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "miui2");
					break;
				case R.id.q_3:
					HashMap<String, String> huaweiParams = new HashMap<String, String>();
					huaweiParams.put("question", "huawei");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", huaweiParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "huawei");
					break;
				case R.id.q_4:
					HashMap<String, String> huawei2Params = new HashMap<String, String>();
					huawei2Params.put("question", "huawei2");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", huawei2Params);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "huawei2");
					break;
				case R.id.q_5:
					HashMap<String, String> earnCoinParams = new HashMap<String, String>();
					earnCoinParams.put("question", "earn_coin");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", earnCoinParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "earn_coin");
					break;
				case R.id.q_6:
					HashMap<String, String> loadCoinParams = new HashMap<String, String>();
					loadCoinParams.put("question", "load_coin");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", loadCoinParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "load_coin");
					break;
				case R.id.q_7:
					HashMap<String, String> themeInstallParams = new HashMap<String, String>();
					themeInstallParams.put("question", "theme_install");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", themeInstallParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "theme_download");
					break;
				case R.id.q_8:
					HashMap<String, String> themeDownloadParams = new HashMap<String, String>();
					themeDownloadParams.put("question", "theme_download");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", themeDownloadParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "lockscreen");
					break;
				case R.id.q_9:
					HashMap<String, String> lockscreenParams = new HashMap<String, String>();
					lockscreenParams.put("question", "lockscreen");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", lockscreenParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "root");
					break;
				case R.id.q_10:
					HashMap<String, String> jinbiParams = new HashMap<String, String>();
					jinbiParams.put("question", "jinbi");
					AnalyticsTracker.trackEventWithParams(getApplicationContext(), "QA", jinbiParams);
					EventTracker.trackLabeledEvent(getApplicationContext(), "QA", "jinbi");
					break;
				default:
					break;
				}

			}
		}
	}

	/**
	 * Builds the screen in a fixed order: inflate the layout and toolbar, register click
	 * listeners, hide rows for the current ROM, apply a manufacturer override, then build the
	 * linked answer texts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qanda_help);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		setSupportActionBar(toolbar);
		// The toolbar must be installed as the action bar first, or getSupportActionBar returns
		// nothing to configure; the up arrow then arrives in onOptionsItemSelected as
		// android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);

		// Every question row routes to onClick, so a new row must be registered here and also
		// given a branch there.
		findViewById(R.id.q_1).setOnClickListener(this);
		findViewById(R.id.q_2).setOnClickListener(this);
		findViewById(R.id.q_3).setOnClickListener(this);
		findViewById(R.id.q_4).setOnClickListener(this);
		findViewById(R.id.q_5).setOnClickListener(this);
		findViewById(R.id.q_6).setOnClickListener(this);
		findViewById(R.id.q_7).setOnClickListener(this);
		findViewById(R.id.q_8).setOnClickListener(this);
		findViewById(R.id.q_9).setOnClickListener(this);
		findViewById(R.id.q_10).setOnClickListener(this);
		findViewById(R.id.q_11).setOnClickListener(this);
		findViewById(R.id.q_12).setOnClickListener(this);
		findViewById(R.id.q_13).setOnClickListener(this);
		findViewById(R.id.q_14).setOnClickListener(this);
		findViewById(R.id.q_15).setOnClickListener(this);
		findViewById(R.id.q_16).setOnClickListener(this);
		findViewById(R.id.q_17).setOnClickListener(this);
		findViewById(R.id.q_18).setOnClickListener(this);
		findViewById(R.id.q_19).setOnClickListener(this);
		findViewById(R.id.q_20).setOnClickListener(this);

		// 处理不同的rom
		if (RomUtils.getEmuiVersion() != null) {
			// Only the first matching ROM branch applies, and a non-null RomUtils.getEmuiVersion()
			// result is tested before any display-name or manufacturer check.
			findViewById(R.id.q_1).setVisibility(View.GONE);
			findViewById(R.id.q_15).setVisibility(View.GONE);
			findViewById(R.id.q_16).setVisibility(View.GONE);
		} else if (RomUtils.isMiui()) {
			findViewById(R.id.q_3).setVisibility(View.GONE);
			findViewById(R.id.q_4).setVisibility(View.GONE);
			findViewById(R.id.q_15).setVisibility(View.GONE);
			findViewById(R.id.q_16).setVisibility(View.GONE);
		} else if (RomUtils.getRomDisplayName().contains("flymeos3")) {
			// flymos3
			findViewById(R.id.q_1).setVisibility(View.GONE);
			// contains is a substring test on the display name, so this branch also matches longer
			// names that include the token.
			findViewById(R.id.q_3).setVisibility(View.GONE);
			findViewById(R.id.q_4).setVisibility(View.GONE);
			findViewById(R.id.q_15).setVisibility(View.GONE);
		} else if (RomUtils.getRomDisplayName().contains("flymeos4")) {
			// Unlike the other later branches, this one leaves q_15 and q_16 as the layout sets
			// them.
			findViewById(R.id.q_1).setVisibility(View.GONE);
			findViewById(R.id.q_3).setVisibility(View.GONE);
			findViewById(R.id.q_4).setVisibility(View.GONE);
		} else if (RomUtils.getManufacturer().equals("samsung")) {
			// getManufacturer() is compared with a case-sensitive equals, unlike the
			// equalsIgnoreCase check on Build.MANUFACTURER further down.
			findViewById(R.id.q_1).setVisibility(View.GONE);
			findViewById(R.id.q_3).setVisibility(View.GONE);
			findViewById(R.id.q_4).setVisibility(View.GONE);
			findViewById(R.id.q_15).setVisibility(View.GONE);
			findViewById(R.id.q_16).setVisibility(View.GONE);

			// This is the only place where code makes q_20 visible; elsewhere it keeps whatever
			// visibility the layout gives it.
			findViewById(R.id.q_20).setVisibility(View.VISIBLE);
		} else {
			// Fallback for any ROM not matched above: it hides the same rows as the manufacturer
			// branch but does not show q_20.
			findViewById(R.id.q_1).setVisibility(View.GONE);
			findViewById(R.id.q_3).setVisibility(View.GONE);
			findViewById(R.id.q_4).setVisibility(View.GONE);
			findViewById(R.id.q_15).setVisibility(View.GONE);
			findViewById(R.id.q_16).setVisibility(View.GONE);
		}

		scrollView = (ScrollView) findViewById(R.id.qascroll);
		// setBackgroundColor installs a color drawable, and the setAlpha(255) call after it makes
		// that drawable fully opaque; the order matters because getBackground returns the drawable
		// set here.
		scrollView.setBackgroundColor(getResources().getColor(R.color.white));
		scrollView.getBackground().setAlpha(255);

		// Runs after the ROM branches and so overrides them: on a matching manufacturer, q_1 is
		// shown again even if a branch hid it, and q_2 to q_4 are hidden.
		if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			findViewById(R.id.q_1).setVisibility(View.VISIBLE);
			findViewById(R.id.q_2).setVisibility(View.GONE);
			findViewById(R.id.q_3).setVisibility(View.GONE);
			findViewById(R.id.q_4).setVisibility(View.GONE);
		}

		// Answer 12 joins three strings, and only the middle one is underlined, colored and given
		// a span. For example, with lengths 10, 6 and 8, the link covers characters 10 to 15 and
		// the tail covers 16 to 23.
		answer12View = (TextView) findViewById(R.id.a_12_content);
		String leadText = getString(R.string.a_12_1);
		String linkText = getString(R.string.a_12_2);
		String tailText = getString(R.string.a_12_3);
		SpannableString spannableStringFromHtml = new SpannableString(leadText
				+ linkText + tailText);
		// StyleSpan(0) applies the normal typeface style, so the lead and tail stay plain while
		// the spans on the middle range mark it as a link.
		spannableStringFromHtml.setSpan(new StyleSpan(0), 0, leadText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringFromHtml.setSpan(new UnderlineSpan(), leadText.length(),
				leadText.length() + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 0xFF0000FF is an ARGB value: full alpha, no red or green, full blue.
		spannableStringFromHtml.setSpan(
				new ForegroundColorSpan(0xFF0000FF), leadText.length(),
				leadText.length() + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge of the range
		// outside the span.
		spannableStringFromHtml.setSpan(new AdminPermissionSpan(this),
				leadText.length(), leadText.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringFromHtml.setSpan(new StyleSpan(0), leadText.length()
				+ linkText.length(), leadText.length() + linkText.length() + tailText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		answer12View.setText(spannableStringFromHtml);
		// LinkMovementMethod is what passes touches on clickable spans to their handlers; without
		// it a clickable span on the link range would not respond to taps.
		answer12View.setMovementMethod(LinkMovementMethod.getInstance());

		// The two headings are reused below: the generic content and answers 3 and 16 take the
		// autostart title, while answers 4 and 15 take the protect title.
		String emuiProtect = getString(R.string.initial_setting_emui_protect_title);
		String emuiAutoStart = getString(R.string.initial_setting_emui_autostart_title);

		// Activity.findViewById returns the first view with this id in the whole layout, whereas
		// onClick looks it up inside each row, so only that first content view receives this text.
		answerView = (TextView) findViewById(R.id.content);
		// Each answer below is a heading followed by the same link text linkText, with the link range
		// starting at the heading length.
		String appPermission = emuiAutoStart + linkText;
		SpannableString spannableString = new SpannableString(appPermission);
		spannableString.setSpan(new StyleSpan(0), 0, emuiAutoStart.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new UnderlineSpan(), emuiAutoStart.length(),
				emuiAutoStart.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString
				.setSpan(new ForegroundColorSpan(0xFF0000FF),
						emuiAutoStart.length(),
						emuiAutoStart.length() + linkText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Each answer gets its own span object on the link range (this one, then QAndAHelpSpan15,
		// 19, 24 and 21), and each is built with this activity.
		spannableString.setSpan(new QAndAHelpPermissionSpan(this),
				emuiAutoStart.length(), emuiAutoStart.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		answerView.setText(spannableString);
		answerView.setMovementMethod(LinkMovementMethod.getInstance());

		answer3View = (TextView) findViewById(R.id.content3);
		String answer3Text = emuiAutoStart + linkText;
		SpannableString answer3Spannable = new SpannableString(answer3Text);
		answer3Spannable.setSpan(new StyleSpan(0), 0, emuiAutoStart.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer3Spannable.setSpan(new UnderlineSpan(), emuiAutoStart.length(),
				emuiAutoStart.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer3Spannable
				.setSpan(new ForegroundColorSpan(0xFF0000FF),
						emuiAutoStart.length(),
						emuiAutoStart.length() + linkText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer3Spannable.setSpan(new QAndAHelpSpan15(this),
				emuiAutoStart.length(), emuiAutoStart.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		answer3View.setText(answer3Spannable);
		answer3View.setMovementMethod(LinkMovementMethod.getInstance());

		answer4View = (TextView) findViewById(R.id.content4);
		String answer4Text = emuiProtect + linkText;
		SpannableString answer4Spannable = new SpannableString(answer4Text);
		// This call styles answer3Spannable, not answer4Spannable, so the heading of answer 4 gets
		// no StyleSpan.
		answer3Spannable.setSpan(new StyleSpan(0), 0, emuiProtect.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer4Spannable.setSpan(new UnderlineSpan(), emuiProtect.length(),
				emuiProtect.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer4Spannable
				.setSpan(new ForegroundColorSpan(0xFF0000FF),
						emuiProtect.length(),
						emuiProtect.length() + linkText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Underline, color and span cover the same range as in the other answers, starting at the
		// protect heading's length.
		answer4Spannable.setSpan(new QAndAHelpSpan19(this),
				emuiProtect.length(), emuiProtect.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		answer4View.setText(answer4Spannable);
		answer4View.setMovementMethod(LinkMovementMethod.getInstance());

		answer15View = (TextView) findViewById(R.id.content15);
		String answer15Text = emuiProtect + linkText;
		SpannableString answer15Spannable = new SpannableString(answer15Text);
		answer15Spannable.setSpan(new StyleSpan(0), 0, emuiProtect.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer15Spannable.setSpan(new UnderlineSpan(), emuiProtect.length(),
				emuiProtect.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer15Spannable
				.setSpan(new ForegroundColorSpan(0xFF0000FF),
						emuiProtect.length(),
						emuiProtect.length() + linkText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Same pattern as answer 4: the protect heading, then the shared link text carrying a
		// QAndAHelpSpan24.
		answer15Spannable.setSpan(new QAndAHelpSpan24(this),
				emuiProtect.length(), emuiProtect.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		answer15View.setText(answer15Spannable);
		answer15View.setMovementMethod(LinkMovementMethod.getInstance());

		answer16View = (TextView) findViewById(R.id.content16);
		String answer16Text = emuiAutoStart + linkText;
		SpannableString answer16Spannable = new SpannableString(answer16Text);
		answer16Spannable.setSpan(new StyleSpan(0), 0, emuiAutoStart.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer16Spannable.setSpan(new UnderlineSpan(), emuiAutoStart.length(),
				emuiAutoStart.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		answer16Spannable
				.setSpan(new ForegroundColorSpan(0xFF0000FF),
						emuiAutoStart.length(),
						emuiAutoStart.length() + linkText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Same pattern as the generic answer and answer 3, with the autostart heading and a
		// QAndAHelpSpan21 on the link range.
		answer16Spannable.setSpan(new QAndAHelpSpan21(this),
				emuiAutoStart.length(), emuiAutoStart.length() + linkText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		answer16View.setText(answer16Spannable);
		answer16View.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returning true after finish consumes the up-arrow press; any other item falls through to
		// the base class.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the NEWMESSAGES flag from the private HelpDesk preferences on every resume,
		// defaulting to false when the key is absent.
		SharedPreferences prefs = getSharedPreferences("HelpDesk",
				Context.MODE_PRIVATE);
		prefs.getBoolean("NEWMESSAGES", false);
	}

}
