package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

/**
 * @hidden
 * English resource bundle class; takes all its messages from PDBaasTemplateMsg.
 */
public class PDBaasTemplateMsg_en extends PDBaasTemplateMsg 
{
  
}
