// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery;

public class SourceInfo {
    public oracle.sysman.emas.model.wsmmt.discovery.SourceInfo clone() { return null; }
    public SourceInfo() {}
    public SourceInfo(java.lang.String srcname, java.lang.String description, java.lang.String a2, java.lang.String ref, java.lang.String a4, int a5) {}
    public void clear() {}
    public void copyFrom(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo a0) {}
    public void fixDomainNameIfNull() {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getDomainName() { return null; }
    public java.lang.Object getLocation() { return null; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getPageAccessMode() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.util.List getServices() { return new java.util.ArrayList<>(); }
    public java.lang.Object getSrcGuid() { return null; }
    public java.lang.Object getType() { return null; }
    public java.lang.String getUserid() { return null; }
    public boolean isBasicAuth() { return false; }
    public boolean isPublicationEnabled() { return false; }
    public void partialResetForTypeChange() {}
    public void resetCredentials() {}
    public void setBasicAuth(boolean value) {}
    public void setDescription(java.lang.String a0) {}
    public void setDomainName(java.lang.String domainName) {}
    public void setLocation(java.lang.String filename) {}
    public void setName(java.lang.String a0) {}
    public void setPageAccessMode(java.lang.String a0) {}
    public void setPassword(java.lang.String pass) {}
    public void setPubLocation(java.lang.Object a0) {}
    public void setPublicationEnabled(boolean value) {}
    public void setSecLocation(java.lang.Object a0) {}
    public void setServices(java.util.List a0) {}
    public void setType(java.lang.String a0) {}
    public void setUserid(java.lang.String userid) {}
}
