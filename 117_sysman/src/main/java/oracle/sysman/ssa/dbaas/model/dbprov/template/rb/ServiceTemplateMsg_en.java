/*
 * Serves English by inheriting every ServiceTemplateMsg entry, adding none.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.rb;

public class ServiceTemplateMsg_en extends ServiceTemplateMsg 
{
}
