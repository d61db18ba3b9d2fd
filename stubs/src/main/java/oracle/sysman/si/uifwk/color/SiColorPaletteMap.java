// Stand-in for a class of the project's own package si.uifwk.color (part 190) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk.color;

public class SiColorPaletteMap {
    public SiColorPaletteMap() {}
}
