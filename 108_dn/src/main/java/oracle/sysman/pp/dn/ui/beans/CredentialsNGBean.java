/*
 * Builds the credential entry rows for a cluster cleanup page and later reads the entered
 * credentials back out. setDataForDeleteCluster collects Oracle home paths into an
 * insertion-ordered map keyed by path, so each path gets a single row. On the cluster path these
 * are the CRS home, each RAC database home and its ASM home, the cluster's ASM home and the agent
 * home; otherwise they come from the manual entry popup. The rows go to the homes bean with the
 * reference host, and that host alone goes to the root bean. initialiseSegBeans must run first,
 * because the three bean getters return null until it does, and the lookup methods below read from
 * those same beans.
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
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.databeans.ProvCommonASMDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonClusterSelectHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ManualEntryPopupBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.helper.CredentialsHelper;

import org.apache.log4j.Category;

//Extends the common credentials bean to provide the NG specific implementation 
public class CredentialsNGBean extends CredentialsCommonBean
{
	/**
	 * Receives one row per distinct Oracle home path from either data-setting path; every home
	 * credential lookup below reads from it.
	 */
	private ProvCommonCredentialsSegBeanNG homesSegBean;
	/**
	 * Host credentials bean; it is initialised here but never filled with rows by the data-setting
	 * methods.
	 */
	private ProvCommonCredentialsSegBeanNG lsSegBean;
	private static final CredentialsHelper helper = CredentialsHelper.getInstance();	
	private static final Category LOGGER             = Category
    .getInstance(CredentialsNGBean.class);
	/**
	 * Receives a one-entry host list holding the reference host; getRootCredentials reads from it
	 * with no home.
	 */
	private ProvCommonCredentialsSegBeanNG rootCredSegBean;
	
	public CredentialsNGBean(PageInfo pi)
	{
		super(pi);
	}
	
	public CredentialsNGBean(HttpServletRequest request)
	{
		super(request);
	}
	
	/* This method sets the credentials data for the delete cluster workflow
	 * @param credsMap credentials data created in helpers for this page.
	 * @param clusterMap
	 * @param rBean cluster select segment bean holding the selection.
	 */

	@Override
	public void setDataForDeleteCluster(Map credsMap, Map clusterMap, ProvCommonClusterSelectSegmentBean rBean) {
		LOGGER.debug("CredentialsNGBean.setDataForDeleteCluster : Method Entry");
		ProvCommonClusterSelectHelper clusterHelp = ProvCommonClusterSelectHelper.getInstance();

		// Keyed by home path so containsKey can skip homes shared between targets. LinkedHashMap
		// keeps the rows in insertion order: CRS first, then database and ASM homes, the cluster
		// ASM home and the agent home.
		LinkedHashMap listOfHomes = new LinkedHashMap();

		//		Getting the required details from the Cluster select segment bean
		String selClusterTgt = rBean.getSelectedCRSTargetName();
		String selClusterOH = rBean.getSelectedCRSOH();
		// Both the CRS home and the CRS target must be set to take the cluster path; otherwise
		// control drops to the manual entry branch at the end.
		if ((!ProvCommonUtil.isNullOrEmpty(selClusterOH)) && (!ProvCommonUtil.isNullOrEmpty(selClusterTgt))){
			// The reference host is used as the credential host for every row and as the only root
			// credential host.
			String selRefTgt = rBean.getRefTgtListSelVal();
			String selRefTgtAgentOH = rBean.getRefTgtAgentLoc();
			String selRefTgtAgentTarget = rBean.getRefTgtAgentTarget();
			LOGGER.debug("Starting to add the Clusterware Home Credentials");

			if ((!ProvCommonUtil.isNullOrEmpty(selClusterOH)) && (!ProvCommonUtil.isNullOrEmpty(selClusterTgt))){
				// Inserted before anything else, so the CRS home is always the first row on this
				// path.
				listOfHomes.put(selClusterOH, getCredsDataBean(selClusterOH, selRefTgt));
				LOGGER.debug("Got the Credentials Data Map for CRS Tgt " + selClusterTgt + " with OH " + selClusterOH);
				LOGGER.debug("Adding the data to the map");
			}
			LOGGER.debug("End of adding the Clusterware Home Credentials");
			LOGGER.debug("Starting to add the RAC Home Credentials");

			// A null or empty list skips the loop, leaving only the CRS, cluster ASM and agent
			// rows.
			List racDBList = clusterHelp.getRACDBsForCluster(clusterMap, selClusterTgt);

			if ((null != racDBList) && (racDBList.size() > 0 ) )
			{
				for (int i=0; i<racDBList.size(); i++)
				{
					//For every Oracle RAC Home get the corresponding ASM Oracle Home and the corresponding ASM target name
					ProvCommonRACDatabaseDataBean racBean = (ProvCommonRACDatabaseDataBean)racDBList.get(i);
					String selRACTgt = racBean.getRacTargetName();
					String selRACOH = racBean.getOracleHome();

					//selASMOH is the ASM Oracle Home of the first DB instance
					String selASMTgt = null;
					String selASMOH = null;
					// Only the first instance is consulted for ASM details, so a database with no
					// instances gets no ASM row from this loop.
					ProvCommonDBInstanceDataBean dbInst = racBean.getFirstDBInstance();
					String asmOracleHome = null;
					
					/*
                     * For every Database in the cluster
                     *      If the DB is on ASM and the ASM Oracle Home is different from the DB Oracle Home
                     *      then populate the Oracle Home creds for the ASM
                     *
                     *      Add a new entry for the database Oracle Home unless one already exists
	                */
					if (null != dbInst) {
						// A null ASM home becomes "" so compareToIgnoreCase below cannot throw on
						// a null argument.
						asmOracleHome = dbInst.getAsmOracleHome() == null? "": dbInst.getAsmOracleHome();
						// A separate ASM row is wanted only when the database is on ASM and its
						// ASM home differs, ignoring case, from the database home. For example, DB
						// /u01/db with ASM /u01/grid gives an ASM row, while ASM /U01/DB gives
						// none. A null database home also selects the ASM home.
						if (racBean.isOnASM() && 
								(selRACOH == null || selRACOH.compareToIgnoreCase(asmOracleHome) != 0)) {
							selASMTgt = dbInst.getAsmTargetName();
							selASMOH = dbInst.getAsmOracleHome();
						}
					} 
					LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the ASM  " + selASMTgt);
					if ((!ProvCommonUtil.isNullOrEmpty(selASMTgt)) && (!ProvCommonUtil.isNullOrEmpty(selASMOH))){
						// containsKey is case-sensitive, unlike the comparison above, so /u01/grid
						// and /U01/grid would produce two rows.
						if (!listOfHomes.containsKey(selASMOH)){    
							listOfHomes.put(selASMOH, getCredsDataBean(selASMOH, selRefTgt));
							LOGGER.debug("Got the Credentials Data Map ASM tgt " + selASMTgt + " with OH " + selASMOH);
							LOGGER.debug("Adding the data to the map");

							LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the ASM Tgt (if any) " + selASMTgt);
						} else {
							LOGGER.debug("A row for the ASM Oracle home already added: " + selASMOH);
						}
					}
					LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the DB " + selRACTgt);
					if ((!ProvCommonUtil.isNullOrEmpty(selRACTgt)) && (!ProvCommonUtil.isNullOrEmpty(selRACOH)))
					{
						// A database home already present, such as one shared with the CRS home or
						// an earlier database, gets no new row. continue moves to the next
						// database and skips the trailing log line.
						if (listOfHomes.containsKey(selRACOH))
						{
							LOGGER.debug("The RAC Home " + selRACOH + " already has a Credentials entry, so ignoring it for the RAC DB " +
									selRACTgt);
							selRACTgt = null;
							continue;
						}    
						LOGGER.debug("Got the Credentials Data Map RAC tgt " + selRACTgt + " with OH " + selRACOH);
						LOGGER.debug("Adding the data to the map");
						listOfHomes.put(selRACOH, getCredsDataBean(selRACOH, selRefTgt));
					}

					LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the DB " + selRACTgt);

				}
			}    
			LOGGER.debug("End of adding the RAC Home Credentials");

			//    Check for the ASM OH for the CRS Target
			ProvCommonClusterDataBean crsBean = (ProvCommonClusterDataBean)clusterMap.get(selClusterTgt);
			if (crsBean != null){
				ProvCommonASMDataBean asmBean = crsBean.getASMDataBean();
				if (asmBean != null){
					//selASMOH is the ASM Oracle Home of the cluster
					String selASMTgt = asmBean.getAsmTargetName();
					String selASMOH = asmBean.getAsmOracleHome();

					LOGGER.debug("Creating the Oracle Home / Host Credentials Segment Bean for the ASM  " + selASMTgt);
					if ((!ProvCommonUtil.isNullOrEmpty(selASMTgt)) && (!ProvCommonUtil.isNullOrEmpty(selASMOH))){
						if (!listOfHomes.containsKey(selASMOH)){
							LOGGER.debug("Got the Credentials Data Map ASM tgt " + selASMTgt + " with OH " + asmBean.getAsmOracleHome());
							LOGGER.debug("Adding the data to the map");

							listOfHomes.put(selASMOH, getCredsDataBean(selASMOH, selRefTgt));
							LOGGER.debug("Done Creating the Oracle Home / Host Credentials Segment Bean for the ASM Tgt (if any) " + selASMTgt);
						} else {
							LOGGER.debug("A row for the ASM Oracle home already added: " + selASMOH);
						}
					}
				}
			}

			LOGGER.debug("Starting to add the Agent Home Credentials");
			// No containsKey check here. If the agent home equals an earlier path, the new row
			// replaces the old one but keeps its original position, and both rows carry the same
			// home and host.
			if ((!ProvCommonUtil.isNullOrEmpty(selRefTgtAgentTarget)) && (!ProvCommonUtil.isNullOrEmpty(selRefTgtAgentOH))){
				LOGGER.debug("Got the Credentials Data Map for Agent Tgt " + selRefTgtAgentTarget + " with OH " + selRefTgtAgentOH);
				listOfHomes.put(selRefTgtAgentOH, getCredsDataBean(selRefTgtAgentOH, selRefTgt));

				LOGGER.debug("End of adding the Agent Home Credentials");
			}

			/* using reference host as credential host to retrieve preferred credential.
			 * so passed the hostname as argument.
			 */
			getHomesSegBean().setData(new ArrayList(listOfHomes.values()), selRefTgt);
			
			//The ref host name use for viewing root credentials.
			List<String> hostList = new ArrayList<String>();
			// Root credentials are requested for exactly one host, the reference host.
			hostList.add(selRefTgt);
			getRootCredSegBean().setData(hostList);
		
			//Removing Root credentials box for Windows.
			if (ProvisioningUtil.isPlatformWindows(rBean.getAruId())) {
				setCredsForRootRendered("false");
				setSudoTipRendered("false");
			}
			else {
				setCredsForRootRendered("true");
				setSudoTipRendered("true");
			}			
			LOGGER.debug("CredentialsNGBean.setDataForDeleteCluster : Method Exit");
			// Returning here keeps the cluster path from also running the manual entry branch
			// below.
			return;
		}

		// The above data setting is meant for delete cluster workflow,
		// so look for the manually entered home paths if no cluster
		// home or target is selected
		if (rBean.isManualEntryDisplayed() && rBean.getMepBean() != null) {
			LOGGER.debug("Target less Oracle home clean up mode, setting creds data");
			setCredentialsHomeInfoFromMEPData(rBean);
		} else {
			LOGGER.debug("Setting empty list to the creds data");
			getHomesSegBean().clearData();
		}	
		
		LOGGER.debug("CredentialsNGBean.setDataForDeleteCluster : Method Exit");
	
	}

	/*
	 * Sets the cluster and db creds information based on the manual entry data
	 * @param rBean cluster select segment bean holding the manual entry data
	 */
	private void setCredentialsHomeInfoFromMEPData(
			ProvCommonClusterSelectSegmentBean rBean) {
		
		// Unlike the cluster path, the map keeps the last row put for a repeated path, with no
		// containsKey checks.
		LinkedHashMap listOfHomes = new LinkedHashMap();
		// Stays "" when rBean or its popup bean is null; the homes bean then gets an empty list
		// and the root bean gets a list holding "".
		String targetHost = "";
		if (rBean != null && rBean.getMepBean() != null) {
			String agentOH =  rBean.getRefTgtAgentLoc();
			ManualEntryPopupBean mepBean = rBean.getMepBean();

			//setting cluster
			if (!ProvCommonUtil.isNullOrEmpty(mepBean.getCrsOracleHome())) {
				String crsHome = mepBean.getCrsOracleHome();
				LOGGER.debug("Setting CRS Oracle home: " + crsHome + " for credentials");
				// Rows on this path carry a null host; the host reaches the homes bean only
				// through the targetHost argument to setData.
				listOfHomes.put(crsHome, getCredsDataBean(crsHome, null));
			}

			//setting asm home
			if (!ProvCommonUtil.isNullOrEmpty(mepBean.getAsmOracleHome())) {
				String asmHome = mepBean.getAsmOracleHome();
				LOGGER.debug("Setting ASM Oracle home: " + asmHome + " for credentials");
				listOfHomes.put(asmHome, getCredsDataBean(asmHome, null));
			}

			//setting DB home's
			if (!ProvCommonUtil.isNullOrEmpty(mepBean.getDbOracleHome())) {
				String dbHomeList = mepBean.getDbOracleHome();
				LOGGER.debug("DB Oracle home list: " + dbHomeList);
				// The database homes arrive as one comma-separated string. For " /u01/db1,
				// ,/u01/db2,,", the tokens are "/u01/db1", " " (dropped below) and "/u01/db2".
				// StringTokenizer never returns the empty token between two adjacent commas.
				StringTokenizer strTok = new StringTokenizer(dbHomeList, ",");

				String dbHome = null;
				while (strTok.hasMoreTokens()) {
					dbHome = strTok.nextToken().trim();	
					// The empty check runs after trimming, so a token of only spaces is skipped
					// and gets no row.
					if (!ProvCommonUtil.isNullOrEmpty(dbHome)) {
						dbHome = dbHome.trim();
						LOGGER.debug("Setting DB Oracle home: " + dbHome + " for credentials");
						// A repeated path overwrites its earlier entry in place, so it still
						// yields only one row.
						listOfHomes.put(dbHome, getCredsDataBean(dbHome, null));
					}
				}
			}

			//setting Agent data
			if (!ProvCommonUtil.isNullOrEmpty(agentOH)) {
				LOGGER.debug("Setting Agent Oracle home: " + agentOH + " for credentials");
				listOfHomes.put(agentOH, getCredsDataBean(agentOH, null));
			}

			// The reference node typed in the popup becomes the credential host for both the homes
			// and root beans.
			targetHost = mepBean.getReferenceNodeName();
		}
		/* using reference host as credential host to retrieve preferred credential.
		 * so passed the hostname as argument.
		 */
		getHomesSegBean().setData(new ArrayList(listOfHomes.values()), targetHost);
		
		//The ref host name use for viewing root credentials.
		List<String> hostList = new ArrayList<String>();
		hostList.add(targetHost);
		getRootCredSegBean().setData(hostList);
		
	}

	/**
	 * Disables the preferred credentials choice, selects override and expands the hide/show
	 * region, all as string flags on the homes bean.
	 */
	private void setOverridePreferredCredentials()
	{
		getHomesSegBean().setPrefCredsDisabled("true");
		getHomesSegBean().setPrefCredsSel("false");
		getHomesSegBean().setOverridePrefCredsSel("true");
		LOGGER.debug("Overriding the Preferred Credentials instead of Preferred Credentials");
		setHideShowDisclosed("true");
	}

	/**
	 * The override header is used only when the homes bean's preferred selection is exactly
	 * "false". A null bean or a null selection keeps the default header.
	 */
	public String getHideShowHeaderText()
	{
		String headerText = m_paRB.getString("CREDENTIALS_USE_PREF_CREDS_HEADER");

		//    If the "use pref creds" option is not selected, replace the header text.
		if ((getHomesSegBean() != null) &&
				(getHomesSegBean().getPrefCredsSel() != null) &&
				(getHomesSegBean().getPrefCredsSel().equals("false")))
			headerText = m_paRB.getString("CREDENTIALS_OVERRIDE_PREF_CREDS_HEADER");
		return headerText;
	}

	/**
	 * Each initialiser creates its bean only when it is null, so a repeat call re-initialises the
	 * existing beans and keeps the same instances.
	 */
	@Override
	public void initialiseSegBeans(HttpServletRequest request)
	{
		initialiseHomesSegBean(request);
		initialiseLsSegBean(request);
		initialiseRootCredSegBean(request);
	}

	@Override
	public void initialiseLsSegBean(HttpServletRequest request){
		// Created once and reused; the initialiseBean flags and the "A" choice are applied on
		// every call.
		if (getLsSegBean() == null)
			setLsSegBean(new ProvCommonCredentialsSegBeanNG(request, "host"));
		getLsSegBean().initialiseBean(false, false, true, false);
		getLsSegBean().setHomeCredsChoiceSel("A");
	}

	@Override
	public void initialiseHomesSegBean(HttpServletRequest request){
		// Lazily created with the "host" argument, like the other two beans.
		if (getHomesSegBean() == null)
			setHomesSegBean(new ProvCommonCredentialsSegBeanNG(request, "host"));

		getHomesSegBean().initialiseBean(true, true, true, false);
		// Both the homes and root beans list credsHideShow as a partial parent target; the ls bean
		// does not.
		getHomesSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[] { "credsHideShow" }));
		// The homes bean defaults to choice "E", while the ls and root beans default to "A".
		getHomesSegBean().setHomeCredsChoiceSel("E");
	}
	
	/*
         *This method initializes the CCSB bean for root credential.
         */
	public void initialiseRootCredSegBean(HttpServletRequest request){
		if (getRootCredSegBean() == null)
			setRootCredSegBean(new ProvCommonCredentialsSegBeanNG(request, "host"));
		// Always resets root rendering to "true"; setDataForDeleteCluster may turn it off
		// afterwards for Windows.
		setCredsForRootRendered("true");	
		getRootCredSegBean().initialiseBean(true, false, true, true, true, false, false, true);
		getRootCredSegBean().getPartialParentTargets().addAll(Arrays.asList(new String[] { "credsHideShow" }));
		getRootCredSegBean().setHomeCredsChoiceSel("A");
	}


	/**
	 * Null until initialiseHomesSegBean has run; every data setter and lookup here dereferences
	 * it.
	 */
	@Override
	public ProvCommonCredentialsSegBeanNG getHomesSegBean()
	{
		return this.homesSegBean;
	}

	public void setHomesSegBean(ProvCommonCredentialsSegBeanNG homesSegBean)
	{
		this.homesSegBean = homesSegBean;
	}

	@Override
	public ProvCommonCredentialsSegBeanNG getLsSegBean()
	{
		return this.lsSegBean;
	}

	public void setLsSegBean(ProvCommonCredentialsSegBeanNG lsSegBean)
	{
		this.lsSegBean = lsSegBean;
	}



	public ProvCommonCredentialsSegBeanNG getRootCredSegBean() {
		return rootCredSegBean;
	}

	public void setRootCredSegBean(ProvCommonCredentialsSegBeanNG rootCredSegBean) {
		this.rootCredSegBean = rootCredSegBean;
	}

	//Builds a credentials data row for the given Oracle home and host.
	private ProvCommonCredentialsDataBeanNG getCredsDataBean(String targetOH, String targetHost){
		ProvCommonCredentialsDataBeanNG dataBean = new ProvCommonCredentialsDataBeanNG();
		dataBean.setCredsHome(targetOH);
		dataBean.setCredHost(targetHost);		
		return dataBean;
	} 

	@Override
	public void setColHeaders()
	{
		//this is a dummy method, the super class defines the method
	}
	
	//Credential lookup methods for the selected targets
		public EMCredentialReference getRootCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException{
		LOGGER.debug("CredentialsNGBean.getRootCredentials: Target host name for preferred credential data search: " + rBean.getRefTgtListSelVal());
		EMCredentialReference actualCreds = null;
		actualCreds = getRootCredSegBean().getCreds(rBean.getRefTgtListSelVal(), null);		
		LOGGER.debug("Resultant root credentials from bean: " + actualCreds);		
		return actualCreds;
	}
		
		/**
		 * Looks up the homes bean by reference host plus the selected RAC home, the same pair used
		 * when the cluster rows were built.
		 */
		public EMCredentialReference getRACHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException{
		LOGGER.debug("RAC Target name for preferred credential data search: " + rBean.getSelectedRACTargetName());		
		EMCredentialReference actualCreds = null;
		actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getSelectedRACOH());
		LOGGER.debug("Resultant rac credentials from bean: " + actualCreds);		
		return actualCreds;
	}
		
		/**
		 * Same lookup as the RAC variant, keyed by the selected ASM home.
		 */
		public EMCredentialReference getASMHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException{
		LOGGER.debug("ASM Target name for preferred credential data search: " + rBean.getSelectedASMTargetName());		
		EMCredentialReference actualCreds = null;
		actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getSelectedASMOH());
		LOGGER.debug("Resultant asm credentials from bean: " + actualCreds);		
		return actualCreds;
	}
		
		/**
		 * The agent home used here is the same one added as the agent row in both data-setting
		 * paths.
		 */
		public EMCredentialReference getAgentHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException{
		LOGGER.debug("Agent Target name for preferred credential data search: " + rBean.getRefTgtAgentTarget());		
		EMCredentialReference actualCreds = null;
		actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getRefTgtAgentLoc());
		LOGGER.debug("Resultant agent credentials from bean: " + actualCreds);		
		return actualCreds;
	}
		
		/**
		 * Uses the selected CRS home, which is the first row on the cluster path.
		 */
		public EMCredentialReference getCRSHomeCredentials(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException{
		LOGGER.debug("CRS Target name for preferred credential data search: " + rBean.getSelectedCRSTargetName());		
		EMCredentialReference actualCreds = null;
		actualCreds = getHomeCredentials(rBean.getRefTgtListSelVal(), rBean.getSelectedCRSOH());
		LOGGER.debug("Resultant crs credentials from bean: " + actualCreds);		
		return actualCreds;
	}
		
		/**
		 * Returns an empty list, never null, when the bean has no RAC homes. Homes whose lookup
		 * returns null are left out, so the result can be shorter than the home list.
		 */
		public List<EMCredentialReference> getRacHomeCredsList(ProvCommonClusterSelectSegmentBean rBean) throws EMCredentialException{
		List dbHomesList = rBean.getRACOracleHomes();
		List<EMCredentialReference> dbHomeCreds = new ArrayList<EMCredentialReference>();
		String refNode = rBean.getRefTgtListSelVal();
		LOGGER.debug("RAC Oracle home list: " + dbHomesList);		
		LOGGER.debug("Reference host for preferred credential data search: " + refNode);		

		if (dbHomesList != null) {
			if (!dbHomesList.isEmpty()) {
				String aDbHome = null;
				String dbTarget = null;

				Iterator ite = dbHomesList.iterator();
				while (ite.hasNext()) {
					aDbHome = (String)ite.next();

					// The target name is only logged; the lookup below uses the reference host and
					// the home path.
					dbTarget = rBean.getRACTargetNameForOracleHome(aDbHome);
					LOGGER.debug("First RAC target: " + dbTarget + " for RAC Oracle home: " + aDbHome);		

					EMCredentialReference actualCreds = null;
					// Keyed the same way as getHomeCredentials, by reference host and home path;
					// an EMCredentialException ends the whole loop.
					actualCreds = getHomesSegBean().getCreds(rBean.getRefTgtListSelVal(), aDbHome);			
					LOGGER.debug("Resultant credentials from bean: " + actualCreds);		

					if (actualCreds != null)
						dbHomeCreds.add(actualCreds);
					else {
						LOGGER.debug("Credentials null for home: " + aDbHome);
					}
				}	
			}
		}

		return dbHomeCreds;
	}
		
		/* Retrieves the credentials from the homes segment bean for the given host and Oracle home.
		 */
		private EMCredentialReference getHomeCredentials(String hostName,
				String homeLoc) throws EMCredentialException {

			LOGGER.debug("CredentialsNGBean.getHomeCredentials: Oracle home for preferred credential data search: " + homeLoc);		
			LOGGER.debug("CredentialsNGBean.getHomeCredentials: Reference host for preferred credential data search: " + hostName);		

			EMCredentialReference actualCreds = null;

			// Any EMCredentialException from the bean propagates unchanged to the public lookup
			// methods above.
			actualCreds = getHomesSegBean().getCreds(hostName, homeLoc);		
			return actualCreds;
		}

}
