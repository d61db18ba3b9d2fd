/*
 * Task subclass that holds display state for one task graph node: a status tree icon, a status
 * description text, a node type string, a work-item progress percent and a source target count.
 * The source count and the source task id list both walk up the parent chain, so each node's
 * values take in its ancestors.
 */
package oracle.sysman.sdkImpl.core.lm.model.project;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.topology.model.adfintg.Text;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;

public class TaskGraphNode extends Task
{
	private static final long serialVersionUID = 1L;
    private String            m_taskStatusTreeIcon;
    /**
     * Transient, so this Text is not serialized and reads back as null after deserialization.
     */
    private transient Text    m_taskStatusDesc;
    private Integer           m_wiProgressPercent = null;
    private String            m_nodeType;
    private Integer           m_sourceTargetCount = null;
    
    protected static final String S_NODE_TYPE_NOT_STARTED = "notStartedNode";
    protected static final String S_NODE_TYPE_CRITICAL = "criticalNode";
    protected static final String S_NODE_TYPE_OVERDUE = "overdueNode";
    protected static final String S_NODE_TYPE_WARNING = "warningNode";
    protected static final String S_NODE_TYPE_MINOR_WARNING = "minorWarningNode";
    protected static final String S_NODE_TYPE_COMPLETE = "completeNode";
    protected static final String S_NODE_TYPE_IN_PROGRESS = "inProgressNode";
    protected static final String S_NODE_TYPE_CANCELED = "canceledNode";
    protected static final String S_NODE_TYPE_DUE_SOON = "dueSoonNode";


	public TaskGraphNode(Long id, Project project)
	{
	    super(id, project);
	}
	
	
	public void setTaskStatusTreeIcon(String taskStatusIcon)
    {
        m_taskStatusTreeIcon = taskStatusIcon;
    }
	
	
	public String getTaskStatusTreeIcon()
	{
		return m_taskStatusTreeIcon;
	}
	
	
	public void setTaskStatusDesc(Text taskStatusDesc)
	{
	    m_taskStatusDesc = taskStatusDesc;  
	}
    
	
	public Text getTaskStatusDesc()
	{
		return m_taskStatusDesc;
	}
	
	
	public void setNodeType(String nodeType)
	{
	    m_nodeType = nodeType;  
	}
    
	
	public String getNodeType()
	{
		return m_nodeType;
	}
	
	
	/**
	 * Sets the wi progress.
	 * 
	 * @param wiProgressPercent the wiProgressPercent to set
	 */
	public void setWiProgressPercent(Integer wiProgressPercent)
	{
		m_wiProgressPercent = wiProgressPercent;
	}
	
	
	/**
	 * @return the wi progress
	 */
	public Integer getWiProgressPercent()
	{
		return m_wiProgressPercent;
	}
	
	
	/**
	 * Keep track of the number of sources for each node, including
	 * the number of sources for the node's parents.
	 * 
	 * @param sourceTargetCount
	 */
	public void setSourceTargetCount(Integer sourceTargetCount)
	{
		// Unboxing means a null argument throws NullPointerException. The parent must be a
		// TaskGraphNode whose count is already set, or the cast or the unboxing fails. Example:
		// own count 3 plus the parent's cumulative 5 stores 8.
		int sourceCount = sourceTargetCount;
		TaskGraphNode parent = (TaskGraphNode)getParent();
		if(parent != null)
			sourceCount += parent.getSourceTargetCount();
		m_sourceTargetCount = sourceCount;
	}
	
	
	public Integer getSourceTargetCount()
	{
		return m_sourceTargetCount;
	}

	
	public List<Long> getSourceTargetTaskIds()
	{
		ArrayList<Long> taskIds = new ArrayList<Long>();
		// The node's own id comes first, then each ancestor, nearest first. Example: task 7 under
		// 4 under 1 gives [7, 4, 1].
		taskIds.add(getId());
		
		Task parent = getParent();
		while(parent != null)
		{
			taskIds.add(parent.getId());
			parent = parent.getParent();
		}
		
		return taskIds;
	}
}
