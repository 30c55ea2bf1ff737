/*
 * Boots the mod once through Loader.start and then drives it the way a player and the game would:
 * placing blocks and seeds, using held items on them, firing the client tick, typing into the
 * dyeing screen and reading tint providers. JUnit builds a new instance for each test, so every
 * test gets fresh server and client worlds and a fresh player. The class_310 instance is static
 * and keeps its player and screen across tests, so join resets both before each test. Blocks go in
 * through place, which calls class_1747.place so the block's placement hook runs with the given
 * stack. Assertions then read colors from DyeableBlockEntity, counts from the held stack and
 * strings from the screen's drawn list.
 */
package com.galnolio.rgb_dye_system_976be25d;

import static com.galnolio.rgb_dye_system_976be25d.RgbDyeSystemMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Starts the mod through the loader stand-in, then acts as the player and the game would. */
class RgbDyeSystemTest {
    /**
     * Shared by all tests; the screen helpers below read its screen field, and join points its
     * player at this test's player.
     */
    static final class_310 GAME = class_310.method_1551();
    /**
     * The boolean sets field_9236: false gives a server-side world, where placing and dyeing
     * change colors; true gives a client one, where blocks keep the color they were placed with.
     */
    final class_1937 server = new class_1937(false);
    final class_1937 client = new class_1937(true);
    final class_1657 player = new class_1657();
    /**
     * Next free x for place; starts at 0 in each test, so the first three placements land at x 0,
     * 1 and 2 and never share a position.
     */
    int nextX;

    @BeforeAll
    static void start() throws Exception {
        // Loader guards this with its started flag, so the mod registers only once per JVM however
        // many times this runs.
        Loader.start();
    }

    @BeforeEach
    void join() {
        // Without this reset the previous test's screen would still be open and its player still
        // attached.
        GAME.player = this.player;
        GAME.screen = null;
    }

    class_2338 place(class_1937 world, class_1935 item, class_1799 stack) {
        class_2338 pos = new class_2338(this.nextX++, 64, 0);
        ((class_1747) item.method_8389()).place(world, pos, stack);
        return pos;
    }

    static int color(class_1937 world, class_2338 pos) {
        // The position must hold a DyeableBlockEntity; for a plain block method_8321 gives null
        // and this throws.
        return ((DyeableBlockEntity) world.method_8321(pos)).getColor();
    }

    static class_1799 colored(class_1935 item, int color) {
        class_1799 stack = new class_1799(item);
        DyeColorUtil.setStackColor(stack, color);
        return stack;
    }

    static List<String> ids(class_2378<?> registry) {
        // Keeps the registry's iteration order and strips the mod prefix, so
        // "<MOD_ID>:dyeable_glass" becomes "dyeable_glass"; the list comparisons below therefore
        // also check that order.
        return registry.entries.keySet().stream().map(id -> id.toString().replace(MOD_ID + ":", "")).toList();
    }

    @Test
    void startRegistersContent() {
        // The five dyeable blocks and the station are in both the block and item lists, crops only
        // among blocks, dyes and seeds only among items.
        assertEquals(List.of("dyeable_concrete", "dyeable_bricks", "dyeable_planks", "dyeable_glass", "dyeable_lamp", "dyeing_station",
            "red_dye_crop", "green_dye_crop", "blue_dye_crop"), ids(class_7923.field_41175));
        assertEquals(List.of("dyeable_concrete", "dyeable_bricks", "dyeable_planks", "dyeable_glass", "dyeable_lamp", "dyeing_station",
            "red_rgb_dye", "green_rgb_dye", "blue_rgb_dye", "red_dye_seeds", "green_dye_seeds", "blue_dye_seeds"), ids(class_7923.field_41178));
        assertEquals(List.of("dyeable_block"), ids(class_7923.field_41181));
        assertEquals(12, DYEABLE_LAMP.defaultState().luminance());
    }

    @Test
    void creativeTabsListTheModsItems() {
        // Each tab is compared as a whole ordered list, so a missing, extra or reordered entry
        // fails.
        assertEquals(Arrays.stream(new class_1935[] {DYEABLE_CONCRETE, DYEABLE_BRICKS, DYEABLE_PLANKS, DYEABLE_GLASS, DYEABLE_LAMP})
            .map(class_1935::method_8389).toList(), ItemGroupEvents.entries(class_7706.field_41059));
        assertEquals(List.of(DYEING_STATION.method_8389()), ItemGroupEvents.entries(class_7706.field_40197));
        assertEquals(List.of(RED_DYE_SEEDS, GREEN_DYE_SEEDS, BLUE_DYE_SEEDS), ItemGroupEvents.entries(class_7706.field_40743));
        assertEquals(List.of(RED_RGB_DYE, GREEN_RGB_DYE, BLUE_RGB_DYE), ItemGroupEvents.entries(class_7706.field_41062));
    }

    @Test
    void dyeingAPlacedBlockSetsItsColorAndTakesOneDye() {
        class_2338 pos = this.place(this.server, DYEABLE_CONCRETE, new class_1799(DYEABLE_CONCRETE));
        this.player.mainHand = new class_1799(RED_RGB_DYE, 2);
        // field_5812 is the non-pass result; a pass would fall through in class_1657.use to the
        // block's own use.
        assertEquals(class_1269.field_5812, this.player.use(this.server, pos));
        assertEquals(0xFF2020, color(this.server, pos));
        // field_7477 is false by default, so one of the two dyes is used up: 2 becomes 1.
        assertEquals(1, this.player.mainHand.count);
    }

    @Test
    void dyeingRules() {
        class_2338 pos = this.place(this.server, DYEABLE_BRICKS, new class_1799(DYEABLE_BRICKS));
        // With field_7477 set, every dye below is still at count 1 after use.
        this.player.abilities.field_7477 = true;
        class_1792[] gameDyes = {class_1802.field_8264, class_1802.field_8408, class_1802.field_8345};
        int[] colors = {0xFF2020, 0x20FF50, 0x3090FF};
        // Each class_1802 dye must give the same color as an RGB dye elsewhere, e.g. the third
        // gives 0x3090FF like BLUE_RGB_DYE.
        for (int i = 0; i < 3; i++) {
            this.player.mainHand = new class_1799(gameDyes[i]);
            this.player.use(this.server, pos);
            assertEquals(colors[i], color(this.server, pos));
            assertEquals(1, this.player.mainHand.count);
        }
        this.player.mainHand = new class_1799(GREEN_DYE_SEEDS);
        // Seeds are not a dye: the result is field_5811, the pass value, and the color stays at
        // the last dye applied.
        assertEquals(class_1269.field_5811, this.player.use(this.server, pos));
        assertEquals(0x3090FF, color(this.server, pos));

        this.player.abilities.field_7477 = false;
        class_2338 clientPos = this.place(this.client, DYEABLE_BRICKS, new class_1799(DYEABLE_BRICKS));
        this.player.mainHand = new class_1799(RED_RGB_DYE);
        // On the client world the use still reports field_5812 but neither recolors nor consumes:
        // the bricks keep 0xB86F5B and the count stays 1 although field_7477 is now false.
        assertEquals(class_1269.field_5812, this.player.use(this.client, clientPos));
        assertEquals(0xB86F5B, color(this.client, clientPos));
        assertEquals(1, this.player.mainHand.count);
    }

    @Test
    void placingTakesTheStackColorElseTheDefaultOnTheServerOnly() {
        // On the server a colored stack sets the color and a plain one gives the block's default
        // (0xC99658 for planks); on the client the stack's 0x123456 is ignored and glass keeps
        // 0xB8F5FF.
        assertEquals(0x123456, color(this.server, this.place(this.server, DYEABLE_GLASS, colored(DYEABLE_GLASS, 0x123456))));
        assertEquals(0xC99658, color(this.server, this.place(this.server, DYEABLE_PLANKS, new class_1799(DYEABLE_PLANKS))));
        assertEquals(0xB8F5FF, color(this.client, this.place(this.client, DYEABLE_GLASS, colored(DYEABLE_GLASS, 0x123456))));
    }

    @Test
    void pickedStackCarriesTheColorAndRestoresIt() {
        class_2338 pos = this.place(this.server, DYEABLE_PLANKS, new class_1799(DYEABLE_PLANKS));
        this.player.mainHand = new class_1799(BLUE_RGB_DYE);
        this.player.use(this.server, pos);
        // The picked stack must carry the block entity's color, and placing it restores that
        // color, so a dyed block survives pick and place.
        class_1799 picked = DYEABLE_PLANKS.method_9574(this.server, pos, this.server.method_8320(pos));
        assertEquals(0x3090FF, DyeColorUtil.getStackColor(picked, 0));
        assertEquals(0x3090FF, color(this.server, this.place(this.server, DYEABLE_PLANKS, picked)));
    }

    @Test
    void colorIsSavedLoadedAndSynced() {
        class_2338 pos = this.place(this.server, DYEABLE_LAMP, new class_1799(DYEABLE_LAMP));
        DyeableBlockEntity entity = (DyeableBlockEntity) this.server.method_8321(pos);
        // Clears what placement left behind, so only setColor's own effects are checked.
        entity.changed = false;
        this.server.updates.clear();
        entity.setColor(0xAB12CD);
        assertTrue(entity.changed);
        // setColor must mark the entity changed and request exactly one listener update, with
        // flags 2, at its position.
        assertEquals(List.of(pos + " flags 2"), this.server.updates);
        // The saved tag keeps the color under RgbColor, and the update packet from method_38235
        // must carry the same key.
        class_2487 nbt = entity.method_38244(null);
        assertEquals(0xAB12CD, nbt.method_10550("RgbColor"));
        assertEquals(0xAB12CD, ((class_2622) entity.method_38235()).nbt().method_10550("RgbColor"));

        DyeableBlockEntity loaded = new DyeableBlockEntity(pos, DYEABLE_LAMP.defaultState());
        loaded.read(nbt);
        assertEquals(0xAB12CD, loaded.getColor());
        // A tag without RgbColor leaves the color as it was rather than resetting it.
        loaded.read(new class_2487());
        assertEquals(0xAB12CD, loaded.getColor());
    }

    @Test
    void seedsPlantTheirCropsAndCropsGiveTheirSeeds() {
        class_1792[] seeds = {RED_DYE_SEEDS, GREEN_DYE_SEEDS, BLUE_DYE_SEEDS};
        DyeCropBlock[] crops = {RED_DYE_CROP, GREEN_DYE_CROP, BLUE_DYE_CROP};
        for (int i = 0; i < 3; i++) {
            class_2338 pos = this.place(this.server, seeds[i], new class_1799(seeds[i]));
            // Each seed plants its own crop, picking that crop gives back the same seed, and the
            // crop is mapped to the cutout layer.
            assertSame(crops[i], this.server.method_8320(pos).method_26204());
            assertSame(seeds[i], crops[i].method_9574(this.server, pos, this.server.method_8320(pos)).item);
            assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(crops[i]));
        }
    }

    @Test
    void pressingGOpensOneStationScreenAtTheEndOfTheTick() {
        class_304 key = KeyBindingHelper.BINDINGS.get(0);
        assertEquals("key.rgb_dye_system_976be25d.open_station", key.name);
        assertEquals("category.rgb_dye_system_976be25d.rgb", key.category);
        // Two presses before a tick still open only one screen, and nothing opens until
        // END_CLIENT_TICK fires.
        class_304.press(GLFW.GLFW_KEY_G);
        class_304.press(GLFW.GLFW_KEY_G);
        assertNull(GAME.screen);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(GAME);
        assertInstanceOf(DyeingStationScreen.class, GAME.screen);
        // The tick used up both presses, so method_1436 reports none left.
        assertFalse(key.method_1436());
    }

    @Test
    void usingTheStationOpensTheScreenOnTheClientOnly() {
        class_2338 pos = this.place(this.server, DYEING_STATION, new class_1799(DYEING_STATION));
        // On the server the station claims the use but opens nothing; only the client world sets
        // GAME.screen.
        assertEquals(class_1269.field_5812, this.player.use(this.server, pos));
        assertNull(GAME.screen);
        class_2338 clientPos = this.place(this.client, DYEING_STATION, new class_1799(DYEING_STATION));
        assertEquals(class_1269.field_5812, this.player.use(this.client, clientPos));
        assertInstanceOf(DyeingStationScreen.class, GAME.screen);
    }

    @Test
    void usingAnotherBlockOnTheClientOpensNothing() {
        class_2338 pos = new class_2338(0, 64, 0);
        // Set directly instead of through place, so neither a mod block nor a block entity is
        // involved.
        this.client.setBlockState(pos, class_2246.field_10083.defaultState());
        assertEquals(class_1269.field_5811, this.player.use(this.client, pos));
        assertNull(GAME.screen);
    }

    @Test
    void tintsFollowTheBlockEntityAndTheStack() {
        class_2338 pos = this.place(this.server, DYEABLE_CONCRETE, colored(DYEABLE_CONCRETE, 0x123456));
        class_322 blocks = ColorProviderRegistry.BLOCK.providers.get(DYEABLE_CONCRETE);
        // The block tint reads the placed block entity's color, here the 0x123456 the stack
        // carried.
        assertEquals(0x123456, blocks.getColor(this.server.method_8320(pos), this.server, pos, 0));
        class_326 items = ColorProviderRegistry.ITEM.providers.get(DYEABLE_LAMP.method_8389());
        assertEquals(0x654321, items.getColor(colored(DYEABLE_LAMP, 0x654321), 0));
        assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.layers.get(DYEABLE_GLASS));
    }

    @Test
    void tintRules() {
        class_322 blocks = ColorProviderRegistry.BLOCK.providers.get(DYEABLE_GLASS);
        class_326 items = ColorProviderRegistry.ITEM.providers.get(DYEABLE_GLASS.method_8389());
        // Tint index 1 gives -1 from both the block and the item provider.
        assertEquals(-1, blocks.getColor(DYEABLE_GLASS.defaultState(), null, null, 1));
        assertEquals(-1, items.getColor(new class_1799(DYEABLE_GLASS), 1));
        // With a null world and position the block provider falls back to the block's default, and
        // a block from outside the mod gets 0xFFFFFF.
        assertEquals(0xB8F5FF, blocks.getColor(DYEABLE_GLASS.defaultState(), null, null, 0));
        assertEquals(0xFFFFFF, blocks.getColor(class_2246.field_10083.defaultState(), null, null, 0));
        // The provider was fetched for glass yet answers by the stack's item: plain concrete gives
        // its default 0xE8E8E8 and a dye stack gives 0xFFFFFF.
        assertEquals(0xE8E8E8, items.getColor(new class_1799(DYEABLE_CONCRETE), 0));
        assertEquals(0xFFFFFF, items.getColor(new class_1799(RED_RGB_DYE), 0));
    }

    static void openScreen() {
        GAME.method_1507(new DyeingStationScreen());
    }

    static class_342 field(int index) {
        // Children 0 to 6 are text fields: 0 is the hex, and for #3090FF the Blue preset fills 1
        // to 3 with 48, 144, 255 (its red, green, blue) and 4 to 6 with 212, 81, 100 (hue in
        // degrees, saturation and value in percent).
        return (class_342) GAME.screen.children.get(index);
    }

    static void press(String label) {
        // Presses every button with this label; an unknown label presses nothing and fails
        // nothing.
        GAME.screen.children.stream().filter(w -> w instanceof class_4185 b && b.label.string().equals(label))
            .forEach(b -> ((class_4185) b).press());
    }

    List<String> render() {
        class_332 context = new class_332();
        GAME.screen.method_25394(context, 0, 0, 0);
        return context.drawn;
    }

    String preview() {
        // Takes the hex from the first "text #" entry: in "text #3090FF 290 170 FFFFFF" characters
        // 5 to 11 are "#3090FF"; with no such entry orElseThrow throws NoSuchElementException.
        return this.render().stream().filter(s -> s.startsWith("text #")).findFirst().orElseThrow().substring(5, 12);
    }

    @Test
    void screenPreviewFollowsTheTypedColor() {
        openScreen();
        field(0).method_1852("#3090FF");
        List<String> drawn = this.render();
        // The blur comes first, then the swatch from 280,88 to 370,164 filled with the color at
        // full alpha, and the hex label below it at y 170.
        assertEquals("blur", drawn.get(0));
        assertTrue(drawn.contains("fill 280 88 370 164 FF3090FF"));
        assertTrue(drawn.contains("text #3090FF 290 170 FFFFFF"));
        field(1).method_1852("0");
        assertEquals("#0055AA", this.preview());
        field(4).method_1852("0");
        assertEquals("#FF5454", this.preview());
    }

    @Test
    void screenParsingRules() {
        openScreen();
        // A hex without # and in lower case is accepted and shown in upper case.
        field(0).method_1852("20ff50");
        assertEquals("#20FF50", this.preview());
        field(1).method_1852("300");
        field(2).method_1852("-5");
        field(3).method_1852("16");
        // Numbers are clamped, 300 to 255 and -5 to 0 with 16 kept, giving #FF0010; the nine-digit
        // hex is rejected, so the preview stays there.
        field(0).method_1852("123456789");
        assertEquals("#FF0010", this.preview());
        field(1).method_1852("");
        field(4).method_1852("120");
        field(5).method_1852("100");
        assertEquals("#00FF00", this.preview());
        // A non-number leaves the preview unchanged.
        field(6).method_1852("x");
        assertEquals("#00FF00", this.preview());

        // A preset sets the color and rewrites all seven fields to match it.
        press("Blue");
        assertEquals("#3090FF", this.preview());
        assertEquals(List.of("#3090FF", "48", "144", "255", "212", "81", "100"),
            GAME.screen.children.subList(0, 7).stream().map(w -> ((class_342) w).method_1882()).toList());
    }

    @Test
    void applyDyesTheHeldBlockAndClosesTheScreen() {
        this.player.mainHand = new class_1799(DYEABLE_BRICKS);
        openScreen();
        field(0).method_1852("00ff00");
        press("Apply");
        // Apply must close the screen, put 0x00FF00 on the held stack and send the player one
        // message.
        assertNull(GAME.screen);
        assertEquals(0x00FF00, DyeColorUtil.getStackColor(this.player.mainHand, 0));
        assertEquals(List.of("Dyed held block #00FF00"), this.player.messages);
    }

    @Test
    void applyWithAnotherStackOnlyHints() {
        this.player.mainHand = new class_1799(RED_RGB_DYE);
        openScreen();
        press("Red");
        press("Apply");
        // The fallback 7 comes back, so no color was written to the dye stack.
        assertEquals(7, DyeColorUtil.getStackColor(this.player.mainHand, 7));
        assertEquals(List.of("Hold a dyeable RGB block to color it."), this.player.messages);
    }

    @Test
    void stackColorRules() {
        class_2487 other = new class_2487();
        other.method_10569("Other", 5);
        class_1799 stack = new class_1799(DYEABLE_LAMP);
        // Custom data with an unrelated key must survive setStackColor.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(other));
        DyeColorUtil.setStackColor(stack, 0xFF123456);
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        assertEquals(5, nbt.method_10550("Other"));
        // The alpha byte is not read back: 0xFF123456 reads as 0x123456; an uncolored stack with
        // fallback -1 gives 0xFFFFFF, while fallback 7 earlier came back unchanged.
        assertEquals(0x123456, DyeColorUtil.getStackColor(stack, 0));
        assertEquals(0xFFFFFF, DyeColorUtil.getStackColor(new class_1799(DYEABLE_LAMP), -1));
        // toHex pads to six upper-case digits after #.
        assertEquals("#0055AA", DyeColorUtil.toHex(0x55AA));
    }
}
