// Stand-in for Minecraft's util.Formatting.
package net.minecraft;

public enum class_124 {  // Formatting
    field_1074('0'), field_1058('1'), field_1077('2'), field_1062('3'), field_1079('4'), field_1064('5'), field_1065('6'), field_1080('7'),
    field_1063('8'), field_1078('9'), field_1060('a'), field_1075('b'), field_1061('c'), field_1076('d'), field_1054('e'), field_1068('f'),
    field_1051('k'), field_1067('l'), field_1055('m'), field_1073('n'), field_1056('o'), field_1070('r');

    private final char code;

    class_124(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
}
