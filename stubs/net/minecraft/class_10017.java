/** Stand-in for Minecraft's EntityRenderState (class_10017). */
package net.minecraft;

public class class_10017 {
    public double x, y, z;
    public float age;
}
