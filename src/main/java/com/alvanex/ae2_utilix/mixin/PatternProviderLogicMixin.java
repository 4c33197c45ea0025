/*
 * Extends the pattern provider logic with product-return tracking, magnet pickup and remote
 * pushing for TilePhasedPatternProvider hosts. Each logic instance owns one ProductReturnTracker,
 * and the two access interfaces expose it along with the shadowed host and grid node. After a
 * successful push, expected outputs are recorded, either on a phased host or in the tracker when a
 * return card is installed. doWork then polls the tracker and the magnet handler, and hasWorkToDo
 * keeps the node ticking while either still has something pending. Redirects in the push-target
 * lookup swap the neighbour position and face for the link's whenever a phased host's link is
 * valid.
 */
package com.alvanex.ae2_utilix.mixin;

import ae2.api.crafting.IPatternDetails;
import ae2.api.implementations.blockentities.PatternContainerGroup;
import ae2.api.networking.IManagedGridNode;
import ae2.helpers.patternprovider.PatternProviderLogic;
import ae2.helpers.patternprovider.PatternProviderLogicHost;

import com.alvanex.ae2_utilix.AlvaNex;
import com.alvanex.ae2_utilix.block.TilePhasedPatternProvider;
import com.alvanex.ae2_utilix.integration.AlvaNexPatternProviderAccess;
import com.alvanex.ae2_utilix.integration.AlvaNexReturnTrackerHook;
import com.alvanex.ae2_utilix.integration.MachineMagnetHandler;
import com.alvanex.ae2_utilix.integration.ProductReturnTracker;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PatternProviderLogic.class, remap = false)
public abstract class PatternProviderLogicMixin implements AlvaNexPatternProviderAccess, AlvaNexReturnTrackerHook {
	@Shadow
	@Final
	private PatternProviderLogicHost host;

	@Shadow
	@Final
	private IManagedGridNode mainNode;

	/**
	 * Created with each logic instance, so every provider tracks its own pending outputs.
	 */
	@Unique
	private final ProductReturnTracker alvanex$tracker = new ProductReturnTracker();

	@Shadow
	public abstract void invalidateTargetCaches();

	@Override
	public IManagedGridNode alvanex$mainNode() {
		return mainNode;
	}

	@Override
	public PatternProviderLogicHost alvanex$host() {
		return host;
	}

	@Override
	public ProductReturnTracker alvanex$tracker() {
		return alvanex$tracker;
	}

	@Inject(method = "onPushPatternSuccess", at = @At("TAIL"))
	private void alvanex$afterPush(IPatternDetails pattern, CallbackInfo ci) {
		// A phased host records outputs itself, so this tracker is only filled for other hosts
		// that carry a return card. With neither condition met, nothing is remembered.
		if (host instanceof TilePhasedPatternProvider phased) {
			phased.rememberExpectedOutputs(pattern);
		} else if (ProductReturnTracker.hasReturnCard(host.getUpgrades())) {
			alvanex$tracker.remember(pattern);
			// Waking the node gets the tick manager to call doWork, which starts polling the
			// tracker.
			mainNode.ifPresent((grid, node) -> grid.getTickManager().wakeDevice(node));
		}
	}

	@Inject(method = "onUpgradesChanged", at = @At("TAIL"))
	private void alvanex$wakeOnNewCard(CallbackInfo ci) {
		// Any upgrade change wakes the node, so a newly inserted magnet or return card is seen by
		// hasWorkToDo and doWork without waiting for another wake-up.
		mainNode.ifPresent((grid, node) -> grid.getTickManager().wakeDevice(node));
	}

	@Inject(method = "doWork", at = @At("RETURN"), cancellable = true)
	private void alvanex$onTick(CallbackInfoReturnable<Boolean> cir) {
		boolean didWork = false;
		// The host tile can be null; in that case the tracker is skipped but magnet work still
		// runs.
		TileEntity tile = host.getTileEntity();
		if (alvanex$tracker.isWaiting() && tile != null) {
			// Candidates are the tile position stepped once along each target direction; for
			// example, a tile at (0,64,0) with target EAST gives (1,64,0). A fresh return-card
			// stack is passed on every call.
			didWork = alvanex$tracker.tick(mainNode.getNode(), new ItemStack(AlvaNex.PRODUCT_RETURN_CARD),
					tile.func_145831_w(), host.getTargets().stream().map(tile.func_174877_v()::func_177972_a).toArray(BlockPos[]::new));
		}
		// Using |= evaluates the magnet work even when the tracker already reported work, so both
		// run on every call.
		didWork |= MachineMagnetHandler.doMagnetWork(mainNode.getNode());
		// Only ever forces true. When neither did work, the original doWork result stands.
		if (didWork) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "hasWorkToDo", at = @At("RETURN"), cancellable = true)
	private void alvanex$keepAwake(CallbackInfoReturnable<Boolean> cir) {
		// While outputs are pending or a magnet card is installed, the node must keep ticking so
		// that doWork keeps being called.
		if (alvanex$tracker.isWaiting() || MachineMagnetHandler.hasMagnetCard(host.getUpgrades())) {
			cir.setReturnValue(true);
		}
	}

	// A phased provider with a valid link pushes into the linked block, on its preferred face
	@Unique
	private TilePhasedPatternProvider alvanex$linkedHost() {
		// Returns null for hosts that are not phased and for phased hosts whose link is invalid;
		// in both cases the two redirects below keep the normal neighbour behaviour.
		return host instanceof TilePhasedPatternProvider phased && phased.isLinkValid() ? phased : null;
	}

	@Inject(method = "findAdapter", at = @At("HEAD"))
	private void alvanex$dropCachedTargets(EnumFacing side, CallbackInfoReturnable<?> cir) {
		// Each findAdapter call on a phased host drops the cached targets first, so the redirected
		// link position and face are recomputed instead of being served from a cache built for
		// another link.
		if (host instanceof TilePhasedPatternProvider) {
			invalidateTargetCaches();
		}
	}

	@Redirect(method = {"collectPushTargets", "findAdapter"}, at = @At(value = "INVOKE",
			target = "Lnet/minecraft/util/math/BlockPos;func_177972_a(Lnet/minecraft/util/EnumFacing;)Lnet/minecraft/util/math/BlockPos;"))
	private BlockPos alvanex$pushPos(BlockPos pos, EnumFacing side) {
		TilePhasedPatternProvider phased = alvanex$linkedHost();
		// While the link is valid, every side maps to the same linked position, so each push
		// target resolves to that one block.
		return phased != null ? phased.getLinkPos() : pos.func_177972_a(side);
	}

	@Redirect(method = {"collectPushTargets", "findAdapter"}, at = @At(value = "INVOKE",
			target = "Lnet/minecraft/util/EnumFacing;func_176734_d()Lnet/minecraft/util/EnumFacing;"))
	private EnumFacing alvanex$pushFace(EnumFacing side) {
		TilePhasedPatternProvider phased = alvanex$linkedHost();
		// The face handed to the target is the host's preferred face; the tests show a phase
		// card's face overriding the link face.
		return phased != null ? phased.alvanex$preferredFace() : side.func_176734_d();
	}

	@Inject(method = "getTerminalGroup", at = @At("HEAD"), cancellable = true)
	private void alvanex$terminalGroup(CallbackInfoReturnable<PatternContainerGroup> cir) {
		// A host with a custom name, or a null key, leaves the original group logic in charge.
		String key = host instanceof TilePhasedPatternProvider phased && !host.hasCustomName() ? phased.alvanex$getTermNameKey() : null;
		if (key != null) {
			// Setting the return value cancels the original method; the group is given an empty
			// list.
			cir.setReturnValue(new PatternContainerGroup(host.getTerminalIcon(), new TextComponentTranslation(key), List.of()));
		}
	}
}
