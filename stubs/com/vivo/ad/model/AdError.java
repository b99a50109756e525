/*
 * Stand-in for the vivo ad SDK's splash error: says why no splash could be had.
 */
package com.vivo.ad.model;

public class AdError {

    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AdError{msg='" + msg + "'}";
    }
}
