/*
 * Static helpers for discovering application instances: they look up hosts, databases, domains and
 * product-family members in the management repository through SQL and TargetManager, build
 * discovery input beans and JSF validation exceptions, and create or delete "stores_on_db"
 * associations between an instance (plus its product families) and the database or PDB that holds
 * its repository. executeAssocRuleForced first tries executeAssocRuleForcedV1, which resolves the
 * database from the repository target's SID and host and keeps a per-instance in-memory cache in
 * sCK_MAIN_FOR_FA. If V1 throws, it falls back to a query keyed by the DBUniqueName property. The
 * cache expires after a configured number of minutes and is purged lazily on later calls, and
 * ConfigManager also supplies job time limits and flags.
 */
package oracle.sysman.emfa.discovery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.validator.ValidatorException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSQLUtil;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.util.TargetTypes;

/**
 * Has only a private constructor, so it is never instantiated; all state lives in static fields,
 * and the association cache among them is shared by every thread that calls in.
 */
public class FADiscoveryUtil
{
  
  private static final Logger slog = Logger.getLogger(FADiscoveryUtil.class);
  /**
   * Passed as the source-class argument to logp and LogHelper.log so log records carry this
   * class's name.
   */
  private static String sCls = FADiscoveryUtil.class.getName();
  static final String MSG_BUNDLE_EMAS_DISC_SDK = "oracle.sysman.emas.sdk.rsc.DiscoverySDKMsg";
  public static final String MSG_BUNDLE_FA_DISC_POJO = "oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg";
  
  final static String FA_DISCOVERY_UI_VIEW_ID = "goto-fa-discovery";

  /**
   * TTYPE_PDB is the type searched for when a repository names a PDB. TTYPE_CDB is the container
   * type that deleteCDBAssocIfExists removes when a PDB association also exists.
   */
  private static final String TTYPE_PDB = "oracle_pdb";
  private static final String TTYPE_CDB = "rac_database";

  private FADiscoveryUtil()
  {
  }

  /**
   * Fetches the pattern for key pMsg from pRB and fills its MessageFormat placeholders with pArgs
   * in order. Where lShallTranslate[ii] is true, that argument is first treated as a bundle key
   * and replaced by its text. lShallTranslate may be null, in which case no argument is
   * translated. When it is given it must be at least as long as pArgs, or the index fails.
   * Example: pArgs {"h1:7001"} with {false} puts "h1:7001" into {0} unchanged. Keys missing from
   * the bundle make getString throw MissingResourceException.
   */
  public static String getRBMessage(ResourceBundle pRB, String pMsg,
    String[] pArgs, boolean[] lShallTranslate)
  {
    Object[] lArgs = new Object[pArgs.length];

    for (int ii = 0; ii < pArgs.length; ii++)
    {
      String lArg = pArgs[ii];

      if (lShallTranslate != null)
      {
        if (lShallTranslate[ii] == true)
        {
          lArg = pRB.getString(lArg);
        }
      }

      lArgs[ii] = lArg;
    }

    String retu = MessageFormat.format(pRB.getString(pMsg), lArgs);

    return retu;
  }

  /**
   * Wraps the instance's TMTargetInstance form in a ManageableEntity and copies the agent URL onto
   * it only when the instance has one. With a null URL, the agent stays as the constructor left
   * it.
   */
  protected static ManageableEntity toManageableEntity(TargetInstance pInst)
    throws Exception
  {
    final TMTargetInstance lTMInst = pInst.toTMTargetInstance();
    final ManageableEntity retu = new ManageableEntity(lTMInst);

    String lEMDUrl = pInst.getEmdUrl();

    if (lEMDUrl != null)
    {
      retu.setAgent(lEMDUrl);
    }

    return retu;
  }

  /**
   * Resolves pHost as a target of type "host" through FMWDiscoveryBase and returns that target's
   * agent URL. Returns null when pHost is null or no host target is found.
   */
  protected static String getHostTargetEMDUrl(String pHost, Connection pCon)
    throws Exception
  {
    String retu = null;

    String lHost = pHost;
    
    if (lHost != null)
    {
      TargetManager lTManager = TargetManager.getInstance();
      TargetInstance lHostInst = FMWDiscoveryBase.getTargetInstance(
        lTManager, lHost, "host", pCon);

      if (lHostInst != null)
      {
        retu = lHostInst.getEmdUrl();
      }
    }

    return retu;
  }

  /**
   * Builds the entity the same way as toManageableEntity, but does not copy the agent URL onto it.
   */
  protected static ManageableEntity toManagedEntity(TargetInstance pInst,
    Connection pCon) throws Exception
  {
    TMTargetInstance lTMInst = pInst.toTMTargetInstance();
    ManageableEntity retu = new ManageableEntity(lTMInst);

    return retu;
  }

  /**
   * Builds discovery input for the first product-family member of pFAInst whose domain is not yet
   * listed in pCache. The domain is the member's first "weblogic_domain" composite. Its key is
   * added to pCache, so repeated calls with the same list move on to a different domain each time.
   * Returns null when pFAInst is null, when no member has a domain, or when every domain is
   * already in pCache. pEComMgr must be non-null because its target manager supplies the members.
   */
  public static DiscoveryInputOMSBeanBase getDiscoveryInputBean(
    TargetInstance pFAInst, List pCache, FMWExternalComMngr pEComMgr,
    Connection pCon) throws Exception
  {
    final String lMthd = "getDiscoveryInputBean";
    
    DiscoveryInputOMSBeanBase retu = null;
    
    if (pFAInst == null)
    {
      return retu;
    }
    
    // A null cache is replaced by a local list. The key added below is then invisible to the
    // caller, so the same domain is chosen again on the next call.
    if (pCache == null)
    {
      pCache = new ArrayList();
    }
    
    String lName = pFAInst.getName();
    String lType = pFAInst.getType();
    
    TargetManager lTM = pEComMgr.getTargetManager();
    Collection<TargetInstance> lMembers = lTM.getMembers(lName, lType);
    Map lProps = new HashMap();
    
    TargetInstance lDomain = null;
    String lPFType;
    TargetKey lKey;
    Set<String> lPFTargetTypes = TargetTypes.PF_TARGET_TYPES;
    
    internalLoop:
    for (TargetInstance lTI : lMembers)
    {
      lPFType = lTI.getType();
      
      // Members whose type is outside TargetTypes.PF_TARGET_TYPES are skipped.
      if (lPFTargetTypes.contains(lPFType) == false)
      {
        continue;
      }
      
      // lName is reused here, so after the loop it holds a member's name rather than the instance
      // name. Later steps take the instance's details from pFAInst directly.
      lName = lTI.getName();
      
      lDomain = getDomainTarget(lName, lPFType, pEComMgr, pCon);
      
      // A member without a domain is logged and skipped. If it is the last member, lDomain stays
      // null and no bean is built.
      if (lDomain == null)
      {
        slog.logp(Level.SEVERE, sCls, lMthd,  
          "Not Domain target found for Product Family  - "+lPFType+","+lName);
      
        continue;
      }
      else
      {
        lKey = new TargetKey(lDomain.getName(), lDomain.getType());
        
          // Start optimization
        if (pCache.contains(lKey) == true)
        {
          lDomain = null;
        }
        else
        {
          pCache.add(lKey);
          break internalLoop;
        }
        // End optimization
      }     
    }
    
    if (lDomain != null)
    {
      retu = new DiscoveryInputOMSBeanBase();
      
      // Host, port and protocol come from the domain target's MachineName, Port and Protocol
      // properties. The credentials come from FAWLDomainDiscovery for the same domain.
      retu.setHostname(lDomain.getProperty("MachineName"));
      retu.setPort(lDomain.getProperty("Port"));
      retu.setProtocol(lDomain.getProperty("Protocol"));
      
      FAWLDomainDiscovery lFAWL = new FAWLDomainDiscovery(lDomain.getName(), lDomain.getType(), pCon);
      retu.setUsername(lFAWL.getUserName());
      retu.setPassword(lFAWL.getPassword());
            
      String lEMDURL = lDomain.getEmdUrl();

      retu.setEmdURLDisco(lEMDURL);
      
      // A fresh map is used as getAgentTargetName's lookup cache, so nothing is kept between
      // calls. The resolved agent name fills both the agent and the discovery-agent fields.
      Map<String, String> lCache = new HashMap<String, String>();
      String lAgentName = FMWDiscoveryBase.getAgentTargetName(lEMDURL, pCon, lCache);
      retu.setAgentTargetName(lAgentName);
      retu.setDiscoAgentTargetName(lAgentName);
      
      // The farm prefix is the instance's display name, not its target name.
      retu.setFarmPrefix(pFAInst.getDisplayName());
      
      DiscoveryInputOMSBeanBase lInput = lFAWL.getDiscoInput();
      //Pass node managr info the child
      if (lInput != null) {
        // Node manager credentials are copied only when both the username and the password are
        // non-empty. The filter flags below are copied whenever the domain's discovery input
        // exists.
        if (!JUtil.isNullOrEmpty(lInput.getNMUsername()) && !JUtil.isNullOrEmpty(lInput.getNMPassword())) {
          retu.setNMUsername(lInput.getNMUsername());
          retu.setNMPassword(lInput.getNMPassword());
        }
        //Filter properties -if em provider has discoverDowsServers = false, the WL discovery for that instance shall 
        // not discover down servers either
        retu.setDiscoverDownServers(lInput.isDiscoverDownServers());
        retu.setDiscoverAppVersions(lInput.isDiscoverAppVersions());
        retu.setTargetTypesToDisable(lInput.getTargetTypesToDisable());
      }
      
    }

    return retu;
  }

  /**
   * Returns the first composite of the given product-family target whose type is exactly
   * "weblogic_domain", in the order getComposites returns them, or null when there is none.
   */
  private static TargetInstance getDomainTarget(String pPFName, String pPFType,
    FMWExternalComMngr pComMgr, Connection pCon) throws Exception
  {
    TargetInstance retu = null;
    TargetManager lTM = pComMgr.getTargetManager();
    Collection<TargetInstance> lComp = lTM.getComposites(pPFName, pPFType, pCon);
    
    for (TargetInstance lInst : lComp)
    {
      if (lInst.getType().equals("weblogic_domain"))
      {
        retu = lInst;
        break;
      }
    }
    
    return retu;
  }  

  /**
   * Chooses the monitoring host target for pSWB. Candidates are hosts whose upper-cased name
   * starts with pSWB's host. One candidate becomes the starting choice. Databases whose SID equals
   * pSWB's "DBInstance" property are then fetched. When exactly one exists, the candidate sharing
   * its agent URL replaces the choice. With several candidates and several databases, the result
   * stays null. Any Throwable yields a logged null.
   */
  public static TargetInstance getHostgetForSWB(TargetInstance pSWB, Connection pCon)
    throws Exception
  {
    final String lMth = "getHostgetForSWB";
    String lCtx = null;
    Throwable lTh = null;
    
    TargetInstance retu = null;

    try
    {
      String lHost = pSWB.getHost();
      
      // The context text is built before any lookup, so failure messages below can say which
      // target was being resolved. If getHost itself throws, lCtx is still null and the logged
      // message is empty.
      lCtx = "Monitoring Host Target for SWB Target "+
        FMWDiscoveryBaseUtil.toString(pSWB)+" SWB Host="+
        pSWB.getHost();

      List<TargetInstance> lHostList = 
        getHostNames(lHost, pCon);
      
      // An empty or null candidate list returns null straight from the try block, which skips the
      // "Not found" log below.
      if ((lHostList == null) || (lHostList.size() == 0))
      {
        return retu;
      }
      else if (lHostList.size() == 1)
      {
        retu = lHostList.get(0);
      }      
      
      String lDBSid = pSWB.getProperty("DBInstance");
      
      List<TargetInstance> lDBList = getDbTargets(lDBSid, pCon);
      
      // When no database has that SID, the first host candidate is chosen even if several
      // candidates matched.
      if ((lDBList == null) || (lDBList.size() == 0))
      {
        retu = lHostList.get(0);
      }
      
      // With exactly one database, a host whose agent URL equals the database's URL wins. Example:
      // candidates WEB1 (agent A) and WEB1.X (agent B) with a database on agent B gives WEB1.X.
      if (lDBList.size() == 1)
      {
        // Check if any of the Host of hostList has same
        // emd-url as one pf DBList database 
        
        TargetInstance lDB = lDBList.get(0);
        String lDBEMDURL = lDB.getEmdUrl();
        String  lEMDURl;
        TargetInstance lHostInst;
        
        for (Iterator iterator = lHostList.iterator(); iterator.hasNext();)
        {
          lHostInst = (TargetInstance) iterator.next();
          lEMDURl = lHostInst.getEmdUrl();
          
          if (lDBEMDURL.equals(lEMDURl) == true)
          {
            retu = lHostInst;
            break;
          }
        }
      }
    }
    catch (Throwable th)
    {
      retu = null;
      lTh = th;
    }
    
    if (lTh != null)
    {
      String lMsg = "";
      
      if (lCtx != null)
      {
        lMsg  = "Failed to get "+lCtx;
      }
      
      slog.severe(lMsg, lTh);
    }
    else if (retu == null)
    {
      Object[] lObj = null;
      slog.logp(Level.SEVERE, sCls, lMth,  "Not found - "+lCtx);
    }
    
    return retu;
  }
  
  /**
   * Returns host targets whose upper-cased name begins with pHostLike upper-cased. Returns null
   * for null or empty input and an empty list when no row matches. Example: "web1" becomes the
   * pattern "WEB1%", which matches both "web1.example.com" and "web10". Any SQL error is wrapped
   * in an Exception, and the statement and result set are closed in both cases.
   */
  public static List<TargetInstance> getHostNames(String pHostLike, Connection pCon) 
    throws Exception
  {
    List<TargetInstance> retu = null;
    
    if (JUtil.isNullOrEmpty(pHostLike) == true)
    {
      return retu;
    }
    
    // Locale.US keeps the upper-casing independent of the JVM default locale, so the pattern
    // matches the SQL upper() of the name.
    String lHostName = pHostLike.toUpperCase(Locale.US);
    String  lHostNamePercnt = lHostName+"%";
    String lSQL = "select mt.target_name from mgmt_targets mt " +
        "where mt.target_type = :1 and  upper(mt.target_name) like :2";    

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    
    TargetManager lTM = TargetManager.getInstance();
    retu = new ArrayList<TargetInstance>();

    try
    {
      lPrepSt = pCon.prepareStatement(lSQL);

      lPrepSt.clearParameters();
      lPrepSt.setString(1, "host");
      lPrepSt.setString(2, lHostNamePercnt);

      lRS = lPrepSt.executeQuery();

      while (lRS.next())
      {
        int lColId = 1;
        String lPName = lRS.getString(lColId++);
        // Each matching name is turned into a full TargetInstance through TargetManager, one
        // lookup per row.
        TargetInstance lInst = lTM.getTargetInstance(lPName, "host", pCon);
        retu.add(lInst);
      }

    }
    catch (Throwable th)
    {
      throw new Exception(th);
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    return retu; 
  
  }
  
  /**
   * Returns the members of pDomainInst whose type is in PF_TARGET_TYPES. Returns null when
   * pDomainInst is null or has no members. Returns an empty list when members exist but none is a
   * product family.
   */
  public static List<TargetInstance> getProductFamilyTargets(TargetInstance pDomainInst,
    Connection pCon) throws Exception
  {
    List<TargetInstance> retu = null;
    
    if (pDomainInst == null)
    {
      return retu;
    }
    
    TargetManager lManager = TargetManager.getInstance();
    Collection<TargetInstance> lMembersList = lManager.getMembers(
      pDomainInst.getName(), pDomainInst.getType(), pCon);
    
    if ((lMembersList == null) || (lMembersList.size() == 0))
    {
      return retu;
    }
    
    Set lPFSet = TargetTypes.PF_TARGET_TYPES;
    String lType;
    
    retu = new ArrayList<TargetInstance>();
    
    for (TargetInstance lInst : lMembersList)
    {
      lType = lInst.getType();
      
      if (lPFSet.contains(lType))
      {
        retu.add(lInst);
      }
    }
    
    return retu;
  }
  
  /**
   * Looks through the composites of every product family of the domain for a
   * "fusion_apps_instance" target. Returns null when the domain has no product families or none of
   * them has such a composite.
   */
  public static TargetInstance getFusionInstanceTarget(TargetInstance pDomainInst,
    Connection pCon) throws Exception
  {
    TargetInstance retu = null;
    
    List<TargetInstance> lPFList = getProductFamilyTargets(pDomainInst, pCon);
    
    if ((lPFList == null) || (lPFList.size() == 0))
    {
      return retu;
    }
    
    String lPFName;
    String lPFType;
    String lType;
    
    for (TargetInstance lPFInst : lPFList)
    {
      lPFName = lPFInst.getName();
      lPFType = lPFInst.getType();
      
      TargetManager lManager = TargetManager.getInstance();
      Collection<TargetInstance> lCompList = lManager.getComposites(
        lPFName, lPFType, pCon);
      
      if ((lCompList == null) || (lCompList.size() == 0))
      {
        // A product family with no composites is skipped, and the remaining families are still
        // checked.
        continue;
      }
      
      for (TargetInstance lInst : lCompList)
      {
        lType = lInst.getType();
        
        // The scan does not stop at a match, so if several families point to instances, the last
        // one found across all families is returned.
        if ("fusion_apps_instance".equals(lType))
        {
          retu = lInst;
        }
      }
    }
    
    return retu;
  }

  
  /**
   * Returns the "oracle_database" targets whose SID property equals pDBSid, compared
   * case-insensitively through upper() on both sides. The result is an empty list, not null, when
   * nothing matches. SQL errors are wrapped in an Exception after the statement and result set are
   * closed.
   */
  public static List<TargetInstance> getDbTargets(String pDBSid, Connection pCon) 
    throws Exception
  {
    List<TargetInstance> retu = null;
    
    final String lSQL = "select mtp.target_name " +
    		"from mgmt$target_properties mtp where " +
    		" mtp.target_type = :1 and mtp.property_name=:2 and upper(mtp.property_value)=upper(:3)";

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    final String lDBTargetType = "oracle_database";
    
    TargetManager lTM = TargetManager.getInstance();
    retu = new ArrayList<TargetInstance>();

    try
    {
      lPrepSt = pCon.prepareStatement(lSQL);

      lPrepSt.clearParameters();
      lPrepSt.setString(1, lDBTargetType);
      lPrepSt.setString(2, "SID");
      lPrepSt.setString(3, pDBSid);

      lRS = lPrepSt.executeQuery();
      
      while (lRS.next())
      {
        int lColId = 1;
        String lPName = lRS.getString(lColId++);
        TargetInstance lInst = lTM.getTargetInstance(lPName, lDBTargetType, pCon);
        retu.add(lInst);
      }

    }
    catch (Throwable th)
    {
      throw new Exception(th);
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    return retu;
  }
  
  /**
   * True only when both inputs are non-empty and a database with that SID reports a host equal to
   * pHostName, ignoring case. Example: SID "orcl" on host "DBHOST" matches pHostName "dbhost". A
   * short name does not match a fully qualified one.
   */
  static boolean isDbTargetExists(String pHostName, String pDBSid, 
    Connection pCon) throws Exception
  {
    boolean retu = false;
    
    if (JUtil.isNullOrEmpty(pHostName) == true)
    {
      return retu;
    }
    
    if (JUtil.isNullOrEmpty(pDBSid) == true)
    {
      return retu;
    }

    // Get DBTargets from properties 
    List<TargetInstance> lDBList = getDbTargets(pDBSid, pCon);
    
    if (JUtil.isNullOrEmpty(lDBList) == true)
    {
      return retu;
    }
    
    String lDBHostname;
    
    for (TargetInstance lDbInst : lDBList)
    {
      lDBHostname = lDbInst.getHost();
      
      if (pHostName.equalsIgnoreCase(lDBHostname) == true)
      {
        retu = true;
        break;
      }
    }
    
    return retu;
  }
  
  
  
  /**
   * Creates the DB association for the FA instance and its product families,
   * first through the SID based logic and, if that fails, through the
   * DBUniqueName based query.
   */
  static boolean executeAssocRuleForced(Connection pCon, TargetInstance pFusionInst,
    List<TargetInstance> pPFList, TargetInstance pSWRepo) throws Exception
  {
    final String lMthd = "executeAssocRuleForced CTLT";
    
    slog.fine(lMthd +" IN Fa = "+pFusionInst.getName());
    
    boolean retu = false;
    
    // The DBUniqueName fallback runs only when V1 throws. A false return from V1, for example when
    // no database matches the SID, is passed back unchanged without trying the fallback.
    try
    {      
      retu = executeAssocRuleForcedV1(pCon, pFusionInst, pPFList, pSWRepo);
    }
    catch (Exception ex)
    {
      // Cached implementation failed
      slog.severe("Failed! executeAssocRuleForcedV1.", ex);
      
      // The fallback needs the repository's PDBName property, so a null pSWRepo ends with false.
      if (pSWRepo == null)
      {
        return retu;
      }
      
      String lPDBName = pSWRepo.getProperty("PDBName");
      
      // The PDB name may be empty. The other overload then associates with the database itself
      // instead of a PDB.
      retu = executeAssocRuleForced(pCon, pFusionInst, pPFList, lPDBName);
    }
    
    slog.fine(lMthd +" Out Fa = "+pFusionInst.getName());
    return retu;
  }

  /**
   * Finds the DB of the SWBRepo of the Fusion instance, removes the 
   * assocs to other DBs and creates the assoc with this DB (or its PDB).
   */
  static boolean executeAssocRuleForced(Connection pCon, 
    TargetInstance pFusionInst, List<TargetInstance> pPFList, String pPDBName) 
    throws Exception
  {
    final String lMthd = "getPDBTargetInDB-CTLS";
    
    slog.fine(lMthd +" IN Fa = "+pFusionInst.getName()+" pdb="+pPDBName);
    
    boolean retu = false;
    
    // The query joins the named instance to its "fusion_apps_swbrepo" members, reads each member's
    // DBUniqueName instance property, and matches it, together with the member's host, against
    // gp_db_assoc_data rows compared in upper case. The database target of a matched row becomes
    // the destination. Only the first three selected columns are read below.
    String lSQL = " select " +

    " distinct 'stores_on_db' assoc_type  " +

    " , dbst.target_name  dest_targetName	  " +
    " , dbst.target_type  dest_targetType   " +
    
    " , fit.target_guid  source_me_guid   " +
    " , dbs.db_me_guid dest_me_guid   " +
    
    " , dbs.db_me_guid  derivation_target_guid	    " +

    "   from        " +
    "    mgmt_targets fit      " +
    "  , mgmt_targets swbt     " +
    "  , mgmt$target_flat_members  am    " +
    "  , mgmt_target_properties swbp     " +
    "  , gp_db_assoc_data  dbs    " +
    "  , mgmt_targets  dbst   " +

    "   where            " +
    "   fit.target_type = 'fusion_apps_instance'  " +
    "  and am.AGGREGATE_TARGET_GUID = fit.target_guid   " +
    "  and am.MEMBER_TARGET_GUID = swbt.target_guid " +
    "  and  swbt.target_type = 'fusion_apps_swbrepo'  " +
    "  and  swbt.target_guid  = swbp.target_guid " +
    
    "  and  swbp.property_name  = 'DBUniqueName' " +
    "  and  swbp.property_type='INSTANCE' " +
    
    "  and  upper(dbs.host_name) = upper(swbt.host_name) " +
    "  and  upper(dbs.db_name) = upper(swbp.property_value) " +

    "  and  fit.target_name = :1 " +
    "  and  dbst.target_guid = dbs.db_me_guid " +
    
    "   ";
    
    PreparedStatement lPrepSt = null;
    ResultSet lRS  = null;
    
    try
    {
      lPrepSt = pCon.prepareStatement(lSQL);

      lPrepSt.clearParameters();

      lPrepSt.setString(1, pFusionInst.getName());

      lRS = lPrepSt.executeQuery();
      
      String  lDBTName;
      String  lDestName;
      String  lDBType;
      String  lDestType;
      String  lAsscoName;
      boolean lFoundAssoc = false;
      
      // lFoundAssoc ends the loop after the first row, so only one database is processed even if
      // several rows match. The result is true as soon as any row exists.
      while (lRS.next() && (lFoundAssoc == false))
      {
        lFoundAssoc = true;
        
        retu = true;

        int lColId = 1;
        
        lAsscoName = lRS.getString(lColId++);
        lDBTName = lRS.getString(lColId++);
        lDBType = lRS.getString(lColId++);
        lDestName = lDBTName;
        lDestType = lDBType;
        
        // With a PDB name, the destination switches to the PDB target that is a member of this
        // database, when one is found. Otherwise the database itself stays the destination, unlike
        // V1, which gives up in that case.
        if (JUtil.isNullOrEmpty(pPDBName) == false)
        {
          slog.fine("PDBName "+pPDBName+" In Db lDBTName = "+lDBTName+" Type="+lDBType);
          
          // Check if PDB Target exist

          String lPDBTName = getPDBTargetName(lDBTName, lDBType, pPDBName, pCon);

          if (JUtil.isNullOrEmpty(lPDBTName) == false)
          {
            lDestName = lPDBTName;
            lDestType = TTYPE_PDB;
            slog.fine("Fount PDB Target "+lPDBTName+" In Db lDBTName = "+lDBTName+" Type="+lDBType+
              " will create assoc with PDB for FA "+pFusionInst.getName());
          }
        }
        
        // Get existing assoc
        List<TargetKey> lExistAssocDBList = FMWDiscoveryBaseUtil.
          getAssociatedDest(pCon, lAsscoName, pFusionInst); 
        
        // The instance's existing destinations, minus this one, are treated as stale. Example:
        // existing [DB1, PDB2] with destination PDB2 removes PDB2 from the list, deletes the
        // associations to DB1, and then adds any missing associations to PDB2.
        TargetKey lThisDbkey = new TargetKey(lDestName, lDestType);
        
        if (JUtil.isNullOrEmpty(lExistAssocDBList) == false)
        {
          int lIndex = FMWDiscoveryBaseUtil.getIndex(lExistAssocDBList, lThisDbkey); 
          
          // remove this guy
          
          if (lIndex >= 0)
          {
            // The index from getIndex is used on the same list it was computed for, so the removal
            // drops exactly the current destination.
            lExistAssocDBList.remove(lIndex);
          }
          
          // Get the one which needs to be removed
          
          if (JUtil.isNullOrEmpty(lExistAssocDBList) == false)
          {
            removeAssocs(pCon, lAsscoName, pFusionInst, pPFList, lExistAssocDBList);
          }
        }
        
        // createAssocs skips sources that already hold this association, so running the rule again
        // does not duplicate associations.
        createAssocs(pCon, lAsscoName, pFusionInst, pPFList, lThisDbkey);
      }

      if ((lFoundAssoc == false) && (slog.isFineEnabled()))
      {
        slog.fine("No DB Assoc found for Fusion instance "+pFusionInst.getName()+
          " Create the DBSsytem");
      }
    }
    catch (Throwable th)
    {
      throw new Exception(th);
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    slog.fine(lMthd +" Out Fa = "+pFusionInst.getName()+" pdb="+pPDBName);
    
    return retu;
  }
  
  /**
   * Creates one association through the PL/SQL procedure mgmt_assoc_ng.create_assoc_instance,
   * binding the five named parameters in order. Failures are logged as warnings and not rethrown.
   * No commit is issued here, unlike deleteAssoc.
   */
  private static void createAssoc(Connection pCon, String pAssocType, String pSrcName,
    String pSrcType,
    String pDestName, String pDestType) throws Exception
  {
    OracleCallableStatement lCStmt = null;
    
    try
    {
      String lSQL = " begin " + 
      "  mgmt_assoc_ng.create_assoc_instance(" +
      "  p_assoc_type => :1, " +
      "  p_source_target_name => :2 , " +
      "  p_source_target_type => :3 , " +
      "  p_dest_target_name => :4 , " +
      "   p_dest_target_type => :5 " +
      "  ); " +
      "  end; " ;

      lCStmt = (OracleCallableStatement)pCon.prepareCall(lSQL);

      lCStmt.setString(1, pAssocType);
      lCStmt.setString(2, pSrcName);
      lCStmt.setString(3, pSrcType);
      lCStmt.setString(4, pDestName);
      lCStmt.setString(5, pDestType);

      lCStmt.execute();
      
      if (slog.isFineEnabled() == true)
      {
        slog.fine("Successfully created assoc "+pAssocType+
          " Source="+pSrcName+"("+pSrcType+")"+
          " Destination="+pDestName+"("+pDestType+")"
          );
      }
    }
    catch (Throwable th)
    {
      String lMsg = "Failed to create Assoc "+pAssocType+
      " Source="+pSrcName+"("+pSrcType+")"+
      " Destination="+pDestName+"("+pDestType+")";
      
      slog.warning(lMsg, th);
    }
    finally
    {
      lCStmt.close();
    }
  }
  
  
  /**
   * Deletes one association through mgmt_assoc_ng.delete_assoc_instance and then commits. The
   * commit applies to all pending work on pCon, not only this delete. Failures are logged as
   * warnings and not rethrown.
   */
  static void deleteAssoc(Connection pCon, String pAssocType, String pSrcName,
    String pSrcType,
    String pDestName, String pDestType) throws Exception
    {
    OracleCallableStatement lCStmt = null;
    
    try
    {
      String lSQL = " begin " + 
      "  mgmt_assoc_ng.delete_assoc_instance(" +
      "  p_assoc_type => :1, " +
      "  p_source_target_name => :2 , " +
      "  p_source_target_type => :3 , " +
      "  p_dest_target_name => :4 , " +
      "   p_dest_target_type => :5 " +
      "  ); " +
      "  end; " ;

      lCStmt = (OracleCallableStatement) pCon.prepareCall(lSQL);

      lCStmt.setString(1, pAssocType);
      lCStmt.setString(2, pSrcName);
      lCStmt.setString(3, pSrcType);
      lCStmt.setString(4, pDestName);
      lCStmt.setString(5, pDestType);
      lCStmt.execute();

      pCon.commit();
    }
    catch (Throwable th)
    {
      slog.warning("Fail to delete DB Assoc for instance "+pSrcName, th);
    }
    finally
    {
      JDBCUtil.close(lCStmt);
    }  
  }

  
  /**
   * Returns the instance found for the first bean in pList whose host and port resolve to a domain
   * root that has an instance. Beans without a domain or without an instance are skipped. Returns
   * null for an empty list or when no bean yields an instance.
   */
  public static TargetInstance getFusionAppsInstance(List<DiscoveryInputOMSBeanBase> pList,
    Connection pCon) throws Exception
  {
    TargetInstance retu = null;
    
    if (JUtil.isNullOrEmpty(pList) == true)
    {
      return retu;
    }
    
    String lHost;
    String lPort;
    TargetInstance lInstHostPort;
    // The same map is passed to every getRootForWeblogicDomain call in the loop, so all beans
    // share one lookup map.
    Map<String, TargetInstance>  lMap1 = new HashMap();
    String lFAInst;
    String lDomainInst;
    
    for (DiscoveryInputOMSBeanBase lDIB : pList)
    {
      lHost = lDIB.getHostname();
      lPort = lDIB.getPort();
      lInstHostPort = FMWDiscoveryBase.getRootForWeblogicDomain(
        pCon, lHost, lPort, lMap1);
      
      if (lInstHostPort == null)
      {
        continue;
      }
      
      retu = getFusionInstanceTarget(lInstHostPort, pCon);
      
      if (retu == null)
      {
        continue;
      }
      
      if (slog.isLoggable(Level.FINE))
      {
        lFAInst = FMWDiscoveryBaseUtil.toString(retu);        
        lDomainInst = FMWDiscoveryBaseUtil.toString(lInstHostPort);
        String lMsg = "Found Fusion Instance "+lFAInst+" Host="+lHost+" Port="+lPort+
          " FMW Domain instance="+lDomainInst;
        
        slog.log(Level.FINE, lMsg, new Object[]{});
      }
      
      break;
    }
    
    return retu;
  }
  
  /**
   * Returns the "fusion_apps_swbrepo" targets whose DBUniqueName equals pDBUName exactly. Unlike
   * the SID queries, this match is case-sensitive. Results are memoised in pCache under pDBUName,
   * and pCache must be non-null. When no row yields a target, the method returns null and stores
   * nothing, so the same name is queried again on the next call.
   */
  public static List<TargetInstance> getSWBTargets(Connection pCon, 
    String pDBUName, Map<String, List<TargetInstance>> pCache) throws Exception
  {
    List<TargetInstance> retu = null;
    
    // Check in cache
    String lKey = pDBUName;
    Object lValue = pCache.get(lKey);
    
    if (lValue != null)
    {
      retu = (List<TargetInstance>)lValue;
      return retu;
    }
    
    String lSQL = " select t.target_name, t.target_type" +
    		" from MGMT_TARGETS t," +
    		" MGMT_TARGET_PROPERTIES tp1 " +
    		"  where " +
    		"            t.target_type = 'fusion_apps_swbrepo' " +
    		"  AND tp1.TARGET_GUID = t.target_guid " +
    		"   AND tp1.property_name = 'DBUniqueName' " +
    		"   AND tp1.property_value = :1";
    
    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    String lTargetName = null;
    String lTargetType = null;
    
    try
    {
      lPrepSt = pCon.prepareStatement(lSQL);
      lPrepSt.clearParameters();
      lPrepSt.setString(1, pDBUName);

      lRS = lPrepSt.executeQuery();
      
      while (lRS.next())
      {
        int lColId = 1;
        lTargetName = lRS.getString(lColId++);
        lTargetType = lRS.getString(lColId++);
        
        if ((lTargetName != null) && (lTargetType != null))
        {
          TargetManager lManager = TargetManager.getInstance();
          TargetInstance lInst = lManager.getTargetInstance(lTargetName, 
            lTargetType, pCon);
          
          // The list is created and put into the cache only at the first row with both name and
          // type present. Rows missing either value are ignored.
          if (retu == null)
          {
            retu = new ArrayList<TargetInstance>();
            pCache.put(lKey, retu);
          }
          
          retu.add(lInst);
        }
      }

    }
    catch (Throwable th)
    {
      throw new Exception(th);
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    
    return retu; 
  } 

  // Validation code
  public static int CHECK_PASS=1;
  public static int CHECK_FAIL=0;
  public static int CHECK_UNKNOWN=-1;

  /**
   * Configuration property names read by getGetJobResubmitTimeAssocOH and
   * getGetJobAssocOHEnableFlag.
   */
  public static final String JOB_TIME_LIMIT_HRS_ASSOC_OH = 
    "oracle.sysman.emfa.discovery.JOB_TIME_LIMIT_HRS_ASSOC_OH";
  
  public static final String JOB_ENABLED_ASSOC_OH = 
    "oracle.sysman.emfa.discovery.JOB_ENABLED_ASSOC_OH";

  /**
   * Decides whether the repository targets in pList belong to an instance already known to the
   * repository. pUseCaseRef selects refresh mode, in which the match must be m_fusInstForRefresh.
   * A match in discovery mode, a match with another instance in refresh mode, and refresh mode
   * with no instance found all raise ValidatorException. Lookup errors return CHECK_UNKNOWN, and
   * an empty pList returns CHECK_UNKNOWN.
   */
  public static int validateFAInstanceNotExistVIASWB(List<TargetInstance> pList,
    TargetInstance m_fusInstForRefresh, DiscoveryInputOMSBeanBase pDiscInputBean, boolean pUseCaseRef,
    ResourceBundle m_RBDisco, Connection pCon) throws Throwable
  {
    final String lMthd = "validateFAInstanceNotExistVIASWB";
    
    int retu = CHECK_UNKNOWN;
    
    if (JUtil.isNullOrEmpty(pList) == true)
    {
      return retu;
    }
    
    TargetInstance lSWB;
    String lPropDBUniqueName = null;
    String lSWBName;
    
    for (TargetInstance lTargetInstance : pList)
    {
      lSWB = lTargetInstance;
      
      LogHelper.log(slog, Level.FINE, sCls, lMthd, 
        " Fusion SWB Target "+lSWB.getName()+
        " Type="+lSWB.getType());
      
      lSWBName = lSWB.getName();
      // The first target with a non-empty DBUniqueName stops the loop, and only that value is used
      // for the repository lookup below.
      lPropDBUniqueName = lSWB.getProperty("DBUniqueName");

      if (JUtil.isNullOrEmpty(lPropDBUniqueName) == false)
      {
        // done 
        break;
      }
      
      LogHelper.log(slog, Level.INFO, sCls, lMthd, 
        lSWBName+"  Target has null property value for property . "+"DBUniqueName");
    }

    Map <String, List<TargetInstance>> lCache = new HashMap();
    
    TargetInstance lExistingFA = null;
    
    try
    {
      List<TargetInstance> lExistSWBList;
      lExistSWBList = getSWBTargets(pCon, lPropDBUniqueName, lCache);

      // No repository target shares the DBUniqueName. Refresh mode passes, but discovery mode
      // returns CHECK_UNKNOWN, because retu keeps its initial value on that branch.
      if (JUtil.isNullOrEmpty(lExistSWBList) == true)
      {
        // No existing swb target with DBUnique name - match
        if (pUseCaseRef == true)
        {
          retu = CHECK_PASS;
        }
        
        return retu;
      }
      
      boolean lISame;
      
      if (JUtil.isNullOrEmpty(lExistSWBList) == false)
      {
        // Once an instance is found, both loops are left, so a later matching SWB cannot
        // replace the instance found earlier.
        swbLoop:
        for (TargetInstance lNewSWB : pList)
        {
          for (TargetInstance lExistSWB : lExistSWBList)
          {
            // Every new target is paired with every existing one until a match whose existing
            // target has an owning instance is found.
            lISame = isSame(lNewSWB, lExistSWB);
            
            if (lISame == true)
            {
              // Match found, find out
              LogHelper.log(slog, Level.FINE, sCls, lMthd, 
                "Match found for Fusion SWB Target "+lExistSWB.getName()+
                " Type="+lExistSWB.getType());
              
              // The owning instance is the existing target's first "fusion_apps_instance"
              // composite. Matches without one are logged and the search continues.
              lExistingFA = getFAInstance(lExistSWB, pCon);
              
              if (lExistingFA == null)
              {
                // no existing FA
                LogHelper.log(slog, Level.WARNING, sCls, lMthd, 
                  "Skipping! No Fa Instance  found for Fusion SWB Target "+lExistSWB.getName()+
                  " Type="+lExistSWB.getType());
                
                continue;
              }
              else
              {
                break swbLoop;
              }
            }
          }
        }
      }
    }
    catch (Throwable th)
    {
      LogHelper.log(slog, Level.WARNING, sCls, lMthd,  "", th);
      retu = CHECK_UNKNOWN;
      
      return retu;
    }
    
    if (lExistingFA != null)
    {
      boolean lShallThrowValidException = true;
      
      if (pUseCaseRef == true)
      {
        // Refresh passes only when both the type and the name equal those of m_fusInstForRefresh,
        // which must therefore be non-null in refresh mode.
        if ((lExistingFA.getType().equals(m_fusInstForRefresh.getType()) == true) &&
          (lExistingFA.getName().equals(m_fusInstForRefresh.getName()) == true))
        {
          retu = CHECK_PASS;
          lShallThrowValidException = false;
          return retu;
        }
        else
        {
          // throw validation for safety
          // Ideally this should not happen.

          LogHelper.log(slog, Level.WARNING, sCls, lMthd,  
            "In refresh - Invalid input info is passed which belongs to FAInstance="+
            lExistingFA.getName());
        }
      }
      
      // throw validation
      if (lShallThrowValidException == true)
      {
        // getValidateExceptionFAExist returns a ValidatorException carrying the "already exists"
        // message. It is non-null here because lExistingFA is non-null.
        throw getValidateExceptionFAExist(pDiscInputBean, lExistingFA, m_RBDisco);
      }
    }
    else
    {
      if (pUseCaseRef == true)
      {
        // In refresh, either there is no existing FA OR the Existing FA is not MONITORED

        LogHelper.log(slog, Level.WARNING, sCls, lMthd,  
          "No FA Instance was found. Expecting "+m_fusInstForRefresh.getName());

        // throw some exception
        String[] lArgs = new String[] {pDiscInputBean.getHostname()+":"+pDiscInputBean.getPort()};
        boolean[] lShallTrArray = new boolean[] {false};
        
        String lDetailMsg =  FADiscoveryUtil.getRBMessage(m_RBDisco, 
          "FAILED_GET_PF_INFO_REFRESH_UNMON_FA", lArgs, lShallTrArray);

        FacesMessage message = new FacesMessage();
        
        message.setSummary(lDetailMsg);
        message.setDetail(lDetailMsg);
        message.setSeverity(FacesMessage.SEVERITY_WARN);
        
        throw new ValidatorException(message);
      }
      else
      {
        // Discovery mode with existing targets but no matching owned instance is a pass.
        retu = CHECK_PASS;
      }
      
      LogHelper.log(slog, Level.FINE, sCls, lMthd,  "Discoverty use case validation Pased");
    }
    
    return retu;
  }
  
  /**
   * DBUniqueName,DBInstance,PDBName, Host(any match)
   */
  private static boolean isSame(TargetInstance pSWB1, TargetInstance pSWBRepo)
  {
    final String lMthd = "isSame";
    boolean retu = false;
    
    // Two targets are the same when each of DBUniqueName, DBInstance and PDBName that the new
    // target has equals the existing target's value exactly, and their hosts also match.
    // Properties missing on the new target are skipped. A host match means equal ignoring case, or
    // one side is a short name that is the first label of the other side's qualified name. A new
    // target without a host always gives false.
    if ((pSWB1 == null) || (pSWBRepo == null))
    {
      return retu;
    }
    
    LogHelper.log(slog, Level.FINE, sCls, lMthd, 
      "Comparing Fusion SWB Target "+pSWB1.getName()+
      " and "+ pSWBRepo.getName());
    
    final String[] lPropArray = new String[] 
                                           {"DBUniqueName","DBInstance","PDBName"};
    
    String lPropName;
    String lNewPValue;
    String lExistPropValue;
    
    int lPropCount = lPropArray.length;
    
    for (int ii = 0; ii < lPropCount; ii++)
    {
      lPropName = lPropArray[ii];
      
      lNewPValue = pSWB1.getProperty(lPropName);
      
      if (JUtil.isNullOrEmpty(lNewPValue) == true)
      {
        // SWB new has null prop - skip it
        LogHelper.log(slog, Level.WARNING, sCls, lMthd, 
          "Warning! Fusion SWB Target "+pSWB1.getName()+
          " has null value for "+lPropName);
        
        continue;
      }
      
      lExistPropValue = pSWBRepo.getProperty(lPropName);

      // A null value on the existing target never equals the new value, so it ends the comparison
      // with false.
      if (lNewPValue.equals(lExistPropValue) == false)
      {
        LogHelper.log(slog, Level.FINE, sCls, lMthd, 
          " Targets Different - property "+lPropName+
          " 1stvalue "+lNewPValue+
          " Second value="+lExistPropValue);
        
        return retu;
      }
      else
      {
        LogHelper.log(slog, Level.FINE, sCls, lMthd, 
          " Targets have Same property "+lPropName+
          " 1stvalue "+lNewPValue+
          " Second value="+lExistPropValue);
      }
    }

    String lOnHost1 = pSWB1.getHost();
    
    if (JUtil.isNullOrEmpty(lOnHost1) == false)
    {
      String lOnHostRepo = pSWBRepo.getHost();
      
      LogHelper.log(slog, Level.FINE, sCls, lMthd, 
        " Original (no conversion) Host"+
        " -  1stvalue "+lOnHost1+
        " Second value="+lOnHostRepo);
      
      // Both hosts are upper-cased before comparing. Example: "app1" against "APP1.EXAMPLE.COM"
      // fails the equality test below but passes the short-name test that follows.
      lOnHost1 = lOnHost1.toUpperCase();
      
      if (JUtil.isNullOrEmpty(lOnHostRepo) == false)
      {
        lOnHostRepo = lOnHostRepo.toUpperCase();
      }
      
      LogHelper.log(slog, Level.FINE, sCls, lMthd, 
        " Comparing Host(after making toUpperCase)"+
        " -  1stvalue "+lOnHost1+
        " Second value="+lOnHostRepo);
      
      if (lOnHost1.equals(lOnHostRepo))
      {
        retu = true;

        LogHelper.log(slog, Level.FINE, sCls, lMthd, 
          " Targets are same because of Same Host "+
          " 1stvalue "+lOnHost1+
          " Second value="+lOnHostRepo);
      }
      else
      {
        // Take care of lHost1 (has short hostname) - lOnHostRepo (has fully qualified name)
        if ((lOnHost1.indexOf(".") < 1) && 
          (JUtil.isNullOrEmpty(lOnHostRepo) == false) && 
          (lOnHostRepo.indexOf(".") > 0))
        {
          String lOnHost1WithDot = lOnHost1 + ".";
          
          if (lOnHostRepo.startsWith(lOnHost1WithDot))
          {
            LogHelper.log(slog, Level.FINE, sCls, lMthd, 
              " Targets are same because 1st host starts with "+
              "same name as second. " +
              " Host 1stvalue "+lOnHost1+
              " In repos value value="+lOnHostRepo);
            
            retu = true;
          }
        }
        else if ((JUtil.isNullOrEmpty(lOnHostRepo) == false) &&
          (lOnHostRepo.indexOf(".") < 1) && 
          (JUtil.isNullOrEmpty(lOnHost1) == false) && 
          (lOnHost1.indexOf(".") > 0))
        {
          String lOnHost1WithDot = lOnHostRepo + ".";

          if (lOnHost1.startsWith(lOnHost1WithDot))
          {
            LogHelper.log(slog, Level.FINE, sCls, lMthd, 
              " Targets are same because one host starts "+
              "with same name as second. " +
              " Host 1stvalue "+lOnHost1+
              " In repos Host value="+lOnHostRepo);
            
            retu = true;
          }          
        }
      }
    }
    
    return retu;
  }
  
  /**
   * Returns the first "fusion_apps_instance" composite of pSWBTarget. Returns null when pSWBTarget
   * is null, when getComposites returns null, or when no composite has that type.
   */
  private static TargetInstance getFAInstance(TargetInstance pSWBTarget, Connection pCon)
    throws Exception
  {
    TargetInstance retu = null;
    
    if (pSWBTarget == null)
    {
      return retu;
    }
    
    TargetManager lManager = TargetManager.getInstance();
    Collection<TargetInstance> lCol = lManager.getComposites(
      pSWBTarget.getName(), pSWBTarget.getType(), pCon);
    
    String lFType;
    
    if (lCol != null)
    {
      for (TargetInstance lFInst : lCol)
      {
        lFType = lFInst.getType();

        if ("fusion_apps_instance".equals(lFType))
        {
          retu = lFInst;
          break;
        }
      }
    }
    
    return retu;
  }
  
  /**
   * Builds the ValidatorException raised when the input belongs to an existing instance.
   * TARGET_EXIST_SAME_PREFIX is filled with "displayName(type)" and "host:port", neither
   * translated, and that detail text is used for both summary and detail at warning severity.
   * Returns null when pFAInst is null.
   */
  public static Throwable getValidateExceptionFAExist(DiscoveryInputOMSBeanBase pUserInput, 
    TargetInstance pFAInst, ResourceBundle p_rb_FADPojo) 
  {
    String lSummaryMsg = null;
    String lDetailMsg = null;
    Throwable retu = null;
    
    if (pFAInst != null)
    {
      // SUmmary msg if fusion instance is provided
      ResourceBundle m_rb_FADPojo = p_rb_FADPojo;
      
      lSummaryMsg = m_rb_FADPojo.getString("TARGET_EXIST_SAME_PREFIX_SUMMARY");
      String lTargetName = pFAInst.getDisplayName()+
        "("+pFAInst.getType()+")";
  
      String[] lArgs = new String[] {lTargetName, pUserInput.getHostname()+":"
        +pUserInput.getPort()};
  
      boolean[] lShallTrArray = new boolean[]{false,false};
      lDetailMsg =  FADiscoveryUtil.getRBMessage(m_rb_FADPojo, 
        "TARGET_EXIST_SAME_PREFIX", lArgs, lShallTrArray);
  
  
  
      FacesMessage message = new FacesMessage();
  
      message.setSummary(lDetailMsg);
      message.setDetail(lDetailMsg);
      message.setSeverity(FacesMessage.SEVERITY_WARN);
  
      retu = new ValidatorException(message);
    }
    
    return retu;
  }
  
  /**
   * Uses config param to calculate re-submit job time
   */
  public static int getGetJobResubmitTimeAssocOH()
  {
    // Defaults to 24 hours. A configured value is used only when it is above zero, so zero or a
    // negative value keeps 24. A failure reading the configuration is logged and the default kept.
    int retu = 24;
    
    try
    {
      ConfigManager lCM = ConfigManager.getInstance();
      int lDatInConfig = lCM.getIntProperty(JOB_TIME_LIMIT_HRS_ASSOC_OH, retu);
      
      if (lDatInConfig > 0)
      {
        retu = lDatInConfig;
      }
    }
    catch (Throwable ex)
    {
      slog.warning("Failed! getGetJobResubmitTimeAssocOH", ex);
    }

    return retu;
  }

/**
 * Uses config param to discover whether assoc-ohs to be created
 * per meta repo
 */
public static boolean getGetJobAssocOHEnableFlag()
{
  // Defaults to true, and only an explicit false disables the job. Read errors are logged and
  // leave it enabled.
  boolean retu = true;
  
  try
  {
    ConfigManager lCM = ConfigManager.getInstance();
    boolean lDatBooleanConfig = lCM.getBooleanProperty(JOB_ENABLED_ASSOC_OH, retu);
    
    if (lDatBooleanConfig == false)
    {
      retu = false;
    }
  }
  catch (Throwable ex)
  {
    slog.warning("Failed! getGetJobAssocOHEnableFlag", ex);
  }

  return retu;
}

  
  /**
   * Finds the "oracle_pdb" targets whose ServiceName property matches pPDBName ignoring case, then
   * keeps the one that is a member of the given database target. Any failure is logged and returns
   * null, so callers treat errors the same as a missing PDB.
   */
  private static String getPDBTargetName(String pDBTName, String pDBType, 
    String pPDBName, Connection pCon)
  {
    String retu = null;
  
    try
    {
      List<String> lList = getPDBTargetNames(pPDBName, pCon);
      
      if (JUtil.isNullOrEmpty(lList) == false)
      {
        slog.fine(" Found PDB targets  " + JUtil.toString(lList, ","));
        
        retu = getPDBTargetInDB(pDBTName, pDBType, lList, pCon);

        slog.info(" Found PDB target  " + retu +
          " for DB name=" + pDBTName + 
          " DB Type=" + pDBType + " PDBName=" + pPDBName, 
          new Object[] {  });
      }
      else
      {
        slog.warning("Warning! No PDB target found for PDB name " + pPDBName, new Object[] {  });
      }
    }
    catch (Throwable th)
    {
      slog.warning("Failed! getPDbTargetNames", th);
    }
    
    return retu;
  }

  
  /**
   * Despite the parameter name, pDBName holds a PDB name, matched case-insensitively against each
   * PDB target's ServiceName property. Returns an empty list, not null, when nothing matches.
   */
  private static List<String> getPDBTargetNames(String pDBName, Connection pCon) 
    throws Exception
  {
    List<String> retu = null;
    
    final String lSQL = "select mtp.target_name " +
       "from mgmt$target_properties mtp where " +
       " mtp.target_type = :1 and mtp.property_name=:2 and upper(mtp.property_value)=upper(:3)";

    PreparedStatement lPrepSt = null;
    ResultSet lRS = null;
    TargetManager lTM = TargetManager.getInstance();
    retu = new ArrayList<String>();

    try
    {
      lPrepSt = pCon.prepareStatement(lSQL);

      lPrepSt.clearParameters();
      lPrepSt.setString(1, TTYPE_PDB);
      lPrepSt.setString(2, "ServiceName");
      lPrepSt.setString(3, pDBName);

      lRS = lPrepSt.executeQuery();
      
      while (lRS.next())
      {
        int lColId = 1;
        String lPName = lRS.getString(lColId++);
        slog.fine(" Found PDB target = "+lPName);        
        retu.add(lPName);
      }

    }
    catch (Throwable th)
    {
      throw new Exception(th);
    }
    finally
    {
      JDBCUtil.close(lPrepSt, lRS);
    }

    return retu;
  }

  /**
   * Get the Target PDB name which is associated the the DB-target whose 
   * name is provided
   */
  //  select MEMBER_TARGET_NAME from mgmt_flat_target_memberships 
  //  where COMPOSITE_TARGET_TYPE = 'rac_database'
  //  and COMPOSITE_TARGET_NAME = 'os245' and
  //      MEMBER_TARGET_TYPE = 'oracle_pdb' and MEMBER_TARGET_NAME in ('p1','p2')
private static String getPDBTargetInDB(String pDBName, String pDBType, 
  List<String> pPDBNameList, Connection pCon) throws Exception
{
  final String lMthd = "getPDBTargetInDB";
  
  slog.fine("DBName = " + pDBName + " pDBType" + pDBType);
  String retu = null;
  
  if (JUtil.isNullOrEmpty(pPDBNameList) == true)
  {
    return retu;
  }
  
  // Binds 1 to 3 are the fixed composite type, composite name and member type, so the generated
  // IN-list placeholders start at 4. inClauseBindCreate and inClauseBindSetValue must get the same
  // list and start index, or the placeholders and values will not line up.
  int lBindIndex = 4;
                                             
  String lSQLClauseTN = FMWSQLUtil.inClauseBindCreate("MEMBER_TARGET_NAME", pPDBNameList, lBindIndex);
  final String lSQL = "select MEMBER_TARGET_NAME " +
  		"from mgmt_flat_target_memberships " +
  		" where COMPOSITE_TARGET_TYPE = :1 " +
  		   "and COMPOSITE_TARGET_NAME = :2 " +
  		   "   and MEMBER_TARGET_TYPE = :3  and "+lSQLClauseTN;

  slog.fine("SQL " + lSQL + " listSize = " + pPDBNameList.size());
  
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;

  try
  {
    lPrepSt = pCon.prepareStatement(lSQL);
    lPrepSt.clearParameters();
    
    lPrepSt.setString(1, pDBType);
    lPrepSt.setString(2, pDBName);
    lPrepSt.setString(3, TTYPE_PDB);

    FMWSQLUtil.inClauseBindSetValue(lPrepSt, pPDBNameList, lBindIndex);

    lRS = lPrepSt.executeQuery();

    // Each row overwrites retu, so when several listed PDBs are members of the database, the last
    // row read is returned.
    while (lRS.next())
    {
      int lColId = 1;
      retu = lRS.getString(lColId++);
      
      slog.fine("Found Target " + retu);
    }

    if (JUtil.isNullOrEmpty(retu) == true)
    {
      slog.fine("No PDB Traget found in DBName = " + pDBName + " pDBType" + pDBType);
    }
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }

  return retu;
}

private static void removeAssocs(Connection pCon, String pAssocName, 
  TargetInstance pFAInstance, List<TargetInstance> 
  pPfList, List<TargetKey> pDBInstList) throws Exception
{
  // Deletes the pAssocName associations between each stale destination in pDBInstList and the
  // sources (the instance plus every family in pPfList), but only for sources getAssociatedSource
  // reports as currently associated, after op_findCommon combines that report with the full source
  // list. All deletions go in one deleteAssocInstances call. pPfList must be non-null.
  if (JUtil.isNullOrEmpty(pDBInstList) == true)
  {
    return;
  }
  
  // lSrcList holds full name-and-type keys, while lSrcNameList holds only the names the repository
  // query filters on. Both lists are built in the same order, instance first.
  List<TargetKey> lSrcList = new ArrayList();
  List<String> lSrcNameList = new ArrayList();
  
  TargetKey lFAKey = new TargetKey(pFAInstance.getName(), pFAInstance.getType());
  lSrcNameList.add(pFAInstance.getName());
  lSrcList.add(lFAKey);
  
  TargetKey lPFKey;
  
  for (TargetInstance lInst : pPfList)
  {
    lPFKey = new TargetKey(lInst.getName(), lInst.getType());
    lSrcList.add(lPFKey);
    lSrcNameList.add(lInst.getName());
  }
  
  List<AssocInstance> lAssocList = new ArrayList<AssocInstance>();
  
  for (TargetKey lDBKey : pDBInstList)
  {
    // Check and find out source targets whose assoc with dbkey
    // needs to be removed
    
    List<TargetKey> lSrcListE = FMWDiscoveryBaseUtil.
      getAssociatedSource(pCon, pAssocName,  lSrcNameList, lDBKey);
    
    List<TargetKey> lSrcListNew = FMWDiscoveryBaseUtil.
      op_findCommon(lSrcList, lSrcListE);
    
    // One destination entity per stale database is shared by all association instances built for
    // it.
    ManageableEntity lDestE = new ManageableEntity(lDBKey.getTargetType(), lDBKey.getTargetName());
    
    String lSName;
    String lSType;

    for (TargetKey lSrc : lSrcListNew)
    {
      lSName = lSrc.getTargetName();
      lSType = lSrc.getTargetType();
      
      AssocInstance lAI = new AssocInstance();
      
      lAI.setAssocType(pAssocName);
      
      ManageableEntity lSrcE = new ManageableEntity(lSType, lSName);
      lAI.setSource(lSrcE);
      
      lAI.setDestination(lDestE);
      
      lAssocList.add(lAI);
    }
  }
  
  // delete if necessary
  AssociationManager lAMgr = AssociationManager.instance();
  
  int lSize = lAssocList.size();
  AssocInstance[] lAArray = new AssocInstance[lSize];
  
  for (int ii = 0; ii < lSize; ii++)
  {
    lAArray[ii] = lAssocList.get(ii);
  }
  
  lAMgr.deleteAssocInstances(pCon, lAArray);
}

/**
 * Saves associations from the instance and every family to pDBKey. Sources getAssociatedSource
 * already reports for that destination are first removed by op_subtract. When nothing remains, the
 * method returns without touching the repository. Otherwise all new associations are saved in one
 * saveAssocInstances call.
 */
private static void createAssocs(Connection pCon, String pAssocName, 
  TargetInstance pFAInstance, List<TargetInstance> pPfList, 
  TargetKey pDBKey) throws Exception
{
  List<TargetKey> lSrcList = new ArrayList();
  List<String> lSrcNameList = new ArrayList();
  
  TargetKey lFAKey = new TargetKey(pFAInstance.getName(), pFAInstance.getType());
  lSrcList.add(lFAKey);
  lSrcNameList.add(pFAInstance.getName());
  
  TargetKey lPFKey;
  
  for (TargetInstance lInst : pPfList)
  {
    lPFKey = new TargetKey(lInst.getName(), lInst.getType());
    lSrcList.add(lPFKey);
    
    lSrcNameList.add(lInst.getName());
  }
  
  List<AssocInstance> lAssocList = new ArrayList<AssocInstance>();
  
  // check if any of the associate exist in repository, ff so, do not create assoc
  
    // Check and find out
  List<TargetKey> lSrcListExist = FMWDiscoveryBaseUtil.
    getAssociatedSource(pCon, pAssocName,  lSrcNameList, pDBKey);
  
  // exclude the src targets which already have this assoc set
  List<TargetKey> lSrcListNew = FMWDiscoveryBaseUtil.
    op_subtract(lSrcList, lSrcListExist);
  
  if (JUtil.isNullOrEmpty(lSrcListNew) == true)
  {
    slog.fine("All_assocs_exist. No new asscoation needs to be created. "+
      " Type="+pDBKey.getTargetType()+" Name="+pDBKey.getTargetName());
    
    return;
  }
  
  ManageableEntity lDestE = new ManageableEntity(pDBKey.getTargetType(), pDBKey.getTargetName());
  
  String lSName;
  String lSType;

  for (TargetKey lSrc : lSrcListNew)
  {
    lSName = lSrc.getTargetName();
    lSType = lSrc.getTargetType();
    
    AssocInstance lAI = new AssocInstance();
    
    lAI.setAssocType(pAssocName);
    
    ManageableEntity lSrcE = new ManageableEntity(lSType, lSName);
    lAI.setSource(lSrcE);
    
    lAI.setDestination(lDestE);
    
    lAssocList.add(lAI);
  }
  
  // save the new assocs
  AssociationManager lAMgr = AssociationManager.instance();
  
  int lSize = lAssocList.size();
  AssocInstance[] lAArray = new AssocInstance[lSize];
  
  for (int ii = 0; ii < lSize; ii++)
  {
    lAArray[ii] = lAssocList.get(ii);
  }
  
  lAMgr.saveAssocInstances(pCon, lAArray);
}

// New assoc logic based on SID of SWBRepo- Start
private static String TT_ORACLE_DBSYS =  "oracle_dbsys";
/**
 * Association type used on the SID-based path and by deleteCDBAssocIfExists.
 */
private static String ASSOC_STORES_ON_DB =  "stores_on_db";

/**
 * Keys inside each per-instance cache map: CK_ASSOC_DB holds the destination key, CK_ASSOC_DB_N_PF
 * the family keys known to be associated, and CK_CACHE_TIME_FA the time of the last refresh.
 * CK_CACHE_OTHERS is a top-level entry whose map holds CK_CACHE_PURGE_TIME.
 */
private static String CK_ASSOC_DB =  "CK_ASSOC_DB";
private static String CK_ASSOC_DB_N_PF =  "CK_ASSOC_DB_N_PF";

/**
 * Configuration key giving the cache lifetime in minutes, read by cacheLimitForFa.
 */
private static String CK_DUR_DEF_ASSOC_DB_MIN = 
  "oracle.sysman.emfa.discovery.FADiscovertyUtil.CK_DUR_DEF_ASSOC_DB_MIN";

private static String CK_DUR_DEF_ASSOC_DB = "CK_DUR_DEF_ASSOC_DB";
/**
 * Default cache lifetime in milliseconds: 3 * 60 * 1000 = 180000, that is three minutes.
 */
private static long CV_DUR_FA_ASSOC_DB =  3*60*1000;

private static String CK_CACHE_TIME_FA = "CK_CACHE_TIME_FA";

/**
 * Converts the configured minutes to milliseconds. Only values above 1 are applied, so a setting
 * of 1 or less keeps 180000. Example: 5 gives 300000. The product is computed in int before
 * widening, so settings above 35791 minutes overflow. A read failure is logged at INFO and the
 * default kept.
 */
private static long cacheLimitForFa()
{
  long retu = CV_DUR_FA_ASSOC_DB;
  
  try
  {
    ConfigManager lCM = ConfigManager.getInstance();
    final int lMin = lCM.getIntProperty(CK_DUR_DEF_ASSOC_DB_MIN, 3);

    if (lMin > 1)
    {
      retu = lMin * 60 * 1000;
    }
  }
  catch (Exception ex)
  {
    slog.info("Faile!", new Object[] { ex });
  }
  
  return retu;
}

/**
 * Top-level cache keyed by instance name, plus the CK_CACHE_OTHERS entry. The wrapper makes each
 * single get, put and remove synchronized. The per-instance maps inside are plain HashMaps, and
 * updates to them that must be atomic go through the class-locked methods below.
 */
private static Map sCK_MAIN_FOR_FA= Collections.synchronizedMap(new HashMap());

/**
 * Plain lookup by instance name with no expiry check. Returns null when the instance has no cache
 * entry, whether because it was never cached or because it was purged.
 */
private static Map getCacheForFA(TargetInstance pInst)
{
  final String lMthd = "getCacheForFA";
  
  slog.fine(lMthd+" IN "+pInst.getName());
  
  Map retu = (Map)sCK_MAIN_FOR_FA.get(pInst.getName());
  
  slog.fine(lMthd+" Out "+pInst.getName());
  
  return retu;
}

private static String CK_CACHE_OTHERS = "CK_CACHE_OTHERS";
private static String CK_CACHE_PURGE_TIME = "CK_CACHE_PURGE_TIME";

/**
 * Class-level synchronized, like cachePurgeOldSynch and cacheAddPFSynch, so concurrent first calls
 * for the same instance end up sharing one map. The new map holds the destination key and an empty
 * family list but no CK_CACHE_TIME_FA. The caller must stamp it with cacheUpdateTimeCurrent before
 * exeAssocFromCache or a purge reads it, as executeAssocRuleForcedV1 does.
 */
private synchronized static Map cacheInit(TargetInstance pInst, TargetKey pDBKey)
{
  String lMthd = "cacheInit";
  
  slog.fine(lMthd + " IN ");

  Map retu = null;
  
  retu = (Map)sCK_MAIN_FOR_FA.get(pInst.getName());
  
  if (retu != null)
   {
     return retu;
   }

  retu = new HashMap();
  
  String lFAName = pInst.getName();
  sCK_MAIN_FOR_FA.put(lFAName, retu);
  
  retu.put(CK_ASSOC_DB, pDBKey);
  
  List<TargetKey> lListPF = new ArrayList<TargetKey>();  
  retu.put(CK_ASSOC_DB_N_PF, lListPF);

  slog.fine(lMthd + " Out ");
  
  return retu;
}

/**
 * Clear very old ones - if reqd iff its time.
 * @param pFaCacheLimit
 */
private static void cachePurgeOld(long pFaCacheLimit)
{
  try
  {
  String lMthd = "cachePurgeOld";

  slog.fine(lMthd + " IN ");

  // An unsynchronized pre-check avoids taking the class lock on most calls. When no
  // CK_CACHE_OTHERS entry exists yet, the synchronized purge runs at once and creates it. An entry
  // without a purge time leaves things untouched. Example: with a limit of 180000, a last purge
  // 100000 ms ago returns here, and one 200000 ms ago purges.
  Map lOthMap = (Map)sCK_MAIN_FOR_FA.get(CK_CACHE_OTHERS);
  
  if (lOthMap == null)
  {
    cachePurgeOldSynch(pFaCacheLimit);
    slog.fine(lMthd + " Out ");
    return;
  }
  
  Long lLstPurgTime = (Long)lOthMap.get(CK_CACHE_PURGE_TIME);

  if (lLstPurgTime == null)
  {
    slog.fine(lMthd + " Out ");
    return;
  }
  
  long lCTime = System.currentTimeMillis();
  long lLstPurgTimeV = lLstPurgTime.longValue();
  long lDurtn = lCTime - lLstPurgTimeV;

  if (pFaCacheLimit > lDurtn)
  {
    slog.fine(lMthd + " Out ");
    return; // will spin after  pFaCacheLimit
  }
  
  cachePurgeOldSynch(pFaCacheLimit);

  } catch (Throwable th)
  {
    slog.warning("Failed!_cachePurgeOld", th);
  }
}

/**
 * Rechecks the last purge time under the class lock, so two threads that both pass the pre-check
 * purge only once. The new purge time is recorded before scanning. Every instance entry whose age
 * is at least the limit is removed. Keys are collected first and removed afterwards, so the key
 * set is not changed during iteration.
 */
private synchronized static void cachePurgeOldSynch(long pFaCacheLimit)
{
  String lMthd = "cachePurgeOldSynch";
  
  slog.fine(lMthd + " IN ");
  
  Map lOthMap = (Map)sCK_MAIN_FOR_FA.get(CK_CACHE_OTHERS);
  
  if (lOthMap == null)
  {
    lOthMap = new HashMap();
    sCK_MAIN_FOR_FA.put(CK_CACHE_OTHERS, lOthMap);
  }

  Long lLstPurgTime = (Long)lOthMap.get(CK_CACHE_PURGE_TIME);
  
  long lCTime = System.currentTimeMillis();

  if (lLstPurgTime != null)
  {
    long lLstPurgTimeV = lLstPurgTime.longValue();
    
    long lDurtn = lCTime - lLstPurgTimeV;
    
    if (pFaCacheLimit > lDurtn)
    {
      slog.fine(lMthd + " Out " +
        "Last_purge_time less than " + pFaCacheLimit);
      
      return; // will spin after  pFaCacheLimit
    }
  }

  slog.fine(lMthd + " Clearing Old cache ");

  lOthMap.put(CK_CACHE_PURGE_TIME, new Long(lCTime));  
  
  Set<String> lKeys = sCK_MAIN_FOR_FA.keySet();
    
  List<String> lKeysToRemove = new ArrayList<String>();
  
  long lLstFaCacheT;

  for (String lSKey : lKeys)
  {
    if (CK_CACHE_OTHERS.equals(lSKey))
    {
      continue;
    }

    Map lFaInfo = (Map)sCK_MAIN_FOR_FA.get(lSKey);
    // Every instance map must already carry CK_CACHE_TIME_FA, or unboxing fails here and the whole
    // purge stops at the caller's catch.
    Long lFACacheTime = (Long)lFaInfo.get(CK_CACHE_TIME_FA);

    lLstFaCacheT = lFACacheTime.longValue();
    
    long lDurtn = lCTime - lLstFaCacheT;
    
    if (pFaCacheLimit > lDurtn)
    {
      continue;
    }
    
    lKeysToRemove.add(lSKey);
    
    slog.fine(lMthd + " Removed FA " + lSKey +
      " CacheDuration="+lDurtn+" Allowed=" + pFaCacheLimit);
  }
  
  for (String lKey : lKeysToRemove)
  {
    sCK_MAIN_FOR_FA.remove(lKey);
  }
  
  slog.fine(lMthd + " Out ");
}

/**
 * Filters pListKeys against the cached family list without the lock and passes only the missing
 * keys to the synchronized method, which checks each key again. When the cached list is absent or
 * empty, all keys go straight to the synchronized method.
 */
private static void cacheAddPF(Map pCache, List<TargetKey> pListKeys)
{
  String lMthd = "cacheAddPF";
  
  slog.fine(lMthd + " IN ");
  
  List<TargetKey> lExist = (List<TargetKey>)pCache.get(CK_ASSOC_DB_N_PF);
  
  if (JUtil.isNullOrEmpty(lExist) == true)
  {
    cacheAddPFSynch(pCache, pListKeys);
    return;
  }
  
  List<TargetKey> lListAdd = new ArrayList<TargetKey>();
    
  for (TargetKey lKey : pListKeys)
  {
    if (lExist.contains(lKey) == false)
    {
      lListAdd.add(lKey);
    }
  }
  
  if (JUtil.isNullOrEmpty(lListAdd) == false)
  {
    cacheAddPFSynch(pCache, lListAdd);
  }
  slog.fine(lMthd + " Out ");
}

/**
 * Creates the family list if it is absent and appends only keys not already present. Keys keep
 * their input order, and a key repeated in pListKeys is stored once.
 */
private synchronized static void cacheAddPFSynch(Map pCache, List<TargetKey> pListKeys)
{
  String lMthd = "cacheAddPFSynch";
  
  slog.fine(lMthd + " IN ");
  
  List<TargetKey> lExist = (List<TargetKey>)pCache.get(CK_ASSOC_DB_N_PF);
  
  if (lExist == null)
  {
    lExist = new ArrayList();
    pCache.put(CK_ASSOC_DB_N_PF, lExist);
  }
  
  for (TargetKey lKey : pListKeys)
  {
    if (lExist.contains(lKey) == false)
    {
      lExist.add(lKey);
    }
  }
  
  slog.fine(lMthd + " Out ");
}

/**
 * Stamps the cache with the current time. That stamp decides both whether exeAssocFromCache trusts
 * the cache and when cachePurgeOldSynch evicts it.
 */
private static void cacheUpdateTimeCurrent(Map pCache)
{
  String lMthd = "cacheAddPFSynch";
  slog.fine(lMthd + " IN ");

  long lT = System.currentTimeMillis();
  pCache.put(CK_CACHE_TIME_FA, new Long(lT));
  
  slog.fine(lMthd + " Out ");
}

/**
 * @return   - true if the assocs were handled from the cache
 */
static boolean exeAssocFromCache(Connection pCon,
  Map pCacheMap, List<TargetInstance> pPFList, long pFaCacheLimit)
  throws Exception
{
  String lMthd = "exeAssocFromCache";

  slog.fine(lMthd + " IN ");
  
  boolean retu = false;
  
  try
  {
    Map lCacheMap = pCacheMap;
      
    // Freshness check. An age strictly above the limit returns false so the caller queries the
    // repository again. Example: with a limit of 180000, a stamp 200000 ms old is stale. An age
    // exactly equal to the limit still counts as fresh here, although the purge evicts it.
    long lCTime = System.currentTimeMillis();
    Long lFACacheTime = (Long) lCacheMap.get(CK_CACHE_TIME_FA);
    long lLstFaCacheT = lFACacheTime.longValue();
    long lDurtn = lCTime - lLstFaCacheT;
      
    if (pFaCacheLimit < lDurtn)
    {
      slog.fine(lMthd + " Out  old_data ");
      
      return retu;
    }

    TargetKey lAssocDB = (TargetKey)lCacheMap.get(CK_ASSOC_DB);
    
    // A cached map without a destination counts as handled. It returns true without creating
    // anything and without refreshing the time stamp.
    if (lAssocDB == null)
    {
      return true;
    }
    
    List<TargetKey> lPFListKeys = (List<TargetKey>)lCacheMap.get(CK_ASSOC_DB_N_PF);

    String lDBTName = lAssocDB.getTargetName();
    String lDBTType = lAssocDB.getTargetType();
      
    List<TargetKey> lListToCreateAssoc = new ArrayList<TargetKey>();
    TargetKey lKey;

    // Only families missing from the cached list are sent for creation. The instance's own
    // association is not re-checked on this path.
    for (TargetInstance lInst : pPFList)
    {
      lKey = FMWDiscoveryBaseUtil.toKey(lInst);
      
      if ((lPFListKeys != null) && (lPFListKeys.contains(lKey) == true))
      {
        continue;
      }
      else
      {
        lListToCreateAssoc.add(lKey);
      
        slog.fine("Add PF to createAssoc=" + lInst.getName() + " " + 
          lInst.getType());
      }
    }
    
    if (JUtil.isNullOrEmpty(lListToCreateAssoc) == false)
    {
      createAssoc(pCon, ASSOC_STORES_ON_DB, lListToCreateAssoc,
        lAssocDB);
      
      // The cached family list is extended only after the association call. createAssoc throws
      // when saving fails, so the families are cached only when saving succeeded.
      cacheAddPF(lCacheMap, lListToCreateAssoc);
    }
    else
    {
      slog.fine("All PF Assoc exist");
    }
    
    cacheUpdateTimeCurrent(lCacheMap);

    retu = true;
  }
  catch (Exception ex)
  {
    slog.severe("Failed_create_assoc_from_cache", ex);
  }

  slog.fine(lMthd + " Out ");
  return retu;
}

/**
 * Resolves a SID and host to a database GUID through gp_db_assoc_data, then to a target key
 * limited to the types "oracle_dbsys", "oracle_database" and "rac_database". If none of those
 * types carries the GUID, the lookup is retried with any type. Returns null when the SID and host
 * match no row or the GUID has no target.
 */
public static TargetKey getDBForAssoc(Connection pCon, String pSidName, 
  String pHostName) throws Exception
{
  String lMthd = "getDBForAssoc";

  slog.fine(lMthd + " In pSidName = " + pSidName + " Host=" + pHostName);

  TargetKey retu = null;
  
  String lDBSysDuid = getDBTargetGuid(pCon, pSidName, pHostName);
  
  if (lDBSysDuid != null)
  {
    List<String> lTypeList = new ArrayList<String>();
    lTypeList.add(TT_ORACLE_DBSYS);
    lTypeList.add("oracle_database");
    lTypeList.add("rac_database");
    
    retu = getTargetForGuid(pCon, lDBSysDuid, lTypeList);
    
    if (retu == null)
    {
      String pList = JUtil.toString(lTypeList, ",");
      
      slog.warning("No DbTarget found for target Guid= " + lDBSysDuid +
        " and target_type in = " + pList + 
        " Reattempting with just target Guid", 
        new Object[] {  });
      
      retu = getTargetForGuidNew(pCon, lDBSysDuid);
    }
    
    if (retu != null)
    {
      slog.fine(" DbTarget = " + retu.getTargetType() + " Name=" + retu.getTargetName());    
    }
    else
    {
      slog.warning("No DbTarget found for target Guid= " + lDBSysDuid, 
        new Object[] {  });
    }
  }
  else
  {
    slog.fine(" No DbTarget found pSidName = " + pSidName + " Host=" + pHostName);        
  }

  slog.fine(lMthd + " Out pSidName = " + pSidName + " Host=" + pHostName);
  
  return retu;
}

//select HOST_NAME, DB_ME_GUID  from gp_db_assoc_data where lower(SID)='rwdb'
private static String getDBTargetGuid(Connection pCon, String pSidName, 
  String pHostName) throws Exception
{
  String lMthd = "getDBTargetGuid";

  slog.fine(lMthd + "In pSidName = " + pSidName + " Host=" + pHostName);
  
  String retu = null;
  
  // An empty SID returns null before any query. Both sides are lower-cased so the SID match
  // ignores case.
  if (JUtil.isNullOrEmpty(pSidName) == true)
  {
    return retu;
  }
  
  String lSid = pSidName.toLowerCase();

  final String lSQL = "select HOST_NAME, DB_ME_GUID  " +
      "from gp_db_assoc_data where lower(SID)=:1";

  slog.fine("SQL " + lSQL + " Sid = " + lSid);
  
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;

  try
  {
    lPrepSt = pCon.prepareStatement(lSQL);
    lPrepSt.clearParameters();
    lPrepSt.setString(1, lSid);

    lRS = lPrepSt.executeQuery();
    String lhost;
    String lDnInfoGuid;

    while (lRS.next())
    {
      int lColId = 1;
      lhost = lRS.getString(lColId++);
      lDnInfoGuid = lRS.getString(lColId++);
      
      slog.fine("Found host= " + lhost + " DBS GUID=" + lDnInfoGuid);
      
      // The host must equal the row's host ignoring case, so short and qualified names do not
      // match. The first matching row wins. Example: SID "RWDB" and host "db1" against rows (db2,
      // g1) and (DB1, g2) gives g2.
      if (pHostName.equalsIgnoreCase(lhost) == true)
      {
        retu = lDnInfoGuid;
        
        slog.fine("Found Target " + retu);
      
        break;
      }
    }

    if (JUtil.isNullOrEmpty(retu) == true)
    {
      slog.fine("No data found in pSidName = " + pSidName + " Host=" + pHostName);  
    }
    
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }

  slog.fine(lMthd + "Out pSidName = " + pSidName + " Host=" + pHostName);
  
  return retu;
}

private static TargetKey getTargetForGuid(Connection pCon, 
  String pGuid, List<String> pTypeList) throws Exception
{
  String lMthd = "getTargetForGuid";

  slog.fine(lMthd + " In Guid = " + pGuid);

  TargetKey retu = null;
  
  if (JUtil.isNullOrEmpty(pGuid) == true)
  {
    return retu;
  }
  
  if (JUtil.isNullOrEmpty(pTypeList) == true)
  {
    return retu;
  }
  
  String lTypeList = JUtil.toString(pTypeList, ",");
  
  slog.fine(lMthd + " Type = " + lTypeList);

  // Bind 1 is the GUID, so the type IN-list placeholders start at 2. Both FMWSQLUtil calls must
  // get the same list and start index.
  int lBindIndex = 2;
  
  String lSQLClauseTN = FMWSQLUtil.inClauseBindCreate("target_type", 
    pTypeList, lBindIndex);
  
  final String lSQL = "select target_name, target_type from mgmt_targets " +
      "where target_guid =:1";
  String lSQLFnl =  lSQL + " and " + lSQLClauseTN;
  slog.fine("SQL " + lSQLFnl + " Sid = " + pGuid);
  
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;

  try
  {
    lPrepSt = pCon.prepareStatement(lSQLFnl);
    
    lPrepSt.clearParameters();
    lPrepSt.setString(1, pGuid);
    
    FMWSQLUtil.inClauseBindSetValue(lPrepSt, pTypeList, lBindIndex);
    
    lRS = lPrepSt.executeQuery();
    String lName;
    String lType;

    // If several rows come back, the last one read wins.
    while (lRS.next())
    {
      int lColId = 1;
      
      lName = lRS.getString(lColId++);
      lType = lRS.getString(lColId++);

      slog.fine(" Type = " + lType + " Name=" + lName);
      
      retu = new TargetKey(lName, lType);
    }

    if (retu == null)
    {
      slog.fine("No data found in pGuid = " + pGuid + " Type=" + lTypeList);
    }
    
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }

  slog.fine(lMthd + " Out Guid = " + pGuid);
  
  return retu;
  
}

/**
 * Same lookup as getTargetForGuid without the type filter. It is the last resort in getDBForAssoc.
 * If the GUID maps to more than one row, the last one read wins.
 */
private static TargetKey getTargetForGuidNew(Connection pCon, String pGuid) 
  throws Exception
{
  String lMthd = "getTargetForGuidNew";

  slog.fine(lMthd + " In Guid = " + pGuid);

  TargetKey retu = null;
  
  if (JUtil.isNullOrEmpty(pGuid) == true)
  {
    return retu;
  }
  
  final String lSQL = "select target_name, target_type from mgmt_targets " +
      "where target_guid =:1";

  slog.fine("SQL " + lSQL + " Sid = " + pGuid);
  
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;

  try
  {
    lPrepSt = pCon.prepareStatement(lSQL);
    lPrepSt.clearParameters();
    lPrepSt.setString(1, pGuid);

    lRS = lPrepSt.executeQuery();
    String lName;
    String lType;

    while (lRS.next())
    {
      int lColId = 1;
      
      lName = lRS.getString(lColId++);
      lType = lRS.getString(lColId++);

      slog.fine(" Type = " + lType + " Name=" + lName);
      
      retu = new TargetKey(lName, lType);
    }

    if (retu == null)
    {
      slog.fine("No target found for pGuid = " + pGuid);
    }
    
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }

  slog.fine(lMthd + " Out Guid = " + pGuid);
  
  return retu;
}

/**
 * Returns the sources of association pAssocName whose destination is the given target, as
 * name-and-type keys. Returns an empty list when no row matches, and null only for an empty
 * destination name, which executeAssocRuleForcedV1 replaces with an empty list.
 */
private static List<TargetKey> getAssocSourceT(Connection pCon, String pAssocName, 
  String pDestName, String pDestType) 
  throws Exception
{
  String lMthd = "getAssocSourceT";
  
  slog.fine(lMthd+" In Dest = " + pDestName + " pType=" + pDestType);

  List<TargetKey> retu = null;
  
  if (JUtil.isNullOrEmpty(pDestName) == true)
  {
    return retu;
  }

  final String lSQL = " select SOURCE_TARGET_NAME, SOURCE_TARGET_TYPE " +
      " from  MGMT$TARGET_ASSOCIATIONS mta  " +
      " where  mta.ASSOC_DEF_NAME = :1 " +
      " and mta.ASSOC_TARGET_NAME = :2 " +
      " and mta.ASSOC_TARGET_TYPE = :3";

  slog.fine("SQL " + lSQL + " ASSOC_DEF_NAME = "+pAssocName+
    " ASSOC_TARGET_NAME=" + pDestName + " ASSOC_TARGET_TYPE=" + pDestType);
  
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;
  retu = new ArrayList<TargetKey>();

  try
  {
    lPrepSt = pCon.prepareStatement(lSQL);
    lPrepSt.clearParameters();
    lPrepSt.setString(1, pAssocName);
    lPrepSt.setString(2, pDestName);
    lPrepSt.setString(3, pDestType);

    lRS = lPrepSt.executeQuery();
    String lName;
    String lType;
    
    while (lRS.next())
    {
      int lColId = 1;
      
      lName = lRS.getString(lColId++);
      lType = lRS.getString(lColId++);

      TargetKey lKey = new TargetKey(lName, lType);
      
      retu.add(lKey);

      slog.fine("Foudn dest  Type=" + lType + " Name=" + lName);    
      
    }

    if (retu == null)
    {
      slog.fine("No data found ASSOC_DEF_NAME = "+pAssocName+
        " ASSOC_TARGET_NAME=" + pDestName + " ASSOC_TARGET_TYPE=" + 
        pDestType);  
    }
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }

  slog.fine(lMthd+" Out Dest = " + pDestName + " pType=" + pDestType);
  
  return retu;
}

/**
 * select SOURCE_TARGET_NAME, SOURCE_TARGET_TYPE, 
 * ASSOC_TARGET_NAME, ASSOC_TARGET_TYPE from  MGMT$TARGET_ASSOCIATIONS mta
 *  where  mta.ASSOC_DEF_NAME = 'stores_on_db' and  mta.SOURCE_TARGET_NAME in
 *   ('fa12')
 */
private static Map<TargetKey, TargetKey> getAssocSourceNDest(Connection pCon, 
  String pAssocName, List<TargetKey> pSrckeys)   throws Exception
{
  String lMthd = "getAssocSourceNDest";

  // Maps each key in pSrckeys to its current destination for pAssocName. Returns null for an empty
  // key list. The SQL filters by source name only, so rows for same-named targets of other types
  // are dropped below. A source with several destination rows keeps only the last one read,
  // because put replaces the earlier value.
  Map<TargetKey, TargetKey> retu = null;
  
  if (JUtil.isNullOrEmpty(pSrckeys) == true)
  {
    return retu;
  }
  
  retu = new HashMap<TargetKey, TargetKey>();
  
  List<String> lTNameList = new ArrayList<String>();
  String lName;

  for (TargetKey lKey : pSrckeys)
  {
    lName =  lKey.getTargetName();
    
    lTNameList.add(lName);
    
    slog.fine("Src name = "+lName+" Type="+lKey.getTargetType());
  }

  // Bind 1 is the association name, so the name IN-list starts at bind 2.
  int lBindIndex = 2;

  String lSQLClauseTN = FMWSQLUtil.inClauseBindCreate("mta.SOURCE_TARGET_NAME", 
    lTNameList, lBindIndex);
  
  final String lSQL = " select SOURCE_TARGET_NAME, SOURCE_TARGET_TYPE, " +
    " ASSOC_TARGET_NAME, ASSOC_TARGET_TYPE " +
    " from  MGMT$TARGET_ASSOCIATIONS mta " +
    " where  mta.ASSOC_DEF_NAME = :1 and "+lSQLClauseTN;
  
  slog.fine("SQL " + lSQL + " listSize = "+lTNameList.size());
  
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;

  try
  {
    lPrepSt = pCon.prepareStatement(lSQL);
    
    lPrepSt.clearParameters();
    
    lPrepSt.setString(1, pAssocName);
    
    FMWSQLUtil.inClauseBindSetValue(lPrepSt, lTNameList, lBindIndex);

    lRS = lPrepSt.executeQuery();

    String lSrcN;
    String lSrcT;
    String lDesN;
    String lDesT;
    int lRowId = 0;
    
    while (lRS.next())
    {
      int lColId = 1;

      lSrcN = lRS.getString(lColId++);
      lSrcT = lRS.getString(lColId++);
      lDesN = lRS.getString(lColId++);
      lDesT = lRS.getString(lColId++);

      slog.fine(lRowId+" lSrcT="+lSrcT+" lSrcN="+lSrcN+" lDesT="+lDesT+" lDesN="+lDesN);
      
      TargetKey lSKey = new TargetKey(lSrcN, lSrcT);
      
      // Ignore the assoc if not in the source list
      if (pSrckeys.contains(lSKey) == true)
      {
        TargetKey lDKey = new TargetKey(lDesN, lDesT);
        retu.put(lSKey, lDKey);
      }
      
      lRowId++;
    }

    if (JUtil.isNullOrEmpty(retu) == true)
    {
      slog.fine("No assoc data was found ");        
    }
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }

  return retu;
}

private static void createAssoc(Connection pCon, String pAssocType, List<TargetKey> pAsscSList, 
  TargetKey pDest) throws Exception
{
  String lMthd = "createAssoc";
  slog.fine("In " + lMthd);

  try
  {
    // One destination entity is shared by all association instances. The whole list, empty or not,
    // is saved in a single saveAssocInstances call.
    ManageableEntity lDestEntity = new ManageableEntity(
      pDest.getTargetType(), pDest.getTargetName());

    List<AssocInstance> lAssocList = new ArrayList<AssocInstance>();

    slog.fine("Dest Type=" + pDest.getTargetType() + " Name=" + pDest.getTargetName() +
      " Assoc=" + pAssocType);
    
    for (TargetKey lSKey : pAsscSList)
    {
      AssocInstance lAssocInst = new AssocInstance();

      ManageableEntity lSEntity = new ManageableEntity(
        lSKey.getTargetType(), lSKey.getTargetName());

      slog.fine("Source Type=" + lSKey.getTargetType() + " Name=" + lSKey.getTargetName());

      lAssocInst.setSource(lSEntity);
      lAssocInst.setDestination(lDestEntity);
      lAssocInst.setAssocType(pAssocType);

      lAssocList.add(lAssocInst);
    }
    
    AssocInstance[] lAArray = new AssocInstance[lAssocList.size()];
    lAssocList.toArray(lAArray);

    AssociationManager lAssocM = AssociationManager.instance();
    lAssocM.saveAssocInstances(pCon, lAArray);
  }
  catch (Throwable th)
  {
    // Save failures are logged and passed on to the caller.
    slog.warning("Fail to create assoc ", th);
    throw new Exception(th);
  }
  slog.fine("Out " + lMthd);
}

/**
 * The SID-based association path. A live cache entry is tried first. Otherwise the database is
 * resolved from the repository's "DBInstance" property and host, and switched to its PDB when
 * PDBName is set. Sources not yet associated with that destination lose their other stores_on_db
 * associations and are then associated with it. Finally the cache is written. Returns true only
 * when the cache handled the call. After a full pass it returns false even when associations were
 * created.
 */
static boolean executeAssocRuleForcedV1(Connection pCon, TargetInstance pFusionInst,
  List<TargetInstance> pPFList, TargetInstance pSWRepo) throws Exception
{
  String lMthd = "executeAssocRuleForcedV1";

  slog.fine(lMthd +" IN Fa = "+pFusionInst.getName());

  boolean retu = false;
  
  // Without a repository target there is nothing to resolve, and the method returns false without
  // touching the cache.
  if (pSWRepo == null)
  {
    return retu;
  }

  Map lCacheMap = getCacheForFA(pFusionInst);
  
  if (lCacheMap == null)
  {
    // Cache not get hit do regular stuff
  }
  else
  {
    long lFaCacheLimit = cacheLimitForFa();
    
    retu = exeAssocFromCache(pCon, lCacheMap, pPFList, lFaCacheLimit);
    
    // The purge runs after every cache use, whether or not the cache succeeded. Its own timing
    // check decides whether anything is actually evicted.
    cachePurgeOld(lFaCacheLimit);
    
    if (retu == true)
    {
      slog.fine(lMthd +"Out Fa = "+pFusionInst.getName()+" Success_via_cache");
      
      return retu;
    }
  }

  String lSid = pSWRepo.getProperty("DBInstance");
  
  TargetKey lAssocDB = getDBForAssoc(pCon, lSid, pSWRepo.getHost());

  if (lAssocDB == null)
  {
    // Do no force anthing
    slog.fine(lMthd +"Out No_db_found Fa = "+pFusionInst.getName() +
      " sid="+lSid+" Host="+pSWRepo.getHost());
          
    return retu;
  }
  else
  {
    String lPDBName = pSWRepo.getProperty("PDBName");
    
    // Unlike the DBUniqueName path, a PDB name with no matching PDB target abandons the
    // association instead of falling back to the database.
    if (JUtil.isNullOrEmpty(lPDBName) == false)
    {
      String lPDBTName = getPDBTargetName(lAssocDB.getTargetName(), 
        lAssocDB.getTargetType(), lPDBName, pCon);

      if (JUtil.isNullOrEmpty(lPDBTName) == false)
      {
        lAssocDB = new TargetKey(lPDBTName, TTYPE_PDB);

        slog.fine("Fount PDB Target "+lPDBTName+" In Db lDBTName = "+lAssocDB.getTargetName()+
          " Type="+lAssocDB.getTargetType());
      }
      else
      {
        // No PDB target exist - do noting
        lAssocDB = null;
      }
    }
    
    if (lAssocDB == null)
    {
      slog.fine("No Associated_db_Fount lPDBName="+lPDBName);
      
      return retu;
    }
    else
    {
      slog.fine("Target for Assoc lDBTName = "+lAssocDB.getTargetName()+
       " Type="+lAssocDB.getTargetType());
    }
  }
  
  // Retrieve all the existing associated sources of the DB target

  List<TargetKey> lExistAssoc = getAssocSourceT(pCon, ASSOC_STORES_ON_DB,
    lAssocDB.getTargetName(), lAssocDB.getTargetType());
  
  // Keeps the contains checks below safe even if the query helper returns null.
  if (lExistAssoc == null)
  {
    lExistAssoc = new ArrayList<TargetKey>();
  }
  
  // select only those which are not in the Assoc List
  
  TargetKey lfaKey  = new TargetKey(pFusionInst.getName(), pFusionInst.getType());
      
  List<TargetKey> lSourceList = new ArrayList<TargetKey>();
  
  if (lExistAssoc.contains(lfaKey) == false)
  {
    lSourceList.add(lfaKey);
    
    slog.fine("Add_Fa_is_not Associated = "+lfaKey.getTargetName());
  }
  else
  {
    slog.fine("Skip_Fa_is Associated = "+lfaKey.getTargetName());
  }

  // ProductFamilyTarget of FAInstance
  List<TargetKey> lPFListKeys = new ArrayList<TargetKey>();
  // lPFListKeys collects every family key, whether associated or not, so the cache below records
  // all of them.
  TargetKey lKey;

  for (TargetInstance lInst :pPFList)
  {
    lKey = FMWDiscoveryBaseUtil.toKey(lInst);
    
    lPFListKeys.add(lKey);
    
    if (lExistAssoc.contains(lKey) == false)
    {
      lSourceList.add(lKey);
      
      slog.fine("Adding_PF_is_not_Associated = "+lKey.getTargetName()+
        " type="+lKey.getTargetType());
    }
    else
    {
      slog.fine("Skip_PF_is_Associated = "+lKey.getTargetName()+
        " type="+lKey.getTargetType());
    }
  }
  
  if (JUtil.isNullOrEmpty(lSourceList) == true)
  {
    slog.fine(" All_FA_and_PF_Associated ");
  }
  else
  {
    slog.fine(" Creating_assoc ");
    
    // Something not associated, try to create 
    
    Map<TargetKey, TargetKey> lExistMap = getAssocSourceNDest(pCon, 
      ASSOC_STORES_ON_DB,  lSourceList);

    // Delete the existing assocs of these sources first
    
    if (JUtil.isNullOrEmpty(lExistMap) == false)
    {
      // Existing associations of the chosen sources are deleted before the new ones are created,
      // leaving each source with one stores_on_db destination. deleteAssocs only logs its
      // failures, so creation goes ahead even if deletion failed.
      deleteAssocs(pCon, ASSOC_STORES_ON_DB, lExistMap);
    }
    
    // This createAssoc overload rethrows save failures. The cache below is then not written, and
    // the exception reaches executeAssocRuleForced, which switches to the DBUniqueName path.
    createAssoc(pCon, ASSOC_STORES_ON_DB, lSourceList, lAssocDB);
  }
  
  // Cache code
  
  lCacheMap = getCacheForFA(pFusionInst);
  
  // Only a missing map is initialised with lAssocDB. An existing map that was stale keeps the
  // destination it already stored.
  if (lCacheMap == null)
  {
    lCacheMap = cacheInit(pFusionInst, lAssocDB);
  }
  
  List<String> lPFTypes = toList(TargetTypes.PF_TARGET_TYPES);
  
  String lType;
  
  // Sources already associated with this destination whose type is a product family also go into
  // the cached list, so later cached runs skip them too. The instance key is not a family type and
  // is left out.
  for (TargetKey lKey1: lExistAssoc)
  {
    if (lPFListKeys.contains(lKey1) == true)
    {
      continue;
    }
    
    lType = lKey1.getTargetType();
    
    if (lPFTypes.contains(lType) == true)
    {
      lPFListKeys.add(lKey1);
    }
  }

  // Care for PF
  cacheAddPF(lCacheMap, lPFListKeys);
  
  cacheUpdateTimeCurrent(lCacheMap);

  slog.fine(lMthd + " Out Fa = " + pFusionInst.getName());
  
  return retu;
}

/**
 * Deletes each source-to-destination pair in pAssocsT in one deleteAssocInstances call. A null or
 * empty map returns at once. Errors are logged and not rethrown, so callers continue as if the
 * deletion succeeded.
 */
static void deleteAssocs(Connection pCon, String pAssocType, 
  Map<TargetKey, TargetKey> pAssocsT) throws Exception
{
  String lMthd = "deleteAssocs";
  slog.fine(lMthd + " IN  ");

  if (JUtil.isNullOrEmpty(pAssocsT) == true)
  {
    // Nothing to do
    slog.fine(lMthd + " No Assocs to be deleted ");
    return;
  }
  
  try
  {
    Set<TargetKey> lKeySet = pAssocsT.keySet();
    List<AssocInstance> lAssocList = new ArrayList<AssocInstance>();
    TargetKey lDest;
    
    for (TargetKey lSKey : lKeySet)
    {
      lDest = pAssocsT.get(lSKey);
      AssocInstance lAssocInst = new AssocInstance();

      ManageableEntity lSEntity = new ManageableEntity(
        lSKey.getTargetType(), lSKey.getTargetName());
      
      lAssocInst.setSource(lSEntity);
      
      ManageableEntity lDestEntity = new ManageableEntity(
        lDest.getTargetType(), lDest.getTargetName());
      lAssocInst.setDestination(lDestEntity);
      lAssocInst.setAssocType(pAssocType);

      lAssocList.add(lAssocInst);

      slog.fine("Source Type=" + lSKey.getTargetType() + " Name=" + 
        lSKey.getTargetName());

      slog.fine("Dest Type=" + lDest.getTargetType() + " Name=" + 
        lDest.getTargetName() +" Assoc="+ pAssocType);
    }

    AssocInstance[] lAArray = new AssocInstance[lAssocList.size()];
    lAssocList.toArray(lAArray);

    AssociationManager lAssocM = AssociationManager.instance();
    lAssocM.deleteAssocInstances(pCon, lAArray);
  }
  catch (Throwable th)
  {
    slog.warning("Fail to delete DB Assoc for instances ", th);
  }

  slog.fine(lMthd + " Out  ");
}

/**
 * Copies the set into a new list in the set's iteration order. Returns null for a null set.
 */
private static List<String> toList(Set<String> pSet)
{
  List<String> retu = null;
  
  if (pSet != null)
  {
    retu = new ArrayList<String>();
    
    retu.addAll(pSet);
  }
  
  return retu;
}

/**
 * Finds the stores_on_db destinations of the named "fusion_apps_instance" among four database
 * types. When it has both an "oracle_pdb" and a "rac_database" destination, the association to the
 * rac_database target is deleted and the PDB one kept. With several rows of the same type, the
 * last name read is used. Every failure is logged and swallowed.
 */
static void deleteCDBAssocIfExists(Connection pCon, TargetInstance pFATarget)
{
  PreparedStatement lPrepSt = null;
  ResultSet lRS = null;
  String cdbTargetName = "";
  String pdbTargetName = "";
  
  try
  {
    slog.fine("Query cdb and pdb assocs " + pFATarget.getName());
    String query = "SELECT unique db.target_guid,db.target_name,db.target_type, a.assoc_type from "
        + "mgmt_targets db, gc_assoc_instances a,  mgmt_targets inst "
        + "WHERE inst.target_name = :1 AND inst.target_type= 'fusion_apps_instance' "
        + " AND a.source_me_guid = inst.target_guid AND a.assoc_type = 'stores_on_db' "
        + " AND db.target_type IN ('rac_database', 'oracle_database', 'oracle_pdb', "
        + "'oracle_dbsys') AND db.target_guid=a.dest_me_guid";
    lPrepSt = pCon.prepareStatement(query);
    lPrepSt.clearParameters();
    lPrepSt.setString(1, pFATarget.getName());
    lRS = lPrepSt.executeQuery();
    while (lRS.next())
    {
      String targetType = lRS.getString(3);
      String targetName = lRS.getString(2);
      if (TTYPE_PDB.equals(targetType))
      {
        pdbTargetName = targetName;
      }
      else if (TTYPE_CDB.equals(targetType))
      {
        cdbTargetName = targetName;
      }
      // Each destination found is logged at WARNING, whatever its type, before any deletion is
      // decided.
      slog.warning("Assoc db target name " + targetName + " type " + targetType,
        new Object[] {  });
    }    
    // Both names must be non-empty. An instance associated only with a rac_database target keeps
    // that association.
    if (!JUtil.isNullOrEmpty(cdbTargetName) && !JUtil.isNullOrEmpty(pdbTargetName))
    {
      Map<TargetKey, TargetKey> assocMap = new HashMap<TargetKey, TargetKey>();
      TargetKey lSrcKey = new TargetKey(pFATarget.getName(), pFATarget.getType());
      TargetKey lDestKey = new TargetKey(cdbTargetName, TTYPE_CDB);
      assocMap.put(lSrcKey, lDestKey);
      deleteAssocs(pCon, ASSOC_STORES_ON_DB, assocMap);
      slog.warning("Successfully deleted CDB assoc with fa " + pFATarget.getName(),
        new Object[] {  });
    }
    else
    {
      slog.warning("No CDB assoc to delete " + pFATarget.getName(),
        new Object[] {  });
    }
  }
  catch (Throwable th)
  {
    slog.severe("Error while deleting CDB assoc " + th.getLocalizedMessage(), th);
  }
  finally
  {
    JDBCUtil.close(lPrepSt, lRS);
  }
}


}
