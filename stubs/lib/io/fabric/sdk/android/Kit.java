package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (io.fabric.sdk.android, not served here): an SDK started through
 * Fabric.with.
 */
public abstract class Kit {
}
