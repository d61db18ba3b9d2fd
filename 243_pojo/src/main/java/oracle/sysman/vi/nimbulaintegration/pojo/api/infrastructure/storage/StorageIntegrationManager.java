package oracle.sysman.vi.nimbulaintegration.pojo.api.infrastructure.storage;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * Volume operations, keyed under the manager id "StorageManager".
 */
public interface StorageIntegrationManager extends IntegrationManager
{
    /**
     * Each manager interface uses its own id, so this value must stay distinct from the ids of the
     * other managers.
     */
    public static final String MANAGER_ID = "StorageManager";

    /**
     * List all volumes that belong to a specific pool
     * 
     * @param aContext
     * @param aContent
     * @return
     * @throws IntegrationException
     */
    public String listVolumes(EMNimbulaIntegrationContext aContext, Parameter aContent) throws IntegrationException;

    /**
     * Create a new storage volume in a specific pool
     * 
     * @param aContext
     * @param aContent
     * @return
     * @throws IntegrationException
     */
    public String createVolume(EMNimbulaIntegrationContext aContext, Parameter aContent) throws IntegrationException;

    /**
     * Delete a volume
     * 
     * @param aContext
     * @param aContent
     * @throws IntegrationException
     */
    public void deleteVolume(EMNimbulaIntegrationContext aContext, Parameter aContent) throws IntegrationException;
}
