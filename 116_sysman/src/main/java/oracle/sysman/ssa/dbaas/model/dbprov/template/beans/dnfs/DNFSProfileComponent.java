package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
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
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;

/**
 * This a special component class for DNFS profile(IMAGE+DNFS).
 * Contains all details of the profile used to create the DB of this type of profile.
 *
 */
public class DNFSProfileComponent extends DataProvComponent
{

  private String dbStorageType = "FS";
  private String archiveMode ;
  private Logger m_Logger = Logger.getLogger(DNFSProfileComponent.class);
  private List<String> backupPieces;
  /**
   * Constructor for the class
   * @param profileUrn : URN of the profile for which data is to be extracted
   */
  public DNFSProfileComponent(URN profileUrn)
  {
    super(profileUrn);
  }
  /**
   * Method to extract all the database profile information sepcific to this profile type
   */
  @Override
  public void extractInputDataFromProfile() throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException
  {
    // A null URN fails at once; the later null check on the same URN cannot then be false.
    if (null == this.getProfileUrn())
    {
      throw new ProvAppMissingDataException("Profile URN is empty");
    }
    try {
    URN urn = getProfileUrn();
    m_Logger.fine("URN  value : " +((null == urn)?"NULL":urn.toString()));
    if (null != urn)
    {
      SsaSwlibManager swlibManager = new SsaSwlibManager();
      boolean ctxSet=false;
      try
      {
        m_Logger.fine("Setting the context");
        ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
        ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
        Component comp = cmgr.getComponent(urn);
        m_Logger.fine("Component extracted from URN :" +((null == comp)?"NULL":comp.getDisplayName()));
        // Get the sub component information
        EntityPropertyDictionary getEpd = comp.getEntityPropertyDictionary();
        // Only profiles whose DATA_CONTENT_MODE is DNFS, compared without case, are accepted.
        String dataContentMode  = (String) getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
        if (null == dataContentMode || ! dataContentMode.equalsIgnoreCase("DNFS"))
          throw new ProvAppMissingDataException("Invalid Profile component");
        String dnfsCompURN = "";
        List<GIVersionObject> profileVersions = null;
        String imageId = comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
        profileVersions = new SsaDbProvisioningFactory().getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(),urn.toString(),imageId);
        // With no profile versions, the DNFS snapshot URN is read from the component's
        // DATA_CONTENT_ENTITY_URN property.
        if(profileVersions.isEmpty()){
          dnfsCompURN = comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
        }else{
          // Get details
          for (GIVersionObject profileVersion : profileVersions)
          {
            // With several versions, the last one in the list decides the snapshot URN.
            dnfsCompURN = profileVersion.getmExternalId();
            m_imageID = imageId;
          }
        }
        URN dnfsUrn = URN.fromString(dnfsCompURN);
        Component dnfsComponent = cmgr.getComponent(dnfsUrn);
        m_Logger.fine("Sub component extracted :" +((null == dnfsComponent)?"NULL":dnfsComponent.getDisplayName()));
        // get component snapshot
        ComponentState cssnap = new ComponentState(dnfsComponent);
        EntityPropertyDictionary getEpdSnap = cssnap.getEntityPropertyDictionary();
        EntityPropertyType backupModeEPT = getEpdSnap.getType("backupMode");
        String backupMode = (String) backupModeEPT.getInitialValue();
        // Any backupMode text other than "true" in any case, null included, gives false.
        setBackupMode(new Boolean(backupMode));
        // extract from configuration properties of the snapshot
        PropertyGetter propG = cssnap.getConfigurationProperties();
        setDbVersion(propG.getAsString("DBVersion"));
        setTargetType(propG.getAsString("DBTargetType"));
        setAruId(propG.getAsString("DBAruID"));
        setDbSid(propG.getAsString("DBSID"));
        setRefHost(propG.getAsString("RefHost"));
        setLsnrPort(propG.getAsString("LsnrPort"));
        setDomainName(propG.getAsString("DBName"));
        setArchiveMode(propG.getAsString("ArchiveLogMode"));
        
        // strip the SID prefix from the domain name
        if (getDomainName().startsWith(getDbSid()))
        {
            int last_index_sid = getDbSid().length();
            int last_index_name = getDomainName().length();
            setDomainName(getDomainName().substring(last_index_sid, last_index_name));
        }
        // Retrieve list of users
        setNonAdminUsers(getUserList(dnfsComponent));
          //Populate Data map
        Map<String, String> dataMap = this.copyDataMapValuesFromConfig(propG);
          
        // Backup location and pieces are set only when the config map has entries; otherwise
        // backupPieces keeps its earlier value.
        if (null != dataMap && dataMap.size() > 0)
        {
          String backupLocation = dataMap.get("BackupLocation");
          setBackupLocation(backupLocation);
          String backupPiecesString = dataMap.get("BackupPiecesInfo");
          backupPieces = getBackupPiecesData(backupPiecesString);
        }
        }
        catch (SQLException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
          throw new ProvAppMissingDataException(e.getMessage());
        }
        catch (ComponentException e) 
        {
          m_Logger.severe("Error while extracting profile details", e);
          throw new ProvAppMissingDataException(e.getMessage());
        }
        catch (PropertyException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
          throw new ProvAppMissingDataException(e.getMessage());
        }
        catch (ProvAppMissingDataException e)
        {
          // Rethrown as is, so it is not wrapped or logged a second time.
          throw e;
        }
        finally
        {
          // The context is removed only if this call set it.
          if(ctxSet)
            swlibManager.removeProvisionContext();
        }
      
        
      }
    } catch(UrnException e){
      // A malformed snapshot URN is logged and passed on to the caller.
      m_Logger.severe("Error while extracting profile details",e);
      throw e;
    }
  
  }

   /**
    * Method to set db storage type
    * @param dbStorageType
    */
   public void setDbStorageType(String dbStorageType)
   {
     this.dbStorageType = dbStorageType;
   }

   /**
    * Method to get db storage type
    * @return db storage type
    */
   public String getDbStorageType()
   {
     return dbStorageType;
   }

 
   /**
    * Method to set archive mode
    * @param archiveMode
    */
   public void setArchiveMode(String archiveMode)
   {
     this.archiveMode  = archiveMode;
   }

   /**
    * Method to get archive mode
    * @return
    */
   public String getArchiveMode()
   {
     return archiveMode;
   }


    /**
   * Method gets user lists from dbusers.lst file of DNFS snapshot
   * @param component
   * @return list of users
   * @throws ProvAppMissingDataException
   */
    
  private List<String> getUserList(Component component) throws ProvAppMissingDataException
  {
    String USERLISTFILENAME = "dbusers.lst"; //DNFS user list filename
    List<String> userList = new ArrayList<String>();
    try
    {
      FileSet fs = component.getFileSet();
      Iterable<FileEntry> fe = fs.getFileEntries();
      Iterator<FileEntry> feIt = fe.iterator();
      while (feIt.hasNext())
      {
        FileEntry fileEntry = feIt.next();
        String strFileName = fileEntry.getFileName();
        // The file name is matched without case; if several entries match, their users are all
        // added to one list.
        if (strFileName.equalsIgnoreCase(USERLISTFILENAME))
        {
          String strPath = fileEntry.getPath();
          InputStream usersListStream = fs.getInputStream(strPath);
          if (usersListStream != null)
          {
            try
            {
              userList = populateUserListFromStream(usersListStream, userList);
            }
            finally
            {
              usersListStream.close();
            }
          }
        }
      }

    }
    catch (Exception e)
    {
      m_Logger.severe("Error while extracting profile details", e);
      // Any failure, runtime errors included, becomes ProvAppMissingDataException carrying only
      // the message.
      throw new ProvAppMissingDataException(e.getMessage());
    }
    return userList;
  }

  private List<String> populateUserListFromStream(InputStream attachIn, List<String> userList) throws IOException
  {
    String FILE_ENTRY_SQL = "SQL>"; // Entry in dbusers.lst file
    String FILE_ENTRY_USERNAME = "USERNAME"; // Entry in dbusers.lst file
    String FILE_ENTRY_SEPERATOR = "--"; // Entry in dbusers.lst file
    String FILE_ENTRY_END = "rows selected."; // Entry in dbusers.lst file
    // The stream is read as UTF-8 and is not closed here.
    BufferedReader br = new BufferedReader(new InputStreamReader(attachIn, "UTF-8"));
    String strUsers;
    // looks like an arbitrary text file with \n content.
    while ((strUsers = br.readLine()) != null)
    {
      // Skips the SQL*Plus echo, header, separator, empty and row-count lines, so every other line
      // counts as one user name, kept untrimmed.
      if ((strUsers.equals("")) || (strUsers.startsWith(FILE_ENTRY_SQL)) || (strUsers.startsWith(FILE_ENTRY_USERNAME)) || (strUsers.startsWith(FILE_ENTRY_SEPERATOR)) || (strUsers.endsWith(FILE_ENTRY_END)) || (strUsers.endsWith("row selected.")))
      {
        continue;
      }
      else
      {
        userList.add(strUsers);
      }
    }
    return userList;
  }


  /**
   * Method to return a DNFS profile component with data extracted from the given profile URN
   * @param profileURN
   * @return
   * @throws ProvAppMissingDataException
   * @throws UrnException
   * @throws ProvAppIllegalDataFormatException
   */
   public static DNFSProfileComponent getProfileCompUsingProfileUrn(String profileURN) throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException
  {
    URN urn  = null;
    DNFSProfileComponent dnfsComp = null;
    urn =  URN.fromString(profileURN);
    dnfsComp  =new DNFSProfileComponent (urn);
    dnfsComp.extractInputDataFromProfile();
    return dnfsComp;
  }

   public List<String>  getBackupPiecesData(String backupPiecesInfo)
   {
     if (!SsaCommonUtil.isNullOrEmpty(backupPiecesInfo))
    {
      // Comma-separated pieces are split into a list; null or empty input gives null, not an empty
      // list.
      return SsaCommonUtil.explodeString(backupPiecesInfo, ",");
    }
    return null;
  }

    /**
   * Method to indicate if user must specify backup location while provisioning
   * @return  : indication to require backup location
   */
   
  @Override
  public boolean isRequireBackupLocation()
  {
     // This profile type always requires a backup location from the user.
     return true;
  }

  /**
   * Verifies if old profile can be replaces by the prfile passed as parameter
   * @param    - URN of to be replaces profile
   * @return   - farlse if new profile cannot replace old ,true otherwise
   */
  @Override  
  public boolean verifyProfileChange(URN oldUrn)
  {
  
    boolean validProfiles=true;

    return validProfiles;
  }
    /**
   * Method to set DNFS backup pieces used for image+DNFS profile
   * @param backupPieces 
   */
  public void setBackupPieces(List<String> backupPieces)
  {
    this.backupPieces = backupPieces;
  }

  public List<String> getBackupPieces()
  {
    return backupPieces;
  }

}
