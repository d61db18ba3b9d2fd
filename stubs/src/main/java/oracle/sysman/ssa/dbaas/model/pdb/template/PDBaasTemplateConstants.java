// Stand-in for a class of the project's own package ssa.dbaas.model.pdb.template (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb.template;

public class PDBaasTemplateConstants {
    public static final java.lang.String PDB_TEMPLATE_DETAILS_STATE_CLASS_NAME = "PDB_TEMPLATE_DETAILS_STATE_CLASS_NAME";
    public static final java.lang.String PDB_TEMPLATE_INIT_PARAM_STATE_CLASS_NAME = "PDB_TEMPLATE_INIT_PARAM_STATE_CLASS_NAME";
    public static final java.lang.String PDB_TEMPLATE_NAME_STATE_CLASS_NAME = "PDB_TEMPLATE_NAME_STATE_CLASS_NAME";
    public static final java.lang.String PDB_TEMPLATE_ROLES_STATE_CLASS_NAME = "PDB_TEMPLATE_ROLES_STATE_CLASS_NAME";
    public static final java.lang.String PDB_TEMPLATE_SCRIPTS_STATE_CLASS_NAME = "PDB_TEMPLATE_SCRIPTS_STATE_CLASS_NAME";
    public PDBaasTemplateConstants() {}
}
