/*
 * Empty English variant; all keys resolve through the entries inherited from
 * oracle_si_netswitchMsg.
 */
package oracle.sysman.si.netswitch;

public class oracle_si_netswitchMsg_en extends oracle_si_netswitchMsg
{
}
