/*
 * Reads and writes this view object's named where-clause bind parameter gdsCloudTargetName,
 * casting the stored value to String.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class ShardGdsSummVOImpl extends EMViewObjectImpl {
	public String getgdsCloudTargetName() {
		return (String) getNamedWhereClauseParam("gdsCloudTargetName");
	}

	public void setgdsCloudTargetName(String value) {
		setNamedWhereClauseParam("gdsCloudTargetName", value);
	}
}
