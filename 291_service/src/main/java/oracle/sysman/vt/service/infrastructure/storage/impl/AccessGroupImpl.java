/*
 * Wraps an EMAccessGroup for storage access groups. Name, UUID and description pass through to the
 * bean. Initiator and storage element lists are converted in both directions: setters unwrap each
 * API object to its bean and add it to the group bean, and getters wrap each bean in a new Impl
 * object on every call. The setters therefore accept only this package's Impl classes.
 */
package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessGroup;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;

public class AccessGroupImpl implements AccessGroup {
    private EMAccessGroup bean;

    public AccessGroupImpl() {
        bean = new EMAccessGroup();
    }

    public AccessGroupImpl(EMAccessGroup emag) {
        bean = emag;
    }

    public void setName(String name) {
        // All accessors go through getBean, so a bean swapped in with setBean takes effect for
        // every later call.
        getBean().setName(name);
    }

    public String getName() {
        return getBean().getName();
    }

    public void setUuid(String uuid) {
        getBean().setUuid(uuid);
    }

    public String getUuid() {
        return getBean().getUuid();
    }

    public void setDescription(String desc) {
        getBean().setDescription(desc);
    }

    public String getDescription() {
        return getBean().getDescription();
    }

    public void setStorageInitiators(List<StorageInitiator> sinitiators) {
        // Adds each initiator's bean through addStorageInitiator without clearing what the bean
        // already holds. An element that is not a StorageInitiatorImpl makes the cast throw
        // ClassCastException, and a null list throws NullPointerException.
        for (StorageInitiator si : sinitiators) {
            StorageInitiatorImpl simpl = (StorageInitiatorImpl) si;
            getBean().addStorageInitiator(simpl.getBean());
        }
    }

    public List<StorageInitiator> getStorageInitiators() {
        List<StorageInitiator> sinitiators = new ArrayList<StorageInitiator>();
        // Wraps each bean in a new StorageInitiatorImpl on every call, so adding to or removing
        // from the returned list does not change the group.
        for (EMStorageInitiator si : getBean().getStorageInitiators()) {
            sinitiators.add(new StorageInitiatorImpl(si));
        }
        return sinitiators;
    }

    public void setStorageElements(List<StorageElement> storageElements) {
        for (StorageElement se : storageElements) {
            // Same rules as setStorageInitiators: only StorageElementImpl instances are accepted,
            // and their beans are added, not replaced.
            StorageElementImpl seImpl = (StorageElementImpl) se;
            getBean().addStorageElement(seImpl.getBean());
        }
    }

    public List<StorageElement> getStorageElements() {
        List<StorageElement> ses = new ArrayList<StorageElement>();
        for (EMStorageElement seb : getBean().getStorageElements()) {
            ses.add(new StorageElementImpl(seb));
        }
        return ses;
    }

    public void setBean(EMAccessGroup bean) {
        this.bean = bean;
    }

    public EMAccessGroup getBean() {
        return bean;
    }
}
