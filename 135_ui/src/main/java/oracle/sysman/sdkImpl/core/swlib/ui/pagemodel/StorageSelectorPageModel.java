/*
 * Backs a storage-location picker whose storage type comes from a caller-supplied map.
 * setInputParamMap must run first: it keeps the map and reads the type from its STORAGE_TYPE
 * entry. initTaskFlow then loads the active locations for that type, and the UI reads them through
 * getStorageLocation. setSelectedLocations writes the user's choice back into the same map under
 * SELECTED_LOCS, so the caller reads input and output from one shared map.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.LocationStatusType;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageLocation;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePlugin;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibContext;
import oracle.sysman.swlib.common.util.TenantUtil;
import oracle.sysman.swlib.spi.storage.AbstractStorageLocation;
import oracle.sysman.swlib.spi.storage.AbstractStoragePlugin;

public class StorageSelectorPageModel 
{
  Map m_inputMap;
  StoragePluginType m_stype;
  List<UIStorageLocation> m_storageLocs;
  
  
  /**
   * Returns the outcome ret_initMethod whether or not anything was loaded. When no type was
   * supplied, m_storageLocs stays null. Storage and SQL failures are rethrown as EMSystemException
   * with the cause attached.
   */
  public String initTaskFlow()
  {
    try 
    {
      if (m_stype != null)
        loadStorageLocations();
    }
    catch (StorageException se) 
    {
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered while loading the page. Please see logs for detail."), null, se);
    }
    catch (SQLException se) 
    {
      throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered while loading the page. Please see logs for detail."), null, se);
    }
    return "ret_initMethod";
  }
  
  /**
   * Requires m_stype to be non-null. AGENT maps to wagent, and any type not tested here, EXTAGENT
   * included, falls through to eagent.
   */
  public String getStorageType()
  {
    String stype = null;
    
    if (m_stype.equals(StoragePluginType.OMS))
    	stype = "oms";
    else
    if (m_stype.equals(StoragePluginType.HTTP))
        stype = "http";
    else    
    if (m_stype.equals(StoragePluginType.AGENT))
    	stype = "wagent";
    else
    if (m_stype.equals(StoragePluginType.NFS))
        stype = "nfs";
    else
      stype = "eagent";
    return stype;
  }
  
  public void loadStorageLocations() throws StorageException, SQLException
  {
    StoragePlugin sp=null;
    EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
    // Builds the provisioning context from the current execution context's connection and user
    // before the storage manager and plugin are used.
    ProvisioningRequest.setContext(new SWLibContext(emCtx.getConnection(), emCtx.getEMUser()));
    
    StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
    // Picks the plugin for m_stype. A type other than OMS, HTTP, AGENT or NFS gets the EXTAGENT
    // plugin.
    if (m_stype.equals(StoragePluginType.OMS))
      sp = smgr.getStoragePlugin(StoragePluginType.OMS);
    else
    if (m_stype.equals(StoragePluginType.HTTP))
      sp = smgr.getStoragePlugin(StoragePluginType.HTTP);
    else
    if (m_stype.equals(StoragePluginType.AGENT))
      sp = smgr.getStoragePlugin(StoragePluginType.AGENT);
    else
    if (m_stype.equals(StoragePluginType.NFS))
      sp = smgr.getStoragePlugin(StoragePluginType.NFS);
    else
      sp = smgr.getStoragePlugin(StoragePluginType.EXTAGENT);
    
    AbstractStoragePlugin asp = (AbstractStoragePlugin)sp;
    m_storageLocs = new ArrayList<UIStorageLocation>();
    // Only locations in ACTIVE status are requested from the plugin.
    LocationStatusType statusList[] = {LocationStatusType.ACTIVE};
    List <? extends StorageLocation> locs = asp.getAllConfiguredStorageLocations(statusList);
    if (locs != null)
    {
      for(StorageLocation sl : locs)
      {
        EMSecurityContext cxt = EMSecurityContext.getSecurityContext();
        String loggedInTenantId = cxt.getUserTenantId();
        String rootTenantId = TenantUtil.getRootTenantId();
        
        // Tenant filter: a user of the root tenant sees only locations whose tenant id equals the
        // root id, while any other tenant's user gets every location the plugin returned. For
        // example, if the root id is R and the locations have tenants R and T, a root user gets
        // one and a T user gets both.
        if(loggedInTenantId.equals(rootTenantId))
        {
          if(((AbstractStorageLocation)sl).getTenantId().equals(rootTenantId))
          {
            m_storageLocs.add(UIStorageLocationFactory.getUIStorageLocation(sp.getType(), sl));
          }
        }
        else
          m_storageLocs.add(UIStorageLocationFactory.getUIStorageLocation(sp.getType(), sl));
      }
    }
      
  }
  /**
   * This function should be called by UI to get the list of storageLocations available
   * for selected storage type
   * @return
   */
  public List<UIStorageLocation> getStorageLocation()
  {
    return m_storageLocs;
    
  }
  
  
  /**
   * Stores the first selected storage location into the input map
   * under the key SELECTED_LOCS, so that the caller can read it from there
   * @param locs
   */
  public void setSelectedLocations(List locs)
  {
    // Only the first element is stored, so an empty list throws IndexOutOfBoundsException.
    m_inputMap.put("SELECTED_LOCS", locs.get(0));
  }
  
  public void setInputParamMap(Map m_inputMap)
  {
    this.m_inputMap = m_inputMap;
    // The STORAGE_TYPE entry must hold a StoragePluginType or null, or the cast fails.
    m_stype = (StoragePluginType)(m_inputMap.get("STORAGE_TYPE"));
  }
}
