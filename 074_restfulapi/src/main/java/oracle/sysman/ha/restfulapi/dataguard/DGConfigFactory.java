/*
 * Chooses which Data Guard configuration object serves a database connection: it reads the
 * configuration type through HaDGUtil, returns the CDB variant for CDBDG, and returns the PDB
 * variant for PDBDG only when the database release is 23.0.0.0.0 or higher. Every other outcome,
 * and any SQLException raised along the way, ends in an HaDGException whose message names the
 * target as name:type.
 */
package oracle.sysman.ha.restfulapi.dataguard;

import java.sql.SQLException;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.svc.CDBDGConfig23;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config.ConfigType;
import oracle.sysman.ha.restfulapi.dataguard.svc.PDBDGConfig23;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

public class DGConfigFactory {

	private static final Logger logger = Logger.getLogger(DGConfigFactory.class.getName());
	
	public static Config createConfig(OracleConnection oconn, String targetName, String targetType, Locale locale ,UriInfo uriInfo) 
			throws HaDGException {
		
		try {

			ConfigType configType = HaDGUtil.getConfigType(oconn);

			if (configType == ConfigType.CDBDG) {
				return new CDBDGConfig23(oconn, locale, uriInfo);
			} 
			
			if (configType == ConfigType.PDBDG) {
				// The cast requires oconn to be an EMConnection; a ClassCastException is not
				// caught here, since only SQLException is handled below.
				boolean is23c = ((EMConnection) oconn).isVersionEqualOrHigher("23.0.0.0.0");
				if (is23c) {
					return new PDBDGConfig23(oconn, locale, uriInfo);
				} else {
					// A PDB Data Guard config below 23.0.0.0.0 is reported as an HaDGException.
					logger.severe("PDB Data Guard configuration is not supported for database release below 23.0.0.0.0.");
					throw new HaDGException("", HaDGUtil.getMessageForKey("ERROR_FETCHING_CONFIG_TYPE",
							targetName + ":" + targetType));
				}
			}

			// Reached for any type other than CDBDG or PDBDG, including null; the empty code
			// separates these cases from SQL failures.
			logger.severe("Got invalid ConfigType " + configType + " for database.");
			throw new HaDGException("", HaDGUtil.getMessageForKey("ERROR_FETCHING_CONFIG_TYPE",
					targetName + ":" + targetType));

		} catch (SQLException se) {
			
			String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, se.getErrorCode());
			logger.severe("Error running getConfigType " + "ORA-" + se.getErrorCode() + sqlErrorMsg);
            // The ORA number becomes the code, so error 942 yields code "942".
            throw new HaDGException(se.getErrorCode() + "",
                    HaDGUtil.getMessageForKey("ERROR_FETCHING_CONFIG_TYPE",
                            targetName + ":" + targetType));		
		}
	}

}
