/*
 * Declares the keys for the zone message bundle; each constant's value equals its own name, so the
 * code and the bundle share one spelling.
 */
package oracle.sysman.ssa.xaas.ui.rsc;

public class oracle_base_zoneMsgID
{
    public static final String oracle_base_zone                  = "oracle_base_zone";
    public static final String service_type                      = "service_type";
    public static final String target_type                       = "target_type";
    public static final String credential_guid                   = "credential_guid";
    public static final String zone_capacity                     = "zone_capacity";
    public static final String zone_load                         = "zone_load";
}
