/*
 * Adds no members; behaves exactly as oracle_oimMsg under an _en name.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_oimMsg_en extends
		oracle_oimMsg
{

}
