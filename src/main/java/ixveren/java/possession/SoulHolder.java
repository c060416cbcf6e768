/*
 * Soul-storage accessors; PossessionSources reads the stored count when such a block entity
 * breaks.
 */
package ixveren.java.possession;

public interface SoulHolder {
    int btwo$storedSouls();

    void btwo$setStoredSouls(int souls);

    int btwo$mechPower();

    int btwo$takeFreshSouls();
}
