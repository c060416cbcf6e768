// Stand-in for Iris's CommonUniforms.
package net.irisshaders.iris.uniforms;

public final class CommonUniforms {
    private CommonUniforms() { }

    public static float getNightVision() { return 0.0F; }
}
