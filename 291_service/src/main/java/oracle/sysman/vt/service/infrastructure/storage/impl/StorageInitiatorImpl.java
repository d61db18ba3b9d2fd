package oracle.sysman.vt.service.infrastructure.storage.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

/**
 * The concrete implementation of API StorageInitiator. The class
 * wraps the bean EMStorageInitiator and calls its set and get methods.
 * In addition the class provides its own implementation of methods
 * of interface Storage Initiator accessing elements of the bean which
 * are more complex or derived for certain logic.
 */
public class StorageInitiatorImpl implements StorageInitiator {

	/**
	 * The bean associated with this implementation.
	 */
	private EMStorageInitiator bean;

	/**
	 * This creates an empty bean, so every getter returns its unset values until the setters are
	 * called.
	 */
	public StorageInitiatorImpl() {
		bean = new EMStorageInitiator();
	}
	
	public StorageInitiatorImpl(EMStorageInitiator si) {
		bean = si;
	}

	/**
	 * Set the name of this initiator.
	 * @param name The name of this initiator.
	 */
	public void setName(String name) {
		getBean().setName(name);
	}

	/** 
	 * Get the name of this initiator.
	 * @return The name of this initiator. 
	 */
	public String getName() {
		return getBean().getName();
	}

	/**
	 * Set the UUID of this initiator.
	 * @param uuid The UUID of this initiator.
	 */
	public void setUuid(String uuid) {
		getBean().setUuid(uuid);
	}

	/**
	 * Get the UUID of this initiator.
	 * @return The UUID of this initiator.
	 */
	public String getUuid() {
		return getBean().getUuid();
	}

	/**
	 * Set the description of this initiator.
	 * @param desc The description of this initiator.
	 */
	public void setDescription(String desc) {
		getBean().setDescription(desc);
	}
	
	/**
	 * Get the description of this initiator.
	 * @return The description of this initiator.
	 */
	public String getDescription() {
		return getBean().getDescription();
	}

	/**
	 * Set the type of this initiator; true if it is fibre channel.
	 * @param fc Set the initiator to fibre channel (true) or other (false).
	 */
	public void setFibreChannelInitiator(boolean fc) {
		getBean().setFibreChannelInitiator(fc);
	}
	
	/**
	 * Get the type of this initiator; true if it is fibre channel, false otherwise.
	 * @return The initiator type.
	 */
	public boolean isFibreChannelInitiator() {
		return getBean().isFibreChannelInitiator();
	}

	/**
	 * Set the type of this initiator; true if it is iscsi.
	 * @param sc Set the initiator to iscsi (true) or other (false).
	 */
	public void setIscsiInitiator(boolean sc) {
		getBean().setIscsiInitiator(sc);
	}

	/**
	 * Get the type of this initiator; true if it is iscsi, false otherwise.
	 * @return The initiator type.
	 */
	public boolean isIscsiInitiator() {
		return getBean().isIscsiInitiator();
	}
	
	/**
	 * Set the property of this initiator; true if it is local.
	 * @param lc Set the initiator to local(true) or other (false).
	 */
	public void setLocalInitiator(boolean lc) {
		getBean().setLocalInitiator(lc);
	}
	
	/**
	 * Get the property of this initiator; true if it is local, false otherwise.
	 * @return The initiator local.
	 */
	public boolean isLocalInitiator() {
		return getBean().isLocalInitiator();
	}
	
	/**
	 * Set the bean.
	 * @param bean The storage initiator bean.
	 */
	public void setBean(EMStorageInitiator bean) {
		this.bean = bean;
	}

	/**
	 * Get the storage initiator bean.
	 * @return The storage initiator bean.
	 */
	public EMStorageInitiator getBean() {
		return bean;
	}
	
	public void setServer(Server server) {
		// The server must be a ServerImpl, and its EMServer is stored in the bean; a null argument
		// causes a NullPointerException.
		getBean().setServer(((ServerImpl) server).getEMServer());
	}

	public Server getServer() {
		// The bean's server is wrapped even when it is null, so the result is never null.
		return new ServerImpl(getBean().getServer());
	}
	
	/**
	 * Method define equality for storage initiators. Two initiators are equal
	 * if both have a non-null UUID and the UUIDs are equal.
	 * @param o The object to compare.
	 * @return True if objects have the same UUID, false otherwise.
	 */
	@Override
	public boolean equals(Object o) {
		// Equality depends only on the UUID, and an initiator with a null UUID equals nothing, not
		// even itself. hashCode is derived from the UUID as well, so hash-based collections follow
		// this equality.
		if (o instanceof StorageInitiatorImpl) {
			StorageInitiatorImpl other = (StorageInitiatorImpl) o;
			if (getUuid() != null && other.getUuid() != null) {
				return getUuid().equals(other.getUuid());
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		String uuid = getUuid();
		return uuid == null ? 0 : uuid.hashCode();
	}
	
	/**
	 * Get the display name of the server of this initiator.
	 * @return The display name of the server.
	 */
	public String getServerName() {
		// Throws a NullPointerException when no server is set on the bean.
		return getBean().getServer().getDisplayName();
	}
}
