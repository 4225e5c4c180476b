package cn.app.helpdesk;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.jj.helpdesk.adapter.MessageAdapter;
import cn.jj.helpdesk.bean.Message;
import cn.jj.helpdesk.bean.Question;
import cn.jj.helpdesk.session.ChatSession;

import com.calbevex.assistivetouch.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The support chat over cn.jj.helpdesk: the questions, the help desk's status and the
 * conversation. Pulling the list down loads older messages, a tap on a question shows its answer
 * and a tap on a message that failed sends it again.
 */
public class HelpDeskActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private EditText           input;
    MessageAdapter             adapter;
    ChatSession                session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpdesk_activity);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.helpdesk_refresh);
        this.input = (EditText) findViewById(R.id.helpdesk_input);
        ListView listView = (ListView) findViewById(R.id.helpdesk_list);
        this.adapter = new MessageAdapter(this, listView);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
        this.refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.helpdesk_send).setOnClickListener(this);

        // The adapter has to exist before the session is built, because the session takes it. The
        // session starts only after every listener is set.
        this.session = new ChatSession(this, this.adapter, this, findViewById(android.R.id.content));
        this.session.start();
    }

    @Override
    protected void onDestroy() {
        // The session stops before the activity's own teardown runs.
        this.session.stop();
        super.onDestroy();
    }

    /**
     * Hides the pull-down indicator. onRefresh never clears it itself.
     */
    public final void stopRefreshing() {
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        this.session.loadHistory();
    }

    /**
     * The send button: the typed text goes out as the visitor's message (type 1).
     */
    @Override
    public void onClick(View view) {
        String text = this.input.getText().toString().trim();
        // Whitespace-only input is ignored, and the field keeps what was typed.
        if (text.length() == 0) {
            return;
        }
        Message message = new Message();
        message.setType(1);
        message.setContent(text);
        // Locale.US keeps the time's digits ASCII whatever the device locale is.
        message.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        this.session.sendMessage(message, text);
        // The field is cleared only after the message has been passed to the session.
        this.input.setText("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Question> questions = this.adapter.getQuestions();
        // The first min(questions, 5) rows are questions. With 8 questions, rows 0 to 4 are
        // questions and row 5 is already a message.
        if (position < Math.min(questions.size(), 5)) {
            Question question = questions.get(position);
            // The notice row has no answer.
            if (!TextUtils.isEmpty(question.getAnswer())) {
                new AlertDialog.Builder(this).setTitle(question.getTitle()).setMessage(question.getAnswer())
                        .setPositiveButton(android.R.string.ok, null).show();
            }
            // Returning here keeps question rows away from the resend check below.
            return;
        }
        // The adapter tags the visitor's rows with their message; a failed one shows its icon.
        Message message = (Message) view.getTag(IdRes.userAvatar);
        // Only a negative serverId (-100, failed) is resent. 0, still sending, is left alone.
        if (message != null && message.getServerId() < 0) {
            this.session.resendMessage(message);
        }
    }
}
