/*
 * Exposes an object's main grid node through one accessor method.
 */
package com.alvanex.ae2_utilix.integration;

import ae2.api.networking.IManagedGridNode;

public interface AlvaNexInterfaceAccess {
    IManagedGridNode alvanex$mainNode();
}
