// Stand-in for Minecraft's entity.vehicle.VehicleInventory.
package net.minecraft;

public interface class_7265 extends class_1263 {  // VehicleInventory
    class_238 method_5829();  // getBoundingBox
    boolean method_31481();  // isRemoved
    class_1937 method_37908();  // getWorld
    class_243 method_19538();  // getPos
}
