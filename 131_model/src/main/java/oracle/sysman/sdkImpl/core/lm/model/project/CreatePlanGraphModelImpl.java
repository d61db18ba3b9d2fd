package oracle.sysman.sdkImpl.core.lm.model.project;

import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

public class CreatePlanGraphModelImpl extends TaskGraphBaseModelImpl
{

	/*
	 * Creates and returns the node for the given task, typed as group or task node.
	 * @param task the task to create the node for.
	 * @return the created node.
	 */
	protected Node createTaskNode(Task task)
	{	
		String targetType = task.getEntityType();
		// The cast assumes the superclass always returns a SimpleNode.
		SimpleNode node = (SimpleNode)super.createTaskNode(task);
		if (task.isTypeGroup()) {
			node.setNodeType(S_GROUP_NODE_TYPE);
		} else {
			node.setNodeType(S_TASK_NODE_TYPE);
		}
		// The task itself is attached to the node under this key so later handlers can get it
		// back.
		node.setProperty("core_ecm_lm_node_task", (Object)task);
		if (s_log.isFinestEnabled()) {
	    	dumpNode(task);
	    }

		
		// Allow multiple selection
		node.setMultipleSelectEnabled(true);
		  
		// A group gets a count label even when its entity type is null.
		if (targetType != null || task.isTypeGroup()) {
			Object[] args = {task.getEntityCount()};
			node.setSecondaryLabel(m_uiFactory.createText(SdkModelNLSUtil.getString("TARGET_COUNT", args)));
		}
		
		return node;
	}
	private static final String S_GROUP_NODE_TYPE = "groupNode";
	private static final String S_TASK_NODE_TYPE  = "taskNode";
	public static final String S_PROJECT_PARAM = "TOPO_PROJECT";
	private Project m_project = null;
	private static Logger s_log = Logger.getLogger(CreatePlanGraphModelImpl.class);

	
	/* Nothing to load here. */
	  @Override
	  void getData()	  
	  {	    	    
	  }
	  public Project getProject(){
		  return m_project;
	  }
	  
	  @Override
	  /*
	   * @see TaskGraphBaseModelImpl#showStartCompleteNodes()
	   */
	  public boolean  showStartCompleteNodes(){
		  // Graphs of this model always show the start and complete nodes.
		  return true;
	  }
}
