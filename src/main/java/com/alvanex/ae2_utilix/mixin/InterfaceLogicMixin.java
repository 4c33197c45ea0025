/*
 * Hooks AE2's InterfaceLogic so that machine-magnet work runs after every updateStorage call, and
 * exposes the shadowed main grid node through AlvaNexInterfaceAccess. Ticking and waking work
 * together. hasWorkToDo is forced true while the owner's upgrades hold a magnet card.
 * onUpgradesChanged wakes the device, so a card inserted into a sleeping interface starts being
 * served.
 */
package com.alvanex.ae2_utilix.mixin;

import ae2.api.networking.IManagedGridNode;
import ae2.helpers.InterfaceLogic;

import com.alvanex.ae2_utilix.integration.AlvaNexInterfaceAccess;
import com.alvanex.ae2_utilix.integration.MachineMagnetHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InterfaceLogic.class, remap = false)
public abstract class InterfaceLogicMixin implements AlvaNexInterfaceAccess {
	@Shadow
	@Final
	protected IManagedGridNode mainNode;

	@Override
	public IManagedGridNode alvanex$mainNode() {
		return mainNode;
	}

	@Inject(method = "updateStorage", at = @At("RETURN"))
	private void alvanex$onTick(CallbackInfoReturnable<Boolean> cir) {
		// This runs whatever updateStorage returned. The node is passed in unchecked, so
		// doMagnetWork may receive the null that alvanex$keepAwake tests for.
		MachineMagnetHandler.doMagnetWork(mainNode.getNode());
	}

	// AE2S puts the ticker to sleep unless hasWorkToDo(): a magnet card keeps it awake
	@Inject(method = "hasWorkToDo", at = @At("RETURN"), cancellable = true)
	private void alvanex$keepAwake(CallbackInfoReturnable<Boolean> cir) {
		if (mainNode.getNode() != null && mainNode.getNode().getOwner() instanceof ae2.api.upgrades.IUpgradeableObject owner
				&& MachineMagnetHandler.hasMagnetCard(owner.getUpgrades())) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "onUpgradesChanged", at = @At("TAIL"))
	private void alvanex$wakeOnNewCard(CallbackInfo ci) {
		// ifPresent calls back only when the node is on a grid, so nothing is woken while the
		// interface is offline.
		mainNode.ifPresent((grid, node) -> grid.getTickManager().wakeDevice(node));
	}
}
