/*
 * Models a server-like target by copying its name, type, GUID, status, VM state, parent identity
 * and Exalogic flag, either from an SSATarget or from explicit values. The shorter constructors
 * leave the parent fields null and the Exalogic flag false. The 7- and 8-argument constructors
 * leave the VM state null. getTargetTypeDisplayString maps four known type strings to
 * resource-bundle labels and returns an empty string for any other type.
 */
package oracle.sysman.ssa.console.model;

import java.util.List;

import oracle.sysman.ssa.console.service.SSAServiceHelper;

/**
 * The model to hold a target that represents a server
 *
 */
public class SSAServerTarget
{
    private String       name;
    private String       type;
    private String       guid;
    private String       statusStr;
    private String       gvmState;
    private String       parentName;
    private String       parentType;
    private String       parentGuid;
    private boolean      isExalogic;
    private List<SSATargetSummary> childTarget;

    /**
     * Copies every scalar attribute of the source target; its child targets are not copied, so
     * childTarget stays null until setChildTargets is called.
     */
    public SSAServerTarget(SSATarget target)
    {
    	name         = target.getTargetName();
        type         = target.getTargetType();
        guid 		 = target.getTargetGuid();
        statusStr    = target.getStatusStr();
        gvmState     = target.getGvmState();
		parentName   = target.getParentName();
        parentType   = target.getParentType();
		parentGuid   = target.getParentGuid();
		isExalogic   = target.isExalogic();
    }

    /**
     * Parent name, type and GUID stay null and isExalogic stays false; only the name and type are
     * known.
     */
    public SSAServerTarget(String targetName, String targetType)
    {
        this.name    = targetName;
        this.type    = targetType;
        this.statusStr = null;
        this.guid = null;
        this.gvmState = null;
    }

    public SSAServerTarget(String targetName, String targetType, String targetGuid)
    {
        this.name    = targetName;
        this.type    = targetType;
        this.guid    = targetGuid;
        this.statusStr = null;
        this.gvmState = null;
    }

    public SSAServerTarget(String targetName, String targetType, String targetGuid, String status, String parentName, String parentType, String parentGuid)
    {
    	// Delegates with isExalogic false, so callers that omit the flag get a non-Exalogic
    	// target.
    	this(targetName, targetType, targetGuid, status, parentName, parentType, parentGuid, false);
    }

    /**
     * gvmState is not assigned here and stays null until setGvmState is called.
     */
    public SSAServerTarget(String targetName, String targetType, String targetGuid, String status, String parentName, String parentType, String parentGuid, boolean isExalogic)
    {
        this.name    		= targetName;
        this.type    		= targetType;
        this.guid    		= targetGuid;
        this.statusStr   	= status;
        this.parentName  	= parentName;
		this.parentType  	= parentType;
	  	this.parentGuid     = parentGuid;
	  	this.isExalogic     = isExalogic;
    }

    public String getTargetName()
    {
        return name;
    }

    public String getTargetType()
    {
        return type;
    }

    /**
     * Matching ignores case, so "ORACLE_VM_GUEST" still selects SERVER_TARGET_DISPLAY_NAME. A null
     * type matches nothing, and types such as EXALOGIC_ZONE_TYPE or KUBECLUSTER_TYPE are unlisted,
     * so both yield "".
     */
    public String getTargetTypeDisplayString()
    {
    	String targetType = this.getTargetType();
    	String targetTypeDisplayKey = null;

    	if (SSATarget.ZONE_TYPE.equalsIgnoreCase(targetType) )
		{
			targetTypeDisplayKey = "ZONE_TARGET_DISPLAY_NAME";
		}
		else if (SSATarget.ASSEMBLY_INST_TYPE.equalsIgnoreCase(targetType) )
		{
            targetTypeDisplayKey = "ASSEMBLY_INSTANCE_TARGET_DISPLAY_NAME";
		}
		else if(SSATarget.TIER_INST_TYPE.equalsIgnoreCase(targetType) )
		{
            targetTypeDisplayKey = "TIER_INSTANCE_TARGET_DISPLAY_NAME";
		}
		else if(SSATarget.GVM_TYPE.equalsIgnoreCase(targetType) )
		{
            targetTypeDisplayKey = "SERVER_TARGET_DISPLAY_NAME";
		}

		// The resource bundle is consulted only when a key was chosen; otherwise the empty string
		// is returned without a lookup.
		if(targetTypeDisplayKey != null)
			return SSAServiceHelper.getStringFromResourceBundle(targetTypeDisplayKey);

		return "";
    }

    public String getTargetGuid()
    {
        return guid;
    }

    public void setChildTargets(List<SSATargetSummary> childTargets)
	{
		this.childTarget = childTargets;
	}

	public String getParentName()
	{
		return parentName;
	}

	public String getParentType()
	{
		return parentType;
	}

	public String getParentGuid()
	{
		return parentGuid;
	}

    public void setStatusStr(String statusStr)
    {
    	this.statusStr = statusStr;
    }

    public String getStatusStr()
    {
    	return this.statusStr;
    }

    public String getGvmState()
    {
    	return this.gvmState;
    }

    public void setGvmState(String gvmState)
    {
    	this.gvmState = gvmState;
    }

    public void setParentName(String parentName)
    {
    	this.parentName = parentName;
    }

    public void setParentType(String parentType)
    {
    	this.parentType = parentType;
    }

    public void setParentGuid(String parentGuid)
    {
    	this.parentGuid = parentGuid;
    }

    public void setIsExalogic(boolean isExalogic)
	{
		this.isExalogic = isExalogic;
	}

	public boolean isExalogic()
	{
		return isExalogic;
	}


}
