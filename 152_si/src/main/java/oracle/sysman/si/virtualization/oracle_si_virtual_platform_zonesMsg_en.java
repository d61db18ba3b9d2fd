/*
 * Declares a subclass that adds no members and inherits all behavior from its parent unchanged.
 */
package oracle.sysman.si.virtualization;

public class oracle_si_virtual_platform_zonesMsg_en extends oracle_si_virtual_platform_zonesMsg {
}
