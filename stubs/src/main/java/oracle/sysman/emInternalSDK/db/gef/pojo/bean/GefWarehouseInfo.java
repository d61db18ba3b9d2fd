// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.bean;

public class GefWarehouseInfo {
    public GefWarehouseInfo() {}
    public java.lang.Object getDbCredGuid() { return null; }
    public java.lang.String getDbCredName() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
