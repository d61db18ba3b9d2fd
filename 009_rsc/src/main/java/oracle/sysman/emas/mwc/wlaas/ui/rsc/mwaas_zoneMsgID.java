/*
 * Holds the keys for mwaas_zoneMsg; each constant's value equals its own field name, so callers
 * may also look entries up by that literal.
 */
package oracle.sysman.emas.mwc.wlaas.ui.rsc;

public class mwaas_zoneMsgID
{
  public static final String mwaas_zone = "mwaas_zone";
  public static final String service_type = "service_type";
  public static final String target_type = "target_type";
  public static final String config_search_name = "config_search_name";
  public static final String member_target_version = "member_target_version";
  public static final String member_target_platform = "member_target_platform";
}
