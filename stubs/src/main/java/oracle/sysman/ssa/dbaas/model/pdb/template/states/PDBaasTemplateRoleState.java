// Stand-in for a class of the project's own package ssa.dbaas.model.pdb.template.states (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb.template.states;

public abstract class PDBaasTemplateRoleState extends oracle.sysman.ssa.common.model.stateflow.api.State {
    public PDBaasTemplateRoleState() { super(null, null); }
}
