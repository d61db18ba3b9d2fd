// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.target;

public class Association {
    public Association() {}
    public java.lang.String getAssocType() { return null; }
    public oracle.sysman.emInternalSDK.core.model.target.ManageableEntity getDest() { return new oracle.sysman.emInternalSDK.core.model.target.ManageableEntity(); }
    public oracle.sysman.emInternalSDK.core.model.target.ManageableEntity getSource() { return new oracle.sysman.emInternalSDK.core.model.target.ManageableEntity(); }
}
