/*
 * Holds the editable state of one service template: name, description, executable option,
 * executable, payloads, zones or deployment plans, and roles. loadDefaults clears everything and
 * rebuilds the option and executable holders, while loadFromRow first clears and then fills the
 * state from the current template row and its zone and property view objects. Most holders are
 * built lazily from descriptors that the service template application module returns for the
 * handler found in pageFlowScope. The chosen executable option decides which executable holder is
 * active and whether payloads apply. For a virtual template handler, deployment plans tracked as
 * added and removed take the place of zone entities, and the zone target selector gets no
 * exclusion filter.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateUIData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLFragmentTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.TargetFilterBindVariable;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.model.common.RoleSelectionModel;
import oracle.sysman.ssa.xaas.model.common.SwlibCompValueDescriptor;
import oracle.sysman.ssa.xaas.model.common.SwlibCompValueSelector;
import oracle.sysman.ssa.xaas.ui.common.SsaDeploymentPlanData;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class TemplatesTrainViewModel extends BaseTrainViewModel
    implements ManagedEntitySupport.TargetFilterProvider {
  /**
   * Guid of the template loaded by loadFromRow; it stays null for a new template after
   * loadDefaults.
   */
  private String guid;

  /**
   * One value holder per executable option, each built from the descriptor the application module
   * maps to that option and preset to the descriptor default.
   */
  private Map<ExecutableOptions, JSFValueHolder> executables = null;
  /**
   * The entry of executables that matches the currently selected executable option.
   */
  private JSFValueHolder executable;

  /**
   * Lazily built holder for the executable option; its value is the ServiceExecutableOptions that
   * drives executable and payload rendering.
   */
  private JSFValueHolder execOptions;
  /**
   * Payload holders and a parallel list built from the same descriptors in the same order, so
   * index i in one matches index i in the other.
   */
  private List<JSFValueHolder> payLoads = null;
  private List<JSFValueHolder> origPayLoads = null;

  private ZoneSupport zones;
  private RoleSupport roles;

  /**
   * Plans read from the template's component URNs; addedPlans starts equal to this set and then
   * tracks the current selection, and removedPlans collects plans deleted since the load.
   */
  private Set<SsaDeploymentPlanData> origPlans = new HashSet<SsaDeploymentPlanData>();
  private Set<SsaDeploymentPlanData> addedPlans = new HashSet<SsaDeploymentPlanData>();
  private Set<SsaDeploymentPlanData> removedPlans = new HashSet<SsaDeploymentPlanData>();
  /**
   * Plan picked in the UI, which processDeletePlan moves from the added set to the removed set.
   */
  private SsaDeploymentPlanData seldPlan = null;

  private static final String ZONE_TYPE = "self_service_zone";

  private static final Logger LOGGER = Logger.getLogger(TemplatesTrainViewModel.class);

  /**
   * Set by checkAndDisableSelector when the handler is a virtual template proxy. While true, plans
   * replace zone entities and getTargetFilters adds no exclusion filter.
   */
  private boolean virtualCase = false;

  /**
   * Purpose id given to each newly added plan; in the virtual case it is loaded from the default
   * pool purpose.
   */
  private BigDecimal defPurposeId = null;

  private HandlerProxy proxy;

  private String generalStepText;

  /**
   * Builds the zone support once, with the resource purpose descriptors for the handler and the
   * executable currently held. Calling this therefore resolves the executable value first, and a
   * later change of executable does not rebuild it.
   */
  public ZoneSupport getEntitySupport() {
    if (zones == null)
      zones = new ZoneSupport(this, Utils.getServiceTemplateAppModule()
          .getResourcePurposeDescriptors(getTemplateHandler(),
              (ServiceExecutable)getServiceExecutableValue().getValue()));
    return zones;
  }

  public RoleSupport getRoleSupport() {
    if (roles == null)
      roles = new RoleSupport();
    return roles;
  }

  /**
   * Copies the role support's roles into a list. The result is null, not empty, when role support
   * was never created or has no roles.
   */
  public List<Role> getRolesAdded() {
    if (roles != null) {
      Role[] newRoles = roles.getRoles();
      if (newRoles != null && newRoles.length > 0) {
        ArrayList<Role> allRoles = new ArrayList<Role>();
        for (Role role : newRoles) {
          allRoles.add(role);
        }

        return allRoles;
      }
    }
    return null;
  }

  public String getGuid() {
    return guid;
  }

  /**
   * Clearing execOptions and executables before the calls below forces getExecOptionsValue and
   * loadServiceExecutables to build fresh holders from the handler's descriptors, so no selection
   * from an earlier template survives.
   */
  public void loadDefaults() {
    objectName = null;
    objectDescription = null;

    guid = null;

    executables = null;
    execOptions = null;

    if (getExecOptionsValue() != null)
      getExecOptionsValue().reset();

    // Needs the option holder built just above, because it selects the executable matching that
    // option.
    this.loadServiceExecutables();

    if (getServiceExecutableValue() != null)
      getServiceExecutableValue().reset();

    getRoleSupport().reset();

    getEntitySupport().reset();

    origPlans.clear();
    addedPlans.clear();
    removedPlans.clear();

    // Runs after the plan sets are cleared, so in the virtual case the default purpose id is
    // reloaded for plans added later.
    checkAndDisableSelector();
    payLoads = null;
    origPayLoads = null;
  }

  /**
   * Fills the state from the current row of the template view object, starting from a full reset.
   * Any exception resets the state again, logs it and shows a page-level error, so a failed load
   * leaves an empty form rather than a half-filled one.
   */
  public void loadFromRow() {
    this.loadDefaults();

    try {
      HandlerProxy handler = getTemplateHandler();
      ViewObject vo = Utils.getServiceTemplateAppModule().findViewObject("SdkssaServiceTemplates1");
      SdkssaServiceTemplatesVORow row = (SdkssaServiceTemplatesVORow)vo.getCurrentRow();
      SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();

      objectName = (String)row.getAttribute("ServiceTemplateName");

      String refGuid = (String)row.getAttribute("ServiceTemplateRef");
      String refType = (String)row.getAttribute("Type");

      objectDescription = (String)row.getAttribute(
          "ServiceTemplateDescription");
      guid = (String)row.getAttribute("ServiceTemplateGuid");
      // The executable is looked up by the template's reference guid and type within the handler's
      // service family, and it is stored into the holder picked by the current option.
      this.loadServiceExecutable(am.getServiceExecutable(refGuid, refType,
          handler.getServiceFamily()));

      ViewObject zonesVo = am.findViewObject("SdkssaServiceTemplateZones2");

      // Clearing the applied criteria before reusing the named criteria keeps filters left from an
      // earlier query from combining with the template guid filter.
      zonesVo.applyViewCriteria(null);
      ViewCriteria vcSvcGuid =
        zonesVo.getViewCriteriaManager().getViewCriteria("ServiceTemplateGuidCriteria");
      vcSvcGuid.clear();
      ViewCriteriaRow vcr = vcSvcGuid.createViewCriteriaRow();
      vcr.setAttribute("ServiceTemplateGuid", guid);
      vcSvcGuid.add(vcr);

      zonesVo.applyViewCriteria(vcSvcGuid);
      zonesVo.executeQuery();

      RowSetIterator zones = zonesVo.createRowSetIterator(null);
      List<ManagedEntityBean> beans = new ArrayList<ManagedEntityBean>();
      // Each zone row becomes a bean of zone guid, entity name and entity type; the beans are used
      // only in the non-virtual case.
      for (Row r = zones.first(); r != null; r = zones.next()) {

        beans.add(new ManagedEntityBean((String)r.getAttribute("ZoneGuid"),
                (String)r.getAttribute("EntityName"), (String)r.getAttribute("EntityType")));
      }
      zones.closeRowSetIterator();

      ManagedEntityBean[] array = new ManagedEntityBean[beans.size()];

      getEntitySupport().setServiceTemplate(guid);

      Map<String, List<String>> templateProps = fetchTemplateProps(am, guid);

      // Must run before the isVirtualCase branch and the role loading. It sets the executable
      // option from the stored properties, and isPayload depends on that option.
      processExecutablePayloadOptions(templateProps);

      if (!isVirtualCase()) {
        getEntitySupport().setEntities(beans.toArray(array));
      }
      else {
        // Virtual templates store their components as COMP_URN property values; those URNs are
        // resolved into deployment plans instead of zone entities.
        if (templateProps != null) {
          Set<String> compUrns = new HashSet<String>();
          List<String> comps = templateProps.get("COMP_URN");
          if (comps != null && !comps.isEmpty()) {
            compUrns.addAll(comps);
            loadFromComps(compUrns);
          }
        }
      }

      List names = null;
      if (row.getRoles() != null)
        names = row.getRoles().getList();

      List<Role> ssaRoles = RoleSelectionModel.getSSARoles();
      List<Role> roles = new ArrayList<Role>();
      if (names != null) {
        for (Role role : ssaRoles) {
          // Stored role names are compared with each SSA role's display name as localized now, so
          // only roles whose localized name equals a stored name are selected.
          if (names.contains(role.getDisplayName().getLocalizedString())) {
            roles.add(role);
          }
        }
      }

      Role[] roleArray = new Role[roles.size()];
      getRoleSupport().setRoles(roles.toArray(roleArray));
    }
    catch (Exception e) {
      this.loadDefaults();
      LOGGER.severe("Failed to load from selected service template.", e);
      SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
    }
  }

  @Override
  public List<String> getTargetTypes() {
    ArrayList<String> result = new ArrayList<String>();
    result.add(ZONE_TYPE);
    return result;
  }

  @Override
  public List<AbstractTargetSelectorColumn> getSelectorColumns() {
    List<AbstractTargetSelectorColumn> columns = null;

    List<TABLE_COLUMN> tableColumns =
      Arrays.asList(new TABLE_COLUMN[] { TABLE_COLUMN.TARGET_NAME, TABLE_COLUMN.TARGET_TYPE,
                                         TABLE_COLUMN.CURRENT_STATUS });

    columns = new ArrayList<AbstractTargetSelectorColumn>();
    AbstractTargetSelectorColumn col = null;

    for (TABLE_COLUMN c : tableColumns) {
      columns.add(new TargetSelectorColumn(c.getDisplayName(), c));
    }

    return columns;
  }

  @Override
  public List<AbstractTargetFilter> getTargetFilters() {
    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();

    if (!isVirtualCase()) {
      SQLFragmentTargetFilter excludeTargetFilter = createExcludeTargetFilter();
      if (excludeTargetFilter != null) {
        filters.add(excludeTargetFilter);
      }
    }
    return filters;
  }

  public List<AbstractTargetFilter> getTargetFilters(Set<String> removedTargets) {
    return null;
  }

  /**
   * Builds a filter that keeps only targets whose guid has no MGMT_TARGET_PROPERTIES row with
   * PROPERTY_NAME member_type and PROPERTY_VALUE oracle_vm_zone. The two bind variables fill the
   * two placeholders in that order.
   */
  private SQLFragmentTargetFilter createExcludeTargetFilter() {
    SQLFragmentTargetFilter filter = null;
    String conditionSql = "";
    conditionSql += "( PROPERTY_NAME=? and PROPERTY_VALUE=? )";
    filter =
        new SQLFragmentTargetFilter("--TARGET_GUID-- NOT IN (SELECT TARGET_GUID FROM MGMT_TARGET_PROPERTIES WHERE " +
                                    conditionSql + ")");

    // PROPERTY_NAME
    List<TargetFilterBindVariable> bv = new ArrayList<TargetFilterBindVariable>();
    bv.add(new TargetFilterBindVariable(TargetFilterBindVariable.BindVariableType.STRING,
                                        "member_type"));
    // PROPERTY_VALUE
    bv.add(new TargetFilterBindVariable(TargetFilterBindVariable.BindVariableType.STRING,
                                        "oracle_vm_zone"));
    filter.setBindVariables(bv);

    return filter;
  }

  /**
   * Rebuilds the option-to-holder map from the application module's descriptor map and then points
   * executable at the holder for the option currently selected. If the map is null or empty,
   * executables is left as it was.
   */
  private void loadServiceExecutables() {
    SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
    Map<ExecutableOptions, ValueDescriptor> exeToVds =
      am.getServiceExecutableDescriptorMap(getTemplateHandler());
    ValueDescriptor vd = null;

    if (exeToVds != null && !exeToVds.isEmpty()) {
      executables = new HashMap<ExecutableOptions, JSFValueHolder>();
      for (ExecutableOptions key : exeToVds.keySet()) {
        vd = exeToVds.get(key);
        executables.put(key, new JSFValueHolder(vd, vd.getDefaultValue()));
      }
    }

    JSFValueHolder execOpt = getExecOptionsValue();
    ServiceExecutableOptions svcExecOpt = (ServiceExecutableOptions)execOpt.getValue();
    // The lookup key is the selected option's executable id, so switching options swaps which
    // holder is active without discarding the others.
    executable = executables.get(svcExecOpt.getExecutableId());

  }

  /**
   * Resolves the executable holder lazily and loads the map only when it is missing or empty. Once
   * set, it is returned as is until loadDefaults or resetServiceExecutableValue replaces it.
   */
  public JSFValueHolder getServiceExecutableValue() {
    if (executable == null) {
      if (executables == null || executables.isEmpty()) {
        loadServiceExecutables();
      }

      resetServiceExecutableValue();
    }
    return executable;
  }

  /**
   * Re-selects the executable holder for the current option. When the option hides the executable,
   * the UI cannot supply one, so the descriptor default is forced into the holder, and a missing
   * default stops with an EMSystemException.
   */
  public void resetServiceExecutableValue() {
    JSFValueHolder execOpt = getExecOptionsValue();
    ServiceExecutableOptions svcExecOpt = (ServiceExecutableOptions)execOpt.getValue();
    executable = executables.get(svcExecOpt.getExecutableId());

    if (!svcExecOpt.isRenderExecutable()) {
      ServiceExecutable exec = (ServiceExecutable)executable.getValueDescriptor().getDefaultValue();
      if (exec == null) {
        LOGGER.severe("ServiceExecutables are Mandatory for Service Template Creation. " +
                      "Set DefaultValues for CdpServiceExecutable when ExecutableOption is hidden in UI.");
        LocalizedMessage msg =
          new LocalizedMessage("Error loading Executables. Please contact system admin");
        throw new EMSystemException(MessageType.ERROR, msg, msg);
      }

      executable.setValue(exec);
    }
  }

  /**
   * Built once per handler, with a default chosen by getDefaultExecOptValue. This returns null
   * while no template handler is in pageFlowScope, and it throws NullPointerException when the
   * handler has no option descriptor.
   */
  public JSFValueHolder getExecOptionsValue() {
    if (execOptions == null && getTemplateHandler() != null) {
      SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
      ExecutablePayloadOptionsVD descriptor = am.getExecutableOptionsDescriptor(getTemplateHandler());
      if (descriptor == null) {
        LOGGER.severe("No descriptors specified for ExecutableOptions. When overridden should have descriptor.");
        throw new NullPointerException("ExecutableOptions Descriptors cannot be NULL. Please contact System Administrator");
      }
      else {
        execOptions = new JSFValueHolder((ValueDescriptor)descriptor, getDefaultExecOptValue(descriptor));
      }
    }

    return execOptions;
  }

  /**
   * A default declared on the descriptor wins. Otherwise the list of values is searched for the
   * configured-executable-only option, compared with equals. Failing that, the first value in the
   * set's iteration order is returned, and an empty list yields null.
   */
  private ServiceExecutableOptions getDefaultExecOptValue(ExecutablePayloadOptionsVD descriptor) {
    Set<SelectableValue<ServiceExecutableOptions>> sValues = null;
    ServiceExecutableOptions defOpt = (ServiceExecutableOptions)descriptor.getDefaultValue();
    ServiceExecutableOptions opt =
      new ServiceExecutableOptions(ServiceExecutable.ExecutableOptions.CONFIGURED_EXECUTABLE_ONLY);

    if (defOpt == null) {
      sValues = descriptor.getListOfValues();
      for (SelectableValue<ServiceExecutableOptions> sVal : sValues) {
        if (opt.equals(sVal.getValue())) {
          return (ServiceExecutableOptions)sVal.getValue();
        }
      }

      for (SelectableValue<ServiceExecutableOptions> val : sValues) {
        return (ServiceExecutableOptions)val.getValue();
      }
    }

    return defOpt;
  }

  /**
   * Creates two holder lists from the handler's payload descriptors, both starting at each
   * descriptor's default. The second list holds separate holder objects, so setting a value in
   * payLoads does not change origPayLoads. The lists stay null when there is no handler or no
   * descriptor.
   */
  public List<JSFValueHolder> getPayLoads() {
    if (payLoads == null && getTemplateHandler() != null) {
      SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
      Set<ValueDescriptor> descriptors = am.getPayLoadDescriptors(getTemplateHandler());
      if (descriptors != null && !descriptors.isEmpty()) {
        payLoads = new ArrayList<JSFValueHolder>();
        origPayLoads = new ArrayList<JSFValueHolder>();
        for (ValueDescriptor descriptor : descriptors) {
          payLoads.add(new JSFValueHolder(descriptor, descriptor.getDefaultValue()));
          origPayLoads.add(new JSFValueHolder(descriptor,
                                              descriptor.getDefaultValue()));
        }
      }
    }

    return payLoads;
  }
  
  /**
   * Attaches the hidden filters the application module defines for one payload descriptor and the
   * current executable, then replaces that list entry with a holder that keeps its value. The
   * entry is left untouched unless payloads are active, the index is within range, the descriptor
   * is a software library component descriptor and at least one filter exists.
   */
  public void processPayLoadFilters(int index, Serializable purposeId) { 
    List<JSFValueHolder> payLoads = this.getPayLoads();
    ValueDescriptor descriptor = null;
    SwlibCompValueDescriptor cloneDescriptor = null;
    SwlibCompValueSelector cloneSelector = null;
    ValueDescriptor.Selector selector = null;
    JSFValueHolder holder = null;
    SdkssaServiceTemplateAM am = null;
    List<Filter> swlibFilters = null;
    
    if(this.isPayload() && 0<=index && index < payLoads.size()) {
      holder = this.getPayLoads().get(index);
      descriptor = holder.getValueDescriptor();
      if(descriptor instanceof SwlibCompValueDescriptor) {
        am = Utils.getServiceTemplateAppModule();
        swlibFilters = am.getPayLoadFilters(this.getTemplateHandler(), descriptor.getId(), (ServiceExecutable)this.getServiceExecutableValue().getValue()); 
        
        // Hidden filters are only applied when the list is non-null and non-empty. If clone fails, the
        // shared descriptor is modified in place.
        if (swlibFilters != null && !swlibFilters.isEmpty()) {           
        try {
          cloneDescriptor = (SwlibCompValueDescriptor)((SwlibCompValueDescriptor)descriptor).clone();
        } catch (Exception exp) {
          cloneDescriptor = (SwlibCompValueDescriptor)descriptor;
         }         
        selector = cloneDescriptor.getSelector();
        if(selector instanceof SwlibCompValueSelector) {
          cloneSelector = (SwlibCompValueSelector)selector;
          cloneSelector.setHiddenFilters(swlibFilters);
          // The replacement holder wraps the cloned descriptor, so the filters apply to this
          // entry; origPayLoads still holds the original descriptor.
          payLoads.set(index, new JSFValueHolder(cloneDescriptor, holder.getValue()));
        }
        }
      }
    }
    
  }

  public void loadServiceExecutable(ServiceExecutable executable) {
    this.getServiceExecutableValue().setValue(executable);
  }

  /**
   * Validation reports problems as page-level messages and does not reject the value itself. A
   * 70-character name gets the length message, and if it also holds a character above U+00FF it
   * gets the multibyte message once as well.
   */
  public void validateServiceTemplateName(FacesContext fc, UIComponent uic, Object object) {
    if (object != null) {
      String name = object.toString();
      if (name.length() > 64) {
        SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_TEMPLATE_NAME_EXCEED_LENGTH", null);
      }

      for (int i = 0; i < name.length(); i++) {
        char c = name.charAt(i);
        if (c > 0x00FF) {
          SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_TEMPLATE_NAME_MULTIBYTE", null);
          return; // no need to check other characters
        }
      }
    }
  }

  /**
   * The handler is read once from pageFlowScope and cached. A handler set in the scope later is
   * not seen unless this field is still null at that point.
   */
  protected HandlerProxy getTemplateHandler() {
    if (proxy == null) {
      proxy =
          (HandlerProxy)AdfUtil.evaluateExpression("#{pageFlowScope.templateHandler}",
                                                   HandlerProxy.class);
    }
    return proxy;
  }

  /**
   * Reads every property row of the given template and groups the values by property name, keeping
   * row order. Two rows named COMP_URN with values a and b give COMP_URN mapped to [a, b]. The
   * result is never null, only possibly empty.
   */
  private Map<String, List<String>> fetchTemplateProps(SdkssaServiceTemplateAM am, String stGuid)
                                                                                         throws Exception {
    Map<String, List<String>> tempProps = new HashMap<String, List<String>>();
    List<String> propVals = null;
    String key = null;
    String val = null;
    ViewObject stPropsVo = am.findViewObject("SdkssaServiceTemplateProp2");
    stPropsVo.applyViewCriteria(null);
    ViewCriteria vcStPropGuidKey =
      stPropsVo.getViewCriteriaManager().getViewCriteria("TemplateGuidCriteria");
    vcStPropGuidKey.clear();
    ViewCriteriaRow vcrStProp = vcStPropGuidKey.createViewCriteriaRow();
    // Unlike the zone criteria in loadFromRow, this criteria value carries a leading '=' before
    // the guid.
    vcrStProp.setAttribute("ServiceTemplateGuid", "=" + stGuid);
    vcStPropGuidKey.add(vcrStProp);
    stPropsVo.applyViewCriteria(vcStPropGuidKey);
    stPropsVo.executeQuery();
    RowSetIterator stProps = stPropsVo.createRowSetIterator(null);
    for (Row stRow = stProps.first(); stRow != null; stRow = stProps.next()) {
      key = (String)stRow.getAttribute("PropertyName");
      val = (String)stRow.getAttribute("PropertyValue");

      propVals = tempProps.get(key);
      if (propVals == null) {
        propVals = new ArrayList<String>();
        propVals.add(val);

        tempProps.put(key, propVals);
      }
      else {
        propVals.add(val);
      }
    }
    stProps.closeRowSetIterator();

    return tempProps;
  }

  /**
   * Restores the stored option and payload choices. The first EXEC_PAYLOAD_OPTION value is matched
   * against the enum name of each selectable option's executable id, and the first match becomes
   * the selected option. Each payload then takes the first value stored under its descriptor id.
   */
  private void processExecutablePayloadOptions(Map<String, List<String>> templateProps) {
    JSFValueHolder execHolder = getExecOptionsValue();
    String execIdName = null;
    ExecutablePayloadOptionsVD execVD = null;
    Set<SelectableValue<ServiceExecutableOptions>> svcExecOpts = null;
    String pyldPurposeId = null;

    if (templateProps != null) {
      List<String> execNameList = templateProps.get("EXEC_PAYLOAD_OPTION");
      if (execHolder != null && execNameList != null && !execNameList.isEmpty()) {
        execIdName = execNameList.get(0);
        if (execIdName != null && !execIdName.isEmpty()) {
          execVD = (ExecutablePayloadOptionsVD)execHolder.getValueDescriptor();
          svcExecOpts = execVD.getListOfValues();

          for (SelectableValue<ServiceExecutableOptions> selVal : svcExecOpts) {
            if (selVal.getValue().getExecutableId().name().equals(execIdName)) {
              execHolder.setValue(selVal.getValue());
              break;
            }
          }
        }
      }

      // Evaluated after the option is restored, so payload values are applied only when the stored
      // option includes a payload.
      if (isPayload()) {
        List<String> urns = null;
        payLoads = this.getPayLoads();
        if (payLoads != null && !payLoads.isEmpty()) {
          int size = payLoads.size();
          for (int i = 0; i < size; i++) {
            pyldPurposeId = payLoads.get(i).getValueDescriptor().getId().toString();
            urns = templateProps.get(pyldPurposeId);
            if (urns != null && !urns.isEmpty()) {
              payLoads.get(i).setValue(urns.get(0));
              // Both lists get the stored value, so the loaded state serves as the baseline in
              // origPayLoads; this relies on both lists sharing one index order.
              origPayLoads.get(i).setValue(urns.get(0));
            }
          }
        }
      }


    }
  }

  /**
   * Resolves component URNs into deployment plans on the current execution context connection and
   * seeds both the original and the added set with them. Failures are logged and rethrown, so
   * loadFromRow's handler resets the form.
   */
  private void loadFromComps(Set<String> urns) throws Exception {
    try {
      Set<SsaDeploymentPlanData> plans =
        Utils.getDeploymentPlan(EMExecutionContext.getExecutionContext().getConnection(), urns);
      if (plans != null && !plans.isEmpty()) {
        origPlans.addAll(plans);
        addedPlans.addAll(plans);
      }
    }
    catch (Exception exp) {
      LOGGER.severe("Unexpected error while loading Service Template details", exp);
      throw exp;
    }
  }

  // Zones Methods
  protected static List<ManageableEntity> getZones(Connection conn, String[] guids)
                                                                           throws SQLException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    List<ManageableEntity> zones = new ArrayList<ManageableEntity>();

    try {
      String query =
        "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID = HEXTORAW(?)";

      ps = conn.prepareStatement(query);

      for (String guid : guids) {
        ps.setString(1, guid);
        rs = ps.executeQuery();
        if (rs != null && rs.next()) {
          String entityName = rs.getString("ENTITY_NAME");
          String entityType = rs.getString("ENTITY_TYPE");
          zones.add(new ManageableEntity(entityType, entityName));
        }
      }
    }
    finally {
      JDBCUtil.close(ps, rs);
    }

    return zones;
  }

  /**
   * Checked on every loadDefaults call; a virtual template proxy sets the flag and loads the
   * default pool purpose id.
   */
  private void checkAndDisableSelector() {
    HandlerProxy proxy = this.getTemplateHandler();
    if (proxy != null) {
      SdkssaServiceTemplateAM svcTempAm = Utils.getServiceTemplateAppModule();
      if (svcTempAm.isVirtualTemplateProxy(proxy)) {
        virtualCase = true;
        //Setting Default Purpose with Default Pool
        loadDefualtPuprose();
      }
    }
  }

  /**
   * Adds a plan not already in the added set, compared by its equals, after stamping it with the
   * default purpose id. It is also taken off the removed set, so deleting a plan and adding it
   * again leaves only the add.
   */
  public void processPlans(SsaDeploymentPlanData plan) {
    if (plan != null && !addedPlans.contains(plan)) {
      plan.setPurposeId(defPurposeId);
      addedPlans.add(plan);
      removedPlans.remove(plan);

    }
  }

  /**
   * Does nothing when no plan is selected; otherwise the selection moves from the added set to the
   * removed set.
   */
  public void processDeletePlan() {
    if (seldPlan != null) {
      removedPlans.add(seldPlan);
      addedPlans.remove(seldPlan);
    }
  }

  public void loadDefualtPuprose() {
    defPurposeId = Utils.getDefaultPoolPurposeId();
  }

  public boolean isVirtualCase() {
    return virtualCase;
  }

  public void setSeldPlan(SsaDeploymentPlanData seldPlan) {
    this.seldPlan = seldPlan;
  }

  public SsaDeploymentPlanData getSeldPlan() {
    return seldPlan;
  }

  public void setDefPurposeId(BigDecimal defPurposeId) {
    this.defPurposeId = defPurposeId;
  }

  public BigDecimal getDefPurposeId() {
    return defPurposeId;
  }

  public Set<SsaDeploymentPlanData> getOrigPlans() {
    return origPlans;
  }

  public Set<SsaDeploymentPlanData> getAddedPlans() {
    return addedPlans;
  }

  public Set<SsaDeploymentPlanData> getRemovedPlans() {
    return removedPlans;
  }

  /**
   * Returns a new list holding the added set, so changes to the list leave the set unchanged;
   * order follows the set's iteration order.
   */
  public List<SsaDeploymentPlanData> getDeploymentPlans() {
    List<SsaDeploymentPlanData> plans = new ArrayList<SsaDeploymentPlanData>();
    if (addedPlans != null && !addedPlans.isEmpty()) {
      plans.addAll(addedPlans);
    }
    return plans;
  }

  /**
   * The executable input shows only when its holder is rendered and the selected option also
   * renders the executable.
   */
  public boolean isExecutable() {
    boolean render = this.getServiceExecutableValue().isRendered();
    ServiceExecutableOptions execOpts = (ServiceExecutableOptions)getExecOptionsValue().getValue();
    return render && execOpts.isRenderExecutable();
  }

  /**
   * True only for the two payload-carrying options when the option also renders payloads. In that
   * case a handler with no payload descriptors is treated as a setup error and throws an
   * EMSystemException.
   */
  public boolean isPayload() {
    boolean render = false;
    ServiceExecutableOptions execOpts = (ServiceExecutableOptions)getExecOptionsValue().getValue();
    if (execOpts != null) {
      ExecutableOptions seldOpt = execOpts.getExecutableId();
      render =
          ExecutableOptions.EXECUTABLE_PAYLOAD.equals(seldOpt) || ExecutableOptions.CONFIGURED_EXECUTABLE_PAYLOAD.equals(seldOpt);
      render = render && execOpts.isRenderPayload();
      if (render && (getPayLoads() == null || getPayLoads().isEmpty())) {
        LocalizedMessage msg =
          new LocalizedMessage("Error loading Executables. Please contact system admin");
        LOGGER.severe("No value descriptors for payloads defined.");
        throw new EMSystemException(MessageType.ERROR, msg, msg);
      }
    }

    return render;
  }

  public boolean isExecutableOption() {
    return getExecOptionsValue().isRendered();
  }

  public List<JSFValueHolder> getOrigPayLoads() {
    return origPayLoads;
  }

  /**
   * Cached after the first non-empty result. The text comes from the handler's UI data, and the
   * generic name help resource is used when the UI data gives none or an empty string.
   */
  public String getGeneralStepText() {
    // Read from UI Data
    if (generalStepText == null || generalStepText.isEmpty()) {
      SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
      if (am != null) {
        ServiceTemplateUIData uiData = am.getServiceTemplateUIData(getTemplateHandler());
        if (uiData != null) {
          LocalizableString ls = uiData.getGeneralStepText();
          if (ls != null)
            generalStepText = ls.toString();
        }
      }

      if (generalStepText == null || generalStepText.isEmpty())
        generalStepText =
            Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_NAME_HELP");
    }

    return generalStepText;
  }

}
