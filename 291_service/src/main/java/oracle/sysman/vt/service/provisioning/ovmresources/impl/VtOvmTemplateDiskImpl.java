package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateDiskBean;

/**
 * VtOvmTemplateDiskImpl - VM Template Disk Object
 * 
 */

public class VtOvmTemplateDiskImpl implements VtOvmTemplateDisk {

	static final long serialVersionUID = -4512214836283184043L;

	/**
	 * Name of the vm disk
	 */
	private String name;
	/**
	 * Size of disk in mb
	 */
	private long sizeInMb;

	/**
	 * boolean of shared disk
	 */
	private boolean shared;

	/**
	 * The bean constructor never sets uuid, so it stays null unless setUuid is called.
	 */
	private String uuid;

	/**
	 * Copies name, size and shared flag from the integration bean; hwBean must not be null.
	 */
	protected VtOvmTemplateDiskImpl(VmTemplateDiskBean hwBean) {
		setName(hwBean.getName());
		setSizeInMb(hwBean.getSizeInMb());
		setShared(hwBean.isShared());
	}

	public VtOvmTemplateDiskImpl() {

	}

	/**
	 * @param sizeInMb
	 *            the sizeInMb to set
	 */
	public void setSizeInMb(long sizeInMb) {
		this.sizeInMb = sizeInMb;
	}

	/**
	 * @return the sizeInMb
	 */
	@Override
	public long getSizeInMb() {
		return sizeInMb;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @return the shared
	 */
	@Override
	public boolean isShared() {
		return shared;
	}

	/**
	 * @param sharedAble
	 *            the shared to set
	 */
	public void setShared(boolean sharedAble) {
		this.shared = sharedAble;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid;
	}
}
