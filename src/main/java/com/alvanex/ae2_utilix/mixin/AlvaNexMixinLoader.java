/*
 * Gives MixinBooter the single mixin config to apply in its late loading phase.
 */
package com.alvanex.ae2_utilix.mixin;

import java.util.List;

import zone.rong.mixinbooter.ILateMixinLoader;

public class AlvaNexMixinLoader implements ILateMixinLoader {
	@Override
	public List<String> getMixinConfigs() {
		return List.of("mixins.ae2_utilix.json");
	}
}
