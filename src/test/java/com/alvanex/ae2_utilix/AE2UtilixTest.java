/*
 * Tests that boot the mod and drive its blocks, items, mixins and event handlers through a server
 * world and player. Shared helpers place blocks, hold stacks, replay right-clicks in the game's
 * order, advance ticks, and read back chat keys and grid storage. Nested classes group the tests
 * for the channel caller, phased pattern provider, crystal growth chamber, block storage bus and
 * tools. Under JUnit's default per-method lifecycle, every test gets a fresh outer and nested
 * instance, and so a new world and player, while the booted mod and its registries persist for the
 * whole JVM.
 */
package com.alvanex.ae2_utilix;

import static com.alvanex.ae2_utilix.block.TileMEChannelCaller.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;
import ae2.api.AECapabilities;
import ae2.api.config.Actionable;
import ae2.api.crafting.IPatternDetails;
import ae2.api.networking.IGridNode;
import ae2.api.networking.security.IActionSource;
import ae2.api.stacks.*;
import ae2.api.storage.*;
import ae2.api.upgrades.Upgrades;
import ae2.core.definitions.*;
import ae2.items.tools.MemoryCardItem;
import ae2.items.tools.powered.WirelessTerminalItem;
import ae2.me.*;
import ae2.parts.misc.InterfacePart;
import ae2.tile.misc.TileInterface;
import ae2.util.SettingsFrom;
import baubles.api.BaublesApi;
import com.alvanex.ae2_utilix.block.*;
import com.alvanex.ae2_utilix.client.HighlightRenderer;
import com.alvanex.ae2_utilix.gui.*;
import com.alvanex.ae2_utilix.integration.*;
import com.alvanex.ae2_utilix.integration.jei.CrystalGrowthRecipeWrapper;
import com.alvanex.ae2_utilix.item.*;
import com.alvanex.ae2_utilix.network.*;
import com.alvanex.ae2_utilix.part.*;
import com.alvanex.ae2_utilix.recipe.*;
import com.alvanex.ae2_utilix.upgrade.ModUpgradeRegistry;
import java.lang.reflect.Field;
import java.util.*;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.TheOneProbeImp;
import mezz.jei.api.gui.*;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.text.*;
import net.minecraft.world.*;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fml.StandInLauncher;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.items.*;


/** Boots the mod once per test JVM, as the launcher does; each test gets a server world with a player. */
class AE2UtilixTest {
	/**
	 * Set once in bootMod. The probe and JEI tests read the registered providers and categories
	 * from it.
	 */
	static StandInLauncher.Booted booted;
	final WorldServer world = new WorldServer(0);
	/**
	 * The nested classes are inner classes, so they all act on this same world and player of their
	 * enclosing instance.
	 */
	final EntityPlayerMP player = new EntityPlayerMP(world);

	@BeforeAll
	static void bootMod() throws Exception {
		booted = StandInLauncher.boot(AlvaNex.class);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Each step runs the world update and then the end-of-tick event, so tile logic and
			// bus listeners advance together once per count.
			world.func_72939_s();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}

	@SuppressWarnings("unchecked")
	<T extends TileEntity> T place(Block block, BlockPos pos) {
		// Uses the block's default state, so a channel caller placed this way is a caller and
		// never a listener.
		world.func_180501_a(pos, block.func_176223_P(), 3);
		// The cast is unchecked; a wrong T only fails where the caller assigns the result.
		return (T) world.func_175625_s(pos);
	}

	ItemStack hold(ItemStack stack) {
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	// A right-click as the game handles it: the event, then the block, then the held item
	void rightClick(BlockPos pos, EnumFacing face) {
		// A cancelled event ends the click before the block or item sees it.
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, face))) {
			return;
		}
		ItemStack held = player.func_184614_ca();
		IBlockState state = world.func_180495_p(pos);
		// Sneaking with something in hand skips the block, which is how the coupling staff and
		// phase card reach their item use. An empty-handed sneak still reaches the block, and that
		// triggers the caller's mode toggle.
		if ((!player.func_70093_af() || held.func_190926_b())
				&& state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5f, 0.5f, 0.5f)) {
			return;
		}
		// Runs only when the block declined or was skipped.
		held.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5f, 0.5f, 0.5f);
	}

	List<String> messages() {
		// Keeps the text after the last dot of each translation key; for example,
		// "ae2_utilix.me_channel_caller.mode" becomes "mode", because ".*\\." is greedy.
		return player.field_stand_in_messages.stream().map(m -> ((TextComponentTranslation) m).func_150268_i().replaceAll(".*\\.", "")).toList();
	}

	EntityItem drop(ItemStack stack, BlockPos pos) {
		// Drops sit at the block's horizontal centre, at its lower y.
		EntityItem drop = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, stack);
		world.func_72838_d(drop);
		return drop;
	}

	// The client of this single-player game
	EntityPlayerSP client() {
		EntityPlayerSP client = new EntityPlayerSP(new World(true, 0));
		// Ties the client's connection to the server player's, so packets sent with sendToServer
		// reach that player.
		client.field_71174_a.stand_in_server = player.field_71135_a;
		// Registers it as the current client player, as the scroll handler and GUI tests expect.
		Minecraft.func_71410_x().field_71439_g = client;
		return client;
	}

	static long stored(IGridNode node, Item item) {
		// Reads the amount of item available in the node's grid storage.
		return node.grid().getStorageService().getInventory().getAvailableStacks().get(AEItemKey.of(item));
	}

	@Nested
	class ModBoot {
		@Test
		void bootRegistersContentPacketsCardLimitsAndModels() {
			// Item registration order is fixed: the caller is registered last, and crystal growth,
			// phase and return cards all come from this mod.
			assertEquals(List.of("matter_decomposer", "product_return_card", "phase_card", "phased_pattern_provider", "coupling_staff", "crystal_growth_chamber", "block_storage_bus", "me_channel_caller"),
					GameRegistry.findRegistry(Item.class).getValuesCollection().stream().map(i -> i.getRegistryName().func_110623_a()).toList());
			assertEquals("[phased_pattern_provider, crystal_growth_chamber, me_channel_caller]", TileEntity.field_190562_f.keySet().stream().map(k -> k.func_110623_a()).toList().toString());
			assertEquals(List.of(PacketHighlightBlock.class, PacketToggleCGCButton.class, PacketSwitchDecomposerMode.class), List.copyOf(NetworkHandler.CHANNEL.messages.values()));
			// The parallel card is capped at 5 in the crystal growth chamber.
			assertEquals(5, Upgrades.getMaxInstallable(AEItems.PARALLEL_CARD.item(), Item.func_150898_a(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER)));

			for (Item item : GameRegistry.findRegistry(Item.class).getValuesCollection()) {
				// Every item's damage-0 model is its own registry path with the inventory variant.
				assertEquals("ae2_utilix:" + item.getRegistryName().func_110623_a() + "#inventory", ModelLoader.ITEM_MODELS.get(item).get(0).toString());
			}
			// Damage 3, the listener damage, gets its own model.
			assertEquals("ae2_utilix:me_channel_listener#inventory", ModelLoader.ITEM_MODELS.get(Item.func_111206_d("ae2_utilix:me_channel_caller")).get(3).toString());
		}
	}

	@Nested
	class MEChannelCaller {
		/**
		 * The endpoints sit 40 blocks apart on x, so pairing depends on the shared id rather than
		 * adjacency.
		 */
		private static final BlockPos A = new BlockPos(0, 64, 0), B = new BlockPos(40, 64, 0), C = new BlockPos(80, 64, 0);
		/**
		 * A fresh random id per test keeps saved pairings from leaking between tests.
		 */
		private final UUID id = UUID.randomUUID();

		/**
		 * Meta 0 is a caller, and 3 is a listener.
		 */
		private ItemStack callerItem(int meta) {
			return new ItemStack(Item.func_150898_a(MEChannelCallerRegistration.block()), 1, meta);
		}

		private TileMEChannelCaller placeWithItem(BlockPos pos, int meta, UUID channel) {
			// A null channel leaves the item unbound; the tile at pos is read back after one tick.
			ItemMEChannelCaller.setChannelId(hold(callerItem(meta)), channel);
			rightClick(pos, EnumFacing.UP);
			tick(1);
			return (TileMEChannelCaller) world.func_175625_s(pos);
		}

		private static GridNode node(TileMEChannelCaller tile) {
			// Cast to GridNode to reach its connections and setActive.
			return (GridNode) tile.getMainNode().getNode();
		}

		private static List<Integer> status(TileMEChannelCaller tile) {
			// Order: status, reason, remote channels used, max channels.
			return List.of(tile.getStatus(), tile.getStatusReason(), tile.getRemoteChannels(), tile.getMaxChannels());
		}

		private List<String> probe(BlockPos pos) {
			TheOneProbeImp.ProbeInfo info = new TheOneProbeImp.ProbeInfo();
			// Queries the first registered probe provider and returns each line's translation key.
			booted.theOneProbe().providers.get(0).addProbeInfo(ProbeMode.NORMAL, info, player, world, world.func_180495_p(pos), () -> pos);
			return info.lines.stream().map(l -> ((TextComponentTranslation) l).func_150268_i()).toList();
		}

		@Test
		void firstCallerAndListenerOfAnIdPairUpAndReportChannels() {
			TileMEChannelCaller caller = placeWithItem(A, 0, id);
			TileMEChannelCaller listener = placeWithItem(B, 3, id);
			// Five channels used on the caller's side show up on the listener as 5 of 8.
			node(caller).connections.get(0).usedChannels = 5;
			tick(20);
			assertEquals(List.of(STATUS_CONNECTED, REASON_NONE, 5, 8), status(listener));
			assertEquals(status(listener), status(caller));
			assertEquals(List.of("item.ae2_utilix.me_channel_caller.tooltip.id", "ae2_utilix.me_channel_caller.status.connected"), probe(A));

			// A third endpoint on the same id does not join: it reports REASON_AMBIGUOUS with 0/0,
			// and the original pair stays connected.
			TileMEChannelCaller late = placeWithItem(C, 0, id);
			assertEquals(List.of(STATUS_ERROR, REASON_AMBIGUOUS, 0, 0), status(late));
			assertEquals(STATUS_CONNECTED, caller.getStatus());

			// 9 used against a maximum of 8 turns the listener to REASON_OVERLOADED.
			node(caller).connections.get(0).usedChannels = 9;
			tick(20);
			assertEquals(List.of(STATUS_ERROR, REASON_OVERLOADED, 9, 8), status(listener));

			// Once the first caller goes inactive and switches off, the late caller takes over and
			// reports connected.
			node(caller).setActive(false);
			tick(20);
			assertEquals(STATUS_OFF, caller.getStatus());
			assertEquals(STATUS_CONNECTED, late.getStatus());
		}

		@Test
		void unloadingAnEndpointLeavesItsPartnerMissing() {
			TileMEChannelCaller caller = placeWithItem(A, 0, id);
			TileMEChannelCaller listener = placeWithItem(B, 3, id);
			// Unloading the caller clears the listener's connections and leaves it REASON_MISSING
			// at 0/0.
			caller.onChunkUnload();
			tick(1);
			assertEquals(List.of(STATUS_ERROR, REASON_MISSING, 0, 0), status(listener));
			assertTrue(node(listener).connections.isEmpty());
			assertEquals("ae2_utilix.me_channel_listener.status.missing", probe(B).get(1));
		}

		@Test
		void heldCallerItemIsBoundCopiedRefusedOrPastedAndSneakingSwitchesMode() {
			TileMEChannelCaller first = placeWithItem(A, 0, null);
			ItemStack created = hold(callerItem(0));
			// A blank item on a block placed without an id reports "created" on the first click
			// and "copied" on the second, and both items end up holding the block's id.
			rightClick(A, EnumFacing.UP);
			ItemStack copied = hold(callerItem(0));
			rightClick(A, EnumFacing.UP);
			assertEquals(List.of(first.getChannelId(), first.getChannelId()), Arrays.asList(ItemMEChannelCaller.getChannelId(created), ItemMEChannelCaller.getChannelId(copied)));

			// An item carrying another id is refused with "occupied", and the block keeps its id.
			ItemMEChannelCaller.setChannelId(hold(copied), id);
			rightClick(A, EnumFacing.UP);
			assertNotEquals(id, first.getChannelId());
			TileMEChannelCaller second = placeWithItem(B, 0, null);
			hold(copied);
			// The same item on an unbound block reports "pasted", and the block takes the item's
			// id.
			rightClick(B, EnumFacing.UP);
			assertEquals(id, second.getChannelId());
			assertEquals(List.of("created", "copied", "occupied", "pasted"), messages());

			// Sneaking with an empty hand turns the block into a listener, and its block state
			// follows.
			player.func_70095_a(true);
			hold(ItemStack.field_190927_a);
			rightClick(B, EnumFacing.UP);
			assertTrue(second.isListener() && world.func_180495_p(B).func_177229_b(BlockMEChannelCaller.LISTENER_MODE));
		}

		@Test
		void memoryCardSavesAndLoadsTheChannelAndRejectsAnEmptyCard() {
			TileMEChannelCaller source = placeWithItem(A, 0, id);
			TileMEChannelCaller target = placeWithItem(B, 0, null);
			hold(new ItemStack(new MemoryCardItem()));
			// The first click with an empty card yields two messages, INVALID_MACHINE and invalid;
			// then a sneak-click saves from A and a plain click loads into B.
			rightClick(B, EnumFacing.UP);
			player.func_70095_a(true);
			rightClick(A, EnumFacing.UP);
			player.func_70095_a(false);
			rightClick(B, EnumFacing.UP);
			assertEquals(source.getChannelId(), target.getChannelId());
			assertEquals(List.of("INVALID_MACHINE", "invalid", "SETTINGS_SAVED", "SETTINGS_LOADED"), messages());
		}

		@Test
		void savedDataReadsBackWhatItWroteAndForgetsAnEndpointWhoseBlockWentAway() {
			placeWithItem(A, 0, id);
			placeWithItem(B, 3, id);
			NBTTagCompound saved = MEChannelCallerSavedData.get(world).func_189551_b(new NBTTagCompound());
			MEChannelCallerSavedData loaded = new MEChannelCallerSavedData("copy");
			loaded.func_76184_a(saved);
			// Writing, reading into a new instance and writing again gives equal tags.
			assertEquals(saved, loaded.func_189551_b(new NBTTagCompound()));
			// Replacing the tile at A with a plain tile makes the saved data drop that endpoint
			// within 20 ticks.
			world.func_175690_a(A, new TileEntity() {});
			tick(20);
			// The first channel's endpoint count goes from 2 in the earlier snapshot to 1 now.
			assertEquals(List.of(2, 1), List.of(saved, MEChannelCallerSavedData.get(world).func_189551_b(new NBTTagCompound())).stream()
					.map(data -> data.func_150295_c("Channels", 10).func_150305_b(0).func_150295_c("Endpoints", 10).func_74745_c()).toList());
		}
	}

	@Nested
	class PatternProvider {
		/**
		 * TARGET is 5 blocks east of HOME, inside link range.
		 */
		private static final BlockPos HOME = new BlockPos(0, 64, 0), TARGET = new BlockPos(5, 64, 0);
		private final Item fluix = AEItems.FLUIX_CRYSTAL.item(), dust = AEItems.CERTUS_QUARTZ_DUST.item();
		/**
		 * Placed freshly for each test, because each test builds a new nested instance.
		 */
		private final TilePhasedPatternProvider provider = place(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER, HOME);

		private TileCrystalGrowthChamber targetHolding(ItemStack... outputs) {
			TileCrystalGrowthChamber target = place(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER, TARGET);
			for (int i = 0; i < outputs.length; i++) {
				((ItemStackHandler) target.getOutputInv()).setStackInSlot(i, outputs[i]);
			}
			return target;
		}

		private static IPatternDetails pattern(Item output, int amount) {
			// A pattern whose only output is amount of output.
			return () -> List.of(new GenericStack(AEItemKey.of(output), amount));
		}

		@Test
		void linkIsValidOnlyWithin16BlocksInTheSameDimensionAndTravelsOnAMemoryCard() {
			// (16,48,-16) is 16 away on each axis and valid, while (17,64,0) is not, so distance
			// is measured per axis rather than as a straight line.
			provider.setLinkData(0, new BlockPos(16, 48, -16), EnumFacing.UP);
			assertTrue(provider.isLinkValid());
			provider.setLinkData(0, new BlockPos(17, 64, 0), EnumFacing.UP);
			assertFalse(provider.isLinkValid());
			// A dimension other than the provider's 0 makes the link invalid even one block away.
			provider.setLinkData(-1, new BlockPos(1, 64, 0), EnumFacing.WEST);
			assertFalse(provider.isLinkValid());

			NBTTagCompound card = new NBTTagCompound();
			provider.exportSettings(SettingsFrom.MEMORY_CARD, card);
			TilePhasedPatternProvider copy = place(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER, TARGET);
			// The memory card carries dimension, position and face even when the link is invalid.
			copy.importSettings(SettingsFrom.MEMORY_CARD, card, player);
			assertEquals(List.of(-1, new BlockPos(1, 64, 0), EnumFacing.WEST), List.of(copy.getLinkDimension(), copy.getLinkPos(), copy.getLinkFace()));
		}

		@Test
		void magnetCardPullsNearbyDropsEveryFiveTicksAtTenTimesTheIdlePower() {
			GridNode node = (GridNode) provider.getMainNode().getNode();
			double base = node.getIdlePowerUsage();
			// An empty return means the slot accepted the card.
			assertTrue(provider.getUpgrades().toItemHandler().insertItem(0, new ItemStack(AEItems.MAGNET_CARD.item()), false).func_190926_b());
			// The drop 4 blocks out on x and z is pulled, while the one 9 blocks away on x is
			// left.
			EntityItem near = drop(new ItemStack(dust, 7), HOME.func_177982_a(4, 0, -4));
			EntityItem far = drop(new ItemStack(dust, 3), HOME.func_177982_a(9, 0, 0));
			// Nothing is pulled during the first four ticks; everything arrives on the fifth.
			tick(4);
			assertEquals(0, stored(node, dust));
			tick(1);
			assertEquals(7, stored(node, dust));
			assertTrue(near.field_70128_L && !far.field_70128_L);
			assertEquals(base * 10, node.getIdlePowerUsage());
			// Removing the card brings idle power back to base within five ticks.
			provider.getUpgrades().setItemDirect(0, ItemStack.field_190927_a);
			tick(5);
			assertEquals(base, node.getIdlePowerUsage());
		}

		@Test
		void rememberedOutputsComeBackFromTheLinkedTargetAndNothingElse() {
			TileCrystalGrowthChamber target = targetHolding(new ItemStack(fluix, 2), new ItemStack(dust, 4));
			// Linked to a target holding 2 fluix in slot 0 and 4 dust in slot 1, with 2 fluix
			// expected.
			provider.setLinkData(0, TARGET, EnumFacing.WEST);
			provider.rememberExpectedOutputs(pattern(fluix, 2));
			tick(5);
			assertEquals(List.of(2L, 0L), List.of(stored(provider.getMainNode().getNode(), fluix), stored(provider.getMainNode().getNode(), dust)));
			// Only the expected output is returned: 2 fluix reach the network, and the 4 dust stay
			// in slot 1.
			assertEquals(4, target.getOutputInv().getStackInSlot(1).func_190916_E());
		}

		@Test
		void phaseCardFaceWinsOverTheLinkFaceForTheProvider() {
			targetHolding();
			provider.setLinkData(0, TARGET, EnumFacing.WEST);
			// With no phase card installed, the preferred face is the link face.
			assertEquals(EnumFacing.WEST, provider.alvanex$preferredFace());
			hold(new ItemStack(AlvaNex.PHASE_CARD));
			player.func_70095_a(true);
			// Sneaking skips the block, so the held phase card records the clicked NORTH face.
			rightClick(TARGET, EnumFacing.NORTH);
			provider.getUpgrades().toItemHandler().insertItem(1, player.func_184614_ca(), false);
			assertEquals(EnumFacing.NORTH, provider.alvanex$preferredFace());
			for (String type : List.of("alvanex:product_return_card", "alvanex:phase_card")) {
				// Both upgrade types list the phased provider among their supported machines.
				assertTrue(ModUpgradeRegistry.getSupported(type).keySet().stream().anyMatch(s -> s.func_77973_b() == Item.func_150898_a(AlvaNex.BLOCK_PHASE_PATTERN_PROVIDER)));
			}
		}

		@Test
		void couplingStaffLinksRefusesFarTargetsAndHighlightsTheLink() throws Exception {
			targetHolding();
			ItemStack staff = hold(new ItemStack(AlvaNex.COUPLING_STAFF));
			player.func_70095_a(true);
			// A block 30 away is recorded, but linking HOME to it is refused as "invalid".
			rightClick(new BlockPos(30, 64, 0), EnumFacing.UP);
			rightClick(HOME, EnumFacing.UP);
			assertFalse(provider.hasLinkData());
			rightClick(TARGET, EnumFacing.WEST);
			rightClick(HOME, EnumFacing.UP);
			assertEquals(List.of(TARGET, EnumFacing.WEST), List.of(provider.getLinkPos(), provider.getLinkFace()));

			// Using the staff this way clears its NBT and reports "cleared"; a later sneak-click
			// on the linked HOME reports "highlight".
			AlvaNex.COUPLING_STAFF.func_77659_a(world, player, EnumHand.MAIN_HAND);
			assertFalse(staff.func_77942_o());
			rightClick(HOME, EnumFacing.UP);
			assertEquals(List.of("recorded", "invalid", "recorded", "linked", "cleared", "highlight"), messages());
			// HIGHLIGHTS is private, so reflection reads the first highlighted entry, which should
			// be the link target.
			Field highlights = HighlightRenderer.class.getDeclaredField("HIGHLIGHTS");
			highlights.setAccessible(true);
			Object entry = ((List<?>) highlights.get(null)).get(0);
			Field pos = entry.getClass().getDeclaredField("pos");
			pos.setAccessible(true);
			assertEquals(TARGET, pos.get(entry));
		}

		@Test
		void magnetHookPullsDropsForInterfaceTilesAndPartsOnlyWithACard() {
			TileInterface tile = place(AEBlocks.INTERFACE.block(), TARGET);
			drop(new ItemStack(dust, 3), TARGET.func_177982_a(2, 1, 0));
			// An interface without a magnet card does no magnet work.
			assertFalse(MachineMagnetHandler.doMagnetWork(tile.getMainNode().getNode()));
			tile.getUpgrades().toItemHandler().insertItem(0, new ItemStack(AEItems.MAGNET_CARD.item()), false);
			assertTrue(MachineMagnetHandler.doMagnetWork(tile.getMainNode().getNode()));
			// With the card, 3 dust two blocks away are pulled into the interface's grid.
			assertEquals(3, stored(tile.getMainNode().getNode(), dust));

			InterfacePart part = AEParts.INTERFACE.item().createPart();
			// The part is hosted on the interface tile and uses its own upgrade slots.
			part.setPartHostInfo(EnumFacing.UP, () -> tile, tile);
			part.addToWorld();
			part.getUpgrades().toItemHandler().insertItem(0, new ItemStack(AEItems.MAGNET_CARD.item()), false);
			drop(new ItemStack(dust, 4), TARGET.func_177982_a(-5, 0, 5));
			assertTrue(MachineMagnetHandler.doMagnetWork(part.getMainNode().getNode()));
			assertEquals(4, stored(part.getMainNode().getNode(), dust));
		}

		@Test
		void returnTrackerBacksOffWhileTheOutputsAreMissing() {
			TileCrystalGrowthChamber target = targetHolding();
			// A bare grid node is enough for the tracker.
			GridNode node = new GridNode(null);
			ItemStack card = new ItemStack(AlvaNex.PRODUCT_RETURN_CARD);
			ProductReturnTracker tracker = new ProductReturnTracker();
			tracker.remember(pattern(fluix, 2));
			// Nothing is waiting at the target, so the tick reports no work.
			assertFalse(tracker.tick(node, card, world, TARGET));
			((ItemStackHandler) target.getOutputInv()).setStackInSlot(0, new ItemStack(fluix, 2));
			// Right after the outputs appear, a tick with only TARGET still reports false.
			assertFalse(tracker.tick(node, card, world, TARGET));
			// The next tick, given HOME then TARGET, collects the 2 fluix and stops waiting.
			assertTrue(tracker.tick(node, card, world, HOME, TARGET));
			assertFalse(tracker.isWaiting());
		}
	}

	@Nested
	class CrystalGrowthChamber {
		private static final BlockPos POS = new BlockPos(0, 64, 0);

		// A powered chamber fed, as a pattern provider would, the fluix recipe's inputs for some crafts
		private TileCrystalGrowthChamber chamber(int crafts, Item... cards) {
			TileCrystalGrowthChamber chamber = place(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER, POS);
			// Inputs go in through the top face, one item type per slot, crafts items each.
			IItemHandler in = chamber.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
			List<ItemStack> inputs = CrystalGrowthRecipes.getRecipes().get(0).getInputs();
			for (int i = 0; i < inputs.size(); i++) {
				in.insertItem(i, new ItemStack(inputs.get(i).func_77973_b(), crafts), false);
			}
			// 1000 units of water per craft.
			chamber.getTank().fill(new FluidStack(FluidRegistry.WATER, 1000 * crafts), true);
			// Cards fill upgrade slots in the order given.
			for (int i = 0; i < cards.length; i++) {
				chamber.getUpgrades().toItemHandler().insertItem(i, new ItemStack(cards[i]), false);
			}
			return chamber;
		}

		private static int grown(TileCrystalGrowthChamber chamber) {
			// A simulated extract from slot 3 with a null side counts the output without removing
			// it.
			return chamber.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).extractItem(3, 64, true).func_190916_E();
		}

		@Test
		void inputsAndWaterGrowTheOutputsAfterTheRecipeTime() {
			TileCrystalGrowthChamber chamber = chamber(1);
			// Recipe 0 takes 200 ticks: nothing after 199, then 2 outputs and an empty tank after
			// the 200th, while the display shows fluix during growth.
			tick(199);
			assertEquals(0, grown(chamber));
			assertSame(AEItems.FLUIX_CRYSTAL.item(), chamber.getClientDisplayStack().func_77973_b());
			tick(1);
			assertEquals(2, grown(chamber));
			assertEquals(0, chamber.getTank().getFluidAmount());
		}

		@Test
		void progressRestartsWhenTheRecipeChanges() {
			TileCrystalGrowthChamber chamber = chamber(1);
			tick(150);
			// Replacing the slot 1 input changes the recipe; one tick later progress reads 1 of
			// 400, so progress restarted for the new recipe's duration.
			chamber.getInputInv().setStackInSlot(1, new ItemStack(AEItems.CERTUS_QUARTZ_DUST.item()));
			tick(1);
			assertEquals(List.of(1, 400), List.of(chamber.getProgress(), chamber.getMaxProgress()));
		}

		@Test
		void tankLevelReachesAClientCopyThroughTheStream() {
			TileCrystalGrowthChamber client = new TileCrystalGrowthChamber();
			// The update tag alone carries the 1000 units to a fresh client-side tile.
			client.handleUpdateTag(chamber(1).func_189517_E_());
			assertEquals(1000, client.getTank().getFluidAmount());
		}

		@Test
		void breakingDropsTheContentsAndCards() {
			chamber(1, AEItems.SPEED_CARD.item());
			world.func_180501_a(POS, Blocks.field_150350_a.func_176223_P(), 3);
			// Breaking the block drops its contents and the speed card as 4 item entities at POS.
			assertEquals(4, world.func_72872_a(EntityItem.class, new AxisAlignedBB(POS)).size());
		}

		@Test
		void speedCardHalvesTheTimeAndParallelCardDoublesTheBatchAsFarAsInputsAllow() {
			// With 3 crafts loaded, speed halves 200 ticks to 100 and parallel runs 2 crafts per
			// batch. After 100 ticks that gives 2×2 = 4; the next batch has only 1 craft left,
			// giving 6.
			TileCrystalGrowthChamber chamber = chamber(3, AEItems.SPEED_CARD.item(), AEItems.PARALLEL_CARD.item());
			tick(100);
			assertEquals(4, grown(chamber));
			tick(100);
			assertEquals(6, grown(chamber));
		}

		@Test
		void nothingGrowsSwitchedOffUnpoweredOrWithoutAMatchingRecipe() {
			TileCrystalGrowthChamber chamber = chamber(1);
			// Toggled off for 200 ticks, then back on but with an inactive node for 200 more,
			// nothing grows.
			chamber.toggle();
			tick(200);
			chamber.toggle();
			((GridNode) chamber.getMainNode().getNode()).setActive(false);
			tick(200);
			assertEquals(0, grown(chamber));
			// Without water no recipe matches even when powered, so progress stays 0.
			chamber.getTank().drain(1000, true);
			((GridNode) chamber.getMainNode().getNode()).setActive(true);
			tick(200);
			assertEquals(List.of(0, 0), List.of(grown(chamber), chamber.getProgress()));
		}

		@Test
		void guiOpensOnBothSidesAndTheTogglePacketSwitchesANearbyChamber() {
			TileCrystalGrowthChamber chamber = chamber(1);
			// A server-side click opens the container.
			rightClick(POS, EnumFacing.UP);
			assertInstanceOf(ContainerCrystalGrowthChamber.class, player.field_71070_bA);
			EntityPlayerSP client = client();
			client.field_70170_p.func_175690_a(POS, new TileCrystalGrowthChamber());
			client.openGui(AlvaNex.instance(), 0, client.field_70170_p, 0, 64, 0);
			assertInstanceOf(GuiCrystalGrowthChamber.class, Minecraft.func_71410_x().field_71462_r);
			// From 30 blocks away the toggle packet is ignored and the chamber stays enabled; from
			// 3 blocks away it switches it off.
			player.func_70107_b(0, 64, 30);
			NetworkHandler.CHANNEL.sendToServer(new PacketToggleCGCButton(POS));
			assertTrue(chamber.isEnabled());
			player.func_70107_b(0, 64, 3);
			NetworkHandler.CHANNEL.sendToServer(new PacketToggleCGCButton(POS));
			assertFalse(chamber.isEnabled());
		}

		@Test
		void speedCardTooltipNamesTheChamberOnceTheShortListHidesIt() {
			Item speed = AEItems.SPEED_CARD.item();
			List<String> tooltip = new ArrayList<>(List.of("Speed Card"));
			MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(speed), tooltip));
			// While the speed card fits only a few machines, the tooltip is unchanged.
			assertEquals(1, tooltip.size());
			for (Item machine : List.of(AEBlocks.INTERFACE.item(), AEBlocks.PATTERN_PROVIDER.item(), Items.field_151137_ax)) {
				// Three more supported machines trigger the shortened list, which adds a line
				// naming the chamber with its count.
				Upgrades.add(speed, machine, 2);
			}
			MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(speed), tooltip));
			assertEquals(List.of("Speed Card", "Crystal Growth Chamber (5)"), tooltip);
		}

		@Test
		@SuppressWarnings("unchecked")
		void jeiShowsEachRecipeWithTheChamberAndLaysOutItsStacksAndFluid() {
			String uid = "ae2_utilix.crystal_growth";
			// The category, wrappers and catalysts are read back from what the mod registered with
			// JEI.
			IRecipeCategory<CrystalGrowthRecipeWrapper> category = (IRecipeCategory<CrystalGrowthRecipeWrapper>) booted.jei().categories.get(uid);
			assertEquals(CrystalGrowthRecipes.getRecipes().size(), booted.jei().recipes.get(uid).size());
			assertEquals(AlvaNex.BLOCK_CRYSTAL_GROWTH_CHAMBER.getRegistryName(), ((ItemStack) booted.jei().catalysts.get(uid).get(0)).func_77973_b().getRegistryName());

			CrystalGrowthRecipe recipe = CrystalGrowthRecipes.getRecipes().get(0);
			CrystalGrowthRecipeWrapper wrapper = (CrystalGrowthRecipeWrapper) booted.jei().recipes.get(uid).get(0);
			IIngredients ingredients = new IIngredients();
			wrapper.getIngredients(ingredients);
			IGuiItemStackGroup items = new IGuiItemStackGroup();
			IGuiFluidStackGroup fluids = new IGuiFluidStackGroup();
			// The layout hands out collecting groups, so the slots set by setRecipe can be
			// inspected.
			category.setRecipe(new IRecipeLayout() {
				public IGuiItemStackGroup getItemStacks() {
					return items;
				}

				public IGuiFluidStackGroup getFluidStacks() {
					return fluids;
				}
			}, wrapper, ingredients);
			// Item slot 2 shows input 2, and slot 3 shows output 0 and is not an input slot.
			assertEquals(List.of(recipe.getInputs().get(2)), items.contents.get(2));
			assertEquals(List.of(recipe.getOutputs().get(0)), items.contents.get(3));
			assertFalse(items.inputSlots.get(3));
			// Fluid slot 0 shows the recipe's fluid.
			assertEquals(List.of(recipe.getFluid()), fluids.contents.get(0));
		}
	}

	@Nested
	class BlockStorageBus {
		/**
		 * One block east of the host at (0,64,0), which is the block the east-facing bus faces.
		 */
		private static final BlockPos FRONT = new BlockPos(1, 64, 0);
		private final AEItemKey dust = AEItemKey.of(AEItems.CERTUS_QUARTZ_DUST.item());

		/** The bus on the east side of a cable bus tile (the host AE2S hands the part), ticked once. */
		private PartBlockStorageBus bus() {
			TileEntity host = new TileEntity() {};
			world.func_175690_a(new BlockPos(0, 64, 0), host);
			PartBlockStorageBus bus = ((ItemPartBlockStorageBus) AlvaNex.BLOCK_STORAGE_BUS).createPart();
			bus.setPartHostInfo(EnumFacing.EAST, () -> host, host);
			bus.addToWorld();
			// One ticking request lets the bus scan its front before mounting.
			bus.tickingRequest(bus.getMainNode().getNode(), 1);
			return bus;
		}

		private MEStorageMonitor mounted() {
			List<MEStorageMonitor> mounts = new ArrayList<>();
			bus().mountInventories((inventory, priority) -> mounts.add(inventory));
			// Returns the first inventory mounted; priority is ignored.
			return mounts.get(0);
		}

		@Test
		void freeSpaceListsItsDropsTakesInsertsAsDropsAndGivesThemBack() {
			drop(new ItemStack(AEItems.CERTUS_QUARTZ_DUST.item(), 5), FRONT);
			// The 9 dust three blocks further east are out of reach; only the 5 at FRONT are
			// listed.
			drop(new ItemStack(AEItems.CERTUS_QUARTZ_DUST.item(), 9), FRONT.func_177982_a(3, 0, 0));
			MEStorageMonitor storage = mounted();
			assertEquals(5, storage.getAvailableStacks().get(dust));
			assertEquals(130, storage.insert(dust, 130, Actionable.MODULATE, IActionSource.empty()));
			// The 130 inserted are dropped as stacks of 64, 64 and 2 beside the existing 5.
			assertEquals(List.of(5, 64, 64, 2), world.func_72872_a(EntityItem.class, new AxisAlignedBB(FRONT)).stream().map(d -> d.func_92059_d().func_190916_E()).toList());
			// Extracting 100 of the 135 present leaves 35, still under a single key.
			assertEquals(100, storage.extract(dust, 100, Actionable.MODULATE, IActionSource.empty()));
			assertEquals(List.of(dust), List.copyOf(storage.getAvailableStacks().keySet()));
			assertEquals(35, storage.getAvailableStacks().get(dust));
		}

		@Test
		void solidBlockInFrontRefusesInsertsIsListedOnceAndCanBeTaken() {
			Block stone = new Block(Material.field_151576_e) {};
			// Gives the block an item form, so a key can be built for it below.
			Item.field_179220_a.put(stone, new ItemBlock(stone));
			world.func_180501_a(FRONT, stone.func_176223_P(), 3);
			MEStorageMonitor storage = mounted();
			// A solid block in front refuses inserts.
			assertEquals(0, storage.insert(dust, 1, Actionable.MODULATE, IActionSource.empty()));
			AEItemKey block = AEItemKey.of(Item.func_150898_a(stone));
			assertEquals(List.of(block), List.copyOf(storage.getAvailableStacks().keySet()));
			assertEquals(1, storage.getAvailableStacks().get(block));
			// Asking for 2 takes the block's single item, after which none remain.
			assertEquals(1, storage.extract(block, 2, Actionable.MODULATE, IActionSource.empty()));
			assertEquals(0, storage.getAvailableStacks().get(block));
		}

		@Test
		void neighbourOfferingMeStorageKeepsTheRegularBusBehaviour() {
			MEStorage chest = () -> new TextComponentString("chest");
			world.func_175690_a(FRONT, new TileEntity() {
				public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
					// Offers ME storage only on the face toward the bus, which sits to the west.
					return capability == AECapabilities.ME_STORAGE && facing == EnumFacing.WEST;
				}

				public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
					return AECapabilities.ME_STORAGE.cast(chest);
				}
			});
			// With such a neighbour the bus uses that storage directly as its internal handler.
			assertSame(chest, bus().getInternalHandler());
		}
	}

	@Nested
	class Tools {
		/**
		 * Created per test, and set as the current client player.
		 */
		private final EntityPlayerSP client = client();

		@Test
		void sneakScrollStepsTheServerDecomposersModeBothWaysAndWraps() {
			client.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(AlvaNex.MATTER_DECOMPOSER));
			ItemStack serverCopy = hold(new ItemStack(AlvaNex.MATTER_DECOMPOSER));
			// Without sneaking the scroll is not cancelled.
			assertFalse(MinecraftForge.EVENT_BUS.post(new MouseEvent(120)));
			client.func_70095_a(true);
			// A scroll of -120 steps back from mode 0 and wraps to the last mode.
			assertTrue(MinecraftForge.EVENT_BUS.post(new MouseEvent(-120)));
			assertEquals(ItemMatterDecomposer.MODES.length - 1, ItemMatterDecomposer.getMode(serverCopy));
			MinecraftForge.EVENT_BUS.post(new MouseEvent(120));
			// Two scrolls of +120 step forward to 0 and then 1; the three steps report "vein",
			// "single" and "area".
			MinecraftForge.EVENT_BUS.post(new MouseEvent(120));
			assertEquals(1, ItemMatterDecomposer.getMode(serverCopy));
			client.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151137_ax));
			// With some other item held, the event is not cancelled.
			assertFalse(MinecraftForge.EVENT_BUS.post(new MouseEvent(120)));
			assertEquals(List.of("vein", "single", "area"), messages());
		}

		@Test
		void linkedWirelessTerminalIsFoundInInventoryOffHandOrBaubles() {
			WirelessTerminalItem terminal = new WirelessTerminalItem();
			Grid[] grids = {new Grid(), new Grid(), new Grid()};
			ItemStack[] linked = new ItemStack[3];
			for (int i = 0; i < 3; i++) {
				terminal.link(linked[i] = new ItemStack(terminal), grids[i]);
			}
			player.field_71071_by.field_70462_a.set(5, new ItemStack(terminal));
			// An unlinked terminal is not found.
			assertNull(WirelessTerminalNetworkLocator.findPlayerNetwork(player));
			BaublesApi.getBaublesHandler(player).setStackInSlot(2, linked[0]);
			assertSame(grids[0], WirelessTerminalNetworkLocator.findPlayerNetwork(player));
			// The off hand wins over baubles.
			player.field_71071_by.field_184439_c.set(0, linked[1]);
			assertSame(grids[1], WirelessTerminalNetworkLocator.findPlayerNetwork(player));
			// Main inventory wins over both the off hand and baubles.
			player.field_71071_by.field_70462_a.set(30, linked[2]);
			assertSame(grids[2], WirelessTerminalNetworkLocator.findPlayerNetwork(player));
			client.field_71071_by.field_70462_a.set(0, linked[2]);
			// For the client player the locator returns null even with a linked terminal.
			assertNull(WirelessTerminalNetworkLocator.findPlayerNetwork(client));
		}
	}
}
