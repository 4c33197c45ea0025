// Stand-in for Mixin
package org.spongepowered.asm.mixin.injection.callback;
public class CallbackInfoReturnable<R> extends CallbackInfo {
	/**
	 * No effect; Mixin stores it and cancels.
	 */
	public void setReturnValue(R value) {}
}
