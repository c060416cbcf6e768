// Stand-in for Fabric API's ModificationPhase.
package net.fabricmc.fabric.api.biome.v1;

public enum ModificationPhase {
    ADDITIONS,
    REMOVALS
}
