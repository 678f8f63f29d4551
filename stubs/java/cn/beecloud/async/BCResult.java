package cn.beecloud.async;

/**
 * Stand-in for BeeCloud's result type.
 */
public interface BCResult {
}
