// Stand-in for Mixin
package org.spongepowered.asm.mixin.injection.callback;
public class CallbackInfoReturnable<R> extends CallbackInfo {
	private R value;
	public CallbackInfoReturnable(R value) { this.value = value; }
	public void setReturnValue(R value) { this.value = value; }
}
