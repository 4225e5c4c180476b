// Stand-in server (stubs/server): the help-desk chat on port 80 (helpdesk.example, helpdesk.app.example,
// helpdesk.app.jj.cn): login (FloatImageButton.requestLogin, ClientMainActivity.loginHelpDesk, the chat's
// ChatConnection), logout, send, receive, history, questions and newMsgCount. The desk answers a message
// that names a question's keywords with that question's answer (data/helpdesk/questions.tsv); the answer
// waits until the app receives it. A message is {"id","type" (1 visitor, 2 desk),"content","time"}.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HelpDesk {
    static final int PORT = 80;
    static final int HISTORY_PAGE = 20;

    private static final class Message {
        final int id;
        final String visitor;
        final int type;
        final String content;
        final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        boolean received;

        Message(int id, String visitor, int type, String content) {
            this.id = id;
            this.visitor = visitor;
            this.type = type;
            this.content = content;
        }

        Map<String, Object> json() {
            return Json.obj("id", id, "type", type, "content", content, "time", time);
        }
    }

    private final List<Map<String, String>> questions;
    /** Visitor id by the device uuid the login names. */
    private final Map<String, String> visitors = new HashMap<>();
    /** The open conversation of each visitor; a logout ends it. */
    private final Map<String, String> conversations = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private int lastId;
    private int visitorCount;

    HelpDesk(File dir) throws IOException {
        questions = StubServer.table(new File(dir, "questions.tsv"));
    }

    void install(StubServer.Routes routes) {
        routes.on(PORT, "/api/user/login", this::login);
        routes.on(PORT, "/api/user/logout", this::logout);
        routes.on(PORT, "/api/chatMsg/send", this::send);
        routes.on(PORT, "/api/chatMsg/receive", this::receive);
        routes.on(PORT, "/api/chatMsg/history", this::history);
        routes.on(PORT, "/api/chatMsg/questions", this::questions);
        routes.on(PORT, "/api/chatMsg/newMsgCount", this::newMsgCount);
    }

    /** uuid (optional): the same device gets its visitor id back; answers ks_uid and its open conversation cid. */
    private void login(Call call) throws IOException {
        String uuid = call.param("uuid");
        String visitor = uuid.isEmpty() ? null : visitors.get(uuid);
        if (visitor == null) {
            visitor = "v" + (++visitorCount);
            if (!uuid.isEmpty()) {
                visitors.put(uuid, visitor);
            }
        }
        String cid = conversations.get(visitor);
        if (cid == null) {
            cid = "c" + (++lastId);
            conversations.put(visitor, cid);
        }
        call.json(Json.obj("ks_uid", visitor, "cid", cid));
    }

    /** ks_uid, cid: ends the conversation. */
    private void logout(Call call) throws IOException {
        boolean open = open(call);
        if (open) {
            conversations.remove(call.param("ks_uid"));
        }
        call.json(Json.obj("code", open ? 0 : 1));
    }

    /** ks_uid, cid, content: keeps the message and answers its id (0 = not taken); the desk may answer it. */
    private void send(Call call) throws IOException {
        String content = call.param("content").trim();
        if (!open(call) || content.isEmpty()) {
            call.json(Json.obj("id", 0, "msg", content.isEmpty() ? "empty message" : "not logged in"));
            return;
        }
        String visitor = call.param("ks_uid");
        Message sent = new Message(++lastId, visitor, 1, content);
        sent.received = true;
        messages.add(sent);
        String lower = content.toLowerCase(Locale.ROOT);
        for (Map<String, String> q : questions) {
            for (String keyword : q.get("keywords").split(",")) {
                if (!keyword.trim().isEmpty() && lower.contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                    messages.add(new Message(++lastId, visitor, 2, q.get("answer")));
                    call.json(Json.obj("id", sent.id));
                    return;
                }
            }
        }
        call.json(Json.obj("id", sent.id));
    }

    /** ks_uid, cid: hands out the desk's messages not received yet, once; "end" when cid is no longer open. */
    private void receive(Call call) throws IOException {
        String visitor = call.param("ks_uid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.visitor.equals(visitor) && !m.received) {
                m.received = true;
                list.add(m.json());
            }
        }
        call.json(Json.obj("list", list, "end", !open(call)));
    }

    /** ks_uid, id: the page of the visitor's messages before message id (0: the latest), oldest first. */
    private void history(Call call) throws IOException {
        String visitor = call.param("ks_uid");
        int before = call.intParam("id", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && list.size() < HISTORY_PAGE; i--) {
            Message m = messages.get(i);
            if (m.visitor.equals(visitor) && (before <= 0 || m.id < before)) {
                list.add(0, m.json());
            }
        }
        call.json(Json.obj("list", list));
    }

    private void questions(Call call) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> q : questions) {
            list.add(Json.obj("id", Integer.parseInt(q.get("id")), "title", q.get("title"), "answer", q.get("answer")));
        }
        call.json(Json.obj("list", list));
    }

    /** ks_uid: how many of the desk's messages wait for the visitor. */
    private void newMsgCount(Call call) throws IOException {
        int count = 0;
        for (Message m : messages) {
            if (m.visitor.equals(call.param("ks_uid")) && !m.received) {
                count++;
            }
        }
        call.json(Json.obj("count", count));
    }

    private boolean open(Call call) {
        String cid = conversations.get(call.param("ks_uid"));
        return cid != null && cid.equals(call.param("cid"));
    }
}
