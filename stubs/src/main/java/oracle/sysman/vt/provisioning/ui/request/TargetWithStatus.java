// Stand-in for a class of the project's own package vt.provisioning.ui.request (part 290) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.provisioning.ui.request;

public class TargetWithStatus {
    public TargetWithStatus() {}
    public TargetWithStatus(java.lang.String target, boolean a1) {}
}
