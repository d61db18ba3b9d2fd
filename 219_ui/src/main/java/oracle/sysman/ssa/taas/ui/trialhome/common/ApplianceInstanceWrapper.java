/*
 * Adapts one environment appliance for display in a UI table. It turns its target and
 * virtual-machine details into null-safe strings and numbers. The client locale and the appliance
 * status are captured once in the constructor. Every other getter reads the wrapped appliance at
 * call time.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentAppliance;
import oracle.sysman.ssa.taas.ui.util.NumberUtil;

public class ApplianceInstanceWrapper 
{
	private EnvironmentAppliance m_envAppliance;
	
	//cache the following information
	private Integer m_status;
    /**
     * Captured at construction and used by getMemory and getDiskSize, so later locale changes do
     * not affect an existing wrapper.
     */
    private Locale m_locale;
	
	public ApplianceInstanceWrapper( EnvironmentAppliance envAppliance )
	{
		m_envAppliance = envAppliance;
		m_locale = NLSUtil.getClientLocale();
		init();
	}
	
	public String getName()
	{
		if ( m_envAppliance != null && m_envAppliance.getTarget() != null )
		{
	    	return m_envAppliance.getTarget().getDisplayName();
	    }
		
		return null;
	}

	public String getSource()
	{
	    if( m_envAppliance != null )
	    {
	    	return m_envAppliance.getName();
	    }
	    
	    return null;
	}

	public String getType()
	{
	    if( m_envAppliance != null && m_envAppliance.getTarget() != null )
	    {
	    	return m_envAppliance.getTarget().getTypeDisplayName();
	    }
	    
	    return null;
	}

	public String getMemory()
	{
		if ( m_envAppliance != null && m_envAppliance.getGvm() != null )
	    {
	    	// Divides the reported memory by 1024 before formatting; for example, 3072 gives 3.0.
	    	// The result is formatted with two as the digit argument.
	    	double mgb = m_envAppliance.getGvm().getMemory() / 1024.0;
	        return NumberUtil.formatDouble( mgb, false, 2, m_locale );
	    }
	    
		return null;
	}

	public int getCpuCount()
	{
	    if ( m_envAppliance != null && m_envAppliance.getGvm() != null )
	    {
	    	return m_envAppliance.getGvm().getCpuCount();	
	    }
	    
	    // A missing appliance or VM gives 0 CPUs rather than null, because the return type is a
	    // primitive int.
	    return 0;
	}

	public String getDiskSize()
	{
	    if ( m_envAppliance != null && m_envAppliance.getGvm() != null)
	    {
	    	// Sums the sizes of all virtual disks and then divides by 1024; disks of 10240 and
	    	// 5120 give 15360, which becomes 15.0. A null disk list counts as 0.
	    	long diskSize = 0;
	    	List<VirtualDisk> virtualDisks = m_envAppliance.getGvm().getVirtualDisks();
	    	if( virtualDisks != null ) {
		    	for( VirtualDisk virtualDisk : virtualDisks ) {
		    		diskSize = diskSize + virtualDisk.getDiskSize();		    		
		    	}
	    	}
	        double mgb = diskSize / 1024.0;
	        return NumberUtil.formatDouble( mgb, false, 2, m_locale );
	    }
	    
	    return null;
	}
	
	public Integer getStatus(){
		return m_status;
	}
	
	public String getTargetName()
	{
		if ( m_envAppliance != null && m_envAppliance.getTarget() != null ) {
	    	return m_envAppliance.getTarget().getName();
		}
		return null;
	}

	public String getTargetType()
	{
		if ( m_envAppliance != null && m_envAppliance.getTarget() != null ) {
	    	return m_envAppliance.getTarget().getType();
		}
		return null;
	}


	private void init()
	{
		// Sets the status snapshot that getStatus returns; it stays null when there is no
		// appliance and is not re-read later.
		m_status = null;
		
		if ( m_envAppliance != null )
		{
			m_status = m_envAppliance.getStatus();
		}
	}
}
