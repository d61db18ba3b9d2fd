// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.pv;

public class PowerView {
    public PowerView() {}
    public oracle.mos.fwk.model.CSI[] getCSIFilterArray(oracle.mos.fwk.model.User user) { return new oracle.mos.fwk.model.CSI[0]; }
    public java.util.Map getFilters() { return new java.util.HashMap<>(); }
    public boolean isFavorite() { return false; }
    public void setFilters(java.util.Map<java.lang.String, oracle.mos.fwk.model.pv.Filter> filterMap) {}
}
