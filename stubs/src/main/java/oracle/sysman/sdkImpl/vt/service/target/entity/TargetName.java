// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.entity;

public class TargetName {
    public TargetName() {}
    public int compareTo(java.lang.Object a0) { return 0; }
}
