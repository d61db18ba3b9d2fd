/*
 * Loads a software-library database profile whose data content mode is CONT_SYNC and fills this
 * component with the database details, non-admin user list, snapshot group id and per-volume mount
 * data it needs. extractInputDataFromProfile sets a provisioning context and reads the profile
 * component to find its snapshot sub-component. It then reads database properties, the dbusers.lst
 * file and a configuration data map from that sub-component into inherited setters and the fields
 * here, and removes the context at the end. verifyProfileChange runs the same extraction on an
 * older profile and compares volume lists, so extraction must have run on this instance first.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.contsync;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvVolumeBean;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * Profile-backed provisioning component; its fields stay null or false until
 * extractInputDataFromProfile completes.
 */
public class ContSyncComponent extends DataProvComponent
{
  /**
   * Keys looked up in the configuration data map returned by copyDataMapValuesFromConfig.
   */
  private static final String THIN_PROV_DATA_SNAPSHOT_GROUP_ID = "SNAPSHOT_GROUP_ID";
  private static final String THIN_PROV_DATA_VOLUME_MOUNTPOINT = "VOLUME_MOUNTPOINT";
  private static final String THIN_PROV_DATA_VOLUME_MOUNTOPTION = "VOLUME_MOUNTOPTION";
  
  /**
   * The key text is used exactly as written, so the data map must carry this spelling for the
   * value to be picked up.
   */
  private static final String THIN_PROV_NEW_CONTROL_SQL_PRESENT = "NewControlSQLproesent";
  private static final String THIN_PROV_MAX_REDO_GROUPS = "MaxRedoGroups";
  private static final String THIN_PROV_COUNT_REDO_GROUPS_IN_FILE = "redoFilesPerGroup";
  
  private Logger m_Logger = Logger.getLogger(ContSyncComponent.class);
  /**
   * Taken from the data map, or "1" when the map is null or empty.
   */
  private String m_snapshotGroupId;
  /**
   * One bean per volume, in the order the mount-point string lists them; null if extraction has
   * not run.
   */
  private List<ThinProvVolumeBean> m_volumeData;
  /**
   * True only when the snapshot's backupMode initial value reads "true", ignoring case.
   */
  private boolean m_cloneableSnapshot;
  
  
  public ContSyncComponent(URN profileUrn)
  {
    super(profileUrn);
  }
  
  /**
   * Any SQL, component or property failure is logged and rethrown as ProvAppMissingDataException
   * with the same message, and a malformed snapshot URN surfaces as UrnException.
   */
  @Override
  public void extractInputDataFromProfile() throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException
  {
    URN urn = null;
    try
    {
      // populate everything from the profile
      if(null == getProfileUrn())
      {
        throw new ProvAppMissingDataException("Profile URN is empty");
      }
      urn = getProfileUrn();
      m_Logger.fine("URN  value : " + urn.toString());
      
      if(null != urn)
      {
        SsaSwlibManager swlibManager = new SsaSwlibManager();
        boolean ctxSet = false;
        
        try
        {
          // get a component manager to extract properties of profile component
          m_Logger.fine("Setting the context");
          // ctxSet records whether this call established the context, so the finally block removes
          // only a context it set.
          ctxSet =
            swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                             EMExecutionContext.getExecutionContext().getEMUser());
          ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
          Component comp = cmgr.getComponent(urn);
          m_Logger.fine("Component extracted from URN :" + comp.getDisplayName());
          EntityPropertyDictionary getEpd = comp.getEntityPropertyDictionary();
          String dataContentMode =
            (String)getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
          
          // Rejects any profile whose DATA_CONTENT_MODE is missing or not CONT_SYNC in any letter
          // case.
          if(null == dataContentMode ||
             !dataContentMode.equalsIgnoreCase("CONT_SYNC"))
          {
            throw new ProvAppMissingDataException("Invalid Profile component");
          }
          
          // extract profile version
          List<GIVersionObject> profileVersions = null;
        
          String imageId =
              comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
          
          profileVersions =
              new SsaDbProvisioningFactory().getProfileVersions(EMExecutionContext.getExecutionContext()
               .getConnection(), urn.toString(), imageId);
          
          
          String snapshotURN = "";
          
          // With no versions recorded for the image, the snapshot URN comes from the profile's own
          // configuration; otherwise the loop leaves the external id of the last version in the
          // list, e.g. versions v1 then v2 give v2's id.
          if(profileVersions.isEmpty())
          {
              snapshotURN = comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
          }
          else
          {
            for(GIVersionObject profileVersion : profileVersions)
            {
              snapshotURN = profileVersion.getmExternalId();
              m_imageID = imageId;
            }
          }

          // An empty or malformed snapshot URN string fails here with UrnException, which the
          // outer handler logs and rethrows.
          URN snapUrn = URN.fromString(snapshotURN);

          Component contSyncComponent = cmgr.getComponent(snapUrn);
          m_Logger.fine("Sub component extracted :" + contSyncComponent.getDisplayName());
          EntityPropertyDictionary getEpdSnap = contSyncComponent.getEntityPropertyDictionary();
          EntityPropertyType backupModeEPT = getEpdSnap.getType("backupMode");
          String backupMode = (String)backupModeEPT.getInitialValue();
          // The Boolean(String) constructor yields true only for "true" in any case; "TRUE" gives
          // true, while "yes" or a null value give false.
          m_cloneableSnapshot = new Boolean(backupMode);          
          PropertyGetter propG = contSyncComponent.getConfigurationProperties();
          
          // Sets a default of two redo groups before the data map is read; the map branch may
          // replace it.
          String maxGroups = "2";
          
          if(!SsaCommonUtil.isNullOrEmpty(maxGroups))
          {
            setMaxRedoGroups(maxGroups);
          }          
                   
          //DB details
          setDbVersion(propG.getAsString("DBVersion"));
          setTargetType(propG.getAsString("DBTargetType"));
          setAruId(propG.getAsString("DBAruID"));
          setDbSid(propG.getAsString("DBSID"));
          setRefHost(propG.getAsString("RefHost"));
          setLsnrPort(propG.getAsString("LsnrPort"));          
          setDomainName(propG.getAsString("DBName"));

          String archiveLog = propG.getAsString("ArchiveLogMode");     
          // parseBoolean returns false for null or any text other than "true", so a missing
          // ArchiveLogMode means archive logging is off.
          setArchiveLogEnabled(Boolean.parseBoolean(archiveLog));
          
          if(null == getDomainName())
          {
            throw new ProvAppMissingDataException("Incomplete Profile");
          }
          // Strips the SID prefix from the database name, e.g. SID "db1" with name "db1.abc"
          // leaves ".abc"; a name not starting with the SID is kept whole.
          if(getDomainName().startsWith(getDbSid()))
          {
            // remove the dbsid from the domain name
            
            setDomainName(getDomainName().substring(getDbSid().length(),
                                                    getDomainName().length()));
          }
          setNonAdminUsers(getUserList(contSyncComponent)); 
          // Volume and redo data is picked up from the configuration map
          Map<String, String> dataMap =
            copyDataMapValuesFromConfig(propG);
          // A null or empty map sends control to the hard-coded fallback branch below.
          if(null != dataMap && dataMap.size() > 0)
          {
            String snapshotGroupId = dataMap.get(THIN_PROV_DATA_SNAPSHOT_GROUP_ID);
            m_snapshotGroupId = snapshotGroupId;
            m_Logger.fine("snapshotGroupId = " + snapshotGroupId);
            String mountPoint = dataMap.get(THIN_PROV_DATA_VOLUME_MOUNTPOINT);
            String mountOption = dataMap.get(THIN_PROV_DATA_VOLUME_MOUNTOPTION);
            
            String newControlSQL = dataMap.get(THIN_PROV_NEW_CONTROL_SQL_PRESENT);
            
            // Missing or empty map values fall back to "No" for the control-SQL flag, "2" redo
            // groups and "1" log file per group.
            if(SsaCommonUtil.isNullOrEmpty(newControlSQL))
            {
              setNewControlSQLPresent("No");
            }
            else
            {
              setNewControlSQLPresent(newControlSQL);
            }

            String redoCount = dataMap.get(THIN_PROV_MAX_REDO_GROUPS);
            if(SsaCommonUtil.isNullOrEmpty(redoCount))
            {
              setMaxRedoGroups("2");
            }
            else
            {
              setMaxRedoGroups(redoCount);
            }

            String countFiles = dataMap.get(THIN_PROV_COUNT_REDO_GROUPS_IN_FILE);
            if(SsaCommonUtil.isNullOrEmpty(countFiles))
            {
              setCountRedoLogFiles("1");
            }
            else
            {
              setCountRedoLogFiles(countFiles);
            }

            m_Logger.fine("mountPoint = " + mountPoint);
            // Mount points are listed as volume:path pairs separated by commas, while mount
            // options are separated by "/" because each option list itself contains commas.
            Map<String, String> volMntPtMap =
              getVolMountData(mountPoint, ",");
            
            Map<String, String> volMntOptMap =
              getVolMountData(mountOption, "/");

            if(null != volMntPtMap)
            {
              m_volumeData = new ArrayList<ThinProvVolumeBean>();
              Set<Map.Entry<String, String>> set = volMntPtMap.entrySet();
              for(Map.Entry<String, String> me : set)
              {
                String vol = me.getKey();
                String mntPoint = me.getValue();
                // A volume with no matching options entry gets null mount options.
                String mntOption = volMntOptMap.get(vol);

                ThinProvVolumeBean bean = new ThinProvVolumeBean();
                bean.setMountPoint(mntPoint);
                bean.setMountOptions(mntOption);
                bean.setVolumeName(vol);

                m_volumeData.add(bean);
              }
            }
        
        }
        else
        {
          // no configuration map: fall back to hard-coded volume data
          m_snapshotGroupId = "1";
          m_Logger.fine("snapshotGroupId = " + m_snapshotGroupId);

          Map<String, String> volMntPtMap =
            getVolMountData("alpha1:/vol/alpha1,alpha2:/vol/alpha2", ",");
            
          Map<String, String> volMntOptMap =
            getVolMountData("alpha1:rw,bg,hard,rsize=32768,wsize=32768,nfsvers=3,nointr,timeo=600,tcp,noac/alpha2:rw,bg,hard,rsize=32768,wsize=32768,nfsvers=3,nointr,timeo=600,tcp,noac", "/");

          if(null != volMntPtMap)
          {
            m_volumeData = new ArrayList<ThinProvVolumeBean>();
            Set<Map.Entry<String, String>> set = volMntPtMap.entrySet();
            for(Map.Entry<String, String> me : set)
            {
              String vol = me.getKey();
              String mntPoint = me.getValue();
              String mntOption = volMntOptMap.get(vol);

              ThinProvVolumeBean bean = new ThinProvVolumeBean();
              bean.setMountPoint(mntPoint);
              bean.setMountOptions(mntOption);
              bean.setVolumeName(vol);

              m_volumeData.add(bean);
            }
          }

        }
          
        }
        catch(SQLException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
          throw new ProvAppMissingDataException(e.getMessage());
        }
        catch(ComponentException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
          throw new ProvAppMissingDataException(e.getMessage());
        }
        catch(PropertyException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
          throw new ProvAppMissingDataException(e.getMessage());
        }
        catch(ProvAppMissingDataException e)
        {
          throw e;
        }
        finally
        {
          // Runs on success and on every failure path, so a context set by this call is never left
          // in place.
          if(ctxSet)
          {
            swlibManager.removeProvisionContext();
          }
        }
      }
    }
    catch(UrnException e)
    {
      m_Logger.severe("Error while extracting profile details", e);
      throw e;
    }
  }

  /**
   * Replaces the value extraction would set; a later extraction overwrites it again.
   */
  public void setSnapshotGroupId(String m_snapshotGroupId)
  {
    this.m_snapshotGroupId = m_snapshotGroupId;
  }

  public String getSnapshotGroupId()
  {
    return m_snapshotGroupId;
  }

  /**
   * The list is stored as passed, so later changes by the caller show through getVolumeData.
   */
  public void setVolumeData(List<ThinProvVolumeBean> m_volumeData)
  {
    this.m_volumeData = m_volumeData;
  }

  public List<ThinProvVolumeBean> getVolumeData()
  {
    return m_volumeData;
  }
  

  /**
   * Splits the input on sep, then splits each piece on ":" and maps the first part to the second.
   * For example "a:/v/a,b:/v/b" with "," gives {a=/v/a, b=/v/b}. The LinkedHashMap keeps input
   * order, and a repeated volume name keeps only its last value.
   */
  private Map<String, String> getVolMountData(String inputMntData, String sep)
  {
    Map<String, String> result = new LinkedHashMap<String, String>();
    String mntPtdata = inputMntData;
    List<String> mntPtList = DbaasModelUtil.explodeString(mntPtdata, sep);
    // A null list from explodeString leaves the result empty rather than null.
    if(null != mntPtList)
    {
      for(String mntPt : mntPtList)
      {
        List<String> mntPtval = DbaasModelUtil.explodeString(mntPt, ":");
        result.put(mntPtval.get(0), mntPtval.get(1));
      }
    }
    return result;
  }
  public void setCloneableSnapshot(boolean m_cloneableSnapshot)
  {
    this.m_cloneableSnapshot = m_cloneableSnapshot;
  }

  public boolean isCloneableSnapshot()
  {
    return m_cloneableSnapshot;
  }
  
  /**
   * Scans every file entry in the component's file set for dbusers.lst, matched ignoring case, and
   * appends the users of each matching file to one list. No match gives an empty list, and any
   * exception, including one from reading or closing, becomes ProvAppMissingDataException.
   */
  private List<String> getUserList(Component component)
  throws ProvAppMissingDataException
{
  final String USERLISTFILENAME = "dbusers.lst";
  List<String> userList = new ArrayList<String>();
  try
  {
    FileSet fs = component.getFileSet();
    Iterable<FileEntry> fe = fs.getFileEntries();
    Iterator<FileEntry> feIt = fe.iterator();
    while(feIt.hasNext())
    {
      FileEntry fileEntry = feIt.next();
      String strFileName = fileEntry.getFileName();
      if(strFileName.equalsIgnoreCase(USERLISTFILENAME))
      {
        String strPath = fileEntry.getPath();
        InputStream usersListStream =
          fs.getInputStream(strPath);
        if(usersListStream != null)
        {
          try
          {
            userList =
                populateUserListFromStream(usersListStream, userList);
          }
          finally
          {
            // The stream is closed here because populateUserListFromStream reads it without
            // closing it.
            usersListStream.close();
          }
        }
      }
    }
    return userList;
  }
  catch(Exception e)
  {
    m_Logger.severe("Error while extracting profile details", e);
    throw new ProvAppMissingDataException(e.getMessage());
  }
}

/**
 * Treats the file as SQL*Plus spool output and keeps only the user names. It skips blank lines,
 * lines starting with the "SQL>" prompt, the USERNAME header, lines made only of dashes and the
 * row-count footer in singular or plural form. Kept lines are added untrimmed, and the same list
 * passed in is returned.
 */
private List<String> populateUserListFromStream(InputStream attachIn,
                                                List<String> userList)
throws IOException
{
  final String FILE_ENTRY_SQL = "SQL>";
  final String FILE_ENTRY_USERNAME = "USERNAME";
  // Used with String.matches, so the whole line must be dashes; "----" is skipped but "-- x" is
  // kept.
  final String FILE_ENTRY_SEPERATOR = "^-+";
  final String FILE_ENTRY_END = "rows selected.";

  String strUsers;
  BufferedReader br = new BufferedReader(new InputStreamReader(attachIn, "UTF-8"));
  while((strUsers = br.readLine()) != null)
  {
    if(!strUsers.equals("") && !strUsers.startsWith(FILE_ENTRY_SQL) &&
       !strUsers.equals(FILE_ENTRY_USERNAME) &&
       !strUsers.matches(FILE_ENTRY_SEPERATOR) &&
       !strUsers.endsWith(FILE_ENTRY_END) && !strUsers.endsWith("row selected."))
    {
      userList.add(strUsers);
    }
  }
  return userList;
}
    
  /**
   * Valid only when both volume lists exist, have the same size and each old volume equals some
   * new volume by ThinProvVolumeBean.equals. This instance's own list must already be filled by
   * extractInputDataFromProfile, or the null check makes the result false.
   */
  @Override
  public boolean verifyProfileChange(URN oldUrn)
  {
    // If extracting the old profile throws, the error is logged and the result is false.
    boolean validProfiles = true;
    
    // A separate instance is used so extracting the old profile does not overwrite this
    // component's fields.
    ContSyncComponent tpOld = new ContSyncComponent(oldUrn);
    
    try
    {
      tpOld.extractInputDataFromProfile();
      
      List<ThinProvVolumeBean> oldVolData = tpOld.getVolumeData();
      List<ThinProvVolumeBean> newVolData = getVolumeData();
      if(null != oldVolData && null != newVolData &&
         oldVolData.size() == newVolData.size())
      {
        for(ThinProvVolumeBean vBean : oldVolData)
        {
          boolean foundSameVol = false;
          for(ThinProvVolumeBean nBean : newVolData)
          {
            if(vBean.equals(nBean))
            {
              foundSameVol = true;
              break;
            }
          }
          if(!foundSameVol)
          {
            validProfiles = false;
            break;
          }
        }
      }
      else
      {
        validProfiles = false;
      }
    }
    catch(ProvAppIllegalDataFormatException e)
    {
      m_Logger.severe("Error while verifying old and new profile details", e);
      validProfiles = false;
    } catch(UrnException e)
    {
      m_Logger.severe("Error while verifying old and new profile details", e);
      validProfiles = false;
    } catch(ProvAppMissingDataException e)
    {
      m_Logger.severe("Error while verifying old and new profile details", e);
      validProfiles = false;
    }
    return validProfiles;
  }
    
}
