/*
 * Tracks the conversion of one existing target, given by old name and type, into a single-instance
 * target and drives its steps. generateDp builds the replacement discovered target through
 * DbmdiscoveryConversionUtil and records its name and type. promoteTarget, saveCreds and
 * setupSubsciption then dispatch on the old type and cast that stored target, so generateDp or
 * setDp must run first. promoteTarget passes the old target's properties to a type-specific
 * promote call and removes the old target's association unless errors are reported. The other
 * fields hold per-target values such as status, availability, comment and the delete and SNMP
 * flags.
 */
package oracle.sysman.xa.dbmdiscovery.model.conversion;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertyDef;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryMessage;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;

public class TargetConversionInfo implements Comparable<TargetConversionInfo>
{
  private String oldName;
  private String oldType;
  private String newName = "";
  private String newType = "";
  private boolean delete = true;
  private boolean needSnmpSetup = true;
  private String comment = "";
  private String oldTypeLabel = "";
  private String newTypeLabel = "";
  private int conversionStatus = 1;
  private int oldAvail = 1;
  private int newAvail = 0;
  /**
   * Master and backup agent URLs, handed to the target factory in generateDp.
   */
  private String emdurl = "";
  private String bkEmdurl = "";
  private String hostName = "";
  /**
   * Read only for oracle_exa_ilom in generateDp, so it has to be set before that call.
   */
  private String ipAddr = "";
  /**
   * Replacement target from generateDp; null until then. The casts in promoteTarget, saveCreds and
   * setupSubsciption need the subclass that matches oldType.
   */
  private DiscoveredTarget dp = null;
  private String logicRackId = "1";
  
  private static final Logger m_log = Logger.getLogger(TargetConversionInfo.class);
  
  private TargetManager tgtMngrInst = null;
  
  /**
   * Fetched on the first call and reused by later get12cTargetProperties calls.
   */
  public TargetManager getTgtMngrInst()
  {
    if (tgtMngrInst == null)
    {
      tgtMngrInst = TargetManager.getInstance();
    }
    return tgtMngrInst;
  }
  
  public void setLogicRackId(String logicRackId)
  {
    this.logicRackId = logicRackId;
  }
  
  public String getLogicRackId()
  {
    return logicRackId;
  }
  
  public TargetConversionInfo()
  {
  }
  
  // param1: oldName
  // param2: oldType
  public TargetConversionInfo(String oName, String oType)
  {
    // Resolves the localized old-type label, which compareTo sorts by, and the default comment,
    // which is non-empty only for ILOM.
    oldName = oName;
    oldType = oType;
    oldTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(oldType);
    comment = getConvComment(oldType);
    
  }
  
  public TargetConversionInfo(String oName, String oType, String hostName, String masterEmdUrl, String backupEmdUrl)
  {
    this(oName, oType);
    this.hostName = hostName;
    emdurl = masterEmdUrl;
    bkEmdurl = backupEmdUrl;
  }
  
  /**
   * ILOM targets use the factory variant that also takes ipAddr. When the util returns null,
   * newName, newType and newTypeLabel keep their previous values.
   */
  protected void generateDp(DiscoveredTargetFactory factory)
  {
    if (oldType.equalsIgnoreCase("oracle_exa_ilom"))
    {
      dp = DbmdiscoveryConversionUtil.createIlomSiTgt(oldName, oldType, emdurl, bkEmdurl, hostName, factory, ipAddr);
    }
    else
    {
      dp = DbmdiscoveryConversionUtil.createSiTgt(oldName, oldType, emdurl, bkEmdurl, hostName, factory);
    }
    if (dp != null)
    {
      newName = dp.getTargetName();
      newType = dp.getTargetType();
      newTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(newType);
    }
  }
  
  public TargetConversionInfo(String oName, String oType, String hostName, String masterEmdUrl, String backupEmdUrl,
      boolean deleteTgt)
  {
    this(oName, oType, hostName, masterEmdUrl, backupEmdUrl);
    // Replaces the default of true.
    delete = deleteTgt;
  }
  
  public void setIpAddr(String ipAddr)
  {
    this.ipAddr = ipAddr;
  }
  
  public String getIpAddr()
  {
    return ipAddr;
  }
  
  public void setOldName(String oldName)
  {
    this.oldName = oldName;
  }
  
  public String getOldName()
  {
    return oldName;
  }
  
  public void setOldType(String oldType)
  {
    this.oldType = oldType;
  }
  
  public String getOldType()
  {
    return oldType;
  }
  
  public void setNewName(String newName)
  {
    this.newName = newName;
  }
  
  public String getNewName()
  {
    return newName;
  }
  
  public void setNewType(String newType)
  {
    this.newType = newType;
  }
  
  public String getNewType()
  {
    return newTypeLabel;
  }
  
  public void setDelete(boolean delete)
  {
    this.delete = delete;
  }
  
  public boolean isDelete()
  {
    return delete;
  }
  
  public void setNeedSnmpSetup(boolean needSnmpSetup)
  {
    this.needSnmpSetup = needSnmpSetup;
  }
  
  public boolean isNeedSnmpSetup()
  {
    return needSnmpSetup;
  }
  
  public void setComment(String comment)
  {
    this.comment = comment;
  }
  
  public String getComment()
  {
    return comment;
  }
  
  /**
   * Example: two ILOM entries share oldTypeLabel, so r is 0 and the old names decide; entries of
   * different types are ordered by label alone.
   */
  public int compareTo(TargetConversionInfo o)
  {
    int r = oldTypeLabel.compareTo(o.oldTypeLabel);
    if (r == 0)
    {
      return oldName.compareTo(o.oldName);
    }
    else
    {
      return r;
    }
  }
  
  public void setConversionStatus(int conversionStatus)
  {
    this.conversionStatus = conversionStatus;
  }
  
  public int getConversionStatus()
  {
    return conversionStatus;
  }
  
  public void setOldAvail(int oldAvail)
  {
    this.oldAvail = oldAvail;
  }
  
  public int getOldAvail()
  {
    return oldAvail;
  }
  
  public void setNewAvail(int newAvail)
  {
    this.newAvail = newAvail;
  }
  
  public int getNewAvail()
  {
    return newAvail;
  }
  
  public void setDp(DiscoveredTarget dp)
  {
    this.dp = dp;
  }
  
  public DiscoveredTarget getDp()
  {
    return dp;
  }
  
  public String getOldTypeLabel()
  {
    return oldTypeLabel;
  }
  
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }
  
  public String getHostName()
  {
    return hostName;
  }
  
  /**
   * Returns an empty string on success, otherwise the converted target's error text. The
   * association removed runs from the dbmTgt target with app_composite_contains, except for
   * oracle_ibswitch, where it runs from the ibnetworkTgt target with cluster_contains.
   */
  public String promoteTarget(EMConnection reposCon, String dbmTgt, String ibnetworkTgt) throws Exception
  {
    String errMsg = "";
    
    String tgtType = getOldType();
    DiscoveredTarget dbmDiscoveredTarget = DbmdiscoveryConversionUtil.getDbmTarget(dbmTgt, reposCon);
    
    // Association source defaults to the DBM target; only the IB switch branch replaces it.
    DiscoveredTarget sourceTgt = dbmDiscoveredTarget;
    
    TargetProperty[] tgtPropsArr = null;
    String assocType = "";
    
    if (tgtType.equalsIgnoreCase("oracle_exa_pdu"))
    {
      // Properties come from the old target; if that lookup fails, null is passed to the promote
      // call.
      tgtPropsArr = get12cTargetProperties(reposCon);
      
      assocType = "app_composite_contains";
      
      DbmdiscoveryConversionUtil.promotePduSiTarget(reposCon, (DiscoveredPduSiTarget) this.getDp(), dbmDiscoveredTarget,
          tgtPropsArr);
    }
    else
      // oracle_exa_ilom
      if (tgtType.equalsIgnoreCase("oracle_exa_ilom"))
      {
        tgtPropsArr = get12cTargetProperties(reposCon);
        
        assocType = "app_composite_contains";
        
        DbmdiscoveryConversionUtil.promoteIlomSiTarget(reposCon, (DiscoveredIlomSiTarget) this.getDp(), dbmDiscoveredTarget,
            tgtPropsArr);
      }
      else
        // oracle_exa_cisco_switch
        if (tgtType.equalsIgnoreCase("oracle_exa_cisco_switch"))
        {
          tgtPropsArr = get12cTargetProperties(reposCon);
          
          assocType = "app_composite_contains";
          
          DbmdiscoveryConversionUtil.promoteCiscoSwitchSiTarget(reposCon,
              (DiscoveredEthernetSwitchSiTarget) this.getDp(), dbmDiscoveredTarget, tgtPropsArr);
        }
        else
          // oracle_ibswitch
          if (tgtType.equalsIgnoreCase("oracle_ibswitch"))
          {
            tgtPropsArr = get12cTargetProperties(reposCon);
            
            assocType = "cluster_contains";
            
            sourceTgt = DbmdiscoveryConversionUtil.getIbNetworkTarget(ibnetworkTgt, reposCon);
            
            DbmdiscoveryConversionUtil.promoteIbSwitchSiTarget(reposCon, (DiscoveredIbSwitchSiTarget) this.getDp(),
                dbmDiscoveredTarget, tgtPropsArr);
          }
    
    // if converted with error, do not delete dbm assoc
    
    if (tgtType.equalsIgnoreCase("oracle_exa_ilom"))
    {
      DiscoveredComputeNodeTarget computeNode = ((DiscoveredIlomSiTarget) this.getDp()).getParentComputeNodeTgt();
      if (computeNode.isHasError())
      {
        if (!computeNode.isIlomAccessPointError() && (sourceTgt != null))
        {
          DbmdiscoveryConversionUtil.deleteAssociation(reposCon, sourceTgt, this.oldName, this.oldType, assocType);
        }
        errMsg = computeNode.getMsgsStr(DbmDiscoveryMessage.MessageType.ERROR);
      }
      else
      {
        if (sourceTgt != null)
        {
          DbmdiscoveryConversionUtil.deleteAssociation(reposCon, sourceTgt, this.oldName, this.oldType, assocType);
        }
      }
    }
    else if (!getDp().isHasError())
    {
      if (sourceTgt != null)
      {
        DbmdiscoveryConversionUtil.deleteAssociation(reposCon, sourceTgt, this.oldName, this.oldType, assocType);
      }
    }
    else
    {
      errMsg = getDp().getErrorMsgStr();
    }
    return errMsg;
  }
  
  /**
   * Keeps only instance properties defined in the global target property definitions for the
   * context locale; instance properties A, B and X, with only A and B defined, give [A, B].
   * TargetException and SQLException are logged and yield null, not an empty array.
   */
  public TargetProperty[] get12cTargetProperties(EMConnection reposCon)
  {
    TargetProperty[] tgtProps = null;
    
    String tgtName = this.getOldName();
    String tgtType = this.getOldType();
    
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    
    try
    {
      TargetInstance tgtInst = this.getTgtMngrInst().getTargetInstance(tgtName, tgtType, reposCon);
      
      TMTargetInstance tmTgtInst = tgtInst.toTMTargetInstance();
      List<TMTargetInstanceProperty> tmTgtInstPropsList = tmTgtInst.getProperties();
      
      List<TargetProperty> tgtPropsList = new ArrayList<TargetProperty>();
      TargetProperty tp = null;
      
      TargetProperties globalTgtProps = TargetProperties.getGlobalTargetProperties(reposCon, locale);
      Map<String, TargetPropertyDef> mapTgtProps = globalTgtProps.getTargetPropertiesAsMap();
      
      for (TMTargetInstanceProperty tmtip : tmTgtInstPropsList)
      {
        if (mapTgtProps.get(tmtip.getName()) != null)
        {
          // Redundant properties are filtered out.
          tp = new TargetProperty(tmtip);
          tgtPropsList.add(tp);
        }
      }
      
      // The array is sized to the list, so toArray fills it in place.
      tgtProps = new TargetProperty[tgtPropsList.size()];
      tgtProps = tgtPropsList.toArray(tgtProps);
      
    }
    catch (TargetException te)
    {
      m_log.severe("Target Exception occurred while getting 12c target properties " + tgtName + " Target Type: "
          + tgtType, te);
    }
    catch (SQLException se)
    {
      m_log.severe("SQL Exception occurred while getting 12c target properties " + tgtName + " Target Type: " + tgtType,
          se);
    }
    
    return tgtProps;
  }
  
  /**
   * Casts dp by old type and delegates, sharing savedCredNames with the delegate; other types save
   * nothing.
   */
  public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCredNames)
  {
    
    String tgtType = this.getOldType();
    
    if (tgtType.equalsIgnoreCase("oracle_exa_pdu"))
    {
      ((DiscoveredPduSiTarget) this.getDp()).saveCreds(con, emcs, savedCredNames);
    }
    else if (tgtType.equalsIgnoreCase("oracle_exa_ilom"))
    {
      ((DiscoveredIlomSiTarget) this.getDp()).saveCreds(con, emcs, savedCredNames);
      
    }
    else if (tgtType.equalsIgnoreCase("oracle_exa_cisco_switch"))
    {
      ((DiscoveredEthernetSwitchSiTarget) this.getDp()).saveCreds(con, emcs, savedCredNames);
      
    }
    else if (tgtType.equalsIgnoreCase("oracle_ibswitch"))
    {
      ((DiscoveredIbSwitchSiTarget) this.getDp()).saveCreds(con, emcs, savedCredNames);
      
    }
    
  }
  
  /**
   * Only ILOM conversions act, delegating to the parent compute node. Every other case, including
   * a missing compute node, returns null, not an empty string.
   */
  public String setupSubsciption(int subscriptionOp, HashMap<String, AgentInfo> agentCredentialMap, boolean isVirtual)
  {
    String errMsg = null;
    
    String tgtType = this.getOldType();
    
    if (tgtType.equalsIgnoreCase("oracle_exa_ilom"))
    {
      DiscoveredComputeNodeTarget cp = ((DiscoveredIlomSiTarget) this.getDp())
          .getParentComputeNodeTgt();
      
      if (cp != null)
      {
        errMsg = cp.setupSubscription(subscriptionOp, agentCredentialMap, isVirtual);
      }
    }
    return errMsg;
    
  }
  
  /**
   * Supplies the default comment set by the constructor.
   */
  private String getConvComment(String type)
  {
    if (type.equalsIgnoreCase("oracle_exa_ilom"))
    {
      return DbmdiscoveryConversionUtil.getModelMsg("ILOM_CONV_COMMENT");
    }
    else
    {
      return "";
    }
  }
}
