/*
 * Defines a netherite chisel as a ChiselItem with its own tool tier and registers it under
 * better-than-ocelots:chisel_netherite. The tier's fixed values feed the tool component it builds,
 * and register places the item right after tough_environment's diamond chisel in an item group.
 */
package ixveren.java.tools;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9424;

import org.btwr.shared_library.api.tag.BTWRConventionalTags;
import org.btwr.tough_environment.item.ModItems;
import org.btwr.tough_environment.item.items.ChiselItem;
import org.btwr.tough_environment.tag.ModTags;

/**
 * Netherite chisel for BTWO in Java
 */
public final class NetheriteChisel {
    private NetheriteChisel() {}

    /**
     * Null until register runs; the item-group entry reads it when that event fires.
     */
    public static class_1792 CHISEL_NETHERITE;

    public static final class_1832 TIER = new class_1832() {
        @Override
        public class_6862<class_2248> method_58419() {
            // Reuses tough_environment's tag for the diamond chisel, so blocks in that tag get the
            // same first rule for both chisels.
            return ModTags.Blocks.INCORRECT_FOR_DIAMOND_CHISEL;
        }

        @Override
        public int method_8025() {
            return 650;
        }

        @Override
        public float method_8027() {
            return 9.0F;
        }

        @Override
        public float method_8028() {
            return 4.0F;
        }

        @Override
        public int method_8026() {
            return 15;
        }

        @Override
        public class_1856 method_8023() {
            return class_1856.method_8091(class_1802.field_22020);
        }

        // The first rule comes from method_58419's tag, and the mineable tag gets method_8027's
        // speed of 9.0. Stump and web blocks get fixed speeds of 17 and 25. The component ends
        // with a default speed of 1 and a per-block value of 1.
        @Override
        public class_9424 method_58418(class_6862<class_2248> mineable) {
            return new class_9424(
                List.of(
                    class_9424.class_9425.method_58427(method_58419()),
                    class_9424.class_9425.method_58428(mineable, method_8027()),
                    class_9424.class_9425.method_58433(BTWRConventionalTags.Blocks.STUMP_BLOCKS, 17f),
                    class_9424.class_9425.method_58433(BTWRConventionalTags.Blocks.WEB_BLOCKS, 25f)
                ),
                1f,
                1
            );
        }
    };

    public static void register() {
        CHISEL_NETHERITE = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("better-than-ocelots", "chisel_netherite"),
            new ChiselItem(
                TIER,
                new class_1792.class_1793()
                    .method_24359()
            )
        );

        // Runs when the group's entries are built, so CHISEL_NETHERITE must already be registered
        // by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries ->
                entries.addAfter(ModItems.CHISEL_DIAMOND, CHISEL_NETHERITE)
            );
    }
}
