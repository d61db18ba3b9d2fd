/*
 * Models a storage volume as a BaseObject under the model name "StorageVolume". It holds its name
 * and the name of its pool as attributes, read and written through the inherited attribute calls.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api.storage;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.BaseObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class Volume extends BaseObject
{
    public static final String MODEL_NAME = "StorageVolume";
    public static final String NAME = "name";
    /**
     * Attribute key for the pool; only a string is stored, with no link to a StoragePool object or
     * its volume list.
     */
    public static final String STORAGE_POOL = "storage_pool";

    public Volume() throws IntegrationException
    {
        super();
    }

    public Volume(final ResourceObject object) throws IntegrationException
    {
        super(object);
    }

    @Override
    protected String getModelName()
    {
        return Volume.MODEL_NAME;
    }

    public String setName(final String aName) throws IntegrationException
    {
        return this.setAttribute(Volume.NAME, aName);
    }

    public String getName() throws IntegrationException
    {
        return this.getAttribute(Volume.NAME);
    }

    /**
     * Returns whatever the inherited setAttribute returns for this key.
     */
    public String setStoragePool(final String aPool) throws IntegrationException
    {
        return this.setAttribute(Volume.STORAGE_POOL, aPool);
    }

    public String getStoragePool() throws IntegrationException
    {
        return this.getAttribute(Volume.STORAGE_POOL);
    }
}
