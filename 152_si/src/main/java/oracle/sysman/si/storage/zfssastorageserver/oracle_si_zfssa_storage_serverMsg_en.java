/*
 * English bundle that inherits all entries from its parent class unchanged.
 */
package oracle.sysman.si.storage.zfssastorageserver;

public class oracle_si_zfssa_storage_serverMsg_en extends
		oracle_si_zfssa_storage_serverMsg {
}
