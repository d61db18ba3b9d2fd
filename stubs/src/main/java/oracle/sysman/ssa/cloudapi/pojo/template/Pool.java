// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.pojo.template;

public class Pool {
    public Pool() {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public oracle.sysman.ssa.cloudapi.pojo.template.Zone getZone() { return new oracle.sysman.ssa.cloudapi.pojo.template.Zone(); }
    public void setDescription(java.lang.Object a0) {}
    public void setId(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setZone(oracle.sysman.ssa.cloudapi.pojo.template.Zone zone) {}
}
