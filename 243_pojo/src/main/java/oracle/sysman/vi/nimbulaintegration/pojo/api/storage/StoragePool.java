/*
 * Models a storage pool as a BaseObject under the model name "StoragePool", keeping its name as an
 * attribute through the inherited setAttribute and getAttribute calls. Volumes are held in a
 * separate local list that addVolume and getVolumes share, not in the attributes.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.BaseObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class StoragePool extends BaseObject
{
    public static final String MODEL_NAME = "StoragePool";
    public static final String NAME = "name";
    /**
     * Starts empty for each pool; getVolumes returns this list itself, so a caller that changes it
     * changes the pool.
     */
    private List<Volume> m_oVolumes = new ArrayList<Volume>();

    public StoragePool() throws IntegrationException
    {
        super();
    }

    public StoragePool(final ResourceObject object) throws IntegrationException
    {
        super(object);
    }

    @Override
    protected String getModelName()
    {
        return StoragePool.MODEL_NAME;
    }

    public List<Volume> getVolumes()
    {
        return m_oVolumes;
    }

    public void addVolume(Volume aVolume)
    {
        this.getVolumes().add(aVolume);
    }

    public String setName(final String aName) throws IntegrationException
    {
        return this.setAttribute(NAME, aName);
    }

    public String getName() throws IntegrationException
    {
        return this.getAttribute(NAME);
    }

    @Override
    public String toString()
    {
        // Volumes are printed by List.toString, which calls each Volume's own toString.
        return "{" + this.getClass().getName() + "=>" + super.toString() + ", volumes=>" + m_oVolumes + "}";
    }
}
