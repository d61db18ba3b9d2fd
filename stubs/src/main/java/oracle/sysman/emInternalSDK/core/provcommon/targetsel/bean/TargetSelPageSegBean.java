// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean;

public class TargetSelPageSegBean {
    public TargetSelPageSegBean() {}
    public void setCheckIPv6(java.lang.Boolean a0) {}
}
