/*
 * Adds no entries, so English lookups resolve every key through oracle_apmMsg.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_apmMsg_en extends oracle_apmMsg
{
}
