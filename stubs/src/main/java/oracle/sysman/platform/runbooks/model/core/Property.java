// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.runbooks.model.core;

public class Property {
    public Property() {}
    public Property(oracle.sysman.platform.runbooks.model.ExternalProperty externalProperty, boolean isOOB) {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getDisplayNameNlsId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public void setDisplayName(java.lang.String a0) {}
    public void setDisplayNameNlsId(java.lang.String a0) {}
    public void setName(java.lang.String name) {}
    public void setValue(java.lang.String a0) {}
}
