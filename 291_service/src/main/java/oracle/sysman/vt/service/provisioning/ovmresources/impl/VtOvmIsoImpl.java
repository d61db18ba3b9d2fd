package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIso;
import oracle.sysman.vt.ovm.integration.beans.iso.VmIsoConfigBean;

/**
 * This is the iso config bean
 */

public class VtOvmIsoImpl implements VtOvmIso {

	private String m_name = null;

	private String m_description = null;

	// Id
	private String m_id = null;

	/**
	 * Creates a new instance of IsoConfig
	 */
	public VtOvmIsoImpl(String name, String description) {
		setName(name);
		setDescription(description);
	}

	/**
	 * Copies name, description and uuid from the integration bean; vmIso must not be null.
	 */
	protected VtOvmIsoImpl(VmIsoConfigBean vmIso) {
		setName(vmIso.getName());
		setDescription(vmIso.getDescription());
		setId(vmIso.getUuid());
	}

	/**
	 * Set the repository iso ID
	 * 
	 * @param m_id
	 *            the new value of the iso_id property
	 */
	public void setId(String m_id) {
		this.m_id = m_id;
	}

	/**
	 * Get the repository iso ID
	 * 
	 * @return the value of the iso_id property
	 */
	public String getId() {
		return m_id;
	}

	/**
	 * @param m_name
	 *            the m_name to set
	 */
	public void setName(String m_name) {
		this.m_name = m_name;
	}

	/**
	 * @return the m_name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * @param m_description
	 *            the m_description to set
	 */
	public void setDescription(String m_description) {
		this.m_description = m_description;
	}

	/**
	 * @return the m_description
	 */
	public String getDescription() {
		return m_description;
	}

}
