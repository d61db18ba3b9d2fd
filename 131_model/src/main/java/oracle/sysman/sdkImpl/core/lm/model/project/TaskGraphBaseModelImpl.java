package oracle.sysman.sdkImpl.core.lm.model.project;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.topology.model.adfintg.GraphObject;
import oracle.sysman.emSDK.core.topology.model.adfintg.ModelImpl;
import oracle.sysman.emSDK.core.topology.model.adfintg.Node;
import oracle.sysman.emSDK.core.topology.model.adfintg.SimpleNode;
import oracle.sysman.emSDK.core.topology.model.adfintg.Text;
import oracle.sysman.emSDK.core.topology.model.adfintg.TooltipLabelValue;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactory;
import oracle.sysman.emSDK.core.topology.model.adfintg.UIFactoryImpl;
import oracle.sysman.emSDK.tv.TVTargetGroupNode;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.lm.model.task.Task;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelConst;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;

/**
 * Builds the task graph for one project. Each task becomes a node, and explicit dependencies
 * become links. Child tasks are nested under their parent node. An optional start node and
 * complete node bracket the whole graph. Any exception while building replaces the graph with a
 * single error node.
 */
public abstract class TaskGraphBaseModelImpl extends ModelImpl
{
	// cached so that one uiFactory object serves all the constructed nodes
	protected UIFactory                    m_uiFactory = null;
	protected DateFormat                   m_dateFormat;
	/**
	 * Maps a Number id to a Node. initializeData builds its own local map of nodes instead of
	 * using this one.
	 */
	HashMap<Number, Node>                  m_nodes;
	/**
	 * 1 means top-down flow and 2 means flow to the right. setLayoutType sets only these two
	 * values.
	 */
	private int                            m_flowType = 2;
	private boolean                        m_expandAll = true;
	protected Project                      m_project;
	private Object                         m_taskTreeModel;
	
	protected static final String          S_START_NODE_TYPE = "startNode";
	protected static final String          S_COMPLETE_NODE_TYPE = "completeNode";
	
	/**
	 * Caps tier depth. The complete node sits on this tier, so task tiers are clamped to it, and a
	 * dependency chain deeper than 199 can end up sharing the last tier.
	 */
	private static final int               S_MAX_TIER = 200;
	private final static int               S_START_TIER = 1;
	private static final int               S_COMPLETE_TIER = S_MAX_TIER;
	private Text                           m_startNodeLabel = null;
	private Text                           m_completeNodeLabel = null;

	private static final int               S_LINK_TYPE = 1;
	
	protected static final String          S_DUMP_NODE = "CAP_NODE: ";
	protected static final String          S_DUMP_LINK = "CAP_LINK: ";
	protected static final String          S_DUMP_PARENT = "CAP_PARENT: ";
	protected static final String          S_DUMP_TIER = "CAP_TIER: ";
	
	public final static String S_NODE_TASK_PROPNAME = "core_ecm_lm_node_task";

	private static final String S_SDK_MSG_BUNDLE = "oracle.sysman.emSDK.core.resources.pojo.SdkcoreResourcesPublicPojoMsg";
	private static final String S_MODEL_MSG_BUNDLE = "oracle.sysman.sdkImpl.core.lm.model.SdkcoreLmPublicModelMsg";
	
	protected static final String S_NODE_TYPE_CRITICAL = "criticalNode";
	private static Logger                  s_log = Logger.getLogger(TaskGraphBaseModelImpl.class);
	
	
	/*
	 * Create the graph, i.e. nodes, links, etc.
	 */

	@Override
	@SuppressWarnings("synthetic-access")
	public void initializeData()
	{
		super.initializeData();
		
		// Runs before initResources so that a reload starts without a stale task tree model.
		clearState();
		
		initResources();		

		m_dateFormat = SdkModelNLSUtil.getShortDateFormat(false);

		if(m_project == null)
			return;

		try
		{
			// The subclass must fill m_project's task definitions here. The root and all-task
			// lookups below depend on them.
			getData();
			
			Map<Long, Set<Long>> links = new HashMap<Long, Set<Long>>();
			
			List<Task> rootTasks = m_project.getRootTaskDefs();

			Map<Long, Node> nodes = new HashMap<Long, Node>();
			// All nodes must exist before any link or parent is set, because a dependency or
			// parent can refer to any task in the project.
			for(int i = 0; i < rootTasks.size(); i++)
			{
				Task task = rootTasks.get(i);
				createTaskNodeAndChildren(task, nodes);
			}

			// Create links between task nodes.
			// Set parents.
			Map<Long, Task> tasks = m_project.getAllTaskDefs();
			// A task whose source or parent has no node, because it was not reached from a root,
			// makes the get return null. The later calls then throw, and the catch block turns
			// that into the error node.
			for(Task task : tasks.values())
			{
				Long destTaskId = task.getId();
				Node node = nodes.get(destTaskId);

				Long sourceTaskId = task.getDepId();
				// This compares boxed Long references with the constant, not values.
				if(sourceTaskId != null && sourceTaskId != SdkModelConst.S_NO_TASK)
				{
					/* Remember which tasks this task is linked to
					 * for later.
					 */
					Set<Long> idsFromSource = links.get(sourceTaskId);
					if(idsFromSource == null)
					{
						idsFromSource = new HashSet<Long>();
						links.put(sourceTaskId, idsFromSource);
					}
					
					// Records the links as a map from a source id to its destination ids. The
					// complete-node pass and setTiers both read this map.
					idsFromSource.add(destTaskId);
					
					Node sourceNode = nodes.get(sourceTaskId);
					if(s_log.isFinestEnabled())
					{
						s_log.finest("from(" + destTaskId + ") to(" + sourceTaskId + ")");
						s_log.finest(S_DUMP_LINK + node.getLabel() + " - " +
							sourceNode.getLabel());
					}
					
					m_uiFactory.createLink(sourceNode, node, S_LINK_TYPE);
				}

				// Add child to parent
				Long parentId = task.getParentId();
				if(parentId != null && parentId != SdkModelConst.S_NO_TASK)
				{
					/* This puts a task underneath another 
					 * task in the graph but it doesn't indicate
					 * the the child is dependent on the parent.
					 */
					SimpleNode parentNode = (SimpleNode)nodes.get(parentId);
					node.setParent(parentNode);
					parentNode.setExpanded(m_expandAll);
					if(s_log.isFinestEnabled())
					{
						s_log.finest(S_DUMP_PARENT + node.getLabel() + " in " +
							parentNode.getLabel());
					}
				}
			}

			// This must run after the parents are set, because only top-level nodes with no parent
			// are attached to the start or complete node.
			if(showStartCompleteNodes())
			{
				SimpleNode startNode = m_uiFactory.createSimpleNode(m_startNodeLabel);
				startNode.setNodeType(getStartNodeType());
				startNode.setTier(S_START_TIER);
				SimpleNode completeNode = m_uiFactory.createSimpleNode(m_completeNodeLabel);
				completeNode.setNodeType(getCompleteNodeType());
				completeNode.setTier(S_COMPLETE_TIER);
	
				/* Add a link from the start node to the first nodes
				 * in the tree. Add in a link from the last node in 
				 * the tree to the complete node.  This assumes that
				 * the bottom nodes are just task nodes.
				 */
				ArrayList<Task> linkedToStartNode = new ArrayList<Task>();
				for(Task task : tasks.values())
				{
					Long taskId = task.getId();
					Node node = nodes.get(taskId);
					// A top-level task with no dependency is a starting point. These tasks seed
					// the tier walk.
					if(node.getParent() == null && task.getDependsOn() == null)
					{
						//Create a link from start node to node.
						m_uiFactory.createLink(startNode, node, S_LINK_TYPE);
						linkedToStartNode.add(task);
					}
	
					// A top-level task that no other task depends on ends a path and links to the
					// complete node.
					if(node.getParent() == null && links.get(taskId) == null)
					{
						/* Create a link from node to complete node.  
						 * This node has no outgoing links.
						 */
						m_uiFactory.createLink(node, completeNode, S_LINK_TYPE);
					}
				}
	
				// With no tasks, a single start-to-complete link keeps the graph from being empty.
				if(nodes.isEmpty())
				{
					// Handle case of no nodes.
					m_uiFactory.createLink(startNode, completeNode, S_LINK_TYPE);
				}
				else
					/* Set the tier of the linked nodes.  The first 
					 * nodes are now linked to the startNode.
					 */
					setTiers(linkedToStartNode, nodes, links);
			}
			
			setGraphVisuals();
		}
		catch(Exception e)
		{
			s_log.severe("Error creating project task graph", e);
			createErrorNode(S_SDK_MSG_BUNDLE, "GENERIC_EXCEPTION_MSG");
		}
	}
	
	
	private void setGraphVisuals()
	{
		// Layout and zoom are applied only on the first load, so a reload keeps the user's current
		// view.
		if(!getIsReloading())
		{
			initHierarchicalChannelRoutingLayout(2);
			setZoomOutToFit(true);
			setDisplayGroupCountEnable(false);
			setSidebarCollapsedOnInit(true);
		}
	}

	
	/**
	 * Creates the factory lazily and caches it, so every node in this model comes from one factory
	 * instance.
	 */
	protected UIFactory getUiFactory()
	{
		if (m_uiFactory == null)
		{
			m_uiFactory = UIFactoryImpl.getUIFactory(this);
		}
		return m_uiFactory;
	}
	
	
	abstract void getData() throws SQLException;
	
	
	private void clearState()
	{
		m_taskTreeModel = null;
	}
	

	/**
	 * Replaces the graph with a single critical node showing a message.
	 * 
	 * @param msgBundle 
	 * @param msgKey 
	 */
	@SuppressWarnings("synthetic-access")
	protected void createErrorNode(String msgBundle, String msgKey)
	{
		setLabelTruncation(false, false, true, true);
		String msg = SdkModelNLSUtil.getString(msgBundle, msgKey);
		UIFactory uiFactory = getUiFactory();
		// Clears any nodes and links already built, so the message node is the only thing shown.
		clearNodeLinkData();
		SimpleNode node = uiFactory.createSimpleNode(uiFactory.createText(msg));
		if(s_log.isFinestEnabled())
			s_log.finest(S_DUMP_NODE + msg);
		node.setNodeType(S_NODE_TYPE_CRITICAL);
	}
	
	
	@SuppressWarnings("synthetic-access")
	public int getHierarachicalFlow()
	{
		return m_flowType;
	}
	

	@SuppressWarnings("synthetic-access")
	public void setLayoutType(String layoutType)
	{
		// top down flow only when asked for, otherwise the flow goes to the right
		m_flowType = "mntopdown".equals(layoutType)
		    ? 1
		    : 2;
	}
	
	
	public void setExpandAll(String flag)
	{
		// Any value other than "mnexpandall" collapses parent nodes, including a null value.
		m_expandAll = "mnexpandall".equals(flag);
	}
	
	
	protected Node createTaskNode(Task task)
	{
		String taskName = task.getName();
		
		if(s_log.isFinestEnabled())
			dumpNode(task);
		
        // For a group task, the node's TV object is cast to TVTargetGroupNode, which assumes the
        // factory returns that type for simple nodes.
        Node node = m_uiFactory.createSimpleNode();
        if (task.isTypeGroup())
        {
            TVTargetGroupNode tvnode = (TVTargetGroupNode)node.getTVObject();
            tvnode.setLayout(9);
        }
        node.setLabel(m_uiFactory.createText(taskName));

		// The task is stored on the node so that the tier walk can get back from a node to its
		// task.
		node.setProperty(S_NODE_TASK_PROPNAME, task);
        return node;
	}
	
	
	protected void dumpNode(Task task)
	{
		s_log.finest(S_DUMP_NODE + task.getName() + " id=" + task.getId());
	}
	
	
	protected TooltipLabelValue createTooltip(Text label, Date date)
	{
		String dateStr = "";
		if(date != null)
            dateStr = m_dateFormat.format(date);
		
		Text value = m_uiFactory.createText(dateStr);
		return m_uiFactory.createTooltipLabelValue(label, value);
	}

	
	protected TooltipLabelValue createTooltip(Text label, Integer intVal)
	{
		String intStr = "";
		if(intVal != null)
            intStr = intVal.toString();
		
		Text value = m_uiFactory.createText(intStr);
		return m_uiFactory.createTooltipLabelValue(label, value);
	}
	
	
	protected TooltipLabelValue createTooltip(Text label, String value)
	{
		String val = value == null ? "" : value;
		Text valueText = m_uiFactory.createText(val);
		return m_uiFactory.createTooltipLabelValue(label, valueText);
	}
	
	
	// get the resources from the resource bundle
	@SuppressWarnings("synthetic-access")
	protected void initResources()
	{
		m_uiFactory = getUiFactory();

		// Labels are made only when start and complete nodes are shown. When they are not, the
		// labels stay null.
		if(showStartCompleteNodes())
		{
			m_startNodeLabel = m_uiFactory.createText(SdkModelNLSUtil.getString("GRAPH_START_NODE"));
			m_completeNodeLabel = m_uiFactory.createText(SdkModelNLSUtil.getString("GRAPH_COMPLETE_NODE"));
		}
		
		// we also get the project from the custom parameters
		HashMap<String, Object> params = getCustomParameters();
		m_project = (Project)params.get("TOPO_PROJECT");
		// With no project in the parameters, an error node is shown. initializeData then stops
		// without building the graph.
		if(m_project == null)
		{
			createErrorNode(S_MODEL_MSG_BUNDLE, "NO_PLAN");
		}
	}


	protected long getProjectId()
    {
        // Returns -1 when there is no project.
        long projectId = -1;

        if (m_project != null)
            projectId = m_project.getId();

        return projectId;
    }
	
	
	public Map<Long, Task> getTasks() throws SQLException
	{
		Map<Long, Task> tasks = m_project.getAllTaskDefs();
		// If no task definitions are loaded, getData is called and the map is read again.
		if(tasks == null)
		{
			getData();
			tasks = m_project.getAllTaskDefs();
		}
		return tasks;
	}



	public void setTaskTreeModel(Object m_taskTreeModel)
	{
		this.m_taskTreeModel = m_taskTreeModel;
	}



	public Object getTaskTreeModel()
	{
		return m_taskTreeModel;
	}


    protected boolean showStartCompleteNodes()
    {
    	return true;
    }
    
    
	protected String getCompleteNodeType()
	{
		return S_COMPLETE_NODE_TYPE;
	}

	
	protected String getStartNodeType()
	{
		return S_START_NODE_TYPE;
	}
	
	
	private void createTaskNodeAndChildren(Task task,
		Map<Long, Node> nodes)
	{
		Node node = createTaskNode(task);
		nodes.put(task.getId(), node);
		
		List<Task> children = task.getChildTasks();
		// Depth-first traversal, so each descendant of a root gets a node.
		if(children != null && children.size() != 0)
		{
			for(int i = 0; i < children.size(); i++)
			{
				Task child = children.get(i);
				createTaskNodeAndChildren(child, nodes);
			}
		}
	}
	
	
	/**
	 * Walk through the graph, assigning tiers to the nodes.
	 * 
	 * @param linkedToStart
	 * @param nodes
	 * @param links
	 */
	private void setTiers(List<Task> linkedToStart,
		Map<Long, Node> nodes,
		Map<Long, Set<Long>> links)
	{
		// Tier 1 is the start node, so the first tasks start at tier 2.
		int tier = S_START_TIER+1;
		for(Task task : linkedToStart)
		{
			setTier(task, tier, nodes, links);
		}
	}

	
	/**
	 * Set the tier number for the node for task and all it's
	 * children.  Do not exceed S_MAX_TIER.
	 * 
	 * After setting the tier for the task, if the task links 
	 * to other nodes, get those nodes, and set their tiers.
	 * 
	 * @param task
	 * @param tier
	 * @param nodes
	 * @param links
	 */
	private void setTier(Task task,
		int tier,
		Map<Long, Node> nodes,
		Map<Long, Set<Long>> links)
	{
		Long taskId = task.getId();
		Node node = nodes.get(taskId);
		// A node reached by several paths keeps the tier from the last visit, not the deepest one.
		// A dependency cycle would recurse without end.
		node.setTier(Math.min(tier, S_MAX_TIER));
		if(s_log.isFinestEnabled())
			s_log.finest(S_DUMP_TIER + node.getLabel().getValue() + " = " +
				tier);
		
		// Get tasks this task is linked to.
		Set<Long> linkDestTaskIds = links.get(taskId);
		if(linkDestTaskIds != null)
		{
			for(Long linkDestTaskId : linkDestTaskIds)
			{
				Node nextTaskNode = nodes.get(linkDestTaskId);
				Task nextTask = (Task)nextTaskNode.getProperty(
					S_NODE_TASK_PROPNAME);
				setTier(nextTask, tier+1, nodes, links);
			}
		}
		
		ArrayList<Node> children = node.getChildren();
		if(children != null)
		{
			for(Node child : children)
			{
				Task childTask = (Task)child.getProperty(S_NODE_TASK_PROPNAME);
				// Children with no dependency of their own share the parent's tier. Children that
				// have a dependency get their tier from the link walk instead.
				if(childTask.getDependsOn() == null)
					setTier(childTask, tier, nodes, links);
			}
		}
	}
	
	
	public boolean isStartOrCompleteNode(GraphObject node)
	{
		boolean isStartOrComplete = false;
		if(node instanceof SimpleNode)
		{
			SimpleNode selectedNode = (SimpleNode)node;
			String nodeType = selectedNode.getNodeType();
		    if(nodeType != null && (nodeType.equals(getStartNodeType()) || nodeType.equals(getCompleteNodeType())))
		    	isStartOrComplete = true;
		}
		
		return isStartOrComplete;
	}
}
