/*
 * Gives access to the product return tracker an object holds.
 */
package com.alvanex.ae2_utilix.integration;

public interface AlvaNexReturnTrackerHook {
    ProductReturnTracker alvanex$tracker();
}
