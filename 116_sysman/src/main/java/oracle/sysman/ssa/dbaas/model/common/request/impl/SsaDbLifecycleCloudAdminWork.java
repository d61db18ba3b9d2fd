/*
 * Fetches, for one database target, either references to its preferred credential sets or the list
 * of user-initiated database profiles in the user's export folder of the software library. It does
 * this as a unit of work whose doWork picks the task from the operation type given to the
 * constructor. Results are left in fields that callers read through the getters after doWork
 * returns: dbCredRef and hostCredRef, dbSysCredRef and hostCredRef, or schemaDumpList. Set
 * ssaUserName before running GET_SCHEMA_DUMPS, because it becomes part of the folder path.
 * Credential, library and SQL errors are logged and rethrown as ServiceRequestException with the
 * original as cause.
 */
package oracle.sysman.ssa.dbaas.model.common.request.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

public class SsaDbLifecycleCloudAdminWork implements EMWork
{
  private static Logger s_log = Logger.getLogger(SsaDbLifecycleCloudAdminWork.class);
  /**
   * Internal name of the library subtype searched for; getSchemaDumps resolves it through
   * ComponentType.COMPONENT.
   */
  private static final String PROFILE_SUB_TYPE = "SUB_DbProfile";
  /**
   * First segment of the export folder path built in getSchemaDumps, followed by the SSA user name
   * and then EXPORT_ plus the target name.
   */
  private static final String ROOT_FOLDER_FOR_PROFILES = "User Created Database Profiles";
  private static final String EXPORT_FOLDER_PREFIX = "EXPORT_";
  private static final String FOLDER_SEP = "/";
  /**
   * Entity property that must match the string "true" for a profile to be listed.
   */
  private static final String USER_INITIATED = "USER_INITIATED";
  
  /**
   * @param dbCredRef the dbCredRef to set
   */
  public void setDbCredRef(EMCredentialReference dbCredRef) {
    this.dbCredRef = dbCredRef;
  }

  /**
   * @return the dbCredRef
   */
  public EMCredentialReference getDbCredRef() {
    return dbCredRef;
  }
  
  /**
   * GET_PREFERRED_CREDENTIAL fills dbCredRef and hostCredRef, GET_PREFERRED_CRED fills
   * dbSysCredRef and hostCredRef, and GET_SCHEMA_DUMPS fills schemaDumpList.
   */
  public enum OPERATION_TYPE {GET_PREFERRED_CREDENTIAL, GET_SCHEMA_DUMPS, GET_PREFERRED_CRED};

  private String targetName = null;
  private String targetType = null;
  private EMCredentialReference dbCredRef = null;
  private OPERATION_TYPE operationType = null;
  private String ssaUserName = null; 
  /**
   * Stays null when the export folder is missing or holds no matching profile; otherwise it holds
   * one map per profile with the keys NAME, DESCRIPTION, URN and STATUS.
   */
  private List<Map<String, String>> schemaDumpList = null;
  private EMCredentialReference dbSysCredRef;
  private EMCredentialReference hostCredRef;
    
  public SsaDbLifecycleCloudAdminWork(String targetName, String targetType, OPERATION_TYPE operationType)
  {
    this.targetName = targetName;
    this.targetType = targetType;
    this.operationType = operationType;
  }

  @Override
  public void doWork() throws ServiceRequestException 
  {
    // A null operation type makes this switch throw NullPointerException; any unmatched value
    // falls back to fetching preferred credentials.
    switch (operationType)
    {
      case GET_PREFERRED_CREDENTIAL:
           getPreferredCredentials();
           break; 
      case GET_SCHEMA_DUMPS:
           getSchemaDumps();
           break;
      case GET_PREFERRED_CRED:
           getPreferredCred();
           break;
      default:
        getPreferredCredentials();
        break;
    }

  }
  
  /**
   * Builds references to the DBCredsSYSDBA and DBHostCreds preferred sets for the target and
   * stores both without reading their credentials, so both fields are always overwritten on
   * success, unlike in getPreferredCred().
   */
  private void getPreferredCredentials() throws ServiceRequestException
  {
    s_log.info("Using EM context to retrieve preferred credentails");
    try
    {
      s_log.info("Using EM context to retrieve DBCredsSYSDBA preferred credentails");
      this.dbCredRef = getPreferredCred("DBCredsSYSDBA", this.targetName, this.targetType);
      this.hostCredRef = getPreferredCred("DBHostCreds", this.targetName, this.targetType);
   }
   catch(EMCredentialException emCredentialException)
    {
      ServiceRequestException serviceException = null; 
      // PrefCredNoSet is singled out so the caller can tell an unconfigured preference from any
      // other credential store failure.
      if(emCredentialException.getErrorCode().equals(EMCredentialException.ErrorCode.PrefCredNoSet))
      {
        serviceException = new ServiceRequestException("Preferred Credentials not set for target", emCredentialException);
      }
      else
      {
        serviceException = new ServiceRequestException("Error occured while retrieving preferred credentails for target", emCredentialException);
      }
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
  }

  /**
   * Unlike getPreferredCredentials, this reads each reference's credential and keeps the reference
   * only when that credential is non-null, so an unresolved field keeps its earlier value (null on
   * a fresh instance); the SYSDBA reference goes to dbSysCredRef, not dbCredRef.
   */
  private void getPreferredCred() throws ServiceRequestException
  {
    s_log.info("Using EM context to retrieve preferred credentails");
    try
    {
      s_log.info("Using EM context to retrieve DBCredsSYSDBA preferred credentails");
      EMCredentialReference dbCredRef = getPreferredCred("DBCredsSYSDBA", this.targetName, this.targetType);
      if(dbCredRef != null && dbCredRef.getCredential() != null)
      {
         dbSysCredRef = dbCredRef;
      }
      s_log.info("Using EM context to retrieve DBHostCreds preferred credentails");
      EMCredentialReference hostCredRef =  getPreferredCred("DBHostCreds", this.targetName, this.targetType);
      if(hostCredRef != null && hostCredRef.getCredential() != null)
      {
        this.hostCredRef = hostCredRef;
      }
    }
    catch(EMCredentialException emCredentialException)
    {
      ServiceRequestException serviceException = null; 
      if(emCredentialException.getErrorCode().equals(EMCredentialException.ErrorCode.PrefCredNoSet))
      {
        serviceException = new ServiceRequestException("Preferred Credentials not set for target", emCredentialException);
      }
      else
      {
        serviceException = new ServiceRequestException("Error occured while retrieving preferred credentails for target", emCredentialException);
      }
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
  }

  /**
   * Gets preferred credentials
   * 
   * @param prefCredSetName name of the preferred credential set
   * @param targetName target the credentials belong to
   * @param targetType type of the target
   * @return reference to the credential set, or null if no set name is given
   * @throws EMCredentialException
   */
  public EMCredentialReference getPreferredCred(String prefCredSetName, String targetName, String targetType) throws EMCredentialException
  {
    // Only a reference is built here; the private callers always pass a non-empty set name, so
    // they never get null back.
    EMCredentialReference emCredRef = null;
   
    if(prefCredSetName != null && !prefCredSetName.isEmpty())
    {
      s_log.info("Using EMCredentialObjectFactory to retrieve preferred credentails");
       // Use preferred credential set
      EMCredentialReferenceForCredSet credRefForCredSet=EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
                                                                                                                       prefCredSetName,
                                                                                                                       null,
                                                                                                                       EMCredentialObjectFactory.createDefaultActivity());
      // The factory call takes only the target type, so the target name is attached to the
      // reference afterwards.
      credRefForCredSet.setTargetName(targetName);
      emCredRef = credRefForCredSet;
     
    }
   return emCredRef;
          
  }

  private void getSchemaDumps() throws ServiceRequestException
  {
    // For user u1 and target db1 this gives User Created Database Profiles/u1/EXPORT_db1; a null
    // ssaUserName would appear in the path as the text null.
    String profileLoc = ROOT_FOLDER_FOR_PROFILES + FOLDER_SEP + ssaUserName + FOLDER_SEP + EXPORT_FOLDER_PREFIX + targetName;
    SsaSwlibManager swlibMgr = new SsaSwlibManager();
    // Records whether this call installed the provision context, so the finally block removes only
    // a context that this call set.
    boolean ctxSet = false;
    try
    {
      ctxSet =  swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
      SearchManager srchMgr =  ComponentManagerFactory.getInstance().getSearchManager();
      
      // A missing folder is not an error: the method returns and schemaDumpList keeps its current
      // value.
      ComponentCategory category = SsaDbLifecycleOperationHelper.getLeafDirectoryCategory(cmptManager, profileLoc);
      if (category == null)
      {
        return;
      }
      
      // The three filters are combined with AND: inside the export folder, of the database profile
      // subtype, and with USER_INITIATED equal to "true".
      Filter dirFilter = srchMgr.createInDirectoryFilter(category.getUrn().getGuid(), false);
      ComponentSubtype subtype = ComponentType.COMPONENT.getSubtypeFromInternalName(PROFILE_SUB_TYPE) ;
      List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>();
      subTypeList.add(subtype);
      Filter subTypeFilter = srchMgr.createSubTypeFilter(subTypeList);
      
      SearchProperty sp = srchMgr.createEntityPropertySearchProperty(USER_INITIATED);
      Filter userFilter = srchMgr.createMatchesFilter(sp, String.valueOf(true), false);
      
      ANDFilter andFilter = srchMgr.createANDFilter();
      andFilter.addFilter(dirFilter);
      andFilter.addFilter(subTypeFilter);
      andFilter.addFilter(userFilter);
      ComponentSummary[] cmptsSummary = srchMgr.search(andFilter, true);
      // No match is treated like a missing folder, an early return that leaves schemaDumpList
      // untouched.
      if ( (cmptsSummary == null) || (cmptsSummary.length <= 0))
      {
        return;
      }
      
      // Replaces any earlier list and is sized to the number of matches.
      schemaDumpList = new ArrayList<Map<String, String>>(cmptsSummary.length);
     
      for(ComponentSummary summary : cmptsSummary)
      {
        Map<String, String> attrs = new HashMap<String, String>(3);
        attrs.put("NAME", summary.getDisplayName());
        attrs.put("DESCRIPTION", summary.getDescription());
        attrs.put("URN", summary.getUrn().toString());
        // URN and STATUS hold the toString forms of the summary's URN and state.
        attrs.put("STATUS",summary.getState().toString());
        schemaDumpList.add(attrs);
      }
    }  
    catch (ComponentException componentException)
    {
      // Each of the three failure kinds gets its own message and keeps the original as cause; the
      // finally block still runs before the exception leaves.
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while creating component", componentException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (EntitySearchException entitySearchException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while searching entity", entitySearchException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch(SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally
    {
      if (ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }
  }
 
  /**
   * @param ssaUserName the ssaUserName to set
   */
  public void setSsaUserName(String ssaUserName) {
    this.ssaUserName = ssaUserName;
  }

  /**
   * @return the ssaUserName
   */
  public String getSsaUserName() {
    return ssaUserName;
  }

   /**
   * @param schemaDumpList the schemaDumpList to set
   */
  public void setSchemaDumpList(List<Map<String, String>>  schemaDumpList) {
    this.schemaDumpList = schemaDumpList;
  }

  /**
   * @return the schemaDumpList
   */
  public List<Map<String, String>> getSchemaDumpList() {
    return schemaDumpList;
  }

  /**
   * @param dbSysCredRef the dbSysCredRef to set
   */
  public void setDbSysCredRef(EMCredentialReference dbSysCredRef) {
    this.dbSysCredRef = dbSysCredRef;
  }

  /**
   * @return the dbSysCredRef
   */
  public EMCredentialReference getDbSysCredRef() {
    return dbSysCredRef;
  }

  /**
   * @param hostCredRef the hostCredRef to set
   */
  public void setHostCredRef(EMCredentialReference hostCredRef) {
    this.hostCredRef = hostCredRef;
  }

  /**
   * @return the hostCredRef
   */
  public EMCredentialReference getHostCredRef() {
    return hostCredRef;
  }
}
