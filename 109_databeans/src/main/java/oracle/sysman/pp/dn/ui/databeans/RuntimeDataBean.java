/*
 * Builds the runtime data for a delete-node deployment procedure from UI beans gathered across
 * pages, then submits it. setData reads a map of page beans plus a nested session-data map and
 * stores generic values through a utility. It then takes one of two credential paths: a
 * CredentialsNGBean leads to credential references and setTargetListNG, and any other bean leads
 * to JobCredRecord lookups and setTargetList. Both paths pick a reference host and register named
 * target lists in the runtime data. The reference host is a user-chosen or first surviving node,
 * or, when every node is being deleted, the last selected node. submit builds an instance name
 * from the cluster name or first node and the session location, then calls the parent's submit or
 * submitNG.
 */
package oracle.sysman.pp.dn.ui.databeans;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTargetList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.dp.DNRuntimeData;
import oracle.sysman.pp.dn.dp.DeleteNodeDeplProcConstants;
import oracle.sysman.pp.dn.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsPFBean;
import oracle.sysman.pp.dn.ui.beans.ReviewBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.beans.SharedHomeBean;
import oracle.sysman.pp.dn.ui.dao.RuntimeDAO;
import oracle.sysman.pp.dn.ui.util.DeleteNodeNGConfigDataUtil;
import oracle.sysman.pp.dn.ui.util.DeleteNodeRuntimeDataUtil;

import org.apache.log4j.Category;

/**
 * The Runtime data bean is used to provide/get RDV at Page level
 *
 */

public class RuntimeDataBean extends DNRuntimeData implements DeleteNodeDeplProcConstants
{
	// Local keys to store the beans into the map
	public static final String RUNTIME_BEAN_KEY_SELECT_CLUSTER_BEAN = "RUNTIME_BEAN_KEY_SELECT_CLUSTER_BEAN";
	public static final String RUNTIME_BEAN_KEY_SEL_TGTS_BEAN = "RUNTIME_BEAN_KEY_SEL_TGTS_BEAN";
	public static final String RUNTIME_BEAN_KEY_CREDS_BEAN = "RUNTIME_BEAN_KEY_CREDS_BEAN";
	public static final String RUNTIME_BEAN_KEY_SCH_SEG_BEAN = "RUNTIME_BEAN_KEY_SCH_SEG_BEAN";
	/**
	 * Keys for entries of the bean map passed to setData and returned by getData. The session-data
	 * constant's string value differs from the constant's own name, so lookups must go through the
	 * constant and not a literal copied from the name.
	 */
	public static final String RUNTIME_BEAN_KEY_SESSION_DATA = "RUNTIME_BEAN_SESSION_DATA";
	public static final String RUNTIME_BEAN_KEY_EM_USER_NAME = "RUNTIME_BEAN_KEY_EM_USER_NAME";
	public static final String RUNTIME_BEAN_KEY_REVIEW_BEAN = "RUNTIME_BEAN_KEY_REVIEW_BEAN"; 
        
       // Local keys for storing the cluster, credential and host maps.
        public static final String RUNTIME_KEY_CLUSTER_MAP = "KEY_CLUSTER_MAP";

        /**
         * Keys looked up inside the nested session-data map, not the top-level bean map; setData
         * reads the host, credential and cluster maps through them.
         */
        public static final String RUNTIME_KEY_HOSTS_MAP = "KEY_HOSTS_MAP";       

        public static final String RUNTIME_KEY_CREDS_MAP = "KEY_CREDS_MAP";

        /**
         * Key under which the NG path stores its map of credential references via setObjectVal.
         */
        public static final String RUNTIME_KEY_CREDREFS_MAP = "KEY_CREDREFS_MAP";

        /**
         * Keys of the credential-reference map built in setData; setTargetListNG reads back the
         * CRS, RAC and ASM entries under these same keys.
         */
        public static final String RUNTIME_KEY_CRS_CREDREF = "crs_os_creds";

        public static final String RUNTIME_KEY_ASM_CREDREF = "asm_os_creds";

        public static final String RUNTIME_KEY_RAC_CREDREF = "rac_os_creds";

        public static final String RUNTIME_KEY_AGENT_CREDREF = "agent_os_creds";

        public static final String RUNTIME_KEY_ROOT_CREDREF = "root_os_creds";

        /**
         * Not stored in the credential map; setTargetListNG passes it as the name argument when it
         * builds the SSH target list.
         */
        public static final String RUNTIME_KEY_SSH_CREDREF = "ssh_os_creds";
       
       
       /**
        * Key of the deployment procedure bean in the session-data map; that bean supplies the
        * platform directory written by setSelectedPlatformFolder.
        */
       public static final String RUNTIME_KEY_DP_BEAN = "KEY_DP_BEAN";




	// Schedule segment bean
	private ProvCommonScheduleSegBean m_schBean;

        /**
         * Read straight from the top-level bean map without a containsKey check, so an absent
         * entry becomes a null bean for the utility.
         */
        public static final String RUNTIME_KEY_SHARED_HOME_BEAN = "RUNTIME_KEY_SHARED_HOME_BEAN"; //beans key for sharedhomes.

	// variable to help logging
	private static final Category LOGGER = Category.getInstance(RuntimeDataBean.class);
        
        /**
         * Both constructors only hand their argument to the parent; all page data is loaded later
         * through setData.
         */
        public RuntimeDataBean(Map beanObjects)
	{
            super(beanObjects);
	}


	public RuntimeDataBean(String pafInstanceID)
	{
            super(pafInstanceID);
	}

	/**
	 * Returns the data as a Map of various beans from the RDV
	 *
	 * @return map containing various beans
	 */
	public Map getData(HttpServletRequest request)
	{
	    // Map to hold various beans
	    Map beanObjectMap = new HashMap();

	    RuntimeDAO dao = RuntimeDAO.getInstance();

	    // The DAO builds the review bean from this runtime data and the request, and that bean is
	    // the only entry in the returned map.
	    ReviewBean reviewBean = dao.getReviewBean(this, request);
	    beanObjectMap.put(RuntimeDataBean.RUNTIME_BEAN_KEY_REVIEW_BEAN, reviewBean);

	    return beanObjectMap;
	}

	/**
	 * Give the schedule segment bean to the runtime data bean
	 *
	 * @param schBean schedule segment bean
	 */
	public void setScheduleBean(ProvCommonScheduleSegBean schBean)
	{
	    m_schBean = schBean;
	}

	/**
	 * Get the schedule segment bean from the runtime data bean
	 *
	 * @return schedule segment bean
	 */
	public ProvCommonScheduleSegBean getScheduleBean()
	{
	    return m_schBean;
	}

	/**
	 * gets the beans from the caller via a map. build the RDV using these beans
	 *
	 * @param beanObjects map representing various beans used by the UI
	 */
	public void setData(Map beanObjects)
	{
            // Every bean starts as null, so a key missing from the map reaches the utility and the
            // target-list builders as null rather than failing here.
            ProvCommonClusterSelectSegmentBean regClustersBean = null;
            SelectedTargetsBean selTgtsBean = null;
            CredentialsCommonBean credsBean = null;
            ProvCommonScheduleSegBean schSegBean = null;
            Map sessionDataMap = null;
            Map credsDataMap = null;
            Map hostDataMap = null;
            Map clusterMap =null;
            String emUserName = null;
            DeplProcDataBean dpDataBean = null;

         

            DeleteNodeRuntimeDataUtil util = DeleteNodeRuntimeDataUtil.getInstance();   

            // A null or empty map sets nothing: no schedule, no credentials and no target lists,
            // and no exception is raised.
            if(beanObjects != null && !beanObjects.isEmpty())
            {
                if(beanObjects.containsKey(RUNTIME_BEAN_KEY_SELECT_CLUSTER_BEAN))
                    regClustersBean = (ProvCommonClusterSelectSegmentBean) beanObjects.get(RUNTIME_BEAN_KEY_SELECT_CLUSTER_BEAN);

                if(beanObjects.containsKey(RUNTIME_BEAN_KEY_SEL_TGTS_BEAN))
                    selTgtsBean = (SelectedTargetsBean) beanObjects.get(RUNTIME_BEAN_KEY_SEL_TGTS_BEAN);

                if(beanObjects.containsKey(RUNTIME_BEAN_KEY_CREDS_BEAN))

                    credsBean = (CredentialsCommonBean) beanObjects.get(RUNTIME_BEAN_KEY_CREDS_BEAN);

                if(beanObjects.containsKey(RUNTIME_BEAN_KEY_SCH_SEG_BEAN))
                {
                    // The schedule bean is kept for getScheduleBean and also converted into a
                    // Schedule for the parent, so both views hold the same page input.
                    schSegBean = (ProvCommonScheduleSegBean) beanObjects.get(RUNTIME_BEAN_KEY_SCH_SEG_BEAN);
                    setScheduleBean(schSegBean);
                    Schedule sch = JobUIUtil.getSchedule(schSegBean);
                    setSchedule(sch);
                }

                if(beanObjects.containsKey(RUNTIME_BEAN_KEY_EM_USER_NAME))
                    emUserName = (String) beanObjects.get(RUNTIME_BEAN_KEY_EM_USER_NAME);
                // A precondition: a non-empty bean map must carry the session-data entry, because
                // the next three lookups call get on it directly.
                sessionDataMap = (Map) beanObjects.get(RUNTIME_BEAN_KEY_SESSION_DATA);   
      
                credsDataMap = (Map) sessionDataMap.get(RUNTIME_KEY_CREDS_MAP);  

                hostDataMap = (Map) sessionDataMap.get(RUNTIME_KEY_HOSTS_MAP); 

                clusterMap = (Map)sessionDataMap.get(RUNTIME_KEY_CLUSTER_MAP);    

               // The deployment procedure bean may be absent; setSelectedPlatformFolder then does
               // nothing.
               dpDataBean = (DeplProcDataBean)sessionDataMap.get(RUNTIME_KEY_DP_BEAN);      

              SharedHomeBean sharedHomeBean = (SharedHomeBean)beanObjects.get(RUNTIME_KEY_SHARED_HOME_BEAN);
         
              //call the util to get the various generic data elements
              util.setRuntimeDataValues(this, regClustersBean, selTgtsBean , null , hostDataMap , credsDataMap , clusterMap, sharedHomeBean);    

               // The credentials bean's runtime type chooses the mode. An NG bean yields
               // credential references and NG target lists. Any other value goes to the else
               // branch, cast to CredentialsPFBean, and takes the JobCredRecord path.
               if (credsBean instanceof CredentialsNGBean)
                 {
                      LOGGER.debug("DN RuntimeDataBean NG mode. ");       

                      CredentialsNGBean credNgBean = (CredentialsNGBean) credsBean;
                       // Each required credential that comes back null throws a RuntimeException
                       // before setObjectVal runs. A failed lookup therefore stores no credential
                       // map, credential variables or target lists, but the schedule and utility
                       // values set above remain.
                       try {
                           // Get credentials for CRS Home. 
                            EMCredentialReference crsCredRef = credNgBean.getCRSHomeCredentials(regClustersBean);      
                            if (crsCredRef == null)
                                throw new RuntimeException("No CRS credentials");
                            LOGGER.debug("crsCredRef guid: " + crsCredRef.getReferenceGuid());

                          // Get credentials for RAC Home. 
                            EMCredentialReference racCredRef = null;      
                            // Without a selected RAC home the CRS reference stands in, so
                            // racCredRef is non-null whenever crsCredRef is. For example, a
                            // cluster with only grid infrastructure uses the CRS credential for
                            // both.
                            if(! ProvCommonUtil.isNullOrEmpty(regClustersBean.getSelectedRACOH()))
                                racCredRef = credNgBean.getRACHomeCredentials(regClustersBean); 
                            else
                            {
                            LOGGER.debug("There is no rac home applicable, selecting crs credentials");
                            racCredRef = crsCredRef;
                            } 
                            if (racCredRef == null)
                                 throw new RuntimeException("No RAC credentials"); 
                            // Get credentials for ASM Home. 
                            EMCredentialReference asmCredRef = null;      
                            // ASM credentials are optional: with no ASM home selected asmCredRef
                            // stays null, and that null is stored in the map below and passed on
                            // as such.
                            if(! ProvCommonUtil.isNullOrEmpty(regClustersBean.getSelectedASMOH()))
                            {
                                asmCredRef = credNgBean.getASMHomeCredentials(regClustersBean); 
                                if (asmCredRef == null)
                                     throw new RuntimeException("No ASM credentials");
                            }
                            // Get credentials for Agent Home. 
                            EMCredentialReference agentCredRef = credNgBean.getAgentHomeCredentials(regClustersBean);
                            if (agentCredRef == null)
                                throw new RuntimeException("No Agent credentials");
                           
                            // Get credentials for ROOT User (if applicable)
                            EMCredentialReference rootCredRef = credNgBean.getRootCredentials(regClustersBean);

                            // On Windows the CRS reference replaces whatever root lookup returned,
                            // and the null check applies only on other platforms.
                            if (ProvisioningUtil.isPlatformWindows(regClustersBean.getAruId()))
                            {
                              // set to CRS, assume CRS user on windows should have permission

                              rootCredRef = crsCredRef; 
                            }else{
                                  if (rootCredRef == null)
                                 throw new RuntimeException("No Root credentials");
                            }

                            // The same map is stored in the runtime data and passed to
                            // setTargetListNG, which builds its SSH list from the CRS, RAC and ASM
                            // entries.
                            Map<String, EMCredentialReference> globalCreds = new HashMap<String, EMCredentialReference>();
                            globalCreds.put(RUNTIME_KEY_CRS_CREDREF, crsCredRef);
                            globalCreds.put(RUNTIME_KEY_RAC_CREDREF, racCredRef);
                            globalCreds.put(RUNTIME_KEY_ASM_CREDREF, asmCredRef);
                            globalCreds.put(RUNTIME_KEY_AGENT_CREDREF, agentCredRef);
                            globalCreds.put(RUNTIME_KEY_ROOT_CREDREF, rootCredRef); 
                            setObjectVal(RUNTIME_KEY_CREDREFS_MAP, globalCreds);    

                            // The per-database-home references are joined into RAC_USERNAME_LIST
                            // by the reference-based overload of setCredentialsToRuntimeData.
                            List <EMCredentialReference> dbCredList = credNgBean.getRacHomeCredsList(regClustersBean);       
                            setCredentialsToRuntimeData(rootCredRef,crsCredRef,asmCredRef,agentCredRef,dbCredList);

                            setTargetListNG(regClustersBean,selTgtsBean,dpDataBean,globalCreds,credNgBean); 
                          }catch(EMCredentialException e){
                            LOGGER.debug("Error occured while fetching the credentials. " + e.getMessage());
                            // The checked credential exception is rethrown as an unchecked
                            // RuntimeException carrying only its message, so setData declares no
                            // checked exceptions.
                            throw new RuntimeException(e.getMessage());
                        }  
                  }

               else 
                 { 
	           // The JobCredRecord path also needs the credential and session maps and the user
	           // name, which that bean's lookups take as arguments.
	           setTargetList(regClustersBean,selTgtsBean,dpDataBean,(CredentialsPFBean)credsBean, credsDataMap,emUserName); 
                 }

            }
      }


     /**
      * Resolves the CRS, RAC, ASM and agent credentials with the same required and optional rules
      * as the NG path, then registers target lists. The lists cover the reference host, the nodes
      * that stay, and the nodes to delete, and the credentials are finally written as variables.
      */
     private void setTargetList(ProvCommonClusterSelectSegmentBean regClustersBean,SelectedTargetsBean selTgtsBean,DeplProcDataBean dpDataBean,
                         CredentialsPFBean credsBean, Map credsDataMap, String emUserName)
     {     
        DeplTargetList tgtList = null;
        
         JobCredRecord asmHomeCreds = null;
        JobCredRecord racHomeCreds = null;
        JobCredRecord crsHomeCreds = null;
        // Checking for Agent OS user credentials
        JobCredRecord agentHomeCreds = null;

         DeleteNodeRuntimeDataUtil util = DeleteNodeRuntimeDataUtil.getInstance(); 

      // Checking for CRS  OS user credentials
       crsHomeCreds = credsBean.getCRSHomeCredentials(regClustersBean,
                                credsDataMap, emUserName);
       if (crsHomeCreds == null)
         throw new RuntimeException("No CRS credentials");

      // Checking for RAC  OS user credentials
     if (!ProvCommonUtil.isNullOrEmpty(regClustersBean.getSelectedRACOH()))
          racHomeCreds = credsBean.getRACHomeCredentials(regClustersBean,
                                 credsDataMap, emUserName); 
     else
       { 
            LOGGER.debug("There is no rac home applicable, selecting crs credentials");
            racHomeCreds = crsHomeCreds; 
       } 	
       if (racHomeCreds == null)
         throw new RuntimeException("No RAC credentials");
     
     
     if (!ProvCommonUtil.isNullOrEmpty(regClustersBean.getSelectedASMOH()))
     {
        asmHomeCreds = credsBean.getASMHomeCredentials(regClustersBean,
                                 credsDataMap, emUserName);
       if (asmHomeCreds == null)
         throw new RuntimeException("No ASM credentials");
     }
         // Checking for Agent OS user credentials
         agentHomeCreds = credsBean.getAgentHomeCredentials(regClustersBean,
                                 credsDataMap, emUserName );
         if (agentHomeCreds == null)
         throw new RuntimeException("No Agent credentials");
      
   
      // The working directory from the cluster bean goes to every reference-host and SSH list
      // built below.
      String refTgtWorkDir = regClustersBean.getRefTgtWorkDir();
   // The selected Target node list and remaining nodelists
      List selNodeList = selTgtsBean.getSelectedNodeList();
      List remainingNodeList = selTgtsBean.getAvailableNodeList();

      //setting the selected platform folder
      setSelectedPlatformFolder(dpDataBean, regClustersBean.getSelectedHostARUID());
   
              //The remaining Node List could be empty. In such a case we need to have a separate target List to be passed for enable ssh user equivalence                

           	remainingNodeList.removeAll(selNodeList);

            if (remainingNodeList.size() > 0)
        	{         //Take the first node in case the first node is not selected for deletion 
                    // A reference host chosen in the UI wins; otherwise the first surviving node
                    // is used, n1 in the example above.
                    String refHostName = regClustersBean.getRefTgtListSelVal();
                    if(refHostName == null)
                        refHostName = (String)remainingNodeList.get(0);
                     // The first list uses the default name and RAC credentials. The following
                     // calls build the same host under the agent, CRS and database list names,
                     // each with its own credential.
                     tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,		
                    					  racHomeCreds);
                    addTargetList(tgtList.getTargetListName(  ), tgtList);
                    //2. Add Reference Host targets list for agent creds
                    tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,
                    					  agentHomeCreds, "agentFirstHostName");
                    addTargetList(tgtList.getTargetListName(  ), tgtList);

                    //4. Add Reference Host targets list for crs home
                    tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,
                                                          crsHomeCreds, "crsFirstHostName");
                    addTargetList(tgtList.getTargetListName(  ), tgtList);
                      //6. Add Reference Host targets list for oracle db home
                    tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,
                    					  racHomeCreds, "dbFirstHostName");
                    addTargetList(tgtList.getTargetListName(  ), tgtList);

        		//1. Add available hosts wrt agent creds
        		tgtList = util.buildRemNodesAgentsTargetList(remainingNodeList,
        						      agentHomeCreds);
        		addTargetList(tgtList.getTargetListName(  ), tgtList);

        		//4. Add available hosts wrt agent creds
        		tgtList = util.buildRemNodesTargetList(remainingNodeList,
        						   agentHomeCreds, "agentRemainingHostsInCRS");
        		addTargetList(tgtList.getTargetListName(  ), tgtList);

        		//6. Add available hosts wrt crs creds
        		tgtList = util.buildRemNodesTargetList(remainingNodeList,
        						   crsHomeCreds, "crsRemainingHostsInCRS");
        		addTargetList(tgtList.getTargetListName(  ), tgtList);

        		//8. Add available hosts wrt db creds
        		tgtList = util.buildRemNodesTargetList(remainingNodeList,
        						   racHomeCreds, "dbRemainingHostsInCRS");
        		addTargetList(tgtList.getTargetListName(  ), tgtList);
                    //2. Add available hosts on which this db is installed
        		tgtList = util.buildRemNodesTargetList(remainingNodeList,
        						   racHomeCreds);
        		addTargetList(tgtList.getTargetListName(  ), tgtList);
        	}
        else  //else part means all the nodes are selected for deletion
        	{
        		//Reference Host. Since all the nodes are selected. we take the last node to the selected nodelist as reference tgt host            
                        // A user given reference host is moved to the end of the selected node list
                         String userDefinedRefHostName = regClustersBean.getRefTgtListSelVal();
                         if(null != userDefinedRefHostName)
                         {
                             List oldSelNodeList = selTgtsBean.getSelectedNodeList();
                            if(oldSelNodeList.contains(userDefinedRefHostName))
                            {
                                LOGGER.debug("User given Ref host name "+userDefinedRefHostName+" is present in the selected node list");

                                // Moves the user's host to the end so the last-element pick below
                                // selects it. For example, selected [n1,n2,n3] with reference n2
                                // becomes [n1,n3,n2]. A host not in the list leaves the order
                                // unchanged.
                                List newSelNodeList = new ArrayList();
                                //Remove the userdefined ref name from the original list
                                oldSelNodeList.remove(userDefinedRefHostName);
                                newSelNodeList.addAll(oldSelNodeList);
                                //add the reference name to the last position
                                newSelNodeList.add(newSelNodeList.size(), userDefinedRefHostName);  
                                selTgtsBean.setSelectedNodeList(newSelNodeList);   

                                LOGGER.debug("Printing the new set of Selected Node List"); 
                                List mySelNodeList = selTgtsBean.getSelectedNodeList();
                                if(null != mySelNodeList && mySelNodeList.size() > 0) 
                                {
                                    Iterator itr = mySelNodeList.iterator();
                                    while(itr.hasNext())
                                    {
                                        LOGGER.debug((String)itr.next());
                                    }
                                }
                                // selNodeList is reassigned so the reference pick and the delete
                                // lists after this branch use the reordered list.
                                selNodeList = selTgtsBean.getSelectedNodeList();
                            }
                          }
               
                            // The last selected node becomes the reference host. With no user
                            // choice and selected [n1,n2,n3], that is n3.
                            String refHostName = (String)selNodeList.get(selNodeList.size() - 1);
        		DeplTargetList newTgtList = util.buildRefTargetList(
        						       refHostName, refTgtWorkDir, racHomeCreds);
        		addTargetList(newTgtList.getTargetListName(  ), newTgtList);
        		//2. Add Reference Host targets list for agent creds
        		tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,
        					  agentHomeCreds, "agentFirstHostName");
        		addTargetList(tgtList.getTargetListName(  ), tgtList);

        		//4. Add Reference Host targets list for crs home
        		tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,
        					  crsHomeCreds, "crsFirstHostName");
        		addTargetList(tgtList.getTargetListName(  ), tgtList);

        		//6. Add Reference Host targets list for oracle home
        		tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir,
        					  racHomeCreds, "dbFirstHostName");
        		addTargetList(tgtList.getTargetListName(), tgtList);
        		
        		//8. Add Targets list for SSH read/write exchange. Should reach all selected nodes 
        		tgtList = util.buildSSHTargetList(refHostName, refTgtWorkDir, 
        						  new JobCredRecord[]{crsHomeCreds, racHomeCreds, agentHomeCreds, asmHomeCreds});
                        
                        addTargetList(tgtList.getTargetListName(), tgtList);
        		
        	}
         // These delete lists are built in both branches and cover every selected node, in the
         // order left by the branch above.
         tgtList = util.buildAllTargetsList(selNodeList, racHomeCreds);
         addTargetList(tgtList.getTargetListName(), tgtList);

    		//1. Add available hosts wrt agent creds
    		tgtList = util.buildAllTargetsList(selNodeList, agentHomeCreds, "agentHostsForDelete");
    		addTargetList(tgtList.getTargetListName(  ), tgtList);

    		//4. Add available hosts wrt crs creds
    		tgtList = util.buildAllTargetsList(selNodeList, crsHomeCreds, "crsHostsForDelete");
    		addTargetList(tgtList.getTargetListName(  ), tgtList);
    		
    		//6. Add available hosts wrt db creds
    		tgtList = util.buildAllTargetsList(getDbSelNodeList(), racHomeCreds, "dbHostsForDelete");
    		addTargetList(tgtList.getTargetListName(  ), tgtList);

    		
                List dbHomesCredsList = credsBean.getRacHomeCredsList(regClustersBean, credsDataMap);
        
    		//Setting the credentials to the RDV
    		setCredentialsToRuntimeData(crsHomeCreds, asmHomeCreds, agentHomeCreds, dbHomesCredsList);    
         }

    /**
     * Collects the nodes from the "node:homes;node:homes" DB homes list that still have db/asm homes to remove
     *
     * @return list of db host names
     */
    private List getDbSelNodeList()
    {
        // Worked example: "n1:h1,h2;n2:;n1:h3" gives [n1]. n2 is skipped because split drops its
        // trailing empty homes field, leaving fewer than two parts. The second n1 entry is skipped
        // as a duplicate, and the first-seen order is kept.
        List dbSelNodeList = new ArrayList();
        String nodeDbHomeList = getVariableVal("DB_HOMES_LIST");
        LOGGER.debug("Node->Home String: " + nodeDbHomeList);
        if (nodeDbHomeList != null)
        {
            String[] nodeDbHomes = nodeDbHomeList.split(";");
            if (nodeDbHomes != null && nodeDbHomes.length > 0)
            {
                for (int i = 0; i < nodeDbHomes.length; i++)
                {
                    String aNodeDbList = nodeDbHomes[i];
                    LOGGER.debug("Processing for Node->Homes entry: " + aNodeDbList);
                    if (aNodeDbList != null)
                    {
                        String[] nodeAndHomes = aNodeDbList.split(":");
                        // An entry counts only when it has a node name and a non-blank homes
                        // field, and when the node is not already in the result.
                        if (nodeAndHomes != null && nodeAndHomes.length >= 2 && !dbSelNodeList.contains(nodeAndHomes[0])
                                && nodeAndHomes[1] != null && !nodeAndHomes[1].trim().equals(""))
                        {
                            LOGGER.debug("Target host [" + nodeAndHomes[0] + "] has db/asm target: [" + nodeAndHomes[1]
                                    + "] to remove. Add it to db host list");
                            dbSelNodeList.add(nodeAndHomes[0]);
                        }
                    }
                }
            }
        }
        else
        {
            // Without DB_HOMES_LIST the result is an empty list, never null, so the database
            // delete list is built with no hosts.
            LOGGER.debug("Node->Home String is NULL, nothing to do");
        }
        return dbSelNodeList;
    }

    /**
     * NG counterpart of setTargetList. Its lists carry no credentials except the SSH list, which
     * takes the credential references from globalCreds. It adds an all-hosts list and an
     * inventory-update list.
     */
    private void setTargetListNG(ProvCommonClusterSelectSegmentBean regClustersBean,SelectedTargetsBean selTgtsBean,DeplProcDataBean dpDataBean,
                         Map<String, EMCredentialReference> globalCreds, CredentialsNGBean credNgBean)
      { 
        
       DeplTargetList tgtList = null;

       DeleteNodeNGConfigDataUtil util = DeleteNodeNGConfigDataUtil.getInstance();   
      
      String refTgtWorkDir = regClustersBean.getRefTgtWorkDir();
   // The selected Target node list and remaining nodelists
      List selNodeList = selTgtsBean.getSelectedNodeList();
      List remainingNodeList = selTgtsBean.getAvailableNodeList();

      //setting the selected platform folder
      setSelectedPlatformFolder(dpDataBean, regClustersBean.getSelectedHostARUID());
      String refHostName = null;
           	// As in setTargetList, nodes that stay in the cluster are those available but not
           	// selected.
           	remainingNodeList.removeAll(selNodeList);

            if (remainingNodeList.size() > 0)
        	{         //Take the first node in case the first node is not selected for deletion 
                     refHostName = regClustersBean.getRefTgtListSelVal();
                    if(refHostName == null)
                        refHostName = (String)remainingNodeList.get(0);
                    // The NG utility builds the reference list from host and directory only;
                    // credentials are attached later, to the SSH list.
                    tgtList = util.buildRefTargetList(refHostName, refTgtWorkDir);	
                    addTargetList(tgtList.getTargetListName(  ), tgtList); 
                                    //4. Add remaining hosts in the cluster
        		tgtList = util.buildRemNodesTargetList(remainingNodeList, "remainingHostsInCRS");
        		addTargetList(tgtList.getTargetListName(  ), tgtList);
        	}
         else  //else part means all the nodes are selected for deletion
        	{
                         //Reference Host. Since all the nodes are selected. we take the last node to the selected nodelist as reference tgt host            
                         //Check if Ref host has been selected from UI screen
                         String userDefinedRefHostName = regClustersBean.getRefTgtListSelVal();
                         if(null != userDefinedRefHostName)
                         {
                             List oldSelNodeList = selTgtsBean.getSelectedNodeList();
                             //the user given reference host name must be there in the list. If not, something wrong. Avoid further processing with given host name
                            if(oldSelNodeList.contains(userDefinedRefHostName))
                            {
                                LOGGER.debug("User given Ref host name "+userDefinedRefHostName+" is present in the selected node list");

                                List newSelNodeList = new ArrayList();
                                //Remove the userdefined ref name from the original list
                                oldSelNodeList.remove(userDefinedRefHostName);
                                newSelNodeList.addAll(oldSelNodeList);
                                //add the reference name to the last position
                                newSelNodeList.add(newSelNodeList.size(), userDefinedRefHostName);  
                                selTgtsBean.setSelectedNodeList(newSelNodeList);   

                                LOGGER.debug("Printing the new set of Selected Node List"); 
                                List mySelNodeList = selTgtsBean.getSelectedNodeList();
                                if(null != mySelNodeList && mySelNodeList.size() > 0) 
                                {
                                    Iterator itr = mySelNodeList.iterator();
                                    while(itr.hasNext())
                                    {
                                        LOGGER.debug((String)itr.next());
                                    }
                                }
                                selNodeList = selTgtsBean.getSelectedNodeList();
                            }
                         } 
		    // refHostName is set on both branches and is needed below for the SSH list, which is
		    // built here for every case, not only when all nodes are deleted.
		    refHostName = (String)selNodeList.get(selNodeList.size() - 1);
                    DeplTargetList newTgtList = util.buildRefTargetList(refHostName, refTgtWorkDir);    
                    addTargetList(newTgtList.getTargetListName(  ), newTgtList); 
           } 
              // The SSH list gets the CRS, RAC and ASM references in that order. The ASM entry can
              // be null when no ASM home was selected.
              List <EMCredentialReference> homeCreds = new ArrayList<EMCredentialReference>();
              homeCreds.add(globalCreds.get(RUNTIME_KEY_CRS_CREDREF));
                homeCreds.add(globalCreds.get(RUNTIME_KEY_RAC_CREDREF));
                homeCreds.add(globalCreds.get(RUNTIME_KEY_ASM_CREDREF));   
              tgtList = util.buildSSHTargetList(refHostName, refTgtWorkDir,homeCreds,RUNTIME_KEY_SSH_CREDREF);
              addTargetList(tgtList.getTargetListName(), tgtList); 

              // The available node list is read from the bean again here and passed as the
              // allTargetHosts list.
              List allTgtHostList=selTgtsBean.getAvailableNodeList(); 
              tgtList = util.buildAllTargetsList(allTgtHostList, "allTargetHosts", refTgtWorkDir);
              addTargetList(tgtList.getTargetListName(), tgtList); 
              // The default-named list and the dbHostsForDelete list both cover all selected
              // nodes; unlike the other path, there is no filtering by DB_HOMES_LIST.
              tgtList = util.buildAllTargetsList(selNodeList, refTgtWorkDir);
              addTargetList(tgtList.getTargetListName(), tgtList); 
              tgtList = util.buildAllTargetsList(selNodeList, "dbHostsForDelete", refTgtWorkDir);
              addTargetList(tgtList.getTargetListName(), tgtList); 
              
              // tgt host list for updating the inventory
              tgtList = util.buildHostsForUpdateInventoryTargetsList(selNodeList,regClustersBean,RUNTIME_KEY_RAC_CREDREF,getVariableVal("DB_HOMES_LIST"),getVariableVal("ASM_ORACLE_HOME_LOC"),credNgBean);
              addTargetList(tgtList.getTargetListName(), tgtList); 
      } 
    
    
    /**
     * Each home's user name and password variables are set only when that credential is non-null.
     * RAC lists join the valid entries with commas in iteration order, for example two valid beans
     * give "u1,u2" and "p1,p2". If none is valid, both variables are set to null.
     */
    private void setCredentialsToRuntimeData(JobCredRecord crsCreds, JobCredRecord asmCreds, JobCredRecord agentCreds,List dbHomesCredsList)
    {
        if (crsCreds != null)
        { 
            setVariableVal("CRS_USERNAME", getUserName(crsCreds));
            setVariableVal("CRS_PASSWORD", getPassword(crsCreds));
        }
         if (agentCreds != null)
         {
            setVariableVal("AGENT_USERNAME", getUserName(agentCreds));
            setVariableVal("AGENT_PASSWORD", getPassword(agentCreds));
        }
        if (asmCreds != null)
         {
            setVariableVal("ASM_USERNAME", getUserName(asmCreds));
            setVariableVal("ASM_PASSWORD", getPassword(asmCreds));
        }
        if((dbHomesCredsList != null) && !dbHomesCredsList.isEmpty())
            {
                String usernameList   = null;
                String passwordList   = null;
                Iterator ite = dbHomesCredsList.iterator();
                while (ite.hasNext()) {
                    ProvCommonCredentialsDataBean creds = (ProvCommonCredentialsDataBean) ite.next();
                    if(creds != null && creds.isCredentialsValid())
                    {
                        usernameList   =   (usernameList == null)? creds.getUsername() : usernameList +","+creds.getUsername();
                        passwordList   =   (passwordList == null)? creds.getPassword() : passwordList +","+creds.getPassword();
                    }
                }
                LOGGER.debug("RAC Username list: " + usernameList);
                setVariableVal("RAC_USERNAME_LIST", usernameList);
                setVariableVal("RAC_PASSWORD_LIST", passwordList);    
             }

    }
        
    /**
     * Writes credential names rather than passwords. CRS gets both its user name and its
     * credential name, while the agent and ASM USERNAME variables receive credential names.
     * ROOT_CREDNAME is written last, only for a non-null root reference.
     */
    private void setCredentialsToRuntimeData(EMCredentialReference rootCredRef,EMCredentialReference crsCredRef, EMCredentialReference asmCredRef, EMCredentialReference agentCredRef, List<EMCredentialReference> dbHomesCredRefList) 
    {
	    if (crsCredRef != null)
	    {
	        setVariableVal("CRS_USERNAME", getUserName(crsCredRef));
	        setVariableVal("CRS_CREDNAME", getCredName(crsCredRef));
	    }
		
	    if (agentCredRef != null)
	    {
	        setVariableVal("AGENT_USERNAME", getCredName(agentCredRef));
	    }
		
	    if (asmCredRef != null)
	    {
	        setVariableVal("ASM_USERNAME", getCredName(asmCredRef));
	    }
		
	    if((dbHomesCredRefList != null) && !dbHomesCredRefList.isEmpty())
	    {
	        String usernameList   = null;
                for(EMCredentialReference ref: dbHomesCredRefList)
	        {
	            // Every reference is joined without a validity check, so references named a and b
	            // give "a,b".
	            usernameList   =   (usernameList == null)? getCredName(ref) : usernameList +","+ getCredName(ref);
                }
                LOGGER.debug("RAC Username list: " + usernameList);
                setVariableVal("RAC_USERNAME_LIST", usernameList);
	    }
		
	    if (rootCredRef != null)
	    {
	     setVariableVal("ROOT_CREDNAME", getCredName(rootCredRef));   
	    }   	
    }       

    private String getUserName(EMCredentialReference creds)
    {   
        return ProvCommonProcedureUtil.getUserName(creds);
    }

    private String getCredName(EMCredentialReference creds)
    {   
        return ProvCommonProcedureUtil.getCredName(creds);

    } 

    /**
     * Value index 0 is read as the user name and index 1 as the password; either method returns
     * null when the record, its values or that slot is missing.
     */
    private String getUserName(JobCredRecord creds)
    {
          if(creds != null && creds.getValues()!=null 
                    && creds.getValues().length > 0  
                    && creds.getValues()[0]!=null )
                    return creds.getValues()[0].getCredentialValue();
          return null;
    }

    private String getPassword(JobCredRecord creds)
    {
       if(creds != null && creds.getValues()!=null 
               && creds.getValues().length > 1  
               && creds.getValues()[1]!=null )
               return creds.getValues()[1].getCredentialValue();
      
                return null;
    }        

    /**
     * A missing procedure bean or platform id leaves PLATFORM untouched; otherwise the bean maps
     * the host's platform id to a directory name.
     */
    private void setSelectedPlatformFolder(DeplProcDataBean dpDataBean, String selectedHostPlatform)
    {
        String platformFolder = null;
        if (dpDataBean == null || selectedHostPlatform == null)
            return;

        platformFolder = dpDataBean.getPlatformDirectory(selectedHostPlatform);
        setVariableVal("PLATFORM", platformFolder); 
    }      

     /**
      * Builds a per-cluster instance name for the classic submit, while the NG submit takes only
      * the request and procedure id.
      */
     public String submit(HttpServletRequest request, String dpGUID) 
     throws PAFException, SQLException
    { 
     String clusterName = null;
     String sessionLoc = null; 
     String instanceName = null;  
     
     
     clusterName = getVariableVal("CLUSTER_NAME");
     sessionLoc = getVariableVal("SESSION_TS_LOC");     
    // NODE_LIST_FOR_DELETION is a precondition here because indexOf is called on it directly. The
    // first node is the text before the first comma, for example "n1,n2" gives "n1", and a list
    // without commas is used whole.
    String nodelist = getVariableVal("NODE_LIST_FOR_DELETION");
    int commaIndex = nodelist.indexOf(",");
    String firstNodeName; 
    if(commaIndex != -1)
       firstNodeName = nodelist.substring(0,commaIndex);
    else
       firstNodeName = nodelist;
            
    // A null or empty cluster name falls back to the first node being deleted.
    String dnSuffix = clusterName;
    if(clusterName == null || clusterName.equals("")) 
        dnSuffix = firstNodeName;
     
     // Slashes and backslashes are then stripped. For example, cluster c1 and session location
     // /tmp/s give "DeleteCluster_c1_/tmp/s", which becomes "DeleteCluster_c1_tmps".
     instanceName = "DeleteCluster" + "_" + dnSuffix + "_" + sessionLoc;   

     if(instanceName.indexOf("/") != -1) 
        instanceName = instanceName.replaceAll("/", ""); 
    
     if(instanceName.indexOf("\\") != -1) 
        instanceName = instanceName.replace("\\", ""); 
    
    // The mode comes from the request, not from the credentials bean type used in setData, and in
    // NG mode the computed instance name is not used.
    Boolean isNG = ProvCommonUtil.isNGDP(request);
    LOGGER.debug("RuntimeDataBean: submit: isNG" + isNG);
  
    try {
        if (isNG) {   
            return super.submitNG(request, dpGUID);
        }  
     
    return super.submit(request, dpGUID, instanceName);
        }catch (oracle.sysman.emSDK.core.job.procedure.exception.PAFException pe){
                (LOGGER).debug("NG submit fail:" + pe.getMessage());                         
                // The catch covers the job-procedure PAFException from either submit call and
                // rethrows it unchecked with an "NG submit fail:" message. The imported
                // PAFException and SQLException are not caught here and pass straight to the
                // caller.
                throw new RuntimeException("NG submit fail:" + pe.getMessage());
           }
    
    }
}
