/*
 * Lets the player pick a color in three linked forms, hex, RGB and HSB, or with three preset
 * buttons, and sends it as an ApplyColorPayload. Every field's listener stores that field in
 * edited and reparses preview, so the swatch follows typing in any group, and setColor refills all
 * seven fields through those same listeners. applyColor parses once more, sends preview and closes
 * the screen, while method_25394 draws the labels and swatch around the origin that method_25426
 * also uses.
 */
package com.galnolio.rgb_dye_system_976be25d;

import java.awt.Color;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DyeingStationScreen extends class_437 {
    private class_342 hex;
    private class_342 red;
    private class_342 green;
    private class_342 blue;
    private class_342 hue;
    private class_342 saturation;
    private class_342 brightness;
    /**
     * Matches the starting hex and RGB texts; parseColor returns it unchanged when no group
     * parses.
     */
    private int preview = 0xFF55AA;
    /**
     * The field edited last; parsing starts at its group.
     */
    private class_342 edited;

    public DyeingStationScreen() {
        super(class_2561.method_43470("Dyeing Station"));
    }

    @Override
    protected void method_25426() {
        // method_25394 recomputes this origin with the same formulas, so the labels and swatch
        // line up with the widgets only while both match.
        int x = this.field_22789 / 2 - 110;
        int y = this.field_22790 / 2 - 82;
        this.hex = this.addField(x + 48, y + 20, 96, "#FF55AA");
        this.red = this.addField(x + 48, y + 50, 38, "255");
        this.green = this.addField(x + 91, y + 50, 38, "85");
        this.blue = this.addField(x + 134, y + 50, 38, "170");
        this.hue = this.addField(x + 48, y + 80, 38, "320");
        this.saturation = this.addField(x + 91, y + 80, 38, "67");
        this.brightness = this.addField(x + 134, y + 80, 38, "100");

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Apply"), button -> this.applyColor())
            .method_46434(x + 48, y + 112, 80, 20)
            .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Red"), button -> this.setColor(0xFF2020))
            .method_46434(x + 134, y + 112, 42, 20)
            .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Green"), button -> this.setColor(0x20FF50))
            .method_46434(x + 181, y + 112, 52, 20)
            .method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Blue"), button -> this.setColor(0x3090FF))
            .method_46434(x + 238, y + 112, 45, 20)
            .method_46431());
    }

    private class_342 addField(int x, int y, int width, String value) {
        class_342 field = new class_342(this.field_22793, x, y, width, 18, class_2561.method_43473());
        field.method_1880(16);
        field.method_1852(value);
        // Registered after the starting text is set, so that text changes neither edited nor
        // preview. edited holds the field object, which parseColor compares by identity.
        field.method_1863(text -> {
            this.edited = field;
            this.updatePreview();
        });
        return this.method_37063(field);
    }

    private void setColor(int color) {
        // Each field's edit parses its group into preview, so the fields are filled from rgb.
        int rgb = DyeColorUtil.maskColor(color);
        this.red.method_1852(Integer.toString((rgb >> 16) & 0xFF));
        this.green.method_1852(Integer.toString((rgb >> 8) & 0xFF));
        this.blue.method_1852(Integer.toString(rgb & 0xFF));
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        // For 0xFF2020 these read 0, 87 and 100, which parseColor would turn into 0xFF2121.
        this.hue.method_1852(Integer.toString(Math.round(hsb[0] * 360.0F)));
        this.saturation.method_1852(Integer.toString(Math.round(hsb[1] * 100.0F)));
        this.brightness.method_1852(Integer.toString(Math.round(hsb[2] * 100.0F)));
        // Set last, so the preview is read from the exact hex and not the rounded HSB.
        this.hex.method_1852(DyeColorUtil.toHex(rgb));
    }

    private void updatePreview() {
        this.preview = this.parseColor();
    }

    private void applyColor() {
        // If no group parses, the last shown preview is what gets sent.
        this.updatePreview();
        ClientPlayNetworking.send(new ApplyColorPayload(this.preview));
        // When field_22787 is null, the payload is still sent but the screen is not closed.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(null);
        }
    }

    // Tries the group of the field edited last (hex before any edit), then the groups after it in
    // the order hex, RGB, HSB; keeps the current preview if none parse.
    private int parseColor() {
        String hexValue = this.hex == null || this.edited != null && this.edited != this.hex ? "" : this.hex.method_1882().trim();
        if (!hexValue.isEmpty()) {
            try {
                // One leading # is dropped, so "#FF55AA" and "ff55aa" both give 0xFF55AA. Masking
                // keeps the low six digits, so "1234567" gives 0x234567, while "FFFFFFFF" exceeds
                // int range, fails and falls through.
                String cleaned = hexValue.startsWith("#") ? hexValue.substring(1) : hexValue;
                return DyeColorUtil.maskColor(Integer.parseInt(cleaned, 16));
            } catch (NumberFormatException ignored) {
            }
        }

        // Also reached after a failed hex parse, so a bare "#" leaves the decision to the RGB
        // texts.
        if (this.edited != this.hue && this.edited != this.saturation && this.edited != this.brightness) {
            try {
                // Channels are clamped, so "300" gives 255 and "-5" gives 0. They are not trimmed,
                // so one blank, spaced or non-numeric channel fails the whole group.
                return (clamp255(Integer.parseInt(this.red.method_1882())) << 16)
                    | (clamp255(Integer.parseInt(this.green.method_1882())) << 8)
                    | clamp255(Integer.parseInt(this.blue.method_1882()));
            } catch (NumberFormatException ignored) {
            }
        }

        try {
            // Hue 360 scales to 1.0, which HSBtoRGB treats like 0, so both give the same color;
            // saturation and brightness map 0 to 100 onto 0 to 1.
            float h = clamp(Integer.parseInt(this.hue.method_1882()), 0, 360) / 360.0F;
            float s = clamp(Integer.parseInt(this.saturation.method_1882()), 0, 100) / 100.0F;
            float b = clamp(Integer.parseInt(this.brightness.method_1882()), 0, 100) / 100.0F;
            // HSBtoRGB sets the top byte to 0xFF, which masking clears.
            return DyeColorUtil.maskColor(Color.HSBtoRGB(h, s, b));
        } catch (NumberFormatException ignored) {
        }

        return this.preview;
    }

    private static int clamp255(int value) {
        return clamp(value, 0, 255);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws the background and the widgets first, so the labels and swatch stay on top.
        super.method_25394(context, mouseX, mouseY, delta);
        int x = this.field_22789 / 2 - 110;
        int y = this.field_22790 / 2 - 82;
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, y, 0xFFFFFF);
        context.method_51433(this.field_22793, "HEX", x + 10, y + 25, 0xD7D7D7, false);
        context.method_51433(this.field_22793, "RGB", x + 10, y + 55, 0xD7D7D7, false);
        context.method_51433(this.field_22793, "HSB", x + 10, y + 85, 0xD7D7D7, false);

        // ORing in 0xFF000000 gives the fill color a full top byte, which preview never has.
        context.method_25294(x + 190, y + 20, x + 280, y + 96, 0xFF000000 | this.preview);
        context.method_51433(this.field_22793, DyeColorUtil.toHex(this.preview), x + 200, y + 102, 0xFFFFFF, true);
    }
}
