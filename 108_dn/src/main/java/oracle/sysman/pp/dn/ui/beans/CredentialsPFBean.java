/*
 * Builds the credential rows shown for a cluster delete flow, and turns the credentials entered
 * for each Oracle home into job credential records. setDataForDeleteCluster walks the selected
 * cluster, its RAC databases, their ASM homes, the cluster's own ASM instance and the reference
 * agent. It fills the homes segment bean with one row per distinct Oracle home, then selects
 * preferred or override mode depending on whether every row had valid preferred credentials. When
 * no cluster target or home is selected, rows come from manually entered homes instead. The
 * segment beans must be created through initialiseSegBeans first, because later calls use them
 * without null checks.
 */
package oracle.sysman.pp.dn.ui.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonASMDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonClusterSelectHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ManualEntryPopupBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.databeans.CredentialsDataBean;
import oracle.sysman.pp.dn.ui.helper.CredentialsHelper;

import org.apache.log4j.Category;

public class CredentialsPFBean extends CredentialsCommonBean
{
	/**
	 * Holds one row per Oracle home for the credentials table. It is null until
	 * initialiseHomesSegBean or setHomesSegBean runs.
	 */
	private ProvCommonCredentialsSegBean	homesSegBean;
	/**
	 * Second credentials segment, set up by initialiseLsSegBean with its own choice value; null
	 * until then.
	 */
	private ProvCommonCredentialsSegBean	lsSegBean;

	/**
	 * Shared singleton that looks up preferred credentials from a credentials map by target name
	 * and reference host.
	 */
	private static final CredentialsHelper	helper	= CredentialsHelper.getInstance();
	private static final Category			LOGGER	= Category.getInstance(CredentialsPFBean.class);

	public CredentialsPFBean(PageInfo pageInfo)
	{
		super(pageInfo);
	}

	public CredentialsPFBean(HttpServletRequest request)
	{
		super(request);
	}

	/**
	 * Sets the data for delete cluster for view
	 */
	@Override
	public void setDataForDeleteCluster(Map credsMap, Map clusterMap,
			ProvCommonClusterSelectSegmentBean rBean)
	{
		LOGGER.debug("CredentialsPFBean.setDataForDeleteCluster : Method Entry");

		ProvCommonClusterSelectHelper clusterHelp = ProvCommonClusterSelectHelper.getInstance();

		// Keyed by Oracle home so each home gets at most one row. LinkedHashMap keeps insertion
		// order, so the rows appear as CRS first, then the ASM and RAC homes per database, then
		// the cluster ASM home, then the agent home.
		LinkedHashMap listOfHomes = new LinkedHashMap();
		// Starts true and is cleared by any row whose preferred credentials are missing or
		// invalid. At the end it picks preferred or override mode.
		boolean isAllPrefCreds = true;

		String selClusterTgt = rBean.getSelectedCRSTargetName();
		String selClusterOH = rBean.getSelectedCRSOH();

		// With no cluster home or target there is nothing to look up, so the table comes from the
		// manual entry popup or is left empty, and the method returns early.
		if (ProvCommonUtil.isNullOrEmpty(selClusterOH)
				|| ProvCommonUtil.isNullOrEmpty(selClusterTgt))
		{
			// Handles targetless Oracle home clean up mode for credentials page
			if (rBean.isManualEntryDisplayed() && (rBean.getMepBean() != null))
			{
				LOGGER.debug("Target less Oracle home clean up mode, setting creds data");
				setCredentialsHomeInfoFromMEPData(rBean);
			}
			else
			{
				LOGGER.debug("Setting empty list to the creds data");
				// An empty map is passed here, while the normal path passes an ArrayList of the
				// map's values.
				getHomesSegBean().setData(listOfHomes);
			}
			LOGGER.debug("CredentialsPFBean.setDataForDeleteCluster : Method Exit");
			return;
		}

		String selRefTgt = rBean.getRefTgtListSelVal();
		String selRefTgtAgentOH = rBean.getRefTgtAgentLoc();
		String selRefTgtAgentTarget = rBean.getRefTgtAgentTarget();

		// The agent credentials are looked up now, but their row is added only after all cluster
		// rows, so a cluster row with the same home is added first.
		CredentialsDataBean agentHomeCreds = helper.getCredentials(credsMap, selRefTgtAgentTarget,
				selRefTgt);
		LOGGER.debug("Target Agent : " + selRefTgtAgentTarget + " Agent Home : " + selRefTgtAgentOH
				+ " Agent Creds : " + agentHomeCreds);

		// Setting creds for crs home
		LOGGER.debug("Starting to add the Clusterware Home Credentials");

		// Starting to add the row for the Cluster header (CRS Home) row
		if (ProvCommonUtil.isNullOrEmpty(selClusterOH)
				|| ProvCommonUtil.isNullOrEmpty(selClusterTgt))
		{
			// Do Nothing
		}
		else
		{
			// The CRS row goes in first and reserves its home, so any later ASM or RAC entry
			// sharing that home is skipped.
			CredentialsDataBean crsHomeCreds = helper.getCredentials(credsMap, selClusterTgt,
					selRefTgt);
			LOGGER.debug("Credentials for CRS Tgt " + selClusterTgt + " is " + crsHomeCreds);

			if(null != crsHomeCreds)
				crsHomeCreds.print();
			
			if (crsHomeCreds != null && crsHomeCreds.isCredentialsValid())
				LOGGER.debug("CRS home : " + selClusterOH + " Preferred creds are valid");
			else
				isAllPrefCreds = false;

			// The row is added even when the credentials are null or invalid; getCredsDataBean
			// then leaves the username and password empty.
			listOfHomes.put(selClusterOH, getCredsDataBean(selClusterOH, crsHomeCreds));

			LOGGER.debug("Got the Credentials Data Map for CRS Tgt " + selClusterTgt + " with OH "
					+ selClusterOH);
			LOGGER.debug("Adding the data to the map");

		}

		LOGGER.debug("End of adding the Clusterware Home Credentials");
		LOGGER.debug("Starting to add the RAC Home Credentials");

		// Starting to Add the rows for the RAC databases (RAC Home)
		List racDBList = clusterHelp.getRACDBsForCluster(clusterMap, selClusterTgt);

		if (null != racDBList && racDBList.size() > 0)
		{
			for (int i = 0; i < racDBList.size(); i++)
			{
				ProvCommonRACDatabaseDataBean racBean = (ProvCommonRACDatabaseDataBean) racDBList
						.get(i);

				String selRACTgt = racBean.getRacTargetName();
				String selRACOH = racBean.getOracleHome();

				String selASMTgt = null;
				String selASMOH = null;
				String asmOracleHome = null;

				ProvCommonDBInstanceDataBean dbInst = racBean.getFirstDBInstance();

				if (dbInst != null)
				{
					// A null ASM home becomes "" so the case-insensitive comparison below cannot
					// throw.
					asmOracleHome =  (dbInst.getAsmOracleHome() == null) ? "" :dbInst.getAsmOracleHome();				
					
					// An ASM row is wanted only for a database on ASM whose home differs from the
					// ASM home, ignoring case. For example, a RAC home "/u01/db" and an ASM home
					// "/U01/DB" count as the same, so no separate ASM row is made. A null RAC home
					// always takes the ASM branch.
					if (racBean.isOnASM() && (selRACOH == null || selRACOH.compareToIgnoreCase(asmOracleHome) != 0))
					{
						selASMTgt = dbInst.getAsmTargetName();
						selASMOH = dbInst.getAsmOracleHome();
					}
				}

				LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the ASM  "
						+ selASMTgt);

				// The ASM row is skipped unless both the ASM target and its home are known, for
				// example when the database is not on ASM or has no first instance.
				if (ProvCommonUtil.isNullOrEmpty(selASMTgt)
						|| ProvCommonUtil.isNullOrEmpty(selASMOH))
				{

				}
				else
				{
					// Several databases can share one ASM home; only the first one adds its row,
					// and the rest are logged and ignored.
					if (!listOfHomes.containsKey(selASMOH))
					{
						CredentialsDataBean asmHomeCreds = null;
						asmHomeCreds = helper.getCredentials(credsMap, selASMTgt, selRefTgt);
						LOGGER.debug("Credentials for ASM Tgt " + selASMTgt + " is " + asmHomeCreds);

						if(null != asmHomeCreds)
							asmHomeCreds.print();
						
						if (asmHomeCreds != null && asmHomeCreds.isCredentialsValid())
							LOGGER.debug("ASM home : " + selASMOH + " Preferred creds are valid");
						else
							isAllPrefCreds = false;

						listOfHomes
								.put(selASMOH, getCredsDataBean(selASMOH, asmHomeCreds));
						LOGGER.debug("Got the Credentials Data Map ASM tgt " + selASMTgt
								+ " with OH " + selASMOH);
						LOGGER.debug("Adding the data to the map");

						LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the ASM Tgt (if any) "
								+ selASMTgt);
					}
					else
					{
						LOGGER.debug("A row for the ASM Oracle home already added: " + selASMOH);
					}
				}

				LOGGER
						.debug("Creating the Oracle Home / Host Credentials Segment Bean for the DB "
								+ selRACTgt);

				// A database without a target name or home produces no row.
				if (ProvCommonUtil.isNullOrEmpty(selRACTgt)
						|| ProvCommonUtil.isNullOrEmpty(selRACOH))
				{

				}
				else
				{
					CredentialsDataBean racHomeCreds = helper.getCredentials(credsMap, selRACTgt,
							selRefTgt);
					LOGGER.debug("Credentials for RAC Tgt " + selRACTgt + " is " + racHomeCreds);

					if(null != racHomeCreds)
						racHomeCreds.print();

					// When two RAC databases share a home, the first one's credentials are used.
					// The continue skips the rest of this iteration for later ones, and they do
					// not affect isAllPrefCreds.
					if (listOfHomes.containsKey(selRACOH))
					{
						LOGGER.debug("The RAC Home " + selRACOH
								+ " already has a Credentials entry, "
								+ "so ignoring it for the RAC DB " + selRACTgt);
						selRACTgt = null;
						racHomeCreds = null;
						continue;
					}else
					{
						if (racHomeCreds != null && racHomeCreds.isCredentialsValid())
							LOGGER.debug("RAC home : " + selRACOH + " Preferred creds are valid");
						else
							isAllPrefCreds = false;
					}
					LOGGER.debug("Got the Credentials Data Map RAC tgt " + selRACTgt + " with OH "
							+ selRACOH); 
					LOGGER.debug("Adding the data to the map");

					listOfHomes.put(selRACOH, getCredsDataBean(selRACOH, racHomeCreds));
				}

				LOGGER
						.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the DB "
								+ selRACTgt);
			}
		}

		LOGGER.debug("End of adding the RAC Home Credentials");

		// The cluster's own ASM instance is checked as well, so an ASM home is still listed when
		// no database refers to it; the containsKey test below stops it being listed twice.
		ProvCommonClusterDataBean crsBean = (ProvCommonClusterDataBean) clusterMap.get(selClusterTgt);

		if (crsBean != null)
		{
			ProvCommonASMDataBean asmBean = crsBean.getASMDataBean();
			if (asmBean != null)
			{

				String selASMTgt = asmBean.getAsmTargetName();
				String selASMOH = asmBean.getAsmOracleHome();

				LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the ASM  "
						+ selASMTgt);

				if (ProvCommonUtil.isNullOrEmpty(selASMTgt)
						|| ProvCommonUtil.isNullOrEmpty(selASMOH))
				{

				}
				else
				{
					if (!listOfHomes.containsKey(selASMOH))
					{
						CredentialsDataBean asmHomeCreds = null;

						// This always holds here, because the empty case was already excluded
						// above.
						if (selASMTgt != null && selASMTgt.length() > 0)
						{
							asmHomeCreds = helper.getCredentials(credsMap, selASMTgt, selRefTgt);
							LOGGER.debug("Credentials for ASM Tgt " + selASMTgt + " is " + asmHomeCreds);

							if(null != asmHomeCreds)
								asmHomeCreds.print();
						}
						
						if (asmHomeCreds != null && asmHomeCreds.isCredentialsValid())
							LOGGER.debug("ASM home : " + selASMOH + " Preferred creds are valid");
						else
							isAllPrefCreds = false;

						LOGGER.debug("Got the Credentials Data Map ASM tgt " + selASMTgt
								+ " with OH " + asmBean.getAsmOracleHome());
						LOGGER.debug("Adding the data to the map");

						listOfHomes
								.put(selASMOH, getCredsDataBean(selASMOH, asmHomeCreds));

						LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the ASM Tgt (if any) "
								+ selASMTgt);
					}
					else
					{
						LOGGER.debug("A row for the ASM Oracle home already added: " + selASMOH);
					}
				}
			}
		}

		LOGGER.debug("Starting to add the Agent Home Credentials");
		LOGGER.debug("Agent Tgt : " + selRefTgtAgentTarget + " Agent Home : " + selRefTgtAgentOH
				+ " Agent Creds : " + agentHomeCreds);
		// Setting creds for agent home
		if (!ProvCommonUtil.isNullOrEmpty(selRefTgtAgentTarget)
				&& !ProvCommonUtil.isNullOrEmpty(selRefTgtAgentOH))
		{
			if(null != agentHomeCreds)
				agentHomeCreds.print();
			
			// The validity of the agent's preferred credentials still counts toward
			// isAllPrefCreds, even though the credentials themselves are discarded next.
			if (agentHomeCreds != null && agentHomeCreds.isCredentialsValid())
				LOGGER.debug("Agent home : " + selRefTgtAgentOH + " Preferred creds are valid");
			else
				isAllPrefCreds = false;

			// Because the reference is cleared, the agent row is built with only its home set and
			// no username or password.
			agentHomeCreds = null;

			LOGGER.debug("Got the Credentials Data Map for Agent Tgt " + selRefTgtAgentTarget
					+ " with OH " + selRefTgtAgentOH);
			listOfHomes.put(selRefTgtAgentOH, getCredsDataBean(selRefTgtAgentOH,
					agentHomeCreds));

			LOGGER.debug("End of adding the Agent Home Credentials");
		}

		// Set the list of rows to the bean for display
		getHomesSegBean().setData(new ArrayList(listOfHomes.values()));

		// Preferred mode is chosen only when every row added above had valid preferred
		// credentials; a single missing one switches the whole table to override mode.
		if (isAllPrefCreds)
			setUsePreferredCredentials();
		else
			setOverridePreferredCredentials();

		LOGGER.debug("CredentialsPFBean.setDataForDeleteCluster : Method Exit");
	}// setDataForDeleteCluster(-)

	/**
	 * Gets the home info from mep data object for
	 * setting credentials for each home
	 */
	private void setCredentialsHomeInfoFromMEPData(ProvCommonClusterSelectSegmentBean rBean)
	{
		// Rows from manual entry are also keyed by home. A later put for the same home, such as an
		// agent home equal to the CRS home, replaces the earlier row in its original position.
		LinkedHashMap listOfHomes = new LinkedHashMap();
		// With no popup bean, an empty table is set but override mode is still applied.
		if (rBean != null && rBean.getMepBean() != null)
		{
			String agentOH = rBean.getRefTgtAgentLoc();
			ManualEntryPopupBean mepBean = rBean.getMepBean();

			// set the credentials data bean for CRS home
			if (!ProvCommonUtil.isNullOrEmpty(mepBean.getCrsOracleHome()))
			{
				String crsHome = mepBean.getCrsOracleHome();
				LOGGER.debug("Setting CRS Oracle home: " + crsHome + " for credentials");
				// No target exists in this mode, so rows are created without preferred
				// credentials.
				listOfHomes.put(crsHome, getCredsDataBean(crsHome, null));
			}

			// set the credentials data bean for ASM home
			if (!ProvCommonUtil.isNullOrEmpty(mepBean.getAsmOracleHome()))
			{
				String asmHome = mepBean.getAsmOracleHome();
				LOGGER.debug("Setting ASM Oracle home: " + asmHome + " for credentials");
				listOfHomes.put(asmHome, getCredsDataBean(asmHome, null));
			}

			// set the credentials data bean for the list of database
			// homes
			if (!ProvCommonUtil.isNullOrEmpty(mepBean.getDbOracleHome()))
			{
				String dbHomeList = mepBean.getDbOracleHome();
				LOGGER.debug("DB Oracle home list: " + dbHomeList);

				// The DB homes arrive as one comma-separated string. For example, "/a, /b,,/a"
				// yields "/a" and "/b": StringTokenizer skips empty tokens, trim removes the
				// space, and the repeated "/a" replaces its first row.
				StringTokenizer strTok = new StringTokenizer(dbHomeList, ",");
				while (strTok.hasMoreTokens())
				{
					String dbHome = strTok.nextToken().trim();
					if (!ProvCommonUtil.isNullOrEmpty(dbHome))
					{
						dbHome = dbHome.trim();
						LOGGER.debug("Setting DB Oracle home: " + dbHome + " for credentials");
						listOfHomes.put(dbHome, getCredsDataBean(dbHome, null));
					}
				}
			}

			// set the credentials data bean for agent
			if (!ProvCommonUtil.isNullOrEmpty(agentOH))
			{
				LOGGER.debug("Setting Agent Oracle home: " + agentOH + " for credentials");
				listOfHomes.put(agentOH, getCredsDataBean(agentOH, null));
			}

			// Set the same user name and password
			getHomesSegBean().setSameUserName(mepBean.getUsername());
			getHomesSegBean().setSamePassword(mepBean.getPassword());
		}

		// Set the list of rows to the bean for display
		getHomesSegBean().setData(new ArrayList(listOfHomes.values()));

		// set for override of the preferred credentials since
		// there is no target
		setOverridePreferredCredentials();
	}

	/**
	 * Flags are passed as the strings "true" and "false". getHideShowHeaderText later checks for
	 * the exact value "false" in the preferred-credentials selection.
	 */
	private void setOverridePreferredCredentials()
	{
		// Preferred credentials cannot be used
		getHomesSegBean().setPrefCredsDisabled("true");

		// Preferred credentials radio button will be deselected
		getHomesSegBean().setPrefCredsSel("false");

		// Override preferred credentials radio button will be selected
		getHomesSegBean().setOverridePrefCredsSel("true");

		LOGGER.debug("Overriding the Preferred Credentials instead of " + "Preferred Credentials");

		// Display the table containing the target Oracle Home and
		// Hosts
		setHideShowDisclosed("true");
	}

	/**
	 * Sets the appropriate text for the hideshow header message
	 * depending on the credentials choice selected
	 */
	public String getHideShowHeaderText()
	{
		// The preferred-credentials header is the default. It is also used while the homes bean is
		// null or has no selection yet.
		String headerText = m_paRB.getString("CREDENTIALS_USE_PREF_CREDS_HEADER");

		// Use the other header message if overriding the
		// preferred credentials
		if (getHomesSegBean() != null && getHomesSegBean().getPrefCredsSel() != null
				&& getHomesSegBean().getPrefCredsSel().equals("false"))
			headerText = m_paRB.getString("CREDENTIALS_OVERRIDE_PREF_CREDS_HEADER");

		return headerText;
	}

	/*
	 * Initializes the segment beans for homes and ls
	 */
	@Override
	public void initialiseSegBeans(HttpServletRequest request)
	{
		// Homes are set up before the other segment; each call creates its bean only if none
		// exists, and then reinitialises it.
		initialiseHomesSegBean(request);
		initialiseLsSegBean(request);
	}

	/**
	 * Initialises the ls credentials segment bean
	 */
	@Override
	public void initialiseLsSegBean(HttpServletRequest request)
	{
		// An existing bean is kept, so state set through setLsSegBean survives; only its flags and
		// choice are reset.
		if (getLsSegBean() == null)
			setLsSegBean(new ProvCommonCredentialsSegBean(request));

		getLsSegBean().initialiseBean(false, false, true, false);
		getLsSegBean().setHomeCredsChoiceSel("A");
	}

	/**
	 * Initialises the homes credentials segment bean
	 */
	@Override
	public void initialiseHomesSegBean(HttpServletRequest request)
	{
		if (getHomesSegBean() == null)
			setHomesSegBean(new ProvCommonCredentialsSegBean(request));

		getHomesSegBean().initialiseBean(true, true, true, false);

		// Set the hideshow to be partial
		getHomesSegBean().getPartialParentTargets().addAll(
				Arrays.asList(new String[]{"credsHideShow"}));

		getHomesSegBean().setHomeCredsChoiceSel("E");
	}

	@Override
	public ProvCommonCredentialsSegBean getHomesSegBean()
	{
		return homesSegBean;
	}

	public void setHomesSegBean(ProvCommonCredentialsSegBean sBean)
	{
		this.homesSegBean = sBean;
	}

	@Override
	public ProvCommonCredentialsSegBean getLsSegBean()
	{
		return lsSegBean;
	}

	public void setLsSegBean(ProvCommonCredentialsSegBean sBean)
	{
		this.lsSegBean = sBean;
	}

	/**
	 * Builds one table row for a home. The home is always set, but the username and password are
	 * copied only from non-null credentials that report themselves valid; otherwise they are left
	 * unset.
	 */
	private ProvCommonCredentialsDataBean getCredsDataBean(String targetOH, CredentialsDataBean prefCreds)
	{
		ProvCommonCredentialsDataBean dataBean = new ProvCommonCredentialsDataBean();
		dataBean.setCredsHome(targetOH);

		if (prefCreds != null && prefCreds.isCredentialsValid())
		{
			dataBean.setUsername(prefCreds.getUsername());
			dataBean.setPassword(prefCreds.getPassword());
		}

		return dataBean;
	}// getCredsDataBean(-)

	@Override
	public void setColHeaders()
	{
	}

	/**
	 * gets the credentials for RAC home 
	 */
	public JobCredRecord getRACHomeCredentials(ProvCommonClusterSelectSegmentBean rBean,
			Map credsDataMap, String emUserName)
	{

		// Reads the selected RAC target and home and the reference host from the cluster
		// selection, then resolves credentials with the same steps as the agent, ASM and CRS
		// variants below.
		String racTgt = rBean.getSelectedRACTargetName();
		String racHome = rBean.getSelectedRACOH();
		String refHost = rBean.getRefTgtListSelVal();

		ProvCommonCredentialsDataBean prefCreds = null;
		ProvCommonCredentialsDataBean actualCreds = null;

		prefCreds = helper.getCredentials(credsDataMap, racTgt, refHost);
		// The homes segment bean resolves the credentials to use for this home, given the
		// preferred ones; the second argument is passed as null.
		actualCreds = getHomesSegBean().getCreds(prefCreds, null, racHome);

		LOGGER.debug("RAC Target name for preferred credential data search: " + racTgt);
		LOGGER.debug("RAC Oracle home for preferred credential data search: " + racHome);
		LOGGER.debug("Reference host for preferred credential data search: " + refHost);
		LOGGER.debug("Preferred credentials available?: " + prefCreds);
		LOGGER.debug("Resultant credentials from bean: " + actualCreds);

		// A null result is treated as an error, so callers get a RuntimeException rather than a
		// record without credentials.
		if (actualCreds == null)
			throw new RuntimeException("Selected Ref host credentials for RAC Home null");
		else
			return getOHCreds(actualCreds, emUserName);
	}

	/**
	 * Gets the credential record
	 */
	public JobCredRecord getOHCreds(ProvCommonCredentialsDataBean creds, String emUserName)
	{
		// Always two entries, username then password. When creds is null both entries stay null,
		// but a record is still returned.
		final CredRowRecord[] rCreds = new CredRowRecord[2];
		if (creds != null)
		{
			rCreds[0] = new CredRowRecord("username", creds.getUsername());
			rCreds[1] = new CredRowRecord("password", creds.getPassword());
		}

		JobCredRecord jCred = null;
		// Every record is built with type "host" and set "HostCredsNormal", owned by the given
		// user name, and its first argument is null.
		jCred = new JobCredRecord(null, "host", emUserName, "HostCredsNormal", rCreds);

		return jCred;
	}

	/**
	 * Gets the credentials for agent home 
	 */
	public JobCredRecord getAgentHomeCredentials(ProvCommonClusterSelectSegmentBean rBean,
			Map credsDataMap, String emUserName)
	{

		// The agent target and its home come from the reference target, not from the selected
		// cluster.
		String agentTgt = rBean.getRefTgtAgentTarget();
		String agentHome = rBean.getRefTgtAgentLoc();
		String refHost = rBean.getRefTgtListSelVal();

		ProvCommonCredentialsDataBean prefCreds = null;
		ProvCommonCredentialsDataBean actualCreds = null;

		prefCreds = helper.getCredentials(credsDataMap, agentTgt, refHost);
		actualCreds = getHomesSegBean().getCreds(prefCreds, null, agentHome);
		LOGGER.debug("Agent Target name for preferred credential data search: " + agentTgt);
		LOGGER.debug("Agent Oracle home for preferred credential data search: " + agentHome);
		LOGGER.debug("Reference host for preferred credential data search: " + refHost);
		LOGGER.debug("Preferred credentials available?: " + prefCreds);
		LOGGER.debug("Resultant credentials from bean: " + actualCreds);

		if (actualCreds == null)
			throw new RuntimeException("Selected Ref host credentials for Agent Home null");
		else
			return getOHCreds(actualCreds, emUserName);// returns
														// as JobCredRecord
	}

	/**
	 * gets the credentials for ASM home
	 * */
	public JobCredRecord getASMHomeCredentials(ProvCommonClusterSelectSegmentBean rBean,
			Map credsDataMap, String emUserName)
	{

		String asmTgt = rBean.getSelectedASMTargetName();
		String asmHome = rBean.getSelectedASMOH();
		String refHost = rBean.getRefTgtListSelVal();

		ProvCommonCredentialsDataBean prefCreds = null;
		ProvCommonCredentialsDataBean actualCreds = null;

		// Uses the selected ASM target and home; the lookup and null check follow the same pattern
		// as the RAC variant.
		prefCreds = helper.getCredentials(credsDataMap, asmTgt, refHost);
		actualCreds = getHomesSegBean().getCreds(prefCreds, null, asmHome);

		LOGGER.debug("ASM Target name for preferred credential data search: " + asmTgt);
		LOGGER.debug("ASM Oracle home for preferred credential data search: " + asmHome);
		LOGGER.debug("Reference host for preferred credential data search: " + refHost);
		LOGGER.debug("Preferred credentials available?: " + prefCreds);
		LOGGER.debug("Resultant credentials from bean: " + actualCreds);

		if (actualCreds == null)
			throw new RuntimeException("Selected Ref host credentials for RAC Home null");
		else
			return getOHCreds(actualCreds, emUserName);
	}

	/**
	 * gets the credentials for CRS home
	 * */
	public JobCredRecord getCRSHomeCredentials(ProvCommonClusterSelectSegmentBean rBean,
			Map credsDataMap, String emUserName)
	{

		String crsTgt = rBean.getSelectedCRSTargetName();
		String crsHome = rBean.getSelectedCRSOH();
		String refHost = rBean.getRefTgtListSelVal();

		ProvCommonCredentialsDataBean prefCreds = null;
		ProvCommonCredentialsDataBean actualCreds = null;

		// Uses the selected CRS target and home with the same reference host as the other lookups.
		prefCreds = helper.getCredentials(credsDataMap, crsTgt, refHost);
		actualCreds = getHomesSegBean().getCreds(prefCreds, null, crsHome);

		LOGGER.debug("CRS Target name for preferred credential data search: " + crsTgt);
		LOGGER.debug("CRS Oracle home for preferred credential data search: " + crsHome);
		LOGGER.debug("Reference host for preferred credential data search: " + refHost);
		LOGGER.debug("Preferred credentials available?: " + prefCreds);
		LOGGER.debug("Resultant credentials from bean: " + actualCreds);

		if (null == actualCreds)
			throw new RuntimeException("Selected Ref host credentials for CRS Home null");
		else
			return getOHCreds(actualCreds, emUserName);
	}

	/**
	 * Returns the resolved credential beans themselves, not JobCredRecords, in the order of the
	 * RAC home list.
	 */
	public List getRacHomeCredsList(ProvCommonClusterSelectSegmentBean rBean, Map credsDataMap)
	{
		List dbHomesList = rBean.getRACOracleHomes();
		List dbHomeCreds = new ArrayList();

		String refNode = rBean.getRefTgtListSelVal();

		LOGGER.debug("RAC Oracle home list: " + dbHomesList);
		LOGGER.debug("Reference host for preferred credential data search: " + refNode);

		if (dbHomesList != null && !dbHomesList.isEmpty())
		{
			Iterator ite = dbHomesList.iterator();
			while (ite.hasNext())
			{
				String aDbHome = (String) ite.next();
				// For each home, one RAC target is mapped back to look up preferred credentials on
				// the reference node.
				String dbTarget = rBean.getRACTargetNameForOracleHome(aDbHome);

				LOGGER.debug("First RAC target: " + dbTarget + " for RAC Oracle home: " + aDbHome);

				ProvCommonCredentialsDataBean prefCreds = null;
				ProvCommonCredentialsDataBean actualCreds = null;

				prefCreds = helper.getCredentials(credsDataMap, dbTarget, refNode);
				actualCreds = getHomesSegBean().getCreds(prefCreds, null, aDbHome);

				LOGGER.debug("Preferred credentials available?: " + prefCreds);
				LOGGER.debug("Resultant credentials from bean: " + actualCreds);

				// Homes that resolve to null are logged and skipped, so the result can be shorter
				// than the home list. It is empty, not null, when there are no homes.
				if (actualCreds != null)
					dbHomeCreds.add(actualCreds);
				else
					LOGGER.debug("Credentials null for home: " + aDbHome);
			}
		}

		return dbHomeCreds;
	}
}// class CredentialsPFBean
