// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class ControllerClusterRole {
    private java.lang.String description;
    private java.lang.String state;
    public ControllerClusterRole() {}
    public java.lang.String getDescription() { return description; }
    public java.lang.String getState() { return state; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setState(java.lang.String state) { this.state = state; }
}
