// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.dn.dp;

public interface DeleteNodeDeplProcConstants {
    default void addTargetList(java.lang.Object a0, oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTargetList tgtList) {}
    default oracle.sysman.emSDK.sch.Schedule getSchedule() { return new oracle.sysman.emSDK.sch.Schedule(); }
    default java.lang.String getVariableVal(java.lang.String a0) { return null; }
    default void setBooleanVal(java.lang.String a0, java.lang.Boolean a1) {}
    default void setObjectVal(java.lang.String a0, java.lang.Object a1) {}
    default void setSchedule(oracle.sysman.emSDK.sch.Schedule sch) {}
    default void setVariableVal(java.lang.String a0, java.lang.Object a1) {}
    default java.lang.String submit(javax.servlet.http.HttpServletRequest request, java.lang.String dpGUID, java.lang.String instanceName) { return null; }
}
