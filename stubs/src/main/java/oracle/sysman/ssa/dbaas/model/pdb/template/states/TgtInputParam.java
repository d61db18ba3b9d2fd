// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb.template.states;

public class TgtInputParam {
    public TgtInputParam() {}
    public java.util.List<oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean> getTargetPropList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean> getTargetPropListCustom() { return new java.util.ArrayList<>(); }
}
