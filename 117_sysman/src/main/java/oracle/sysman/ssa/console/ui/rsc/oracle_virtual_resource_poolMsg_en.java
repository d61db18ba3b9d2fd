/*
 * Adds no entries, so it serves oracle_virtual_resource_poolMsg's labels unchanged.
 */
package oracle.sysman.ssa.console.ui.rsc;

public class oracle_virtual_resource_poolMsg_en extends oracle_virtual_resource_poolMsg
{
}
