// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class Association {
    public Association() {}
    public java.lang.Object getAssocType() { return null; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getDestination() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getSource() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
}
