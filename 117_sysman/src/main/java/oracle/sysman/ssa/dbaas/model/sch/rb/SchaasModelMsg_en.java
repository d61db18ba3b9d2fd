/*
 * Adds nothing, so English lookups get whatever it inherits from SchaasModelMsg.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

public class SchaasModelMsg_en  extends SchaasModelMsg{
}
