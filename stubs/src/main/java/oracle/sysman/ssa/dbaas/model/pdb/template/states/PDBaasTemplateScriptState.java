// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb.template.states;

public abstract class PDBaasTemplateScriptState extends oracle.sysman.ssa.common.model.stateflow.api.State {
    public PDBaasTemplateScriptState() { super(null, null); }
    public oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam getTgtInputParam() { return null; }
}
