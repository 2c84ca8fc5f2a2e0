// Stand-in for JPush's JPushMessageReceiver: turns a RECEIVER_MESSAGE broadcast about a notification (arrived,
// opened or dismissed) into the matching callback; the other callbacks are the no-op defaults subclasses extend.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    /** Extra: one of KIND_ARRIVED, KIND_OPENED, KIND_DISMISSED. */
    public static final String EXTRA_KIND = "kind";
    /** Extra: NotificationMessage.notificationExtras (a JSON string). */
    public static final String EXTRA_NOTIFICATION_EXTRAS = "notificationExtras";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_DISMISSED = "dismissed";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_NOTIFICATION_EXTRAS);
        String kind = String.valueOf(intent.getStringExtra(EXTRA_KIND));
        switch (kind) {
            case KIND_ARRIVED: onNotifyMessageArrived(context, message); break;
            case KIND_OPENED: onNotifyMessageOpened(context, message); break;
            case KIND_DISMISSED: onNotifyMessageDismiss(context, message); break;
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    /**
     * Nothing in this stub ever calls onMessage, onRegister, onConnected or the result callbacks
     * below, unlike JPush, whose SDK delivers custom messages, registration and connection changes
     * to them.
     */
    public void onMessage(Context context, CustomMessage message) {}

    public void onRegister(Context context, String registrationId) {}

    public void onConnected(Context context, boolean connected) {}

    public void onCommandResult(Context context, CmdMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}

    public void onAliasOperatorResult(Context context, JPushMessage message) {}
}
