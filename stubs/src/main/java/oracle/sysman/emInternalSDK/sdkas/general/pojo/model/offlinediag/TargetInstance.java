// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag;

public class TargetInstance {
    public TargetInstance() {}
    public void setTargetHost(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTypeMetaVer(java.lang.String a0) {}
}
