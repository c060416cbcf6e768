// Stand-in for Minecraft's client.gui.hud.InGameHud.
package net.minecraft;

public class class_329 {  // InGameHud
    public void render(class_332 context, class_9779 tickCounter) {
        renderHotbar(context);
        renderSleepOverlay(context);
    }

    // renderHotbar: each of the player's nine hotbar stacks, and what is drawn over it in its slot.
    private void renderHotbar(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        for (int i = 0; i < 9; i++) {
            int x = context.method_51421() / 2 - 90 + i * 20 + 2, y = context.method_51443() - 16 - 3;
            class_1799 stack = client.field_1724.method_31548().main.get(i);
            context.method_51427(stack, x, y);
            context.method_51431(client.textRenderer, stack, x, y);
        }
    }

    // Darkens the screen while the player falls asleep (sleep timer 0-100) and wakes (100-110).
    private void renderSleepOverlay(class_332 context) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || player.method_7297() <= 0) return;
        float timer = player.method_7297();
        float fade = timer / 100.0F;
        if (fade > 1.0F) fade = 1.0F - (timer - 100.0F) / 10.0F;
        int colour = (int) (220.0F * fade) << 24 | 0x101020;
        context.method_51739(class_1921.method_51785(), 0, 0, context.method_51421(), context.method_51443(), colour);
    }
}
