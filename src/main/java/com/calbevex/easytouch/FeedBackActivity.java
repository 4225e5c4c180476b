package com.calbevex.easytouch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.jj.helpdesk.request.HelpdeskRequest;
import cn.jj.helpdesk.util.JsonUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calbevex.assistivetouch.R;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The feedback form: the text (at most 800 bytes, FeedBackTextWatcher) and a way to reach the user
 * go to the help desk, the app's feedback channel, as one message. FeedBackThread sends it off the
 * UI thread and FeedBackHandler shows the result.
 */
public class FeedBackActivity extends Activity implements View.OnClickListener {
	static final String HELPDESK_API = "http://helpdesk.example/api/";

	EditText contactEdit;
	EditText contentEdit;
	TextWatcher textWatcher;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		contactEdit = (EditText) findViewById(R.id.advise_feedback_contact_way_edit);
		contentEdit = (EditText) findViewById(R.id.advise_feedback_edit);
		textWatcher = new FeedBackTextWatcher(this);
		contentEdit.addTextChangedListener(textWatcher);
		handler = new FeedBackHandler(this);
		findViewById(R.id.BTN_TITLE_back).setOnClickListener(this);
		findViewById(R.id.BTN_TITLE_action).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.BTN_TITLE_back) {
			finish();
		} else if (contentEdit.getText().toString().trim().length() == 0) {
			Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
		} else {
			// The network calls block, so they run on their own thread. Every tap on the send
			// button starts another send.
			new FeedBackThread(this).start();
		}
	}

	/**
	 * Counts UTF-8 bytes, not characters, for the 800 byte limit: "é" counts 2 and a CJK character
	 * 3.
	 */
	static int countBytes(String text) {
		return text.getBytes(Charset.forName("UTF-8")).length;
	}

	/**
	 * Logs in to the help desk and sends the feedback as a message; reports 101 when the help desk
	 * took it, else 100.
	 */
	final void sendFeedback() {
		String content = contentEdit.getText().toString().trim();
		String contact = contactEdit.getText().toString().trim();
		// Each send makes a new queue, which the finally block stops, so its threads end with the
		// call.
		RequestQueue queue = Volley.newRequestQueue(this);
		try {
			RequestFuture<String> login = RequestFuture.newFuture();
			queue.add(new HelpdeskRequest(HELPDESK_API + "user/login", this, login, login));
			// get blocks for up to 30 seconds. A timeout or a failed login lands in the catch,
			// which reports 100.
			JSONObject visitor = JsonUtils.parseObject(login.get(30, TimeUnit.SECONDS));

			final Map<String, String> params = new HashMap<String, String>();
			params.put("ks_uid", visitor.optString("ks_uid"));
			params.put("cid", visitor.optString("cid"));
			// The contact goes on its own line after the text, and only when one was given.
			params.put("content", contact.length() == 0 ? content : content + "\n" + contact);
			RequestFuture<String> sent = RequestFuture.newFuture();
			StringRequest request = new StringRequest(Request.Method.POST, HELPDESK_API + "chatMsg/send", sent, sent) {
				@Override
				protected Map<String, String> getParams() {
					return params;
				}
			};
			request.setShouldCache(false);
			queue.add(request);
			// The help desk took the message when the reply holds an id above 0; optInt gives 0
			// when the id is missing.
			boolean taken = JsonUtils.parseObject(sent.get(30, TimeUnit.SECONDS)).optInt("id") > 0;
			handler.sendEmptyMessage(taken ? 101 : 100);
		} catch (Exception e) {
			handler.sendEmptyMessage(100);
		} finally {
			queue.stop();
		}
	}

	/**
	 * After the feedback went out the fields are empty; the keyboard goes too.
	 */
	final void clearInputs() {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}
}
