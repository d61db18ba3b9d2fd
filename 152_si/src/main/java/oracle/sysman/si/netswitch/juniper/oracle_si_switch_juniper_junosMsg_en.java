/*
 * Empty English variant; all keys resolve through the entries inherited from
 * oracle_si_switch_juniper_junosMsg.
 */
package oracle.sysman.si.netswitch.juniper;

public class oracle_si_switch_juniper_junosMsg_en extends oracle_si_switch_juniper_junosMsg
{
}
