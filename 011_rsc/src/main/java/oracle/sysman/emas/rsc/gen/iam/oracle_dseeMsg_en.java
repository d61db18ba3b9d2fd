/*
 * Adds no entries, so English lookups resolve every key through oracle_dseeMsg.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_dseeMsg_en  extends oracle_dseeMsg
{
}
