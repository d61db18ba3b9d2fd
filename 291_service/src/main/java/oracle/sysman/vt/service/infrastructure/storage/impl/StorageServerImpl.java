/*
 * Adapts an EMStorageServer bean to the StorageServer interface. Almost every getter and setter
 * reads or writes the matching field on the wrapped bean, so changes made here show up on the bean
 * returned by getEMStorageServer. Nested values become API objects on each call, either by
 * wrapping parts of the bean (the plugin and access groups) or by converting enum-like types
 * through their code or name. The QoS mapping list is the one path that reaches the database,
 * fetching a description for each mapping through the connection of the current execution context.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessGroup;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessGroupType;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServerType;
import oracle.sysman.vt.ovm.integration.beans.storage.EmQosMapping;
import oracle.sysman.vt.service.common.util.QosUtil;

public class StorageServerImpl implements StorageServer
{
    private static Logger logger = Logger.getLogger(StorageManagerImpl.class);

    /**
     * Backing bean that holds all state; the no-arg constructor creates an empty one, while the
     * other stores the caller's bean as given, so caller and wrapper share it.
     */
    private EMStorageServer emStorageServer;

    public StorageServerImpl()
    {
        emStorageServer = new EMStorageServer();
    }

    public StorageServerImpl(EMStorageServer emStorageServer)
    {
        this.emStorageServer = emStorageServer;
    }

    public EMStorageServer getEMStorageServer()
    {
        return emStorageServer;
    }

    @Override
    public String getUUID()
    {
        return emStorageServer.getUUID();
    }

    public String getStorageNameController()
    {
        return emStorageServer.getStorageNameController();
    }

    public String getStorageName()
    {
        return emStorageServer.getStorageName();
    }

    public String getDescription()
    {
        return emStorageServer.getDescription();
    }

    public String getAccessHost()
    {
        return emStorageServer.getAccessHost();
    }

    public String getAdminHostname()
    {
        return emStorageServer.getAdminHostname();
    }

    public String getAdminUsername()
    {
        return emStorageServer.getAdminUsername();
    }

    public String getAdminPassword()
    {
        return emStorageServer.getAdminPassword();
    }

    public String getExtraInformation()
    {
        return emStorageServer.getExtraInformation();
    }

    public List<String> getKnownStorageNames()
    {
        return emStorageServer.getKnownStorageNames();
    }

    public int getMaxAccessGroupEntries()
    {
        return emStorageServer.getMaxAccessGroupEntries();
    }

    public List<HashMap<Integer, String>> getQoSs()
    {
        return emStorageServer.getQoSs();
    }

    public String getStatus()
    {
        return emStorageServer.getStatus();
    }

    public double getStorageAllocatedSize()
    {
        return emStorageServer.getStorageAllocatedSize();
    }

    public double getStorageFreeSize()
    {
        return emStorageServer.getStorageFreeSize();
    }

    public double getStorageTotalSize()
    {
        return emStorageServer.getStorageTotalSize();
    }

    public double getStorageUsedSize()
    {
        return emStorageServer.getStorageUsedSize();
    }

    public StoragePlugin getStoragePlugin()
    {
        // Builds a new StoragePluginImpl around the bean's plugin on every call, so two calls
        // return distinct wrappers over the same plugin bean.
        return new StoragePluginImpl(emStorageServer.getEMStoragePlugin());
    }

    public FileSystemType getFileSystemType()
    {
        // Converts by name from the bean's file system type to the API enum; the bean must have a
        // file system type set, since getName is called on it directly.
        return FileSystemType.fromName(emStorageServer.getEMFileSystemType().getName());
    }

    public List<String> getJobDetailsList()
    {
        return emStorageServer.getJobs();
    }

    public StorageServerType getStorageServerType()
    {
        // Converts through the shared numeric code rather than the name, the same code
        // setStorageServerType uses in the other direction.
        return StorageServerType.fromCode(emStorageServer.getEMStorageServerType().getCode());
    }

    public void setStorageServerType(StorageServerType storageServerType)
    {
        emStorageServer.setEMStorageServerType(EMStorageServerType.fromCode(storageServerType.getCode()));
    }

    public List<String> getVendorQosList()
    {
        return emStorageServer.getVendorQosList();
    }

    /**
     * Returns null when the bean has no mapping list and an empty list when the bean's list is
     * empty; each mapping becomes a StorageQosObject named by its EM QoS, with the vendor QoS as
     * the associated QoS and a description looked up in the database.
     */
    public List<StorageQosObject> getEmQosMappingList()
    {
        List<StorageQosObject> storageQosMappingList = null;
        List<EmQosMapping> emQosMappingList = emStorageServer.getEmQosList();
        try
        {
            if (emQosMappingList != null)
            {
                storageQosMappingList = new ArrayList<StorageQosObject>();
                StorageQosObject s;
                for (EmQosMapping e : emQosMappingList)
                {

                    s = new StorageQosObject();
                    s.setName(e.getEmQos());
                    s.setAssociatedQos(e.getVendorQos());
                    // Runs one query per mapping on the execution context's connection; if it
                    // throws, the current object is not added and the loop ends, so with three
                    // mappings and a failure on the second the caller gets a list holding only the
                    // first.
                    s.setDescription(QosUtil.getEMStorageQosDescription((OracleConnection) EMExecutionContext.getExecutionContext()
                            .getConnection(), e.getEmQos()));
                    storageQosMappingList.add(s);
                }
            }
        }
        catch(SQLException sqe)
        {
            // The SQLException is logged and swallowed, so callers cannot tell a partial list from
            // a complete one.
            logger.warning(sqe.getMessage(), sqe);
        }

        return storageQosMappingList;

    }

    /**
     * Appends to the bean's existing groups rather than replacing them; each element must be an
     * AccessGroupImpl because its bean is read through a cast, and a null list fails as soon as
     * the loop starts.
     */
    public void setAccessGroups(List<AccessGroup> accessGrps)
    {
        for (AccessGroup ag : accessGrps)
        {
            getEMStorageServer().addAccessGroup(((AccessGroupImpl) ag).getBean());
        }

    }

    public List<AccessGroup> getAccessGroups()
    {

        List<AccessGroup> accessGrps = new ArrayList<AccessGroup>();
        for (EMAccessGroup emag : getEMStorageServer().getAccessGroups())
        {
            // Keeps groups whose type is null or STORAGE_ARRAY and skips every other type; for
            // example, groups typed STORAGE_ARRAY, null and some other type yield a list of two.
            if (null != emag.getAccessGrpType()
                    && (!emag.getAccessGrpType().equals(EMAccessGroupType.STORAGE_ARRAY)))
            {
                continue;
            }
            else
            {
                // Each kept bean is wrapped fresh in a new list on every call, so adding to or
                // removing from the returned list does not change the bean.
                accessGrps.add(new AccessGroupImpl(emag));
            }
        }
        return accessGrps;
    }

    public void setValidated(boolean validate)
    {
        getEMStorageServer().setValidated(validate);

    }

    public boolean isValidated()
    {
        return getEMStorageServer().isValidated();
    }

    public void setLipscan(boolean lipscan)
    {
        getEMStorageServer().setLipscan(lipscan);
    }

    public boolean isLipscan()
    {
        return getEMStorageServer().isLipscan();
    }

    public void setStorageName(String storageName)
    {
        emStorageServer.setStorageName(storageName);
    }

    public void setDescription(String description)
    {
        emStorageServer.setDescription(description);
    }

    public void setAccessHost(String accessHost)
    {
        emStorageServer.setAccessHost(accessHost);
    }

    public void setAdminHostname(String adminHostname)
    {
        emStorageServer.setAdminHostname(adminHostname);
    }

    public void setAdminUsername(String adminUsername)
    {
        emStorageServer.setAdminUsername(adminUsername);
    }

    public void setAdminPassword(String adminPassword)
    {
        emStorageServer.setAdminPassword(adminPassword);
    }

    public List<String> getAdminServerUUIDs()
    {
        return emStorageServer.getAdminServerUUIDs();
    }

    public void setAdminServerUUIDs(List<String> adminServerUUIDs)
    {
        emStorageServer.setAdminServerUUIDs(adminServerUUIDs);
    }

    public String getStoragePluginUUID()
    {
        return emStorageServer.getStoragePluginUUID();
    }

    public void setStoragePluginUUID(String storagePluginUUID)
    {
        emStorageServer.setStoragePluginUUID(storagePluginUUID);
    }

    public void setStorageNameController(String storageNameController)
    {
        emStorageServer.setStorageNameController(storageNameController);
    }

    public void setExtraInformation(String extraInformation)
    {
        emStorageServer.setExtraInformation(extraInformation);
    }

}
