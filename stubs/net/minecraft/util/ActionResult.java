// Stand-in for Minecraft
package net.minecraft.util;
public class ActionResult<T> {
	public ActionResult(EnumActionResult type, T result) {}
}
