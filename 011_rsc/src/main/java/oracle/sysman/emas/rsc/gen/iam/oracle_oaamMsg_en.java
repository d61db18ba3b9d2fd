/*
 * Declares no members, so it behaves exactly like oracle_oaamMsg.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_oaamMsg_en extends oracle_oaamMsg
{

}
