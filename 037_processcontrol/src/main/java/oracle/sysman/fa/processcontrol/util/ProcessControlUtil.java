/*
 * Provides static helpers for a process-control flow over a fusion_apps_instance target and the
 * tiers around it: list, array, set and string conversions, resource-bundle messages, resolving
 * and checking credential references, target-selector setup with a SQL filter, and building
 * per-host target maps. The central data shape is a map from host name to a map of target name to
 * target type. initProcessControlInput fills a FusionInstanceProcessControlInput with such maps
 * for the FA, OSN and IDM tiers, and the getSelected*HostTargetsMap methods later reduce them to
 * what the user picked. Database reads go through ProcessControlSQLUtil on a Connection the caller
 * supplies, target lookups go through TargetManager, and the only shared state is the logger and
 * one resource bundle.
 */
package oracle.sysman.fa.processcontrol.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.HostTarget;
import oracle.sysman.fa.processcontrol.model.WlsComponent;

/**
 * Holds no instance state; every member is static, so callers use the class name directly.
 */
public class ProcessControlUtil
{
  /**
   * Failures are logged at severe and step tracing at fine through this shared logger.
   */
  private static final Logger s_logger = Logger.getLogger
                                              (ProcessControlUtil.class);	
  
  /**
   * Loaded once when the class is initialized, using the client locale in effect at that moment;
   * getResourceBundleMsg, getFormattedMessage and validatePreferredCredentialsForHosts read from
   * this bundle, while getCredentialReference loads its own copy on each call.
   */
  private static ResourceBundle rscBundle =  ResourceBundle.getBundle(ProcessControlConstants.RES_BUNDLE_CLASS, NLSUtil.getClientLocale());

  
   /**
    * convert list to array
    * @param faHosts
    * @return
    */
   public static  String[] toStringArray(List<String> faHosts)
   {
     // The array is sized from the list, and elements are copied by index in list order; null
     // entries are copied as nulls, and a null list throws on size().
     String[] hosts = new String[faHosts.size()];
     for ( int i = 0 ; i <faHosts.size(); ++i){
        hosts[i] = faHosts.get(i);
     }
     return hosts;
   }

   /**
    * returns a comma separated string of the values passed in the list
    * @param list
    * @return
    */
   public static String getCommaSeparatedString(List<String> list) 
   {
    // Starting from an empty string means a null or empty list yields "".
    String result = "";
    if (list != null)
    {
      for (String  domain : list)
      {
       // Each value gets a trailing comma, so the list ["a","b"] builds "a,b," first.
       result += domain + ",";
      }
     // Drops the final comma, turning "a,b," into "a,b"; the length check keeps an empty result
     // from reaching substring(0, -1).
     if (result.length()>0)
      result = result.substring(0, result.length() -1);
    }
    return result;
   }

  /**
   * Get TargetInstance amnd wrap exception
   * @param pTargetManager
   * @param targetName
   * @param targetType
   * @param conn
   * @return
   */
  public static TargetInstance getTargetInstance(TargetManager pTargetManager, String targetName, String targetType, Connection conn) 
  {
    // Stays null when the lookup throws, so every caller has to check for null.
    TargetInstance retu = null;
    try
     {
        // Any exception from the lookup is caught and logged at severe with the name, the type and
        // the cause message, and is not rethrown.
        retu =  pTargetManager.getTargetInstance(targetName, targetType, conn);
     }
    catch(Exception ex)
    {
      String lMsg = "Target Doesn't exist " + targetName + ".." + targetType; 
      s_logger.severe(lMsg + "; Cause-->" + ex.getMessage());                      
    }
    return retu;
  }
  
  /**
   * static method to load the resource string
   * @param msgId
   * @return
   */
  public static String getResourceBundleMsg(String msgId) 
  {
    // ResourceBundle.getString throws MissingResourceException when the key is absent.
    return rscBundle.getString(msgId);
  }
  
  /**
   * get formated message from a resource bundle
   * @param msgId
   * @param params
   * @return
   */
  public static String getFormattedMessage(String msgId, Object[] params) 
  {
    String msg = rscBundle.getString(msgId);
    // Placeholders such as {0} are filled from params in order, so a pattern "X for {0}" with
    // {"h1"} gives "X for h1".
    return MessageFormat.format(msg, params);
  }

  /**
   * convert a collection into List
   * @param uniqueList
   * @return
   */
  public static List<String> asList(Collection<String> uniqueList) {
    // The list follows the collection's iteration order and keeps duplicates.
    List<String> list = new ArrayList<String>();
    for (String val : uniqueList) {
      list.add( val );
    }
    return list;
  }

  /**
   * convert an array of objects into set of objects
   * @param values
   * @return
   */
  public static Set<String> asSet(String [] values) {
    // Duplicates collapse and order is not kept, so {"a","b","a"} gives a set of two.
    Set<String> list = new HashSet<String>();
    for (String val : values) {
      list.add( val );
    }
    return list;
  }
  

  /**
   * convert a list into set
   * @param values
   * @return
   */
  public static Set<String> asSet(List<String> values) 
  {
    // Works the same as the array overload: duplicates collapse into one entry and list order is
    // lost.
    Set<String> list = new HashSet<String>();
    for (String val : values) {
      list.add( val );
    }
    return list;
  }

  /**
   * convert an array into list
   * @param array
   * @return
   */
  public static List<String> getListFromArray(String[] array) {
    // Copies in array order into a new ArrayList that can be resized, unlike a fixed-size array
    // view.
    List<String> list = new ArrayList<String>();
    for (String val : array) {
      list.add( val );
    }
    return list;
  }
  
  /**
   * convenience method to take the cred selection made by users and
   * return the credref required for associating creds to the targets
   * @param credBean
   * @param conn
   * @return
   */
  public static EMCredentialReference getCredentialReference(EMCredsSegmentBean credBean, Connection conn) 
  {
    // Resolves the user's credential choice according to its reference type: a
    // preferred-credential set must already hold a credential, a new credential is saved and
    // reloaded by guid, and any other type is returned unchanged.
    s_logger.fine("Inside getCredentialReference()...");
    Locale locale = NLSUtil.getClientLocale();
    // Loaded on every call with the current client locale, so these messages can differ in locale
    // from those of the static bundle.
    ResourceBundle rb = ResourceBundle.getBundle(ProcessControlConstants.RES_BUNDLE_CLASS, locale);

    try
    {
      // Reference types are compared through their getValue() results, not by enum identity.
      if(credBean.getCredentialReference().getCredReferenceType().getValue() == 
        EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET.getValue())
      {
        EMCredentialReferenceForCredSet ref = (EMCredentialReferenceForCredSet)credBean.getCredentialReference();
        // For a preferred-credential set, a null credential means nothing is set, which ends in an
        // error naming no target.
        EMCredential ec = ref.getCredential();
        if(ec == null)
        {
          String detMsg = rb.getString("TARGET_PREF_CRED_NOTSET");
          throw new EMApplicationException(MessageType.ERROR,null, new LocalizedMessage(detMsg));
        }
        return ref;
      }
      else if(credBean.getCredentialReference().getCredReferenceType().getValue() == 
        EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NEW_CRED.getValue())
      {
        // save the cred and return a reference built from its guid
        EMSecurityContext.getSecurityContext();
        // Same two-step retrieval of the credential service as in createReferenceUsingCredGuid:
        // the security context call comes first and its result is discarded.
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialReference ref = credBean.getCredentialReference();
        // The save happens on the caller's connection and is committed right away; the reference
        // is then reloaded by the returned guid through the credential service, a call that is not
        // given conn.
        String refguid = cs.saveCredentialReference(conn, ref);
        conn.commit();
        return createReferenceUsingCredGuid(refguid);
      }
      else
        return credBean.getCredentialReference();
    }
    catch(EMCredentialException e)
    {
      // A credential failure is rethrown as an EMApplicationException whose summary and detail
      // both carry its message.
      String errorMessage = e.getMessage();
      // The PrefCredNoSet and NoSelectionDone codes skip the severe log but are still rethrown.
      if(e.getErrorCode() != EMCredentialException.ErrorCode.PrefCredNoSet && 
         e.getErrorCode() != EMCredentialException.ErrorCode.NoSelectionDone)
        s_logger.severe(errorMessage, e);
      LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);
      throw new EMApplicationException(MessageType.ERROR,conciseMesage, conciseMesage);
    }
    catch(Exception e)
    {
      // Any other failure is logged and wrapped with no summary.
      String errorMessage = e.getMessage();
      // A null exception message is replaced by the CRED_INIT_ERROR text so the wrapped message is
      // never null.
      if(errorMessage == null)
      {
        errorMessage = rb.getString("CRED_INIT_ERROR");
      }
      s_logger.severe(errorMessage, e);
      LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);
      throw new EMApplicationException(MessageType.ERROR, null, conciseMesage);
    }

  }

   /**
    * convenience method to validate the prefered credentials set for selected hosts
    * @param credBean
    * @param hosts
    * @return
    */
   public static boolean validatePreferredCredentialsForHosts(EMCredsSegmentBean credBean, List<String> hosts) 
   {
     // Only a preferred-credential-set reference is checked host by host; any other type, or an
     // empty host list, returns true at once.
     s_logger.fine("Inside validatePreferredCredentialsForHosts()...");
     EMCredential ec;
     try
     {
       if(credBean.getCredentialReference().getCredReferenceType().getValue() == 
         EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET.getValue()) 
       {
         for (String targetName: hosts) {
           EMCredentialReferenceForCredSet ref = 
             (EMCredentialReferenceForCredSet)credBean.getCredentialReference();
           // Looks up the credential for each host by name; the first host without one stops the
           // loop.
           ec = ref.getCredential(targetName);
           if(ec == null)
           {
             /**
              * We have a problem, user has not selected preferred cred in cred page
              */
             String detMsg = getFormattedMessage("TARGET_PREF_CRED_NOTSET", new Object[] { targetName });
             throw new EMApplicationException(MessageType.ERROR, null,
                                              new LocalizedMessage(detMsg));
           }
         }
       }
       // Never returns false: the result is true, or an EMApplicationException is thrown.
       return true;
     }
     catch(EMCredentialException e)
     {
       // Handles errors exactly as getCredentialReference does, including the two credential codes
       // that are not logged.
       String errorMessage = e.getMessage();
       if(e.getErrorCode() != EMCredentialException.ErrorCode.PrefCredNoSet && 
          e.getErrorCode() != EMCredentialException.ErrorCode.NoSelectionDone)
         s_logger.severe(errorMessage, e);
       LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);
       throw new EMApplicationException(MessageType.ERROR,conciseMesage, conciseMesage);
     }
     catch(Exception e)
     {
       String errorMessage = e.getMessage();
       if(errorMessage == null)
       {
         errorMessage = getResourceBundleMsg("CRED_INIT_ERROR");
       }
       s_logger.severe(errorMessage, e);
       LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);
       throw new EMApplicationException(MessageType.ERROR, null, conciseMesage);
     }

  }
  
   /**
    * return credref from a cred guid
    * @param credguid
    * @return
    * @throws EMCredentialException
    */
  private static EMCredentialReference createReferenceUsingCredGuid(String credguid)
      throws EMCredentialException
  {
    // Called for the new-credential path after the save has committed; it turns the stored guid
    // back into a full reference object.
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredentialReference ecr = cs.getCredentialReference(credguid);
    return ecr;
  }

  /**
   * set target selector criteria for SQL query
   * @param targetTypes
   * @param pageHeader
   * @param singleSelect
   * @param filterQuery
   * @param displayName
   * @return targetSelectorUIBean
   */
  public static TargetSelectorUIBean setTargetSrchCriteriaForSQL(List<String> targetTypes, String pageHeader, 
    boolean singleSelect, String filterQuery, String displayName) 
  {
   // A new bean is built on every call, so no selector settings carry over between launches.
   TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
   TargetSelectorSearchBean tgtSrchBean = targetSelectorUIBean.getSearchBean(); 
   targetSelectorUIBean.setPageHeader(pageHeader);
   targetSelectorUIBean.setSingleSelect(singleSelect);

   tgtSrchBean.setIncludeSimpleSearch(true);    
   // A null type list leaves the search bean's default target types in place.
   if (targetTypes!=null)      
   {
     tgtSrchBean.setTargetTypes(targetTypes);        
     tgtSrchBean.setTargetTypesToChooseFrom(targetTypes);
   }
   targetSelectorUIBean.setColumns(getDestTgtCols(targetTypes, displayName));    
   // A non-null existing hidden-filter list is replaced by a new empty one, so the SQL filter
   // added next is the only hidden filter.
   if (targetSelectorUIBean.getSearchBean().getHiddenFilters() != null)
   {
     List<AbstractTargetFilter> hiddenFilter = new ArrayList<AbstractTargetFilter>();    
     targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilter);
   }
   // filterQuery is wrapped in a SQLTargetFilter, which limits the targets the selector offers.
   targetSelectorUIBean.getSearchBean().getHiddenFilters().add(new SQLTargetFilter(filterQuery));    
    
   return targetSelectorUIBean;    
 }

  /**
   * launch target selector using SQL queries
   * @param targetTypes
   * @param filterQuery
   * @param pageHeader
   * @param displayName
   */
  public static void launchTargetSelector(List<String> targetTypes, String filterQuery, String pageHeader, String displayName) 
  {
    // Always opens in multi-select mode, because singleSelect is passed as false.
    TargetSelectorUIBean targetSelectorUIBean = setTargetSrchCriteriaForSQL(targetTypes, pageHeader, false, filterQuery, displayName);
    // Hands the bean to TargetSelectorUtils, which sets the selector parameters for the page.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);    
  }

  /**
   * get list of target selctor columns which has Display name, host, target name, status details
   * @param targetTypes
   * @param displayName
   * @return
   */
  private static List<AbstractTargetSelectorColumn> getDestTgtCols(List<String> targetTypes, String displayName) 
  {
    // Columns appear in the order they are added; only the first header comes from the caller, and
    // the others are fixed English text.
    List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>();
    TargetSelectorColumn tgtColumn = null;
    
    tgtColumn = new TargetSelectorColumn(displayName,TargetSelectorUIBean.TABLE_COLUMN.DISPLAY_NAME);
    colList.add(tgtColumn);

    tgtColumn = new TargetSelectorColumn("Host", TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME);
    colList.add(tgtColumn);
    
    tgtColumn = new TargetSelectorColumn("Target Name", TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME);
    colList.add(tgtColumn);
    
    tgtColumn = new TargetSelectorColumn("Type", TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE);
    colList.add(tgtColumn);

    // The Status column is left out whenever the type list includes weblogic_domain.
    if(!targetTypes.contains("weblogic_domain")) {
      tgtColumn = new TargetSelectorColumn("Status", TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);
      colList.add(tgtColumn);
    }

    return colList;
  }

   /**
    * get auth_ohs farm name
    * @param providedByTargetsPerHostMap
    * @param conn
    * @param expectedMemberType
    * @return
    */
   public static String getAuthOhsFarmNameForInstance(Map<String, Map<String, String>> providedByTargetsPerHostMap, Connection conn, 
     String expectedMemberType) 
   {
     // Scans each host's targets for oracle_ias_farm entries; for each one it loads the host
     // target named by the outer key and checks that host's members, returning the farm name as
     // soon as a member has expectedMemberType.
     s_logger.fine("Inside getAuthOhsFarmNameForInstance()...Member target type :" + expectedMemberType);

     Map<String, String> targetsMap = null;
     Map<String, String> newTargetsMap = null;

     Iterator<String> targetNameItr = null;

     String hostName = null;
     String targetName = null;
     String targetType = null;

     // Several farms can qualify, so the map's iteration order decides which name is returned.
     Iterator<String> hostNamesItr = providedByTargetsPerHostMap.keySet().iterator();

     TargetManager targetManager = TargetManager.getInstance();
     while (hostNamesItr.hasNext()) {
       hostName = hostNamesItr.next();
       targetsMap = providedByTargetsPerHostMap.get(hostName);
       targetNameItr = targetsMap.keySet().iterator();
       newTargetsMap = new HashMap<String, String>();
       while (targetNameItr.hasNext()){
         targetName = targetNameItr.next();
         targetType = targetsMap.get(targetName);
         if ("oracle_ias_farm".equals(targetType))
         {
           // The lookup is of type "host" and uses hostName, so the membership test applies to the
           // host that carries the farm.
           TargetInstance instance = getTargetInstance(targetManager, hostName, "host", conn);
           Enumeration members = instance.getMembers().elements();
           while (members.hasMoreElements())
           {
             Member mb = (Member)members.nextElement();
             if (expectedMemberType.equals(mb.getType()))
             {
               return targetName;
             }
           }
         }
       }
     }
     // Returns null when no farm sits on a host with a member of the expected type, or when the
     // map is empty.
     return null;
   }

  /**
   * get Domain name by unique member target
   * @param providedByTargetsPerHostMap
   * @param conn
   * @param expectedMemberType
   * @return
   */
  public static String getDomainNameByUniqueMemberTarget(Map<String, Map<String, String>> providedByTargetsPerHostMap, Connection conn, 
    String expectedMemberType) {
    // Follows the same scan as getAuthOhsFarmNameForInstance, but for weblogic_domain entries, and
    // returns the first domain whose host has a member of expectedMemberType.
    s_logger.fine("Inside getDomainNameByUniqueDomainName()...Member target type :" + expectedMemberType);
    Map<String, String> targetsMap = null;
    Map<String, String> newTargetsMap = null;

    Iterator<String> targetNameItr = null;

    String hostName = null;
    String targetName = null;
    String targetType = null;

    Iterator<String> hostNamesItr = providedByTargetsPerHostMap.keySet().iterator();

    TargetManager targetManager = TargetManager.getInstance();
    while (hostNamesItr.hasNext()) {
      hostName = hostNamesItr.next();
      targetsMap = providedByTargetsPerHostMap.get(hostName);
      targetNameItr = targetsMap.keySet().iterator();
      newTargetsMap = new HashMap<String, String>();
      while (targetNameItr.hasNext()){
        targetName = targetNameItr.next();
        targetType = targetsMap.get(targetName);
        if ("weblogic_domain".equals(targetType))
        {
        TargetInstance instance = getTargetInstance(targetManager, hostName, "host", conn);
        Enumeration members = instance.getMembers().elements();
        while(members.hasMoreElements())
        {
          Member mb = (Member)members.nextElement();
          if (expectedMemberType.equals(mb.getType()))
          {
            return targetName;
          }
        }
        }
     }
    }
    return null;
  }

  /**
   * get target name identification map
   * @param providedByTargetsPerHostMap
   * @param conn
   * @return
   * @throws SQLException
   */
  public static Map<String, String> 
  getTargetNameIdentificationMap(Map<String, String> providedByTargetsPerHostMap, Connection conn) throws SQLException
  {
    // Sorts the instance's provided_by targets into role keys such as OID_DOMAIN, OIM_DOMAIN,
    // OSN_DOMAIN, BI_DOMAIN, WEBCHAT_DOMAIN and STANDALONE_OHS, each mapped to a target name.
    s_logger.fine("Inside getTargetNameIdentificationMap() for fusion instance target.");
    Map<String, String> domainNameIdentityMap = new HashMap<String, String>();
    String targetName = null;
    String targetType = null;

    Iterator<String> targetNameItr = providedByTargetsPerHostMap.keySet().iterator();

    while(targetNameItr.hasNext()){
      targetName = targetNameItr.next();
      targetType = providedByTargetsPerHostMap.get(targetName);

      if("weblogic_domain".equals(targetType))
      {//we could have multiple weblogic domains as provided_by assocs.
        // Each weblogic_domain is classified by its members, which are read from the database as
        // name-to-type pairs.
        Map<String, String> memTargetsMap = ProcessControlSQLUtil.getMembersOfATarget(targetName, targetType, conn);
        Iterator<String> memTargetNamesItr = memTargetsMap.keySet().iterator();
        while(memTargetNamesItr.hasNext())
        {
          String memTargetName = memTargetNamesItr.next();
          String memTargetType = memTargetsMap.get(memTargetName);
          // The first member, in the map's iteration order, that matches a rule decides the
          // domain's role, and break stops the scan; a later domain of the same role overwrites
          // the earlier key.
          if("oracle_ldap".equals(memTargetType)){//OID domain
            domainNameIdentityMap.put("OID_DOMAIN", targetName);
            break;
          }else if("oracle_oim".equals(memTargetType)){//OIM domain
            domainNameIdentityMap.put("OIM_DOMAIN", targetName);
            break;
          }else if("oracle_social".equals(memTargetType)){//OSN domain
            domainNameIdentityMap.put("OSN_DOMAIN", targetName);
            break;
          }else if(memTargetName.contains("biadminservices") && memTargetType.equals("j2ee_application")){//BI Domain
            domainNameIdentityMap.put("BI_DOMAIN", targetName);
            break;
          }else if(memTargetName.contains("bee-framework") && memTargetType.equals("j2ee_application")){//WebChat Domain
            domainNameIdentityMap.put("WEBCHAT_DOMAIN", targetName);
            break;
          }
        }
      }else if("oracle_apache".equals(targetType)){//standalone OHS
        // The first oracle_apache target takes STANDALONE_OHS and every later one overwrites
        // STANDALONE_OHS_1, so with three OHS targets only the first and the third are kept.
        if(domainNameIdentityMap.get("STANDALONE_OHS") == null)
          domainNameIdentityMap.put("STANDALONE_OHS", targetName);
        else
          domainNameIdentityMap.put("STANDALONE_OHS_1", targetName);
      }
    } 
    s_logger.fine("Manual Associated targets (provided_by): - " + domainNameIdentityMap);
    return domainNameIdentityMap;
  }

  /**
   * get Fa hostTargets Map
   * @param pcsInput
   * @param conn
   * @return
   */
  public static Map<String, Map<String, String>> 
  getSelectedFaHostTargetsMap(FusionInstanceProcessControlInput pcsInput, Connection conn)
  {
    // Picks the FA host-target map that matches the user's tier choice: the whole map, a map
    // narrowed to the chosen domains, clusters or servers, or an empty map when the FA tier is not
    // chosen.
    s_logger.fine("Inside getSelectedFaHostTargetsMap()...");
    try 
    {
      Map<String, Map<String, String>> targetsPerHostMap = new HashMap<String,Map<String,String>>();

      // With all tiers or the full FA tier chosen, the input's own map is returned as is.
      if (pcsInput.isAllTiers() || (pcsInput.isFaTier() && pcsInput.isFullFATier())) 
      {
        targetsPerHostMap = pcsInput.getFaTargetsPerHostMap();
        return targetsPerHostMap;
      }

      if (pcsInput.isFaTier() && pcsInput.isPartialFATier()) 
      {
        // Only one of domains, clusters or servers is used, checked in that order of priority;
        // when none is set, the map stays empty.
        if (pcsInput.isFaDomainsSelected())
        {
          targetsPerHostMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicDomains(conn, pcsInput.getSelectedWeblogicDomains());
        }
        else if (pcsInput.isFaClustersSelected())
        {
          targetsPerHostMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicClusters(conn, pcsInput.getWeblogicClusters());
        }
        else if (pcsInput.isFaServersSelected()) 
        {
          targetsPerHostMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicServers(conn, pcsInput.getWeblogicServers());
        }

        // Node-manager selection adds an empty entry for each FA host not already present, so
        // every FA host is listed even without chosen targets.
        if (pcsInput.isNodeManager()) 
        {//add every FA host that is not yet present, with an empty targets map
          targetsPerHostMap = 
              getHostsWithEmptyTargetsMap(pcsInput.getFaTargetsPerHostMap(), targetsPerHostMap);
        }
        if (pcsInput.isComponents()) 
        {
          // Component selection rebuilds the map so that every FA host appears, with hosts that
          // have no chosen targets mapped to empty maps.
          targetsPerHostMap =
              getTargetsPerHostMapForSelectedComponents(pcsInput.getFaTargetsPerHostMap(), targetsPerHostMap);
        }
      }
      // Reaches here empty when neither all tiers nor a full or partial FA tier applies.
      return targetsPerHostMap;
    } catch (Exception ee) 
    {
      // Any failure is wrapped with the fixed ERROR_GETTING_SELECTED_FA_TARGETS summary and the
      // cause's message as detail.
      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage("ERROR_GETTING_SELECTED_FA_TARGETS"), 
          new LocalizedMessage(ee.getMessage()), ee);
    }
  }

  /**
   * get hoTargets Map with Empty Targets
   * @param allFargetsPerHostMap
   * @param filledTargetsPerHostMap
   * @return
   */
  public static Map<String, Map<String, String>> getHostsWithEmptyTargetsMap(Map<String, Map<String, String>> allFargetsPerHostMap, 
                                                                             Map<String, Map<String, String>> filledTargetsPerHostMap) 
  {
    // Changes filledTargetsPerHostMap in place and returns it; for example, all hosts {h1,h2,h3}
    // and filled {h1} leave filled holding h1 unchanged plus h2 and h3 with empty maps.
    Iterator<String> hostsItr = allFargetsPerHostMap.keySet().iterator();

    while (hostsItr.hasNext()) {
      String hostName = hostsItr.next();
      if (!filledTargetsPerHostMap.containsKey(hostName)) {
        filledTargetsPerHostMap.put(hostName, new HashMap<String, String>());
      }
    }
    return filledTargetsPerHostMap;
  }

  /**
   * get TargetsPerHost Map For Selected Components
   * @param allTargetsPerHostMap
   * @param filledTargetsPerHostMap
   * @return
   */
  public static Map<String, Map<String, String>> getTargetsPerHostMapForSelectedComponents(Map<String, Map<String, String>> allTargetsPerHostMap, 
                                                                                          Map<String, Map<String, String>> filledTargetsPerHostMap) 
  {
    // Builds a new map keyed by every host of allTargetsPerHostMap, where a host keeps its
    // non-empty filled targets and any other host gets an empty map.
    s_logger.fine("Inside getTargetsPerHostMapForSelectedComponents()...");
    Map<String, Map<String, String>> selectedTargetsPerHostMap = new HashMap<String, Map<String, String>>();
    Iterator<String> hostsItr = allTargetsPerHostMap.keySet().iterator();

    Map<String, String> targetsMap = null;
    Map<String, String> newTargetsMap = null;

    Iterator<String> targetNameItr = null;
    String targetName = null;
    String targetType = null;
    String hostName = null;

    //iterate over all hosts and keep those that already have filled targets
    while (hostsItr.hasNext()) {
      hostName = hostsItr.next();
      targetsMap = allTargetsPerHostMap.get(hostName);
      targetNameItr = targetsMap.keySet().iterator();

      // The filled host's own inner map is reused, not copied, so later changes to it show in the
      // result.
      if (filledTargetsPerHostMap.containsKey(hostName)) {
        newTargetsMap = filledTargetsPerHostMap.get(hostName);
      } else {
        newTargetsMap = new HashMap<String, String>();
      }

      while (targetNameItr.hasNext()) {
        targetName = targetNameItr.next();
        targetType = targetsMap.get(targetName);
      }

      // Hosts whose filled map is empty are skipped here and then added back with a new empty map
      // by the second pass.
      if (!newTargetsMap.isEmpty()) {
        selectedTargetsPerHostMap.put(hostName, newTargetsMap);
      }
    }

    // The second pass makes the key set equal to that of allTargetsPerHostMap; a host found only
    // in the filled map is dropped, so all {h1,h2} with filled {h1:{s1},h9:{s2}} gives {h1:{s1},
    // h2:{}}.
    hostsItr = allTargetsPerHostMap.keySet().iterator();

    while (hostsItr.hasNext()) {
      hostName = hostsItr.next();
      if (!selectedTargetsPerHostMap.containsKey(hostName)) {
        selectedTargetsPerHostMap.put(hostName, new HashMap<String, String>());
      }
    }
    return selectedTargetsPerHostMap;
  }

  /**
   * get Selected Osn HostTargets Map
   * @param pcsInput
   * @return
   */
  public static Map<String, Map<String, String>> getSelectedOsnHostTargetsMap(FusionInstanceProcessControlInput pcsInput) 
  {
    try
    {
      // The OSN tier is all or nothing: the input's whole OSN map is returned for all tiers or the
      // OSN tier, and an empty map otherwise.
      if (pcsInput.isAllTiers() || pcsInput.isOsnTier()) 
      {
        return pcsInput.getOsnTargetsPerHostMap();
      }

      return new HashMap<String, Map<String, String>>();
    } catch (Exception ee) 
    {
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage("ERROR_GETTING_SELECTED_OSN_TARGETS"), 
                                       new LocalizedMessage(ee.getMessage()), ee);
    }
  }

  /**
   * get Selected Idm HostTargets Map
   * @param pcsInput
   * @param conn
   * @return
   */
  public static Map<String, Map<String, String>> 
  getSelectedIdmHostTargetsMap(FusionInstanceProcessControlInput pcsInput, Connection conn) 
  {
    try 
    {
      // With all tiers or the full IDM tier chosen, the input's IDM map is returned as is.
      if (pcsInput.isAllTiers() || (pcsInput.isIdmTier() && pcsInput.isFullIDMTier())) 
      {
        return pcsInput.getIdmTargetsPerHostMap();
      }

      Map<String, Map<String, String>> selectedTargetsPerHostMap = new HashMap<String, Map<String, String>>();

      if (pcsInput.isIdmTier() && pcsInput.isPartialIDMTier()) 
      {
        // From release 7 onwards, the selection is narrowed by WebLogic domain or server, and
        // domains take priority when both flags are set.
        if (pcsInput.isRel7Onwards()) 
        {
          if (pcsInput.isIdmDomainsSelected()) 
          {
            selectedTargetsPerHostMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicDomains(conn,
                                                                                                  pcsInput.getIdmWeblogicDomains());
          } 
          else if (pcsInput.isIdmServersSelected()) 
          {
            selectedTargetsPerHostMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicServers(conn,
                                                                                                     pcsInput.getIdmWeblogicServers());
          }

          // Node-manager or component selection adds an empty entry for each IDM host not already
          // present.
          if (pcsInput.isIdmNodeManagers() || pcsInput.isIdmComponents()) 
          {
            selectedTargetsPerHostMap = getHostsWithEmptyTargetsMap(pcsInput.getIdmTargetsPerHostMap(),
                                                                    selectedTargetsPerHostMap);
          }
        } 
        else 
        {
           // For earlier releases, the per-domain maps are merged; putAll replaces the whole inner
           // map of any host both share, so OIM entries win over OID entries on a shared host.
           if (pcsInput.isOidDomain()) 
           {
             selectedTargetsPerHostMap.putAll(pcsInput.getOidDomainTargetsPerHostMap());
           }

           if (pcsInput.isOimDomain()) 
           {
             selectedTargetsPerHostMap.putAll(pcsInput.getOimDomainTargetsPerHostMap());
           }
         }
       }
      return selectedTargetsPerHostMap;
    } 
    catch (Exception ee) 
    {
      throw new EMApplicationException(MessageType.ERROR, 
                                       new LocalizedMessage("ERROR_GETTING_SELECTED_IDM_TARGETS"), 
                                       new LocalizedMessage(ee.getMessage()), ee);
    }
 }

  /**
   * get Host Name For an IP
   * @param ipOrHost
   * @return
   */
  public static String getHostName(String ipOrHost) 
  {
    // Stays null only until the try block sets it to a name or to the input.
    String hostname = null;
    try
    {
      // InetAddress.getHostName does a reverse lookup for a literal IP and returns the IP text
      // when that lookup fails.
      InetAddress addr = InetAddress.getByName(ipOrHost);
      hostname = addr.getHostName();
    }
    catch(UnknownHostException e)
    {
       // A name that cannot be resolved is returned as given.
       hostname = ipOrHost;
    }
    return hostname; 
  }

  /**
   * get ArrayList of the array elements
   * @param values
   * @return
   */
  public static List<String> asList(String[] values) {
    List<String> list = new ArrayList<String>();
    for (String val : values) {
      list.add( val );
    }
    return list;
  }
  
  /**
   * check if a given string is not empty/Blank
   * @param value
   * @return
   */
  public static boolean isNotBlank(String value) {
    // Returns false for null, "" and whitespace-only text such as "  ", and true for " a ".
    return value != null && !value.trim().equals("");
  }
 
 /**
  * Checks if local agent exists on the host or not
  * @param hostName
  * @param conn
  * @return
  */
  public static boolean checkIfLocalAgentExistsOnHost(String hostName, Connection conn) 
  {
    // Reports whether the agent recorded on the host target is itself a known oracle_emd target
    // whose host is this same host.
    TargetManager targetManager = TargetManager.getInstance();
    TargetInstance hostInstance = getTargetInstance(targetManager, hostName, "host", conn);
    // An unknown host means no local agent, so the method returns false without touching the
    // agent.
    if (hostInstance == null) 
    {
      s_logger.info("Host target '" + hostName + "' does not exist.");
      return false;
    }
    
    String emdUrl = hostInstance.getEmdUrl();
    String[] emdUrlArray = emdUrl.split("/");
    String agent = emdUrlArray[2];
    s_logger.fine("Getting status for host " + hostName + " and agent " + agent);
    TargetInstance agentInstance = getTargetInstance(targetManager, agent, "oracle_emd", conn);
    // The agent must exist and report exactly this host name; an agent running on another host
    // counts as not local.
    if (agentInstance == null ||
          !hostName.equals(agentInstance.getHost())) 
    {
      s_logger.info("Local agent not available on host '" + hostName + "'.");
      return false;
    }
      return true;
    }
  
    /**
     * initialize Process Control InputData
     * @param targetName
     * @param pcsInput
     * @param connection
     * @throws SQLException
     */
    public static void initProcessControlInput(String targetName, FusionInstanceProcessControlInput pcsInput, Connection connection) throws SQLException
    {
      // Fills pcsInput from the database in a fixed order: the role map from provided_by targets
      // first, then the FA, OSN and IDM host maps built from it; it throws when all three maps end
      // up empty.
      pcsInput.setFaVersion(ProcessControlSQLUtil.getFAVersion(connection, targetName));
       /**
        * Get identity of the oid, osn, oim, ohs domains
        * Logic to find these out depends on the provided_by association (one to one) and their association.
        */
       Map<String, String> providedByAssocTargetsMap = ProcessControlSQLUtil.getAllTargetsMapUsingProvidedByAsscoc(connection, targetName);
 
       // idMap decides which WebChat, BI, OSN, OID and OIM domains are looked up below; a missing
       // key only skips that part.
       Map<String, String> idMap = getTargetNameIdentificationMap(providedByAssocTargetsMap, connection);

       List<WlsComponent> weblogicDomains =ProcessControlSQLUtil.getWeblogicDomainsForFusionInstance(targetName, connection);
       // The common domain is the first WebLogic domain whose name contains "commondomain", and
       // its OHS hosts are loaded as app OHS hosts.
       String commonDomain = getCommonDomainName(weblogicDomains);
       Map<String, Map<String, String>> appHostsTargetsMap =  ProcessControlSQLUtil.getAppOHSHostsTargetsMap(connection, commonDomain);
       // A null result becomes an empty map so the key set and the loop below are always safe to
       // use.
       if (appHostsTargetsMap == null)
         appHostsTargetsMap = new HashMap<String, Map<String,String>>();

       Set<String> appOhsHosts = appHostsTargetsMap.keySet();
        
     /**
      * the FA host targets from the ApplicationHostList.
      */
      
     String faHostName = ProcessControlSQLUtil.getHostNameForTarget(connection, targetName, "fusion_apps_instance");
     // The host list read from the host file uses the FA instance's host name and the app OHS host
     // names.
     List<HostTarget> hostTargets = ProcessControlSQLUtil.getHostTargetsFromHostFile(faHostName, appOhsHosts, connection);
     pcsInput.setHostTargets(hostTargets);

       /**
        *get FA Host targets map
        */
       s_logger.fine("Get FA Host targets map");
       Map<String, Map<String, String>> faHostsTargetsMap = ProcessControlSQLUtil.getAllFAHostsTargetsMap(connection, targetName);
       // App OHS hosts missing from the FA map are added with their targets; hosts already present
       // keep their FA entries.
       for (String appOhsHost : appOhsHosts){
           //if FA does not contains these appOhsHost(s), add them in its hosts' list
           if (faHostsTargetsMap.get(appOhsHost) == null)
               faHostsTargetsMap.put(appOhsHost, appHostsTargetsMap.get(appOhsHost));
       }
       s_logger.fine("All FA Hosts (except provided_by assoc targets) :" + faHostsTargetsMap);
 
       String webchatDomainName = idMap.get("WEBCHAT_DOMAIN");

       if(webchatDomainName == null){
         s_logger.fine("No provided_by assoc found for WEBCHAT_DOMAIN.");
       }else{
         pcsInput.setWebchatDomainName(webchatDomainName);
         // WebChat domain targets are merged with putAll, replacing the whole inner map of any
         // host already present.
         Map<String, Map<String, String>> webchatDomainTargetsmap = ProcessControlSQLUtil.getHostsTargetsMapForWebchatDomain(connection,
                                                                                                                             webchatDomainName);
         //append webchat_domain targets to FA Hosts targets 
         faHostsTargetsMap.putAll(webchatDomainTargetsmap);
       }
       
       String biDomainName = idMap.get("BI_DOMAIN");

       if(biDomainName == null){
         s_logger.fine("No provided_by assoc found for BI_DOMAIN.");
       }else{
         pcsInput.setBiDomainName(biDomainName);
         // BI domain targets are merged the same way and applied after WebChat, so BI entries win
         // on a shared host.
         Map<String, Map<String, String>> biDomainTargetsmap = ProcessControlSQLUtil.getHostsTargetsMapForBIDomain(connection, biDomainName);
         //append BI_DOMAIN targets to FA Hosts targets   
         faHostsTargetsMap.putAll(biDomainTargetsmap);
       }                                                                       
       // The FA map must be set before the empty-maps check below, which reads it back from
       // pcsInput.
       pcsInput.setFaTargetsPerHostMap(faHostsTargetsMap);

       s_logger.fine("Get FA Weblogic Domains ");
       /**
        * OSN
        */
         s_logger.fine("Build OSN Host targets map");
         String osnDomainName = idMap.get("OSN_DOMAIN");
         if(osnDomainName == null){
             s_logger.fine("No provided_by assoc found for OSN_DOMAIN.");
         }else{
         // The OSN map combines the domain's targets with its OHS host targets; OHS entries
         // replace domain entries for a shared host.
         Map<String, Map<String, String>> osnHostsTargetsMap = ProcessControlSQLUtil.getHostsTargetsMapForOSNDomain(connection, osnDomainName);
         Map<String, Map<String, String>> osnHostTargetsMap = ProcessControlSQLUtil.getOsnOHSHostTargetsMap(connection, osnDomainName);
         osnHostsTargetsMap.putAll(osnHostTargetsMap);

      //ApplicationHost list for osn

         List<HostTarget> osnOhsHosts =
           ProcessControlSQLUtil.getSingleHostTargetsFromHostFile(osnHostTargetsMap.keySet(),connection);
         if (osnOhsHosts != null)
         {
            // OSN OHS hosts not already in the local hostTargets list, matched by target name, are
            // appended with a fixed logical host value.
            for (HostTarget host : osnOhsHosts){
               HostTarget existingHostTarget = getHostTargetForTarget(host.getTargetName(), hostTargets);
                 if (existingHostTarget == null)
                 {
                      host.setLogicalHost("logical-host.example");
                      hostTargets.add(host);
                 }
             }
          }
         // The OSN name and map are set only when an OSN domain was found; otherwise pcsInput
         // keeps what it held before.
         pcsInput.setOsnDomainName(osnDomainName);
         pcsInput.setOsnTargetsPerHostMap(osnHostsTargetsMap);
         }
       
       /**
        *IDM domain targets selection
        * Identify the OID and OIM domain (if any) and collect their targets for the IDM tier.
        */
         s_logger.fine("Build IDM Host targets map");
         // The IDM map starts empty, so it stays empty when neither an OID nor an OIM domain is
         // found.
         Map<String, Map<String, String>> idmHostsTargetsMap = new  HashMap<String, Map<String, String>>();
         
         //for OID Domain
         String oidDomainName = idMap.get("OID_DOMAIN");
         if(oidDomainName == null){
             s_logger.fine("No provided_by assoc found for OID_DOMAIN.");
         }else{
             // OID targets go into both the combined IDM map and the OID-only map used for
             // earlier-release partial selection.
             Map<String, Map<String, String>> oidHostsTargetsMap = ProcessControlSQLUtil.getHostsTargetsMapForOIDDomain(connection, oidDomainName);                  idmHostsTargetsMap.putAll(oidHostsTargetsMap);  
             pcsInput.setOidDomainTargetsPerHostMap(oidHostsTargetsMap);
         }

         String oimDomainName = idMap.get("OIM_DOMAIN");
         if(oimDomainName == null){
             s_logger.fine("No provided_by assoc found for OIM_DOMAIN.");
         }else{
         Map<String, Map<String, String>> oimHostsTargetsMap = ProcessControlSQLUtil.getHostsTargetsMapForOIMDomain(connection, oimDomainName);
         // osnDomainName, from the OSN step above, is passed here to get the auth OHS host
         // targets.
         Map<String, Map<String, String>> authOhsHostTargetsMap = ProcessControlSQLUtil.getAuthOHSHostsTargetsMap(connection, osnDomainName);
         idmHostsTargetsMap.putAll(authOhsHostTargetsMap);
         // The OIM map is merged after the auth OHS map, so OIM entries win for a shared host.
         idmHostsTargetsMap.putAll(oimHostsTargetsMap);
         pcsInput.setOimDomainName(oimDomainName);
         pcsInput.setOimDomainTargetsPerHostMap(oimHostsTargetsMap);
         // The OIM domain's details become the IDM WebLogic domain list used for release 7 domain
         // selection.
         List<WlsComponent> idmDomains = ProcessControlSQLUtil.getWlsDomainDetails(oimDomainName, connection);
         pcsInput.setIdmWeblogicDomains(idmDomains);
     }

         
         pcsInput.setIdmTargetsPerHostMap(idmHostsTargetsMap);
         // Throws NO_TARGETS_ASSOCIATED_WITH_FUSION_INSTANCE when the FA, IDM and OSN maps are all
         // empty.
         if( pcsInput.getFaTargetsPerHostMap().isEmpty() && pcsInput.getIdmTargetsPerHostMap().isEmpty() && pcsInput.getOsnTargetsPerHostMap().isEmpty() )
           throw new EMApplicationException(MessageType.ERROR, 
                             new LocalizedMessage(ProcessControlConstants.RES_BUNDLE_CLASS,
                             "NO_TARGETS_ASSOCIATED_WITH_FUSION_INSTANCE"), null);
         
         // Removes the OIM domain from the FA domain list through the iterator, because removing
         // from the list during a for-each loop would throw ConcurrentModificationException; with
         // no OIM domain, equals(null) is false and nothing is removed.
         Iterator<WlsComponent> itr = weblogicDomains.iterator();
         while(itr.hasNext()){
           WlsComponent comp = itr.next();
           String domainName = comp.getTargetName();
           if(domainName.equals(oimDomainName))
             itr.remove();
         }
         pcsInput.setWeblogicDomains(weblogicDomains);
 
    }

 

    /**
     * get Admin Servers
     * @param targetName
     * @param idmDomainName
     * @param connection
     * @return
     * @throws SQLException
     * @throws TargetException
     */
    public static Map<String, String> 
    getAdminServers(String targetName, String idmDomainName, Connection connection) 
        throws SQLException, TargetException
    {
        // A set, so a domain that is both in the instance and named as idmDomainName is looked up
        // once.
        Set<String> domains = new HashSet<String>();
        // With a null targetName only idmDomainName is used, and with both null the set passed on
        // is empty.
        if(targetName != null) {
          List<WlsComponent> wlsDomains = ProcessControlSQLUtil.getWeblogicDomainsForFusionInstance(targetName, connection);
          for(WlsComponent comp : wlsDomains){
              domains.add(comp.getTargetName());
          }
        }
        if(idmDomainName != null)
          domains.add(idmDomainName);

        // Returns what ProcessControlSQLUtil builds for these domains, keyed as that method
        // defines.
        Map<String, String> adminServers = ProcessControlSQLUtil.getAdminServersMap(domains);
        return adminServers;
    }

    /**
     * get the HostTarget whose target name matches the given host name
     * @param hostName
     * @param hostTargets
     * @return
     */
    public static HostTarget getHostTargetForTarget(String hostName, List<HostTarget> hostTargets) 
    {
      // A null name or list returns null with no search.
      if(hostTargets != null && hostName != null)
      {
        // Linear search that returns the first entry whose target name equals hostName exactly, so
        // letter case matters.
        for ( int i =0; i < hostTargets.size(); ++i) 
        {
          HostTarget hostTarget = hostTargets.get(i);
          String targetName = hostTarget.getTargetName();
          if (hostName.equals(targetName))
          {
            return hostTarget;
          }
        }
      }
      return null;
    }

    /**
     * get Common Domain name 
     * @param weblogicDomains
     * @return
     */
    private static String getCommonDomainName(List<WlsComponent> weblogicDomains) 
    {
      // A null list, or one with no matching name, gives null, which later makes the app OHS map
      // lookup use a null domain name.
      if ( weblogicDomains != null)
      {
        for (WlsComponent domain : weblogicDomains)
        {
          // Locale.US keeps lowercasing stable, so locale rules such as the Turkish dotless i
          // cannot stop a match; the original name is returned, not the lowercased one.
          if (domain.getTargetName().toLowerCase(Locale.US).contains("commondomain"))
          {
             return domain.getTargetName();
          }
        }
      }
      return null;
    }
 
    /**
     * get DB connection details
     * @return
     * @throws SQLException
     */
    public static Connection getDBConnection() throws SQLException 
    {
        // The connection comes from the current EM execution context instead of being opened here.
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        return context.getConnection();
    }

    /**
     * Checks if the given target is an 'WebLogic Admin Server'
     * @param target
     * @return
     * @throws SQLException
     */
    public static boolean isAdminServer(String target) throws SQLException { 
      // Uses the execution context's connection, so this works only where such a context exists.
      return ProcessControlSQLUtil.isAdminServer(target, getDBConnection());
    }
 
}
