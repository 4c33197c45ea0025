// Stand-in for Forge's mod loader: boots one @Mod class as single player and prints what it registered
package net.minecraftforge.fml;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import ae2.api.upgrades.Upgrades;
import ae2.core.definitions.AEItems;
import mcjty.theoneprobe.api.*;
import mcjty.theoneprobe.apiimpl.TheOneProbeImp;
import mezz.jei.api.*;
import mezz.jei.startup.JeiStarter;
import net.minecraft.block.Block;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;

public final class StandInLauncher {
	public record Booted(TheOneProbeImp theOneProbe, JeiStarter jei) {}
	public static void main(String[] args) throws Exception {
		Booted booted = boot(Class.forName(args[0]));
		Collection<Item> items = GameRegistry.findRegistry(Item.class).getValuesCollection();
		print("Items", items.stream().map(i -> i.getRegistryName() + " \"" + new ItemStack(i).func_82833_r() + "\" " + ModelLoader.ITEM_MODELS.get(i)));
		print("Blocks", GameRegistry.findRegistry(Block.class).getValuesCollection().stream().map(Block::getRegistryName));
		print("Tile entities", TileEntity.field_190562_f.entrySet().stream());
		print("Packets", SimpleNetworkWrapper.CHANNELS.stream().flatMap(c -> c.messages.entrySet().stream()));
		print("Upgrade cards: machines", Stream.concat(Stream.of(AEItems.MAGNET_CARD.item(), AEItems.SPEED_CARD.item(), AEItems.PARALLEL_CARD.item()), items.stream())
				.filter(Upgrades::isUpgradeCardItem).map(c -> c.getRegistryName() + ": " + Upgrades.getTooltipLinesForCard(c)));
		print("JEI categories", booted.jei.categories.values().stream().map(c -> c.getUid() + " \"" + c.getTitle() + "\": "
				+ booted.jei.recipes.get(c.getUid()).size() + " recipes, catalysts " + booted.jei.catalysts.get(c.getUid())));
		print("The One Probe providers", booted.theOneProbe.providers.stream().map(IProbeInfoProvider::getID));
	}
	private static void print(String title, Stream<?> lines) {
		System.out.println(title + ":");
		lines.forEach(line -> System.out.println("  " + line));
	}
	public static Booted boot(Class<?> modClass) throws Exception {
		Loader.MODS.addAll(List.of("ae2", "jei", "theoneprobe", "baubles", modClass.getAnnotation(Mod.class).modid()));
		Object mod = modClass.getDeclaredConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
			// Always builds the client-side proxy, while Forge picks the client or server class by
			// the side it runs on.
			if (field.isAnnotationPresent(SidedProxy.class)) field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getDeclaredConstructor().newInstance());
		}
		List<Class<?>> classes = scan(modClass);
		for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
		fire(mod, new FMLPreInitializationEvent());
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		fire(mod, new FMLInitializationEvent());
		TheOneProbeImp theOneProbe = new TheOneProbeImp();
		for (FMLInterModComms.IMCMessage message : FMLInterModComms.fetchRuntimeMessages("theoneprobe")) {
			if (message.key().equals("getTheOneProbe")) message.getFunctionValue(ITheOneProbe.class, Void.class).ifPresent(f -> f.apply(theOneProbe));
		}
		fire(mod, new FMLPostInitializationEvent());
		JeiStarter jei = new JeiStarter();
		for (Class<?> type : classes) if (type.isAnnotationPresent(JEIPlugin.class)) jei.start((IModPlugin) type.getDeclaredConstructor().newInstance());
		return new Booted(theOneProbe, jei);
	}
	private static void fire(Object mod, Object event) throws Exception {
		for (Method m : mod.getClass().getMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
		}
	}
	private static List<Class<?>> scan(Class<?> modClass) throws Exception {
		Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> classes = new ArrayList<>();
		// Scans only class files under the mod class's package folder, while Forge's loader scans
		// the whole mod source for annotations.
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace('/', '.');
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
			}
		}
		return classes;
	}
}
