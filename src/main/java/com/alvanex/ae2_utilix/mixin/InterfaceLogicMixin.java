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

	// Returning true keeps the interface's ticker awake while a magnet card is installed
	@Inject(method = "updateStorage", at = @At("RETURN"), cancellable = true)
	private void alvanex$onTick(CallbackInfoReturnable<Boolean> cir) {
		MachineMagnetHandler.doMagnetWork(mainNode.getNode());
		if (mainNode.getNode() != null && mainNode.getNode().getOwner() instanceof ae2.api.upgrades.IUpgradeableObject owner
				&& MachineMagnetHandler.hasMagnetCard(owner.getUpgrades())) {
			cir.setReturnValue(true);
		}
	}
}
