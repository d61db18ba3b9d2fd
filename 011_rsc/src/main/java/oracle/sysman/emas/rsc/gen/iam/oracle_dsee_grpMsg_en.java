/*
 * Empty subclass of oracle_dsee_grpMsg, so English lookups return exactly the base bundle's
 * entries.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_dsee_grpMsg_en extends oracle_dsee_grpMsg
{
}
