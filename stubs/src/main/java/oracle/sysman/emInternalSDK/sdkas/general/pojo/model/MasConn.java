// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model;

public class MasConn {
    public MasConn() {}
    public void invoke(javax.management.ObjectName configMbeanON, java.lang.String a1, java.lang.Object[] opParams, java.lang.String[] opSig) {}
}
