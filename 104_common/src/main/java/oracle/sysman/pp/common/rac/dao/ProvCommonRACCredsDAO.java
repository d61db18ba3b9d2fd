/*
 * Turns RAC credential result-set rows into a map keyed by target name, whose values are
 * ProvCommonRACCredsDataBean objects each holding a nested creds map. getCredentials builds a new
 * HashMap, logs it and returns it empty. addCredentialsToMap handles one row per call, creating or
 * reusing the bean for the row's target and filing host or database credentials under it according
 * to the target type and credential type.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACCredsDataBean;

import org.apache.log4j.Category;

/**
 * Builds maps of RAC specific credentials.
 *
 */
public class ProvCommonRACCredsDAO
{
	private static ProvCommonRACCredsDAO instance = null;
	/**
	 * Compared with the trimmed CREDS_TYPE column by exact, case-sensitive equality.
	 */
	public static final String CREDENTIALS_TYPE_HOST = "HostPassword";
	public static final String CREDENTIALS_TYPE_DB = "DBPassword";

	private static final Category LOGGER = Category.getInstance(ProvCommonRACCredsDAO.class);

	private ProvCommonRACCredsDAO()
	{
	}

	public static ProvCommonRACCredsDAO getInstance()
	{
		if(instance == null)
		{
			instance = new ProvCommonRACCredsDAO();
		}

		return instance;
	}

	/**
	 * Returns a Map of RAC credentials keyed by target name, with
	 * ProvCommonRACCredsDataBean objects as values. No credentials are
	 * loaded, so the returned Map is empty.
	 *
	 * @param pageInfo The PageInfo object
	 * @return A Map containing the RAC credentials
	 */
	public Map getCredentials(PageInfo pageInfo)
	{
		LOGGER.info("ProvCommonRACCredsDAO.getCredentials : Method Entry");
		Map credsMap = new HashMap();
		LOGGER.debug("Credentials Map Return = " + credsMap);
		LOGGER.info("ProvCommonRACCredsDAO.getCredentials : Method Exit");

		return credsMap;
	}

	/**
	 * Reads the current row only, and does nothing if rs or credsMap is null. Null columns become
	 * "" so the equals checks below cannot fail. Rows for the same target name reuse one bean and
	 * accumulate. Target types other than the four handled are ignored, and an unmatched creds
	 * type only ensures the target's bean exists.
	 */
	private void addCredentialsToMap(ResultSet rs, Map credsMap) throws SQLException
	{
		if(rs != null && credsMap != null)
		{
			String targetName = rs.getString("TARGET_NAME");
			String targetType = rs.getString("TARGET_TYPE");
			String credsType = rs.getString("CREDS_TYPE");
			String userName = rs.getString("USERNAME");
			String passWd = rs.getString("PASSWORD");
			String host = rs.getString("HOST");

			targetName = (targetName == null ? "" : targetName.trim());
			targetType = (targetType == null ? "" : targetType.trim());
			credsType = (credsType == null ? "" : credsType.trim());
			userName = (userName == null ? "" : userName.trim());
			passWd = (passWd == null ? "" : passWd.trim());
			host = (host == null ? "" : host.trim());

			ProvCommonRACCredsDataBean cluster;
			ProvCommonRACCredsDataBean hostOfCluster;
			ProvCommonRACCredsDataBean rac;
			ProvCommonRACCredsDataBean hostOfRAC;
			ProvCommonRACCredsDataBean asm;
			ProvCommonRACCredsDataBean hostOfASM;
			ProvCommonRACCredsDataBean dbCreds;
			ProvCommonRACCredsDataBean agent;
			ProvCommonRACCredsDataBean hostOfAgent;

			if(targetType.equals("cluster"))
			{
				cluster = (ProvCommonRACCredsDataBean)credsMap.get(targetName);

				if(cluster==null)
				{
					cluster = new ProvCommonRACCredsDataBean();
					cluster.setCredsTarget(targetName);
					credsMap.put(targetName, cluster);
				}

				// Host credentials are also written onto the cluster bean itself, so the last host
				// row wins there. Rows (c1, HostPassword, u1, h1) then (c1, HostPassword, u2, h2)
				// leave c1 with user u2 and creds {h1: u1, h2: u2}. A repeated host replaces its
				// earlier entry.
				if(credsType.equals(CREDENTIALS_TYPE_HOST))
				{
					hostOfCluster = new ProvCommonRACCredsDataBean();
					cluster.setUsername(userName);
					cluster.setPassword(passWd);

					hostOfCluster.setUsername(userName);
					hostOfCluster.setPassword(passWd);
					hostOfCluster.setCredsTarget(host);

					((cluster).getCreds()).put(host, hostOfCluster);
				}		
			}

			else if(targetType.equals("rac_database"))
			{
				rac = (ProvCommonRACCredsDataBean)credsMap.get(targetName);

				if(rac==null)
				{
					rac = new ProvCommonRACCredsDataBean();
					rac.setCredsTarget(targetName);
					credsMap.put(targetName, rac);
				}

				if(credsType.equals(CREDENTIALS_TYPE_HOST))
				{
					hostOfRAC = new ProvCommonRACCredsDataBean();
					rac.setUsername(userName);
					rac.setPassword(passWd);

					hostOfRAC.setUsername(userName);
					hostOfRAC.setPassword(passWd);
					hostOfRAC.setCredsTarget(host);

					((rac).getCreds()).put(host, hostOfRAC);
				}
				else if(credsType.equals(CREDENTIALS_TYPE_DB))
				{
					dbCreds = new ProvCommonRACCredsDataBean();
					dbCreds.setUsername(userName);
					dbCreds.setPassword(passWd);

					((rac).getCreds()).put(userName, dbCreds);
				}
			}
			
			else if(targetType.equals("osm_instance"))
			{
				asm = (ProvCommonRACCredsDataBean)credsMap.get(targetName);

				if(asm==null)
				{
					asm = new ProvCommonRACCredsDataBean();
					asm.setCredsTarget(targetName);
					credsMap.put(targetName, asm);
				}

				// For osm_instance, as for oracle_emd, host credentials are stored only per host,
				// and the target bean's own username and password stay unset.
				if(credsType.equals(CREDENTIALS_TYPE_HOST))
				{
					hostOfASM = new ProvCommonRACCredsDataBean();
					hostOfASM.setUsername(userName);
					hostOfASM.setPassword(passWd);
					hostOfASM.setCredsTarget(host);
					((asm).getCreds()).put(host, hostOfASM);
				}
				else if(credsType.equals(CREDENTIALS_TYPE_DB))
				{
					dbCreds = new ProvCommonRACCredsDataBean();
					dbCreds.setUsername(userName);
					dbCreds.setPassword(passWd);

					((asm).getCreds()).put(userName, dbCreds);
				}
			}
			else if(targetType.equals("oracle_emd"))
			{
				agent = (ProvCommonRACCredsDataBean)credsMap.get(targetName);

				if(agent==null)
				{
					agent = new ProvCommonRACCredsDataBean();
					agent.setCredsTarget(targetName);
					credsMap.put(targetName, agent);
				}

				if(credsType.equals(CREDENTIALS_TYPE_HOST))
				{
					hostOfAgent = new ProvCommonRACCredsDataBean();
					hostOfAgent.setUsername(userName);
					hostOfAgent.setPassword(passWd);
					hostOfAgent.setCredsTarget(host);

					((agent).getCreds()).put(host, hostOfAgent);
				}
			}
		}
	}
}
