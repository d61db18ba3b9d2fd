// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.ui.common;

public class StaticIPInfo {
    public StaticIPInfo() {}
    public void setHostname(java.lang.String a0) {}
    public void setStaticIp(java.lang.String a0) {}
}
