// Stand-in for LWJGL 3.3.1's GLFW: no native window runs here; this plain replacement keeps each window's key states.
package org.lwjgl.glfw;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_KEY_SPACE = 32;
    public static final int GLFW_KEY_LEFT_SHIFT = 340;

    private static final Map<Long, Set<Integer>> PRESSED = new ConcurrentHashMap<>();

    public static int glfwGetKey(long window, int key) {
        Set<Integer> keys = PRESSED.get(window);
        return keys != null && keys.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
    }

    /** What the platform's key event does to GLFW's state of a window (the key callback is not modelled). */
    public static void standInKeyEvent(long window, int key, int action) {
        Set<Integer> keys = PRESSED.computeIfAbsent(window, w -> ConcurrentHashMap.newKeySet());
        if (action == GLFW_RELEASE) keys.remove(key);
        else keys.add(key);
    }
}
