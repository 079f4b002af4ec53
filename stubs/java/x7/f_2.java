// Stand-in for Flutter's BinaryMessenger (R8 copy): channels register their handler under their name here.
package x7;

public interface f_2 {
    void setMessageHandler(String channel, Object handler);
}
