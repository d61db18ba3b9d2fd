/*
 * English bundle with no entries of its own; its text comes from PdbaasModelMsg.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

public class PdbaasModelMsg_en extends PdbaasModelMsg {
}
