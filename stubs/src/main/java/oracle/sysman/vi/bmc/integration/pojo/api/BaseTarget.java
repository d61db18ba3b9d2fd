// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.bmc.integration.pojo.api;

public class BaseTarget {
    public BaseTarget() {}
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setProperty(java.lang.String a0, java.lang.String compartmentName) {}
}
