package ixveren.java.loom;

import net.minecraft.class_3542;

/** What the loom's slot shows, as the {@code content} blockstate property: nothing, cane, leather, natural fibre, or a wool colour. */
public enum LoomContent implements class_3542 {
    EMPTY("empty"),
    CANE("cane"),
    LEATHER("leather"),
    NATURAL("natural"),
    WHITE("white"),
    ORANGE("orange"),
    MAGENTA("magenta"),
    LIGHT_BLUE("light_blue"),
    YELLOW("yellow"),
    LIME("lime"),
    PINK("pink"),
    GRAY("gray"),
    LIGHT_GRAY("light_gray"),
    CYAN("cyan"),
    PURPLE("purple"),
    BLUE("blue"),
    BROWN("brown"),
    GREEN("green"),
    RED("red"),
    BLACK("black");

    private final String name;

    LoomContent(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    /** The colour of a {@code "<colour>_wool"} path; plain {@code "wool"} shows as white, anything else as empty. */
    public static LoomContent forWoolPath(String path) {
        if (path == null) {
            return EMPTY;
        }
        if (path.equals("wool")) {
            return WHITE;
        }
        if (path.endsWith("_wool")) {
            String colour = path.substring(0, path.length() - "_wool".length());
            for (LoomContent content : values()) {
                if (content.ordinal() >= WHITE.ordinal() && content.name.equals(colour)) {
                    return content;
                }
            }
        }
        return EMPTY;
    }
}
