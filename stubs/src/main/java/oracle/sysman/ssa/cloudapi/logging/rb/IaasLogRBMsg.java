// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.logging.rb;

public class IaasLogRBMsg {
    public IaasLogRBMsg() {}
    public static java.lang.Object GETRBMSG(java.lang.String a0) { return null; }
    public static java.lang.String GETRBMSG(java.lang.String a0, java.lang.Object a1) { return null; }
    public static java.lang.String GETRBMSG(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static java.lang.String GETRBMSG(java.lang.String a0, java.lang.Object a1, java.io.Serializable a2, java.lang.Object a3) { return null; }
    public static java.lang.Object GETRBMSG(java.lang.String a0, java.io.Serializable a1, java.io.Serializable a2, java.io.Serializable a3, java.lang.Object a4) { return null; }
    public static java.lang.Object GETRBMSG(java.lang.String a0, java.lang.String assemblyTemplateURI, oracle.sysman.ssa.cloudapi.iaas.IaasZone.Type templateZoneType, java.lang.String a3, java.lang.String targetId, oracle.sysman.ssa.cloudapi.iaas.IaasZone.Type a5) { return null; }
}
