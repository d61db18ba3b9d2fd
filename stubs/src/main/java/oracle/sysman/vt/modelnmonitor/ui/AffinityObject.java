// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.modelnmonitor.ui;

public class AffinityObject {
    public AffinityObject() {}
    public void setMembers(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
}
