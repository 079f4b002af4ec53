// Stand-in for HeyTap push's ICallBackResultService.
package pushcb;

public interface PushCallback {
    void onError(int code, String message, String packageName, String subPackageName);

    void onRegister(int code, String registerId, String packageName, String subPackageName);

    void onUnRegister(int code, String packageName, String subPackageName);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
