/*
 * Stand-in for the Pangle (CSJ) ad SDK's task runner: runs a task off the main thread, on a thread
 * of the task's name.
 */
package com.bytedance.sdk.component.d;

public class e {

    public static void b(g task) {
        new Thread(task, task.name).start();
    }
}
