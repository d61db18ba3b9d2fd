/*
 * Empty English variant; every key resolves through the entries inherited from
 * oracle_si_miniclusterMsg.
 */
package oracle.sysman.si.minicluster;

public class oracle_si_miniclusterMsg_en extends oracle_si_miniclusterMsg
{
}
