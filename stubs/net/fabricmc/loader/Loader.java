// Stand-in for Fabric Loader, and the start: reads fabric.mod.json, creates each "main" entrypoint and
// calls onInitialize(), then each "client" one and calls onInitializeClient().
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class Loader {
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Always runs main then client entrypoints, unlike Fabric Loader, which skips client ones
        // off a client.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        // Only a plain class name works here; Fabric also accepts object entries and member
        // references.
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Starts the mod and prints what it registered: the ids in each registry, then each tab's entries. */
    public static void main(String[] args) throws Exception {
        start();
        for (class_2378<?> registry : List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_41181)) {
            System.out.println(registry.name + ": " + registry.entries.keySet());
        }
        ItemGroupEvents.EVENTS.keySet().forEach(tab ->
            System.out.println("tab " + tab + ": " + ItemGroupEvents.entries(tab).stream().map(class_7923.field_41178::idOf).toList()));
    }
}
