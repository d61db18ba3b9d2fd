package oracle.sysman.ssa.dbaas.model.sch.pool.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.dbaas.model.sch.pool.impl.SchaasPoolMemberComparator;

/**
 * One node of a pool member tree; children are kept in a list that is sorted lazily by
 * SchaasPoolMemberComparator.
 */
public class SchaasPoolMemberBean
{
	private String targetName;

	private String targetType;

	private String targetGuid;

	private String parentTargetName;

	private String parentTargetType;

	private String parentTargetGuid;

	private String targetStatus;

	private String parentHostName;

	private String parentHostStatus;

	private String parentHostType;

	//The NLS translated name for the target type.	
	private String targetTypeNLS;

	private boolean ssaSvc;

	private String owner;

	/**
	 * Holds child nodes in insertion order until getChildTarget sorts them in place.
	 */
	private List<SchaasPoolMemberBean> childTarget= new ArrayList<SchaasPoolMemberBean>();

	/**
	 * True when children were added since the last sort; starts true so the first read sorts.
	 */
	private boolean ifSortList=true;

	/**
	 * @param targetName
	 */
	public SchaasPoolMemberBean(String targetName, String targetType,
			String targetGuid, String parentTargetName, String parentTargetType,
			String parentTargetGuid, String parentHostName, String parentHostType,
			String parentHostStatus, String targetStatus, boolean isSsaSvc, String owner)
	{
		super();
		this.targetName = targetName;
		this.targetType = targetType;
		this.targetGuid = targetGuid;
		this.parentTargetName = parentTargetName;
		this.parentTargetType = parentTargetType;
		this.parentTargetGuid = parentTargetGuid;
		this.parentHostName = parentHostName;
		this.parentHostType = parentHostType;
		this.parentHostStatus = parentHostStatus;
		this.targetStatus = targetStatus;
		this.ssaSvc = isSsaSvc;
		this.owner = owner;

	}

	/**
	 * Copies the parent's fields but not its children or targetTypeNLS, so the new node starts
	 * with an empty child list.
	 */
	public SchaasPoolMemberBean(SchaasPoolMemberBean parent)
	{
		this.setTargetName(parent.getTargetName());
		this.setTargetType(parent.getTargetType());
		this.setTargetGuid(parent.getTargetGuid());
		this.setParentTargetGuid(parent.getParentTargetGuid());
		this.setParentTargetName(parent.getParentTargetName());
		this.setParentTargetType(parent.getParentTargetType());
		this.setTargetStatus(parent.getTargetStatus());
		this.setParentHostName(parent.getParentHostName());
		this.setParentHostType(parent.getParentHostType());
		this.setParentHostStatus(parent.getParentHostStatus());
		this.setSsaSvc(parent.isSsaSvc());
		this.setOwner(parent.getOwner());

	}

	/**
	 * @param childTarget the childTarget to set
	 */
	public void addChildTarget(SchaasPoolMemberBean childTarget)
	{
		// Adding marks the list unsorted again; sorting is deferred to the next read rather than
		// done per insert.
		this.childTarget.add(childTarget);
		ifSortList=true;
	}

	/**
	 * @return the childTarget
	 */
	public List<SchaasPoolMemberBean> getChildTarget()
	{
		// Sorts only when a child was added since the last call, so repeated reads cost no extra
		// sorts.
		if (ifSortList == true) {
			// The comparator looks up each type in a fixed map, so a child whose type is not
			// schaas_pool, oracle_database or oracle_dbsvc fails here when types differ.
			Collections.sort(childTarget, new SchaasPoolMemberComparator());
			ifSortList = false;
		}
		// Returns the live list, not a copy; adding through it directly bypasses the flag, so
		// those entries stay unsorted until addChildTarget is called again.
		return childTarget;
	}

	/**
	 * @return the targetName
	 */
	public String getTargetName()
	{
		return targetName;
	}

	/**
	 * @return the targetType
	 */
	public String getTargetType()
	{
		return targetType;
	}

	/**
	 * @return the targetGuid
	 */
	public String getTargetGuid()
	{
		return targetGuid;
	}

	/**
	 * @return the parentTargetName
	 */
	public String getParentTargetName()
	{
		return parentTargetName;
	}

	/**
	 * @return the parentTargetType
	 */
	public String getParentTargetType()
	{
		return parentTargetType;
	}

	/**
	 * @return the parentTargetGuid
	 */
	public String getParentTargetGuid()
	{
		return parentTargetGuid;
	}

	/**
	 * @return the targetStatus
	 */
	public String getTargetStatus()
	{
		return targetStatus;
	}

	/**
	 * @return the parentHostName
	 */
	public String getParentHostName()
	{
		return parentHostName;
	}

	/**
	 * @return the parentHostStatus
	 */
	public String getParentHostStatus()
	{
		return parentHostStatus;
	}
	
	public String getTargetTypeNLS() {
		return targetTypeNLS;
	}

	/**
	 * @return the ssaSvc
	 */
	public boolean isSsaSvc()
	{
		return ssaSvc;
	}

	/**
	 * @return the parentHostType
	 */
	public String getParentHostType()
	{
		return parentHostType;
	}

	/**
	 * @param targetName the targetName to set
	 */
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	/**
	 * @param targetType the targetType to set
	 */
	public void setTargetType(String targetType)
	{
		this.targetType = targetType;
	}

	/**
	 * @param targetGuid the targetGuid to set
	 */
	public void setTargetGuid(String targetGuid)
	{
		this.targetGuid = targetGuid;
	}

	/**
	 * @param parentTargetName the parentTargetName to set
	 */
	public void setParentTargetName(String parentTargetName)
	{
		this.parentTargetName = parentTargetName;
	}

	/**
	 * @param parentTargetType the parentTargetType to set
	 */
	public void setParentTargetType(String parentTargetType)
	{
		this.parentTargetType = parentTargetType;
	}

	/**
	 * @param parentTargetGuid the parentTargetGuid to set
	 */
	public void setParentTargetGuid(String parentTargetGuid)
	{
		this.parentTargetGuid = parentTargetGuid;
	}

	/**
	 * @param targetStatus the targetStatus to set
	 */
	public void setTargetStatus(String targetStatus)
	{
		this.targetStatus = targetStatus;
	}

	/**
	 * @param parentHostName the parentHostName to set
	 */
	public void setParentHostName(String parentHostName)
	{
		this.parentHostName = parentHostName;
	}

	/**
	 * @param parentHostStatus the parentHostStatus to set
	 */
	public void setParentHostStatus(String parentHostStatus)
	{
		this.parentHostStatus = parentHostStatus;
	}

	/**
	 * @param parentHostType the parentHostType to set
	 */
	public void setParentHostType(String parentHostType)
	{
		this.parentHostType = parentHostType;
	}

	public void setTargetTypeNLS(String targetTypeNLS) {
		this.targetTypeNLS = targetTypeNLS;
	}

	/**
	 * @param ssaSvc the ssaSvc to set
	 */
	public void setSsaSvc(boolean ssaSvc)
	{
		this.ssaSvc = ssaSvc;
	}
	
	/**
	 * Set the target owner
	 * @param owner
	 */
	public void setOwner(String owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Get the target owner
	 * @return owner
	 */
	public String getOwner()
	{
		return this.owner;
	}	
}
