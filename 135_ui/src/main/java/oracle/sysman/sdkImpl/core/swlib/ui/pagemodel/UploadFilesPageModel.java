/*
 * Backs a JSF page region where a user builds the file set of a software library component, either
 * by uploading files into a writable storage location or by referring to files already held in an
 * external location. The outer page model gets its input map through setRegionInputParam. Its
 * @PostConstruct initializeData then reads mode, review mode and preselection flags from that map,
 * and either reuses the UploadFilesRegionState stored there or builds, initializes and stores a
 * new one. The inner state class keeps the upload and refer-to file lists, the main file, the
 * current storage types and locations, and the selector maps the page binds to. In edit and view
 * modes init fills those lists from the component's existing file set; otherwise they start empty
 * and grow through the add methods.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.ReferToFilesView;
import oracle.sysman.emSDK.core.swlib.pojo.UploadFilesView;
import oracle.sysman.emSDK.core.swlib.pojo.UploadedFilesInfo;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileEntryStatusType;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.LocationStatusType;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePlugin;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.generic.DBEntity;
import oracle.sysman.swlib.impl.storage.StorageManagerImpl;
import oracle.sysman.swlib.impl.storage.plugin.AGENTStorageLocationImpl;
import oracle.sysman.swlib.impl.storage.plugin.EXAGTStorageLocationImpl;
import oracle.sysman.swlib.spi.storage.AbstractStoragePlugin;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Holds per-page values read from the region input map. m_inputMap must be set through
 * setRegionInputParam before initializeData runs, because that method dereferences it straight
 * away.
 */
public class UploadFilesPageModel
{

  /**
   * Region input map shared with the caller; it carries the component state, the mode flags and,
   * once created, the region state object itself.
   */
  Map                m_inputMap        = null;
  ComponentState     m_compState       = null;
  /**
   * Starts as create mode, but initializeData overwrites it with the map's MODE_PARAM value, which
   * isReadOnly then compares against VIEW_MODE.
   */
  String             m_mode            = Constants.CREATE_MODE;
  /**
   * Set only when the map supplies it; isReadOnly and the region's isReviewMode treat the page as
   * review only when it equals CREATE_REVIEW_MODE.
   */
  String             m_reviewMode      = null;

  String             m_uploadSrcInstrTip = null;

  /**
   * Set when the map asks to preselect the writable location with "Y", or when exactly one active
   * upload location exists; init and getSelectedStorageLocation then fill in the default writable
   * location.
   */
  boolean            m_defLocSelected  = false;
  /**
   * Computed only for read-only pages, as true when the list for the current view is empty, so
   * getNoFiles stays false on editable pages.
   */
  boolean            m_noFileFlag      = false;

  UIFileEntry        chosenFile        = null;

  UploadFilesRegionState m_uploadFilesRegionState = null;

  /**
   * String forms of the two UploadFilesView mechanisms, used as select item values and compared
   * with the current mechanism, for example by isHostSelectorRendered.
   */
  public static class UploadMechanism
  {
    public static String LOCAL_MACHINE   = UploadFilesView.UploadMechanism.LOCAL_MACHINE.toString();
    public static String AGENT_MACHINE   = UploadFilesView.UploadMechanism.AGENT_MACHINE.toString();
  }

  /**
   * Values of m_uploadView that tell which list the page works on: the uploaded-files list or the
   * referred-files list.
   */
  public static class UploadView {
    public static String UPLOAD_VIEW = "uploadFiles";
    public static String REFER_TO_VIEW = "refertoFiles";
  }
  
  public void setChosenFile(UIFileEntry chosenFile) {
     this.chosenFile = chosenFile;
   }

  public UIFileEntry getChosenFile() {
    return this.chosenFile;
  }

  public void setUploadSrcInstrTip(String uploadSrcInstrTip) {
    m_uploadSrcInstrTip = uploadSrcInstrTip;
  }

  public String getUploadSrcInstrTip() {
    return m_uploadSrcInstrTip;
  }

  /**
   * A whitespace-only tip counts as absent, so a tip of "  " returns false.
   */
  public boolean isUploadSrcInstrTipPresent() {
    if (m_uploadSrcInstrTip != null && !m_uploadSrcInstrTip.trim().equals(""))
      return true;
    return false;
  }

   /**
    * Implements UploadedFilesInfo over two separate lists: m_fileEntry for files in a writable
    * location (OMS or agent) and m_referFiles for files referenced in an external location (HTTP,
    * NFS or external agent). m_uploadView selects which list getMainFilesList offers. As an inner
    * class it reads the outer model's component state, review mode and default-location flag.
    */
   public class UploadFilesRegionState implements UploadedFilesInfo
   {

     /**
      * Set by setCurrentFileToBeDownload before getInputStreamOfFileToBeDownload reads its stage
      * path.
      */
     UIFileEntry        m_currentFileToBeDwonLoad  = null;
     /**
      * Defaults to local machine; loadStoragePluginTypes may replace it with the view's declared
      * default or with its first listed mechanism.
      */
     String             m_uploadMechanism          = UploadMechanism.LOCAL_MACHINE;
     List<SelectItem>   m_uploadMechanisms;
     String             m_selHost                  = null;

     String             m_selectedHTTPStorageLocation = null;
     String             m_selectedNFSStorageLocation = null;

     UIStorageLocation  m_selectedExternalLocation = null;
     UIStorageLocation  m_selectedWritableLoc      = null;

     /**
      * Keys used as select item values for storage types; createSelectItem and the selector-map
      * methods map each key to one StoragePluginType.
      */
     String OMS   = "oms";
     String AGENT = "agent";
     String HTTP  = "http";
     String NFS   = "nfs";
     String EXT_AGENT = "eagent";
     List<SelectItem> m_wStorageTypes;
     List<SelectItem> m_rStorageTypes;

     /**
      * Current external and writable storage type keys. They default to HTTP and OMS until the
      * view configuration or an existing file set overrides them.
      */
     String m_cExternalLocation = HTTP;
     String m_cWritableStorageType = OMS;
     /**
      * Writable-location files, holding both existing entries loaded by init and new entries added
      * in this session.
      */
     List<UIFileEntry>  m_fileEntry                = new ArrayList<UIFileEntry>();
     List<UIFileEntry>  m_remoteFileEntry          = new ArrayList<UIFileEntry>();
     List<UIFileEntry>  m_existingFileEntry        = new ArrayList<UIFileEntry>();

     /**
      * Rows picked in the upload table; removeFileEntries consumes them and resets this to null.
      */
     List<UIFileEntry>  m_selectedFileEntries = null;

     List<UIFileEntry>  m_referFiles               = new ArrayList<UIFileEntry>();
     List<UIFileEntry>  m_selectedReferFiles       = null;

     String             m_referredFile;
     /**
      * Main file of the set. The add methods assign the first entry added, and the remove methods
      * move it to the first remaining entry when it is removed.
      */
     UIFileEntry             m_mainFile;
     String             m_externalFilePath;
     /**
      * Maps shared with the external and writable location selectors: STORAGE_TYPE is written
      * here, and SELECTED_LOCS is read back by the setSelected...StorageLocation methods.
      */
     Map                m_storageSelMap;
     Map                m_wStorageSelMap;
     /**
      * Counts entries added in this session and not yet stored; while it is positive,
      * isUploadFromChoiceDisabled returns true.
      */
     int                m_newFilesForUpload        = 0;
     String             m_fileSize                 = null;
     String             m_uploadFilePath           = null;
     boolean            m_directive                = false;
     String             m_uploadView               = UploadView.UPLOAD_VIEW;
     /**
      * True in create mode; init clears it for edit and view modes, which hides the upload
      * controls through isUploadFilesRendered.
      */
     boolean            m_editFileSet              = true;
     /**
      * Changed only by init, to AGENT, when a default location is preselected and the default
      * writeable plugin is agent-based.
      */
     String             m_pluginType               = StoragePluginType.OMS.toString(); // default OMS
     /**
      * Rebuilt by getHostList with the single selected host; getHostCredReference reads it.
      */
     List<RfbHostBean>  m_hosts                    = new ArrayList<RfbHostBean>();
     List<RfbHostBean>  m_extAgents                = new ArrayList<RfbHostBean>();

     /**
      * Builds the select lists for upload mechanisms, writable storage types and read-only storage
      * types from the UploadFilesView and ReferToFilesView in the map. When a view lists choices,
      * the current choice becomes its declared default, or else the first listed entry; for
      * example, writable types [AGENT, OMS] make "agent" current. When a view is absent, the full
      * default lists are offered and the field defaults are kept.
      */
     private void loadStoragePluginTypes(Map inputMap)
     {
       UploadFilesView uploadFiles = (UploadFilesView) inputMap
           .get(Constants.UPLOAD_FILES_VIEW);
       ReferToFilesView referFiles = (ReferToFilesView) inputMap
           .get(Constants.REFER_FILES_VIEW);
       if (uploadFiles != null)
       {
         List<UploadFilesView.UploadMechanism> uploadMechanisms = uploadFiles
             .getUploadMechanisms();
         if (uploadMechanisms != null)
         {
           m_uploadMechanisms = new ArrayList<SelectItem>();
           // Cleared so the loop can tell whether a default was given; the first listed mechanism
           // is used only when none was.
           m_uploadMechanism = null; //no default selection
           if (uploadFiles.getDefaultUploadMechanism() != null)
             m_uploadMechanism = uploadFiles.getDefaultUploadMechanism().toString();
           for(UploadFilesView.UploadMechanism m : uploadMechanisms)
           {
             if (m.equals(UploadFilesView.UploadMechanism.LOCAL_MACHINE))
             {
               m_uploadMechanisms.add(createSelectItem(UploadMechanism.LOCAL_MACHINE,
                   "UPLOAD_FROM_LOCAL_LBL"));
               if (m_uploadMechanism == null)
                 m_uploadMechanism = UploadMechanism.LOCAL_MACHINE;
             }
             else if (m.equals(UploadFilesView.UploadMechanism.AGENT_MACHINE))
             {
               m_uploadMechanisms.add(createSelectItem(UploadMechanism.AGENT_MACHINE,
                   "UPLOAD_FROM_AGENT_LBL"));
               if (m_uploadMechanism == null)
                 m_uploadMechanism = UploadMechanism.AGENT_MACHINE;
             }
           }
         }
         List<StoragePluginType> stypes = uploadFiles.getStorageTypes();
         if (stypes != null)
         {
           m_wStorageTypes = new ArrayList<SelectItem>();
           // Reset so that the first listed type mapping to oms or agent becomes current. A
           // leading type with no key here leaves it null until a mapped type follows.
           m_cWritableStorageType = null;
           String val = null;
           for(StoragePluginType pt : stypes)
           {
            m_wStorageTypes.add(createSelectItem(pt));
            if (pt.equals(StoragePluginType.OMS))
              val = OMS;
            else if (pt.equals(StoragePluginType.AGENT))
              val = AGENT;
            if (m_cWritableStorageType == null)
              m_cWritableStorageType = val;
           }
         }
       }
       else
       {
         m_uploadMechanisms = new ArrayList<SelectItem>();
         m_uploadMechanisms.add(createSelectItem(UploadMechanism.LOCAL_MACHINE,
            "UPLOAD_FROM_LOCAL_LBL"));
         m_uploadMechanisms.add(createSelectItem(UploadMechanism.AGENT_MACHINE,
            "UPLOAD_FROM_AGENT_LBL"));

         m_wStorageTypes = new ArrayList<SelectItem>();
         // Fallback when no upload view is configured: every default writeable type is offered.
         List<StoragePluginType> wptList = Arrays.asList(StoragePluginType.getAllDefaultWriteableTypes());
         m_wStorageTypes = new ArrayList<SelectItem>();
         for (StoragePluginType spt : wptList)
            m_wStorageTypes.add(createSelectItem(spt));
       }
       if (referFiles != null)
       {
         List<StoragePluginType> stypes = referFiles.getStorageTypes();
         // The list is created even when the view gives no types, which leaves an empty list and a
         // null current external type.
         m_rStorageTypes = new ArrayList<SelectItem>();
         m_cExternalLocation = null;
         String val = null;
         if (stypes != null)
         {
           for(StoragePluginType pt : stypes)
           {
            m_rStorageTypes.add(createSelectItem(pt));
            if (pt.equals(StoragePluginType.HTTP))
              val = HTTP;
            else if (pt.equals(StoragePluginType.NFS))
              val = NFS;
            else if (pt.equals(StoragePluginType.EXTAGENT))
              val = EXT_AGENT;
            if (m_cExternalLocation == null)
              m_cExternalLocation = val;
           }
         }
       }
       else
       {
         List<StoragePluginType> rptList = Arrays.asList(StoragePluginType.getAllDefaultReadOnlyTypes());
         m_rStorageTypes = new ArrayList<SelectItem>();
         for (StoragePluginType spt : rptList)
            m_rStorageTypes.add(createSelectItem(spt));
       }
     }

     /**
      * Maps a plugin type to its key and its localized label; any type other than these five
      * yields null.
      */
     private SelectItem createSelectItem(StoragePluginType spt)
     {
       if (StoragePluginType.OMS.equals(spt))
         return createSelectItem(OMS, "OMS_FILESYSTEM_LBL");
       if (StoragePluginType.AGENT.equals(spt))
         return createSelectItem(AGENT, "AGENT_FILESYSTEM_LBL");
       if (StoragePluginType.HTTP.equals(spt))
         return createSelectItem(HTTP, "HTTP_LOCS_LBL");
       if (StoragePluginType.NFS.equals(spt))
         return createSelectItem(NFS, "NFS_LOCS_LBL");
       if (StoragePluginType.EXTAGENT.equals(spt))
         return createSelectItem(EXT_AGENT, "EXT_AGENT_LOCS_LABEL");
       return null;
     }

     /**
      * The label is resolved in the client locale from the SDK software library UI bundle.
      */
     private SelectItem createSelectItem(String val, String label)
     {
       Locale locale = NLSUtil.getClientLocale();
       return new SelectItem(val, SWLibUtil.getLocalizedString(
           SWLibUtil.SDK_SWLIB_UI_BUNDLE, label, locale));
     }

     // Load all the existing file entries.
     public void init(Map inputMap) throws SQLException, StorageException
     {
       // Both the component state and the mode are required here, because each is dereferenced
       // directly below.
       ComponentState cs = (ComponentState) inputMap
           .get(Constants.COMP_STATE_PARAM);
       String mode = (String) inputMap.get(Constants.MODE_PARAM);

       // Select lists and current types are set first, so that the existing file set loaded below
       // can override the current type.
       loadStoragePluginTypes(inputMap);

       StorageManager smgr = StorageManagerFactory.getInstance()
           .getStorageManager();
       m_directive = cs.getType().equals(ComponentType.DIRECTIVES);

       // Only edit and view modes load an existing file set. It is shown as fixed content, so the
       // upload controls are hidden.
       if (mode.equals(Constants.EDIT_MODE) || mode.equals(Constants.VIEW_MODE))
       {
         m_editFileSet = false;
         FileSet fs = cs.getFileSet();
         List<UIFileEntry> files = null;
         StoragePluginType  pt = null;
         if (fs != null)
         {
           // The file set's plugin type decides the target list and view: OMS and AGENT entries go
           // to m_fileEntry in the upload view, and HTTP, NFS and EXTAGENT entries go to
           // m_referFiles in the refer-to view.
           pt = fs.getStoragePluginType();
           if (pt.equals(StoragePluginType.OMS))
           {
             m_cWritableStorageType = OMS;
             files = m_fileEntry;
           }
           else if (pt.equals(StoragePluginType.HTTP))
           {
             files = m_referFiles;
             m_cExternalLocation = HTTP;
             m_uploadView = UploadView.REFER_TO_VIEW;
           }
           else if (pt.equals(StoragePluginType.NFS))
           {
             files = m_referFiles;
             m_cExternalLocation = NFS;
             m_uploadView = UploadView.REFER_TO_VIEW;
           }
           else if (pt.equals(StoragePluginType.EXTAGENT))
           {
             files = m_referFiles;
             m_cExternalLocation = EXT_AGENT;
             m_uploadView = UploadView.REFER_TO_VIEW;
           }
           else if (pt.equals(StoragePluginType.AGENT))
           {
             files = m_fileEntry;
             m_cWritableStorageType = AGENT;
           }
           // sl ends up holding the location of the last entry iterated, and that location becomes
           // the selected location for the whole set.
           StorageLocation sl = null;
           Iterable fes = fs.getFileEntries();
           FileEntry mainFile = fs.getMainFileEntry();
           if (fes != null)
           {
             Iterator  itr =  fes.iterator();
             while(itr.hasNext())
             {
               FileEntry  fe  = (FileEntry)itr.next();
               sl = fe.getStorageLocation();
               UIFileEntry ufe = new UIFileEntry(fe.getPath(), fe.getSize(),
                   fe.getContentType(), fe.getRelativeSrcPath(), true);

               FileEntryStatusType fest   = fe.getStatus();
               // The status key is localized to the client locale and stored beside the raw
               // status.
               String              status = fest.getKey().localize(
                                            NLSUtil.getClientLocale());

               ufe.setFileEntryStatus(fest, status);
               // The main file is matched by path against the file set's main entry.
               if (mainFile != null && mainFile.getPath().equals(fe.getPath()))
                 m_mainFile = ufe;
               files.add(ufe);
             }
           }
           // External types set the selected external location, and writable types set the
           // selected writable location; both are built from sl.
           if (!pt.equals(StoragePluginType.OMS) && !pt.equals(StoragePluginType.AGENT))
           {
             m_selectedExternalLocation = UIStorageLocationFactory
                 .getUIStorageLocation(pt, sl);
           }
           else
             m_selectedWritableLoc = UIStorageLocationFactory
                 .getUIStorageLocation(pt, sl);
         }
       }
       // Runs in every mode. With a preselected default, an agent-based default writeable plugin
       // switches the current writable type and m_pluginType to AGENT; otherwise both keep their
       // earlier values.
       if (m_defLocSelected)
       {
         StoragePlugin  sp  = ((StorageManagerImpl)smgr).getDefaultWriteableStoragePlugin();
         if(null != sp && sp.getType().equals(StoragePluginType.AGENT)){
           m_cWritableStorageType = AGENT;
           m_pluginType = sp.getType().toString();
         }
      }
     }

     public List<SelectItem> getWritableStorageTypes()
     {
       return m_wStorageTypes;
     }

     /**
      * True when zero or one writable types are offered. The read-only and upload-mechanism
      * variants below apply the same size < 2 test.
      */
     public boolean isSingleWritableStorageTypes()
     {
       return m_wStorageTypes.size() < 2;
     }

     public List<SelectItem> getReadOnlyStorageTypes()
     {
       return m_rStorageTypes;
     }

     public boolean isSinglereadyOnlyStorageTypes()
     {
       return m_rStorageTypes.size() < 2;
     }

     public List<SelectItem> getUploadMechanisms()
     {
       return m_uploadMechanisms;
     }

     public boolean isSingleUploadMechanism()
     {
       return m_uploadMechanisms.size() < 2;
     }

     /**
      * Opens a stream on the stored entry whose path matches the stage path of the chosen download
      * file, looked up in the outer model's component file set. Returns null when the component
      * has no file set. Any exception on the way, including one caused by no matching entry, is
      * rethrown as an EMSystemException.
      */
     public InputStream getInputStreamOfFileToBeDownload()
     {
        InputStream is = null;
        try
        {
          // The software library context is set before storage is touched, as the other storage
          // calls in this class also do.
          SWLibUtil.setSwlibContext();
          FileSet fs = UploadFilesPageModel.this.m_compState.getFileSet();
          if (fs != null)
          {
            FileEntry fe = fs.getFileEntry(m_currentFileToBeDwonLoad.getStageFilePath());
            is = fe.getInputStream();
          }
        }
        catch(Exception se)
        {
          throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
              "An error was encountered while downloading the file. Please see logs for detail."), null, se);
        }
        return is;
     }

     public void setCurrentFileToBeDownload(UIFileEntry file)
     {
       m_currentFileToBeDwonLoad = file;
     }

     public UIFileEntry getCurrentFileToBeDownload()
     {
       return this.m_currentFileToBeDwonLoad;
     }

     public boolean isDirective()
     {
       return m_directive;
     }

     public UIFileEntry getMainFile()
     {
       return this.m_mainFile;
     }

     public void setMainFile(UIFileEntry main)
     {
       m_mainFile = main;
     }

     /**
      * Each option's value is the UIFileEntry itself and its label is the stage path, so
      * setMainFile receives the entry object that was chosen.
      */
     public List<SelectItem> getMainFilesList()
     {
       List<SelectItem> items = new ArrayList<SelectItem>();
       if (getUploadView().equals(UploadView.REFER_TO_VIEW) && m_referFiles != null)
       {
         for(UIFileEntry file : m_referFiles)
           items.add(new SelectItem(file, file.getStageFilePath()));
       }
       else
       {
         if (m_fileEntry != null)
         {
           for(UIFileEntry file : m_fileEntry)
             items.add(new SelectItem(file, file.getStageFilePath()));
         }
       }
       return items;
     }

     /**
      * Built once, on first read, from the current writable type; later type changes go through
      * setWritbaleLocSelectorRefresh, which replaces the map. A key other than oms or agent stores
      * a null STORAGE_TYPE.
      */
     public Map getWritableStorageSelectorInputMap()
     {
       if (m_wStorageSelMap == null)
       {
         m_wStorageSelMap = new HashMap();
         StoragePluginType pt = null;
         if (m_cWritableStorageType.equals(OMS))
           pt = StoragePluginType.OMS;
         else if (m_cWritableStorageType.equals(AGENT))
           pt = StoragePluginType.AGENT;

         m_wStorageSelMap.put("STORAGE_TYPE", pt );
       }
       return m_wStorageSelMap;
     }

     /**
      * Called when the writable type changes. It discards the old map, including any SELECTED_LOCS
      * entry, and records the new type.
      */
     public void setWritbaleLocSelectorRefresh(String newValue)
     {
       m_wStorageSelMap = new HashMap();
      String storageType = null;
      m_cWritableStorageType = newValue;
      if (m_cWritableStorageType.equals(OMS))
       m_wStorageSelMap.put("STORAGE_TYPE", StoragePluginType.OMS);
      else if (m_cWritableStorageType.equals(AGENT))
        m_wStorageSelMap.put("STORAGE_TYPE", StoragePluginType.AGENT);
    }

     /**
      * Same lazy scheme as the writable map, mapping http, nfs and eagent to their plugin types.
      */
     public Map getStorageSelectorInputMap()
     {
       if (m_storageSelMap == null)
       {
         m_storageSelMap = new HashMap();
         StoragePluginType pt = null;
         if (m_cExternalLocation.equals(HTTP))
           pt = StoragePluginType.HTTP;
         else if (m_cExternalLocation.equals(NFS))
           pt = StoragePluginType.NFS;
         else if (m_cExternalLocation.equals(EXT_AGENT))
           pt = StoragePluginType.EXTAGENT;

         m_storageSelMap.put("STORAGE_TYPE", pt );
       }
       return m_storageSelMap;
     }

     /**
      * Replaces the external selector map when the external type changes, which drops any previous
      * selection held in it.
      */
     public void setExtLocSelectorRefresh(String newValue)
     {
       m_storageSelMap = new HashMap();
       m_cExternalLocation = newValue;
       if (m_cExternalLocation.equals(HTTP))
         m_storageSelMap.put("STORAGE_TYPE", StoragePluginType.HTTP );
       else if (m_cExternalLocation.equals(NFS))
         m_storageSelMap.put("STORAGE_TYPE", StoragePluginType.NFS);
       else if (m_cExternalLocation.equals(EXT_AGENT))
         m_storageSelMap.put("STORAGE_TYPE", StoragePluginType.EXTAGENT);
     }

     public String getPluginType()
     {
       return m_pluginType;
     }
     public void setEditFileSet(boolean editFileSet)
     {
       m_editFileSet = editFileSet;
     }

     public boolean isUploadFilesRendered()
     {
       return m_editFileSet;
     }

     public List<UIFileEntry> getReferredFiles()
     {
       return m_referFiles;
     }


     public List<UIFileEntry> getExistingFileEntries()
     {
       return m_existingFileEntry;
     }


     public void setUploadView(String uploadView)
     {
       m_uploadView = uploadView;
     }

     public String getUploadView()
     {
       return m_uploadView;
     }

     public void setExternalFileSize(String size)
     {
       m_fileSize = size;
     }

     public String getExternalFileSize()
     {
       return m_fileSize;
     }

     /**
      * Removes the selected rows, keeps the main file valid, and lowers the new-file count for
      * each removed entry added in this session. For example, with entries A (main), B and C and a
      * selection of A and C, B becomes main and the count drops once for each of A and C that is
      * not an existing entry.
      */
     public void removeFileEntries()
     {
 		 m_fileEntry.removeAll(m_selectedFileEntries);
		 // If the main file was removed, the first remaining entry takes over; an emptied list
		 // leaves no main file.
		 if (m_fileEntry.size() > 0 && !m_fileEntry.contains(m_mainFile))
		 {
			 m_mainFile = m_fileEntry.get(0);
		 }
		 else if (m_fileEntry.size() < 1)
			 m_mainFile = null;
		 for(UIFileEntry fe : m_selectedFileEntries)
		 {
		   if (!fe.isExistingFileEntry())
		   {
			   m_newFilesForUpload--;
		   }
		 }
		 // Cleared after use, so the next removal needs a fresh selection.
		 m_selectedFileEntries = null;
      }

     /**
      * Locks the upload source choice once any new file is pending.
      */
     public boolean isUploadFromChoiceDisabled()
     {
       return m_newFilesForUpload > 0;
     }


     public void setSelectedFileEntries(List<UIFileEntry> selectedFileEntries)
     {
 		 m_selectedFileEntries = selectedFileEntries;
      }

     public List<UIFileEntry> getSelectedFileEntries()
     {
       return m_selectedFileEntries ;
     }


     /**
      * Resolves the default writable location lazily, on first read, when none has been chosen and
      * a default was preselected. Failures here are reported as an error.
      */
     public String getSelectedStorageLocation()
     {
       String locName = null;
       if (m_selectedWritableLoc == null && m_defLocSelected)
       {
         StorageManagerImpl smgr = null;
         try
         {
           SWLibUtil.setSwlibContext();
           smgr =(StorageManagerImpl)StorageManagerFactory.getInstance().getStorageManager();
           StoragePlugin<? extends WriteableFileSet> plugin =smgr.getDefaultWriteableStoragePlugin();
           if(plugin != null)
            {
               // The default location's name is both returned and used to fetch the location that
               // becomes the selected writable location, so later reads take the else branch. With
               // no default plugin, null is returned.
               locName = plugin.getDefaultStorageLocationName();
               StorageLocation sl = plugin.getStorageLocation(locName);
               m_selectedWritableLoc = UIStorageLocationFactory.getUIStorageLocation(plugin.getType(), sl);
            }
         }
         catch(Exception e)
         {
           SWLibUtil.throwEMException(e, "An error was encountered while loading the default storage location.");
         }
       }
       else if (m_selectedWritableLoc != null)
         locName = m_selectedWritableLoc.getName();
       return locName;
     }

     public UIStorageLocation getDestWritableLoc()
     {
       return m_selectedWritableLoc;
     }

     public String getSelectedHTTPStorageLocation()
     {
       return m_selectedHTTPStorageLocation;
     }

     public String getSelectedNFSStorageLocation()
     {
       return m_selectedNFSStorageLocation;
     }

     public void setSelectedNFSStorageLocation(String loc)
     {
       m_selectedNFSStorageLocation = loc;
     }


     public List<UIFileEntry> getFileEntries()
     {
       return m_fileEntry;
     }

     /**
      * The value is trimmed; addFileEntry uses it in the duplicate message and then clears it.
      */
     public void setUploadFilePath(String filePath)
     {
       this.m_uploadFilePath = filePath.trim();
     }

     public String getUploadFilePath()
     {
       return this.m_uploadFilePath;
     }
     
     /**
      * Wraps a Trinidad upload, together with the typed path, into an entry; an IOException while
      * building the entry becomes an EMSystemException.
      */
     public void addFileEntry(UploadedFile uploadedFile)
     {
       try {
         UIFileEntry ufe = new UIFileEntry(uploadedFile, m_uploadFilePath);
         addFileEntry(ufe);
       } catch (IOException e) {
         throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
           "An error occurred while adding the file entry. Please see logs for details"), null, e);
       }
     }
     
     /**
      * Validates and appends a new entry to the writable list. Files over 25 MB (25*1024*1024 =
      * 26214400 bytes) and entries already in the list, as judged by UIFileEntry.equals, are
      * refused with an EMApplicationException. The first entry, or any entry added while no main
      * file is set, becomes main; each success raises the pending count and clears the typed path.
      */
     public void addFileEntry(UIFileEntry ufe)
     {
       final long MAX_LIMIT = 25*1024*1024;
       long length = ufe.getLength();
       if(length > MAX_LIMIT)
       {
          String sizeWarning =  SWLibUtil.getLocalizedString(
              SWLibUtil.SDK_SWLIB_UI_BUNDLE, "MAX_FILE_SIZE_UI_WARNING", NLSUtil.getClientLocale());
          throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
       }
       if (m_fileEntry.contains(ufe))
       {
         Object[] args = {m_uploadFilePath};
         String dupEntryWarning =  SWLibUtil.getFormattedString(
             SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_ENTRY_WARNING_MSG", args, NLSUtil.getClientLocale());
         throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(dupEntryWarning), null);
       }
       if (m_fileEntry.size() == 0 || m_mainFile == null)
         m_mainFile = ufe;

       m_fileEntry.add(ufe);
       m_newFilesForUpload++;
       m_uploadFilePath = null;
     }

     /**
      * Adds files chosen in the remote file browser on an agent host. Each row is a map with
      * isDirectory, path, name and size keys. Directories are skipped, and each file is marked as
      * coming from the agent machine.
      */
     public void addRemoteFiles(List selFiles)
     {
       if(selFiles != null )
       {
         for (int i = 0; i < selFiles.size(); i++)
         {
           Map oneRow = (Map) selFiles.get(i);
           Boolean isDir = (Boolean) oneRow.get("isDirectory");
           if(isDir == false)
           {
               String parentPath = (String) oneRow.get("path");
               String filename = (String) oneRow.get("name");
               Long size = (Long) oneRow.get("size");
               long sz = (Long) oneRow.get("size");

               // The source is the parent path joined to the name with "/"; for example, path
               // "/u01/stage" and name "a.zip" give "/u01/stage/a.zip", while the entry itself is
               // named just "a.zip".
               UIFileEntry ufe = new UIFileEntry(filename, sz, null, parentPath+"/"+filename, UploadMechanism.AGENT_MACHINE);
               if (m_mainFile == null  || m_fileEntry.size() == 0)
                 m_mainFile = ufe;

               m_fileEntry.add(ufe);
               m_newFilesForUpload++;
           }
         }
       }
     }

     /**
      * Adds files browsed on the selected external-agent location to the referred list, naming
      * each by its path relative to that location's root, so a location must already be selected.
      * Backslashes in the parent path are first turned into slashes, and a null path becomes
      * empty. A file whose parent path does not start with the root is refused with
      * INVALID_REL_FILE_PATH_MSG naming the file, the location and the root.
      */
     public void addExtFilesOnEXTAgent(List selFiles)
     {
       if(selFiles != null )
       {
         for (int i = 0; i < selFiles.size(); i++)
         {
           Map oneRow = (Map) selFiles.get(i);
           Boolean isDir = (Boolean) oneRow.get("isDirectory");
           if(isDir == false)
           {
               String parentPath = (String) oneRow.get("path");
               if (parentPath != null)
                 parentPath = parentPath.replaceAll("\\\\","/");
               else
                 parentPath = "";

               String filename = (String) oneRow.get("name");
               Long size = (Long) oneRow.get("size");
               long sz = (Long) oneRow.get("size");
               String loc   = m_selectedExternalLocation.getPathURI();
               String locName = m_selectedExternalLocation.getName();
               if (!parentPath.startsWith(loc) )
               {

                 Object[] args = {parentPath+"/"+filename, locName, loc};
                 String invalidRelFilePath =  SWLibUtil.getFormattedString(
                     SWLibUtil.SDK_SWLIB_UI_BUNDLE, "INVALID_REL_FILE_PATH_MSG", args, NLSUtil.getClientLocale());
                 throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(invalidRelFilePath), null);
               }
               // The location prefix is stripped, along with one leading slash. For example, root
               // "/data" and path "/data/pkg" give "pkg", and the file "a.zip" then becomes
               // "pkg/a.zip".
               parentPath = parentPath.substring(loc.length());
               parentPath = removeInitialSlash(parentPath);
               // A trailing slash is added only to a non-empty relative directory, so files
               // directly under the root keep their bare names.
               if (parentPath.length() > 0 && !parentPath.endsWith("/"))
                 parentPath = parentPath + "/";
               UIFileEntry ufe = new UIFileEntry(parentPath+filename, sz, null, parentPath+filename);
               // As with uploads, the first referred file, or one added while no main file is set,
               // becomes main.
               if (m_mainFile == null  || m_referFiles.size() == 0)
                 m_mainFile = ufe;

               m_referFiles.add(ufe);
           }
         }
       }
     }
     /**
      * Drops at most one leading slash, so "//x" becomes "/x".
      */
     private String removeInitialSlash(String path)
     {
       if (path.startsWith("/") && path.length() > 0)
         path = path.substring(1);
       return path;
     }


     /**
      * Adds one manually entered external file. A null size counts as 0, and any size
      * Long.parseLong rejects raises INVALID_SIZE_ERR. An entry equal to one already listed is
      * refused as a duplicate; otherwise it may become main, and both input fields are cleared for
      * the next entry.
      */
     public void addReferFiles()
     {
       long size = 0;
       try
       {
         if (m_fileSize != null)
          size = Long.parseLong(m_fileSize);
       }
       catch(NumberFormatException nfe)
       {
          String sizeWarning =  SWLibUtil.getLocalizedString(
              SWLibUtil.SDK_SWLIB_UI_BUNDLE, "INVALID_SIZE_ERR", NLSUtil.getClientLocale());
          throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(sizeWarning), null);
       }
       UIFileEntry ufe = new UIFileEntry(m_externalFilePath, size, null, m_referredFile);
         if (m_referFiles.contains(ufe))
         {
           Object[] args = {m_externalFilePath};
           String dupEntryWarning =  SWLibUtil.getFormattedString(
               SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_ENTRY_WARNING_MSG", args, NLSUtil.getClientLocale());
           throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(dupEntryWarning), null);
         }

         if (m_referFiles.size() == 0 || m_mainFile == null)
           m_mainFile = ufe;

         m_referFiles.add(ufe);
         m_externalFilePath = null;
         m_referredFile = null;
     }


     public void setselectedReferredFiles(List refFiles)
     {
       this.m_selectedReferFiles = refFiles;
     }

     /**
      * Removes the selected referred files and, when the main file was among them, makes the first
      * remaining file main.
      */
     public void removeReferFiles()
     {
       m_referFiles.removeAll(m_selectedReferFiles);
       if (m_referFiles.size() > 0 && !m_referFiles.contains(m_mainFile))
       {
         m_mainFile = m_referFiles.get(0);
       }
       m_selectedReferFiles = null;
     }

     /**
      * The value is trimmed; addReferFiles clears it after each successful add.
      */
     public void setExternalFilePath(String uploadAs)
     {
       this.m_externalFilePath = uploadAs.trim();
     }

     public String getExternalFilePath()
     {
       return this.m_externalFilePath;
     }

     public void setReferredFile(String file)
     {
       m_referredFile = file;
     }


     public String getReferredFile()
     {
       return this.m_referredFile;
     }


     /**
      * Adding referred files needs a chosen external location.
      */
     public boolean isReferAddFileDisabled()
     {
       return (m_selectedExternalLocation == null);
     }

     /**
      * Enabled once a selection is set, and disabled again after removeReferFiles clears it.
      */
     public boolean isRemoveReferFilesDisabled()
     {
       return (m_selectedReferFiles == null);
     }

     public void setSelectedStorageLocation(String selectedLoc)
     {
     }

     public void setSelectedHTTPStorageLocation(String selectedLoc)
     {
       m_selectedHTTPStorageLocation = selectedLoc;

     }

     public void setCurrentExternalLocation(String loc)
     {
       m_cExternalLocation = loc;
     }

     public String getCurrentExternalLocation()
     {
       return m_cExternalLocation;
     }

     public void setSelectedExternalStorageLocation(String loc)
     {
     }

     /**
      * Name of the chosen external location, or null before one is chosen.
      */
     public String getSelectedExternalStorageLocation()
     {
       return (m_selectedExternalLocation != null ? m_selectedExternalLocation.getName() : null);
     }

     /**
      * Reads the outer model's review mode, so it agrees with the review half of isReadOnly.
      */
     public boolean isReviewMode()
     {
       return UploadFilesPageModel.this. m_reviewMode != null &&
         UploadFilesPageModel.this. m_reviewMode.equals(Constants.CREATE_REVIEW_MODE);
     }

     public void setWritableStorageType(String st)
     {
       m_cWritableStorageType = st;
     }

     public String getWritableStorageType()
     {
       return m_cWritableStorageType;
     }

     /**
      * The remote browser is offered only for agent and external-agent locations; any other type,
      * or no selection, gives false.
      */
     public boolean isRemoteFileBrowserEnabled()
     {
        if (m_selectedExternalLocation != null)
        {
          StoragePluginType spt = m_selectedExternalLocation.getStorageType();
          if (spt.equals(StoragePluginType.AGENT) || spt.equals(StoragePluginType.EXTAGENT))
            return true; //this is for EXT AGENT also
          else
            return false;
        }
        else
          return false;
     }

     public String getSelectedWritableStorageType()
     {
       return SWLibUtil.getStorageType(m_selectedWritableLoc);
     }

     /**
      * Title of the add-external-file popup, formatted with the storage type text of the selected
      * external location.
      */
     public String getExtLocPopupTitle()
     {
         Object[] args = {getSelectedStorageType()};
         return SWLibUtil.getFormattedString(
          SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ADD_EXTR_FILE", args,NLSUtil.getClientLocale());
     }

     public String getSelectedStorageType()
     {
       return SWLibUtil.getStorageType(m_selectedExternalLocation);
     }


     /**
      * Returns the credential reference that SWLibUtil.checkViewPermissionOnNamedCred gives for
      * the credential GUID, location name and host; its exceptions pass straight to the caller.
      */
     public EMCredentialReference checkPermissionOnNamedCredOfAGTLoc(String credRefGuid, String locName, String hostName) throws EMCredentialException, SQLException
     {
         EMCredentialReference emCreden=null;
         emCreden = SWLibUtil.checkViewPermissionOnNamedCred(credRefGuid, locName, hostName);
         return emCreden;
     }

     /**
      * Applies the location picked in the writable selector, read from SELECTED_LOCS, so the
      * selector map must already exist. An agent location is taken only after its named credential
      * reference is obtained and attached to it; other types, or no pick, are taken as they are.
      * On failure the error goes to SWLibUtil.throwEMException and the previous selection stays.
      */
     public void setSelectedWritableStorageLocation()
     {
       UIStorageLocation selWritbleLoc = (UIStorageLocation) m_wStorageSelMap.get("SELECTED_LOCS");
       if (selWritbleLoc != null && selWritbleLoc.getStorageType().equals(StoragePluginType.AGENT))
       {
           AGENTStorageLocationImpl  agLoc = (AGENTStorageLocationImpl)selWritbleLoc.getStorageLocation();
           // The logged-in user is captured before the credential call, so that the finally block
           // can restore it on the connection.
           String currentLoggedInUsr = null;
           EMExecutionContext emCtx  = null;
           try
           {
             emCtx = EMExecutionContext.getExecutionContext();
             currentLoggedInUsr = emCtx.getEMUser();

             String credRefGuid = agLoc.getCredentialRefGuid();
             String locName = selWritbleLoc.getName();
             EMCredentialReference credRef = checkPermissionOnNamedCredOfAGTLoc(credRefGuid, locName, selWritbleLoc.getHostName());
             m_selectedWritableLoc = selWritbleLoc;
             m_selectedWritableLoc.setCredentialReference(credRef);
           }
           catch(Exception e)
           {
             SWLibUtil.throwEMException(e, "An error was encountered while processing selected location.");
             return;
           }
           finally
           {
             // restore the user context on the connection
             if (emCtx != null)
             {
               try
               {
                 // Runs after success or failure. An SQLException here becomes an
                 // EMSystemException, which replaces any exception thrown from the try block.
                 DBEntity.setUserContext(emCtx.getConnection(), currentLoggedInUsr, false);

               }
               catch (SQLException sqe)
               {
                 throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
                     "An error was encountered while processing selected location. " +
                         "Please see logs for detail."), null, sqe);
               }
             }
           }
       }
       else
         m_selectedWritableLoc = selWritbleLoc;
     }

    /**
     * Same flow as the writable variant, for external-agent locations, except that exceptions from
     * the credential check propagate to the caller instead of going through SWLibUtil.
     */
    public void setSelectedExternalStorageLocation() throws Exception
    {
      UIStorageLocation selEXTLoc = (UIStorageLocation) m_storageSelMap.get("SELECTED_LOCS");
      if (selEXTLoc != null && selEXTLoc.getStorageType().equals(StoragePluginType.EXTAGENT))
      {
          EXAGTStorageLocationImpl agLoc = (EXAGTStorageLocationImpl)selEXTLoc.getStorageLocation();
          String currentLoggedInUsr = null;
          EMExecutionContext emCtx  = null;
          try
          {
            emCtx = EMExecutionContext.getExecutionContext();
            currentLoggedInUsr = emCtx.getEMUser();

            String credRefGuid = agLoc.getCredentialRefGuid();
            String locName = selEXTLoc.getName();
            EMCredentialReference credRef = checkPermissionOnNamedCredOfAGTLoc(credRefGuid, locName, selEXTLoc.getHostName());
            m_selectedExternalLocation = selEXTLoc;
            m_selectedExternalLocation.setCredentialReference(credRef);
          }
          finally
          {
            // restore the user context on the connection
            if (emCtx != null)
            {
              try
              {
                DBEntity.setUserContext(emCtx.getConnection(), currentLoggedInUsr, false);

              }
              catch (SQLException sqe)
              {
                throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(
                    "An error was encountered while processing selected location. " +
                        "Please see logs for detail."), null, sqe);
              }
            }
          }
      }
      else
        m_selectedExternalLocation = selEXTLoc;
    }

    public String getFormattedWritableLoc()
    {
      return getFormattedLocation(m_selectedWritableLoc);
    }

    public String getFormattedLocation()
    {
      return getFormattedLocation(m_selectedExternalLocation);
    }

    public String getFormattedLocation(UIStorageLocation selLoc)
    {
      return SWLibUtil.getFormattedLocation(selLoc);
    }

    public void setSelectedHost(String host)
    {
      this.m_selHost = host;
    }


    public String getSelectedHost()
    {
      return this.m_selHost;
    }

    public void setUploadMechanism(String uploadMechanism)
    {
      m_uploadMechanism = uploadMechanism;
    }

    public String getUploadMechanism()
    {
      return m_uploadMechanism;
    }

    /**
     * Only a one-host list yields a reference; since getHostList always leaves exactly one host,
     * this is null only before the first getHostList call.
     */
    public EMCredentialReference getHostCredReference()
    {
      if (m_hosts.size() == 1)
        return m_hosts.get(0).getCredentialReference();
      else
        return null;
    }

    /**
     * Rebuilds the list with one bean for the selected host, set to always save new credentials;
     * the returned list is the same object that getHostCredReference reads.
     */
    public List getHostList()
    {
      m_hosts.clear();
      RfbHostBean rfb = new RfbHostBean(this.m_selHost);
      rfb.setAlwaysSaveNewCred(true);
      m_hosts.add(rfb);
      return m_hosts;
    }

    /**
     * Builds a fresh one-host list for the selected external location, so a location must be
     * chosen. The browser starts at the location root and uses the location's credential
     * reference.
     */
    public List getExtAgentList() throws StorageException
    {
      List<RfbHostBean>  extAgent = new ArrayList<RfbHostBean>();
      RfbHostBean hst = new RfbHostBean(m_selectedExternalLocation.getHostName());
      hst.setStartingPath(m_selectedExternalLocation.getPathURI());
      hst.setCredentialReference(m_selectedExternalLocation.getCredentialReference());
      extAgent.add(hst);
      return extAgent;
    }

    public Map getFileSetInfo(Map inputMap) throws StorageException
    {
           return SWLibUtil.getFileSetInfo(inputMap);
    }

  }

  public  UploadFilesRegionState getUploadRegionState(){
      return this.m_uploadFilesRegionState;
  }
  
  
  /**
   * Runs after injection, so setRegionInputParam must have supplied the map by then. Reads the
   * outer flags first, because the region state's init depends on the default-location flag.
   */
  @PostConstruct
  public void initializeData()
  {
    m_compState  = (ComponentState)m_inputMap.get(Constants.COMP_STATE_PARAM);
    m_mode       = (String)m_inputMap.get(Constants.MODE_PARAM);
    m_reviewMode = (String)m_inputMap.get(Constants.CREATE_REVIEW_MODE);
    m_uploadSrcInstrTip = (String)m_inputMap.get("uploadSrcInstrTip");
    // Default-location preselection turns on when the map says "Y", or when exactly one active
    // location exists across agent and OMS storage.
    String psDefLoc = (String)m_inputMap.get("preselectWritableStorageLoc");
    if ("Y".equals(psDefLoc))
      m_defLocSelected = true;
    
    //There is only 1 location active either in OMS or agent, use that location as default location
    if (oneUploadLocOnly())
      m_defLocSelected = true;
    
    // A state already in the map is reused as it is, keeping its lists and selections; only a new
    // state is initialized and stored back into the map.
    UploadFilesRegionState uploadState =  (UploadFilesRegionState) m_inputMap.get(Constants.UPLOAD_FILES_REGION_STATE);
   try {
	  SWLibUtil.setSwlibContext();
      if (uploadState == null)
      {
        m_uploadFilesRegionState = new UploadFilesRegionState();
        m_uploadFilesRegionState.init(m_inputMap);
        m_inputMap.put(Constants.UPLOAD_FILES_REGION_STATE, m_uploadFilesRegionState);
      }
      else
        m_uploadFilesRegionState = uploadState;
      // On read-only pages the no-files flag reflects the list for the current view; a null list
      // leaves it false.
      if (isReadOnly())
      {
        String uploadView = m_uploadFilesRegionState.getUploadView();
        List<UIFileEntry> writableFileEntries = m_uploadFilesRegionState.getFileEntries();
        List<UIFileEntry>  referredFileEntries = m_uploadFilesRegionState.getReferredFiles();
        if (uploadView.equals(UploadView.UPLOAD_VIEW))
          m_noFileFlag = (writableFileEntries != null && writableFileEntries.size() < 1);
        else
          m_noFileFlag =  (referredFileEntries != null && referredFileEntries.size() < 1);
      }
    }
    catch(Exception e)
    {
      SWLibUtil.throwEMException(e, "An error was encountered while loading the page.");
    }
  }

  public void setUploadMechanism(String uploadMechanism)
  {
    m_uploadFilesRegionState.setUploadMechanism(uploadMechanism);
  }

  public String getUploadMechanism()
  {
    return m_uploadFilesRegionState.getUploadMechanism();
  }

  public void setRegionInputParam(Map inputMap)
  {
    m_inputMap = inputMap;
  }

   /**
    * The host selector shows only for the agent-machine mechanism, read from the region state.
    */
   public boolean isHostSelectorRendered()
   {
     return getUploadMechanism().equals(UploadMechanism.AGENT_MACHINE);
   }

  public String  getMode()
  {
    return m_mode;
  }

  /**
   * View mode, or create-review mode, makes the page read-only; edit and plain create stay
   * editable.
   */
  public boolean isReadOnly()
  {
    return m_mode.equals(Constants.VIEW_MODE) ||
    (m_reviewMode != null && m_reviewMode.equals(Constants.CREATE_REVIEW_MODE));
  }

  public boolean getNoFiles()
  {
    return m_noFileFlag;
  }

    /**
     * Constant settings: tree display is on and selection is multiple.
     */
    public boolean isShowTree()
    {
      return true;
    }

    public String getSelectionType()
    {
      return "multiple";
    }

  /**
   * Counts the agent plugin's active configured locations and, if there is at most one, adds the
   * OMS plugin's active count; the result is true only when the total is exactly 1. For example, 0
   * agent + 1 OMS gives true, 1 agent + 1 OMS gives 2 and false, and 2 agent locations give false
   * without consulting OMS.
   */
  private boolean oneUploadLocOnly()
  {
    boolean result = false;
    int i = 0;
    LocationStatusType[] statusList = {LocationStatusType.ACTIVE};
    try
    {
      SWLibUtil.setSwlibContext();
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
      AbstractStoragePlugin sp = (AbstractStoragePlugin)smgr.getStoragePlugin(StoragePluginType.AGENT);
      List<? extends StorageLocation> locs = null;
      locs = sp.getAllConfiguredStorageLocations(statusList);
      i= locs.size();
      if (i <= 1)
      {
        sp = (AbstractStoragePlugin)smgr.getStoragePlugin(StoragePluginType.OMS);
        locs = sp.getAllConfiguredStorageLocations(statusList);
        i += locs.size();
        if (i == 1)
          result = true;
      }
    }
    catch(Exception e)
    {
      SWLibUtil.throwEMException(e, "Unable to get storage manager");
    }
    return result;
  }
  
  /**
   * Method to return true if the logged-in user is root-tenant
   * User.
   * @return boolean flag.
   */
  public boolean isRootTenantUser()
  {
    return (TenantUtil.isRootTenantUser());
  }
  
}
