/*
 * Exposes a pattern provider's main grid node, its logic host and its product return tracker.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.networking.IManagedGridNode;
import ae2.helpers.patternprovider.PatternProviderLogicHost;

public interface AlvaNexPatternProviderAccess {
    IManagedGridNode alvanex$mainNode();

    PatternProviderLogicHost alvanex$host();

    ProductReturnTracker alvanex$tracker();
}
