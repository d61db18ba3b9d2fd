package oracle.sysman.si.virtualization;

/** 
 * The message bundle for Solaris zones (RAD) virtual platform metadata in English.
 */
public class oracle_si_virtual_platform_zones_radMsg_en extends oracle_si_virtual_platform_zones_radMsg
{
}
