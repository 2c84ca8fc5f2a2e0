// Stand-in for JPush's JPushMessage (a tag/alias operation result); the app reads none of its fields.
package cn.jpush.android.api;

public class JPushMessage {
}
