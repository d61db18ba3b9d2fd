// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its association type, source and destination (null until set).
package oracle.sysman.emSDK.core.target;

public class AssocInstance {
    private java.lang.String assocType;
    private oracle.sysman.emSDK.core.target.ManageableEntity destination;
    private oracle.sysman.emSDK.core.target.ManageableEntity source;
    public AssocInstance() {}
    public java.lang.String getAssocType() { return assocType; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getDestination() { return destination; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getSource() { return source; }
    public void setAssocType(java.lang.String sAssocProvidedBy) { assocType = sAssocProvidedBy; }
    public void setDestination(oracle.sysman.emSDK.core.target.ManageableEntity lDestMe) { destination = lDestMe; }
    public void setSource(oracle.sysman.emSDK.core.target.ManageableEntity lSourceMe) { source = lSourceMe; }
}
