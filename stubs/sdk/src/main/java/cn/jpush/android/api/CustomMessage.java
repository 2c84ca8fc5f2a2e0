// Stand-in for JPush's CustomMessage (a custom (in-app) message); the app reads none of its fields.
package cn.jpush.android.api;

public class CustomMessage {
}
