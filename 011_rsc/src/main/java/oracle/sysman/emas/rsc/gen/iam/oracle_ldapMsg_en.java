/*
 * Declares no members, so it behaves exactly like oracle_ldapMsg.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_ldapMsg_en extends oracle_ldapMsg
{

}
