/*
 * Serves English-locale lookups with the base OpcLogRBMsg entries unchanged.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

public class OpcLogRBMsg_en extends OpcLogRBMsg
{
}
