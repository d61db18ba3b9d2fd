// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emas.model.wsmmt.discovery;

public class SourceInfo {
    private boolean basicAuth;
    private java.lang.String m_description;
    private java.lang.String m_domainName;
    private java.lang.String location;
    private java.lang.String name;
    private java.lang.String pageAccessMode;
    private java.lang.String password;
    private boolean publicationEnabled;
    private java.util.List services = new java.util.ArrayList<>();
    private java.lang.String type;
    private java.lang.String m_userid;
    public oracle.sysman.emas.model.wsmmt.discovery.SourceInfo clone() { return null; }
    public SourceInfo() {}
    public SourceInfo(java.lang.String srcname, java.lang.String description, java.lang.String a2, java.lang.String ref, java.lang.String a4, int a5) { this.m_description = description; }
    public void clear() {}
    public void copyFrom(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo a0) {}
    public void fixDomainNameIfNull() {}
    public java.lang.Object getDescription() { return m_description; }
    public java.lang.Object getDomainName() { return m_domainName; }
    public java.lang.Object getLocation() { return location; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getPageAccessMode() { return pageAccessMode; }
    public java.lang.String getPassword() { return password; }
    public java.util.List getServices() { return services; }
    public java.lang.Object getSrcGuid() { return null; }
    public java.lang.Object getType() { return type; }
    public java.lang.String getUserid() { return m_userid; }
    public boolean isBasicAuth() { return basicAuth; }
    public boolean isPublicationEnabled() { return publicationEnabled; }
    public void partialResetForTypeChange() {}
    public void resetCredentials() {}
    public void setBasicAuth(boolean value) { this.basicAuth = value; }
    public void setDescription(java.lang.String description) { this.m_description = description; }
    public void setDomainName(java.lang.String domainName) { this.m_domainName = domainName; }
    public void setLocation(java.lang.String filename) { this.location = filename; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPageAccessMode(java.lang.String pageAccessMode) { this.pageAccessMode = pageAccessMode; }
    public void setPassword(java.lang.String pass) { this.password = pass; }
    public void setPubLocation(java.lang.Object a0) {}
    public void setPublicationEnabled(boolean value) { this.publicationEnabled = value; }
    public void setSecLocation(java.lang.Object a0) {}
    public void setServices(java.util.List services) { this.services = services; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setUserid(java.lang.String userid) { this.m_userid = userid; }
}
