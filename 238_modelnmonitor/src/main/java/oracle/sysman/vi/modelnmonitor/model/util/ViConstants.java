/*
 * Constants for target types, server types and monitor modes, plus byte multipliers; ORACLE_SERVER
 * is the target type the physical-server query filters on, while "Physical" and "Nimbula" are the
 * column values that the server-type and monitoring checks compare against.
 */
package oracle.sysman.vi.modelnmonitor.model.util;

/**
 * Common Model+Monitor constants.
 * 
 */
public interface ViConstants
{
  public static final String           ORACLE_NIMBULA_SITE             = "oracle_nimbula_site";
  public static final String           ORACLE_NIMBULA_CLUSTER          = "oracle_nimbula_cluster";
  public static final String           ORACLE_VIRTUAL_PLATFORM         = "oracle_si_virtual_platform";
  public static final String           ORACLE_SERVER                   = "oracle_si_server";
  public static final String           ORACLE_SERVER_VIRTUAL           = "oracle_si_virtual_server";

  public static final String           ORACLE_SERVER_PHYSICAL_SERVER_TYPE   = "Physical";
  public static final String           ORACLE_SERVER_VIRTUAL_SERVER_TYPE   = "Virtual";
  
  public static final String           MONITOR_MODE_NIMBULA            = "Nimbula";
  public static final String           MONITOR_MODE_DIRECT             = "Direct";
  
  public static final int              KILO_BYTES                      = 1024;
  /**
   * Equals 1073741824; one more factor of 1024 would exceed the int range, so larger sizes must be
   * computed in long.
   */
  public static final int              GIGA_BYTES                      = 1024 * 1024 * 1024;
  
  
}
