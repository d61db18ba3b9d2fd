// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common.ahf;

public class ByType {
    public ByType() {}
    public java.lang.String[] requiredAttributes() { return new java.lang.String[0]; }
}
