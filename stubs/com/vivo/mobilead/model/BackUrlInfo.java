/*
 * Stand-in for the vivo ad SDK's back-link info (where the player returns after an ad's deep link);
 * no ad here links out, so it keeps nothing.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
