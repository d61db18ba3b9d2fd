/*
 * Adds no entries, so English lookups get exactly what TargetPrivilegeMsg provides.
 */
package oracle.sysman.ssa.target.priv.rsc;

public class TargetPrivilegeMsg_en extends TargetPrivilegeMsg
{
}
