// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.tgtsel.filter;

public class InputTextTargetFilterGroup extends oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup {
    public InputTextTargetFilterGroup() {}
    public InputTextTargetFilterGroup(oracle.sysman.ssa.dbaas.model.common.impl.GroupFilter a0) {}
}
