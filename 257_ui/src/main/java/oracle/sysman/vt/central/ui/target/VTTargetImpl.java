/*
 * A plain settable VTTarget for the region view model, in which the GUID is a Raw value and a
 * target can refer to its parent as well as its children. getTargetGuidStr gives the GUID as text
 * and returns null when no GUID is set.
 */
package oracle.sysman.vt.central.ui.target;

import java.util.List;

import oracle.jbo.domain.Raw;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;

public class VTTargetImpl implements VTTarget
{
	private String targetName;
	private String targetType;
	private List<VTTarget> childTarget;
	/**
	 * Held as Raw rather than String; getTargetGuidStr provides the text form.
	 */
	private Raw targetGuid;
	private VTTargetStatus targetStatus;
	private VTTargetStatus vtPlatformState;
	private VTTarget parentTarget;
        private boolean isExalogic;

	/**
	 * Leaves name and type null, since they can only be supplied through the two-argument
	 * constructor; the other fields come from setters.
	 */
	public VTTargetImpl()
	{
	}
	
	public VTTargetImpl(String targetName, String targetType)
	{
		this.targetName = targetName;
		this.targetType = targetType;
	}

	@Override
	public String getTargetName()
	{
		return targetName;
	}

	@Override
	public String getTargetType()
	{
		return targetType;
	}
    
	public void setChildTarget(List<VTTarget> childTarget)
	{
		this.childTarget = childTarget;
	}

	@Override
	public List<VTTarget> getChildTarget()
	{
		return childTarget;
	}
    
	public void setTargetGuid(Raw targetGuid)
	{
		this.targetGuid = targetGuid;
	}

	@Override
	public Raw getTargetGuid()
	{
		return targetGuid;
	}
    
	public void setTargetStatus(VTTargetStatus targetStatus)
	{
		this.targetStatus = targetStatus;
	}

	@Override
	public VTTargetStatus getTargetStatus()
	{
		return targetStatus;
	}
    
	public void setVtPlatformState(VTTargetStatus vtPlatformState)
	{
		this.vtPlatformState = vtPlatformState;
	}

	public VTTargetStatus getVtPlatformState()
	{		
    	return vtPlatformState;
    }
	
	public void setParentTarget(VTTarget parentTarget)
	{
		this.parentTarget = parentTarget;
	}

	public VTTarget getParentTarget()
	{
		return parentTarget;
	}
	
	public String getTargetGuidStr()
	{
		final Raw  targetGuid   = getTargetGuid();
		// With no GUID the result is null rather than an exception; otherwise Raw's toString gives
		// the text form.
		return ((targetGuid == null) ? null : targetGuid.toString());
	}

    /**
     * @param isExalogic the isExalogic to set
     */
    public void setIsExalogic( boolean isExalogic )
    {
        this.isExalogic = isExalogic;
    }

    /**
     * @return the isExalogic
     */
    public boolean isIsExalogic()
    {
        // Stays false until setIsExalogic is called.
        return isExalogic;
    }
}
