/*
 * Lazily loads the storage elements that are free for repositories and keeps the user's pick. The
 * first call to getFreeStorageElements sets the OMS read context from target and type, queries the
 * storage manager and caches the result, and later calls return the cached list. Any failure is
 * logged and rethrown as EMSystemException.
 */
package oracle.sysman.vt.infrastructure.ui.selector.model;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class StorageElementSelectorModel {

    private static final Logger LOGGER = Logger.getLogger(StorageElementSelectorModel.class);

    private StorageElement selectedFreeStorageElement;
    
    /**
     * Null means not yet loaded. A null result from the storage manager leaves it null, so the
     * next call queries again.
     */
    private List<StorageElement> freeStorageElements;
    
    /**
     * target and type must be set before the first getFreeStorageElements call, because they
     * select the read context.
     */
    private String target;
    
    private String type;
    
    
    public List<StorageElement> getFreeStorageElements() {
        if (freeStorageElements!=null) {
            return freeStorageElements;
        } else {

            try {
                EMExecutionContext context = EMExecutionContext.getExecutionContext(); 
                // Only the SQLException this call can throw matters here; it is logged and
                // rethrown by the outer catch.
                context.getConnection();
                try {
                    EMOVMIntegrationContext.setOMSReadContext(getTarget(), getType());
                    freeStorageElements = StorageManagerFactory.getStorageManager().getAvailableStorageElementsForRepositories();
                } catch (Exception e) {
                    LOGGER.warning("getFreeStorageElements error", e);
                    throw new EMSystemException(MessageType.ERROR, 
                        new LocalizedMessage("An error was while getting connection"), 
                        new LocalizedMessage("handleCreateRepositoryJob An error was while getting connection"), 
                        e);
                }
            } catch (SQLException sqe) {
                LOGGER.warning("getFreeStorageElements error", sqe);
                throw new EMSystemException(MessageType.ERROR, 
                    new LocalizedMessage("An error was while getting connection"), 
                    new LocalizedMessage("handleCreateRepositoryJob An error was while getting connection"), 
                    sqe);
            }
            
            return freeStorageElements;
        }
    }

    public void setSelectedFreeStorageElement(StorageElement selectedFreeStorageElement) {
        this.selectedFreeStorageElement = selectedFreeStorageElement;
    }

    public StorageElement getSelectedFreeStorageElement() {
        return selectedFreeStorageElement;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
