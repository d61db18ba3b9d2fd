// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the association set on it (its type, source and destination entity) and answers it (a type not set: null; an entity not set: a blank one), and does no other work.
package oracle.sysman.emInternalSDK.core.model.target;

public class Association {
    private java.lang.String assocType;
    private oracle.sysman.emInternalSDK.core.model.target.ManageableEntity dest = new oracle.sysman.emInternalSDK.core.model.target.ManageableEntity();
    private oracle.sysman.emInternalSDK.core.model.target.ManageableEntity source = new oracle.sysman.emInternalSDK.core.model.target.ManageableEntity();
    public Association() {}
    public java.lang.String getAssocType() { return assocType; }
    public oracle.sysman.emInternalSDK.core.model.target.ManageableEntity getDest() { return dest; }
    public oracle.sysman.emInternalSDK.core.model.target.ManageableEntity getSource() { return source; }
    public void setAssocType(java.lang.String assocType) { this.assocType = assocType; }
    public void setDest(oracle.sysman.emInternalSDK.core.model.target.ManageableEntity dest) { this.dest = dest; }
    public void setSource(oracle.sysman.emInternalSDK.core.model.target.ManageableEntity source) { this.source = source; }
}
