/*
 * Declares nothing, so an en-locale lookup that lands here gets oracle_dbpMsg's table unchanged.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_dbpMsg_en extends oracle_dbpMsg {
}
