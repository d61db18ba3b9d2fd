package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.StorageSelectorParam;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.LocationStatusType;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePlugin;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibContext;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.spi.storage.AbstractStoragePlugin;

/**
 * Page model for the storage selector dialog: it builds the storage type drop-down from the
 * selector param and loads the active locations for the selected type.
 */
public class StorageSelectorExtPageModel extends EMObject
{
  private StorageSelectorParam selParam;
  private List<UIStorageLocation> m_storageLocs;  
  private List<SelectItem> m_storageTypesList;
  private String m_storageTypeStr;
  private StoragePluginType m_storageType;
  private String m_storageCategory;
  
  /**
   * These strings are the SelectItem values of the drop-down, and refreshStorageType maps them
   * back to plugin types, so both places have to agree on them.
   */
  private String OMS = "oms";
  private String AGENT = "agent";
  private String HTTP = "http";
  private String NFS = "nfs";
  private String EXT_AGENT = "eagent";  
  private static String m_rscBundle = "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";
  private String DFLT_STORAGE_SEL_PAGE_TITLE = "DFLT_STORAGE_SEL_PAGE_TITLE";  
  private String m_pageTitle = null;
 
  @PostConstruct
  public void initializeData() 
  {
    // The selector param has to be set before this runs, otherwise init throws.
    init();
  }
  
  public void init()
  {
    try
    {
      // Every other step reads selParam, so a missing param is reported here and not as a
      // NullPointerException later on.
      if(selParam == null)
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                                    new LocalizedMessage("Null input param is not expected for storage selector"));        

      //initialize the drop down list box
      loadStorageTypes();
      // The order matters: loadStorageTypes sets m_storageType, and this call uses it to pick the
      // plugin.
      loadStorageLocations();      
    }
    catch (Exception e)
    {
      // Any failure, including the null-param and category exceptions thrown above, gets wrapped
      // again in a single load error.
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Error during load of storageLocations"), new LocalizedMessage("Error during load of storageLocations"), e);
    }    
  }
  
  public void loadStorageLocations() throws StorageException, SQLException
  {
    StoragePlugin sp=null;
    // When no type is selected, m_storageLocs keeps its old value, which can be null.
    if(m_storageType != null)
    {
      EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
      // The provisioning context has to be set on this thread before the storage manager is asked
      // for a plugin.
      ProvisioningRequest.setContext(new SWLibContext(emCtx.getConnection(), emCtx.getEMUser()));
      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();      
      sp = smgr.getStoragePlugin(m_storageType);
      
      // This cast assumes that every plugin returned by the manager is an AbstractStoragePlugin.
      AbstractStoragePlugin asp = (AbstractStoragePlugin)sp;
      m_storageLocs = new ArrayList<UIStorageLocation>();
      // Only locations in ACTIVE status are offered.
      LocationStatusType statusList[] = {LocationStatusType.ACTIVE};
      List <? extends StorageLocation> locs = asp.getAllConfiguredStorageLocations(statusList);
      if (locs != null)
      {
        for(StorageLocation sl : locs)
        {
          m_storageLocs.add(UIStorageLocationFactory.getUIStorageLocation(m_storageType,sl));
        }
      }
    }
      
  }
  /**
   * This function should be called by UI to get the list of storageLocations available
   * for selected storage type
   * @return
   */
  public List<UIStorageLocation> getStorageLocations()
  {
    return m_storageLocs;
    
  }
  /**
   * The caller should initialize this model with the input parameter, 
   * so that other parts of this model can access the parameter
   * @param selParam
   */
  public void setSelectorParam(StorageSelectorParam selParam)
  {
    this.selParam = selParam;
  }
  
  /**
   * The caller should use this method to get the value selected by the user                
   * @return
   */
  public StorageSelectorParam getSelectorParam()
  {
    return this.selParam;
  }

  public void refreshStorageType(String newValue)
  {
    // A value that matches none of the keys leaves m_storageType unchanged, and a null value
    // throws a NullPointerException.
    if(newValue.equals(HTTP))
      m_storageType = StoragePluginType.HTTP;
    else
    if(newValue.equals(NFS)) 
      m_storageType = StoragePluginType.NFS;
    else
    if(newValue.equals(EXT_AGENT)) 
      m_storageType = StoragePluginType.EXTAGENT;
    else
    if(newValue.equals(OMS)) 
      m_storageType = StoragePluginType.OMS;
    else
    if(newValue.equals(AGENT)) 
      m_storageType = StoragePluginType.AGENT;

    // This keeps the string form in step with the resolved type, which may not be newValue if
    // newValue was not recognized.
    setStorageTypeStr();
    
    try
    {
      loadStorageLocations();
    }
    catch (Exception e)
    {
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Error during load of storageLocations"), new LocalizedMessage("Error during load of storageLocations"), e);
    }
    // Any location chosen before is cleared, since it belonged to the old storage type.
    selParam.setStorageLocation(null);

  }
  
  /**
   * This is the reverse of the mapping in refreshStorageType. It needs a non-null m_storageType,
   * and a type with no match leaves the string unchanged.
   */
  private void setStorageTypeStr()
  {
    if (m_storageType.equals(StoragePluginType.OMS))
      m_storageTypeStr = OMS;
    else
    if (m_storageType.equals(StoragePluginType.AGENT)) 
      m_storageTypeStr =  AGENT;
    else
    if (m_storageType.equals(StoragePluginType.NFS)) 
      m_storageTypeStr =  NFS;
    else
    if (m_storageType.equals(StoragePluginType.HTTP)) 
      m_storageTypeStr =  HTTP;
    else
    if (m_storageType.equals(StoragePluginType.EXTAGENT)) 
      m_storageTypeStr =  EXT_AGENT;
  }
  
  public void setStorageTypeStr(String storagePluginType)
  {
    this.m_storageTypeStr = storagePluginType;   
  }

  public String getStorageTypeStr()
  {
    return this.m_storageTypeStr;
  }
  
  /**
   * if storageTypesList param (which is set using selectorParam model's getter/setter) was given, 
   * we would populate the list box based on this input
   * if storageCategory param was given then we would populate the list based on that
   * if both are null, then we would default storage category to 'W' and populate the storage types   
   */
  public void loadStorageTypes() 
  {
    Locale locale = NLSUtil.getClientLocale();
    SelectItem si     =null;
    m_storageTypesList = new ArrayList<SelectItem>();     
    // An explicit list of types overrides the category-based defaults below, but a category must
    // still be given so that each type can be checked against it.
    List<StoragePluginType> storageTypesList = selParam.getStorageTypes();
    if(storageTypesList != null && storageTypesList.size() > 0)
    {
      m_storageCategory = selParam.getStorageCategory();    
      //if storage category is null, we need to throw an exception
      if(m_storageCategory == null)
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                                    new LocalizedMessage("Null storage category is not expected for storage selector"));        

      // Each type is validated before it is added, so one type from the wrong category fails the
      // whole load.
      for (StoragePluginType spt : storageTypesList)
      {
        validateStorageCategory(spt);

        if(spt == StoragePluginType.HTTP)
          m_storageTypesList.add(new SelectItem(HTTP,   SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"HTTP_LOCS_LBL",locale)));
        else
        if(spt == StoragePluginType.NFS)
          m_storageTypesList.add(new SelectItem(NFS,    SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"NFS_LOCS_LBL",    locale)));
        else
        if(spt == StoragePluginType.EXTAGENT)
          m_storageTypesList.add(new SelectItem(EXT_AGENT, SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"EXT_AGENT_LOCS_LABEL",locale)));  
        else
        if(spt == StoragePluginType.OMS)
          m_storageTypesList.add(new SelectItem(OMS,    SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"OMS_FILESYSTEM_LBL",locale)));
        else
        if(spt == StoragePluginType.AGENT)
          m_storageTypesList.add(new SelectItem(AGENT,  SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"AGENT_FILESYSTEM_LBL",locale)));
      }
      //set the first element as selected one
      m_storageType = storageTypesList.get(0);        
    } 
    else
    {
      //if the storage Category is null defualt it to 'W'
      //else validate it and populate the list box based on that
      if(selParam.getStorageCategory() == null)
        m_storageCategory = "W";
      else
      	m_storageCategory = selParam.getStorageCategory();  
      
      // "R" gives HTTP, NFS and external agent, and "W" gives OMS and agent file systems. These
      // are the same groups that validateStorageCategory enforces.
      if("R".equals(m_storageCategory))
      {
        si = new SelectItem(HTTP,SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"HTTP_LOCS_LBL",locale));
        m_storageTypesList.add(si);

        si = new SelectItem(NFS, SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"NFS_LOCS_LBL",locale));        
        m_storageTypesList.add(si);
        
        si = new SelectItem(EXT_AGENT, SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"EXT_AGENT_LOCS_LABEL",locale));
        m_storageTypesList.add(si);
        //set the first element as selected one
        m_storageType = StoragePluginType.HTTP; 
      }
      else
      if("W".equals(m_storageCategory))
      {
        si = new SelectItem(OMS,SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"OMS_FILESYSTEM_LBL",locale));
        m_storageTypesList.add(si);
        si = new SelectItem(AGENT,SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"AGENT_FILESYSTEM_LBL",locale));
        m_storageTypesList.add(si);
        //set the first element as selected one
        m_storageType = StoragePluginType.OMS;
      }
      else
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Invalid Storage Category Passed"), new LocalizedMessage("Invalid Storage Category Passed"));
    }
   // Both branches leave m_storageType non-null when they return normally, so this call does not
   // hit a null.
   setStorageTypeStr();
  }

  public void setStorageTypesList(List<SelectItem> m_storageTypesList)
  {
    this.m_storageTypesList = m_storageTypesList;
  }

  public List<SelectItem> getStorageTypesList()
  {
    return m_storageTypesList;
  }
  
  /**
   * when the user clicked on Ok button on the dailog, the caller of this function should invoke
   * this function to make sure that the storage location is set into selParam, so that caller, when
   * accessing selParam, can get the selected storage location
   * @param locs
   */
  public void setSelectedLocation(List locs)
  {
    // Only the first entry is used. An empty list throws IndexOutOfBoundsException, and any
    // element that is not a UIStorageLocation throws ClassCastException.
    UIStorageLocation sl = (UIStorageLocation)locs.get(0);
    selParam.setStorageLocation(sl.getStorageLocation());
  }
  
  public void setStorageCategory(String storageCategory)
  {
    m_storageCategory = storageCategory;
  }
  
  public String getStorageCategory()
  {
    return m_storageCategory;
  }
     
  /**
   * This method returns the page title that has been configured
   * @return
   */
  public String getPageTitle()
  {
    // m_pageTitle is never assigned in this class, so this branch always loads the default title
    // from the resource bundle.
    if(m_pageTitle == null)
    {
      ResourceBundle rb = ResourceBundle.getBundle(m_rscBundle,NLSUtil.getClientLocale());
      return rb.getString(DFLT_STORAGE_SEL_PAGE_TITLE);
    }
    return m_pageTitle;
  }
  
  
  /**
   * OMS and AGENT belong to category "W" and every other type to "R". The check also fails when
   * the category is null.
   */
  private void validateStorageCategory(StoragePluginType spt)
  {
    boolean isValid = false;
    if(m_storageCategory !=null)
    {
      String scat = null;
      if(StoragePluginType.OMS.equals(spt) || StoragePluginType.AGENT.equals(spt))
        scat = "W";
      else 
        scat = "R";
      isValid = scat.equals(m_storageCategory);
    }
    if(!isValid)
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."), 
                                  new LocalizedMessage("Storage Category and storage Types list dont match"));
  }

  public void setStorageType(StoragePluginType storageType)
  {
    this.m_storageType = storageType;
  }

  public StoragePluginType getStorageType()
  {
    return m_storageType;
  }
  
  /**
   * This lets the page tell when there is exactly one storage type choice. A list that is not yet
   * loaded counts as not single.
   */
  public boolean isSingleStorageType()
  {
    if(m_storageTypesList != null)
      return (m_storageTypesList.size() == 1);
    else
      return false;
  }  
}
