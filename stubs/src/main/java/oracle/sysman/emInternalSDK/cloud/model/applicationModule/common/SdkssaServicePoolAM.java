// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule.common;

public class SdkssaServicePoolAM {
    public SdkssaServicePoolAM() {}
    public void createPool(oracle.sysman.emInternalSDK.cloud.xaas.pool.PoolOperation operation) {}
    public oracle.jbo.ViewObject findViewObject(java.lang.String a0) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<? extends java.io.Serializable>> getMemberFilterDescriptors(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter> getMemberFilters(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy handler, java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueHolder> list) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<java.lang.String> getMemberTypeDescriptor(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<>(); }
    public java.util.Map<java.lang.String, java.util.List<java.lang.String>> getMembersAndServiceInstances(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, java.lang.String a1) { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor<? extends java.io.Serializable>> getPlacementConstraintDescriptors(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool getPool(java.lang.String a0, java.lang.String vrpTgtName) { return new oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool(); }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getPoolConstraintInstructions(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0) { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getPoolTargetType(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy handler) throws java.sql.SQLException { return null; }
    public void updatePool(oracle.sysman.emInternalSDK.cloud.xaas.pool.PoolOperation operation) {}
    public void validatePoolMembers(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy a0, oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget zoneTgt, java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget> targets) {}
}
