/*
 * Backs a page that edits monitoring credentials for a discovered target and, optionally, for a
 * list of sibling targets. `setTarget` loads the target's credential sets and groups, then builds
 * one embedded credentials task-flow region per set, each keyed by a generated region id. The page
 * reads those regions through the task-flow list, parameter map, display-name map and group select
 * items. Changing the selected set of a group rebuilds only that group's regions. The stored
 * credentials are captured when targets are set, so `cancel` can put them back. Saving validates,
 * stores and optionally copies the current target's credentials to the other unmanaged targets.
 */
package oracle.sysman.si.discovery.ui.creds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSets.CredSetGroup;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetType;
import oracle.sysman.si.discovery.model.util.DiscoveryCredentialsOrderUtil;
import oracle.sysman.si.discovery.model.util.DiscoveryCredentialsOrderUtil.CredSetNameAbstractComparator;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryConnectionHelper;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class SiDiscoveryMonitoringCredsBean
{
	private static final Logger  logger =
			Logger.getLogger(SiDiscoveryMonitoringCredsBean.class);

	private static final
	String CREDS_FLOW = "/WEB-INF/sdk/core/regions/security/credstore/monitoring-credentials-task-flow.xml#main"; //$NON-NLS-1$
	private static final
	String CREDS_FLOW_PARAMETER = "monCredsBean"; //$NON-NLS-1$
	/**
	 * Together with the region id this forms an EL expression of the form
	 * `#{pageFlowScope.siMonCredsBean.parameterMap.<regId>}`. It resolves to
	 * `getParameterMap().get(regId)` when this bean is registered as `siMonCredsBean`.
	 */
	private static final
	String CREDS_FLOW_PARAMETER_VALUE = "pageFlowScope.siMonCredsBean" + //$NON-NLS-1$
			".parameterMap"; //$NON-NLS-1$
	private static final
	String TF_PARAM_CRED_SET_NAME = "credSetName";
	private static final
	String TF_PARAM_GROUP_ID = "groupId";
	private static final
	String SKIP_SNMP_SUBSCRIPTION = "SkipSnmpSubscription";

	private DiscoveredTarget               target;
	private List<DiscoveredTargetCredentialsSet> credSets =
			new ArrayList<DiscoveredTargetCredentialsSet>();		
	private List<TaskFlowBindingAttributes>      taskFlows =
			new ArrayList<TaskFlowBindingAttributes>();
	/**
	 * Maps a region id to the parameters passed to that region's task flow: the region bean, the
	 * set name and the group id.
	 */
	private Map<String, Map<String, Object>>     paramsMap =
			new HashMap<String, Map<String, Object>>();
	/**
	 * Maps a region id to the display name of the credential set that the region edits.
	 */
	private Map<String, String>  credSetNames =
			new HashMap<String, String>();
	/**
	 * Holds the credentials stored when the target or targets were set; `cancel` writes them back.
	 * `putAll` means a later capture replaces earlier entries for the same set.
	 */
	private final Map<DiscoveredTargetCredentialsSet, EMCredential> origCreds =
			new HashMap<DiscoveredTargetCredentialsSet, EMCredential>();
	private String               pageTitle;
	private boolean              sameForAll = false;
	private boolean              skipSnmpSubscription = false;
	private boolean              skipSnmpAllowed = false;
	private final SiDiscoveryConnectionHelper        connectionHelper =
			new SiDiscoveryConnectionHelper();
	private List<DiscoveredTarget>         targets;
	private ComponentReference<RichPanelGroupLayout> credentialsPanel;
	/**
	 * Maps a group id to the name of its selected set. Unlike the maps beside it, it is updated in
	 * place and never rebuilt, so entries for groups stay between rebuilds.
	 */
	private Map<String, String>                          selectedCredSetForGroup =
			new HashMap<String, String>();
	/**
	 * Only groups with more than one set get a list here, because a single set needs no chooser.
	 */
	private Map<String, List<SelectItem>>                groupSelectItems =
			new HashMap<String, List<SelectItem>>();
	private List<CredSetGroup>         groups =
			new ArrayList<CredSetGroup>();
	private List<String>         credSetOrder = new ArrayList<String>();
	
	public SiDiscoveryMonitoringCredsBean()
	{
	}

	public DiscoveredTarget getTarget()
	{
		return target;
	}

	public void setTargets(List<DiscoveredTarget> targets)
	{
		this.targets = targets;
		// `skipSnmpAllowed` only becomes true in `setTarget`, so `target` is non-null whenever
		// that branch runs.
		if (this.targets != null)
		{
			Map<DiscoveredTargetCredentialsSet, EMCredential> lcreds =
					getStoredCredentialsMap(this.targets);
			origCreds.putAll(lcreds);
			if (skipSnmpAllowed)
			{
				target.setPropertyValue(SKIP_SNMP_SUBSCRIPTION, Boolean.toString(isSkipSnmpSubscription()));
			}
		}
	}

	public List<DiscoveredTarget> getTargets()
	{
		return targets;
	}

	public void setTarget(DiscoveredTarget target)
	{
		this.target = target;
		// `target` must not be null; its name fills the title and its credentials are read right
		// away.
		pageTitle =
				SiDiscoveryMsgUtil.getSiUiMsg("MONITORING_CREDENTIALS_PAGE_TITLE",
																			target.getTargetName());
		try
		{
			credSets = target.getCredentials().getCredentialSets();
			groups = target.getCredentials().getCredentialSetGroups();
			credSetOrder =
					DiscoveryCredentialsOrderUtil.getCredentialSetsOrder(this.target.getTargetType());
			// The skip-SNMP-subscription option exists only for this target type.
			skipSnmpAllowed = "oracle_si_pdu".equals(target.getTargetType());
		}
		catch (EMCredentialException ex)
		{
			// A credential store failure while loading sets is rethrown unchecked, so the page
			// fails instead of showing an empty region list.
			throw new RuntimeException(ex);
		}
		
		// Runs a full rebuild (null group), which needs `groups` and `credSetOrder` from the lines
		// above.
		initTaskFlows(null);
					
		Map<DiscoveredTargetCredentialsSet, EMCredential> lcreds =
				getStoredCredentialsMap(Collections.singletonList(this.target));
		origCreds.putAll(lcreds);
		if (skipSnmpAllowed)
		{
			target.setPropertyValue(SKIP_SNMP_SUBSCRIPTION, Boolean.toString(isSkipSnmpSubscription()));
		}
	}

	public boolean isSkipSnmpAllowed()
	{
		return skipSnmpAllowed;
	}

	public void setPageTitle(String pageTitle)
	{
		this.pageTitle = pageTitle;
	}

	public String getPageTitle()
	{
		return pageTitle;
	}

	public String getTargetTypeDisplayName()
	{
		// Shows the parent type's display name when the type has a parent, and otherwise its own.
		DiscoveredTargetType type = getTarget().getTargetTypeInfo();
		if (type.hasPrentTargetType())
			type = type.getParentType();
		return type.getLocalizedDisplayName();
	}

	public void setSameForAll(boolean sameForAll)
	{
		this.sameForAll = sameForAll;
	}

	public boolean isSameForAll()
	{
		// A checked box only counts when a target list is present, because the copy loop goes
		// through `getTargets()`.
		return sameForAll && getTargets() != null;
	}

	public boolean isSameForAllEnabled()
	{
		return getTargets() != null && getTargets().size() > 1;
	}

	public List<DiscoveredTargetCredentialsSet> getCredentialSets()
	{
		return credSets;
	}

	/**
	 * When `updateGroup` is null, every group gets new regions. Otherwise only that group does,
	 * and the regions of the other groups are reused from the current fields. New collections are
	 * filled locally and assigned at the end. That order matters because the reuse branch reads
	 * the old `taskFlows`, `paramsMap` and `groupSelectItems`, and assigning them earlier would
	 * leave nothing to reuse.
	 */
	protected void initTaskFlows(CredSetGroup updateGroup)
	{
		List<TaskFlowBindingAttributes> taskFlows =
				new ArrayList<TaskFlowBindingAttributes>();
		Map<String, Map<String, Object> >     paramsMap =
				new HashMap<String, Map<String, Object> >();
		Map<String, List<SelectItem>> groupSelectItems =
				new HashMap<String, List<SelectItem>>();
		Map<String, String>           credSetNames = new HashMap<String, String>();
		
		// Region ids are `"reg"` plus a counter that starts at the current time in milliseconds
		// and goes up by one per region. For example, a start value of 5000 gives reg5000, reg5001
		// and so on, which makes rebuilt regions get ids different from the old ones.
		long id = System.currentTimeMillis();
		for (CredSetGroup group : groups)
		{
			if (updateGroup==null || updateGroup.getId().equals(group.getId()))
			{
				for (DiscoveredTargetCredentialsSet lCredSet : group.getOrderedSets(credSetOrder))
				{
					String regId = "reg" + id++;
					TaskFlowBindingAttributes tfAttr =
					new TaskFlowBindingAttributes();

					String flowId = CREDS_FLOW;
					tfAttr.setId(regId);
					tfAttr.setTaskFlowId(TaskFlowId.parse(flowId));

					EMMonitoringCredsRegionBean regionBean = lCredSet.getRegionBean();
					Map<String, Object> params = new HashMap<String, Object>();
					params.put(CREDS_FLOW_PARAMETER, regionBean); 
					params.put(TF_PARAM_CRED_SET_NAME, lCredSet.getCredSetName());
					params.put(TF_PARAM_GROUP_ID, group.getId());
					paramsMap.put(regId, params);

					tfAttr.setParametersMap(String.format("#{%s.%s}", //$NON-NLS-1$
																								CREDS_FLOW_PARAMETER_VALUE,
																								regId));
					taskFlows.add(tfAttr);
					credSetNames.put(regId, lCredSet.getCredSetDisplayName());
				}
				if (group.getSets().size() > 1)
				{
					groupSelectItems.put(group.getId(), createSelectItemsForGroup(group));
				}
				// Runs for each rebuilt group, so every rebuilt group has an entry in
				// `selectedCredSetForGroup`.
				setSelectedCredSetForGroup(group);
			}
			else
			{
				// Reuse matches an old region to a set by both group id and set name, and keeps
				// its id, parameters and task-flow binding. Its display name is refreshed from the
				// set.
				for (DiscoveredTargetCredentialsSet lCredSet : group.getSets())
				{
					for (TaskFlowBindingAttributes tf : this.taskFlows)
					{						
						Map<String, Object> params = getParameterMap().get(tf.getId());						
						String groupId = (String)params.get(TF_PARAM_GROUP_ID);
						String credSetName = (String)params.get(TF_PARAM_CRED_SET_NAME);							
						if (group.getId().equals(groupId) && lCredSet.getCredSetName().equals(credSetName))
						{	
							taskFlows.add(tf);
							paramsMap.put(tf.getId(), params);
							credSetNames.put(tf.getId(), lCredSet.getCredSetDisplayName());
							if (this.groupSelectItems.containsKey(groupId))
							{
								groupSelectItems.put(groupId, this.groupSelectItems.get(groupId));
							}
						}					
					}
				}
			}
		}
		
		// Regions stay in group and set order unless the target type defines an order for set
		// names. In that case the comparator sorts them by set name, reading the name from the new
		// `paramsMap`.
		if (!credSetOrder.isEmpty())
		{
			Collections.sort(taskFlows, new CredSetOrderComparator(credSetOrder, paramsMap));
		}
		
		this.paramsMap = paramsMap;
		this.taskFlows = taskFlows;
		this.credSetNames = credSetNames;
		this.groupSelectItems = groupSelectItems;
	}

	private List<SelectItem> createSelectItemsForGroup(CredSetGroup group)
	{
		List<SelectItem> items = new ArrayList<SelectItem>();
		for (DiscoveredTargetCredentialsSet set : group.getSets())
		{
			items.add(new SelectItem(set.getCredSetName(), set.getCredSetDisplayName()));
		}
		return items;
	}

	/**
	 * Keeps the first set already marked selected. If none is marked, it selects the group's first
	 * set, so the group needs at least one set.
	 */
	private void setSelectedCredSetForGroup(CredSetGroup group)
	{
		for (DiscoveredTargetCredentialsSet set : group.getSets())
		{
			if (set.isSelected())
			{
				selectedCredSetForGroup.put(group.getId(), set.getCredSetName());
				return;
			}
		}
		DiscoveredTargetCredentialsSet set = group.getSets().get(0);
		selectedCredSetForGroup.put(group.getId(), set.getCredSetName());
		set.setSelected(true);
	}
	
	public String saveCredentials()
	{
		DiscoveredTargetMessageList msgs = validateCredentials();
		if (msgs.isAnyMessageError())
		{
			addMessages(getPageTitle(), msgs);
			return null;
		}
		return saveCredentialsInternal();
	}

	private String saveCredentialsInternal()
	{
		DiscoveredTarget currentTarget = getTarget();		
		// Writes the skip choice to the target, then calls `setTarget` again. That reloads the
		// sets, rebuilds every region and captures the currently stored credentials into
		// `origCreds` before storing.
		if (skipSnmpAllowed)
		{
			currentTarget.setPropertyValue(SKIP_SNMP_SUBSCRIPTION, Boolean.toString(isSkipSnmpSubscription()));
			setTarget(currentTarget);
		}
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		msgs.add(storeTargetCredentials(currentTarget));

		if (msgs.isAnyMessageError())
		{
			addMessages(getPageTitle(), msgs);
			return null;
		}

		return "save"; //$NON-NLS-1$
	}

	private DiscoveredTargetMessageList storeTargetCredentials(DiscoveredTarget currentTarget)
	{
		DiscoveredTargetMessageList msgs = storeCredentials(currentTarget);

		// Copying happens only when the current target stored without error. A failed copy adds an
		// error for that target and the loop goes on with the rest.
		if (isSameForAll() && !msgs.isAnyMessageError())
		{
			// Copy current target credentials to other targets
			for (DiscoveredTarget otherTarget : getTargets())
			{
				// The current target is skipped by identity, and managed targets are never
				// overwritten.
				if (otherTarget!=currentTarget && !otherTarget.isManaged())
				{
					try
					{
						currentTarget.getCredentials().copyCredentialsTo(otherTarget);
						otherTarget.setPropertyValue(SKIP_SNMP_SUBSCRIPTION, currentTarget.getPropertyValue(SKIP_SNMP_SUBSCRIPTION));
					}
					catch (EMCredentialException e)
					{
						msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", otherTarget, //$NON-NLS-1$
										 MessageType.ERROR, e.getMessage(), new Object[0]);
					}
				}
			}
		}
		return msgs;
	}

	protected DiscoveredTargetMessageList validateCredentials()
	{
		return getTarget().getCredentials().validateCredentials();
	}

	protected DiscoveredTargetMessageList storeCredentials(DiscoveredTarget lTarget)
	{
		return lTarget.getCredentials().storeCredentials();
	}

	public List<TaskFlowBindingAttributes> getTaskFlowList()
	{
		return taskFlows;
	}

	public Map<String, Map<String, Object>> getParameterMap()
	{
		return paramsMap;
	}

	public Map<String, String> getCredentialSetDisplayNames()
	{
		return credSetNames;
	}

	public Map<String, String> getSelectedCredSetForGroup()
	{
		return selectedCredSetForGroup;
	}

	public Map<String, List<SelectItem>> getGroupSelectItems()
	{
		return groupSelectItems;
	}

	protected boolean addMessages(String summary, DiscoveredTargetMessageList messages)
	{
		return SiDiscoveryMsgUtil.addMessages(summary, messages, MessageType.NOTIFICATION);
	}

	private void refreshCredentialsPanel(CredSetGroup group)
	{
		RichPanelGroupLayout panel = getCredentialsPanel();
		if (panel != null)
		{
			initTaskFlows(group);
			AdfFacesContext.getCurrentInstance().addPartialTarget(panel);
		}
	}

	public void setCredentialsPanel(RichPanelGroupLayout credentialsPanel)
	{
		// A null component is ignored, so the last bound panel is kept. The panel is held through
		// a component reference, not the component itself.
		if (credentialsPanel != null)
		{
			this.credentialsPanel = ComponentReference.newUIComponentReference(credentialsPanel);
		}
	}

	public RichPanelGroupLayout getCredentialsPanel()
	{
		return credentialsPanel == null? null: credentialsPanel.getComponent();
	}

	public boolean isTestConnectionEnabled()
	{
		return connectionHelper.isTestConnectionEnabled(getTargetsList());
	}

	/**
	 * Connections are tested only after a successful save. If the test fails the outcome becomes
	 * null and the page stays open, although the credentials are already stored.
	 */
	public String testAndSaveCredentials()
	{
		String outcome = saveCredentials();
		if (outcome != null)
		{
			// With "same for all" the whole target list is tested; otherwise only the current
			// target is.
			DiscoveredTargetList ltargets = isSameForAll()? getTargetsList(): getTarget().getSingletonList();
			boolean success = connectionHelper.testConnectionTask(ltargets);
			if (!success)
			{
				outcome = null;
			}
		}
		return outcome;
	}

	public String cancel()
	{
		// Restores every set of every target in the list from the snapshot. A set with no snapshot
		// entry gets a null credential.
		setStoredCredentialsMap(getTargetsList(), origCreds);
		return "cancel";
	}

	private Map<DiscoveredTargetCredentialsSet, EMCredential> getStoredCredentialsMap(List<DiscoveredTarget> ltargets)
	{
		Map<DiscoveredTargetCredentialsSet, EMCredential> orig =
				new HashMap<DiscoveredTargetCredentialsSet, EMCredential>();
		for (DiscoveredTarget target : ltargets)
		{
			try
			{
				for (DiscoveredTargetCredentialsSet credSet : target.getCredentials().getCredentialSets())
				{
					EMCredential cred = credSet.getStoredCredential();
					orig.put(credSet, cred);
				}
			}
			catch (EMCredentialException ex)
			{
				// A target whose sets cannot be read is logged at FINE and left out of the
				// snapshot, so `cancel` will not restore it.
				logger.log(Level.FINE, "failed to access " + target.toString() + " credential sets", ex); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return orig;
	}

	private void setStoredCredentialsMap(DiscoveredTargetList ltargets,
																			 Map<DiscoveredTargetCredentialsSet, EMCredential> creds)
	{
		for (DiscoveredTarget target : ltargets)
		{
			try
			{
				for (DiscoveredTargetCredentialsSet credSet : target.getCredentials().getCredentialSets())
				{
					EMCredential cred = creds.get(credSet);
					credSet.setCredential(cred);
				}
			}
			catch (EMCredentialException ex)
			{
				logger.log(Level.FINE, "failed to access " + target.toString() + " credential sets", ex); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	private DiscoveredTargetList getTargetsList()
	{
		DiscoveredTargetSF sf = DiscoveredTargetSF.getInstance();
		List<DiscoveredTarget> ctxTargets = getTargets();
		// Without a target list, actions apply to the current target alone.
		return ctxTargets==null? getTarget().getSingletonList(): sf.getTargetListForTargets(ctxTargets);
	}
	
	public void credSetChanged(ValueChangeEvent valueChangeEvent)
	{
		String oldCredSetName = (String)valueChangeEvent.getOldValue();
		String newCredSetName = (String)valueChangeEvent.getNewValue();
		// The change is applied only when the old and new names both belong to one group. An old
		// value that matches no set, such as null, makes the event be ignored.
		CredSetGroup group = getGroupByCredSets(oldCredSetName, newCredSetName);
		if (group != null)
		{
			selectedCredSetForGroup.put(group.getId(), newCredSetName);
			updateCredSetsSelectedState(group, newCredSetName);
			// The selection is recorded first, because the rebuild reads the selected flags that
			// the previous line sets. If the panel is not bound yet, the regions are not rebuilt.
			refreshCredentialsPanel(group);
		}
	}

	private CredSetGroup getGroupByCredSets(String oldCredSetName, String newCredSetName)
	{
		for (CredSetGroup group : groups)
		{
			boolean oldFound = false, newFound = false;
			for (DiscoveredTargetCredentialsSet set : group.getSets())
			{
				// The `continue` stops a set that matched the old name from also counting as the
				// new name. So an event whose old and new names are equal finds no group, unless
				// two sets in the group share that name.
				if (set.getCredSetName().equals(oldCredSetName))
				{
					oldFound = true;
					continue;
				}
				if (set.getCredSetName().equals(newCredSetName))
				{
					newFound = true;
				}
			}
			if (oldFound && newFound)
			{
				return group;
			}
		}
		return null;
	}

	private void updateCredSetsSelectedState(CredSetGroup group, String newCredSetName)
	{
		for (DiscoveredTargetCredentialsSet set : group.getSets())
		{
			set.setSelected(set.getCredSetName().equals(newCredSetName));
		}
	}

	public void setSkipSnmpSubscription(boolean skipSnmpSubscription)
	{
		this.skipSnmpSubscription = skipSnmpSubscription;
	}

	public boolean isSkipSnmpSubscription()
	{
		return skipSnmpSubscription;
	}
	
	/**
	 * Orders regions by looking up each region's set name in the parameter map it was given. The
	 * base comparator then compares those names against the type's set-name order.
	 */
	private static final class CredSetOrderComparator extends CredSetNameAbstractComparator<TaskFlowBindingAttributes>
	{
		private final Map<String, Map<String, Object>>     tfParamsMap;
		
		private CredSetOrderComparator(List<String> credSetOrder, Map<String, Map<String, Object>> tfParamsMap)
		{			
			super(credSetOrder);
			this.tfParamsMap = tfParamsMap;
		}

		@Override
		public int compare(TaskFlowBindingAttributes tf1, TaskFlowBindingAttributes tf2)
		{			
			return compareSets(getCredSetName(tf1), getCredSetName(tf2));
		}
		
		private String getCredSetName(TaskFlowBindingAttributes tf)
		{
			return (String)tfParamsMap.get(tf.getId()).get(TF_PARAM_CRED_SET_NAME);
		}
	}
}
