/*
 * Declares nothing, so English lookups get cloudMsg's entries by inheritance.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

public class cloudMsg_en extends cloudMsg {
}
