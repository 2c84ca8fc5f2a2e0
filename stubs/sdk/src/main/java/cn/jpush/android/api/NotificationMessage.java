// Stand-in for JPush's NotificationMessage: the notification's extras as a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
