/*
 * Runs a job command that refreshes the WebLogic targets of a Fusion Applications instance from
 * the repository connection the job framework supplies. executeCommand finds one domain of the
 * instance and takes its credentials, farm prefix and discovery agent URL as defaults. It then
 * walks each product family and optionally discovers and saves targets, syncs deletions against an
 * existing domain, and relocates that domain's targets to local agents. The helpers
 * setDiscoveryInputParams, getWLDiscovery and getExistingDomains read the connection and
 * first-domain fields that executeCommand sets, so they only work once that method has set them.
 * All progress and errors are gathered into a text buffer and written to the job output.
 */
package oracle.sysman.emfa.job;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DeleteNode;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWNodeModifyAg;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetAgModifier;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.SyncWebLogic;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.TargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.WLDiscovery;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emfa.discovery.FADiscovery;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;
import oracle.sysman.emfa.discovery.ProductFamilyInfoBean;

/** 
 *
 *  This is refresh command to be executed from job framework
 */
public class RefreshFusionInstanceCommand implements CommandExecutor
{
	/**
	 * Message bundle for job output text, loaded per instance in the locale of the current
	 * execution context; every localized message below is looked up here by key.
	 */
	private ResourceBundle m_bundle =
		ResourceBundle.getBundle(	"oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",
									EMExecutionContext.getExecutionContext().getLocale());
	private static final Logger s_log =
		Logger.getLogger(RefreshFusionInstanceCommand.class);
	private OracleConnection connection;
	/**
	 * Client locale handed to FADiscovery, SyncWebLogic and MWTargetAgModifier, and to each
	 * WLDiscovery that getWLDiscovery builds; this is separate from the locale used to load the
	 * bundle.
	 */
	private Locale locale = NLSUtil.getClientLocale();
	/**
	 * Status codes returned as the first element of executeCommand's result array; the second
	 * element is 0 on every return path.
	 */
	private int SUCCESS_CODE = 5;
	private int FAILURE_CODE = 4;
	/**
	 * Repository connection set from the command manager at the start of executeCommand and reused
	 * by every helper method for lookups and discovery.
	 */
	private OracleConnection m_repCon;
	/**
	 * Discovery input for one domain of the fusion instance; its username, password, farm prefix
	 * and agent URL become the defaults for every product family, and setDiscoveryInputParams
	 * compares stored domain credentials against it.
	 */
	private DiscoveryInputOMSBeanBase m_diFirstDomain;
	/**
	 * Values of the "operation" job parameter: "A" runs discovery and save, "R" runs the delete
	 * sync, and "AR" runs both.
	 */
	private static String ADD_TARGETS_FLAG = "A";
	private static String REMOVE_TARGETS_FLAG = "R";
	private static String ADD_AND_REMOVE_REMOVE_TARGETS_FLAG = "AR";
	/**
	 * Property names read from an existing weblogic_domain target to decide which target types to
	 * skip and whether down servers and application versions are discovered.
	 */
	private static final String DISABLED_TARGET_TYPES =
		"DisabledTargetTypes";
	private static final String ORACLE_SOA_COMPOSITE =
		"oracle_soa_composite";
	private static final String J2EE_DOMAIN_APP =
		"j2ee_application_domain";
	private static final String DISCOVER_DOWN_SERVERS =
		"DiscoverDownServers";
	private static final String DISCOVER_APP_VERSIONS =
		"DiscoverAppVersions";
	private static final String DOMAIN_TARGET_TYPE = "weblogic_domain";
	/**
	 * Property on a product family target instance holding its domain display name, which is the
	 * key getExistingDomains uses in the domain map.
	 */
	private static String KEY_DOMAIN_DISPLAY_NAME =
		"DeployedDomainName";
	/**
	 * Job owner passed to MWTargetAgModifier when relocating targets.
	 */
	private String m_emUser;

	@Override
	public int[] executeCommand(String commandName,
								HashMap commandParameters, CommandManager manager) 
	{
	    // Control runs in stages: resolve the fusion instance, find a first domain (or fail
	    // early), then loop over the product families. Each family gets its own discovery input,
	    // an optional discover-and-save, an optional sync and an optional relocation.
	    s_log.fine("Start...executeCommand");

	    StringBuffer jobOutput = new StringBuffer();

	    // Starts as success and becomes FAILURE_CODE when discovery fails or an exception reaches
	    // the outer catch; a later success does not set it back.
	    int status = SUCCESS_CODE;
	    // instance of TM to reuse to get comsites, fs, domains, etc
	    TargetManager lManager = TargetManager.getInstance();
	    String discoveringDomainDetails = "";
	    FADiscovery m_FADiscovery;
	    TargetInstance m_fusInstForRefresh;
	    String wlUserName;
	    String wlPassword;
	    String wlsFarmPrefix;
	    String discoveryAgentURL;
	    List <TargetInstance> allFADomains;
	    // Passed empty to getDiscoveryInputBean and not read again here.
	    List pCache = new ArrayList();
	    
	    try
	    {
	        // parameters passed to cmd from job
	        String targetName =
	            (String) commandParameters.get("targetName");
	        String targetType =
	            (String) commandParameters.get("targetType");
	        String operation =
	            (String) commandParameters.get("operation");
	        // for wlsMoveAgent
	        m_emUser =
	            (String) commandParameters.get("jobOwner"); 
	        // Only the exact value "T" turns on relocation, and only for product families whose
	        // domain already exists.
	        String relocateTargets = (String)commandParameters.get("relocateTargets");
	        s_log.fine("Target = " + targetName + "  Type=" +
	                   targetType + " Operation=" + operation);


	        // Stage 1: ----------------------------------------
	        // use the context connection from the cmd mgr
	        m_repCon =
	                (OracleConnection) manager.getContextConnection();

	        // the fusion instance being refreshed is looked up by name
	        m_FADiscovery =
	                new FADiscovery(targetName, m_repCon);
	        m_FADiscovery.setLocale(locale);
	        //get the target instance for this fusion instance
	        m_fusInstForRefresh =
	                m_FADiscovery.getFusionInstanceTarget();

	        // ------------------------------------------------------
	        // Stage 2: upon refresh, we need any(or one) domain 
	        // associated with the current fusion instance AND 
	        // a list of existing pf in the current fusion instance
	        allFADomains =
	                new ArrayList <TargetInstance> ();

	        // Any exception here, including the one thrown below for a missing domain, ends the
	        // job at once with FAILURE_CODE and the formatted error written out.
	        try
	        {
	            // getDiscoveryInputBean method of FADiscoveryUtil has to give
	            // domain target specific to the current fus instance.
	            m_diFirstDomain =
	                    FADiscoveryUtil.getDiscoveryInputBean(m_fusInstForRefresh,
	                                                          pCache,
	                                                          m_FADiscovery.getFMWExternalComMngr(),
	                                                          m_repCon);

	            if (m_diFirstDomain != null)
	            {
	                allFADomains =
	                        m_FADiscovery.retriveAllFaDomains(m_repCon,
	                                                          m_diFirstDomain);
	            }
	            else
	            {
	                // The exception message is the target name, so the failure text formatted
	                // below names the fusion instance that has no domain.
	                throw new Exception(targetName);
	            }
	        }
	        catch (Exception e)
	        {
	            String msg =
	                MessageFormat.format(m_bundle.getString("FAILED_ALL_GET_PF_INFO_REFRESH"),
	                                     e.getLocalizedMessage());
	            s_log.log(Level.SEVERE, "Error in executeCommand() ",
	                      e);
	            status = FAILURE_CODE;
	            jobOutput.append(msg);
	            jobOutput.append("\n\n");
	            writeOutput(manager, jobOutput.toString());
	            // The output is written before returning, so the caller's manager already holds
	            // the failure text.
	            return new int[] { status, 0 };
	        }

	        //Stage 2.1: ----------------------------------------
	        // we have a domain associated with the fus instance -- use it
	        wlUserName = m_diFirstDomain.getUsername();
	        wlPassword = m_diFirstDomain.getPassword();
	        wlsFarmPrefix = m_diFirstDomain.getFarmPrefix();
	        discoveryAgentURL = m_diFirstDomain.getEmdURLDisco();

	        //Stage 3-----------------------------------------------
	        //find product families to be refreshed
	        List <ProductFamilyInfoBean> productFamilies =
	            m_FADiscovery.getProductFamiliesList();

	        // Maps a domain display name to its existing weblogic_domain target. It is filled by
	        // getExistingDomains and kept across loop turns, so entries from earlier families stay
	        // visible to later ones.
	        Map <String, TargetInstance> lMap1 =
	            new HashMap <String, TargetInstance> ();
	        //Stage 4-----------------------------------------------
	        // loop through the product familiy targets
	        for (ProductFamilyInfoBean productFamily :
	             productFamilies)
	        {
	            // Reset for each product family, so partial save errors are reported per family.
	            boolean partialErrorFlag = false;
	            ArrayList partialSavedErrors =
	                new ArrayList(); // to maintain error list
	            // partial target save to agent

	            //Stage 4.1: get product family target name
	            DiscoveryInputOMSBeanBase lDiscInput =
	                productFamily.getDiscoInput();
	            // Overwrite the family's own input with the first domain's values before any
	            // domain-specific credentials are applied.
	            lDiscInput.setUsername(wlUserName);
	            lDiscInput.setPassword(wlPassword);
	            lDiscInput.setFarmPrefix(wlsFarmPrefix);
	            lDiscInput.setEmdURLDisco(discoveryAgentURL);
	            TargetInstance lDomainHostPort = null;

	            //Stage 4.2: get known existing weblogic domain for the product family
	            getExistingDomains(productFamily, lMap1,
	                               manager);

	            String displayName =
	                productFamily.getDomainDisplayName();
	            s_log.fine("Domain Display Name = " +
	                       displayName);
	            
	            // A null result means the display name has no known domain, so this family is
	            // treated as new.
	            TargetInstance lInstanceDomain =
	                lMap1.get(displayName);

	            //Stage 4.3: check for discovery from existing PF OR new PF
	            //Stage 4.3.1 - refreshing from existing PF (old app)
	            if (lInstanceDomain != null)
	                {
	                String lDomainName =
	                    lInstanceDomain.getName();
	                s_log.fine("Domain TargetName = " +
	                           lDomainName);

	                // create the host port
	                lDomainHostPort =
	                        lManager.getTargetInstance(lDomainName,
	                                                   DOMAIN_TARGET_TYPE,
	                                                   m_repCon);
	                }

	            //set user name, password and disable fags
	            lDiscInput =
	                    setDiscoveryInputParams(lDomainHostPort,
	                                            lDiscInput,
	                                            jobOutput);

	            // WLDiscovery object to perform discovery of targets.
	            WLDiscovery wlDiscovery =
	                getWLDiscovery(lDiscInput);

	            boolean hasDiscoveryCompleted =
	                false;

	            // discover the targets if ADD or ADD and Remove
	            if ((ADD_AND_REMOVE_REMOVE_TARGETS_FLAG.equals(operation)) ||
	                (ADD_TARGETS_FLAG.equals(operation)))
	            {
	                List <MWTargetNodeDisc> targets = null;
	                // For example farm prefix "F1", domain display "D", family "P", host "h", port
	                // 7001 and user "u" give "F1-D, P, h, 7001, u".
	                discoveringDomainDetails =
	                        wlsFarmPrefix + "-" +
	                        productFamily.getDomainDisplayName() +
	                        ", " + productFamily.getDisplayName() +
	                        ", " + lDiscInput.getHostname() +
	                        ", " + lDiscInput.getPort() + ", " +
	                        lDiscInput.getUsername();
	                jobOutput.append(MessageFormat.format(m_bundle.getString("DISCOVERING_PF_1ARG"),
	                                                      discoveringDomainDetails));
	                jobOutput.append("\n");
	                
	                // A discovery failure is recorded and written out but does not stop the loop.
	                // The sync below can still run for an existing domain, and it starts its own
	                // discovery because hasDiscoveryCompleted stays false.
	                try
	                {
	                    //Stage 4.3.1.1: discover and get target list
	                    targets =
	                            wlDiscovery.discoverAndSaveTargets();
	                    // discovery complete
	                    hasDiscoveryCompleted =
	                        true;
	                    jobOutput.append(MessageFormat.format(m_bundle.getString("DISCOVERED_PF_ARGS2"),
	                                                          new String[] {
	                                                            wlDiscovery.getDiscoveredTargets().size() +
	                                                            "",
	                                                            discoveringDomainDetails
	                                                          }));
	                    jobOutput.append("\n\n");

	                }
	                catch (Exception comex)
	                {
	                    jobOutput.append(MessageFormat.format(m_bundle.getString("FAILED_FIND_TARGET_CHECK_HOST"),
	                                                          comex.getLocalizedMessage()));
	                    jobOutput.append("\n\n");
	                    writeOutput(manager,
	                                jobOutput.toString());
	                    status = FAILURE_CODE;
	                }

	                //Stage 4.3.1.2: check for target save success status
	                if ((targets != null) &&
	                    hasDiscoveryCompleted)
	                {
	                    // check for partial target save success
	                    // loop once to check 
	                    for (MWTargetNodeDisc lTargetNode :
	                         targets)
	                    {
	                        // Each target the discovery could not push to its agent is recorded
	                        // with its name, a type label and the exception message from the push.
	                        if (lTargetNode.isSavedToAgent() ==
	                            false)
	                        {
	                            // targetType is reused here; its job parameter value was only used
	                            // in the log line above. A missing localized label falls back to
	                            // the raw type name.
	                            targetType =
	                                    TargetMetricUtil.getLocalizedTargetTypeLabel(lTargetNode.getTargetInstance().getType());
	                            targetType =
	                                    (targetType == null) ?
	                                    lTargetNode.getTargetInstance().getType() :
	                                    targetType;
	                            partialSavedErrors.add(new String[] {
	                                                   lTargetNode.getTargetInstance().getName(),
	                                                   targetType,
	                                                   lTargetNode.getExceptionPushingToAgent().getMessage() });
	                            partialErrorFlag =
	                                    true;
	                        }
	                    }

	                    // Each failed save is listed as "name (type) - message".
	                    if (partialErrorFlag)
	                    {
	                        for (Object o :
	                             partialSavedErrors)
	                        {
	                            String[] error =
	                                (String[]) o;
	                            jobOutput.append(error[0] + " (" + error[1] +
	                                             ") - " + error[2]);
	                            jobOutput.append("\n\n");
	                        }
	                    }
	                }
	            } // discover and save done.

	            // delete and sync processing - only with a domain
	            //Stage 4.3.2 - refreshing from new PF (new app)
	            if (lDomainHostPort == null)
	            {
	                s_log.fine("Skipping Synch.  New domain=" +
	                           displayName);
	            }

	            //Stage 4.3.3 - refreshing from existing PF (old app)
	            else if ((ADD_AND_REMOVE_REMOVE_TARGETS_FLAG.equals(operation) ||
	                      REMOVE_TARGETS_FLAG.equals(operation)) &&
	                     (lDomainHostPort != null))
	            {
	                s_log.fine("Invoking  delete ");
	                jobOutput.append(MessageFormat.format(m_bundle.getString("SYNC_START"),
	                                                      new String[] { lDomainHostPort.getName() }));
	                jobOutput.append("\n");

	                // if we have not already discovered, launch discovery
	                if (!hasDiscoveryCompleted)
	                {
	                    wlDiscovery.discoverTargets();
	                }

	                // get the list of existing targets
	                Vector targetsList =
	                    wlDiscovery.getDiscoveredTargets();
	                // SyncWebLogic is set up for the existing domain with the discovered targets
	                // and then initialized against the repository, which yields the nodes handled
	                // below.
	                SyncWebLogic syncWebLogic =
	                    new SyncWebLogic();
	                syncWebLogic.setLocale(locale);
	                syncWebLogic.setTargetName(lDomainHostPort.getName());
	                syncWebLogic.setTargetType(DOMAIN_TARGET_TYPE);
	                syncWebLogic.setTargetsList(targetsList);
	                syncWebLogic.initialize(m_repCon);

	                // send everything for deletion as we do for domains
	                List <DeleteNode> lList =
	                    new ArrayList <DeleteNode> ();
	                // Delete nodes and down-blacked-out targets are merged, and each is marked for
	                // delete before syncTargets runs.
	                lList.addAll(syncWebLogic.getDeleteNodes());
	                lList.addAll(syncWebLogic.getDownBlackoutTargets());
	                for (DeleteNode lNode : lList)
	                {
	                    lNode.setForDelete(true);
	                }

	                // After the sync, nodes still marked for delete are listed as deletions. Nodes
	                // whose flag was cleared are listed under the "cannot determine" header, which
	                // is written once before the first such node.
	                syncWebLogic.syncTargets(null, null,
	                                         m_repCon);

	                // ------------------------------------------------------
	                // ----- report the result of the sync per delete node
	                boolean headerNeeded =
	                    true;
	                boolean targetToDelete =
	                    false;

	                for (DeleteNode deleteNode :
	                     lList)
	                {
	                    if (deleteNode.isForDelete() ==
	                        false)
	                    {
	                        if (headerNeeded)
	                        {
	                            headerNeeded =
	                                    false;
	                            jobOutput.append("---------------------------------------------------------------------\n");
	                            jobOutput.append(m_bundle.getString("CAN_NOT_DETERMINE_DELETE"));
	                            jobOutput.append("---------------------------------------------------------------------\n");
	                        }

	                        jobOutput.append(deleteNode.getTargetName() +
	                                                  " (" +
	                                                  deleteNode.getTypeDisplayName() +
	                                                  ") - " +
	                                                  deleteNode.getDeleteMessage());
	                    }
	                    else
	                    {
	                        jobOutput.append(deleteNode.getTargetName() +
	                                                  " (" +
	                                                  deleteNode.getTypeDisplayName() +
	                                                  ") - " +
	                                                  deleteNode.getDeleteMessage());
	                        targetToDelete =
	                                true;
	                    }
	                }

	                // When no node remains marked for delete, including when the list is empty,
	                // the no-sync-required message is added.
	                if (targetToDelete ==
	                    false)
	                {
	                    jobOutput.append("\n---------------------------------------------------------------------\n");
	                    jobOutput.append(m_bundle.getString("NO_SYNC_REQUIRED"));
	                    jobOutput.append("\n");
	                }

	                jobOutput.append("\n");
	                jobOutput.append(MessageFormat.format(m_bundle.getString("SYNC_FINISH"),
	                                                      new String[] { lDomainHostPort.getName() }));
	                jobOutput.append("\n---------------------------------------------------------------------\n");
	            }

	            // relocate / change-monitoring-agent domain (only for an existing domain)
	            if ("T".equals(relocateTargets) && lDomainHostPort != null) {
					relocateWLSDomain(lDomainHostPort.getName(), manager); 
				}
	        }
	    }
	    catch (Exception e)
	    {
	        manager.getUserLogger().info("Error in executeCommand() ",
	                                     new Object[] { e });
	        status = FAILURE_CODE;
	        jobOutput.append(e.getLocalizedMessage());
	        jobOutput.append("\n");
	        writeOutput(manager, jobOutput.toString());
	        jobOutput.append("\n\n");
	    }

	    // Final write of the whole accumulated buffer, reached on both the normal and the
	    // outer-catch paths.
	    writeOutput(manager, jobOutput.toString());
	    jobOutput.append("\n\n");
	    s_log.fine("End...executeCommand");
	    return new int[] { status, 0 };
	}

	/**
	 * Writes the output to the job
	 *
	 * @param manager
	 * @param outputString
	 */
	private void writeOutput(CommandManager manager,
	                         String outputString)
	    {
	    // A SQLException from writing job output is reported as an incident and not rethrown, so
	    // output failures never change the job status.
	    try
	        {
	        manager.writeOutput(outputString);
	        }
	    catch (SQLException sqlEx)
	        {
	        manager.getUserLogger().incident(MessageFormat.format(m_bundle.getString("JOB_WRITE_OUTPUT_ERROR"),
	                                                              sqlEx), 
											 new Object[0]);
	        }
	    }
	
	
	
 	/**
     * Moves the targets of the given domain to their local agents
     * and writes the result to the job output.
     *
	 * @param domain
	 * @param manager
	 */
	private void relocateWLSDomain(String domain, CommandManager manager)
	    {
		// Counts for the relocation summary. lTgtCnt and lTargetExistCnt are filled from the
		// status map, while the success and failure counts come from the modifier.
		int lTgtCnt = 0;
		int lSuccessCnt = 0;
		int lFailureCnt = 0;
		int lTargetExistCnt = 0;
		int errcode = SUCCESS_CODE;
		StringBuffer jobOutput = new  StringBuffer();
		Map<TargetKey, TargetNodeDisc> targetNodesMap = null;
	    // Moves the monitored targets under the named weblogic_domain to their local agents using
	    // the shared connection and job owner. The result is reported through job output only,
	    // since the method returns nothing.
	    MWTargetAgModifier agModifier = new MWTargetAgModifier(domain, "weblogic_domain", m_repCon, locale);
		Map<TargetKey, MWNodeModifyAg> lModifyAgStatus = null;
		try
			{
            // Returns one status per target key; the keys are matched below against the modifier's
            // target node tree.
            lModifyAgStatus = agModifier.modifyToLocalAgents(m_repCon, m_emUser);	        
	        List lTargetsList = agModifier.getTargetsList();
	        // An empty or null target list sets errcode to failure and writes a message, which
	        // skips the summary section; the success and failure counts are still read.
	        if(lTargetsList == null || lTargetsList.size() == 0)
	        	{
	        	String msg = MessageFormat.format(m_bundle.getString("NO_TARGETS_FOUND_REL"), 
                                                      new String[] {domain, "weblogic_domain"});
				s_log.log(Level.WARNING, msg, new Object[0]);
				errcode = FAILURE_CODE;
				jobOutput.append(msg);
				jobOutput.append("\n\n");
                writeOutput(manager, jobOutput.toString());
	        	}
	        lSuccessCnt = agModifier.getSuccessCount();
	        lFailureCnt = agModifier.getFailedCount();
			}
		catch(Throwable tw)
			{
			String msg = MessageFormat.format(m_bundle.getString("MODIFY_AGENT_UNEXPECTED_ERROR"), 
	                                          new String[] {tw.getMessage()});

			jobOutput.append(msg);
			jobOutput.append("\n\n");
	        writeOutput(manager, jobOutput.toString());
	        errcode = FAILURE_CODE;
			s_log.log(Level.SEVERE, msg, tw);
			}

		// The summary is only written when no error was recorded above.
		if(errcode == SUCCESS_CODE)
			{
	        // Counts the keys in the status map and those whose tree node reports an existing
	        // target. For example, 3 keys with 2 existing targets give lTgtCnt 3 and
	        // lTargetExistCnt 2.
	        if(lModifyAgStatus != null)
		        {
		        targetNodesMap = agModifier.getMWNodeTreeProvider().getTargetNodesMap();
		        
		        Iterator it = lModifyAgStatus.keySet().iterator();
		        while(it.hasNext())
		        	{
		        	lTgtCnt++;
		        	TargetKey lKey = (TargetKey) it.next();
		        	TargetNodeDisc lNode = targetNodesMap.get(lKey);
		        	if(lNode != null)
		        		{
		        		if(lNode.isTargetExist() == true)
		        			{
		        			lTargetExistCnt++;
		        			}
		        		}
		        	}
		        }

			// Equal counts mean every target already existed. This includes a null status map,
			// where both counts stay 0 and the no-changes message is written.
			if(lTgtCnt == lTargetExistCnt)
				{
	        	String msg = m_bundle.getString("MODIFY_AGENT_NO_CHANGES");
				s_log.log(Level.WARNING, msg, new Object[0]);
				errcode = FAILURE_CODE;
				jobOutput.append(msg);
				jobOutput.append("\n\n");
	            writeOutput(manager, jobOutput.toString());
				}
			if(lSuccessCnt > 0)
				{
	        	String msg = MessageFormat.format(m_bundle.getString("MODIFY_AGENT_SUCCESS"),
				                                  new String[] {lSuccessCnt + ""});
				s_log.log(Level.WARNING, msg, new Object[0]);
				errcode = FAILURE_CODE;
				jobOutput.append(msg);
				jobOutput.append("\n\n");
	            writeOutput(manager, jobOutput.toString());
				}
			if(lFailureCnt > 0)
				{
				String msg = MessageFormat.format(m_bundle.getString("MODIFY_AGENT_FAIL"),
	                                              new String[] {lFailureCnt + ""});
				s_log.log(Level.WARNING, msg, new Object[0]);
				errcode = FAILURE_CODE;
				jobOutput.append(msg);
				jobOutput.append("\n\n");
	            writeOutput(manager, jobOutput.toString());
				}
				// The status map's string form is appended as the detailed result whenever any
				// target succeeded or failed.
				if(lSuccessCnt > 0 || lFailureCnt > 0)
					{
					//write out the given statuses from the saved statues
					jobOutput.append(lModifyAgStatus);
					jobOutput.append("\n\n");
		            writeOutput(manager, jobOutput.toString());
					}
			}
	    }
	
	  /**
     * Used to set the authentication credentials, password and disable flag
     *  
     * @param pInstance
     * @param pInput
	 * @throws Exception 
     */
    private DiscoveryInputOMSBeanBase setDiscoveryInputParams(TargetInstance pInstance, 
                                    DiscoveryInputOMSBeanBase pInput, StringBuffer pOutput) throws Exception
        {
        // The same input object is updated in place and returned.
        DiscoveryInputOMSBeanBase retu = pInput;
        // A new product family has no stored domain, so fixed defaults are used and no credentials
        // are looked up.
        if(pInstance == null)
        	{
			List<String> lTypesList = new ArrayList<String>();
			//-Oracle Soa, composite, service task
			//-Java EE Domain, App Deployment
			lTypesList.add(ORACLE_SOA_COMPOSITE);
			lTypesList.add(J2EE_DOMAIN_APP);
			pInput.setTargetTypesToDisable(lTypesList);
			pInput.setDiscoverAppVersions(false);
			pInput.setDiscoverDownServers(false);
	        s_log.fine("Domain is null.");
            s_log.fine("Setting disable target type=" +
                                                       ORACLE_SOA_COMPOSITE);
            s_log.fine("Setting disable target type=" +
                                                       J2EE_DOMAIN_APP);
            s_log.fine("Discover Down Servers = " +
                                                       false);
            s_log.fine("Discover App version = " +
                                                       false);
        	return retu;
        	}
        
        // Get the credentials
        EMSecurityContext.getSecurityContext();
        // The domain's monitoring credentials are read from the credential store using the
        // credential set name "DomainCredsMonitoring".
        EMCredentialService cs =
            EMSecurityContext.getCredentialService();
        EMCredential credentials =
            cs.getMonitoringCredential(m_repCon, 
                                       pInstance.getName(),
                                       pInstance.getType(),
                                       "DomainCredsMonitoring");
        
        // Strings are built from the "typeUsername" and "typePassword" attribute values; a missing
        // credential or attribute surfaces as an exception, which ends executeCommand through its
        // outer catch.
        String lUserName = new String(credentials.getAttributeValue("typeUsername"));
        String lPswd = new String(credentials.getAttributeValue("typePassword"));
        
        //Set in discovery input
        pInput.setUsername(lUserName);
        pInput.setPassword(lPswd);
        
        // Credentials that differ from the first domain's are only logged; the domain's own values
        // are the ones kept.
        if (!lUserName.equals(m_diFirstDomain.getUsername()) ||
            !lPswd.equals(m_diFirstDomain.getPassword()))
        	{
            s_log.fine("Credenetials different for domain " +
            		             pInstance.getName());
        	}
        
        // Target Types to DISABLE
        String disabledTargetTyes =
            pInstance.getProperty(DISABLED_TARGET_TYPES);
        
        // When the property is absent or empty, the disable list already on the input is left
        // unchanged.
        if (disabledTargetTyes != null &&
            disabledTargetTyes.length() > 0)
            {
            pOutput.append(m_bundle.getString("DISABLED_TARGET_TYPES"));
            List<String> lTypesList = new ArrayList<String>();
            StringTokenizer lTokens =
                new StringTokenizer(disabledTargetTyes, ",");
            while (lTokens.hasMoreTokens())
                {
                String lType =
                    lTokens.nextToken();
                lTypesList.add(lType);
                pOutput.append(lType);
                s_log.fine("Disable Target type = " +
                           lType);
                pOutput.append("\n");
                }
            pInput.setTargetTypesToDisable(lTypesList);
            }

        // Discover Down Server
        boolean discoverDownServers =
            false;
        String discoverDownServersValue =
            pInstance.getProperty(DISCOVER_DOWN_SERVERS);
        // Only a case-insensitive "true" enables down-server discovery; a null or any other value
        // gives false.
        if (discoverDownServersValue != null &&
            discoverDownServersValue.equalsIgnoreCase("true"))
            discoverDownServers =
                    true;
        pInput.setDiscoverDownServers(discoverDownServers);
        s_log.fine("Discover down servers = " +
                   discoverDownServers);

        // Discover App versions
        boolean discoverAppVersions =
            false;
        String discoverAppVersionsValue =
            pInstance.getProperty(DISCOVER_APP_VERSIONS);
        // Follows the same rule as DiscoverDownServers: only a case-insensitive "true" enables it.
        if (discoverAppVersionsValue != null &&
            discoverAppVersionsValue.equalsIgnoreCase("true"))
            {
            discoverAppVersions =
                    true;
            }
        pInput.setDiscoverAppVersions(discoverAppVersions);
        s_log.fine("Discover App Versions = " +
                   discoverAppVersions);
        
        return retu;
        }
    
    private WLDiscovery getWLDiscovery(DiscoveryInputOMSBeanBase pInput)
        {
        // Builds a WLDiscovery from the prepared input's connection details, credentials, farm
        // prefix and agent URL, plus its system parameters, discovery flags, JMX service URL,
        // protocol and locale.
        WLDiscovery wlDiscovery =
            new WLDiscovery(pInput.getHostname(), pInput.getPort(),
                            pInput.getUsername(), pInput.getPassword(),
                            pInput.getFarmPrefix(), pInput.getEmdURLDisco(),
                            m_repCon);
        wlDiscovery.setSystemParam(pInput.getSystemParam());
        wlDiscovery.setDiscoverDownServers(pInput.isDiscoverDownServers());
        wlDiscovery.setDiscoverAppVersions(pInput.isDiscoverAppVersions());
        wlDiscovery.setJMXServiceURL(pInput.getServiceURL());
        wlDiscovery.setJMXProtocol(pInput.getProtocol(), 
                                   null);
        wlDiscovery.setLocale(locale);
        // The disable list is copied into the discovery's own input only when that input exists;
        // otherwise the list set on pInput does not reach this discovery.
        if(wlDiscovery.getDiscoveryInput() != null)
        	{
        	wlDiscovery.getDiscoveryInput().setTargetTypesToDisable(pInput.getTargetTypesToDisable());
        	}

        return wlDiscovery;
        }
    
    private void getExistingDomains(ProductFamilyInfoBean productFamily, Map pMap,
			                        CommandManager manager) throws Exception
    	{
		String lMthd = "getExistingDomains";
		//get all pf list
		List<TargetInstance> pFInstList = productFamily.getProductFamilyList();
		
		if(pFInstList == null)
			return;
		
		Map lExistPFList = productFamily.getExistPFMap();
		
		if(lExistPFList == null)
			return;
		
		TargetManager lTM = TargetManager.getInstance();
		
		for(TargetInstance lInst : pFInstList)
			{
		    // The display name read here becomes the map key; a missing property gives a null key,
		    // which HashMap accepts.
		    String lDomainDisplayName = lInst.getProperty(KEY_DOMAIN_DISPLAY_NAME);
			//we have only the target name for a new pf, from discovery obj
			//get corresponding instance from repository
			TargetInstance lExistPF = (TargetInstance)lExistPFList.get(lInst.getName());

			//look through the composites of the PF for its weblogic domain
			try
				{
				// Any exception while looking up one family, including one caused by a name
				// missing from the map, is reported as an incident, and the loop moves on to the
				// next family.
				Collection<TargetInstance> lCol = lTM.getComposites(lExistPF.getName(), 
					                                                lExistPF.getType(),
					                                                m_repCon);
				if(lCol != null && lCol.size()!=0)
					{
					for(TargetInstance cInst : lCol)
						{
						String lType = cInst.getType();
						String lName = cInst.getName();
						// Only the first weblogic_domain composite of the family is used; a later
						// family with the same display name replaces the earlier map entry.
						if(DOMAIN_TARGET_TYPE.equals(lType))
							{
							TargetInstance lDomainInst = lTM.getTargetInstance(lName, lType, m_repCon);
							//make an entry in the main list
							//we want to send only one instance
							pMap.put(lDomainDisplayName, lDomainInst);
							//break out of the composite loop
							break;
							}
						}
					}
				}
			catch(Exception th)
				{
		        manager.getUserLogger().incident(MessageFormat.format(m_bundle.getString("JOB_WRITE_OUTPUT_ERROR"),
        		                                                      th), 
								                 new Object[0]);
				}
			}
    	}
}
