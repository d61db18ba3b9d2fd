/*
 * Static helpers that turn job parameter lists and repository queries into the target-to-patch map
 * used by Siebel patch deployment, and that look up single values such as a target GUID, an Oracle
 * home target name or a patch stage path. convertTargetListToTargetPatchMap builds a patch lookup
 * from two parallel lists. It then parses each target entry, queries the target's platform,
 * version and GUID, and attaches the home credentials that getOHCreds finds for the target's
 * Oracle home path. The query helpers open and close their own statements on a connection the
 * caller owns.
 */
package oracle.sysman.pa.siebel.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.exception.MissingDataException;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreHelper;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.pa.siebel.patch.dpIntg.SiebelPatchDeployment;

public class PatchSiebelUtils {

	/**
	 * Finds the oracle_home target on the given host whose INSTALL_LOCATION property equals the
	 * given path, and returns an empty string rather than null when none matches.
	 */
	public static String getOracleHomeTargetName(Connection conn, String hostName, String oracleHomePath) throws SQLException {
		final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "select distinct t.target_name from mgmt_targets t,  mgmt$target_properties tp where t.target_type = 'oracle_home' and t.host_name = ? and tp.target_name = t.target_name and tp.target_type = t.target_type and tp.property_name = 'INSTALL_LOCATION' and tp.property_value = ?";
		String ohTargetName = "";
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		try {
			pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
			pStmt.setString(1, hostName);
			pStmt.setString(2, oracleHomePath);
			rs = pStmt.executeQuery();
			// Only the first row is read, so if several targets match, the database's row order
			// decides which name is returned.
			if (rs.next()) {
				ohTargetName = rs.getString(1);
			}
		} finally {
			// Closing in finally releases the statement and result set even when the query throws.
			JDBCUtil.close(pStmt, rs);
		}
		return ohTargetName;
	}

	/**
	 * Resolves where a patch is staged: the patch URN gives a composite ID from the patch store,
	 * and the store helper combines it with the location, credential, stage flag and OS flag; a
	 * null patch gives an empty string without using the connection.
	 */
	public static String setNewPatchStageLocations(Connection conn, EMCredentialReference credRef, Patch patch, String location, boolean onWindows,
			boolean isStageEnabled) throws Exception {
		if (patch == null) {
			return "";
		}

		PatchStoreHelper patchStoreHelper = PatchHelperFactory.getPatchStoreHelper();
		// The patch must already carry a URN, since toString is called on it directly.
		PatchCompositeID compositeID = patchStoreHelper.getPatchCompositeID(conn, patch.getUrn().toString());

		String patchStageLoc = patchStoreHelper.getPatchLocation(location, compositeID, credRef, isStageEnabled, onWindows);

		return patchStageLoc;
	}

	/**
	 * Returns each matching target with the Patch objects listed for it; targetPatchMapLV entries
	 * have the form TargetName;TargetType;PatchIDs, and patchIDsLV and patchDataLV are read as
	 * parallel lists.
	 */
	public static Map<Target, List<Patch>> convertTargetListToTargetPatchMap(Connection conn, ListValue targetPatchMapLV, ListValue patchIDsLV,
			ListValue patchDataLV, ListValue homeCredsLV, String homePath, String homeHost) throws MissingDataException, UrnException, SQLException, EMCredentialException {
		Map<Target, List<Patch>> targetPatchMap = new HashMap<Target, List<Patch>>();

		List<ScalarValue> targetPatchList = targetPatchMapLV.getValues();
		List<ScalarValue> patchIDsList = patchIDsLV.getValues();
		List<ScalarValue> patchDataList = patchDataLV.getValues();

		Map<String, Patch> patchesMap = new HashMap<String, Patch>();
		// Index i of the ID list and of the data list describe the same patch, with the data
		// string parsed as its URN; if an ID repeats, the later entry replaces the earlier one.
		for (int i = 0; i < patchIDsList.size(); i++) {

			String patchID = patchIDsList.get(i).getActualValue();
			String patchData = patchDataList.get(i).getActualValue();
			Patch p = new Patch(patchID);
			p.setUrn(URN.fromString(patchData));
			patchesMap.put(patchID, p);
		}

		for (ScalarValue tgtPatchSV : targetPatchList) {
			String tgtPatchStr = tgtPatchSV.getActualValue();
			// TargetName;TargetType;PatchIDs
			String tgtPatchStrs[] = tgtPatchStr.split(";");

			// A short entry aborts the whole conversion; fields past the third are ignored. For
			// example "app1;siebel_server;101,102" gives name app1, type siebel_server and IDs
			// "101,102".
			if (tgtPatchStrs.length < 3)
				throw new MissingDataException("Missing required parameters for TargetPatch map");

			String targetName = tgtPatchStrs[0];
			String targetType = tgtPatchStrs[1];
			String patchIDStr = tgtPatchStrs[2];

			String targetPlatform = PAUtils.getTargetPlatform(conn, targetName, targetType);
			String targetVersion = SiebelPatchDeployment.getTgtVersion(conn, targetName, targetType);
			String targetGuid = getTargetGuid(conn, targetName, targetType);

			// IDs are split on commas and looked up in patchesMap, so an ID absent from patchIDsLV
			// adds a null element to the target's list.
			String[] patchIDs = patchIDStr.split(",");
			Target t = new Target(targetName, targetType, targetGuid, targetVersion, targetPlatform);
			t.getOracleHome().setHomeCreds(getOHCreds(homeCredsLV, t.getOracleHome().getOracleHomePath()));
			List<Patch> tgtPatches = new ArrayList<Patch>();

			for (int j = 0; j < patchIDs.length; j++) {
				tgtPatches.add(patchesMap.get(patchIDs[j]));
			}

			// Keeps the target only when both its host and home path equal the requested ones, or
			// when both requested values are null; if just one of them is null, neither clause
			// holds and the target is dropped.
			if ((t.getHostName().equals(homeHost) && t.getOracleHome().getOracleHomePath().equals(homePath))
					|| (homeHost == null && homePath == null))
				targetPatchMap.put(t, tgtPatches);
		}
		return targetPatchMap;
	}

	/**
	 * Returns null, not an empty string, when no target has this name and type.
	 */
	public static String getTargetGuid(Connection conn, String tgtName, String tgtType) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String GET_TGT_GUID = "select target_guid from mgmt_targets where target_name=? and target_type=?";
		String retString = null;
		try {
			pStmt = conn.prepareStatement(GET_TGT_GUID);
			pStmt.setString(1, tgtName);
			pStmt.setString(2, tgtType);
			rs = pStmt.executeQuery();
			if (rs.next()) {

				retString = rs.getString(1);
			}

		} finally {
			JDBCUtil.close(pStmt, rs);
		}
		return retString;
	}

	// Each entry is OracleHomePath;Usage;CredentialGUID
	private static List<CredentialInfo> getOHCreds(ListValue homeCredsLV, String homePath) {
		List<CredentialInfo> list = new ArrayList<CredentialInfo>();
		List<ScalarValue> homeCredsList = homeCredsLV.getValues();
		for (ScalarValue cred : homeCredsList) {
			// Each entry must have at least three semicolon-separated fields, otherwise indexing
			// throws ArrayIndexOutOfBoundsException.
			String credData[] = cred.getActualValue().split(";");
			String ohPath = credData[0];
			String usage = credData[1];
			String guid = credData[2];
			// Only exact path matches are kept, so a home with no listed credentials gets an empty
			// list.
			if (homePath.equals(ohPath)) {
				list.add(new CredentialInfo(usage, guid));
			}
		}
		return list;
	}
}
