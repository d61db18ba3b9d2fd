// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class EntityResult {
    public EntityResult() {}
    public java.lang.Object getBrokenCode() { return null; }
    public java.lang.Object getBrokenReason() { return null; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getEntity() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public java.lang.Exception getException() { return null; }
}
