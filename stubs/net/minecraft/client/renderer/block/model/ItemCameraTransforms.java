// Stand-in for Minecraft
package net.minecraft.client.renderer.block.model;
public class ItemCameraTransforms {
	public enum TransformType { GROUND }
}
