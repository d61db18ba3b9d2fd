/*
 * A settable in-memory VTTarget for the home view model, carrying name, type, GUID, parent,
 * children, status and platform state. Besides the interface getters it supplies two display
 * strings. One is a localized target type label derived from the type through a static map. The
 * other is a localized status name looked up in the model's resource bundle.
 */
package oracle.sysman.vt.central.ui.target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class SimpleVTTarget implements VTTarget
{
	private String targetName;
	private String targetType;
	private String targetTypeNLS;
	private String targetStatusNLS;
	private String targetGuid;
	private String parentTargetName;
	private String parentTargetType;
	private String parentTargetGuid;
	private List<VTTarget> childTarget;
	private VTTargetStatus targetStatus;
	private VTTargetStatus vtPlatformState;
        private boolean isExalogic;
	
	/**
	 * Maps the same five target types as JobConfirmViewModel; any other type gives a null message
	 * key.
	 */
	private static Map<String, String> targetTypeToNLSIDMap = new HashMap<String, String>();
	
	static
	{
		// initialize the map
		targetTypeToNLSIDMap.put("oracle_vm_manager", "OVM_MANAGER_TARGET_TYPE");
		targetTypeToNLSIDMap.put("oracle_vm_zone",    "ZONE_TARGET_TYPE");
		targetTypeToNLSIDMap.put("oracle_vm_server_pool",   "VSP_TARGET_TYPE");
		targetTypeToNLSIDMap.put("oracle_vm_server",   "VS_TARGET_TYPE");
		targetTypeToNLSIDMap.put("oracle_vm_guest",  "GVM_TARGET_TYPE");
	}
	
	/**
	 * Leaves the status null, so getTargetStatusNLS needs a setTargetStatus call before it can be
	 * used.
	 */
	public SimpleVTTarget(String targetName, String targetType)
	{
		this.targetName = targetName;
		this.targetType = targetType;
	}
	
	public SimpleVTTarget(String targetName, String targetType, String targetGuid)
	{
		this.targetName   = targetName;
		this.targetType   = targetType;
		this.targetGuid   = targetGuid;
		// Targets built with a GUID start out with an up status.
		targetStatus = VTTargetStatus.STATUS_UP;
	}
	
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	@Override
	public String getTargetName()
	{
		return targetName;
	}

	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	@Override
	public String getTargetType()
	{
		return targetType;
	}
    
	public void setTargetGuid(String targetGuid)
	{
		this.targetGuid = targetGuid;
	}

	@Override
	public String getTargetGuid()
	{
		return targetGuid;
	}
    
	public void setParentTargetName(String parentTargetName)
	{
		this.parentTargetName = parentTargetName;
	}

	@Override
	public String getParentTargetName()
	{
		return parentTargetName;
	}
    
	public void setParentTargetType(String parentTargetType)
	{
		this.parentTargetType = parentTargetType;
	}

	@Override
	public String getParentTargetType()
	{
		return parentTargetType;
	}
    
	public void setParentTargetGuid(String parentTargetGuid)
	{
		this.parentTargetGuid = parentTargetGuid;
	}

	@Override
	public String getParentTargetGuid()
	{
		return parentTargetGuid;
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
    
	public void setTargetStatus(VTTargetStatus vtTargetStatus)
	{
		this.targetStatus = vtTargetStatus;
	}

	@Override
	public VTTargetStatus getTargetStatus()
	{
		return targetStatus;
	}
    
	public void setTargetTypeNLS(String targetTypeNLS)
	{
		this.targetTypeNLS = targetTypeNLS;
	}

	public String getTargetTypeNLS()
	{
		// Looked up on each call from the current target type; for example, oracle_vm_guest maps
		// to the GVM_TARGET_TYPE message key.
		String nlsKey = targetTypeToNLSIDMap.get(getTargetType());
		return VtCentralUiUtil.getVtCentralUIMsg(nlsKey);
	}

	public void setTargetStatusNLS(String targetStatusNLS)
	{
		this.targetStatusNLS = targetStatusNLS;
	}

	public String getTargetStatusNLS()
	{
		// Uses the model bundle rather than the UI bundle, with the status name as the key and the
		// current user's locale, and it dereferences the status, so a null status makes the call
		// fail.
		String MODEL_RESOURCE_BUNDLE_NAME = "oracle.sysman.vt.central.model.VtCentralModelMsg";
		return VtCentralUiUtil.getRscMsg(VtCentralUiUtil.getCurrentUserLocale(),
				                         MODEL_RESOURCE_BUNDLE_NAME, getTargetStatus().getStatusName());
	}

	public void setVtPlatformState(VTTargetStatus vtPlatformState)
	{
		this.vtPlatformState = vtPlatformState;
	}

    @Override
	public VTTargetStatus getVtPlatformState()
	{		
    	return vtPlatformState;
    }

    @Override
    public boolean isIsExalogic()
    {
      return isExalogic;
    }

    public void setIsExalogic(boolean isExalogic)
    {
      this.isExalogic = isExalogic;
    }
}
