/*
 * Exposes the query's named where-clause bind parameter gdsCloudTargetName as a typed String
 * getter and setter.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GdsSDBVOImpl extends EMViewObjectImpl {
	public String getgdsCloudTargetName() {
		return (String) getNamedWhereClauseParam("gdsCloudTargetName");
	}

	public void setgdsCloudTargetName(String value) {
		setNamedWhereClauseParam("gdsCloudTargetName", value);
	}

}
