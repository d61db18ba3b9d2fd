// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model.pv;

public class PowerView {
    private java.util.Map<java.lang.String, oracle.mos.fwk.model.pv.Filter> filters = new java.util.HashMap<>();
    public PowerView() {}
    public oracle.mos.fwk.model.CSI[] getCSIFilterArray(oracle.mos.fwk.model.User user) { return new oracle.mos.fwk.model.CSI[0]; }
    public java.util.Map getFilters() { return (java.util.Map) filters; }
    public boolean isFavorite() { return false; }
    public void setFilters(java.util.Map<java.lang.String, oracle.mos.fwk.model.pv.Filter> filterMap) { this.filters = filterMap; }
}
