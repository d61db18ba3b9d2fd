package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly;
import oracle.sysman.vt.ovm.integration.beans.assembly.EMAssembly;
import oracle.sysman.vt.service.provisioning.assembly.impl.utils.AssemblyParserUtil;

/**
 * This is the bean for Assembly
 */

public class VtOvmAssemblyImpl implements VtOvmAssembly {

	private String m_name = null;

	private String m_description = null;

	// Id
	private String m_id = null;

	private Assembly assembly;

	/**
	 * Creates a new instance of Assembly
	 */
	public VtOvmAssemblyImpl(String name, String description) {
		setName(name);
		setDescription(description);
	}

	public VtOvmAssemblyImpl() {

	}

	/**
	 * Copies name, description and uuid from the integration bean. Assembly metadata is parsed
	 * only when OVF data is present, so getAssembly stays null without it.
	 */
	protected VtOvmAssemblyImpl(EMAssembly ovmAssembly)
			throws VtServiceException {
		setName(ovmAssembly.getName());
		setDescription(ovmAssembly.getDescription());
		setId(ovmAssembly.getUuid());
		if (ovmAssembly.getOvfData() != null) {
			// A parse failure propagates out of the constructor; the list lookups in the manager
			// catch it and skip that assembly.
			Assembly metadata = AssemblyParserUtil.parseOVFXML(ovmAssembly
					.getOvfData());
			setAssembly(metadata);
		}
	}

	/**
	 * Set the repository vm ID
	 * 
	 * @param m_id
	 *            the new value of the vm_id property
	 */
	public void setId(String m_id) {
		this.m_id = m_id;
	}

	/**
	 * Get the repository vm ID
	 * 
	 * @return the value of the vm_id property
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

	/**
	 * @param assembly
	 *            the Assembly to set
	 */
	public void setAssembly(Assembly assembly) {
		this.assembly = assembly;
	}

	/**
	 * @return the Assembly
	 */
	@Override
	public Assembly getAssembly() {
		return assembly;
	}
}
