// Stand-in for a class of the project's own package si.uifwk.color (part 172) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk.color;

public class SiColorPalette {
    public SiColorPalette() {}
    public java.awt.Color next(java.lang.String a0) { return null; }
}
