/*
 * English bundle that inherits every entry from its parent class and adds nothing.
 */
package oracle.sysman.si.storage.zfssastorageserver;

public class oracle_si_storage_server_cluster_zfssaMsg_en extends
		oracle_si_storage_server_cluster_zfssaMsg {
}
