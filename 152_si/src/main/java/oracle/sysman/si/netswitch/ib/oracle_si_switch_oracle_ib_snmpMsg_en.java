/*
 * Empty English variant; all keys resolve through the entries inherited from
 * oracle_si_switch_oracle_ib_snmpMsg.
 */
package oracle.sysman.si.netswitch.ib;

public class oracle_si_switch_oracle_ib_snmpMsg_en extends oracle_si_switch_oracle_ib_snmpMsg
{
}
