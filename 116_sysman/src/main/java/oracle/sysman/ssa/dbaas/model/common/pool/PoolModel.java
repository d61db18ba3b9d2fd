/*
 * Loads a database pool's stored definition into a state runtime bean as named custom attributes,
 * and later writes the edited attributes back as a create or an update of a resource provider.
 * loadData reads the provider and its credentials, placement constraints, characteristics, parent
 * zone and member targets, and also keeps the loaded members in this object. savePool and
 * savePoolEx read the same attribute keys back, build an SsaDbPoolData and hand it to the resource
 * provider manager. The create and members fields join the two steps, so an update needs an
 * earlier loadData on the same instance. Each method that calls the manager sets the CFW context
 * first and removes it in a finally block.
 */
package oracle.sysman.ssa.dbaas.model.common.pool;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.SsaDbPoolData;

public class PoolModel {
	/**
	 * Picks create or update in the save methods. It starts true and only loadData sets it to
	 * false, so an instance that never loaded a pool creates one.
	 */
	private boolean create = true;
	/**
	 * Holds the members from the last loadData call, or null before any load. When updating, the
	 * save methods diff the edited POOL_MEMBERS list against it by GUID.
	 */
	private List<DatabaseTargetBean> members = null;

	/**
	 * Reads the pool named inside rsrcProvParam and publishes its data under the POOL_* keys of
	 * runtimeBean. The attributes are added only after every lookup has succeeded, so an exception
	 * from any lookup leaves the bean without them.
	 */
	public void loadData(StateRuntimeBean runtimeBean,
			CfwResourceProviderParam rsrcProvParam)
			throws SQLException, EntityException, TargetException, CfwException {
		// This is set before any lookup, so the instance is in update mode even if the load throws
		// later.
		this.create = false;
		// Starts true so the finally block still has a value to pass on if setCfwContext itself
		// throws; otherwise it holds what setCfwContext returned.
		boolean isContextSetAlready = true;
		try {
			// The context must be in place before the factory calls below, which read it through
			// CfwContext.getContext().
			isContextSetAlready = SsaCommonUtil.setCfwContext();

			ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory
					.getFactoryInstance();
			ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory
					.getResourceProviderManager(CfwContext.getContext());

			final String poolName = rsrcProvParam.getResourceProviderName();
			final SsaDbTargetTypes poolType = SsaDbTargetTypes
					.getPoolTypeFromTargetType(rsrcProvParam
							.getResourceProviderType());

			// Looks the provider up by name and type. The description, credentials, constraints,
			// characteristics, parent id and members all come from this one object.
			ResourceProvider resourceProvider = rsrcProvManager
					.getResourceProviderDetail(poolName,
							rsrcProvParam.getResourceProviderType());

			final String poolDesc = resourceProvider.getDescription();

			// Keyed by each credential's internal name. Generic-password credentials add the
			// password itself and all others add their credential GUID; if an internal name
			// repeats, the last one seen wins.
			Map<String, String> props = new HashMap<String, String>();
			List<Credential> credList = resourceProvider.getCredentials();
			for (Credential cred : credList) {
				if (cred.isGenericPassword()) {
					props.put(cred.getInternalName(), cred.getPassword());
				} else {
					props.put(cred.getInternalName(), cred.getCredentialGuid());
				}
			}
			List<PlacementConstraint> placementConstraintList = resourceProvider
					.getPlacementConstraints();
			// Each placement constraint becomes a descriptor whose value is the constraint's raw
			// value cast to Serializable, with the descriptor name passed in both the first and
			// third position.
			List<SsaDbValueDescriptor<Serializable>> constraints = new ArrayList<SsaDbValueDescriptor<Serializable>>(
					placementConstraintList.size());
			for (PlacementConstraint placementConstraint : placementConstraintList) {
				final String name = placementConstraint.getValueHolder()
						.getValueDescriptor().getName();
				SsaDbValueDescriptor<Serializable> constraint = new SsaDbValueDescriptor<Serializable>(
						name, (Serializable) placementConstraint
								.getValueHolder().getValue(), name);
				constraints.add(constraint);
			}

			List<Characteristic> characteristicList = resourceProvider
					.getCharacteristics();
			// Filters keep only characteristics that have a name and a non-empty value list, and
			// take only the first value. For example, a characteristic x with values [a, b] gives
			// the filter (x, a).
			List<SsaDbValueDescriptor<String>> filters = new ArrayList<SsaDbValueDescriptor<String>>(
					characteristicList.size());
			for (Characteristic characteristic : characteristicList) {
				String name = characteristic.getSummary().getName();

				if (name != null && characteristic.getSimpleValue() != null) {
					List<String> characteristicValue = characteristic
							.getSimpleValue().getValue();
					if (!SsaCommonUtil.isNullOrEmpty(characteristicValue)) {
						SsaDbValueDescriptor<String> filter = new SsaDbValueDescriptor<String>(
								name, characteristicValue.get(0), name);
						filters.add(filter);
					}
				}
			}

			// Unlike the filters, this map keeps the whole value list, for example x to [a, b]. It
			// skips only characteristics without a simple value, so empty lists are kept.
			Map<String, List<String>> characteristicMap = new HashMap<>();
			for (Characteristic characteristic : characteristicList) {
				String name = characteristic.getSummary().getName();
				if (characteristic.getSimpleValue() != null) {
					characteristicMap.put(name, characteristic.getSimpleValue()
							.getValue());
				}
			}

			// The parent provider is looked up by id and reduced to its target name and GUID for
			// POOL_PARENT_ZONE. The save methods find the parent again by that zone name.
			ResourceProvider parentResourceProvider = rsrcProvManager
					.getResourceProviderDetail(resourceProvider
							.getParentRsrcProvId());
			final ZonesAndPools zone = new ZonesAndPools(parentResourceProvider
					.getSummary().getTargetName(), parentResourceProvider
					.getSummary().getTargetGuid());

			List<CfwManagedEntityInfo> memberEntityList = resourceProvider
					.getMembers();
			TargetManager tgtMgr = TargetManager.getInstance();
			// The list is rebuilt on each load, which discards members from any earlier load.
			this.members = new ArrayList<>(memberEntityList.size());

			for (CfwManagedEntityInfo memberEntity : memberEntityList) {
				// Each member is resolved through the target manager for its host, properties and
				// description, and separately through SsaCommonUtil for its GUID, which is the key
				// the save diff compares.
				TargetInstance tgtInst = tgtMgr.getTargetInstance(
						memberEntity.getTargetName(),
						memberEntity.getTargetType());
				String targetGuid = SsaCommonUtil.getTargetGuid(
						memberEntity.getTargetName(),
						memberEntity.getTargetType());
				DatabaseTargetBean bean = new DatabaseTargetBean(
						memberEntity.getTargetName(),
						memberEntity.getTargetType(), targetGuid,
						tgtInst.getHost());
				bean.setDescription(getTargetDescription(tgtInst));
				// The location defaults to the OracleHome property. When the provider type equals
				// the DBAAS pool target type, the INSTALL_LOCATION property is used instead.
				String oracleHome = tgtInst.getProperties().getValue(
						"OracleHome");
				if (rsrcProvParam.getResourceProviderType().equals(
						SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE
								.getTargetType())) {
					oracleHome = tgtInst.getProperties().getValue(
							"INSTALL_LOCATION");
				}
				bean.setLocation(oracleHome);
				this.members.add(bean);
			}

			// Publishes the loaded values under the same keys that savePool and savePoolEx read
			// back.
			runtimeBean.addCustomAttribute("POOL_NAME", poolName);
			runtimeBean.addCustomAttribute("POOL_DESC", poolDesc);
			runtimeBean.addCustomAttribute("POOL_TYPE", poolType);
			runtimeBean.addCustomAttribute("POOL_FILTERS", filters);
			runtimeBean.addCustomAttribute("POOL_CONSTRAINTS", constraints);
			// The runtime bean receives a copy of this.members. The save methods
			// read POOL_MEMBERS back as the edited list and compare it with this.members, so the
			// two must stay separate lists for removals and additions to be found.
			runtimeBean.addCustomAttribute("POOL_MEMBERS", new ArrayList<>(this.members));
			// POOL_CREDS and POOL_ADDITIONAL_PROPS refer to the same map instance, so a change
			// made through either key shows through the other.
			runtimeBean.addCustomAttribute("POOL_CREDS", props);
			runtimeBean.addCustomAttribute("POOL_ADDITIONAL_PROPS", props);
			runtimeBean.addCustomAttribute(
					"POOL_ADDITIONAL_CHARACTERISTICS", characteristicMap);
			runtimeBean.addCustomAttribute("POOL_PARENT_ZONE", zone);

		} finally {

			// Runs on success and on failure alike, passing the flag obtained from setCfwContext,
			// or true if that call threw.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}

	}

	/**
	 * Does the same load as the other overload, except that the provider is looked up by the
	 * poolName argument rather than the name inside rsrcProvParam, and that argument is what gets
	 * published as POOL_NAME.
	 */
	public void loadData(StateRuntimeBean runtimeBean,
			CfwResourceProviderParam rsrcProvParam, String poolName,
			String poolTypeStr) throws SQLException, EntityException,
			TargetException, CfwException {
		this.create = false;
		boolean isContextSetAlready = true;
		try {
			// Here the pool type is derived from rsrcProvParam before the context is set up.
			final SsaDbTargetTypes poolType = SsaDbTargetTypes
					.getPoolTypeFromTargetType(rsrcProvParam
							.getResourceProviderType());
			isContextSetAlready = SsaCommonUtil.setCfwContext();

			ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory
					.getFactoryInstance();
			ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory
					.getResourceProviderManager(CfwContext.getContext());

			ResourceProvider resourceProvider = rsrcProvManager
					.getResourceProviderDetail(poolName,
							rsrcProvParam.getResourceProviderType());

			final String poolDesc = resourceProvider.getDescription();

			Map<String, String> props = new HashMap<String, String>();
			List<Credential> credList = resourceProvider.getCredentials();
			for (Credential cred : credList) {
				if (cred.isGenericPassword()) {
					props.put(cred.getInternalName(), cred.getPassword());
				} else {
					props.put(cred.getInternalName(), cred.getCredentialGuid());
				}
			}
			List<PlacementConstraint> placementConstraintList = resourceProvider
					.getPlacementConstraints();
			List<SsaDbValueDescriptor<Serializable>> constraints = new ArrayList<SsaDbValueDescriptor<Serializable>>(
					placementConstraintList.size());
			for (PlacementConstraint placementConstraint : placementConstraintList) {
				final String name = placementConstraint.getValueHolder()
						.getValueDescriptor().getName();
				SsaDbValueDescriptor<Serializable> constraint = new SsaDbValueDescriptor<Serializable>(
						name, (Serializable) placementConstraint
								.getValueHolder().getValue(), name);
				constraints.add(constraint);
			}

			List<Characteristic> characteristicList = resourceProvider
					.getCharacteristics();
			List<SsaDbValueDescriptor<String>> filters = new ArrayList<SsaDbValueDescriptor<String>>(
					characteristicList.size());
			for (Characteristic characteristic : characteristicList) {
				String name = characteristic.getSummary().getName();

				if (name != null && characteristic.getSimpleValue() != null) {
					List<String> characteristicValue = characteristic
							.getSimpleValue().getValue();
					if (!SsaCommonUtil.isNullOrEmpty(characteristicValue)) {
						SsaDbValueDescriptor<String> filter = new SsaDbValueDescriptor<String>(
								name, characteristicValue.get(0), name);
						filters.add(filter);
					}
				}
			}

			Map<String, List<String>> characteristicMap = new HashMap<>();
			for (Characteristic characteristic : characteristicList) {
				String name = characteristic.getSummary().getName();
				if (characteristic.getSimpleValue() != null) {
					characteristicMap.put(name, characteristic.getSimpleValue()
							.getValue());
				}
			}

			ResourceProvider parentResourceProvider = rsrcProvManager
					.getResourceProviderDetail(resourceProvider
							.getParentRsrcProvId());
			final ZonesAndPools zone = new ZonesAndPools(parentResourceProvider
					.getSummary().getTargetName(), parentResourceProvider
					.getSummary().getTargetGuid());

			List<CfwManagedEntityInfo> memberEntityList = resourceProvider
					.getMembers();
			TargetManager tgtMgr = TargetManager.getInstance();
			this.members = new ArrayList<>(memberEntityList.size());

			for (CfwManagedEntityInfo memberEntity : memberEntityList) {
				TargetInstance tgtInst = tgtMgr.getTargetInstance(
						memberEntity.getTargetName(),
						memberEntity.getTargetType());
				String targetGuid = SsaCommonUtil.getTargetGuid(
						memberEntity.getTargetName(),
						memberEntity.getTargetType());
				DatabaseTargetBean bean = new DatabaseTargetBean(
						memberEntity.getTargetName(),
						memberEntity.getTargetType(), targetGuid,
						tgtInst.getHost());
				bean.setDescription(getTargetDescription(tgtInst));
				String oracleHome = tgtInst.getProperties().getValue(
						"OracleHome");
				if (rsrcProvParam.getResourceProviderType().equals(
						SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE
								.getTargetType())) {
					oracleHome = tgtInst.getProperties().getValue(
							"INSTALL_LOCATION");
				}
				bean.setLocation(oracleHome);
				this.members.add(bean);
			}

			runtimeBean.addCustomAttribute("POOL_NAME", poolName);
			runtimeBean.addCustomAttribute("POOL_DESC", poolDesc);
			runtimeBean.addCustomAttribute("POOL_TYPE", poolType);
			runtimeBean.addCustomAttribute("POOL_FILTERS", filters);
			runtimeBean.addCustomAttribute("POOL_CONSTRAINTS", constraints);
			// As in the other overload, the bean gets its own copy of the members, so the save
			// diff can tell the edits apart from the loaded list.
			runtimeBean.addCustomAttribute("POOL_MEMBERS", new ArrayList<>(this.members));
			runtimeBean.addCustomAttribute("POOL_CREDS", props);
			runtimeBean.addCustomAttribute("POOL_ADDITIONAL_PROPS", props);
			runtimeBean.addCustomAttribute(
					"POOL_ADDITIONAL_CHARACTERISTICS", characteristicMap);
			runtimeBean.addCustomAttribute("POOL_PARENT_ZONE", zone);

		} finally {

			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}

	}

	/**
	 * Prefers the target's orcl_gtp_comment property and falls back to the target name when that
	 * property is null or empty.
	 */
	private String getTargetDescription(TargetInstance tgtInst) {
		String desc = tgtInst.getProperties().getValue("orcl_gtp_comment");
		if (SsaCommonUtil.isNullOrEmpty(desc)) {
			desc = tgtInst.getName();
		}
		return desc;
	}

	/**
	 * Builds an SsaDbPoolData from the POOL_* attributes and either creates or updates the
	 * provider, depending on the create flag. POOL_TYPE and POOL_PARENT_ZONE are dereferenced, so
	 * both must be set, and a value of another type stored under any key fails with
	 * ClassCastException here.
	 */
	public void savePool(StateRuntimeBean runtimeBean) throws CfwException,
			SQLException {
		final SsaDbTargetTypes poolType = (SsaDbTargetTypes) runtimeBean
				.getCustomAttribute("POOL_TYPE");
		final String name = (String) runtimeBean.getCustomAttribute("POOL_NAME");
		final String desc = (String) runtimeBean.getCustomAttribute("POOL_DESC");
		final ZonesAndPools zone = (ZonesAndPools) runtimeBean
				.getCustomAttribute("POOL_PARENT_ZONE");

		@SuppressWarnings("unchecked")
		final List<SsaDbValueDescriptor> filters = (List<SsaDbValueDescriptor>) runtimeBean
				.getCustomAttribute("POOL_FILTERS");
		@SuppressWarnings("unchecked")
		final List<SsaDbValueDescriptor> constraints = (List<SsaDbValueDescriptor>) runtimeBean
				.getCustomAttribute("POOL_CONSTRAINTS");
		@SuppressWarnings("unchecked")
		final List<DatabaseTargetBean> memberTargets = (List<DatabaseTargetBean>) runtimeBean
				.getCustomAttribute("POOL_MEMBERS");
		@SuppressWarnings("unchecked")
		final Map<String, String> creds = (Map<String, String>) runtimeBean
				.getCustomAttribute("POOL_CREDS");
		@SuppressWarnings("unchecked")
		final Map<String, String> props = (Map<String, String>) runtimeBean
				.getCustomAttribute("POOL_ADDITIONAL_PROPS");

		@SuppressWarnings("unchecked")
		final Map<String, List<String>> characteristicValueMap = (Map<String, List<String>>) runtimeBean
				.getCustomAttribute("POOL_ADDITIONAL_CHARACTERISTICS");

		// The data always starts with a CREATE operation context; the update branch below switches
		// it to UPDATE just before sending.
		SsaDbPoolData poolData = new SsaDbPoolData(poolType.getTargetType(),
				name, new OperationContext(
						OperationContext.OPERATION_TYPE.CREATE));

		poolData.getSummary().setDisplayName(name);
		poolData.getSummary().setDescription(desc);

		// Filters are passed as they are here, whereas savePoolEx combines them with the
		// characteristic map.
		poolData.setPoolConstraints(constraints);
		poolData.setPoolCredentials(creds);
		poolData.setAdditionalProperties(props);
		poolData.setPoolFilters(filters);

		poolData.setAdditionalCharacteristics(characteristicValueMap);

		if (!create) {
			// Diff the loaded members against the edited list to find
			// removed and newly added targets.
			List<String> guids = getDatabaseGuids(memberTargets);

			// Needs this.members from loadData. Worked example: loaded GUIDs {A, B} and edited
			// GUIDs [B, C] remove A, because it is missing from guids, and add C, because it is
			// missing from oldGuids; B is in both and goes in neither list.
			Set<String> oldGuids = new HashSet<String>(this.members.size());
			List<DatabaseTargetBean> newMemberTargets = new ArrayList<>(
					memberTargets.size());
			List<DatabaseTargetBean> memberBeansToBeRemoved = new ArrayList<>();
			for (DatabaseTargetBean bean : this.members) {
				if (!guids.contains(bean.getGuid())) {
					memberBeansToBeRemoved.add(bean);
				}
				oldGuids.add(bean.getGuid());
			}

			for (DatabaseTargetBean memberTarget : memberTargets) {
				if (!oldGuids.contains(memberTarget.getGuid())) {
					newMemberTargets.add(memberTarget);
				}
			}

			poolData.removeMemberTargets(memberBeansToBeRemoved);
			poolData.addMemberTargets(newMemberTargets);
		} else {
			// In create mode every edited member is added without any comparison.
			poolData.addMemberTargets(memberTargets);
		}

		boolean isContextSetAlready = true;
		try {

			// The context is set only now, after the pool data has been assembled from the bean
			// without it.
			isContextSetAlready = SsaCommonUtil.setCfwContext();

			ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory
					.getFactoryInstance();
			ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory
					.getResourceProviderManager(CfwContext.getContext());

			// The parent's target type comes from the provider type definition of the pool type.
			// Together with the zone name, it identifies the parent provider whose id the pool is
			// attached to.
			ResourceProviderTypeManager rptm = rsrcProvMngrFactory
					.getResourceProviderTypeManager(CfwContext.getContext());
			ResourceProviderType rpt = rptm
					.getResourceProviderType(poolType.getTargetType());

			ResourceProvider parentResourceProvider = rsrcProvManager
					.getResourceProviderDetail(zone.getZoneName(),
							rpt.getParentTargetType());
			poolData.setParentRsrcProvId(parentResourceProvider.getSummary()
					.getId());

			// Only the create flag decides which call is made, and the member diff above followed
			// the same flag.
			if (this.create) {
				rsrcProvManager.createResourceProvider(poolData);
			} else {
				// The same pool data built with a CREATE context is switched to UPDATE before
				// updateResourceProvider is called.
				poolData.getOperationContext().setOperationType(
						OperationContext.OPERATION_TYPE.UPDATE);
				rsrcProvManager.updateResourceProvider(poolData);
			}

		} finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
	}

	/**
	 * Works like savePool, except that the filters are set through setPoolFiltersEx together with
	 * the characteristic value map. The member diff, the parent lookup and the create or update
	 * choice are unchanged.
	 */
	public void savePoolEx(StateRuntimeBean runtimeBean) throws CfwException,
			SQLException {
		final SsaDbTargetTypes poolType = (SsaDbTargetTypes) runtimeBean
				.getCustomAttribute("POOL_TYPE");
		final String name = (String) runtimeBean.getCustomAttribute("POOL_NAME");
		final String desc = (String) runtimeBean.getCustomAttribute("POOL_DESC");
		final ZonesAndPools zone = (ZonesAndPools) runtimeBean
				.getCustomAttribute("POOL_PARENT_ZONE");

		@SuppressWarnings("unchecked")
		final List<SsaDbValueDescriptor> filters = (List<SsaDbValueDescriptor>) runtimeBean
				.getCustomAttribute("POOL_FILTERS");
		@SuppressWarnings("unchecked")
		final List<SsaDbValueDescriptor> constraints = (List<SsaDbValueDescriptor>) runtimeBean
				.getCustomAttribute("POOL_CONSTRAINTS");
		@SuppressWarnings("unchecked")
		final List<DatabaseTargetBean> memberTargets = (List<DatabaseTargetBean>) runtimeBean
				.getCustomAttribute("POOL_MEMBERS");
		@SuppressWarnings("unchecked")
		final Map<String, String> creds = (Map<String, String>) runtimeBean
				.getCustomAttribute("POOL_CREDS");
		@SuppressWarnings("unchecked")
		final Map<String, String> props = (Map<String, String>) runtimeBean
				.getCustomAttribute("POOL_ADDITIONAL_PROPS");

		@SuppressWarnings("unchecked")
		final Map<String, List<String>> characteristicValueMap = (Map<String, List<String>>) runtimeBean
				.getCustomAttribute("POOL_ADDITIONAL_CHARACTERISTICS");

		SsaDbPoolData poolData = new SsaDbPoolData(poolType.getTargetType(),
				name, new OperationContext(
						OperationContext.OPERATION_TYPE.CREATE));

		poolData.getSummary().setDisplayName(name);
		poolData.getSummary().setDescription(desc);

		poolData.setPoolConstraints(constraints);
		poolData.setPoolCredentials(creds);
		poolData.setAdditionalProperties(props);
		// Receives both the filter descriptors and the full characteristic lists; the map is still
		// set as additional characteristics below as well.
		poolData.setPoolFiltersEx(filters, characteristicValueMap);

		poolData.setAdditionalCharacteristics(characteristicValueMap);

		if (!create) {
			// Uses the same GUID diff as savePool: loaded members missing from the edited GUIDs
			// are removed, and edited members whose GUID was not loaded are added.
			List<String> guids = getDatabaseGuids(memberTargets);

			Set<String> oldGuids = new HashSet<String>(this.members.size());
			List<DatabaseTargetBean> newMemberTargets = new ArrayList<>(
					memberTargets.size());
			List<DatabaseTargetBean> memberBeansToBeRemoved = new ArrayList<>();
			for (DatabaseTargetBean bean : this.members) {
				if (!guids.contains(bean.getGuid())) {
					memberBeansToBeRemoved.add(bean);
				}
				oldGuids.add(bean.getGuid());
			}

			for (DatabaseTargetBean memberTarget : memberTargets) {
				if (!oldGuids.contains(memberTarget.getGuid())) {
					newMemberTargets.add(memberTarget);
				}
			}

			poolData.removeMemberTargets(memberBeansToBeRemoved);
			poolData.addMemberTargets(newMemberTargets);
		} else {
			poolData.addMemberTargets(memberTargets);
		}

		boolean isContextSetAlready = true;
		try {

			isContextSetAlready = SsaCommonUtil.setCfwContext();

			ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory
					.getFactoryInstance();
			ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory
					.getResourceProviderManager(CfwContext.getContext());

			ResourceProviderTypeManager rptm = rsrcProvMngrFactory
					.getResourceProviderTypeManager(CfwContext.getContext());
			ResourceProviderType rpt = rptm
					.getResourceProviderType(poolType.getTargetType());

			ResourceProvider parentResourceProvider = rsrcProvManager
					.getResourceProviderDetail(zone.getZoneName(),
							rpt.getParentTargetType());
			poolData.setParentRsrcProvId(parentResourceProvider.getSummary()
					.getId());

			if (this.create) {
				rsrcProvManager.createResourceProvider(poolData);
			} else {
				poolData.getOperationContext().setOperationType(
						OperationContext.OPERATION_TYPE.UPDATE);
				rsrcProvManager.updateResourceProvider(poolData);
			}

		} finally {
			// Removes the context in every outcome, using the flag from setCfwContext or true if
			// that call threw.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
	}

	/**
	 * Collects each bean's GUID in list order, keeping any duplicates. A null or empty input
	 * returns an empty, modifiable list, so the removal check then marks every loaded member for
	 * removal.
	 */
	private List<String> getDatabaseGuids(
			List<DatabaseTargetBean> databaseTargets) {
		List<String> guids = new ArrayList<>();
		if (databaseTargets != null && databaseTargets.size() != 0) {
			guids = new ArrayList<>(databaseTargets.size());
			for (DatabaseTargetBean bean : databaseTargets) {
				guids.add(bean.getGuid());
			}
		}
		return guids;
	}

}
