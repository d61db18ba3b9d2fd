// Stand-in for a class of the project's own package si.uifwk.intg (part 182) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uifwk.intg;

public class WhenNotRealizedVCCalculator {
    public static final java.lang.Object VERSIONS = null;
    public WhenNotRealizedVCCalculator() {}
}
