// Stand-in for the NetEase NIM SDK (an IM cloud): the whole IM kept in memory in this process.
// Login succeeds for any account, sent messages are stored, observers are called on the main
// thread. What the cloud would push (another user's message, a kick-out, a custom notification)
// comes in through receive(), kickOut() and receiveCustomNotification().
package com.netease.nimlib.memory;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MemoryNim implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService {

    private static final MemoryNim INSTANCE = new MemoryNim();

    private String account;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private final List<IMMessage> messages = new ArrayList<IMMessage>();
    private final Map<String, Team> teams = new HashMap<String, Team>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<Observer<StatusCode>>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<Observer<List<IMMessage>>>();

    public static MemoryNim get() {
        return INSTANCE;
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Any account and token is accepted. */
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        // Status observers get LOGINED straight away; the SDK passes through connecting and
        // logging-in states first.
        notifyObservers(statusObservers, StatusCode.LOGINED);
        return new MemoryFuture<LoginInfo>(info);
    }

    /** The logged-in account, null when logged out. */
    public synchronized String getAccount() {
        return account;
    }

    @Override
    public synchronized void logout() {
        account = null;
        notifyObservers(statusObservers, StatusCode.UNLOGIN);
    }

    /** The same account logged in on another client: this one is put out. */
    public synchronized void kickOut() {
        account = null;
        notifyObservers(statusObservers, StatusCode.KICKOUT);
    }

    @Override
    public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        ((MemoryMessage) msg).stamp(account, MsgDirectionEnum.Out);
        // The message is only stored; no other account ever receives it, whereas the SDK delivers
        // it through the server.
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        return new MemoryFuture<Void>(null);
    }

    /** A message from another account arrives: it is stored and handed to the receive observers. */
    public synchronized void receive(IMMessage msg, String fromAccount) {
        ((MemoryMessage) msg).stamp(fromAccount, MsgDirectionEnum.In);
        messages.add(msg);
        List<IMMessage> arrived = new ArrayList<IMMessage>();
        arrived.add(msg);
        notifyObservers(receiveObservers, arrived);
    }

    /** A custom notification from the server, broadcast to the app's receiver. */
    public void receiveCustomNotification(Context context, CustomNotification notification) {
        Intent intent = new Intent(context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", notification);
        context.sendBroadcast(intent);
    }

    /** The stored messages of one session, oldest first. */
    public synchronized List<IMMessage> messages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> result = new ArrayList<IMMessage>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && message.getSessionId().equals(sessionId)) {
                result.add(message);
            }
        }
        return result;
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // Only stored, and nothing here reads it back; in the SDK the chatting session is what
        // suppresses notifications and unread counts for that session.
        chattingAccount = account;
        chattingType = sessionType;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, IMMessage> latest = new LinkedHashMap<String, IMMessage>();
        for (IMMessage message : messages) {
            latest.put(message.getSessionType() + "/" + message.getSessionId(), message);
        }
        List<RecentContact> contacts = new ArrayList<RecentContact>();
        for (IMMessage message : latest.values()) {
            contacts.add(new Contact(message));
        }
        Collections.sort(contacts, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return new MemoryFuture<List<RecentContact>>(contacts);
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        // Any team id gets a Team made on the spot with no field but the id, where the SDK returns
        // only teams in its local cache and null otherwise.
        Team team = teams.get(teamId);
        if (team == null) {
            team = new MemoryTeam(teamId);
            teams.put(teamId, team);
        }
        return team;
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private <T> void notifyObservers(final List<Observer<T>> observers, final T event) {
        onMain(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> current;
                synchronized (MemoryNim.this) {
                    current = new ArrayList<Observer<T>>(observers);
                }
                for (Observer<T> observer : current) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static class Contact implements RecentContact {
        private final String contactId;
        private final String content;
        private final long time;

        Contact(IMMessage latest) {
            contactId = latest.getSessionId();
            content = latest.getContent();
            time = latest.getTime();
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }
    }

    private static class MemoryTeam implements Team {
        private final String id;

        MemoryTeam(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
