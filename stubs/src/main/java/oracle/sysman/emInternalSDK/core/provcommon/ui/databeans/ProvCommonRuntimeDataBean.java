// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back: the schedule, and the variable, boolean and object values set by name in its runtime data map (field `runtimeData`, which 108's DNRuntimeData reads); it does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.databeans;

public class ProvCommonRuntimeDataBean {
    private final java.util.Map<java.lang.String, java.lang.Object> runtimeData = new java.util.HashMap<>();
    private oracle.sysman.emSDK.sch.Schedule schedule = new oracle.sysman.emSDK.sch.Schedule();
    public ProvCommonRuntimeDataBean() {}
    public ProvCommonRuntimeDataBean(java.util.Map beanObjects) { setData(beanObjects); }
    public ProvCommonRuntimeDataBean(java.lang.String pafInstanceID) {}
    public void setData(java.util.Map beanObjects) {}
    public void addTargetList(java.lang.Object a0, oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTargetList tgtList) {}
    public oracle.sysman.emSDK.sch.Schedule getSchedule() { return schedule; }
    public java.lang.String getVariableVal(java.lang.String key) { java.lang.Object v = runtimeData.get(key); return v == null ? null : v.toString(); }
    public void setBooleanVal(java.lang.String key, java.lang.Boolean value) { runtimeData.put(key, value); }
    public void setObjectVal(java.lang.String key, java.lang.Object value) { runtimeData.put(key, value); }
    public void setSchedule(oracle.sysman.emSDK.sch.Schedule sch) { this.schedule = sch; }
    public void setVariableVal(java.lang.String key, java.lang.String value) { runtimeData.put(key, value); }
    public java.lang.String submit(javax.servlet.http.HttpServletRequest request, java.lang.String dpGUID, java.lang.String a2) { return null; }
}
