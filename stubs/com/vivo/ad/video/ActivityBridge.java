package com.vivo.ad.video;

/**
 * Stand-in for the vivo ad SDK: the type that the host activity keeps for a playing video ad.
 */
public interface ActivityBridge {
}
