/*
 * Empty English variant; all keys resolve through the entries inherited from
 * oracle_si_switch_cisco_ios_snmpMsg.
 */
package oracle.sysman.si.netswitch.cisco;

public class oracle_si_switch_cisco_ios_snmpMsg_en extends oracle_si_switch_cisco_ios_snmpMsg
{
}
