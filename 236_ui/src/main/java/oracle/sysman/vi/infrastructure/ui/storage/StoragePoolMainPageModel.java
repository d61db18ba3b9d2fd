/*
 * Loads the storage pools of a site target, by the name in the current page context, when the bean
 * is built. It gets a database connection and the target's credentials, wraps them in a
 * VirtualizationContext and asks a StorageManager for the pools. Each pool is turned into a
 * StoragePoolData with a cleaned-up path. The table reads the pools through getStoragePoolList,
 * which returns the last query-by-example result set by processTableFilter, or the full list when
 * there is none. The first pool is also kept apart in the exalogic field.
 */
package oracle.sysman.vi.infrastructure.ui.storage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePools;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class StoragePoolMainPageModel  {
    private String targetName;
    private String targetType;
    private static final Logger LOGGER =
        Logger.getLogger(StoragePoolMainPageModel.class);

    private List<StoragePoolData> storagePoolList;
    private List<StoragePoolData> filteredStoragePoolList;
    /**
     * Stays null if no connection could be got. Loading still goes on with it.
     */
    private Connection conn;
    private EMTarget nimbulaSiteTarget;
    private ViCredential viCred;
    private VirtualizationContext viContext;
    private boolean exalogic;
    /**
     * Set to the first loaded pool, or left null when there are none.
     */
    private StoragePoolData poolInfoForExalogic;

    private TableSearchFilter qbeImpl;
    private CustomQueryDescriptor queryDescriptor;
    /**
     * Any single character other than a hyphen, a slash, an ASCII letter or a digit.
     */
    private static final String REG_EX = "[^-/a-zA-Z0-9]";

    public StoragePoolMainPageModel() {
        super();
    }
    
  

    /**
     * Initialize pageModel members
     */
    @PostConstruct
    public void initializeData() {
        // Steps run in order: target, filter helpers, connection, credentials, context, then
        // loading. The context needs the connection and credentials obtained before it.
        EMContext emContext = EMContext.getCurrentEMContext();
        ContextObject pageContext = emContext.getPageContext();
        targetName = pageContext.getName();
        targetType = "oracle_nimbula_site";
        nimbulaSiteTarget = new EMTarget(targetName, targetType);
        
        qbeImpl = new TableSearchFilter();
        queryDescriptor = new CustomQueryDescriptor();
        
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException sqe) {
            LOGGER.warning("Unable to get connection from EMExecutionContext",
                           sqe);
        }
        try {
            // If the credentials cannot be read, a warning is logged and the method returns early.
            // The context and the pool list then stay null, so getStoragePoolList returns null.
            viCred =
                    ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,
                                                                         targetType);
        } catch (Exception e) {
            String missCredentialMessage =
                UIUtils.getLocalizedMsg("CREDENTIALS_EMPTY_ERROR_DETAIL",
                                        targetName);
            LOGGER.warning(missCredentialMessage);
            return;
        }
        viContext =
                new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
        
        // Now get all StoragePools
        this.getAllStoragePools();
        
    }

    /**
     * API to get a list of all StoragePools
     */
    private void getAllStoragePools() {
        // A fresh list each time, so a failed load leaves it empty rather than null.
        storagePoolList = new ArrayList<StoragePoolData>();
        StorageManagerFactory factory = StorageManagerFactory.instance();

        StorageManager storageManager  = null;
        try {
            storageManager = factory.newStorageManager();
            List<StoragePools> sps = storageManager.listStoragePools(viContext, null);
            if (null != sps && sps.size() > 0 ) {
                for (StoragePools sp : sps) {
                  StoragePoolData sv = new StoragePoolData();

                    sv.setName(sp.getName());
                    sv.setPoolPath(getFliterPoolPath(sp.getPoolPath()));
                    sv.setAvailableSize(sp.getAvailableSize());
                    sv.setReservedSize(sp.getReservedSize());
                    sv.setSize(sp.getSize());
                    sv.setStatus(sp.getStatus());
                    // Left null when the pool has no properties list.
                    if (sp.getProperties() != null) {
                        sv.setPropertiesStr(sp.getProperties().toString());
                    }
                    storagePoolList.add(sv);
                }
            }
        } catch (ViServiceException se) {
            // The error is logged and shown in a dialog. The list keeps any pools added before the
            // exception.
            LOGGER.severe(se.getMessage(), se);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                   "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                   "GET_ALL_STORAGE_POOL_FAILURE",
                                   "GET_ALL_STORAGE_POOL_FAILURE_DETAIL");
            
        }

        if (!storagePoolList.isEmpty()) {
            poolInfoForExalogic = storagePoolList.get(0);
        }
    }
    
    /**
     * Keeps only the text after the first colon and removes every character matched by REG_EX. For
     * example, "host:/export/my pool" splits into "host" and "/export/my pool", and the result is
     * "/export/mypool". Anything after a second colon is dropped, so "a:b:c" gives "b". A null or
     * blank path, or one with no colon, gives null.
     */
    private String getFliterPoolPath(String poolPath){
        String poolPath_pattern = null;
        Pattern p = Pattern.compile(REG_EX);
        if(null != poolPath && !poolPath.trim().equals("")){
            String[] temp_pattern = poolPath.split(":");
            if(null != temp_pattern && temp_pattern.length >= 2){
                Matcher m = p.matcher(temp_pattern[1]);
                poolPath_pattern = m.replaceAll("").trim();
            }
            
        }
        return poolPath_pattern;
    }

    public void setStoragePoolList(List<StoragePoolData> storagePoolList) {
        this.storagePoolList = storagePoolList;
    }

    /**
     * The full list is used only until a filtered list exists. After that, setStoragePoolList has
     * no effect on what this returns.
     */
    public List<StoragePoolData> getStoragePoolList() {
        if (null == filteredStoragePoolList) {
            filteredStoragePoolList = storagePoolList;
        }
        return filteredStoragePoolList;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void  setQueryDescriptor( CustomQueryDescriptor queryDescriptor) {
        this.queryDescriptor = queryDescriptor;
    }

    public CustomQueryDescriptor getQueryDescriptor() {
        return queryDescriptor;
    }
    
    /**
     * Custom QBE handler to process search request and filter displayed list 
     * @param event
     */
    public void processTableFilter(QueryEvent event) {
        // If the filter returns null, the table goes back to showing every loaded pool.
        filteredStoragePoolList =
                qbeImpl.processQuery(event, storagePoolList);
        if (null == filteredStoragePoolList) {
            filteredStoragePoolList = storagePoolList;
        }
    }

    /**
     * Only this setter changes the flag. Loading never sets it.
     */
    public void setExalogic(boolean exalogic) {
        this.exalogic = exalogic;
    }

    public boolean isExalogic() {
        return exalogic;
    }

    public void setPoolInfoForExalogic(StoragePoolData poolInfoForExalogic) {
        this.poolInfoForExalogic = poolInfoForExalogic;
    }

    public StoragePoolData getPoolInfoForExalogic() {
        return poolInfoForExalogic;
    }
   
}
