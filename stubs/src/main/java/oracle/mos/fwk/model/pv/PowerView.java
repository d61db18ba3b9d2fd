// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.pv;

public class PowerView {
    public PowerView() {}
    public java.lang.Object getCSIFilterArray(oracle.mos.fwk.model.User user) { return null; }
    public java.util.Map getFilters() { return new java.util.HashMap<>(); }
    public boolean isFavorite() { return false; }
    public void setFilters(java.util.Map<java.lang.String, oracle.mos.fwk.model.pv.Filter> filterMap) {}
}
