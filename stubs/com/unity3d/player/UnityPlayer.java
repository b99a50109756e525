/*
 * Stand-in for Unity's player (the engine is not rebuilt here): it keeps each message that the
 * Android side sends to the game's objects, so the start example and the tests can read them.
 */
package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {

    /** Every message sent, as "gameObject.method(arg)", oldest first. */
    public static final List<String> messages = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        // Only recorded here; Unity delivers it.
        messages.add(gameObject + "." + method + "(" + arg + ")");
    }
}
