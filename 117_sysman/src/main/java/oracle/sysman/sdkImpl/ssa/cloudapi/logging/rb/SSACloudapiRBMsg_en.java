/*
 * Adds no entries; English lookups get the messages SSACloudapiRBMsg defines.
 */
package oracle.sysman.sdkImpl.ssa.cloudapi.logging.rb;

public class SSACloudapiRBMsg_en extends SSACloudapiRBMsg
{
}
