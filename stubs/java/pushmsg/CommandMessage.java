// Stand-in for HeyTap push's CommandMessage: a command code, its response code and content, and the package it is for.
package pushmsg;

public final class CommandMessage {
    public final int command;
    public final int responseCode;
    public final String content;
    public final String packageName;
    public final String subPackageName;

    public CommandMessage(int command, int responseCode, String content, String packageName, String subPackageName) {
        this.command = command;
        this.responseCode = responseCode;
        this.content = content;
        this.packageName = packageName;
        this.subPackageName = subPackageName;
    }
}
