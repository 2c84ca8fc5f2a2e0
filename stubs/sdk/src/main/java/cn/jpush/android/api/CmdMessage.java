// Stand-in for JPush's CmdMessage (a command result); the app reads none of its fields.
package cn.jpush.android.api;

public class CmdMessage {
}
