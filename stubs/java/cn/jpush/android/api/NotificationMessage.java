// Stand-in for the JPush SDK (a push service, unusable here): the type of a notification handed to JPushMessageService.
package cn.jpush.android.api;

public class NotificationMessage {
}
