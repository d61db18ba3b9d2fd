// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class AssocInstance {
    public AssocInstance() {}
    public java.lang.String getAssocType() { return null; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getDestination() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getSource() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public void setAssocType(java.lang.String sAssocProvidedBy) {}
    public void setDestination(oracle.sysman.emSDK.core.target.ManageableEntity lDestMe) {}
    public void setSource(oracle.sysman.emSDK.core.target.ManageableEntity lSourceMe) {}
}
