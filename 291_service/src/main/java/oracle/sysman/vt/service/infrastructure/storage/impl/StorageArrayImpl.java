package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup;
import oracle.sysman.vt.ovm.integration.beans.storage.EMAccessDescriptor;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageArray;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.ovm.integration.beans.storage.EMVolumeGroup;

/**
 * The concrete implementation of API StorageArray. The class
 * wraps the bean EMStorageArray and calls its set and get methods.
 * In addition the class converts lists of beans held by the
 * EMStorageArray to lists of API objects and back.
 */   
public class StorageArrayImpl extends StorageServerImpl implements StorageArray {

	/**
	 * The storage array bean associated with this implementation.
	 */
	private EMStorageArray emsa;
	
	/**
	 * Default constructor.
	 */
	public StorageArrayImpl() {
		// The no-argument constructor calls the implicit super(), so only this class's field holds
		// the new bean; what the superclass holds here depends on its own no-argument constructor.
		emsa = new EMStorageArray();
	}
	
	/**
	 * Constructor setting the bean.
	 * @param emsa The underlying storage array bean.
	 */
	public StorageArrayImpl(EMStorageArray emsa) {
	    // The same bean is given to the superclass and kept here, so inherited getters and the
	    // methods of this class read and write one shared object.
	    super(emsa);
		this.emsa = emsa;
	}
	
	/**
	 * Set storage elements for this array.
	 * @param storageElements List of storage elements.
	 */
	public void setStorageElements(List<StorageElement> storageElements) {
		// Elements are appended to the bean's list and never replace it, so calling this twice
		// with the same list adds each element twice.
		for (StorageElement se: storageElements) {
			// Each element must be a StorageElementImpl; any other StorageElement implementation
			// causes a ClassCastException partway through the loop, leaving the earlier elements
			// already added.
			StorageElementImpl seImpl = (StorageElementImpl) se;
			getBean().addStorageElement(seImpl.getBean());
		}
	}
	
	/**
	 * Get all storage elements of this array i.e. LUNs.
	 * @return The list of storage elements.
	 */
	public List<StorageElement> getStorageElements() {
		// A new list of new wrappers is built on every call, so changes to the returned list are
		// not reflected in the bean.
		List<StorageElement> ses = new ArrayList<StorageElement>();
		for (EMStorageElement seb: getBean().getStorageElements()) {
			ses.add(new StorageElementImpl(seb));
		}
		return ses;
	}
	
	/**
	 * Set fiber channel property.
	 * @param b True for fiber channel, false otherwise.
	 */
	public void setFibreChannel(boolean b) {
		getBean().setFibreChannel(b);
	}
	
	/**
	 * Is this an fiber channel array.
	 * @return True for fiber, false otherwise.
	 */
	public boolean isFibreChannel() {
		return getBean().isFibreChannel();
	}
	
	/**
	 * Set iscsi property for this array.
	 * @param b True for iscsi, false otherwise.
	 */
	public void setIscsi(boolean b) {
		getBean().setIscsi(b);
	}
	
	/**
	 * Is this an iscsi array.
	 * @return True for iscsi, false otherwise.
	 */
	public boolean isIscsi() {
		return getBean().isIscsi();
	}
	
	/**
	 * Set the port used for accessing the storage array.
	 * @param port The port used for access.
	 */
	public void setAccessPort(int port) {
		getBean().setAccessPort(port);
	}
	
	/**
	 * Get the port used for accessing this array.
	 * @return The port used for access.
	 */
	@Override
	public int getAccessPort() {
		return getBean().getAccessPort();
	}
	
	/**
	 * Set use CHAP on this array property.
	 * @param b True if CHAP is enabled, false otherwise.
	 */
	public void setUseChap(boolean b) {
		getBean().setUseChap(b);
	}
	
	/**
	 * Is CHAP used on this array.
	 * @return True if CHAP is enabled on this array, false otherwise.
	 */
	public boolean isUseChap() {
		return getBean().isUseChap();
	}
	
	/**
	 * Set the username used for accessing this array.
	 * @param user The username used for accessing this array.
	 */
	public void setUsername(String user) {
		getBean().setUsername(user);
	}
	
	/**
	 * Get the username used for accessing this array.
	 * @return The username used for accessing this array.
	 */
	@Override
	public String getUsername() {
		return getBean().getUsername();
	}
	
	/**
	 * Set the password used for accessing this array.
	 * @param password The password. 
	 */
	public void setPassword(String password) {
		getBean().setPassword(password);
	}
	
	/**
	 * Get the password for this array.
	 * @return The password for this array.
	 */
	@Override
	public String getPassword() {
		return getBean().getPassword();
	}
	
	/**
	 * Set the bean.
	 * @param bean The storage array bean.
	 */
	public void setBean(EMStorageArray bean) {
		// Only this class's field is replaced; the bean passed to the superclass constructor is
		// left as it was, so inherited getters can go on reading the old bean.
		emsa = bean;
	}

	/**
	 * Get the storage array bean.
	 * @return The storage array bean.
	 */
	public EMStorageArray getBean() {
		return emsa;
	}

	/**
	 * Set volume groups associated with this array.
	 * @param vgs The list of volume groups.
	 */
	public void setVolumeGroups(List<VolumeGroup> vgs) {
		// As with storage elements, groups are appended rather than replacing the existing ones,
		// and every entry must be a VolumeGroupImpl.
		VolumeGroupImpl vgi = null;
		for (VolumeGroup vg: vgs) {
			vgi = (VolumeGroupImpl) vg;
			getBean().addVolumeGroup(vgi.getVolumeGroup());
		}
	}
	
	/**
	 * Get volume groups associated with this array.
	 * @return The list of volume groups.
	 */
	public List<VolumeGroup> getVolumeGroups() {
		List<VolumeGroup> vgs = new ArrayList<VolumeGroup>();
		for (EMVolumeGroup vg: getBean().getVolumeGroups()) {
			vgs.add(new VolumeGroupImpl(vg));
		}
		return vgs;
	}
	
	/**
	 * Set the default array property.
	 * @param defaultarray True if default array, false otherwise.
	 */
	public void setDefaultArray(boolean defaultarray) {
		getBean().setDefaultArray(defaultarray);
	}
	
	/**
	 * Is default array property.
	 * @return True if default array, false otherwise.
	 */
	public boolean isDefaultArray() {
		return getBean().isDefaultArray();
	}

	/**
	 * Get the access descriptors of this array.
	 * @return The list of access descriptors; empty if none are set.
	 */
	@Override
	public List<AccessDescriptor> getAccessDescriptors() {
		List<AccessDescriptor> descriptors = new ArrayList<AccessDescriptor>();
		// A null list in the bean gives an empty result instead of a NullPointerException.
		if (getBean().getEmAccessDescriptors() != null
				&& !getBean().getEmAccessDescriptors().isEmpty()) {
			for (EMAccessDescriptor emd : getBean().getEmAccessDescriptors()) {
				AccessDescriptor des = new AccessDescriptorImpl(emd);
				descriptors.add(des);
			}
		}
		return descriptors;
	}
	
	/**
	 * Replace the access descriptors of this array with copies of the given ones.
	 * @param accessDescriptors The access descriptors; null or empty clears them.
	 */
	public void setAccessDescriptors(
			List<AccessDescriptor> accessDescriptors) {
		// A new bean list is always stored, so a null or empty argument leaves the array with an
		// empty descriptor list rather than keeping the old entries.
		List<EMAccessDescriptor> descriptors = new ArrayList<EMAccessDescriptor>();
		if (accessDescriptors != null && !accessDescriptors.isEmpty()) {
			for (AccessDescriptor emd : accessDescriptors) {

				// Only host, username, password and port are copied into a fresh bean; any other
				// state of the given descriptor is not carried over.
				EMAccessDescriptor des = new EMAccessDescriptor();
				des.setAccessHost(emd.getAccessHost());
				des.setUsername(emd.getAccessUsername());
				des.setPassword(emd.getAccessPassword());
				des.setPort(emd.getAccessPort());
				descriptors.add(des);
			}
		}
		getBean().setEmAccessDescriptors(descriptors);
	}

}
