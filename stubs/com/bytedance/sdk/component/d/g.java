/*
 * Stand-in for the Pangle (CSJ) ad SDK's named task.
 */
package com.bytedance.sdk.component.d;

public abstract class g implements Runnable {

    final String name;

    public g(String name) {
        this.name = name;
    }
}
