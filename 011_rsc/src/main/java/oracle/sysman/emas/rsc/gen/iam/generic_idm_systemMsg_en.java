/*
 * Serves the English locale by inheriting everything from generic_idm_systemMsg unchanged.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class generic_idm_systemMsg_en extends generic_idm_systemMsg
{
}
