/*
 * Loads one service template's details and holds them for display in the page. The guid is stored
 * first, through onLoadMethodCall or its setter. initializeData then reads that guid, queries the
 * template view object, and from the first matching row fills the name, description, pools, roles,
 * payload rows, deployment plan rows, virtual flag and header text. Payload and deployment plan
 * rows pair template properties with software library component summaries fetched over the
 * execution context's connection. Deployment plans also look up each component's VM zone and that
 * zone's parent zone with SQL. The getters compute UI values such as the section height and the
 * zone header from these fields.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.domain.Array;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceTemplateAMImpl;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaRolesVORow;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager;
import oracle.sysman.emInternalSDK.cloud.util.SwlibCompUtil;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateProperty;
import oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateProperty;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

public class SSAServiceTemplateDetailsModel
{

	private String inputServiceTemplateGuid;

	/**
	 * Starts as an empty list so getPools returns a list when the template has no pools;
	 * processPools replaces it only when the row's array holds an element array.
	 */
	private List<UserPool> pools = new ArrayList<UserPool>();

	/**
	 * processRoles appends to this list and never clears it, so it starts empty rather than null.
	 */
	private List<SdkssaRolesVORow> roles = new ArrayList<SdkssaRolesVORow>();

	/**
	 * Stays empty when there are no payloads or loading them fails, which makes isShowPayloads
	 * false.
	 */
	private List<PayloadRow> payloads = new ArrayList<PayloadRow>();

	/**
	 * Stays null until loadDeploymentPlanData receives a non-empty URN set, so getDepPlans can
	 * return null.
	 */
	private List<DeploymentPlanRow> depPlans = null;

	private String serviceTemplateName;

	private String serviceTemplateDesc;

	private String stNameAndHdr;

	private ProcedureConfiguration serviceTemplateRef;

	/**
	 * Becomes true only for a template of the CDPEXECUTABLE type whose reference passes the
	 * VIEW_JOB privilege check; it also drives getConfigHeight.
	 */
	private boolean showConfigSection = false;

	/**
	 * Chooses which resource key getZonePoolHdr uses.
	 */
	private boolean virtual = false;

	/* Recomputed in getConfigHeight() from the visible sections. */
	private long configHeight = 10;

	private static Logger logger = Logger.getLogger(SSAServiceTemplateDetailsModel.class);

	/**
	 * Compared with the row's type to decide whether the procedure configuration section can be
	 * shown.
	 */
	private final String CDPEXECUTABLE = "oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable";

	/*-----------------------------------------------------------+
	| Creates a new instance of SSAServiceTemplateDetailsModel   |
	+-----------------------------------------------------------*/
	public SSAServiceTemplateDetailsModel()
	{

	}

	/*------------------------------------------------------------------------+
	| Stores the template guid and returns the navigation outcome that loads  |
	| the template data.                                                      |
	+------------------------------------------------------------------------*/
	public String onLoadMethodCall(String inputServiceTemplateGuid)
	{
		// Only stores the guid; the data itself is loaded later by initializeData, which reads
		// this field.
		this.inputServiceTemplateGuid = inputServiceTemplateGuid;
		return "gotoLoadServiceTemplateDataMethodCall";
	}

	/*--------------------------------------------------------------------------------------+
	| Initialization of ServiceTemplate AM and some other basic data needed to launch dialog|
	+--------------------------------------------------------------------------------------*/
	@PostConstruct
	public void initializeData()
	{
		// Runs after construction, so the guid must already be set by then. Any exception from the
		// lookups or the process steps is logged and rethrown as an EMApplicationException.
		DCDataControl dc = null;
		SdkssaServiceTemplateAMImpl am = null;
		EMViewObjectImpl servcieTemplatesVO = null;
		ViewCriteria vc;
		try {
			dc = (DCDataControl) BindingContext.getCurrent().findDataControl("SdkssaServiceTemplateAMDataControl");
			am = (SdkssaServiceTemplateAMImpl) dc.getApplicationModule();
			if (am != null) {
				servcieTemplatesVO = (EMViewObjectImpl) am.getSdkssaServiceTemplates2();
				if (servcieTemplatesVO != null) {
					// Clears rows cached from an earlier query so that a different template's row
					// is not served.
					servcieTemplatesVO.clearCache();
					vc = servcieTemplatesVO.getViewCriteria("ServiceTemplateGuidCriteria");
					// Earlier where parameters and criteria are removed before Bind_Guid is bound
					// and the named criteria is applied again, so only this guid filters the
					// query.
					servcieTemplatesVO.setWhereClauseParams(null);
					servcieTemplatesVO.applyViewCriteria(null);
					servcieTemplatesVO.setNamedWhereClauseParam("Bind_Guid", this.inputServiceTemplateGuid);
					servcieTemplatesVO.applyViewCriteria(vc);
					servcieTemplatesVO.executeQuery();
					// Only the first matching row is used; with no match every field keeps its
					// initial value.
					final SdkssaServiceTemplatesVORow row = (SdkssaServiceTemplatesVORow) servcieTemplatesVO.first();
					if (row != null) {
						this.serviceTemplateName = row.getServiceTemplateName();
						this.serviceTemplateDesc = row.getServiceTemplateDescription();

						final String serviceTemplateType = row.getType();

						// Other template types skip this block, so showConfigSection stays false
						// and serviceTemplateRef stays null.
						if (CDPEXECUTABLE.equals(serviceTemplateType)) {
							final String tempRef = row.getServiceTemplateRef();
							if (PrivilegesUtil.checkPrivilegeOnRsc(tempRef, JobPrivilege.VIEW_JOB.getName())) {
								serviceTemplateRef = CloudProcedureManager.instance().getProcedureConfiguration(tempRef);
								showConfigSection = true;
							}
							else {
								showConfigSection = false;
							}
						}

						// processRoles needs the AM for its roles view object. processPayloads
						// logs and swallows its own errors, while processDeploymentPlans throws
						// into the catch below.
						processPools(row.getPools());

						processRoles(am, row.getRoles());

						processPayloads(row.getPayloads());

						processDeploymentPlans(row.getTemplateProps());
						virtual = am.isVirtualTemplate(this.inputServiceTemplateGuid);

						// Runs after serviceTemplateName is set, because the header message is
						// formatted from the name.
						loadDlgHdr();
					}

				}
			}
		}
		catch (Exception exp) {
			logger.warning("Error Loading ServiceTemplate Details Page", exp);
			// The summary is fixed text and the detail carries the cause's localized message; the
			// original exception is kept as the cause.
			final LocalizedMessage summaryMsg = new LocalizedMessage("Application Error while Service Template Details.");
			final LocalizedMessage detailMsg = new LocalizedMessage(exp.getLocalizedMessage());
			final EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
			final EMApplicationException emAppEx = new EMApplicationException(emAppExMsg, exp);
			throw emAppEx;

		}
	}

	public boolean isShowPayloads()
	{
		// True only when at least one payload property matched a software library component.
		return this.payloads != null && !this.payloads.isEmpty();
	}

	/**
	 * Copies each element of the SQL array into a new list, casting it to UserPool, so a foreign
	 * element type raises ClassCastException. A null array, or null contents, leaves the current
	 * list in place.
	 */
	private void processPools(final Array poolArray)
	{
		if (poolArray != null) {
			final Object poolObjs[] = poolArray.getArray();
			if (poolObjs != null) {
				this.pools = new ArrayList<UserPool>();
				for (final Object poolObj : poolObjs) {
					this.pools.add((UserPool) poolObj);
				}
			}
		}
	}

	/**
	 * Builds the role name list from the array, or a one-element placeholder list when the array
	 * or its contents are null. The list is applied as a filter on the AM, and the matching rows
	 * of the roles view object are then appended to roles.
	 */
	private void processRoles(final SdkssaServiceTemplateAMImpl am, final Array rolesArray)
	{
		List<String> rolesIncludeList = null;
		RowSetIterator rowIter = null;
		EMViewObjectImpl rolesVO = null;
		try {

			rolesVO = (EMViewObjectImpl) am.getSdkssaRoles1();
			if (rolesVO != null) {
				if (rolesArray != null) {
					final Object roleObjs[] = rolesArray.getArray();
					if (roleObjs != null) {
						rolesIncludeList = new ArrayList<String>(roleObjs.length);
						for (final Object role : roleObjs) {
							rolesIncludeList.add((String) role);
						}
					}
					else {
						rolesIncludeList = Arrays.asList("EMPTY_STRING");
					}
				}
				else {
					rolesIncludeList = Arrays.asList("EMPTY_STRING");
				}
				am.applyRoleNamesFilter(rolesIncludeList, null);

				// A separate iterator reads the filtered rows; the finally block closes it even if
				// a cast fails partway through.
				rowIter = rolesVO.createRowSetIterator(null);
				rowIter.getRowCount();
				while (rowIter.hasNext()) {
					this.roles.add((SdkssaRolesVORow) rowIter.next());
				}
			}
		}
		finally {
			if (rowIter != null) {
				rowIter.closeRowSetIterator();
			}
		}
	}

	/**
	 * Maps each payload property by its value, which holds a component URN; a later property with
	 * the same value replaces the earlier one. It then fetches component summaries for those URNs
	 * and keeps one row per summary whose URN string is a key. For example, with properties valued
	 * u1 and u2 but a summary only for u1, one PayloadRow results. Rows follow the order of the
	 * summaries.
	 */
	private void processPayloads(final Array payloadArray)
	{
		Map<String, TemplateProperty> payLoadMap = null;
		Connection conn = null;
		ComponentSummary[] comps = null;
		TemplateProperty prop = null;
		String urn = null;
		Object[] payloadObjs = null;
		try {
			if (payloadArray != null) {
				payloadObjs = payloadArray.getArray();
				if (payloadObjs != null && payloadObjs.length != 0) {
					payLoadMap = new HashMap<String, TemplateProperty>();
					for (final Object obj : payloadObjs) {
						/*cast and insert in the map*/
						prop = (TemplateProperty) obj;
						payLoadMap.put(prop.getValue(), prop);
					}
					conn = EMExecutionContext.getExecutionContext().getConnection();
					comps = SwlibCompUtil.getComponentSummary(conn, payLoadMap.keySet());
					if (comps != null && comps.length != 0) {
						this.payloads = new ArrayList<PayloadRow>();
						for (final ComponentSummary comp : comps) {
							urn = comp.getUrn().toString();
							prop = payLoadMap.get(urn);
							if (prop != null) {
								this.payloads.add(new PayloadRow(prop, comp));
							}
						}
					}
				}
			}
		}
		catch (Exception exp) {
			// Errors are only logged, so the page still loads with whatever payload rows were
			// built before the failure.
			logger.warning("Error loading Components/Payloads data" + exp);
		}

	}

	/**
	 * Collects the values of properties keyed COMP_URN; duplicate URNs collapse in the set. When
	 * no property has that key the set is empty, and loadDeploymentPlanData then leaves depPlans
	 * null.
	 */
	private void processDeploymentPlans(final Array props) throws Exception
	{

		Object[] propObjs = null;
		Set<String> urns = null;
		ServiceTemplateProperty prop = null;
		if (props != null) {
			propObjs = props.getArray();
			if (propObjs != null && propObjs.length != 0) {
				urns = new HashSet<String>();
				for (final Object obj : propObjs) {
					prop = (ServiceTemplateProperty) obj;
					if ("COMP_URN".equals(prop.getKey())) {
						urns.add(prop.getValue());
					}
				}
				loadDeploymentPlanData(urns);
			}
		}
	}

	private void loadDlgHdr()
	{
		final Object[] args = new Object[]{ this.serviceTemplateName };
		this.stNameAndHdr = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SRVC_TEMP_DETAILS_HDR", args);
	}

	/**
	 * Goes through onLoadMethodCall so that both ways of setting the guid behave alike; the
	 * returned outcome is discarded.
	 */
	public void setInputServiceTemplateGuid(final String inputServiceTemplateGuid)
	{
		this.onLoadMethodCall(inputServiceTemplateGuid);
	}

	public String getInputServiceTemplateGuid()
	{
		return this.inputServiceTemplateGuid;
	}

	public void setRoles(final List<SdkssaRolesVORow> roles)
	{
		this.roles = roles;
	}

	public List<SdkssaRolesVORow> getRoles()
	{
		return this.roles;
	}

	public void setServiceTemplateName(final String serviceTemplateName)
	{
		this.serviceTemplateName = serviceTemplateName;
	}

	public String getServiceTemplateName()
	{
		return this.serviceTemplateName;
	}

	public void setServiceTemplateDesc(final String serviceTemplateDesc)
	{
		this.serviceTemplateDesc = serviceTemplateDesc;
	}

	public String getServiceTemplateDesc()
	{
		return this.serviceTemplateDesc;
	}

	public void setPools(final List<UserPool> pools)
	{
		this.pools = pools;
	}

	public List<UserPool> getPools()
	{
		return this.pools;
	}

	public void setServiceTemplateRef(final ProcedureConfiguration serviceTemplateRef)
	{
		this.serviceTemplateRef = serviceTemplateRef;
	}

	public ProcedureConfiguration getServiceTemplateRef()
	{
		return this.serviceTemplateRef;
	}

	public void setShowConfigSection(final boolean showConfigSection)
	{
		this.showConfigSection = showConfigSection;
	}

	public boolean isShowConfigSection()
	{
		return this.showConfigSection;
	}

	public void setConfigHeight(final long configHeight)
	{
		this.configHeight = configHeight;
	}

	public long getConfigHeight()
	{
		// Worked cases: config shown with payloads gives 430, config shown without payloads gives
		// 330, and no config section gives 100. The field is overwritten on every read, so a value
		// from setConfigHeight lasts only until the next call.
		if (this.showConfigSection && isShowPayloads()) {
			this.configHeight = 430;
		}
		else if (this.showConfigSection) {
			/*When No Payload data is there*/
			this.configHeight = 330;
		}
		else {
			/*No configuration section is shown*/
			this.configHeight = 100;
		}
		return this.configHeight;
	}

	public String getStNameAndHdr()
	{
		return this.stNameAndHdr;
	}

	public List<PayloadRow> getPayloads()
	{
		return this.payloads;
	}

	/**
	 * For each component summary it resolves the VM zone, uses that zone's name, type and unique
	 * id as the OVM zone target, and looks up the parent zone. A row is added even when no parent
	 * zone is found, and its PaaS zone name then reads as an empty string.
	 */
	public void loadDeploymentPlanData(final Set<String> urns) throws Exception
	{
		ComponentSummary[] comps = null;
		DeploymentPlanRow plan = null;
		ManageableEntity vmZone = null;
		SsaTarget ovmZone = null;
		SsaTarget paasZone = null;
		Connection conn = null;

		if (urns != null && !urns.isEmpty()) {

			// Replaced on every call with a non-empty set; if no summaries come back it remains an
			// empty list rather than null.
			this.depPlans = new ArrayList<DeploymentPlanRow>();
			conn = EMExecutionContext.getExecutionContext().getConnection();

			comps = SwlibCompUtil.getComponentSummary(conn, urns);

			if (comps != null) {
				for (final ComponentSummary compSumm : comps) {
					vmZone = SwlibCompUtil.getVmZone(conn, compSumm);
					paasZone = this.getAssocPaasZone(conn, vmZone);
					ovmZone = new SsaTarget(vmZone.getName(), vmZone.getType());
					ovmZone.setTargetGuid(vmZone.getUniqueId());
					plan = new DeploymentPlanRow(compSumm, paasZone, ovmZone);
					this.depPlans.add(plan);
				}
			}
		}
	}

	/**
	 * Returns null when the zone or its unique id is null, or when no row matches. If several rows
	 * match, the last one read wins.
	 */
	private SsaTarget getAssocPaasZone(final Connection conn, final ManageableEntity vmZone) throws Exception
	{
		SsaTarget tgt = null;
		final String sql = "select parent_target_name, parent_target_type, parent_target_guid " + " from SSA_XAAS_ZONE_OVM_PERF_DATA where target_guid = ?";
		PreparedStatement ps = null;
		ResultSet rs = null;

		if (vmZone != null && vmZone.getUniqueId() != null) {
			try {
				// The unique id is a hex string and is bound as RAW bytes to match target_guid.
				// Only the statement and result set are closed here; the connection is left open
				// for the caller.
				ps = conn.prepareStatement(sql);
				((OraclePreparedStatement) ps).setRAW(1, new RAW(RAW.hexString2Bytes(vmZone.getUniqueId())));

				rs = ps.executeQuery();
				while (rs.next()) {
					tgt = new SsaTarget(rs.getString("parent_target_name"), rs.getString("parent_target_type"));
					tgt.setTargetGuid(rs.getString("parent_target_guid"));
				}
			}
			finally {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
			}
		}
		return tgt;
	}

	public boolean isVirtual()
	{
		return this.virtual;
	}

	public List<DeploymentPlanRow> getDepPlans()
	{
		return this.depPlans;
	}

	public String getZonePoolHdr()
	{
		// Uses the execution context's locale, and picks the deployments wording for a virtual
		// template and the pools wording otherwise.
		final Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		if (this.virtual) {
			return SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SRVC_TEMP_DTLS_ZONES_AND_DEPLS", locale);
		}
		else {
			return SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SRVC_TEMP_DTLS_ZONES_AND_POOLS", locale);
		}
	}

	/**********************************************************
	 * Represents the Payload Row Bean for UI Binding
	 **********************************************************/
	public static class PayloadRow
	{
		/**
		 * Supplies the purpose name, while the component supplies the name, type and description.
		 * Each getter returns an empty string when its source is null.
		 */
		private TemplateProperty payload = null;
		private ComponentSummary component = null;

		public PayloadRow(final TemplateProperty prop, final ComponentSummary comp)
		{
			this.payload = prop;
			this.component = comp;
		}

		public String getPurposeName()
		{
			String purposeName = "";

			if (this.payload != null) {
				purposeName = this.payload.getDisplayName().toString();
			}
			return purposeName;
		}

		public String getCompName()
		{
			if (this.component != null) {
				return this.component.getDisplayName();
			}
			return "";
		}

		public String getCompType()
		{
			if (this.component != null) {
				final ComponentType type = this.component.getType();
				if (type != null) {
					return type.getDisplayName();
				}
			}
			return "";
		}

		public String getCompDesc()
		{
			if (this.component != null) {
				return this.component.getDescription();
			}
			return "";
		}
	}

	/**********************************************************
	 * Represents the Deployment Row Bean for UI Binding
	 **********************************************************/
	public static class DeploymentPlanRow
	{
		/**
		 * Pairs a component with its parent PaaS zone and its OVM zone; any null part reads as an
		 * empty string in the getters.
		 */
		private ComponentSummary component;
		private SsaTarget paasZone;
		private SsaTarget ovmZone;

		public DeploymentPlanRow(final ComponentSummary comp, final SsaTarget zone, final SsaTarget oZone)
		{
			this.component = comp;
			this.paasZone = zone;
			this.ovmZone = oZone;
		}

		public String getCompName()
		{
			if (this.component != null) {
				return this.component.getDisplayName();
			}
			return "";
		}

		public String getCompDesc()
		{
			if (this.component != null) {
				return this.component.getDescription();
			}
			return "";
		}

		public String getPaasZoneName()
		{
			if (this.paasZone != null) {
				return this.paasZone.getTargetName();
			}
			return "";
		}

		public String getOvmZoneName()
		{
			if (this.ovmZone != null) {
				return this.ovmZone.getTargetName();
			}
			return "";
		}
	}
}
