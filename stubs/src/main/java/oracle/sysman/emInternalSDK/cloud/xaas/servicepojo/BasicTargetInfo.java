// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.servicepojo;

public class BasicTargetInfo {
    public BasicTargetInfo() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getGuid() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public void setDescription(java.lang.String a0) {}
    public void setDisplayName(java.lang.Object a0) {}
    public void setGuid(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setTypeDisplayString(java.lang.String a0) {}
}
