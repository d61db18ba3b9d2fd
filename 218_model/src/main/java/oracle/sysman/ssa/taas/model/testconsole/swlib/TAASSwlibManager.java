/*
 * Manages test-asset files in the Enterprise Manager software library: it creates folders and
 * components, uploads file content into them, reads it back and deletes it. Every operation first
 * gets a ComponentManager through getComponentManager, which registers a MyLibProvisionContext
 * built from the current execution context's connection and EM user. The create methods share
 * three steps in a fixed order: check that writeable storage is configured, make sure the per-user
 * folder "Test Asset/<user>" exists, then create or update a component and stream the file into it
 * through a FileTransferManager. Failures are mostly logged and rethrown as AssetMgmtException
 * with a message key, though a few static helpers only log them and return null.
 */
package oracle.sysman.ssa.taas.model.testconsole.swlib;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TaasPropertyUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Stateless singleton; each call rebuilds its provisioning context and managers from the current
 * execution context, so the shared instance holds no per-user data.
 */
public class TAASSwlibManager
{
  /**
   * Created eagerly when the class loads; the private constructor means getInstance always returns
   * this object.
   */
  private static TAASSwlibManager taasSwlibManager = new TAASSwlibManager();

  private static final String SWLIB_PATH_SEPARATOR = "/";
  /**
   * Internal path of the top-level library folder; each user's folder is created directly beneath
   * it, and createFolder also uses this string as the display name when the folder is missing.
   */
  private static final String folderName = "Test Asset";
  
  /**
   * Code passed to ComponentType.fromCode to look up the component type for every component this
   * class creates.
   */
  public static final int TEST_ASSET_FILE_SWLIB_TYPE_CODE = 30;
  
  /**
   * Subtype internal name that isTestAssetFileRegistered looks up to decide whether the library
   * metadata is present.
   */
  public static final String OLT_SWLIB_SUBTYPE_INTERNAL_NAME = "Oracle Load Testing Scenario";
  /**
   * Subtype used by createSwlibCompCustomResult for every component it creates.
   */
  public static final String CUSTOM_SWLIB_SUBTYPE_INTERNAL_NAME = "User Defined Test";

 private static final String TAAS_UI_PROPERTIES_FILE = "oracle.sysman.ssa.taas.ui.TaasUiMsg";

  private static Logger logger = Logger.getLogger(TAASSwlibManager.class);
  private TAASSwlibManager()
  {

  }

  public static TAASSwlibManager getInstance()
  {
    return taasSwlibManager;
  }

  /**
   * Returns the URN of a "Test Asset/<user>" folder and creates whatever part of it is missing.
   * The user segment is taken from index 1 of the path split on "/", so "Test Asset/USER1" yields
   * "USER1"; a path with no separator throws ArrayIndexOutOfBoundsException. If the full path
   * already resolves, nothing is created. Otherwise the top folder is created under the root when
   * absent, then the user folder under it, and the path is looked up again.
   */
  private URN ensureUserSpecificSwlibFolderForTAAS(final String folderPath) throws ComponentException, SQLException
  {
    ComponentManager m_compMgr = getComponentManager();
    URN            folderURN = null;
    String         userName = null;

    userName = folderPath.split(SWLIB_PATH_SEPARATOR)[1];

    URN subfolderURN   = m_compMgr.getURNForInternalPath(folderPath);
    if (subfolderURN != null)
    {
      return subfolderURN;
    }

    folderURN   = m_compMgr.getURNForInternalPath(folderName);
    if (folderURN == null)
    {
      // The top folder is created from the root category's URN, then looked up again because
      // createFolder does not return the new URN.
      createFolder(m_compMgr.getRootCategory().getUrn(), folderName);
      folderURN   = m_compMgr.getURNForInternalPath(folderName);
    }

    // Creates the user folder with its name as display name; the following lookup relies on the
    // internal path being built from display names.
    createFolder(folderURN, userName);
    subfolderURN   = m_compMgr.getURNForInternalPath(folderPath);
    return subfolderURN;
  }

  /**
   * Creates a library category named folder under parentUrn with an empty description. It returns
   * nothing, so callers resolve the new URN by path afterwards; a ComponentException is logged and
   * rethrown unchanged.
   */
  private void createFolder(URN parentUrn, String folder) throws ComponentException, SQLException
  {
    ComponentManager m_compMgr = getComponentManager();

    try
    {
      ComponentDescriptionState cds = new ComponentDescriptionState();
      cds.setDescription("");
      cds.setDisplayName(folder);
      cds.setParentUrn(parentUrn);
      m_compMgr.newCategory(cds);
    }
    catch (ComponentException err)
    {
      logger.severe("ensureUserSpecificSwlibFolderForTAAS:An error occurred while creating folder " + folder, err);
      throw err;
    }
  }
  /**
   * Returns the URN string of a category at path and creates it first when the lookup finds
   * nothing. The whole path string becomes the display name of a new category directly under the
   * root. If the lookup after creation still returns null, the result is an empty string rather
   * than null.
   */
  public String createSwlibFolder(String path) throws ComponentException, SQLException
  {
    ComponentManager m_compMgr = getComponentManager();
    URN folderURN = null;

    try
    {
      folderURN = m_compMgr.getURNForInternalPath(path);
      if (folderURN == null)
      {
        ComponentDescriptionState cds = new ComponentDescriptionState();
        cds.setDescription("");
        cds.setDisplayName(path);
        cds.setParentUrn(m_compMgr.getRootCategory().getUrn());
        m_compMgr.newCategory(cds);
        folderURN = m_compMgr.getURNForInternalPath(path);
      }
    }
    catch (ComponentException err)
    {
      logger.severe("An error occurred while creating top level folder" + path, err);
      throw err;
    }
    if (folderURN != null)
      return folderURN.toString();
    else
      return "";

  }
  /**
   * Resolves an internal path to a URN. A ComponentException, including one from getting the
   * manager, is logged and turns into a null result, while an SQLException propagates.
   */
  public URN getURNfromInternalPath(String path) throws ComponentException, SQLException  {
    URN retVal = null;
    try
    {
      ComponentManager m_compMgr = getComponentManager();
      retVal = m_compMgr.getURNForInternalPath(path);
    }
    catch (ComponentException e)
    {
      logger.severe("An component exception occurred while getting URN for path" + path, e);
    }
    return retVal;
  }
  /**
   * Deletes the category at path. Because getURNfromInternalPath returns null on a failed lookup,
   * a missing path is first created under the root and then looked up, so deleteCategory always
   * receives the URN of an existing category.
   */
  public void deleteSwlibFolder(String path) throws ComponentException, SQLException
  {
    ComponentManager m_compMgr = getComponentManager();
    URN pURN = null;

    try
    {
      pURN = getURNfromInternalPath(path);
      if (pURN == null)
      {
        ComponentDescriptionState cds = new ComponentDescriptionState();
        cds.setDescription("");
        cds.setDisplayName(path);
        cds.setParentUrn(m_compMgr.getRootCategory().getUrn());
        m_compMgr.newCategory(cds);
        pURN = m_compMgr.getURNForInternalPath(path);
      }
      m_compMgr.deleteCategory(pURN);

    }
    catch (ComponentException err)
    {
      logger.severe("Error deleting the folder with path" + path, err);
      throw err;
    }
  }

  /**
   * Deletes a component by URN through the ComponentManager; a ComponentException is logged and
   * rethrown.
   */
  public void deleteSwlibComponent(URN urn) throws ComponentException, SQLException
  {

    try
    {
        ComponentManager m_compMgr = getComponentManager();
        m_compMgr.deleteComponent(urn);
    }
    catch (ComponentException err)
    {

      logger.severe("Error deleting the folder with urn" + urn, err);
      throw err;
    }

  }
  /**
   * @return the componentmanager object
   * @throws ComponentException
   * @throws SQLException
   */
  private static ComponentManager getComponentManager() throws ComponentException, SQLException
  {
    // Each call registers a fresh MyLibProvisionContext before asking the factory for a manager,
    // so the library sees the connection and EM user of the current execution context.
    ComponentManager m_compMgr = null;
    try
    {

      // createNewInstance already registers the context itself, so this call sets the same object
      // a second time.
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());

     m_compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      return m_compMgr;
    }
    catch (ComponentException err)
    {
      logger.severe("ensureUserSpecificSwlibFolderForTAAS:An error occurred while reading Component Manager ", err);
      throw err;
    }
  }


  /**
   * True when a component named entityName exists directly under the "Test Asset" folder, for
   * example "Test Asset/plan1".
   */
  private boolean entityNameExists(String entityName) throws Exception
  {
    ComponentManager compManager = getComponentManager();
    URN              entityURN   = compManager.getURNForInternalPath(folderName + "/" + entityName);
    return (entityURN != null);
  }


  /**
   * Same check as above but under any folderPath; the two parts are joined with "/", so "Test
   * Asset/USER1" and "a.zip" give "Test Asset/USER1/a.zip".
   */
  private boolean entityNameExists(String folderPath, String entityName) throws Exception
  {
    ComponentManager compManager = getComponentManager();
    URN              entityURN   = compManager.getURNForInternalPath(folderPath + "/" + entityName);
    return (entityURN != null);
  }
  /**
   * Returns the library's path string for the component or category behind entityURN.
   */
  public String getFullPathNameForEntity(URN entityURN) throws ComponentException, SQLException
  {
    ComponentManager compManager = getComponentManager();
    compManager.getRootCategory();
    return compManager.getComponentPath(entityURN);
  }
  /**
   * Returns the component's display name, not its stored file name; for components created with a
   * UUID display name this is the UUID. A malformed URN string throws UrnException.
   */
  public String getFileNameForEntity(String entityURN) throws ComponentException, UrnException,
      SQLException
  {
    ComponentManager compManager = getComponentManager();
    compManager.getRootCategory();
    return compManager.getComponent(URN.fromString(entityURN)).getDisplayName();
  }

  /**
   * Opens the content of the first file entry in the component's file set. A null URN and an empty
   * file set both give null. The stream is returned open, so the caller is left to close it. Any
   * failure, including a bad URN, is logged and wrapped as ASSET_MGMT_READ_SCN_EXCEPTION with its
   * cause.
   */
  public static InputStream getCurrentAttachmentInputStream(String sUrn) throws AssetMgmtException{
    InputStream oInput = null;
    try {

      if(sUrn == null)
        return null;
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());
      ComponentManager mgr = getComponentManager();

      Component comp   = mgr.getComponent(URN.fromString(sUrn));
      FileSet    f     = comp.getFileSet();
      Iterable<FileEntry> files = f.getFileEntries();
      // A fresh iterator is used for the emptiness check and another for next(), so the returned
      // entry is the first in iteration order.
      if(files != null && files.iterator().hasNext()) {
        FileEntry scnzipfile = files.iterator().next();
        if(scnzipfile !=null)
        {
          oInput = scnzipfile.getInputStream();
        }
      }
    }
    catch(Exception e) {
      logger.severe("An exception occurred while reading scenario file", e);
      throw new AssetMgmtException("ASSET_MGMT_READ_SCN_EXCEPTION",e);
    }
    return oInput;
  }



  /**
   * String overload; parses the URN and delegates to the URN version, so parse errors surface as
   * UrnException.
   */
  public String getFullPathNameForEntity(String entityURNString) throws ComponentException, UrnException,
      SQLException
  {
    return getFullPathNameForEntity(URN.fromString(entityURNString));
  }
  
  
  /**
   * @param uploadedFile the file to store in the software library
   * @param isExisting whether an existing component is being replaced
   * @param subType internal name of the component subtype
   * @param existingUrn URN of a component to delete afterwards, or null
   * @return the URN of the new component
   * @throws AssetMgmtException
   * @throws ComponentException
   * @throws UrnException
   * @throws SQLException
   */
  public String createSwlibComp(UploadedFile uploadedFile, boolean isExisting, String subType,
      String existingUrn) throws AssetMgmtException, ComponentException, UrnException, SQLException
  {
    // Declared outside the try so the stream opened before component creation can be closed and
    // reopened within the same block.
    InputStream uploadFileStream;
    URN compURN = null;
    StorageManager smgr = null;
    URN parentUrn = null;
    // Obtained before any try block, so a ComponentException or SQLException from this call
    // reaches the caller directly rather than as an AssetMgmtException.
    ComponentManager cmgr = getComponentManager();

    // Determine the file name to be stored in the filesystem.
    String uploadedFileName = uploadedFile.getFilename();
    
    // Get the user specific folder path.
    String userSpecificFolderPath = folderName + "/" + EMExecutionContext.getExecutionContext().getEMUser();

    // Storage check; skipped when isExisting is true. An unconfigured store throws
    // ASSET_MGMT_STORAGE_CONFIGURATION, which is outside the two catch types here and so reaches
    // the caller with that key.
    try
    {
      // TaasContext is set from the execution context's connection and the client locale before
      // any storage call.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
          NLSUtil.getClientLocale());
     
      // smgr is needed later even when the check is skipped, because it creates the writeable file
      // set.
      smgr = StorageManagerFactory.getInstance().getStorageManager();
      
      if (!isExisting)
      {
        boolean bResult = smgr.isWriteableStorageConfigured();

        if (bResult == false) {
          throw new AssetMgmtException("ASSET_MGMT_STORAGE_CONFIGURATION");
        }
      }
    } catch (StorageException ex) {
      logger.severe("An error occurred in the method createSwlibComp while reading storage details.", ex);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    } catch (SQLException sqlex)
    {
      logger.severe("An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", sqlex);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
   
    // Resolves the per-user parent folder. Both catch branches map to ASSET_MGMT_EXCEPTION, but
    // the ComponentException branch logs without the exception object.
    try
    {
     
      // Call the swlib manager ensureUserSpecificSwlibFolderForTAAS method to create the folder if it does not exist.
      parentUrn = ensureUserSpecificSwlibFolderForTAAS(userSpecificFolderPath);

    } catch (ComponentException e) {
      logger.severe("An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", new Object[0]);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    } catch (Exception th)
    {
      logger.severe("An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.", th);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    
    
    
    // Creates the component and uploads the file. Only after the upload is the old component
    // (existingUrn) deleted, so a failure before that point leaves the old component in place.
    try
    {
      Component comp = null;
      ComponentType testfileComponentType = null;
      ComponentSubtype oltSubType = null;
      ComponentState compState = null;
   
      String testType = subType;
      long uploadedFileLength = -1;
      String fileNameInFs = null;
      String uploadedFileContentType = null;

      // Length and content type come from the upload and are passed both to the file-set entry and
      // to the stream upload info.
      uploadedFileLength = uploadedFile.getLength();
      uploadedFileContentType = uploadedFile.getContentType();
      // This stream is closed and replaced by the second getInputStream call below before it is used.
      uploadFileStream = uploadedFile.getInputStream();
      
      fileNameInFs = uploadedFileName;
      WriteableFileSet wfs = smgr.newDefaultWriteableFileSet();
      // The file entry is registered under the uploaded file name before the component exists; the
      // same name later keys the stream map so the upload matches this entry.
      wfs.addFileEntry(fileNameInFs, uploadedFileContentType, true);
     
      // Get the component type from the code list for Test Asset File. Call getSubtypeFromInternalName
      // method on the ComponentType object to get the requested subtype.

      testfileComponentType = ComponentType.fromCode(TEST_ASSET_FILE_SWLIB_TYPE_CODE);
      // An unknown subType name leads to IllegalArgumentException handling below, which maps to
      // ASSET_MGMT_METADATA_REGISTER, the same key isTestAssetFileRegistered uses.
      oltSubType = testfileComponentType
          .getSubtypeFromInternalName(testType);
      compState = new ComponentState(testfileComponentType, oltSubType);
      compState.setParentUrn(parentUrn);
      // Display name is a random UUID, so every call creates a differently named component in the
      // user folder, while the file entry keeps the uploaded file name.
      compState.setDisplayName(UUID.randomUUID().toString());
      compState.setDescription("");
      compState.setFileSet(wfs);
      // compURN is taken from the new component so the upload info can target it.
      comp = cmgr.newComponent(compState);
      compURN = comp.getUrn();
      // Create a FileTransferManager object by calling getInstance().getFileTransferManager()
      // methods on the FileTransferManagerFactory object.

      FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();

      uploadFileStream.close();
      uploadFileStream = uploadedFile.getInputStream();

      
      // Call the createFileEntryStreamUploadInfo method on the FileTransferManager object to create the
      // File Entry Upload Info object.

      FileEntryStreamUploadInfo isInfo1 = ftmgr.createFileEntryStreamUploadInfo(fileNameInFs,
          uploadFileStream, uploadedFileLength, null, uploadedFileContentType);
      
      
      // Create a Map object, and put the File Entry Upload Info object into the map and from that get the
      // File Set Upload Info object and use it in the uploadFiles method to upload the file.
      final Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
      streamMap.put(fileNameInFs, isInfo1);

      FileSetStreamUploadInfo fsUploadInfo;
      // The map always holds one entry here, so the upload goes ahead unless
      // createFileSetStreamUploadInfo returns something isEmpty treats as empty.
      if (!TaasPropertyUtil.isEmpty(streamMap))
      {
        fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(compURN, streamMap);

        if (!TaasPropertyUtil.isEmpty(fsUploadInfo)) {
          comp = cmgr.uploadFiles(fsUploadInfo);
        }
      }
      // Runs after a successful upload. If deletion fails, deleteComponent throws
      // AssetMgmtException, which the generic catch turns into ASSET_MGMT_EXCEPTION although the
      // new component already exists.
      if (existingUrn != null)
      {
        // delete older component
        deleteComponent(existingUrn);
      }
    } catch (IllegalArgumentException e) {
      logger.severe("An error occurred in the method createSwlibComp while creating the component.", e);
      throw new AssetMgmtException("ASSET_MGMT_METADATA_REGISTER");
    } catch (Exception th)
    {
      logger.severe("An error occurred in the method createSwlibComp while creating the component.", th);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }

    // compURN was set before any step that could fail and return normally, so it is non-null here
    // whenever getUrn returned a value.
    return compURN.toString();
  }

  /**
   * Stores a stream as a "User Defined Test" component named name in the user folder. If a
   * component already exists at "Test Asset/<user>/<name>" it is updated in place and marked
   * INCOMPLETE before the new file set is uploaded; otherwise a new component with that display
   * name is created. Unlike the other create methods, the storage check here always runs and no
   * old component is deleted.
   */
  public String createSwlibCompCustomResult(InputStream filestream, String name)
      throws AssetMgmtException
  {
    TAASSwlibManager swlibManager = null;
    String userSpecificFolderPath = null;
    URN compURN = null;
    URN parentUrn = null;
    StorageManager smgr = null;
    try
    {
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
          NLSUtil.getClientLocale());
      smgr = StorageManagerFactory.getInstance().getStorageManager();
      boolean bResult = smgr.isWriteableStorageConfigured();

      // This AssetMgmtException is not a StorageException or SQLException, so it leaves the method
      // with the STORAGE_CONFIGURATION key rather than being remapped.
      if (bResult == false)
      {
        throw new AssetMgmtException("ASSET_MGMT_STORAGE_CONFIGURATION");
      }
    }
    catch (StorageException ex)
    {
      logger.severe(
          "An error occurred in the method createSwlibComp while reading storage details.", ex);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    catch (SQLException sqlex)
    {
      logger.severe(       
              "An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.",
          sqlex);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    try
    {
      // The context is registered here before ensureUserSpecificSwlibFolderForTAAS, which also
      // fetches a manager and registers it again.
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());

      swlibManager = TAASSwlibManager.getInstance();
      userSpecificFolderPath = folderName + "/" + EMExecutionContext.getExecutionContext().getEMUser();
      // Call the swlib manager ensureUserSpecificSwlibFolderForTAAS method to create the folder if it does not exist.

      parentUrn = swlibManager.ensureUserSpecificSwlibFolderForTAAS(userSpecificFolderPath);

    }
    catch (ComponentException e)
    {
      logger.severe(
          "An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.",
          new Object[0]);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    catch (Exception th)
    {
      logger.severe(
          "An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.",
          th);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    try
    {
      ComponentManager cmgr = getComponentManager();
      Component comp = null;
      ComponentType testfileComponentType = null;
      ComponentSubtype oltSubType = null;
      ComponentState compState = null;
      // Determine the file name to be stored in the filesystem.
      String uploadedFileName = name;
      // The existing-component lookup uses name as the last path segment, for example "Test
      // Asset/USER1/result.zip"; this matches because new components here get name as display
      // name.
      URN pUrn = cmgr.getURNForInternalPath(userSpecificFolderPath + "/" + uploadedFileName);
      String testType = CUSTOM_SWLIB_SUBTYPE_INTERNAL_NAME;
      // compState is built here only for the new-component case; the update branch below replaces
      // it with the stored state.
      if (pUrn == null)
      {

        testfileComponentType = ComponentType.fromCode(TEST_ASSET_FILE_SWLIB_TYPE_CODE);
        oltSubType = testfileComponentType.getSubtypeFromInternalName(testType);
        compState = new ComponentState(testfileComponentType, oltSubType);
        compState.setParentUrn(parentUrn);
        compState.setDisplayName(name);
        compState.setDescription("");
      }
      WriteableFileSet wfs = smgr.newDefaultWriteableFileSet();
      wfs.addFileEntry(name, true);
      if (pUrn != null)
      {
        // The current state is loaded and its file set replaced, so the component keeps its URN
        // and parent while new content is attached.
        compState = cmgr.getComponentState(pUrn);
        compState.setStatus(StateType.INCOMPLETE);
        compState.setFileSet(wfs);
        comp = cmgr.updateComponent(compState, true);
      }
      else
      {
        compState.setFileSet(wfs);
        comp = cmgr.newComponent(compState);
      }
      // In both branches compURN is the target of the upload, and it is the value returned.
      compURN = comp.getUrn();
      // Create a FileTransferManager object by calling getInstance().getFileTransferManager()
      // methods on the FileTransferManagerFactory object.
      FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
      // Create a Map object, and put the File Entry Upload Info object into the map and from that get the
      // File Set Upload Info object and use it in the uploadFiles method to upload the file.
      FileEntryStreamUploadInfo isInfo1 = ftmgr.createFileEntryStreamUploadInfo(name, filestream,
          10000, null, "zip");
      final Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
      streamMap.put(name, isInfo1);

      FileSetStreamUploadInfo fsUploadInfo;
      if (!TaasPropertyUtil.isEmpty(streamMap))
      {
        fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(compURN, streamMap);
        if (!TaasPropertyUtil.isEmpty(fsUploadInfo))
        {
          comp = cmgr.uploadFiles(fsUploadInfo);
        }
      }
    }
    catch (IllegalArgumentException e)
    {
      logger.severe(
          "An error occurred in the method createSwlibComp while creating the component.", e);
      throw new AssetMgmtException("ASSET_MGMT_METADATA_REGISTER");
    }
    catch (Exception th)
    {
      logger.severe(
          "An error occurred in the method createSwlibComp while creating the component.", th);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }

    return compURN.toString();
  }

  /**
   * Deletes the component with the given URN string. Any failure, including a malformed URN, is
   * logged with the URN and rethrown as ASSET_MGMT_EXCEPTION without the cause.
   */
  public void deleteComponent(final String compUrn) throws AssetMgmtException
  {
    try
    {
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());
      ComponentManager cmgr = getComponentManager();
      cmgr.deleteComponent(URN.fromString(compUrn));
    }
    catch (Exception th)
    {

      logger.severe("Error while deleting the component with urn: " + compUrn, th);

      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");

    }
  }

  /**
   * @param filestream the script content to upload
   * @param fileName name of the file entry
   * @param isExisting whether an existing component is being replaced
   * @param existingUrn URN of a component to delete afterwards, or null
   * @return the URN of the new component
   * @throws AssetMgmtException
   * @throws ComponentException
   * @throws SQLException
   * @throws UrnException
   */
  public String createOftScriptComponent(InputStream filestream, String fileName, boolean isExisting,
      String existingUrn) throws AssetMgmtException, ComponentException, SQLException, UrnException
  { 
    URN compURN = null;
    URN parentUrn = null;
    StorageManager smgr = null;
    // As in createSwlibComp, this manager is obtained before the guarded blocks, so its exceptions
    // reach the caller unwrapped.
    ComponentManager cmgr = getComponentManager();
    String userSpecificFolderPath = folderName + "/" + EMExecutionContext.getExecutionContext().getEMUser();
    try
    {
      // Same storage check as createSwlibComp, skipped when isExisting is true.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
          NLSUtil.getClientLocale());

      smgr = StorageManagerFactory.getInstance().getStorageManager();

      // Check whether storage is configured

      if (!isExisting)
      {
        boolean bResult = smgr.isWriteableStorageConfigured();
        if (bResult == false)
        {
          throw new AssetMgmtException("ASSET_MGMT_STORAGE_CONFIGURATION");
        }
      }
    }
    catch (StorageException ex)
    {
      logger.severe(
          "An error occurred in the method createSwlibComp while reading storage details.", ex);

      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    catch (SQLException sqlex)
    {

      logger.severe(
          "An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.",
          sqlex);

      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");

    }
    // Resolves or creates "Test Asset/<user>" as the parent of the new script component.
    try
    {
      // Call the swlib manager ensureUserSpecificSwlibFolderForTAAS method to create the folder if it does not exist.
      parentUrn = ensureUserSpecificSwlibFolderForTAAS(userSpecificFolderPath);

    }
    catch (ComponentException e)
    {
      logger.severe(
          "An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.",
          new Object[0]);
      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");

    }
    catch (Exception th)
    {

      logger.severe(
          "An exception occurred while getting the user specified top level folder in the method createSwlibComp. Please check if the folder has been deleted.",
          th);

      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION");
    }
    // Same create-then-upload-then-delete order as createSwlibComp. The subtype is fixed to
    // "Oracle Functional Testing Script" and the display name is a random UUID. Here both wrapped
    // exceptions keep their cause.
    try
    {
      Component comp = null;
      ComponentType testfileComponentType = null;
      ComponentSubtype oltSubType = null;
      ComponentState compState = null;
      WriteableFileSet wfs = smgr.newDefaultWriteableFileSet();
      wfs.addFileEntry(fileName, true);

      testfileComponentType = ComponentType.fromCode(TEST_ASSET_FILE_SWLIB_TYPE_CODE);
      oltSubType = testfileComponentType.getSubtypeFromInternalName("Oracle Functional Testing Script");
      compState = new ComponentState(testfileComponentType, oltSubType);
      compState.setParentUrn(parentUrn);
      compState.setDisplayName(UUID.randomUUID().toString());
      compState.setDescription("");
      compState.setFileSet(wfs);
      comp = cmgr.newComponent(compState);
      compURN = comp.getUrn();
      // Create a FileTransferManager object by calling getInstance().getFileTransferManager()
      // methods on the FileTransferManagerFactory object.

      FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
      // Call the createFileEntryStreamUploadInfo method on the FileTransferManager object to create the
      // File Entry Upload Info object.
      FileEntryStreamUploadInfo isInfo1 = ftmgr.createFileEntryStreamUploadInfo(fileName,
          filestream, 10000, null, "zip");
      // Create a Map object, and put the File Entry Upload Info object into the map and from that get the
      // File Set Upload Info object and use it in the uploadFiles method to upload the file.
      final Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
      streamMap.put(fileName, isInfo1);

      FileSetStreamUploadInfo fsUploadInfo;
      if (!TaasPropertyUtil.isEmpty(streamMap))
      {
        fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(compURN, streamMap);
        if (!TaasPropertyUtil.isEmpty(fsUploadInfo))
        {
          comp = cmgr.uploadFiles(fsUploadInfo);
        }
      }
      // The replaced component is removed only after the new one has been created and uploaded.
      if (existingUrn != null)
      {
        // delete older component
        deleteComponent(existingUrn);
      }

    }
    catch (IllegalArgumentException e)
    {
      logger.severe(
          "An error occurred in the method createSwlibComp while creating the component.", e);
      throw new AssetMgmtException("ASSET_MGMT_METADATA_REGISTER", e);
    }
    catch (Exception th)
    {
      logger.severe(
          "An error occurred in the method createSwlibComp while creating the component.", th);

      throw new AssetMgmtException("ASSET_MGMT_EXCEPTION", th);
    }

    return compURN.toString();

  }

  /**
   * @return a boolean indicating whether storage has been configured or not
   * @throws AssetMgmtException
   */
  public boolean isStorageConfigured() throws AssetMgmtException
  {

    StorageManager smgr = null;
    boolean bResult = false;
    try
    {
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
          NLSUtil.getClientLocale());
      smgr = StorageManagerFactory.getInstance().getStorageManager();
      bResult = smgr.isWriteableStorageConfigured();

      if (bResult == false)
      {
        throw new AssetMgmtException("ASSET_MGMT_STORAGE_CONFIGURATION");
      }
    }
    catch (StorageException stex)
    {
      logger.severe("An error occurred in the method isStorageConfigured.", new Object[0]);
      throw new AssetMgmtException("ASSET_MGMT_STORAGE_CONFIGURATION");
    }
    catch (Exception th)
    {
      // Every exception in this branch is rethrown with the storage-configuration key, whatever
      // its real cause.
      bResult = false;
      throw new AssetMgmtException("ASSET_MGMT_STORAGE_CONFIGURATION");
    }

    return bResult;
  }

  /**
   * @return a boolean indicating whether Test Asset File has been registed or not
   * @throws AssetMgmtException
   */
  public boolean isTestAssetFileRegistered() throws AssetMgmtException
  {

    boolean bResult = false;

    ComponentType testfileComponentType = null;
    ComponentSubtype oltSubType = null;
    try
    {
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
          NLSUtil.getClientLocale());

      testfileComponentType = ComponentType.fromCode(TEST_ASSET_FILE_SWLIB_TYPE_CODE);
      oltSubType = testfileComponentType
          .getSubtypeFromInternalName(OLT_SWLIB_SUBTYPE_INTERNAL_NAME);

      bResult = true;
    }
    catch (IllegalArgumentException e)
    {
      bResult = false;
      throw new AssetMgmtException("ASSET_MGMT_METADATA_REGISTER");
    }
    catch (Exception th)
    {
      bResult = false;
      throw new AssetMgmtException("ASSET_MGMT_METADATA_REGISTER");
    }
    return bResult;
  }




  /**
   * Returns the file name of the component's main file entry, which is the uploaded name, unlike
   * getFileNameForEntity, which returns the display name. All errors are logged and give null, so
   * callers must handle a null result.
   */
  public static String getFileNameForComponent(String compUrn)
  {
    String name = null;
    try
    {
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());
      ComponentManager compManager = getComponentManager();
      Component component = compManager.getComponent(URN.fromString(compUrn));

      // A component with no file set or no main entry throws a NullPointerException here, which
      // the last catch logs before null is returned.
      name = component.getFileSet().getMainFileEntry().getFileName();
    }
    catch (ComponentException e)
    {
      logger.severe("An component exception occurred while reading full path for entry .", e);
    }
    catch (UrnException urn)
    {
      logger.severe("An urn exception occurred while reading full path for entry .", urn);
    }
    catch(Exception e)
    {
      logger.severe("An error occurred while reading full path for entry .",e);
    }
    return name;
  }



  /**
   * Delegates to getFileNameForComponent through the singleton; it has the same null-on-failure
   * rule.
   */
  public static String getfileNamefromUrn(String fileurn)
  {
    String name = null;
    try
    {
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());
      TAASSwlibManager swlibManager = TAASSwlibManager.getInstance();

      name = swlibManager.getFileNameForComponent(fileurn);
    }
    catch (Exception e)
    {
      logger.severe("An error occurred while reading full path for entry .", e);
    }
    return name;
  }



  /**
   * Deletes the component behind fileUrn. Failures are only logged, so the caller cannot tell
   * whether the delete happened.
   */
  public static void deleteFileFromUrn(String fileUrn)
  {
    try
    {
      ProvisioningRequest.setContext(TAASSwlibManager.MyLibProvisionContext.createNewInstance());
      ComponentManager compManager = getComponentManager();
      compManager.deleteComponent(URN.fromString(fileUrn));
    }
    catch (ComponentException e)
    {
      logger.severe("An component exception occurred while deleting file.", e);
    }
    catch (UrnException urn)
    {
      logger.severe("An urn exception occurred while deleting file.", urn);
    }
    catch(Exception e)
    {
      logger.severe("An error occurred while deleting file.",e);
    }
  }
  /**
   * ProvisionContext handed to the software library. It carries the repository connection and EM
   * user captured when it is created.
   */
  private static class MyLibProvisionContext
    implements ProvisionContext
  {
    /**
     * Connection taken from the execution context at creation time; this class does not close it.
     */
    private Connection _conn;
    private String     m_user;
    
    private MyLibProvisionContext(Connection conn, String user)
    {
      m_user = user;
      _conn  = conn;
    }
 
    public Connection getRepositoryConnection()
      throws ProvisionContextException
    {
      return _conn;
    }

    /**
     * Builds a context from the current execution context and registers it with
     * ProvisioningRequest before returning it; an SQLException from getting the connection
     * propagates.
     */
    public static MyLibProvisionContext createNewInstance() throws SQLException
    {
      Connection conn     =  EMExecutionContext.getExecutionContext().getConnection();
      String     userName =  EMExecutionContext.getExecutionContext().getEMUser();
      MyLibProvisionContext provCtx =  new MyLibProvisionContext(conn, userName);
      ProvisioningRequest.setContext(provCtx);
      return provCtx;
    }

    public String getCallerUsername()
    {
      return m_user;
    }
 
    /**
     * Changes only this instance's user.
     */
    public void setCallerUsername(String user)
    {
      m_user = user;
    }

    public void setRollbackOnly()
    {
      // no-op
    }
  }
}
