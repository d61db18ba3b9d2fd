/*
 * Declares no members, so it behaves exactly like oracle_oaam_clusterMsg.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_oaam_clusterMsg_en extends oracle_oaam_clusterMsg
{

}
