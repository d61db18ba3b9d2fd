/*
 * Adds no members, so English lookups use only what SchaasTemplateMsg provides.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

public class SchaasTemplateMsg_en extends SchaasTemplateMsg
{
}
