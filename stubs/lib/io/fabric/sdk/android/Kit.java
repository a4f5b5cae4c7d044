/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android, not served here): an SDK started through
 * Fabric.with.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
