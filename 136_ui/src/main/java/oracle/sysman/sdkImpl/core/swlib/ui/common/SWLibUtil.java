/*
 * Static helpers for the software library UI. They bind the current EM connection and user into
 * the provisioning context, walk the category tree into folder and entity page nodes, and turn
 * upload-region state into read-only or writable file sets. They also format locations, sizes,
 * dates and errors in the client locale. The folder and child lookups call setSwlibContext before
 * they ask ComponentManagerFactory for a ComponentManager, so the repository calls run as the
 * current user. The throw helpers turn SWLib exceptions into EMApplicationException or
 * EMSystemException and always throw, while the file-extension blocklist lives in one shared
 * static array that is loaded at class initialization and reloaded on each extension check.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.adf.view.rich.model.AttributeDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.swlib.util.LocalizedException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.EntityNode;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.FolderNode;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.Node;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.UIFileEntry;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.UIStorageLocation;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.UploadFilesPageModel;
import oracle.sysman.swlib.common.util.CommonUtil;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.impl.component.CategoryImpl;
import oracle.sysman.swlib.impl.component.ComponentManagerImpl;
import oracle.sysman.swlib.impl.component.metadata.LaunchPoint;
import oracle.sysman.swlib.impl.component.metadata.TypeMetadataImpl;
import oracle.sysman.swlib.spi.storage.AbstractFileEntry;
import oracle.sysman.swlib.spi.storage.AbstractFileSet;
import oracle.sysman.swlib.spi.storage.AbstractReadOnlyFileSet;
import oracle.sysman.swlib.spi.storage.AbstractWriteableFileSet;

import weblogic.utils.ArrayUtils;

/**
 *
 * SWLib UI Utilities
 */

public class SWLibUtil
{

  /*
   * Constants
   */
  public static String SDK_SWLIB_UI_BUNDLE =
    "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";

  /**
   * Key names shared with callers through parameter maps; getFileSetInfo reads the existing file
   * set from its input map under EXISTING_FILE_SET.
   */
  public static String           UPLOAD_FILES_STREAM_MAP               = "streamMap";
  public static String           EXISTING_FILE_SET                     = "existingFileSet";
  public static String           GRANT_REVOKE_OP                       = "grOp";

  public final static String SWLIB_SDK_UI_LOGGER = "sdkcore.swlib.ui";

  /**
   * Selects the distinct GUIDs of host targets whose global site property is null or anything
   * other than 'OracleCloud'; the join on target_guid keeps only hosts that have a properties row.
   */
  public final static String PAASTGTFILTERSQL =
    "select distinct tgts.target_guid from mgmt_targets tgts, "
    + "gc$global_target_properties props where tgts.target_type='host' "
    + "and tgts.target_guid = props.target_guid and ( site is null or site <> 'OracleCloud') ";

  /**
   * Used by both the static initializer and isFileExtensionBlackListed to read the blocklist
   * property.
   */
  private static ConfigManager  configmgr = ConfigManager.getInstance();
  /**
   * Blocklisted extensions, split from the comma-separated property; an absent property gives an
   * empty array, so nothing is blocked. isFileExtensionBlackListed overwrites it on every call, so
   * getBlackListedFileExtensionArr reports whichever value was read most recently.
   */
  private static Object[]       blackListedFileExtensionArr;

  static
  {
    // Read once when the class loads. String.split does not trim, so a value such as "exe, sh"
    // yields the entries "exe" and " sh".
    String   blackListedFileExtension =   configmgr.getProperty("oracle.sysman.core.swlib.blackListedFileExtension");
    blackListedFileExtensionArr = null != blackListedFileExtension ? blackListedFileExtension.split(",") : new Object[0];
  }

  /**
   * Each constant pairs a basic search property name with the resource key of its label, the ADF
   * input component for full search and the one for basic search. Multi-value choices in full
   * search become single choices in basic search; for example, STATUS uses selectManyChoice and
   * selectOneChoice.
   */
  public enum SearchFiltersUiMetadata
  {
    // (filter name,resource bundle property id,component type,basic search component type)
    NAME(BasicPropertiesEnum.NAME.getName(), "NAME_COL", AttributeDescriptor.ComponentType.inputText, AttributeDescriptor.ComponentType.inputText),
    /**
     * Uses the same NAME_COL label key as NAME, so both filters show the same caption.
     */
    DISPLAY_NAME(BasicPropertiesEnum.DISPLAY_NAME.getName(), "NAME_COL", AttributeDescriptor.ComponentType.inputText,
                 AttributeDescriptor.ComponentType.inputText),
    DESCRIPTION(BasicPropertiesEnum.DESCRIPTION.getName(), "DESC_COL", AttributeDescriptor.ComponentType.inputText, AttributeDescriptor.ComponentType.inputText),
    REVISION(BasicPropertiesEnum.REVISION.getName(), "REVISION_COL", AttributeDescriptor.ComponentType.inputNumberSpinbox,
             AttributeDescriptor.ComponentType.inputNumberSpinbox),
    OWNER(BasicPropertiesEnum.OWNER.getName(), "OWNER_COL", AttributeDescriptor.ComponentType.inputText, AttributeDescriptor.ComponentType.inputText),
    COMMENTS(BasicPropertiesEnum.COMMENTS.getName(), "NOTES_LBL",AttributeDescriptor.ComponentType.inputText,AttributeDescriptor.ComponentType.inputText),
    MATURITY_STATUS(BasicPropertiesEnum.MATURITY_STATUS.getName(), "MATURITY_COL", AttributeDescriptor.ComponentType.selectManyChoice,
                    AttributeDescriptor.ComponentType.selectOneChoice), 
    STATUS(BasicPropertiesEnum.STATUS.getName(), "STATUS_COL", AttributeDescriptor.ComponentType.selectManyChoice,
           AttributeDescriptor.ComponentType.selectOneChoice), 
    TYPE(BasicPropertiesEnum.TYPE.getName(), "TYPE_COL", AttributeDescriptor.ComponentType.selectManyChoice,
         AttributeDescriptor.ComponentType.selectOneChoice), 
    SUB_TYPE(BasicPropertiesEnum.SUB_TYPE.getName(), "SUB_TYPE_COL", AttributeDescriptor.ComponentType.selectManyChoice,
             AttributeDescriptor.ComponentType.selectOneChoice), 
    DIRECTORY(BasicPropertiesEnum.DIRECTORY.getName(), "DIRECTORY_COL", AttributeDescriptor.ComponentType.inputListOfValues,
              AttributeDescriptor.ComponentType.inputListOfValues), 
    CREATED_ON(BasicPropertiesEnum.CREATED_ON.getName(), "CREATED_ON_COL", AttributeDescriptor.ComponentType.inputDate,
               AttributeDescriptor.ComponentType.inputDate), 
    FILE_NAME(BasicPropertiesEnum.FILE_NAME.getName(), "FILE_NAME_COL", AttributeDescriptor.ComponentType.inputText,
              AttributeDescriptor.ComponentType.inputText),
    TENANT(BasicPropertiesEnum.TENANT.getName(), "TENANT_COL", AttributeDescriptor.ComponentType.selectManyChoice,
              AttributeDescriptor.ComponentType.selectOneChoice);

    private String m_name;

    private String m_id;

    private AttributeDescriptor.ComponentType   m_comType;

    private AttributeDescriptor.ComponentType   m_bscomType;
    
    /**
     * Names the same bundle as SDK_SWLIB_UI_BUNDLE; getDisplayName reads labels from it.
     */
    private String m_rscBundle =
      "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";

    private SearchFiltersUiMetadata(final String name, final String id,
                                    final AttributeDescriptor.ComponentType comType,
                                    final AttributeDescriptor.ComponentType bscomType)
    {
      m_name = name;
      m_id = id;
      m_comType = comType;
      m_bscomType = bscomType;
    }

    public String getName()
    {
      return m_name;
    }

    /**
     * Overloads rather than overrides Object.equals, so it applies only when called with a String
     * argument. It compares that argument with the property name, and ob must not be null.
     */
    public boolean equals(final String ob)
    {
      return (ob.equals(this.getName()));
    }


    /**
     * With a null locale, the raw property name is returned. Otherwise, the label under m_id is
     * read from the bundle for that locale; for example, REVISION looks up "REVISION_COL".
     */
    public String getDisplayName(Locale locale)
    {
      String dn = m_name;
      if (locale != null)
      {
        ResourceBundle rb =
          ResourceBundle.getBundle(m_rscBundle, locale);
        dn = rb.getString(m_id);
        if (dn == null)
        {
          dn = m_name;
        }
      }
      return dn;
    }

    public AttributeDescriptor.ComponentType getComponentType()
    {
      return m_comType;
    }

    /**
     * The control for the basic search form, which can be simpler than the one returned by
     * getComponentType.
     */
    public AttributeDescriptor.ComponentType getBasicSearchComponentType()
    {
      return m_bscomType;
    }

  }


  /**
   * Sets the security and connection context to be used by SWLIB API.
   * @throws SQLException
   */
  public static void setSwlibContext() throws SQLException
  {

    // Takes the connection and user from the current EMExecutionContext and hands them to
    // ProvisioningRequest as the context for later SWLib calls, so it must run before component
    // manager lookups in the same request.
    EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
    ProvisioningRequest.setContext(new oracle.sysman.emdrep.jobs.procedure.util.SWLibContext(emCtx.getConnection(),
                                                    emCtx.getEMUser()));
  }


  /**
   * Delegates to CommonUtil; args fill the placeholders of the message stored under key in bundle.
   */
  public static String getFormattedString(final String bundle, final String key,
                                          final Object[] args,
                                          final Locale locale)
  {
    return CommonUtil.getFormattedString(bundle, key, args, locale);
  }

  public static String getLocalizedString(final String bundle, final String key,
                                          final Locale locale)
  {
    return CommonUtil.getLocalizedString(bundle, key, locale);
  }

  /**
   * Builds a file set from the upload region state in inputMap and reports whether it differs from
   * the existing set. The returned keys are "fileSet" and "fileSetChanged", plus "inputPathMap"
   * and the optional "sourceHostName" and "sourceHostCreds" for writable storage. A null region
   * state or no selected location returns an empty map. When an existing set is given but the new
   * file list is empty, only "fileSetChanged" = true is set (plus any host keys already added) and
   * there is no "fileSet".
   */
  public static Map getFileSetInfo(final Map inputMap) throws StorageException
  {
    Map returnMap =  new HashMap();
    
    UploadFilesPageModel.UploadFilesRegionState uploadState = (UploadFilesPageModel.UploadFilesRegionState)inputMap.get(Constants.UPLOAD_FILES_REGION_STATE);
    ComponentState cs = (ComponentState)inputMap.get(Constants.COMP_STATE_PARAM);
    FileSet existingFileSet = (FileSet)inputMap.get(EXISTING_FILE_SET);
    Map streamMap = new HashMap();
     // One storage manager builds the new set in whichever branch is taken.
     StorageManager smgr =
      StorageManagerFactory.getInstance().getStorageManager();

    if (uploadState != null) {

      StoragePluginType pt = null;
      // The view "refertoFiles" selects files referenced at an external location, which gives a
      // read-only set; any other view uploads into a writable location.
      if (uploadState.getUploadView().equals("refertoFiles")) {

        String extrConfig = uploadState.getSelectedExternalStorageLocation();
        if (extrConfig != null)
        {
          // HTTP is the default external type; "nfs" picks NFS and "eagent" picks EXTAGENT.
          pt = StoragePluginType.HTTP;
          if ( uploadState.getCurrentExternalLocation().equals("nfs") ) 
          {
            pt = StoragePluginType.NFS;
          }
          else if ( uploadState.getCurrentExternalLocation().equals("eagent") )
          {
            pt = StoragePluginType.EXTAGENT;
          }
          // A fresh read-only set is built for the chosen location even when the existing set ends
          // up being returned instead.
          AbstractReadOnlyFileSet rfs =
            (AbstractReadOnlyFileSet)smgr.newReadOnlyFileSet(pt,
                                                     extrConfig);
          AbstractReadOnlyFileSet readOnlyFS = null;
          FileSet existingRfs = existingFileSet;
          List<UIFileEntry> newRfFiles = uploadState.getReferredFiles();
          int existingFE = 0;
          // Counts used by the final comparison: entries in the existing set, entries requested
          // now, and requested entries matched in the existing set.
          int totalNewEntries = (newRfFiles != null) ? newRfFiles.size() : 0;
          int sharedEntries = 0;
          if ( existingRfs != null )
          {
            existingFE =((AbstractFileSet)existingRfs).getFileEntriesCount();
            StoragePluginType exsStPlg = existingRfs.getStoragePluginType();
            if(newRfFiles == null || newRfFiles.size() < 1)
            {
              returnMap.put("fileSetChanged", true);
              return returnMap;
            }

            // Existing entries are reused only when the existing set has the same plugin type.
            // Otherwise readOnlyFS stays null, no entry counts as shared, and the set is reported
            // as changed.
            if (exsStPlg.equals(pt))
            {
              readOnlyFS = (AbstractReadOnlyFileSet)existingRfs;
            }
          }

          UIFileEntry mainFile = uploadState.getMainFile();
          if (newRfFiles != null)
          {
              // Each requested file marked as existing is looked up by stage path in the reusable
              // set. A hit copies that entry into the new set and counts as shared; a miss adds a
              // new entry built from the stage path, source path and length.
              for (UIFileEntry file : newRfFiles)
              {
                FileEntry exfe = null;
                if (readOnlyFS != null && file.isExistingFileEntry())
                {
                  exfe = readOnlyFS.getFileEntry(file.getStageFilePath());
                }
                if (exfe != null)
                {
                  sharedEntries++;
                  // Identity comparison: only the same UIFileEntry object returned by getMainFile
                  // is flagged as the main file.
                  if ( file == mainFile )
                  {
                    rfs.addFileEntry(true, (AbstractFileEntry)exfe);

                  }
                  else
                  {
                    rfs.addFileEntry(false, (AbstractFileEntry)exfe);                    
                  }
                }
                else
                {
                  if ( file == mainFile )
                  {
                  rfs.addFileEntry(file.getStageFilePath(), file.getSrcPath(), null,
                                   file.getLength(), null,true);
                  }
                  else
                  {
                    rfs.addFileEntry(file.getStageFilePath(), file.getSrcPath(), null,
                                     file.getLength(), null,false);
                  }
                }


              }
            }

          // The existing set is kept only when all three counts match. For example, 2 existing
          // entries with 2 requested and both found gives 2 == 2 == 2 and "fileSetChanged" false,
          // while adding a third file gives 2 versus 3 and a new set. With no existing set and no
          // requested files, 0 == 0 == 0 also returns the existing value, which is then null.
          if ( ( existingFE == totalNewEntries) && (totalNewEntries == sharedEntries))
          {
            returnMap.put("fileSet", existingFileSet);            
            returnMap.put("fileSetChanged", false);            
          }
          else
          {
            returnMap.put("fileSet", rfs);
            returnMap.put("fileSetChanged", true);      
          }
       }

      }
      else
      {
        String loc = uploadState.getSelectedStorageLocation();
        boolean shared = false;
        if (loc != null)
        {
          // OMS is the default writable type; the storage type "agent" selects AGENT.
          pt = StoragePluginType.OMS;
          if (uploadState.getWritableStorageType()
                         .equals("agent"))
          {
            pt = StoragePluginType.AGENT;
          }

          // The host and credential keys are put in before the early return below, so they come
          // back even when only "fileSetChanged" is set.
          if ( uploadState.getSelectedHost() != null )
          {
            returnMap.put("sourceHostName",uploadState.getSelectedHost());
          }
          
          if ( uploadState.getHostCredReference() != null )
          {
            returnMap.put("sourceHostCreds", uploadState.getHostCredReference());
          }
          
          // Maps each requested stage path to its source path; if a stage path repeats, the last
          // source path wins, as HashMap.put replaces the earlier value.
          Map<String,String> inputPathMap = new HashMap<String,String>();
          AbstractWriteableFileSet wfs = (AbstractWriteableFileSet)smgr
          .newWriteableFileSet(pt,
                                                     loc);
          AbstractWriteableFileSet writableFS = null;
          FileSet existingWFS = existingFileSet;
          List<UIFileEntry> newWrFiles = uploadState.getFileEntries();
          int existingFE = 0;
          int totalNewEntries = (newWrFiles != null) ? newWrFiles.size() : 0;
          int sharedEntries = 0;
          // Unlike the read-only branch, an existing writable set without a GUID counts as absent,
          // so every requested file is added as a new entry.
          if ( existingWFS != null && existingWFS.getGUID() != null)
          {
            existingFE =((AbstractFileSet)existingWFS).getFileEntriesCount();
            StoragePluginType plg = existingWFS.getStoragePluginType();
            if(newWrFiles == null || newWrFiles.size() < 1)
            {
              returnMap.put("fileSetChanged", true);
              return returnMap;
            }

            if (plg.equals(pt))
            {
              writableFS = (AbstractWriteableFileSet)existingWFS;
            }
          }

          UIFileEntry mainFile = uploadState.getMainFile();
          if (newWrFiles != null)
          {
            for(UIFileEntry file:newWrFiles){
              FileEntry wfe = null;
              if (writableFS != null && file.isExistingFileEntry())
              {
                wfe = writableFS.getFileEntry(file.getStageFilePath());
              }
              // A matched entry is added with the GUID of the existing stored entry, so the new
              // set refers to that stored entry.
              if (wfe != null)
              {
                sharedEntries++;
                if ( file == mainFile )
                {
	                wfs.addFileEntry(file.getStageFilePath(), true, wfe.getGUID());
                }
                else
                {
                	wfs.addFileEntry(file.getStageFilePath(), false, wfe.getGUID());
                }
                shared = true;
              }
              else
              {
                if ( file == mainFile )
                {
                wfs.addFileEntry(file.getStageFilePath(), true);
                }
                else
                {
                 wfs.addFileEntry(file.getStageFilePath(), false);
                }
              }
              inputPathMap.put(file.getStageFilePath(),file.getSrcPath());
            }
          }

          // Same rule as the read-only branch: equal existing, requested and shared counts return
          // the existing set with "fileSetChanged" false.
          if ( ( existingFE == totalNewEntries) && (totalNewEntries == sharedEntries))
          {
            returnMap.put("fileSet", existingFileSet);            
            returnMap.put("fileSetChanged", false);     
          }
          else
          {
            returnMap.put("fileSet", wfs);
            returnMap.put("fileSetChanged", true);            
          }
          
          returnMap.put("inputPathMap", inputPathMap);
          
        }
      }
    }
    return returnMap;
  }


  /**
   * Sets the SWLib context, then lists the child folders of the library root category.
   */
  public static List<FolderNode> getRootCatgChildFolders(boolean includesOracleOwned, String parentFullName) throws SQLException , ComponentException
  {
    setSwlibContext();
    ComponentManager mgr = getComponentManager();
    ComponentCategory rootCatg = mgr.getRootCategory();
    return getChildCategories(rootCatg,includesOracleOwned,parentFullName);

  }

  /**
   * Returns the category path for urn in the client locale; unlike the folder lookups, it does not
   * set the SWLib context itself.
   */
  public static String getPathFromUrn(URN urn) throws ComponentException
  {
    ComponentManager mgr = getComponentManager();
    return mgr.getCategoryPath(urn, NLSUtil.getClientLocale());
  }

  /**
   * Same as getRootCatgChildFolders, but starts from the category identified by folderURN.
   */
  public static List<FolderNode> getChildFolderNodes(URN folderURN,boolean includesOracleOwned,String parentFullName) throws SQLException, ComponentException
  {
    setSwlibContext();
    ComponentManager mgr = getComponentManager();
    ComponentCategory catg = mgr.getCategory(folderURN);
    return getChildCategories(catg,includesOracleOwned,parentFullName);
  }


  /**
   * @param catg
   * @param includesOracleOwned
   * @param parentFullName
   * @return folder nodes of the child categories, or null if there are none
   * @throws ComponentException
   */
  public static List<FolderNode> getChildCategories(ComponentCategory catg,
                                                    boolean includesOracleOwned, String parentFullName) throws ComponentException
  {
    // Stays null only when the category reports no child array; an empty array yields an empty
    // list.
    List<FolderNode> folderNodes = null;

    ComponentCategory[] subCatg = catg.getChildCategories();
    if (subCatg != null)
    {
      folderNodes = new ArrayList<FolderNode>();
      for (ComponentCategory ccatg : subCatg)
      {
        // Oracle-owned categories are listed only when includesOracleOwned is true; every other
        // category is always listed.
        if (ccatg.isOracleOwned())
        {
          if (includesOracleOwned)
          {
            folderNodes.add(new FolderNode(ccatg, parentFullName));
          }
        }
        else
        {
          folderNodes.add(new FolderNode(ccatg, parentFullName));
        }
      }
    }
    return folderNodes;
  }

  /**
   * @param urn
   * @param filter
   * @return folder and entity nodes under the category, or null if there are none
   * @throws ComponentException
   * @throws SQLException
   */
  public static List<? extends Node> getChildren(final URN urn, boolean root,
                                                 String parentFullName,final Filter filter) throws SQLException,
      ComponentException
  {
    setSwlibContext();
    ComponentManager mgr = getComponentManager();
    List nodes = null;
    ComponentCategory catg;
    // With root set, urn is ignored and the root category is used. Entities are fetched only for
    // non-root categories, so the root yields folders alone.
    if (root)
      catg = mgr.getRootCategory();
    else
      catg = mgr.getCategory(urn);

    ComponentCategory[] childCatgrs = catg.getChildCategories();
    ComponentSummary[] childEntities = null;
    // The cast requires the category to be a CategoryImpl. The filter narrows the entities and is
    // also passed to each child FolderNode.
    if (!root)
      childEntities =
          ((CategoryImpl)catg).getChildEntities(filter, false, false);

    // Folders are added before entities, so sub-categories come first in the list; nodes stays
    // null only when both arrays are null.
    if (childCatgrs != null)
    {
      nodes = new ArrayList<Node>();
      for (ComponentCategory childCtg : childCatgrs)
      {
        nodes.add(new FolderNode(childCtg, false,parentFullName,filter));
      }
    }
    if (childEntities != null)
    {
      if (nodes == null)
      {
        nodes = new ArrayList<Node>();
      }
      for (ComponentSummary childEnt : childEntities)
      {
        EntityNode en = new EntityNode(childEnt);
        ComponentSubtype subtype = childEnt.getSubtype();
        nodes.add(en);
      }
    }
    return nodes;
  }
  
  /**
   * @param urn
   * @param filter
   * @return folder and entity nodes under the category, or null if there are none
   * @throws ComponentException
   * @throws SQLException
   */
  public static List<? extends Node> getChildren(ComponentCategory catg, final URN urn, boolean root,
                                                 String parentFullName,final Filter filter, String tenantid) throws SQLException,
      ComponentException
  {
    setSwlibContext();
    ComponentManager mgr = getComponentManager();
    List nodes = null;
    
    // without a given category, look up the tenant's root or the category of the urn
    if (null == catg ){
      // A supplied catg replaces both root and urn for the lookup, but root still decides whether
      // entities are listed. For a root lookup, the tenant's root category is found from tenantid
      // and the tenant name resolved from it.
      if (root)
        catg = ((ComponentManagerImpl)mgr).getRootCategory(tenantid, TenantUtil.getTenantNameById(tenantid));
      else
       catg = mgr.getCategory(urn); 
      }
     
    ComponentCategory[] childCatgrs = catg.getChildCategories();
    ComponentSummary[] childEntities = null;
    if (!root)
      childEntities =
          ((CategoryImpl)catg).getChildEntities(filter, false, false);

    if (childCatgrs != null)
    {
      nodes = new ArrayList<Node>();
      for (ComponentCategory childCtg : childCatgrs)
      {
        nodes.add(new FolderNode(childCtg, false,parentFullName,filter));
      }
    }
    if (childEntities != null)
    {
      if (nodes == null)
      {
        nodes = new ArrayList<Node>();
      }
      for (ComponentSummary childEnt : childEntities)
      {
        EntityNode en = new EntityNode(childEnt);
        nodes.add(en);
      }
    }
    return nodes;
  }


  /**
   * Sets the SWLib context before returning the root category, so the caller can browse the
   * category directly.
   */
  public static ComponentCategory getRootCategory() throws SQLException,
      ComponentException
  {
    setSwlibContext();
    ComponentManager mgr = getComponentManager();

    return mgr.getRootCategory();
  }


  /**
   * Utility method for view permission on Named Credential
   * @param credRefGuid
   * @param locName
   * @param hostName
   * @return EMCredentialReference
   * @throws EMCredentialException
   * @throws SQLException
   */
  public static EMCredentialReference checkViewPermissionOnNamedCred(
      String credRefGuid, String locName,String hostName) throws EMCredentialException,
      SQLException
  {

    String currentLoggedInUsr = null;
    EMExecutionContext emCtx = null;
    
      emCtx = EMExecutionContext.getExecutionContext();
      currentLoggedInUsr = emCtx.getEMUser();
    
    EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredentialReference emCreden = null;
    try
    {
      // Looks up the credential reference by GUID through the credential service of the security
      // context. Any EMCredentialException is rethrown as an EMApplicationException with an
      // HTML-formatted, localized message.
      emCreden = cs.getCredentialReference(credRefGuid);

    }
    catch (EMCredentialException ce)
    {
      String ceMsg = ce.getMessage(NLSUtil.getClientLocale());
      // These arguments fill positional placeholders in the bundle message. The remedy variant has
      // one more "<br>" after the credential error text, so the arrays have 7 and 6 entries and
      // must match the patterns of their keys.
      Object[] argsWithRemedy = { "<html>","<b>" , "</b>", "<br>", ceMsg, "<br>", "</html>" };
      Object[] argsWithoutRemedy = { "<html>" , "<b>" , "</b>", "<br>", ceMsg, "</html>"};
      String msg = null;
     
      // An insufficient-privilege error gets the message with a remedy; every other credential
      // error gets the one without.
      if (EMCredentialException.ErrorCode.InsufficientPrivilege.equals(ce.getErrorCode()))
      {  
        msg =SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "AGENT_LOC_NOT_ACCESS_WREMEDY_ERR",
                                          argsWithRemedy,
                                          NLSUtil.getClientLocale());
       }
      else
      {
          msg =SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "AGENT_LOC_NOT_ACCESS_WOREMEDY_ERR",
                                            argsWithoutRemedy,
                                            NLSUtil.getClientLocale());
      }
      throw new EMApplicationException(MessageType.ERROR, null, new LocalizedMessage(msg));
    }
    return emCreden;
  }

  /**
   * Returns true when the subtype is null or its metadata is not a TypeMetadataImpl; otherwise the
   * metadata decides. A failure to read the metadata becomes an EMSystemException that names the
   * subtype.
   */
  public static boolean isEditAllowedFromUI(ComponentSubtype subtype)
  {

    if (subtype == null)
    {
      return true;
    }
    ComponentTypeMetadata ctm = null;
    try
    {
      ctm = subtype.getMetadata();
    }
    catch (ComponentException e)
    {
      throw new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage("An error was encountered during setting edit allowed"
                                                       + subtype.getDisplayName(NLSUtil.getClientLocale()) + ". Please see logs for detail."),
                                  null, e);
    }
    boolean editAllowed = true;
    if (ctm instanceof TypeMetadataImpl)
    {
      editAllowed = ((TypeMetadataImpl)ctm).isEditOpAllowedFromUI();
    }

    return editAllowed;
  }

  /**
   * Follows the same rules as isEditAllowedFromUI but reads the create flag.
   */
  public static boolean isCreateAllowedFromUI(ComponentSubtype subtype)
  {

    if (subtype == null)
    {
      return true;
    }
    ComponentTypeMetadata ctm = null;
    try
    {
      ctm = subtype.getMetadata();
    }
    catch (ComponentException e)
    {
      throw new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage("An error was encountered during setting create allowed"
                                                       + subtype.getDisplayName(NLSUtil.getClientLocale()) + ". Please see logs for detail."),
                                  null, e);
    }
    boolean createAllowed = true;
    if (ctm instanceof TypeMetadataImpl)
    {
      createAllowed = ((TypeMetadataImpl)ctm).isCreateOpAllowedFromUI();
    }

    return createAllowed;
  }
  
  
  /**
   * Looks the manager up through the factory on each call; the methods here that query categories
   * call setSwlibContext before this.
   */
  public static ComponentManager getComponentManager() throws ComponentException {
    return ComponentManagerFactory.getInstance().getComponentManager();
  }

  /**
   * Formats using the client locale of the current request.
   */
  public static String getFormattedBytes(long bytes) {
    return CommonUtil.getFormattedBytes(bytes, NLSUtil.getClientLocale());
  }

  /**
   * Always throws. An EMApplicationException that is already the cause is rethrown as is.
   * Otherwise the exception's messages are localized in the client locale, joined, logged as a
   * warning, and thrown in a new EMApplicationException with e as its cause.
   */
  public static void throwEMApplicationException(ComponentException e,Logger logger) {
    if (e.getCause() instanceof EMApplicationException) {
      throw (EMApplicationException)e.getCause();
    }
    List<String> errList = new ArrayList<String>();
    Locale locale = NLSUtil.getClientLocale();
    e.localizeMessages(locale, errList);
    String errMsg= getErrorMessage(errList);
    // getErrorMessage never returns null, so an empty localized list yields an empty message,
    // which is replaced here by the generic one.
    if (errMsg == null || errMsg.length() == 0) {
      errMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG", locale);
    }
    logger.warning(errMsg);
    throw  new EMApplicationException(MessageType.ERROR,
                                       new LocalizedMessage(errMsg), null, e);
  }
  
  
  /**
   * Always throws. A LocalizedException yields an EMApplicationException built from its joined
   * localized messages, and message is not used on that path. Any other exception yields an
   * EMSystemException with message as its concise text.
   */
  public static void throwEMException(Exception e, String message) {
    List<String> erMsgs = new ArrayList<String>();
    String errorMessage = message;
    if (e instanceof LocalizedException) {
      LocalizedException le = (LocalizedException) e;
      le.localizeMessages(NLSUtil.getClientLocale(), erMsgs);
      errorMessage = getErrorMessage(erMsgs);
      throw new EMApplicationException(MessageType.ERROR,
                                       new LocalizedMessage(errorMessage), null, e);
    } else {
      throwEMSystemException(e, message, null);
    }
  }
  /**
   * A null or blank concise or detail text falls back to the default message for that part from
   * the UI bundle.
   */
  private static void throwEMSystemException(Exception e, String conciseMsg, String detailMsg) {
    Locale locale = NLSUtil.getClientLocale();
    LocalizedMessage conciseLocMsg = null;
    LocalizedMessage detailLocMsg = null;
    if (conciseMsg != null && conciseMsg.trim().length() != 0) {
      conciseLocMsg = new LocalizedMessage(conciseMsg);
    } else {
      conciseLocMsg = new LocalizedMessage(getLocalizedString(SDK_SWLIB_UI_BUNDLE, "DEFAULT_EMSYS_CONCISEMSG", locale));
    }
    if (detailMsg != null && detailMsg.trim().length() != 0) {
      detailLocMsg = new LocalizedMessage(conciseMsg);
    } else {
      detailLocMsg = new LocalizedMessage(getLocalizedString(SDK_SWLIB_UI_BUNDLE, "DEFAULT_EMSYS_DETAILMSG", locale));
    }
    throw new EMSystemException(MessageType.ERROR, conciseLocMsg, detailLocMsg, e);
  }
  
  /**
   * Joins the messages in list order with no separator; for example, ["A.", "B."] gives "A.B.".
   */
  public static String getErrorMessage(List<String> erMsgs) {
    StringBuffer strBuf = new StringBuffer();
    for (String msg : erMsgs) {
      strBuf.append(msg);
    }
    return strBuf.toString();
  }
  
  /**
   * A null location gives the localized unselected label. Agent and external-agent locations show
   * the host with the path through the AGENT_FULL_PATH_NAME pattern; any other type shows the path
   * URI alone.
   */
  public static String getFormattedLocation(UIStorageLocation selLoc) {    
    String loc = getLocalizedString(SDK_SWLIB_UI_BUNDLE, "UNSELECTED_LBL",
                                    NLSUtil.getClientLocale());
    if (selLoc != null) {
      loc = selLoc.getPathURI();
      StoragePluginType spt = selLoc.getStorageType();

      if (StoragePluginType.AGENT.equals(spt) ||
          StoragePluginType.EXTAGENT.equals(spt)) {
        Object[] args = new Object[] { selLoc.getHostName(), selLoc.getPathURI() };
        loc = SWLibUtil.getFormattedString(SDK_SWLIB_UI_BUNDLE, "AGENT_FULL_PATH_NAME", args, NLSUtil.getClientLocale());
      } 
    }

    return loc;

  }

  /**
   * Maps the storage plugin type to its localized label; a null location, or a type not listed
   * here, keeps the unselected label.
   */
  public static String getStorageType(UIStorageLocation selLoc) {
    Locale locale = NLSUtil.getClientLocale();
    String storageType = getLocalizedString(SDK_SWLIB_UI_BUNDLE, "UNSELECTED_LBL", locale);
    if (selLoc != null) {

      StoragePluginType spt = selLoc.getStorageType();

      if (spt.equals(StoragePluginType.AGENT)) {
        storageType =
            getLocalizedString(SDK_SWLIB_UI_BUNDLE, "AGENT_FILESYSTEM_LBL", locale);
      } else if (spt.equals(StoragePluginType.OMS)) {
        storageType =
            getLocalizedString(SDK_SWLIB_UI_BUNDLE, "OMS_FILESYSTEM_LBL", locale);
      } else if (spt.equals(StoragePluginType.HTTP)) {
        storageType =
            getLocalizedString(SDK_SWLIB_UI_BUNDLE, "HTTP_LOCS_LBL", locale);
      } else if (spt.equals(StoragePluginType.NFS)) {
          storageType =
              getLocalizedString(SDK_SWLIB_UI_BUNDLE, "NFS_LOCS_LBL", locale);      
      } else if (spt.equals(StoragePluginType.EXTAGENT)) {
        storageType =
            getLocalizedString(SDK_SWLIB_UI_BUNDLE, "EXT_AGENT_LOCS_LABEL", locale);
      } 
    }
    return storageType;
  }
  
  
  public static String getSpaceDetailStr(long space) {
    return getSpaceDetailStr(space, false);
  } 

  /**
   * Positive sizes are formatted, zero is formatted only when zeroAsIs is true, and negative sizes
   * always give the not-available label. For example, getSpaceDetailStr(0) gives not-available,
   * while getSpaceDetailStr(0, true) formats zero bytes.
   */
  public static String getSpaceDetailStr(long space, boolean zeroAsIs) {
    if (space > 0) {
      return getFormattedBytes(space);
    } else if (space == 0) {
      if (zeroAsIs) {
        return getFormattedBytes(space);    
      }
    }
    return getLocalizedString(SDK_SWLIB_UI_BUNDLE, "NOT_AVAIL_LBL",
                              NLSUtil.getClientLocale());
  }
  
  /**
   * Zero or negative times give the not-available label. Otherwise, the epoch-millisecond value is
   * formatted in the client locale using the display time zone of the execution context, or the
   * JVM default zone when there is no context.
   */
  public static String getFormattedDateTime(long time) {
    String formattedDate = getLocalizedString(SDK_SWLIB_UI_BUNDLE, "NOT_AVAIL_LBL",
                                              NLSUtil.getClientLocale());    
    if (time > 0) {
      Locale locale = NLSUtil.getClientLocale();
      String tz = TimeZone.getDefault().getID();
      EMExecutionContext ctx =
        EMExecutionContext.getExecutionContext();
      if (ctx != null) {
        tz = ctx.getDisplayTZ().getID(); 
      }
      Date s = new Date(time);
      formattedDate =
          NLSUtil.getFormattedDateWithTZ(locale, s, tz);
    }
    return formattedDate;
  }


  /**
   * Delegates to the static lookup in ComponentManagerImpl and passes the id through unchanged.
   */
  public static LaunchPoint getLaunchPoint(final Integer
                                          launchPointId) throws ComponentException 
  {
    LaunchPoint launchPoint = null;

    launchPoint = ComponentManagerImpl.getLaunchPoint(launchPointId);
    return launchPoint;

  }


  /**
   * Rereads the blocklist property on each call and replaces the shared array, so configuration
   * changes take effect without a restart. No case or whitespace change is applied to fileNameExtn
   * before the lookup. A listed extension raises an EMApplicationException; otherwise the method
   * returns true.
   */
  public static boolean isFileExtensionBlackListed(String fileNameExtn)
  {
    String blackListedFileExtension = configmgr.getProperty("oracle.sysman.core.swlib.blackListedFileExtension");
    blackListedFileExtensionArr = null != blackListedFileExtension ? blackListedFileExtension.split(",") : new Object[0];
    if(ArrayUtils.contains(blackListedFileExtensionArr, fileNameExtn))
    {
      String errMsg = fileNameExtn + " file extensions are not supported";
       throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(errMsg),
                                          new LocalizedMessage(errMsg));
    }      
    
    return true;
  }
  
  /**
   * Returns a single-element Object array holding the string form of the list, such as "[exe,
   * sh]". The list reflects the class load or the most recent isFileExtensionBlackListed call.
   */
  public static Object[] getBlackListedFileExtensionArr()
  {
      Object [] objArr = {Arrays.toString(blackListedFileExtensionArr)};
      return objArr;
  }
  
}
