// Stand-in for Mixin
package org.spongepowered.asm.mixin.injection;
public @interface Redirect {
	String[] method();
	At at();
}
