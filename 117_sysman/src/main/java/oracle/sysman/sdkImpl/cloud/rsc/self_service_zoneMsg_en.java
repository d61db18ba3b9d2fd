/*
 * Declares nothing, so English lookups get self_service_zoneMsg's entries by inheritance.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

public class self_service_zoneMsg_en extends self_service_zoneMsg {
}
