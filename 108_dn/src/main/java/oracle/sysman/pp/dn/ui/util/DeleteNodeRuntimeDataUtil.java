package oracle.sysman.pp.dn.ui.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTarget;
import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTargetList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonASMDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACNodeInfoDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonClusterSelectHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ManualEntryPopupBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.dp.DeleteNodeDeplProcConstants;
import oracle.sysman.pp.dn.ui.beans.CredentialsPFBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.beans.SharedHomeBean;
import oracle.sysman.pp.dn.ui.databeans.RuntimeDataBean;
import oracle.sysman.pp.dn.ui.helper.RuntimeDataHelper;

import org.apache.log4j.Category;

/**
 * Utility methods that build the target lists and fill the runtime data for the delete node deployment procedure.
 */
public class DeleteNodeRuntimeDataUtil implements DeleteNodeDeplProcConstants
{
  /**
   * This is a lazy singleton without synchronization, so parallel first calls can create more than
   * one instance.
   */
  private static DeleteNodeRuntimeDataUtil instance = null;
  /** Reference to the instance of the runtime helper class.*/
  private RuntimeDataHelper          rtHelper        = RuntimeDataHelper.getInstance();
  /** Reference to the instance of the cluster select helper class.*/
  private ProvCommonClusterSelectHelper csHelp       = ProvCommonClusterSelectHelper.getInstance();
    
  private static final Category LOGGER = Category.getInstance(DeleteNodeRuntimeDataUtil.class);

  /** Private constructor. Use getInstance() instead.
   * 
   */
  private DeleteNodeRuntimeDataUtil()
  {

  }

  /** returns the singleton instance.
   * 
   * @return instance of DeleteNodeRuntimeDataUtil class.
   */
  static public DeleteNodeRuntimeDataUtil getInstance()
  {
    // Creation is not synchronized; concurrent first calls may each build an instance, and the
    // last one assigned is kept.
    if (instance == null)
    {
      instance = new DeleteNodeRuntimeDataUtil();
    }
    return instance;
  }
  
  /**
   * This builds the common targets list.
   * 
   * @param selTgtList the selected targets list.(i.e the hosts entered by the user).
   * @param racHomeCreds credentials of the home being used (i.e the oracle home not the grid home)
   * @param sTargetListName name for the target list.
   * @return the building targets list.
   */
  public DeplTargetList buildAllTargetsList(List selTgtList, JobCredRecord racHomeCreds, String sTargetListName)
  {
    DeplTargetList allTgtsList = new DeplTargetList(sTargetListName);
    DeplTarget target = null;
    String hostName = null;

    if (selTgtList != null && !selTgtList.isEmpty())
    {
      for (Iterator ite = selTgtList.iterator(); ite.hasNext();)
      {
        hostName = (String)ite.next();
        target = createDeplTarget(hostName, racHomeCreds);
        // createDeplTarget has already thrown if racHomeCreds is null, so this check never fails.
        // Also, setCommonHostData below overwrites USERNAME with the first credential value.
        if (null != racHomeCreds)
        {
          target.setVariable("USERNAME", racHomeCreds.getUserName());
        }
        allTgtsList.addTarget(target);
        setCommonHostData(target, false);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
    }
    return allTgtsList;
  }
  
  /**
   * This builds the common targets list.
   *
   * It uses "hostsForDelete" as a string for targetListName.
   *
   * @param selTgtList the selected targets list.(i.e the hosts entered by the user).
   * @param racHomeCreds credentials of the home being used (i.e the oracle home not the grid home)
   * @return the building targets list.
   */
  public DeplTargetList buildAllTargetsList(List selTgtList, JobCredRecord racHomeCreds)
  {
    DeplTargetList allTgtsList = new DeplTargetList("hostsForDelete");
    DeplTarget target = null;
    String hostName = null;

    if (selTgtList != null && !selTgtList.isEmpty())
    {
      for (Iterator ite = selTgtList.iterator(); ite.hasNext();)
      {
        hostName = (String)ite.next();
        target = createDeplTarget(hostName, racHomeCreds);
        if (null != racHomeCreds)
        {
          target.setVariable("USERNAME", racHomeCreds.getUserName());
        }
        allTgtsList.addTarget(target);
        setCommonHostData(target, false);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
    }
    return allTgtsList;
  }


  /**
   * This builds the reference target list. The reference target gets the work dir location set as a variable.
   * 
   * @param refTargetHostName - host name of the reference target.
   * @param workDir the work dir location.
   * @param racHomeCreds credentials of the home being used (i.e the oracle home not the grid home)
   * @param sTargetListName name for the target list.
   * @return target list.
   */
  public DeplTargetList buildRefTargetList(String refTargetHostName, String workDir, JobCredRecord racHomeCreds, String sTargetListName)
  {
    DeplTargetList allTgtsList = new DeplTargetList(sTargetListName);
    DeplTarget target = null;
    if (refTargetHostName != null)
    {
      target = createDeplTarget(refTargetHostName, racHomeCreds);
      target.setVariable("WORK_DIR_LOC", workDir);
      if (null != racHomeCreds)
      {
        target.setVariable("USERNAME", racHomeCreds.getUserName());
      }
      allTgtsList.addTarget(target);
      // Always true at this point, because createDeplTarget either returns a target or throws.
      if (null != target)
      {
        setCommonHostData(target, true);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Reference targets selected/computed.");
    }
    return allTgtsList;
  }

  /**
   * This builds the reference target list. The reference target gets the work dir location set as a variable.
   *
   * It uses "firstHostName" as a string for targetListName.
   *
   * @param refTargetHostName - host name of the reference target.
   * @param workDir the work dir location.
   * @param racHomeCreds credentials of the home being used (i.e the oracle home not the grid home)
   * @return target list.
   */
  public DeplTargetList buildRefTargetList(String refTargetHostName, String workDir, JobCredRecord racHomeCreds)
  {
    DeplTargetList allTgtsList = new DeplTargetList("firstHostName");
    DeplTarget target = null;
    if (refTargetHostName != null)
    {
      target = createDeplTarget(refTargetHostName, racHomeCreds);
      target.setVariable("WORK_DIR_LOC", workDir);
      if (null != racHomeCreds)
      {
        target.setVariable("USERNAME", racHomeCreds.getUserName());
      }
      allTgtsList.addTarget(target);
      if (null != target)
      {
        setCommonHostData(target, true);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Reference targets selected/computed.");
    }
    return allTgtsList;
  }

  /**
   * This builds the ssh target list, one target on the reference host for each non-null credentials entry.
   *
   * It uses "sshTargetList" as a string for targetListName.
   *
   * @param refTargetHostName - host name of the reference target.
   * @param workDir the work dir location.
   * @param homeCreds credentials of the homes being used
   * @return target list.
   */
  public DeplTargetList buildSSHTargetList(String refTargetHostName, String workDir, JobCredRecord[] homeCreds)
  {
    DeplTargetList allTgtsList = new DeplTargetList("sshTargetList");
    DeplTarget target = null;
    if (refTargetHostName != null)
    {
      // homeCreds must not be null when a host name is given.
      for(int i = 0; i < homeCreds.length; i++)
      {
        // Null credential entries are skipped, so a list built from all-null credentials is empty.
        if(homeCreds[i] != null)
        {
          target = createDeplTarget(refTargetHostName, homeCreds[i]);
          target.setVariable("WORK_DIR_LOC", workDir);
          if (null != homeCreds[i])
          {
            target.setVariable("USERNAME", homeCreds[i].getUserName());
          }
          allTgtsList.addTarget(target);
          if (null != target)
          {
            setCommonHostData(target, true);
          }
        }
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Reference targets selected/computed.");
    }
    return allTgtsList;
  }


  /**
   * This builds the targets list - For the entire set of remaining the nodes in crs.
   * 
   * @param remTgtList the list of the hosts(remaining node after node deletion).
   * @param racHomeCreds credentials of the home being used (i.e the oracle home not the grid home)
   * @param sTargetListName name for the target list.
   * @return the building targets list.
   */
  public DeplTargetList buildRemNodesTargetList(List remTgtList, JobCredRecord racHomeCreds, String sTargetListName)
  {
    DeplTargetList allTgtsList = new DeplTargetList(sTargetListName);
    DeplTarget target = null;
    String hostName = null;

    if (remTgtList != null && !remTgtList.isEmpty())
    {
      for (Iterator ite = remTgtList.iterator(); ite.hasNext();)
      {
        hostName = (String)ite.next();
        // No USERNAME or password variables are set on these targets, only the cloned credentials.
        target = createDeplTarget(hostName, racHomeCreds);
        allTgtsList.addTarget(target);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
    }
    return allTgtsList;
  }

  /**
   * This builds the targets list - For the entire set of remaining the nodes in crs.
   *
   * It uses "remainingHostsInCRS" as a string for targetListName.
   *
   * @param remTgtList the list of the hosts(remaining node after node deletion).
   * @param racHomeCreds credentials of the home being used (i.e the oracle home not the grid home)
   * @return the building targets list.
   */
  public DeplTargetList buildRemNodesTargetList(List remTgtList, JobCredRecord racHomeCreds)
  {
    DeplTargetList allTgtsList = new DeplTargetList("remainingHostsInCRS");
    DeplTarget target = null;
    String hostName = null;

    if (remTgtList != null && !remTgtList.isEmpty())
    {
      for (Iterator ite = remTgtList.iterator(); ite.hasNext();)
      {
        hostName = (String)ite.next();
        target = createDeplTarget(hostName, racHomeCreds);
        allTgtsList.addTarget(target);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
    }
    return allTgtsList;
  }

  /**
   * This builds the targets list - For the entire set of remaining the nodes in crs.
   *
   * It uses "remainingAgentsInCRS" as a string for targetListName.
   *
   * @param remTgtList the list of the hosts(remaining node after node deletion).
   * @param agentHomeCreds credentials of the agent home
   * @return the building targets list.
   */
  public DeplTargetList buildRemNodesAgentsTargetList(List remTgtList, JobCredRecord agentHomeCreds)
  {
    DeplTargetList allTgtsList = new DeplTargetList("remainingAgentsInCRS");
    DeplTarget target = null;
    String hostName = null;

    if (remTgtList != null && !remTgtList.isEmpty())
    {
      for (Iterator ite = remTgtList.iterator(); ite.hasNext();)
      {
        hostName = (String)ite.next();
        target = createDeplTarget(hostName, agentHomeCreds);
        allTgtsList.addTarget(target);
      }
    }
    else
    {
      LOGGER.debug("ERROR: No Targets for deletions - Issue with UI validation.");
    }
    return allTgtsList;
  }


  /**
   * This method formats the dbinstances map (part of the nodestatsmap) to provide the string in a appropriate format so that
   * the same can be sent to the deplyment procedure CLI script.
   * 
   * @param racDBInfoMap
   * @param sBean
   * @param allUniqHomesSet
   * @param sharedHomeBean
   * @param crsHome 
   * @param crsHomePost112 
   * @return formatted string. 
   */
  private String getFormattedStrForDbHomes(Map racDBInfoMap, SelectedTargetsBean sBean, HashSet allUniqHomesSet,
      SharedHomeBean sharedHomeBean, ProvCommonASMDataBean asmDataBean, boolean crsHomePost112, String crsHome)
  {
    List selectedNodeList = sBean.getSelectedNodeList();
    StringBuffer homeListSB = new StringBuffer();
    // unlike crs, if there are no db instances on a node we still have to include that node,
    // even if one of these doesnt have a instance.
    for (int i = 0; i < selectedNodeList.size(); i++)
    {
      if (i > 0)
      {
        homeListSB.append(";");
      }
      String nodeName = (String)selectedNodeList.get(i);
      int dotIndex = nodeName.indexOf(".");
      if (dotIndex != -1)
      {
        // Only the part of the name before the first dot is kept, so "rac1.example.com" becomes
        // "rac1".
        homeListSB.append(nodeName.substring(0, dotIndex)).append(":");
      }
      else
      {
        homeListSB.append(nodeName).append(":");
      }

     /** Using hashset insted of list, as for RAC, the homes should be
       * distinct while for Single Instance databases, the same home
       * can be repeated multiple times.
       */
      HashSet homeSet = new HashSet();
      
      List dbInfoList = (List)racDBInfoMap.get(nodeName);
      // means we dont have any db on this node.
      if (dbInfoList == null)
      {
        // create an empty one - so that we can allocate memory.
        dbInfoList = new ArrayList();
      }

      if(asmDataBean != null)
      {
        ProvCommonRACNodeInfoDataBean asmInfoBean = new ProvCommonRACNodeInfoDataBean();
        asmInfoBean.setAsm(true);
        asmInfoBean.setGDBName(asmDataBean.getAsmTargetName());
        asmInfoBean.setRacDbHome(asmDataBean.getAsmOracleHome());
        // The ASM entry is added to the list stored in the map, so every call adds another ASM
        // entry to that node's list, which the later ASM checks will see.
        dbInfoList.add(asmInfoBean);
      }
      LOGGER.debug("is asmDataBean null: "+(asmDataBean == null));
      
      // iterator through the set to get all unique homes.
      for(int j=0; j<dbInfoList.size(); j++)
      {
        ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean)dbInfoList.get(j); 
        String racHome = racInfoBean.getRacDbHome();

        // Only a post 11.2 CRS home is skipped; older CRS homes are listed like database homes. A
        // null home on any entry would throw here.
        if ((null != crsHome)
            && (racHome.equals(crsHome))
            && crsHomePost112)
        {
          LOGGER.debug("Found 112 GI Home. Skipping addition of  " + crsHome);
          continue;
        }

        String gDBName = racInfoBean.getGDBName();

        // All the DB homes, whether they are shared or dedicated, should be collected!
        allUniqHomesSet.add(racHome);
        
        if(sharedHomeBean != null)
        {
          LOGGER.debug("Shared Home bean is not null."); 
          if(sharedHomeBean.isOracleHomeShared(gDBName, racHome))
          {
            // the home is shared, so it is marked with a trailing '+'
            LOGGER.debug("Ok, we have atleast one or more nodes still available for deletion on the home "+racHome+" so we would be detaching the same");
              // A shared home is marked with a trailing '+', so the script sees "/u01/db+" for
              // that node.
              racHome = racHome+"+";
          }
        }

        // A set is used so each home appears only once per node, even when several databases share
        // it.
        if (homeSet.add(racHome)){
          LOGGER.debug(" Added home: "+racHome);
        }
        else{
          LOGGER.debug(" Home " + racHome + " already present..possibly being used by some other rac dbs.");
        }
      }

      // The output per node is "node:home1,home2" with the short name, and entries are separated
      // by ';'. HashSet order is not defined, so the order of homes can vary.
      int count = 0;
      for (Iterator iterR = homeSet.iterator(); iterR.hasNext();)
      {
        if (count > 0)
        {
          homeListSB.append(",");
        }
        String homeName = (String)iterR.next();
        homeListSB.append(homeName);
        count++;
      }
    }
    return homeListSB.toString();
  }

  /**
   * Builds a map keyed by the global database name, holding the home, gdb name, sys user, sys password and
   * the instance names of the db instances on the selected nodes.
   */
  private Map getDBInstancesMap(Map racDBInfoMap, SelectedTargetsBean sBean)
  {
    LOGGER.debug("getDBInstancesMap : Method Entry");
    List selectedNodeList = sBean.getSelectedNodeList();
    Map dbInfoMap = new HashMap();

    for (int i = 0; i < selectedNodeList.size(); i++)
    {
      String nodeName = (String)selectedNodeList.get(i);
      List dbInfoList = (List)racDBInfoMap.get(nodeName);
      // There is no null check; a selected node that is missing from racDBInfoMap causes a
      // NullPointerException.
      for(int j=0; j<dbInfoList.size(); j++)
      {
        ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean)dbInfoList.get(j);
        // An entry is taken when it has an instance name or is not ASM, so ASM entries without an
        // instance are skipped.
        if((racInfoBean.getInstanceName() != null && racInfoBean.getInstanceName().length() > 0) || !racInfoBean.isAsm())
        {
          // we have got a db instance
          // get its gdbname and check in the dbInfoMap if that entry is present or not
          if(dbInfoMap.containsKey(racInfoBean.getGDBName()))
          {
            // entry is there
            String dbStr = (String) dbInfoMap.get(racInfoBean.getGDBName());
            StringBuffer dbInfoStrSB = new StringBuffer(dbStr);
            dbInfoStrSB.append(",").append(racInfoBean.getInstanceName());
            dbInfoMap.put(racInfoBean.getGDBName(),dbInfoStrSB.toString());
            LOGGER.debug(" adding the "+racInfoBean.getGDBName()+" with instance "+racInfoBean.getInstanceName());
          }
          else
          {
            // this is the first instance with this gdbname
            StringBuffer dbInfoStrSB = new StringBuffer();
            // The first entry for a database is "home:gdb:sysuser:syspwd:inst1". Each later
            // instance is appended as ",inst2".
            dbInfoStrSB.append(racInfoBean.getRacDbHome()).append(":").append(racInfoBean.getGDBName()).append(":").append(racInfoBean.getSysUserName()).append(":").append(racInfoBean.getSysPassWord()).append(":").append(racInfoBean.getInstanceName());
            dbInfoMap.put(racInfoBean.getGDBName(),dbInfoStrSB.toString());
          }
        }
      }
    }
    LOGGER.debug("getDBInstancesMap : Method Exit");
    return dbInfoMap;
  }

  /**
   * This method checks if asm is present on the DB or not
   */
  private String isASMPresent(Map racDBInfoMap, SelectedTargetsBean sBean, ProvCommonASMDataBean asmDataBean)
  {
    LOGGER.debug("isASMPresent : Method Entry");
    List selectedNodeList = sBean.getSelectedNodeList();
    for (int i = 0; i < selectedNodeList.size(); i++)
    {
      String nodeName = (String)selectedNodeList.get(i);
      List dbInfoList = (List)racDBInfoMap.get(nodeName);
      // There is no null check here either; a selected node without a list in the map throws. A
      // true answer from any node returns at once.
      for(int j=0; j<dbInfoList.size(); j++)
      {
        ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean)dbInfoList.get(j);
        if(racInfoBean.isAsm())
        return "true";
      }
    }
    // A cluster level ASM bean makes ASM present even when no node entry is ASM.
    if(asmDataBean != null)
    return "true";
    return "false";
  }

  /**
   * This intended to return t he formatted string out of the information that is part of the map.
   */
  private String getFormattedStrFromMap(Map dbInfoMap)
  {
    StringBuffer dbInstListSB = new StringBuffer();
    int count = 0;
    Iterator iteR = dbInfoMap.values().iterator();
    while (iteR.hasNext())
    {
      if (count > 0)
      {
        dbInstListSB.append(";");
      }
      String infoStr = (String)iteR.next();
      dbInstListSB.append(infoStr);
      count++;
    }
    return dbInstListSB.toString();
  }

  /**
   * This method gets the formatted string from the unique set of Oracle homes.
   *
   */
  private String getStrFromSet(HashSet homeSet)
  {
    StringBuffer homeListSB = new StringBuffer();
    int count = 0;
    for (Iterator iterR = homeSet.iterator(); iterR.hasNext();)
    {
      if (count > 0)
      {
        homeListSB.append(",");
      }
      String homeName = (String)iterR.next();
      homeListSB.append(homeName);
      count++;
    }
    return homeListSB.toString();
  }

  /**
   * returns true, if asm is on db home
   */
  private boolean isASMOnDbHome(String asmHomeLoc,HashSet homeSet)
  {
    boolean isASMOnAnyDBHome = false;

    for (Iterator iterR = homeSet.iterator(); iterR.hasNext();)
    {
      String homeName = (String)iterR.next();
      // Exact string comparison; a home marked with a trailing '+' never matches here, although
      // allUniqHomesSet never holds marked homes.
      if (homeName.equals(asmHomeLoc))
      {
         isASMOnAnyDBHome = true;
      }
    }

    return isASMOnAnyDBHome;
  }

  /**
   * Marks the databases that still have an instance on the given remaining node for partial deletion and
   * records the non-ASM homes of that node in the remaining node home info map.
   */
  private void updateDbInfoMap(String nodeName, List racDBInfoList, Map dbInfoMap, Map remnNodeHomeInfoMap)
  {
    HashSet homeSet = new HashSet();

    // need to go through the dbInfoMap and check
    for (Iterator iteR = dbInfoMap.keySet().iterator(); iteR.hasNext();)
    {
      boolean instPresent = false;
      String gdbName = (String)iteR.next();
      int j = 0;
      // just check if that instance name is there
      for(; j<racDBInfoList.size(); j++)
      {
        ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean)racDBInfoList.get(j);
        LOGGER.debug("Processing for the GDB Name: "+gdbName+" : "+ racInfoBean.getGDBName());

        // Only the first matching entry per database is looked at; break stops the scan once the
        // home is recorded.
        if(gdbName.equals(racInfoBean.getGDBName()))
        {
          instPresent = true;
          String racHome= racInfoBean.getRacDbHome();
          if (homeSet.add(racHome)){
            LOGGER.debug(" (for remn nodes) Added home: "+racHome);
          }
          else{
            LOGGER.debug(" (for remn nodes) Home " + racHome + " already present..possibly being used by some other rac dbs.");
          }
          break;
        }
      }

      if(instPresent)
      {
        // the entry already contains the home, gdbname, sys username, syspassword, ins name
        String dbStr = (String) dbInfoMap.get(gdbName);
        // only mark for partial deletion once
        char c = dbStr.charAt(dbStr.length()-1);
        if(c != '+')
        {
          StringBuffer dbInfoStrSB = new StringBuffer(dbStr);
          dbInfoStrSB.append(":").append("+");
          dbInfoMap.put(gdbName,dbInfoStrSB.toString());
          LOGGER.debug(" marking the entry in db info map "+gdbName+" for partial deletion");
        }
      }
    }

    // now go through the unique set of all non-ASM oracle homes.
    for(int j=0; j<racDBInfoList.size(); j++)
    {
      ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean)racDBInfoList.get(j);
      LOGGER.debug("Checking if " + racInfoBean.getGDBName() + " is an ASM or not");
      if(!racInfoBean.isAsm())
      {
        LOGGER.debug("This is not an ASM instance , so add it to the Home Set");
        homeSet.add(racInfoBean.getRacDbHome());
      }      
    }

    // update the remn node home info map.  
    String onlyNodeName = nodeName;
    int dotIndex = nodeName.indexOf(".");
    if (dotIndex != -1)
    {
      onlyNodeName = nodeName.substring(0, dotIndex);
    }

    // iterater throgh the home set and add all the node names as values.
    for (Iterator iterR = homeSet.iterator(); iterR.hasNext();)
    {
      String homeName = (String)iterR.next();
      LOGGER.debug("Handling "+homeName);
      if(remnNodeHomeInfoMap.containsKey(homeName))
      {
        // first entry of that home was added in the map
        String dbStr = (String) remnNodeHomeInfoMap.get(homeName);
        StringBuffer dbInfoStrSB = new StringBuffer(dbStr);
        dbInfoStrSB.append(",").append(onlyNodeName);
        remnNodeHomeInfoMap.put(homeName,dbInfoStrSB.toString());
        LOGGER.debug(" (1) adding the entry to remnNodeHomeInfoMap "+homeName+" with "+dbInfoStrSB.toString());
      }
      else
      {
        // this is the first occurence of this home.
        StringBuffer dbInfoStrSB = new StringBuffer();
        // The value has the form "home:node1,node2", using short node names, for example
        // "/u01/db:rac2,rac3".
        dbInfoStrSB.append(homeName).append(":").append(onlyNodeName);
        remnNodeHomeInfoMap.put(homeName,dbInfoStrSB.toString());
        LOGGER.debug(" (2) adding the entry to remnNodeHomeInfoMap "+homeName+" with "+dbInfoStrSB.toString());
      }
    }
  }

  // returns the home of the first ASM entry in the list, or an empty string if there is none.
  private String getAsmOracleHome(List racDBInfoList)
  {
    for(int j=0; j<racDBInfoList.size(); j++)
    {
      ProvCommonRACNodeInfoDataBean racInfoBean = (ProvCommonRACNodeInfoDataBean)racDBInfoList.get(j);
      LOGGER.debug("Checking if " + racInfoBean.getGDBName() + " is an ASM or not");
      if(racInfoBean.isAsm())
      {
        LOGGER.debug("This is an ASM instance , so add it to the Home Set");
        return racInfoBean.getRacDbHome();
      }  
    }
    return "";
  }

  /**
   * Based on the parameters set in the context of this method call, the runtimeDataBean is filled with the relevant data.
   * 
   * See RuntimeDataBean, ProvCommonClusterSelectSegmentBean, SelectedTargetsBean, CredentialsPFBean, SharedHomeBean classes for
   * more understanding about the parameters to this method and the way the runtime values are set in this api.
   * 
   * @param bean the RuntimeDataBean.
   * @param rBean the Cluster select segment bean.
   * @param sBean selected targets bean.
   * @param credsBean
   * @param hostBeanMap
   * @param credsMap
   * @param clusterMap map of all cluster targets on node that have been read earlier.
   * @param sharedHomeBean
   */
  public void setRuntimeDataValues(RuntimeDataBean bean, ProvCommonClusterSelectSegmentBean rBean,
      SelectedTargetsBean sBean, CredentialsPFBean credsBean, Map hostBeanMap, Map credsMap,
      Map clusterMap, SharedHomeBean sharedHomeBean)
  {
    LOGGER.debug("DelNode: Inside setRuntimeDataValues api.");
    boolean crsHomePost112 = false;
    boolean isWindows = false;
    String aruId = rBean.getSelectedHostARUID();
    // An empty ARU id skips parseInt. A non-numeric id throws NumberFormatException. When the id
    // is empty or does not match, the bean's own Windows flag decides.
    if (!aruId.equals("") && OiixPlatform.isPlatInGroup(-3, Integer.parseInt(aruId)))
    {
      LOGGER.debug("this is for Windows Platform");
      isWindows = true;
    }
    else if (rBean.isWindows())
    {
      LOGGER.debug("this is for Windows Platform");
      isWindows = true;
    }
    if (isWindows)
    {
      LOGGER.debug("this is for Windows Platform");
      // Both flags are always set as a complementary pair.
      bean.setVariableVal("IS_WINDOWS", "true");
      bean.setVariableVal("IS_NOT_WINDOWS", "false");
    }
    else
    {
      LOGGER.debug("this is for Non-Windows Platform");
      bean.setVariableVal("IS_WINDOWS", "false");
      bean.setVariableVal("IS_NOT_WINDOWS", "true");
    }
        
    String refHostName = rBean.getRefTgtListSelVal();

    bean.setVariableVal("REF_NODENAME",refHostName);
    String clusterName = rBean.getSelectedCRSTargetName();
    // fetching the cluster bean
    ProvCommonClusterDataBean clusterBean = (ProvCommonClusterDataBean)clusterMap.get(clusterName);
    ProvCommonASMDataBean asmDataBean = null;
    String crsHome = null;
    if(clusterBean != null)
    {
      asmDataBean = clusterBean.getASMDataBean();
      String crsVersion = clusterBean.getVersion();
      int result = ProvCommonUtil.compareVersion(crsVersion,
                     "11.2.0.1.0");
      // A version of 11.2.0.1.0 or above, as reported by compareVersion returning 0 or 1, counts
      // as post 11.2. IS_HOME_POST_112 is set only when a cluster bean exists.
      if(result>=0)
      crsHomePost112 = true;
      bean.setVariableVal("IS_HOME_POST_112",crsHomePost112?"true":"false");
      crsHome = clusterBean.getOracleHome();
    }

    LOGGER.info("Post 112 CRS Home exists :"+crsHomePost112);
    LOGGER.info("Post 112 CRS Home value set to :"+crsHome);
    if (asmDataBean != null)
    {
      bean.setVariableVal("ASM_ORACLE_HOME_LOC", asmDataBean.getAsmOracleHome());
      bean.setVariableVal("ASM_ORACLE_HOME_NAME", asmDataBean.getAsmOracleHomeName());
    }

    List selectedNodeList = sBean.getSelectedNodeList();
    Map nodeStatsMap = new HashMap();
    StringBuffer sb = new StringBuffer();
    // storing the exact list of hostnames that would be needed for removing db nodes from clusterware
    StringBuffer fqdnSB = new StringBuffer();
    for (int i = 0; i < selectedNodeList.size(); i++)
    {
      String nodeName = (String)selectedNodeList.get(i);
      LOGGER.debug("DelNode: (Inside sRDV) Selected Node name: " + nodeName);
      if (i > 0)
      {
        sb.append(",");
        fqdnSB.append(",");
      }
      fqdnSB.append(nodeName);
      int dotIndex = nodeName.indexOf(".");
      if (dotIndex != -1)
      {
        sb.append(nodeName.substring(0, dotIndex));
      }
      else
      {
        sb.append(nodeName);
      }
      // we need a list of all db home and all instances on the nodes
      List racDBInfoList = csHelp.getRACDbInfoForNode(clusterMap, nodeName, clusterName);
      String asmOracleHome = getAsmOracleHome(racDBInfoList);
      if (asmOracleHome != null && !"".equals(asmOracleHome))
      {
        bean.setVariableVal("ASM_ORACLE_HOME_LOC", asmOracleHome);
      }  
      List racDBList = csHelp.getRACDBsForCluster(clusterMap, clusterName);
      // Built from the cluster wide database list, so it gives the same value on every pass of
      // this loop.
      String asmOracleHomeName = getAsmOracleHomeName(racDBList);
      if (asmOracleHomeName != null && !"".equals(asmOracleHomeName))
      {
        bean.setVariableVal("ASM_ORACLE_HOME_NAME", asmOracleHomeName);
        LOGGER.debug("Setting DEPL_DATA_BINDING_ASM_ORACLE_HOME_NAME: " + asmOracleHomeName);
      }
      if (racDBInfoList != null && racDBInfoList.size() > 0 && nodeName.equals(refHostName))
      {
        String refHostDbHomeLoc = ((ProvCommonRACNodeInfoDataBean)racDBInfoList.get(0)).getRacDbHome();
        bean.setVariableVal("DB_ORACLE_HOME_LOC",refHostDbHomeLoc);
      }
      // The key is trimmed here, but the formatting methods look entries up with the untrimmed
      // node name. A name with surrounding spaces therefore finds no entry.
      nodeStatsMap.put(nodeName.trim(), racDBInfoList);
      LOGGER.debug(" adding the racDB list to node " + nodeName);
    }
    //adding all cluster wide databases
    List racDBList = csHelp.getRACDBsForCluster(clusterMap, clusterName);
    
    StringBuffer racDBNames = new StringBuffer();
    // we want to keep on removing the duplicate racdb names
    Set racDBSet = new HashSet();
    if(racDBList!=null && racDBList.size()>0)
    {
      LOGGER.debug(" rac DB list is not null ");
      for (Iterator iteR = racDBList.iterator(); iteR.hasNext();)
      {
        ProvCommonRACDatabaseDataBean commonDBBean = (ProvCommonRACDatabaseDataBean) iteR.next();
        String racTargetName = commonDBBean.getRacTargetName();
        // if not already added, add to the stringbuffer.
        if(!racDBSet.contains(racTargetName))
        {
          racDBNames.append(racTargetName).append(":");
          racDBSet.add(racTargetName);
        }
      }
      String dbNames = racDBNames.toString();
      if(!ProvCommonUtil.isNullOrEmpty(dbNames))
      {
        // Drops the trailing ':' separator, so "db1:db2:" becomes "db1:db2".
        dbNames = dbNames.substring(0, dbNames.length() - 1);
        bean.setVariableVal("CUST_DB_NAME", dbNames);
      }
    }
    
    // we need to check all the nodes stats map
    Map dbInfoMap= getDBInstancesMap(nodeStatsMap, sBean);

    // map of home to remaining nodes, needed for partial removals.
    Map remnNodeHomeInfoMap = new HashMap();

    StringBuffer remNodesSB = new StringBuffer();

    List allNodeList = sBean.getAvailableNodeList();
    // removeAll works on the list returned by getAvailableNodeList(). If that is the bean's own
    // list, the deleted nodes are removed from it, and this also affects
    // AVAILABLE_NODES_IN_CLUSTER set below.
    allNodeList.removeAll(selectedNodeList);
    if (allNodeList.size() > 0)
    {
      for (int i = 0; i < allNodeList.size(); i++)
      {
        String nodeName = (String)allNodeList.get(i);
        LOGGER.debug("DelNode: (Inside sRDV) Name of remaining node: " + nodeName);
        if (i > 0)
        {
          remNodesSB.append(",");
        }
        int dotIndex = nodeName.indexOf(".");
        if (dotIndex != -1)
        {
          remNodesSB.append(nodeName.substring(0, dotIndex));
        }
        else
        {
          remNodesSB.append(nodeName);
        }
        List racDBInfoList = csHelp.getRACDbInfoForNode(clusterMap, nodeName, clusterName);
        LOGGER.debug("getting the racDB info for the node " + nodeName + " for cluster " + clusterName);
        if (null != racDBInfoList && racDBInfoList.size() > 0)
        {
          if (nodeName.equals(refHostName))
          {
            // For the reference host among the remaining nodes, the last entry's home is used,
            // whereas the selected node loop above uses the first entry.
            String refHostDbHomeLoc = ((ProvCommonRACNodeInfoDataBean)racDBInfoList.get(racDBInfoList.size() -1)).getRacDbHome();
            bean.setVariableVal("DB_ORACLE_HOME_LOC",refHostDbHomeLoc);
          }
          // the dbInfoMap is updated only for the instances owning a home on the remaining nodes
          updateDbInfoMap(nodeName,racDBInfoList,dbInfoMap,remnNodeHomeInfoMap);
          LOGGER.debug("DelNode: (Inside sRDV) update DBInfoMap : "+nodeName + " home name "
              + ((ProvCommonRACNodeInfoDataBean)racDBInfoList.get(0)).getRacDbHome());
        }
      }
      LOGGER.debug("DelNode: (Inside sRDV) Remaining Node list: " + remNodesSB.toString());
      bean.setVariableVal("REMAINING_NODE_LIST", remNodesSB.toString());
      String remnHomeInfoStr = getFormattedStrFromMap(remnNodeHomeInfoMap);
      LOGGER.debug("DelNode: (Inside sRDV) Remaining Node DB Home Info list: " + remnHomeInfoStr);
      bean.setVariableVal("DB_HOMES_LIST_REMAINING", remnHomeInfoStr);

      bean.setVariableVal("PARTIAL_DELETION", "true");

      LOGGER.debug("DelNode: (Inside sRDV) setting partial Deletion to true");
      bean.setVariableVal("ALL_NODES_SELECTED_FLAG", "false");
    }
    else
    {
      bean.setVariableVal("REMAINING_NODE_LIST", "");
      bean.setVariableVal("PARTIAL_DELETION", "false");
      LOGGER.debug("DelNode: (Inside sRDV) setting partial Deletion to false");
      bean.setVariableVal("ALL_NODES_SELECTED_FLAG", "true");
    }
    String dbInstancestr = getFormattedStrFromMap(dbInfoMap);
    LOGGER.debug("DelNode: (Inside sRDV) Formatted DB Instance Str built for databases: " + dbInfoMap.keySet());
    if (dbInstancestr != null
        && !"".equals(dbInstancestr.trim()))
    {
      bean.setVariableVal("DATABASE_INSTANCE_LIST", dbInstancestr);
    }
    LOGGER.debug("DelNode: (Inside sRDV) Selected Host list (fqdn): " + fqdnSB.toString());
    bean.setVariableVal("HOST_LIST_FOR_DELETION", fqdnSB.toString());
    LOGGER.debug("DelNode: (Inside sRDV) Selected Node list: " + sb.toString());
    bean.setVariableVal("NODE_LIST_FOR_DELETION", sb.toString());

    // need to set all the db homes
    HashSet allUniqHomesSet = new HashSet();
    String dbHomesStr = "";
    dbHomesStr = getFormattedStrForDbHomes(nodeStatsMap, sBean, allUniqHomesSet, sharedHomeBean, asmDataBean, crsHomePost112, crsHome);
    LOGGER.debug("Formatted home string for all selected nodes is: " + dbHomesStr);
    bean.setVariableVal("DB_HOMES_LIST", dbHomesStr);

    if(sharedHomeBean != null)
    {
      boolean isCrsShared = sharedHomeBean.isOracleHomeShared(rBean.getSelectedCRSTargetName(), rBean.getSelectedCRSOH());
      bean.setBooleanVal("IS_SHARED_CRS_HOME", new Boolean(isCrsShared));
    }

    String allDbHomesStr = getStrFromSet(allUniqHomesSet);
    LOGGER.debug(" Formatted string for all DB homes across nodes is: "+allDbHomesStr);
    bean.setVariableVal("ALL_DB_HOMES_LIST", allDbHomesStr);
    bean.setObjectVal("AVAILABLE_NODES_IN_CLUSTER", sBean.getAvailableNodeList());
    bean.setObjectVal("SELECTED_NODES_IN_CLUSTER", sBean.getSelectedNodeList());
    bean.setVariableVal("SELECTED_CLUSTERWARE_NAME", rBean.getSelectedCRSTargetName());
    bean.setVariableVal("CLUSTER_NAME", rBean.getSelectedCRSTargetName());
    // pass all nodes to the tcl
    bean.setVariableVal("PUB_NODELIST_ALL_NODES", rtHelper.getCommaSeperatedPublicHostNamesStr(rBean, sBean,true));
    bean.setVariableVal("CLUSTERWARE_ORACLE_HOME_LOC", rBean.getSelectedCRSOH());
    bean.setVariableVal("CLUSTER_ORACLE_HOME_NAME", rBean.getSelectedCRSOHName());
    if(isASMOnDbHome(rBean.getSelectedASMOH(),allUniqHomesSet))
    {
      bean.setVariableVal("ASM_ON_DB_HOME","true");
    }
    else
    { 
      bean.setVariableVal("ASM_ON_DB_HOME","false");
    }
    
    bean.setVariableVal("SESSION_TS_LOC", "/" + String.valueOf(System.currentTimeMillis()) + "/");
    String sAsmPresent = isASMPresent(nodeStatsMap, sBean, asmDataBean);
    bean.setVariableVal("ASM_PRESENT", sAsmPresent);
    LOGGER.debug("DelNode: inside sRDV: setting the asm present to "+sAsmPresent);
    
    /*
     * Getting all the distinct Oracle Homes of the RAC DBs having members on the selected nodes
     */
    
    Vector racDBHomes = new Vector();
    Vector racDBHomeNames = new Vector();
    
    List RACDBList = csHelp.getRACDBsForCluster(clusterMap,clusterName);
    if(null!=RACDBList)
    {
      for(int i=0;i<RACDBList.size();i++)
      {
        ProvCommonRACDatabaseDataBean dBean = (ProvCommonRACDatabaseDataBean)RACDBList.get(i);
        dBean.print();
        
        List selNodesList = sBean.getSelectedNodeList();
        List racNodesList = dBean.getMemberNodes();
        Vector v1 = new Vector();
        // The loop bound comes from selectedNodeList while the elements come from selNodesList;
        // both are read from sBean.getSelectedNodeList().
        for(int i1=0;i1<selectedNodeList.size(); i1++){
         v1.addElement(selNodesList.get(i1));
        }
        
        Vector v2 = new Vector();
        for(int i1=0;i1<racNodesList.size(); i1++){
         v2.addElement(racNodesList.get(i1));
        }
        
        // A database counts only if at least one of its member nodes is among the selected nodes.
        Vector result = OiixVectorOps.intersect(v1,v2);
        if(result.size()>0){
          if(!racDBHomes.contains(dBean.getOracleHome())){
            racDBHomes.add(dBean.getOracleHome());
          }
          
          if(!racDBHomeNames.contains(dBean.getOracleHomeName())){
            racDBHomeNames.add(dBean.getOracleHomeName());
          }
          
        }
      }
    }
    
    if(null!=racDBHomeNames && racDBHomeNames.size()>0){
      
      String sRACDBHomeNamesString = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(racDBHomeNames),",");
      bean.setVariableVal("DB_TARGET", sRACDBHomeNamesString);
      bean.setVariableVal("DB_ORACLE_HOME_NAME", sRACDBHomeNamesString);
    }
    
    /*
     * RAC DB Homes with selected DB Instances of deleted nodes stored in DB_ORACLE_HOME_LOC
     */
    if(null!=racDBHomes && racDBHomes.size()>0){
      
      String sRACDBHomesString = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(racDBHomes),",");
      // This overwrites any DB_ORACLE_HOME_LOC set from the reference host earlier, whenever at
      // least one database has a member on a selected node.
      bean.setVariableVal("DB_ORACLE_HOME_LOC", sRACDBHomesString);
    }
    
    // Process the Target-less mode Oracle Home Cleanup if applicable
    processTargetlessOracleHomeCleanup(bean,rBean);
    
    // Must run last, because it reads the final DB_HOMES_LIST, DB_ORACLE_HOME_LOC and
    // ASM_ORACLE_HOME_LOC values, including the ones set in manual entry mode.
    processAddMoreNodesOption(bean, crsHomePost112);
  }

  /**
   * This processes the target less mode Oracle Home Cleanup if applicable
   *
   * @param bean - Reference to runtime data bean
   * @param csBean - Reference to cluster select data bean
   */
  private void processTargetlessOracleHomeCleanup(RuntimeDataBean bean, ProvCommonClusterSelectSegmentBean csBean)
  {
    if (csBean != null && csBean.isManualEntryDisplayed() && csBean.getMepBean() != null)
    {
      ManualEntryPopupBean mep = csBean.getMepBean();
      LOGGER.debug("Manual entry - target less mode applicable, setting runtime data from MEP Bean: " + mep);
      LOGGER.debug("Setting DEPL_DATA_BINDING_REF_TGT_HOSTNAME = " + mep.getReferenceNodeName());
      bean.setVariableVal("REF_NODENAME", NVL(mep.getReferenceNodeName()));
      
      if (mep.isIsAsmConfigured())
      {
        LOGGER.debug("ASM is configured, setting DEPL_DATA_BINDING_ASM_ORACLE_HOME_LOC = " + mep.getAsmOracleHome());
        bean.setVariableVal("ASM_ORACLE_HOME_LOC", NVL(mep.getAsmOracleHome()));
      }

      LOGGER.debug("Setting DEPL_DATA_BINDING_CLUSTERWARE_HOME_LOC = " + mep.getCrsOracleHome());
      bean.setVariableVal("CLUSTERWARE_ORACLE_HOME_LOC", NVL(mep.getCrsOracleHome()));

      // Reset the runtime data item as we would be setting this below
      bean.setVariableVal("ASM_ON_DB_HOME","false");
      
      // Reset runtime data item as we would be setting this as true if needed 
      bean.setVariableVal("ASM_PRESENT", "false");
      if (mep.isIsAsmConfigured() && mep.getAsmOracleHome() != null)
      {
        // ASM is configured set this as true
        bean.setVariableVal("ASM_PRESENT", "true");
        
        //Check whether DB ORACLE HOME is on ASM
        if(mep.getDbOracleHome() != null && 
            mep.getDbOracleHome().indexOf(mep.getAsmOracleHome()) != -1)
        {
          LOGGER.debug("Setting DEPL_ASM_ON_DB_HOME = true");
          bean.setVariableVal("ASM_ON_DB_HOME","true");
        }
      }

      LOGGER.debug("Setting DEPL_DATA_BINDING_DB_ORACLE_HOME_LOC = " + mep.getDbOracleHome());
      bean.setVariableVal("DB_ORACLE_HOME_LOC", NVL(mep.getDbOracleHome()));
    }
    else
    {
      LOGGER.debug("Manual entry - target less mode not applicable");
    }
  }

  private String NVL(String str)
  {
    return ProvCommonUtil.NVL(str);
  }

  
  /**
   * Nodes with no home details in the node->homes list get all applicable DB homes (and the ASM home,
   * unless the CRS home is post 11.2) appended.
   *
   * @param bean - Reference to runtime data bean
   * @param crsHomePost112 - true if the CRS home is post 11.2
   */
   private void processAddMoreNodesOption(RuntimeDataBean bean, boolean crsHomePost112)
   {
      // Reads the values set earlier in setRuntimeDataValues, so this must run after DB_HOMES_LIST
      // and DB_ORACLE_HOME_LOC have been set.
      String nodeDbHomeList = bean.getVariableVal("DB_HOMES_LIST");
      String allDbHomes = bean.getVariableVal("DB_ORACLE_HOME_LOC");
      allDbHomes = (allDbHomes == null ? "" : allDbHomes);
      String asmHome = bean.getVariableVal("ASM_ORACLE_HOME_LOC");
      asmHome = (asmHome == null ? "" : asmHome);

      // For a post 11.2 cluster the ASM home is never added to the homes of node entries that have
      // no homes yet.
      asmHome = (crsHomePost112 ? "" : asmHome);

      // The ASM home is appended only when it is non-empty, so "/u01/db" with ASM home "/u01/asm"
      // becomes "/u01/db,/u01/asm". If DB_ORACLE_HOME_LOC is unset, the result is just
      // "/u01/asm".
      allDbHomes = asmHome.equals("") ? allDbHomes : (allDbHomes.equals("") ? asmHome : allDbHomes + "," + asmHome);
      StringBuffer repopList = new StringBuffer();
      LOGGER.debug("List of All DB/ASM Homes applicable = " + allDbHomes);
      LOGGER.debug("Node->Home String: " + nodeDbHomeList);

      LOGGER.debug("Determining if there are 'Add more nodes' type of nodes with no home data set");
      if (nodeDbHomeList != null)
      {
    	String [] nodeDbHomes = nodeDbHomeList.split(";");
    	if (nodeDbHomes != null && nodeDbHomes.length > 0)
    	{
    	  for (int i = 0; i < nodeDbHomes.length; i++)
    	  {
    	    String aNodeDbList = nodeDbHomes[i];
    	    LOGGER.debug("Processing for Node->Homes entry: " + aNodeDbList);
    	    if (aNodeDbList != null)
    	    {
    	      String [] nodeAndHomes = aNodeDbList.split(":");
    	      // An entry such as "node1:" splits into a single element, because split drops
    	      // trailing empty strings. Only entries with a non-blank second part are kept as they
    	      // are.
    	      if (nodeAndHomes != null && nodeAndHomes.length >= 2 && nodeAndHomes[1] != null
    	          && !nodeAndHomes[1].trim().equals(""))
    	      {
                LOGGER.debug("DB Homes list already set, this seems to be a normal node, setting as such");
    	        repopList.append(aNodeDbList).append(";");
    	      } else
    	      {
    	        LOGGER.debug("DB Homes list not set, this seems to be a 'Add more nodes' type node, setting DB homes list");
    	        // The node entry ends with ':' here, so the homes are appended directly after it,
    	        // giving for example "node1:" + "/u01/db,/u01/asm" = "node1:/u01/db,/u01/asm".
    	        repopList.append(aNodeDbList).append(allDbHomes).append(";");
    	      }
    	    }
    	  }
    	}  
      } else
      {
        LOGGER.debug("Node->Home String is NULL, nothing to do");
      }
      
      // chop of the last ;
      String reopListStr = repopList.toString().substring(0, repopList.toString().length() - 1);
      LOGGER.debug("Final list of node->home mappings: " + reopListStr);
      bean.setVariableVal("DB_HOMES_LIST", reopListStr);
   }
  
  /** Creates a target using the target and corresponding credenetials
   * 
   * @param targetName name of the target.
   * @param targetCreds credentials for the target.
   * @return an instance of DeplTarget constructed with the defaults as expected for installation (i.e host target).
   */
  private DeplTarget createDeplTarget(String targetName, JobCredRecord targetCreds)
  {
    DeplTarget target = null;
    if (targetName != null && targetCreds != null)
    {
      // Null for either argument throws at once instead of returning null, so callers may use the
      // result without checks.
      target = new DeplTarget(targetName, "host");
      // Each target gets its own copy with its own target name, so setting the name does not
      // change the caller's record.
      JobCredRecord localCreds = cloneJobCreds(targetCreds);
      localCreds.setTargetName(targetName);
      target.setCredentials(localCreds);
    }
    else
    {
      throw new RuntimeException("Either target name : " + targetName + " or target creds : " + targetCreds
          + " is null");
    }
    return target;
  }

  /** Clones a credentials object, so that each target gets its own copy of the credentials.
   * 
   * @param creds credentials to the cloned.
   * @return an instance of JobCredRecord having all the values same as the credentials provided as input in the argument.
   */
  private JobCredRecord cloneJobCreds(JobCredRecord creds)
  {
    JobCredRecord clone = new JobCredRecord();
    CredRowRecord[] credsRow = null;
    if (creds != null)
    {
      clone.setContainerLocation(creds.getContainerLocation());
      clone.setSetName(creds.getSetName());
      clone.setTargetName(creds.getTargetName());
      clone.setTargetType(creds.getTargetType());
      clone.setUserName(creds.getUserName());
      // Only the column and value of each row are copied. A null values array throws here.
      credsRow = new CredRowRecord[creds.getValues().length];
      for (int i = 0; i < creds.getValues().length; i++)
      {
        CredRowRecord aRow = new CredRowRecord();
        aRow.setCredentialSetColumn(creds.getValues()[i].getCredentialSetColumn());
        aRow.setCredentialValue(creds.getValues()[i].getCredentialValue());
        credsRow[i] = aRow;
      }
      clone.setValues(credsRow);
    }
    return clone;
  }

  /** Sets the target specific data
   * 
   * Sets the username and (optionally) the obfuscated password variable on the given deployment target, taken from its
   * credentials.
   * 
   * @param target instance of DeplTarget to be set.
   * @param isObfuscate true if the password variable must also be set on the target.
   */
  private void setCommonHostData(DeplTarget target, boolean isObfuscate)
  {
    if (target != null)
    {
      if (target.getCredentials() != null && target.getCredentials().getValues() != null)
      {
        if (target.getCredentials().getValues().length > 0)
        {
          // The first credential value is taken as the user name and the second as the password.
          target.setVariable("USERNAME", target.getCredentials().getValues()[0].getCredentialValue());
          if (target.getCredentials().getValues().length > 1)
          {
            if (isObfuscate)
            {
              try
              {
                target.setVariable("OBFUSCATED_PASSWORD", target.getCredentials().getValues()[1].getCredentialValue());
              }
              catch (Exception e)
              {
                LOGGER.debug("Error in Obfuscating the password");
                e.printStackTrace();
              }
            }
          }
          else
          {
            throw new RuntimeException("Password credentials value is missing for target :" + target.getTargetName());
          }
        }
        else
        {
          throw new RuntimeException("User name credentials value is missing for target :" + target.getTargetName());
        }
      }
      else
      {
        throw new RuntimeException("Target credentials is null for target : " + target.getTargetName());
      }
    }
    else
    {
      throw new RuntimeException("Target is null");
    }
  }

  /**
   * Unlike the other reference list builders, this one sets no password variable and throws if
   * there is no reference host name.
   */
  public DeplTargetList buildRefTargetList(ProvCommonClusterSelectSegmentBean regClustersBean, JobCredRecord racCreds)
  {
    DeplTargetList refTgtList = new DeplTargetList("firstHostName");
    String refTgtName = null;
    DeplTarget refTgt = null;

    refTgtName = regClustersBean.getRefTgtListSelVal();
    refTgt = createDeplTarget(refTgtName, racCreds);
    refTgt.setVariable("WORK_DIR_LOC", regClustersBean.getRefTgtWorkDir());
    setCommonHostData(refTgt, false);
    refTgtList.addTarget(refTgt);
    return refTgtList;
  }
 
  private String getAsmOracleHomeName(List racDBInfoList)
  {
    for (int i = 0; i < racDBInfoList.size(); i++)
    {
      // This expects database beans, not node info beans, as the list elements. The first database
      // on ASM decides the name, and its first instance must not be null.
      ProvCommonRACDatabaseDataBean dBean = (ProvCommonRACDatabaseDataBean)racDBInfoList.get(i);
      LOGGER.debug("Checking if " + dBean.getRacTargetName() + " is an ASM or not");
      if (dBean.isOnASM())
      {
        ProvCommonDBInstanceDataBean instance = dBean.getFirstDBInstance();
        String asmOHName = instance.getAsmOracleHomeName();
        LOGGER.debug("This is an ASM instance , OracleHomeName: " + asmOHName);
        return asmOHName;
      }
    }
    return "";
  }
}
