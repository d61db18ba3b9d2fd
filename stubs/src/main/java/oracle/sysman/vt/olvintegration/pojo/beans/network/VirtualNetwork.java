// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegration.pojo.beans.network;

public class VirtualNetwork {
    public VirtualNetwork() {}
    public java.lang.String getComment() { return null; }
    public java.lang.String getDataCenter() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
    public java.lang.String getLabel() { return null; }
    public java.lang.String getMtu() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getProvider() { return null; }
    public java.lang.String getQosName() { return null; }
    public java.lang.String getRole() { return null; }
    public java.lang.String getUUID() { return null; }
    public java.lang.String getVlanTag() { return null; }
    public void setComment(java.lang.String a0) {}
    public void setDataCenter(java.lang.String a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setLabel(java.lang.String label) {}
    public void setMtu(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setProvider(java.lang.String a0) {}
    public void setQosName(java.lang.String a0) {}
    public void setRole(java.lang.String role) {}
    public void setUUID(java.lang.String uuid) {}
    public void setVlanTag(java.lang.String a0) {}
}
