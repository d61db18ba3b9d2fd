package oracle.sysman.ssa.dbaas.model.common.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.ConnectionFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;

public class SsaDbLifecycleOperationHelper
{
  private static Logger s_log = Logger.getLogger(SsaDbLifecycleOperationHelper.class);
  
  private static boolean isSecured=false;  
  private static Properties prop = new Properties();  
  
  /**
   * Copies the schema, tablespace and dump-file lists from the component referenced by
   * DATA_CONTENT_ENTITY_URN into profProps, each as a List of String. Component, property and URN
   * failures are logged and rethrown as ServiceRequestException.
   */
  public static void fetchExportDetails(Component comp, Map<String, Object> profProps) throws ServiceRequestException
  {
    try
    {
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      
      ComponentState cs = new ComponentState(comp);
      PropertyGetter props = cs.getConfigurationProperties();    
      
      String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
      // A profile with no data-content URN leaves profProps untouched.
      if(!ProvCommonUtil.isNullOrEmpty(dbCompUrn))
      {
        Component dbComp = compMgr.getComponent(URN.fromString(dbCompUrn));
        ComponentState dbCS = new ComponentState(dbComp);
        PropertyGetter dbProps = dbCS.getConfigurationProperties();
        
        Map<String, String> propsToFetch = new HashMap<String, String>(3);
        propsToFetch.put("SCHEMA_LIST", "SCHEMA_NAME");
        propsToFetch.put("TABLESPACES_LIST", "TABLESPACE_NAME");
        propsToFetch.put("DUMP_FILE_LIST", "DUMP_FILE_LOCATION");
        
        // HashMap iteration order is not fixed, so the three lists may be filled in any order.
        // Each value names the field read from every indexed entry, e.g.
        // "SCHEMA_LIST[0].SCHEMA_NAME".
        for(String key: propsToFetch.keySet())
        {
          String propVal = null;
          int size = dbProps.getPropertyGetter(key).size();
          List<String> propList = new ArrayList<String>(size);
          for(int i=0; i < size; i++)
          {
            StringBuffer sbf = new StringBuffer();
            sbf.append(key).append("[").append(i).append("]").append(".").append(propsToFetch.get(key));
            propVal = dbProps.getAsString(sbf.toString());     
            propList.add(propVal);
            // The list is stored on every iteration, so a property with zero entries never gets a
            // key in profProps, and the key stays absent rather than mapped to an empty list.
            profProps.put(key, propList);
          }
        }
      }
    }
    catch (ComponentException componentException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while creating component", componentException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (PropertyException propertyException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accessing property", propertyException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (UrnException urnException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accesing profile URN", urnException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
  }       
  
  /**
   * Returns every SCHEMA_LIST property value stored for the target, which is an empty list when
   * there are no rows. SQL failures are rethrown as ServiceRequestException.
   */
  public static List<String> getSchemaList(String targetName, String targetType) throws ServiceRequestException
  {    
    List<String> schemas =null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement("select property_value"+" from gp_db_svc_target_properties"+" where property_name = 'SCHEMA_LIST'"+" and target_name = ?"+" and target_type = ?");
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      
      rs = pStmt.executeQuery();  
      schemas = new ArrayList<String>();
      
      while (rs.next())
      {
        schemas.add(rs.getString(1));
      }
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      // Only the statement and result set are closed here, and the connection obtained from the
      // security context is not.
      JDBCUtil.close(pStmt, rs);
    }
    return schemas;
  }
  
  /**
   * Replaces the job's schedule and clears its variable list before editing it, then commits on
   * the same connection.
   */
  public static void rescheduleBackUpJob(Job backUpJob, Schedule backupSchedule) throws ServiceRequestException
  {
    s_log.info("Rescheduling backup job with new schedule");
    Connection conn = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      
      backUpJob.setSchedule(backupSchedule);
      // Setting the variable list to null is done before editJob, so the edit carries only the
      // schedule change.
      backUpJob.setVariablesList(null);
      JobManager.instance().editJob(conn, backUpJob);
      conn.commit();
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      JDBCUtil.close(conn);
    }
  }
  
  /**
   * Sets the status of the component at internalPath. An unknown path or a missing component is
   * skipped without error.
   */
  public static void updateProfileStatus(String internalPath, StateType state) throws ServiceRequestException
  {    
    SsaSwlibManager swlibMgr = new SsaSwlibManager();
    boolean ctxSet = false;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      // The provision context is set as CLOUD_ENGINE_USER. ctxSet records whether it took, so the
      // finally block only removes a context that this call actually set.
      ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), "CLOUD_ENGINE_USER");
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      URN compUrn = cmgr.getURNForInternalPath(internalPath);
      if (null != compUrn)
      {
        Component comp = cmgr.getComponent(compUrn);
        if (null != comp) 
        {
          ComponentState cs = new ComponentState(comp);
          cs.setStatus(state);
          cmgr.updateComponent(cs, false);
        }
      }
    }
    catch (SQLException sqlException)
    { 
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (ComponentException componentException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while creating component", componentException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      if(ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }
  }

  /**
   * Lists DB profiles of the target's GUID, using only the latest revision of each. When no GUID
   * is found, the result is an empty list rather than a search over all profiles.
   */
  public static List<ThinProvBackupRestoreBean> fetchSnapcloneProfiles(String targetName, String targetType) throws ServiceRequestException
  {    
    SsaSwlibManager swlibMgr = new SsaSwlibManager();    
    List<ThinProvBackupRestoreBean> profileList = new ArrayList<ThinProvBackupRestoreBean>();
    boolean ctxSet = false;
    try
    {    
      ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), EMSecurityContext.getSecurityContext().getEMUser());
      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
            
      String targetGuid = getTargetGuid(targetName, targetType);
      SearchManager smgr = ComponentManagerFactory.getInstance().getSearchManager();
      
      List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>();
      subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
      Filter subtypeFilter = smgr.createSubTypeFilter(subtypesList);
      ANDFilter andFilter = smgr.createANDFilter();
      andFilter.addFilter(subtypeFilter);
      
      // The subtype filter alone would match every DB profile, which is why this returns early
      // before any search runs.
      if(null == targetGuid || targetGuid.isEmpty())
      {
        s_log.info("The target guid is empty so not fetching any profiles for now");
        return profileList;
      }
      
      SearchProperty guidProp = smgr.createEntityPropertySearchProperty("TARGET_GUID");
      Filter dbTgtGuidFilter = smgr.createEqualsFilter(guidProp, targetGuid);
      andFilter.addFilter(dbTgtGuidFilter);   
      
      boolean getLatestRevision = true;
      
      ComponentSummary[] summaryList = smgr.search(andFilter, getLatestRevision);
      
      for(ComponentSummary summary : summaryList)
      {
        URN urn = summary.getUrn(); 
        
        String profilePath = cmgr.getComponentInternalPath(urn);
        Component comp = cmgr.getComponent(urn);
        ComponentState cs = new ComponentState(comp);
        PropertyGetter props = cs.getConfigurationProperties();
        String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
        String execGuid = props.getPropertyGetter("DP_EXEC_GUID").getAsString();
        ThinProvBackupRestoreBean bean = new ThinProvBackupRestoreBean();
        bean.setUrn(urn.toString());
        bean.setInternalPath(profilePath);
        bean.setSubmissionGuid(execGuid);
        bean.setName(comp.getDisplayName());
        bean.setDesc(comp.getDescription());
        bean.setStatus(comp.getStateType().toString());
        
        // A profile without a data-content URN is still added, just with no creation date.
        if(null != dbCompUrn)
        { 
          URN templateUrn = URN.fromString(dbCompUrn);
          String dbCompLoc = cmgr.getComponentInternalPath(templateUrn);
          s_log.info("Sub component path obtained from entity property: " + dbCompLoc + "\n");
          
          // A data component with no internal path makes the profile be dropped from the result
          // entirely, not just left without details.
          if(null == dbCompLoc || dbCompLoc.isEmpty())
          {
            s_log.info("No sub component found. Continuing ...\n");
            continue;
          }
          
          Component datacomp = cmgr.getComponent(templateUrn);
          if(datacomp.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DatabaseConfigProfile")))
          {
            s_log.info("A valid sub component found. Checking if this is valid for deletion.\n");
            ComponentState csother = new ComponentState(datacomp);          
            EntityPropertyDictionary epd = csother.getEntityPropertyDictionary();          
            EntityPropertyType creationDateType = epd.getType("creationDate");
            s_log.info("\n\tCreation Date is set to :" + creationDateType.getInitialValue() + "\n");            
            s_log.info("\n\t Added " + profilePath + " to the list \n"); 
            
            EntityPropertyType backupType = epd.getType("backupMode");
            s_log.info("\n\tBackup mode is iset to " + backupType.getInitialValue());         
            String backupMode = (String)backupType.getInitialValue();

            // The creation date is copied only when backupMode is the text "true", in any case.
            if(null != backupMode && backupMode.equalsIgnoreCase(Boolean.TRUE.toString()))
            {
              s_log.info("\n\tThis was created for backup purposes so adding it to the bean");
              
              if(null != creationDateType && null != creationDateType.getInitialValue())
              {
                bean.setCreationDate((String)creationDateType.getInitialValue());
              }
            }
          }
        }
        profileList.add(bean);
      }
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (ComponentException componentException)
    {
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
    catch (UrnException urnException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accesing profile URN", urnException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (PropertyException propertyException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while accessing property", propertyException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      // The context is removed only if this call set it, including on the early return and on any
      // exception.
      if(ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }
    return profileList;
  }
  
  public static void dropSchemaObjects(List<String> schemas, String targetName, String targetType) throws ServiceRequestException
  {    
    Connection conn = null;
    CallableStatement cStmt = null;
    // The block runs once per schema with the schema name bound to its single placeholder. It
    // first drops every partition the schema owns, then makes up to five passes over all of the
    // schema's objects, because a drop can fail while a dependent object still exists. Each pass
    // counts the objects it sees and exits once a pass starts with a count of zero. Every
    // individual failure is swallowed, so a leftover object does not raise here. The recycle bin
    // is purged after each pass.
    String createProc = "  DECLARE   SCHEMA_NAME    VARCHAR2(40);   l_count    NUMBER;   l_cascade  VARCHAR2(20);  BEGIN   SCHEMA_NAME := ? ;      FOR cur_rec2 IN (select table_name,                          partition_name                       from all_tab_partitions                     where table_owner = SCHEMA_NAME) LOOP          BEGIN                   EXECUTE IMMEDIATE ('ALTER TABLE \"' || SCHEMA_NAME || '\".\"' ||  cur_rec2.table_name || '\" drop partition \"' ||  cur_rec2.partition_name || '\"');       EXCEPTION   WHEN OTHERS THEN             NULL;          END;      END LOOP;     << dependency_failure_loop >>   FOR i IN 1 .. 5 LOOP     EXIT dependency_failure_loop WHEN l_count = 0;     l_count := 0;     FOR cur_rec IN (SELECT object_name, object_type                     FROM   dba_objects                     WHERE  owner = SCHEMA_NAME) LOOP       BEGIN         l_count := l_count + 1;         l_cascade := NULL;         IF cur_rec.object_type = 'TABLE' THEN           l_cascade := ' CASCADE CONSTRAINTS';         ELSIF cur_rec.object_type = 'TYPE' THEN           l_cascade := ' FORCE ';            END IF;        IF (cur_rec.object_type = 'QUEUE') THEN           DBMS_AQADM.DROP_QUEUE(queue_name => '' || SCHEMA_NAME || '.' ||  cur_rec.object_name || '', auto_commit => \"TRUE\");        ELSIF (cur_rec.object_type = 'TABLE' AND (InStr(cur_rec.object_name, 'AQ') > 0 OR InStr(cur_rec.object_name, 'QUEUE') > 0)) THEN           DBMS_AQADM.DROP_QUEUE_TABLE(queue_table => '' || SCHEMA_NAME || '.' ||  cur_rec.object_name || '', force => \"TRUE\");         ELSIF(cur_rec.object_type = 'DIMENSION')   THEN            EXECUTE immediate( 'DROP DIMENSION \"' || SCHEMA_NAME || '\".\"' ||  cur_rec.object_name || '\" ');        ELSIF(cur_rec.object_type = 'TABLE')   THEN            EXECUTE immediate( 'DROP ' || cur_rec.object_type || ' \"' || SCHEMA_NAME || '\".\"' ||  cur_rec.object_name || '\" ' || l_cascade || ' purge ');        ELSE               EXECUTE immediate( 'DROP ' || cur_rec.object_type || ' \"' || SCHEMA_NAME || '\".\"' ||  cur_rec.object_name || '\" ' || l_cascade);        END IF;        EXCEPTION         WHEN OTHERS THEN           NULL;       END;     END LOOP;     EXECUTE IMMEDIATE 'PURGE RECYCLEBIN';   END LOOP;   END;  ";    
    
    try
    {
      // The connection uses the target's credential set named "DBCredsSYSDBA", because the block
      // reads dba_objects and drops objects owned by other users.
      conn = createDatabaseConnection(targetName, targetType, getCredentialCredSet(targetName, targetType, "DBCredsSYSDBA"));
      cStmt = conn.prepareCall(createProc);
         
      // One prepared call is reused for every schema, and the parameters are cleared before each
      // bind. An empty list makes no calls but still commits.
      for(String schema : schemas)
      {
        cStmt.clearParameters();
        cStmt.setString(1, schema);
        cStmt.execute();        
      }
      // A single commit covers all schemas, so a SQLException part way through skips it and
      // escapes as a ServiceRequestException.
      conn.commit();
    }
    catch (SQLException sqlException)
    {      
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    finally 
    {
      JDBCUtil.close(conn, cStmt);
    }    
  }
  
  /**
   * isSecured is never assigned in this class, so it keeps its initial false value.
   */
  private static boolean isSecureConnection()
  {
    return isSecured;
  }
  
  private static String getProtocol(String port, String machineName) throws ServiceRequestException
  {
    String protocol = null;
    try
    {
      protocol = SsaDbaasCommonUtil.getProtocol(port, machineName);
    }
    catch (SQLException e)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", e);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }    
    return protocol;    
  }
  
  /**
   * Fills the shared static prop. The secure branch adds truststore settings only when both path
   * and type are valid, and keystore settings only when both are valid. The keystore case also
   * sets TCPS authentication.
   */
  private static void initializeProps()
  {
    ConfigManager confMgr = ConfigManager.getInstance();
    
    if(isSecureConnection())
    {
      String trustStore = null;
      String trustStoreType = null;
      String trustStrorePassword = null;
      String keyStore = null;
      String keyStoreType = null;
      String keyStrorePassword = null;
      
      if(confMgr != null)
      {
        trustStore = confMgr.getProperty("em.targetauth.db.pki.TrustStore");
        trustStoreType = confMgr.getProperty("em.targetauth.db.pki.TrustStoreType");
        trustStrorePassword = confMgr.getProperty("em.targetauth.db.pki.TrustStorePassword");
        keyStore = confMgr.getProperty("em.targetauth.db.pki.KeyStore");
        keyStoreType = confMgr.getProperty("em.targetauth.db.pki.KeyStoreType");
        keyStrorePassword = confMgr.getProperty("em.targetauth.db.pki.KeyStorePassword");
      }
      
      if(isValidStringValue(trustStore, trustStoreType))
      {
        prop.put("javax.net.ssl.trustStore", trustStore);
        prop.put("javax.net.ssl.trustStoreType", trustStoreType);
        prop.put("javax.net.ssl.trustStorePassword", trustStrorePassword);
      }

      if(isValidStringValue(keyStore, keyStoreType))
      {
        prop.put("javax.net.ssl.keyStore",keyStore);
        prop.put("javax.net.ssl.keyStoreType", keyStoreType);
        prop.put("javax.net.ssl.keyStorePassword", keyStrorePassword);
        prop.setProperty("oracle.net.authentication_services", "(TCPS)");        
       }
    }
    else if(confMgr != null && (confMgr.getBooleanProperty("oracle.sysman.core.conn.enableEncryption",false) || 
                                confMgr.getBooleanProperty("oracle.sysman.emRep.dbConn.enableEncryption",false)))
    {  
      String encryptionLevel = confMgr.getProperty("oracle.net.encryption_client");
      String checksumLevel =  confMgr.getProperty("oracle.net.crypto_checksum_client");
  
      if(isValidStringValue(encryptionLevel))
      {
        prop.setProperty("oracle.net.encryption_client", encryptionLevel);
        prop.setProperty("oracle.net.encryption_types_client", confMgr.getProperty("oracle.net.encryption_types_client", "( AES256, AES192, AES128, 3DES168, 3DES112, DES56C, DES40C, RC4_256, RC4_128, RC4_40, RC4_56 )"));
      }
      
      if(isValidStringValue(checksumLevel))
      {
        prop.setProperty("oracle.net.crypto_checksum_client", checksumLevel);
        prop.setProperty("oracle.net.crypto_checksum_types_client", confMgr.getProperty("oracle.net.crypto_checksum_types_client", "( MD5, SHA1, SHA256 )"));
      }
    }
  }  
  
  /**
   * Checks that every given string is non-null, not blank and not the text "null".
   * @param strs the strings to check
   * @return true if all strings are valid, false otherwise or if none are given
   */
  public static boolean isValidStringValue(String ... strs)
  { 
    boolean val = false;
    if(strs == null)
    {
      return val;
    }
    for(String str : strs)
    {
      // Any null, blank or literal "null" entry makes the whole result false. With no arguments,
      // the loop never runs, so the result is false.
      val = ( (str == null || str.trim().length() == 0  || str.trim().equals("null")) ? false : true);
      if(!val)
      {
        break;
      }
    }
    return val;
  }  
  
  /**
   * Opens a connection to the target with the referenced credential.
   */
  public static Connection createDatabaseConnection(String targetName, String targetType, EMCredentialReference dbCredRef) throws ServiceRequestException
  {
    Connection conn = null;
    try
    {  
      String connectDescriptor = getConnectionDescriptor(targetName, targetType);
      EMCredential creds = dbCredRef.getCredential();
      
      // A secure connection with DBCreds (any case) or ASMCreds (exact case) is built from
      // properties. It replaces the shared static prop, which initializeProps then extends. Every
      // other case connects directly with the credential.
      if(isSecureConnection() && (creds.getCredTypeName().equalsIgnoreCase("DBCreds") || "ASMCreds".equals(creds.getCredTypeName())))
      {
        prop = ConnectionFactory.createConnectionProperties(creds, isSecureConnection());
        initializeProps();
        
        // prop is static and is shared across callers, so concurrent calls on this path can see
        // each other's properties.
        conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, prop, false, isSecureConnection(), false);
      }
      else
      {
        conn = ConnectionFactory.getSharedFactory().createConnection(connectDescriptor, creds, isSecureConnection(), false);
      }
    }
    catch (SQLException sqlException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    catch (EMCredentialException emCredentialException)
    {
      ServiceRequestException serviceException = new ServiceRequestException("Error occured while retrieving preferred credentails for target", emCredentialException);
      s_log.severe(serviceException.getMessage());
      throw serviceException;
    }
    return conn;
    
  }
}
