// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.analytics.gef;

public class Helper {
    public Helper() {}
    public java.lang.String getAnalyticsId() { return null; }
    public java.lang.String getWarehouseType() { return null; }
}
