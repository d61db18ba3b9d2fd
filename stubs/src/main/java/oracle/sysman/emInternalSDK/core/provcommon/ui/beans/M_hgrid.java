// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class M_hgrid {
    public M_hgrid() {}
    public static java.lang.Object selectValue(java.lang.Object a0, java.lang.Object a1) { return null; }
}
