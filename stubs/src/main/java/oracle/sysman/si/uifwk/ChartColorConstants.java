// Stand-in for a class of the project's own package si.uifwk (part 166) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk;

public class ChartColorConstants {
    public ChartColorConstants() {}
    public static oracle.sysman.si.uifwk.SerieColors getSerieColors() { return new oracle.sysman.si.uifwk.SerieColors(); }
}
