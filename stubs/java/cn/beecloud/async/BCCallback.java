package cn.beecloud.async;

/**
 * Stand-in for BeeCloud's result callback.
 */
public interface BCCallback {
    void done(BCResult result);
}
