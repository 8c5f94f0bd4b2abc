package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK: why a banner or interstitial ad failed.
 */
public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
