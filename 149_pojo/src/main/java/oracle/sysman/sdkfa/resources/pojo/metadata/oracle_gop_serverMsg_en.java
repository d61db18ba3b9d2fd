/*
 * Declares nothing, so an en-locale lookup that lands here gets oracle_gop_serverMsg's table
 * unchanged.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_gop_serverMsg_en extends oracle_gop_serverMsg {

}
