// Stand-in for Minecraft's resource.Resource.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_3298 {  // Resource
    private final java.lang.String packId;
    private final java.util.concurrent.Callable<InputStream> opener;

    public class_3298(java.lang.String packId, java.util.concurrent.Callable<InputStream> opener) { this.packId = packId; this.opener = opener; }
    public java.lang.String method_14480() { return packId; }  // getPackId
    public InputStream method_14482() throws IOException {  // getInputStream
        try { return opener.call(); } catch (IOException e) { throw e; } catch (Exception e) { throw new IOException(e); }
    }
}
