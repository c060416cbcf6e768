/*
 * Defines the two packets of the Open House choice. Each packet is a record with a TYPE id and a
 * stream CODEC. Hosts carries two parallel lists, and the id and name at the same index describe
 * one host. Its codec writes a count followed by that many id and name pairs. Choose carries only
 * the UUID that the client picked from that list.
 */
package ixveren.java.trim;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The Open House GUI's packets: the server sends the host list (ids with their names),
 * the player answers with the id of the chosen host.
 */
public final class GuestRoomPayloads {

    private GuestRoomPayloads() {}

    /** Server → client: the candidate hosts. */
    public record Hosts(List<UUID> ids, List<String> names) implements class_8710 {

        public static final class_8710.class_9154<Hosts> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("better-than-ocelots", "open_house_hosts"));

        /**
         * The count is the shorter of the two lists, capped at 64, so unmatched entries are
         * dropped. For example, 3 ids and 2 names send 2 pairs.
         */
        public static final class_9139<class_9129, Hosts> CODEC = class_9139.method_56437(
                (buf, hosts) -> {
                    // the reader accepts at most 64 entries
                    int n = Math.min(Math.min(hosts.ids.size(), hosts.names.size()), 64);
                    // The count goes first so the reader knows how many pairs follow.
                    buf.method_10804(n);
                    for (int i = 0; i < n; i++) {
                        buf.method_10797(hosts.ids.get(i));
                        // Uses the same 64 limit that the reader passes when it reads this name
                        // back.
                        buf.method_10788(hosts.names.get(i), 64);
                    }
                },
                buf -> {
                    // The count is clamped to 64 again on this side before any lists are
                    // allocated.
                    int n = Math.min(buf.method_10816(), 64);
                    List<UUID> ids = new ArrayList<>(n);
                    List<String> names = new ArrayList<>(n);
                    // Reads in the same order the writer used, id then name, so index i pairs
                    // ids.get(i) with names.get(i).
                    for (int i = 0; i < n; i++) {
                        ids.add(buf.method_10790());
                        names.add(buf.method_10800(64));
                    }
                    return new Hosts(ids, names);
                });

        /**
         * Returns the shared TYPE constant, so every instance reports the same packet id.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    /** Client → server: the chosen host. */
    public record Choose(UUID host) implements class_8710 {

        public static final class_8710.class_9154<Choose> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("better-than-ocelots", "open_house_choose"));

        /**
         * The payload is one UUID written and read back, with no count or length.
         */
        public static final class_9139<class_9129, Choose> CODEC =
                class_9139.method_56437((buf, choose) -> buf.method_10797(choose.host), buf -> new Choose(buf.method_10790()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }
}
