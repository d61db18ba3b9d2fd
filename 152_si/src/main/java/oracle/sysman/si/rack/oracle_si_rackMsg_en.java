/*
 * English rack bundle that inherits all its text from the base rack bundle.
 */
package oracle.sysman.si.rack;

public class oracle_si_rackMsg_en  extends oracle_si_rackMsg
{
}
