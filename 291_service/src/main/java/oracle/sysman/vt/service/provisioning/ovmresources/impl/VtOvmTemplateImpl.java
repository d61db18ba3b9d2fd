/*
 * Holds a VM template's descriptive data as a plain mutable value behind the VtOvmTemplate
 * interface: its names, description, id, server pool list, import path and hardware config. An
 * instance is built one of two ways. A caller can supply only a name and description. Otherwise it
 * is built from an integration-layer template bean, which copies the bean's name into all three
 * name fields and wraps the bean's hardware part in a hardware config object.
 */
package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateHardwareConfig;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateConfigBean;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateHardwareConfigBean;

public class VtOvmTemplateImpl implements VtOvmTemplate
{

    /**
     * The manager class serializes template objects for clone jobs, and serialized forms stay
     * readable only while this value stays the same.
     */
    static final long     serialVersionUID = -8916426057735409335L;
    private String        m_name;
    private String        m_displayName;
    private String        m_simpleName;
    private String        m_description;
    private String        m_id;
    private List<String>  m_serverPools;
    private String        m_importPath;
    private VtOvmTemplateHardwareConfig m_vmHardwareConfigImpl;

    /**
     * Sets only name and description; id, display and simple names, server pools, import path and
     * hardware config stay null until their setters are called.
     */
    public VtOvmTemplateImpl(String name, String description)
    {
        setName(name);
        setDescription(description);
    }

    /**
     * When the bean's name is null, all three name fields stay null. Description and UUID are
     * copied even when null. A hardware config wrapper is always created from whatever the bean's
     * hardware part returns.
     */
    protected VtOvmTemplateImpl(VmTemplateConfigBean vmTemplate)
    {
        if (vmTemplate.getName() != null) {
            setName(vmTemplate.getName());
            setDisplayName(vmTemplate.getName());
            setSimpleName(vmTemplate.getName());
        }

        setDescription(vmTemplate.getDescription());
        setId(vmTemplate.getUuid());
        VmTemplateHardwareConfigBean hwBean = vmTemplate.getVmTemplateHardwareConfigBean();
        VtOvmTemplateHardwareConfigImpl hwImpl = new VtOvmTemplateHardwareConfigImpl(hwBean);
        setVmHardwareConfig(hwImpl);
    }

    public void setId(String id)
    {
        this.m_id = id;
    }

    public String getId()
    {
        return m_id;
    }

    public void setName(String name)
    {
        this.m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public void setDisplayName(String displayName)
    {
        this.m_displayName = displayName;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public void setSimpleName(String simpleName)
    {
        this.m_simpleName = simpleName;
    }

    public String getSimpleName()
    {
        return m_simpleName;
    }

    public void setDescription(String description)
    {
        this.m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getServerPools.
     */
    public void setServerPools(List<String> serverPools)
    {
        this.m_serverPools = serverPools;
    }

    public List<String> getServerPools()
    {
        return m_serverPools;
    }

    public void setImportPath(String importPath)
    {
        this.m_importPath = importPath;
    }

    public String getImportPath()
    {
        return m_importPath;
    }

	/**
	 * Accepts only the concrete implementation, while the getter hands the same object back typed
	 * as the interface.
	 */
	public void setVmHardwareConfig(VtOvmTemplateHardwareConfigImpl vmConfigImpl) {
		this.m_vmHardwareConfigImpl =vmConfigImpl;		
	}

	@Override
	public VtOvmTemplateHardwareConfig getVmHardwareConfig() {		
		return m_vmHardwareConfigImpl;
	}
}
