/*
 * Alias strings that SearchProperty constants carry and return from getColumnAlias.
 */
package oracle.sysman.ssa.console.model.search;

public interface ColumnAlias {
	
	public static final  String SSA_REQ_REQUEST_ID = "RequestId";	
	public static final  String SSA_REQ_REQUEST_NAME = "RequestName";
	public static final  String SSA_REQ_DEST_TARGET_ID = "DestTargetGuid";
}
