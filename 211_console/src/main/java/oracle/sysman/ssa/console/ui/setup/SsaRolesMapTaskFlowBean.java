/*
 * Backs an ADF setup task flow that maps a role to zones, networks and network profiles, keeping
 * its data in a model object looked up from page flow scope. Launch handlers either configure the
 * zone target selector or check that earlier choices exist before the network and profile
 * selectors are used. Return handlers copy the selections into the model and keep the later
 * choices consistent with the earlier ones. Zones must be chosen before networks, and zones (plus
 * networks when network restriction is on) before profiles. onCommit validates everything and then
 * writes the model to the repository.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SsaRolesMapTaskFlowModel;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Apart from the two error-message strings, all state lives in the model; the model field is only
 * a cached reference, filled lazily by the handlers through getModelObject.
 */
public class SsaRolesMapTaskFlowBean 
{
  // Models
  private SsaRolesMapTaskFlowModel model = null;
  /**
   * Base name of the resource bundle that launchZoneTgtSelector loads in the client locale for the
   * selector header and button labels.
   */
  private static String SSA_UI_MSG_PROPS = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
  /**
   * Written by validateInputData, or by onCommit when no model is found, and then shown in the
   * error dialog; it keeps its last value between requests.
   */
  private String summaryErrMessage = "";
  /**
   * For validation failures this holds an HTML fragment with one line per failed check, so the
   * dialog can show several problems at once.
   */
  private String detailErrMessage = "";
  private static Logger logger = Logger.getLogger(SsaRolesMapTaskFlowBean.class);
  public SsaRolesMapTaskFlowBean()
  {
  }

  /**
   * Delegates to the model's network-restriction flag; launchNtProfSeltr also uses it to decide
   * whether networks are required and which message to show.
   */
  public boolean isRenderNetworkSelector()
  {
    return getModelObject().isNetworkRestricted();
  }
  
  /**
   * The returned string is the navigation outcome: "commit" only after validation passes and the
   * commit call returns, otherwise "failureError" after an error dialog is shown.
   */
  public String onCommit()
  {
    String outcome = "failureError";
    // This local variable hides the cached field, so the commit always works on a fresh lookup.
    SsaRolesMapTaskFlowModel model = getModelObject();
    
    if (model != null)
    {
      if (validateInputData(model))
      {
        model.commitDataToRepository();
        outcome = "commit";
      }
      else
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                  summaryErrMessage, detailErrMessage);
      }
    }
    else
    {
      summaryErrMessage = 
          SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_UNEXPECTED_ERR_MSG");
      detailErrMessage = summaryErrMessage;
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                summaryErrMessage, detailErrMessage);      
    }
    
    return outcome;
  }
  
  /**
   * Boolean.TRUE.equals turns a null new value into false rather than failing on unboxing; the
   * partial target then re-renders the component with id "pfl2".
   */
  public void allowSwlibSaveVC(ValueChangeEvent vce)
  {
    Boolean val = (Boolean) vce.getNewValue();
    
    SsaRolesMapTaskFlowModel model = getModelObject();
    
    model.setSaveToSwlib(Boolean.TRUE.equals(val));
    
    AdfUtil.addPartialTarget("pfl2");    
  }
  
  /**
   * Runs every check instead of stopping at the first failure, so one dialog lists all problems.
   * For example, an empty role name and memory "0" give two lines: the role-name message, then the
   * memory label, a colon and the invalid-number message. The header and body are stored only when
   * at least one check fails.
   */
  private boolean validateInputData(SsaRolesMapTaskFlowModel model)
  {
    boolean valid = true;
    String lineBreak = "<br>";
    StringBuffer sb = new StringBuffer("<html><body>");
    String val = model.getRoleName();
    
    if (SSAModelUtil.isEmpty(val))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ROLES_ROLEN_VALID")).
          append(lineBreak);
      valid = false;
    }
    
    List<SSAUserZone> zonesList = model.getZonesMapped();
    
    if (SSAModelUtil.isEmpty(zonesList))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ROLES_ZONE_VALID")).
          append(lineBreak);
      valid = false;
    }
    // Networks are required only when the role is network restricted; otherwise an empty network
    // mapping passes.
    if ( model.isNetworkRestricted() &&
         SSAModelUtil.isEmpty(model.getNetworksMapped()) )
        {
          sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ROLES_NETWORK_VALID")).
              append(lineBreak);
          valid = false;
        }
    // The five numeric limits are optional. checkValidNumber accepts an empty value, so only a
    // value that was actually entered can fail here.
    if (!checkValidNumber(model.getNumberOfInstance()))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("NUM_OF_INSTANCES_LABEL")).
          append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).
          append(lineBreak);
      valid = false;
    }
    if (!checkValidNumber(model.getVCpus()))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("NUM_OF_VCPUS_LABEL")).
          append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).
          append(lineBreak);
      valid = false;
    }
    if (!checkValidNumber(model.getMemory()))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("MEMORY_LABEL")).
          append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).
          append(lineBreak);
      valid = false;
    }
    if (!checkValidNumber(model.getLocalStorage()))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("LOCAL_STORAGE_LABEL")).
          append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).
          append(lineBreak);
      valid = false;
    }
    if (!checkValidNumber(model.getExtraStorage()))
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("EXTRA_STORAGE_LABEL")).
          append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_NO")).
          append(lineBreak);
      valid = false;
    }    
    if (!checkVailidDefaultDuration())
    {
      sb.append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_REQUEST_POLICY_DEFAULT_DURATION")).
          append(":").append(SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_REQUEST_SETTINGS_DEFAULT_DURATION_ERROR")).
          append(lineBreak);
      valid = false;      
    }    
    if (!valid)
    {
      summaryErrMessage = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_INVALID_HDR");
      // The closing tags are added only on failure, because the built string is used only in that
      // case.
      detailErrMessage = sb.append("</body></html>").toString();

    }
    
    return valid;  
  
  }
  
  /**
   * An empty value counts as valid, because the field is optional. "5" passes. "0" and "-3" fail
   * the positive check. "abc" and "2147483648" fail because Integer.parseInt throws, and the catch
   * turns that into false.
   */
  private boolean checkValidNumber(String val)
  {
    if (!SSAModelUtil.isEmpty(val))
    {
      try
      {
        int no = Integer.parseInt(val);
        
        if (no > 0)
        {
          return true;
        }
        
        return false;
      }
      catch (NumberFormatException nfe)
      {
        return false;
      }
    }
    
    return true;    
  }
 
  /**
   * Passes when duration restriction is off or when any of the four amount or unit values is
   * missing. Otherwise it adds both amounts, each in its own unit, to the same start time and
   * compares the results, so values in different units can be compared. The default passes when it
   * is at or before the maximum.
   */
  private boolean checkVailidDefaultDuration()
  {
    SsaRolesMapTaskFlowModel model = getModelObject();
    if ( !model.isRequestDurationRestricted() ||
         model.getOriginalRequestDefaultDuration() == null ||
         model.getDefaultDurationUom() == null ||
         model.getRequestRestrictedDuration() == null ||
         model.getRestrictedDurationUom() == null)
    { 
      return true;
    }
    
    // One shared start time is needed; computing each timestamp from its own current time could
    // shift the comparison by the time between the two calls.
    Timestamp startTime = SSAModelUtil.getCurrentTimestamp();
    
    Timestamp defaultDuration = SSAModelUtil.getTimestamp(startTime, 
                                                          Integer.valueOf(model.getOriginalRequestDefaultDuration()), 
                                                          Integer.valueOf(model.getDefaultDurationUom()));
      
    Timestamp maximumDuration = SSAModelUtil.getTimestamp(startTime, 
                                                       Integer.valueOf(model.getRequestRestrictedDuration()), 
                                                       Integer.valueOf(model.getRestrictedDurationUom()));
      
    return defaultDuration.before(maximumDuration) || defaultDuration.equals(maximumDuration);
      
   }
  
  /**
   * Dropping the pending mapped-role bean discards what was entered in this flow; nothing is
   * written to the repository.
   */
  public void onCancel(ActionEvent ae)
  {
    SsaRolesMapTaskFlowModel model = getModelObject();
 
    if (model != null)
    {
      model.setNewMappedRoleBean(null);
    }
  }
    
  /**
   * Reads the "selectedRoleName" return parameter. A null, empty or whitespace-only name leaves
   * the current role name unchanged.
   */
  public void returnFromRoleSelector(ReturnEvent re)
  {
    Map returnedParams = re.getReturnParameters();
    
    String roleName = (String) returnedParams.get("selectedRoleName");
    
    if (model == null)
    {
      model = getModelObject();
    }    
    
    if (model != null && roleName != null && (roleName.trim().length() != 0))
    {
      model.setRoleName(roleName);
    }
  }

  /**
   * Converts selector targets into zone objects, checking each one for Exalogic with a single
   * connection from the execution context. Null or empty input returns null rather than an empty
   * list, and null entries are skipped. Each zone gets an empty third argument and false as its
   * last flag. Failures propagate to returnFromZoneSelector, which reports them.
   */
  private List<SSAUserZone> getZoneTargets(List<TargetSelectorTarget> targets)
    throws Exception
  {
    List<SSAUserZone> zoneTargetList = null;
    SSAUserZone zoneTarget = null;
    if (targets != null && !targets.isEmpty())
    {
      zoneTargetList = new ArrayList<SSAUserZone>();
      Connection conn = 
        EMExecutionContext.getExecutionContext().getConnection();
      for (TargetSelectorTarget tgt : targets)
      {
        if (tgt != null)
        {
          boolean isExalogic = 
              VtTargetUtil.isExalogic (tgt.getTargetType(), tgt.getTargetName(), conn);
          zoneTarget = new SSAUserZone(tgt.getTargetName(), tgt.getTargetType(), "",
                                       tgt.getTargetGUID(), 
                                       isExalogic, false);
          zoneTargetList.add(zoneTarget);
        }
      }
    }
    return zoneTargetList;
  }  

  /**
   * Reverse conversion used to preselect the current zones in edit mode. Only name and type are
   * copied, not the GUID, and an empty or null input returns null.
   */
  private List<TargetSelectorTarget> getTargetSelectorListFromZoneTargets(List<SSAUserZone> zoneTargets)
  {
    List<TargetSelectorTarget> zoneList = null;
    TargetSelectorTarget tgtBean = null;
    
    if (zoneTargets != null && !zoneTargets.isEmpty())
    {
      zoneList = new ArrayList<TargetSelectorTarget>();
      for (SSAUserZone zone : zoneTargets)
      {
        tgtBean = new TargetSelectorTarget();
        tgtBean.setTargetName(zone.getZoneName());
        tgtBean.setTargetType(zone.getZoneTargetType());
        zoneList.add(tgtBean);
      }
    }
    return zoneList;
  }  
 
  /**
   * Applies the zone selection. If any converted zone has a null GUID, the method returns without
   * touching the model. Otherwise the new list replaces the mapped zones. An empty selection makes
   * getZoneTargets return null, so the previous zones stay in place. If the selector returned no
   * bean, nothing changes.
   */
  public void returnFromZoneSelector(ReturnEvent re)
  {
    List<TargetSelectorTarget> targets = null;
    List<SSAUserZone> existingZoneNames = null;
    List<SSAUserZone> zoneTargets = null;
    
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
        
    try
    {
      if (model == null)
      {
        model = getModelObject();
      }
      
      if (bean != null)
      {
        targets = bean.getSelectedTargets();
        zoneTargets = getZoneTargets(targets);
        // Looked up again here, overwriting the lazily cached value from a few lines above.
        model = getModelObject();
        
        if (model != null)
        {
          existingZoneNames = model.getZonesMapped();
          
          if (zoneTargets != null && !zoneTargets.isEmpty())
          {
            for (SSAUserZone zone : zoneTargets)
            {
              if (zone.getZoneTargetGuid() == null)
              {
                return;
              }
            }                      
              
            model.setZonesMapped(zoneTargets);
            
            // Networks and profiles were chosen for the old zones. If a previously mapped zone is
            // dropped, they are cleared and the two regions re-rendered, so no network or profile
            // remains from a zone that is no longer mapped.
            if (hasExistingZonesDeld(existingZoneNames, zoneTargets))
            {
              model.setNwprofilesMapped("");
              model.setNetProfiles(null);
              
              model.setNetworksMapped("");
              model.setNetworks(null);
              
              AdfUtil.addPartialTarget("plminnt");
              AdfUtil.addPartialTarget("plmnw");              
            }
          }          
        }
      }
    }
    catch (Exception ex)
    {
      // These locals hide the fields of the same names, so a lookup error does not overwrite the
      // stored validation messages.
      String summaryErrMessage = 
             SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ERR_GET_ZONE");
      String detailErrMessage = summaryErrMessage;
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                summaryErrMessage, detailErrMessage);           
    }
  }
  
  /**
   * Compares zones by target GUID and reports true only when some old zone is missing from the new
   * list; additions alone do not count. For example, old {A,B} and new {A,C} gives true because B
   * was removed, while old {A} and new {A,B} gives false. No old zones always gives false.
   */
  private boolean hasExistingZonesDeld(List<SSAUserZone> oldZones,
                                       List<SSAUserZone> newZones)
  {
    boolean changed = false;
    
    if (oldZones == null || oldZones.isEmpty())
    {
      return changed;
    }
    
    List<String> oldZonesTargetGuids = SSAModelUtil.getTargetGuids(oldZones);
    List<String> newZonesTargetGuids = SSAModelUtil.getTargetGuids(newZones);
    

    return !(newZonesTargetGuids.containsAll(oldZonesTargetGuids));
  }
  
  /**
   * Configures a target selector with no visible filter groups and the single target type
   * "oracle_vm_zone". A hidden SQL filter limits the rows to the GUIDs returned by the table
   * function. The bean is then handed to TargetSelectorUtils as the selector parameters.
   */
  public void launchZoneTgtSelector(ActionEvent ae)
  {
    if (model == null)
    {
      model = getModelObject();
    }
    
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    
    List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
        
    targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

    List<String> m_targetTypes = new ArrayList<String>();    
    m_targetTypes.add("oracle_vm_zone");
    
    // Set the target types to be displayed
    targetSelectorUIBean.getSearchBean().setTargetTypes(m_targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(m_targetTypes);
    
    String sql = "select * from TABLE(EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ZONE_GUIDS)";
    
    SQLTargetFilter sqlFilter = new SQLTargetFilter(sql);
    
    List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
    
    hiddenFilters.add(sqlFilter);
    
    targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);
    
    // Columns shown in the selector table
    TargetSelectorUIBean.TABLE_COLUMN [] m_standardColumns = 
    {
      TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
      TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE,
      TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS 
    };
    
    List<AbstractTargetSelectorColumn> columns = new  ArrayList<AbstractTargetSelectorColumn>();
    TargetSelectorColumn col = null;
    for (TargetSelectorUIBean.TABLE_COLUMN tbCol: m_standardColumns)
    {
      col = new TargetSelectorColumn(tbCol.getDisplayName(), tbCol);
      columns.add(col);
    }
    targetSelectorUIBean.setColumns(columns);
    
    // Only in edit mode are the currently mapped zones preselected; since they carry names and
    // types only, the selection is matched without GUIDs.
    if (model.isEditMode())
    {
      targetSelectorUIBean.setSelectedTargets(
          getTargetSelectorListFromZoneTargets(model.getZonesMapped()));
    }
    
    ResourceBundle rsc = ResourceBundle.getBundle(SSA_UI_MSG_PROPS, 
                                                  NLSUtil.getClientLocale());
    
    String tgtHdr = rsc.getString("ZONES_SELECT_LABEL");
    String addBtn = rsc.getString("SSA_SETUP_ADD");
    targetSelectorUIBean.setPageHeader(tgtHdr);
    targetSelectorUIBean.setSimpleSearchFilters(3); 
    targetSelectorUIBean.setSelectTargetsButtonText(addBtn);
    
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }
  
  /**
   * Only a guard, with no setup of its own. With no zones mapped it logs a warning and throws an
   * EMApplicationException carrying a localized summary and detail; otherwise it returns without
   * doing anything.
   */
  public void launchNetworkSeltr(ActionEvent ae)
  {
    if (model == null)
    {
      model = getModelObject();
    }
    
    List<SSAUserZone> zoneTargets = model.getZonesMapped();
    
    if (zoneTargets == null || zoneTargets.isEmpty())
    {
      LocalizedMessage summaryMsg = 
                      new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_NETWORK_ZONES_NOT_PRESENT"));
      
      LocalizedMessage detailMsg = 
        new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_NETWORK_ZONES_MISSING"));
      
      EMApplicationExceptionMessage emAppExMsg =
        new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
      EMApplicationException emAppEx = 
        new EMApplicationException(emAppExMsg);
      
      logger.warning("Error while load Networks selector. Zones has to be selected before seleting Networks.");
      
      throw emAppEx;
    }

  }    
  
  /**
   * A null or empty return leaves networks and profiles as they were. Otherwise the model's
   * existing network list is cleared and refilled in place, or a new list is made when there is
   * none.
   */
  public void returnFromNetworkSelector(ReturnEvent re)
  {
    List selectedNetwork = (List) re.getReturnValue();
    
    if (model == null)
    {
      model = getModelObject();
    }
    
    if (selectedNetwork != null && !selectedNetwork.isEmpty())
    {    
      List<SsaNetworkBean> networks = model.getNetworks();
      if (networks != null && !networks.isEmpty())
      {
        networks.clear();
      }
      else
      {
        networks = new ArrayList<SsaNetworkBean>();
      }
      StringBuilder networksStr = new StringBuilder();
      Iterator iterator = selectedNetwork.iterator();
      SsaNetworkBean network = null;
      
      while (iterator.hasNext())
      {
        network = (SsaNetworkBean) iterator.next();
        // Each name gets a leading comma, and the first character is dropped at the end. For
        // example, N1 and N2 give ",N1,N2" and then "N1,N2". The substring works because this loop
        // runs at least once for a non-empty selection.
        networksStr.append(",").append(network.getName());
        networks.add(network);
      }
      
      model.setNetworksMapped(networksStr.substring(1));
      
      model.setNetworks(networks);
            
      // Prunes the mapped profiles to those offered by at least one selected network. For example,
      // with networks offering {P1,P2} and current profiles [P1,P3,P1], P3 and the second P1 are
      // removed and the mapped string becomes "P1".
      List<SsaNetworkProfileBean> list = model.getNetProfiles();
      if (!SSAModelUtil.isEmpty(list))
      {
        if (SSAModelUtil.isEmpty(networks))
        {
          list.clear();
          model.setNwprofilesMapped("");
        }
        else
        {
          Set<String> nps = new HashSet<String>();
          for (SsaNetworkBean net: networks)
          {
            for (NetworkProfile nwp: net.getNetworkProfiles())
            {
              nps.add(nwp.getName());
            }
          }

          StringBuilder tmp = new StringBuilder();
          Set<String> newNwps = new HashSet<String>();
          
          // Removal goes through the iterator so the model's own list is changed in place without
          // a ConcurrentModificationException. The newNwps set drops repeated names.
          for (Iterator<SsaNetworkProfileBean> ite = list.iterator();ite.hasNext();)
          {
            SsaNetworkProfileBean bean = ite.next();
            if (nps.contains(bean.getName()) && (!newNwps.contains(bean.getName())))
            {
              tmp.append(",").append(bean.getName());
              newNwps.add(bean.getName());
            }
            else
            {
              ite.remove();
            }
          }
          // Nothing kept leaves the builder empty, so the mapped string becomes "" rather than
          // failing on substring(1).
          model.setNwprofilesMapped((tmp.length() > 1)? tmp.substring(1): "");
        }
      }
      else
      {
        // With no profiles held, the mapped-profile string is reset to match.
        model.setNwprofilesMapped("");
      }
    }
  }
    
  /**
   * Guard before the profile selector. It fails when no zones are mapped, or when network
   * restriction is on and no networks are mapped. The message ids name networks only when
   * restriction is on.
   */
  public void launchNtProfSeltr(ActionEvent ae)
  {

    if (model == null)
    {
      model = getModelObject();
    }

    Object src = ae.getSource();
    
    List<SSAUserZone> zoneTargets = model.getZonesMapped();
    String smsgId = isRenderNetworkSelector() ? "SSA_SETUP_NW_PROF_ZONES_NETWORKS_NOT_PRESENT"
                                              : "SSA_SETUP_NW_PROF_ZONES_NOT_PRESENT";
    String dmsgId = isRenderNetworkSelector() ? "SSA_SETUP_NW_PROF_ZONES_NETWORKS_MISSING"
                                              : "SSA_SETUP_NW_PROF_ZONES_MISSING";
    if ( SSAModelUtil.isEmpty(zoneTargets) || 
         (isRenderNetworkSelector() && 
          SSAModelUtil.isEmpty(model.getNetworksMapped())))
    {
      LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId(smsgId));
      LocalizedMessage detailMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId(dmsgId));
      
      EMApplicationExceptionMessage emAppExMsg =
        new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
      EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
      
      logger.warning("Error while load Network Profile selector. Zones (Networks) has to be selected before seleting Network profiles.");
      
      throw emAppEx;
    }

  }  
  
  /**
   * Replaces the model's profile list in place, or creates one, with the returned profiles. A null
   * or empty return keeps the previous selection.
   */
  public void returnFromNtProfSelector(ReturnEvent re)
  {
    SsaNetworkProfileBean netProfile = null;
    String mappedNetProfiles = "";
    String delim = "";
    
    List seldNetProfs = (List) re.getReturnValue();
    
    if (model == null)
    {
      model = getModelObject();
    }
    
    if (seldNetProfs != null && !seldNetProfs.isEmpty())
    {
      List<SsaNetworkProfileBean> netProfs = model.getNetProfiles();
      if (netProfs != null && !netProfs.isEmpty())
      {
        netProfs.clear();
      }
      else
      {
        netProfs = new ArrayList<SsaNetworkProfileBean>();
      }
      Iterator iterator = seldNetProfs.iterator();

      while (iterator.hasNext())
      {
        netProfile = (SsaNetworkProfileBean) iterator.next();
        // The delimiter is empty for the first name and a comma afterwards, so [P1,P2] gives
        // "P1,P2" with no leading comma.
        mappedNetProfiles += delim + netProfile.getName();
        delim = ",";
        netProfs.add(netProfile);
      }
      
      model.setNwprofilesMapped(mappedNetProfiles);
      
      model.setNetProfiles(netProfs);
    }
  }
  
  
  /**
   * May return null when neither lookup finds the model; onCommit and onCancel check for this, and
   * the launch and return handlers store the result in the cached field.
   */
  private SsaRolesMapTaskFlowModel getModelObject()
  {
    // Look the model up as an EM object first, then fall back to
    // resolving the page flow scope variable
    SsaRolesMapTaskFlowModel model = null;
    
    model = (SsaRolesMapTaskFlowModel) EMObjectUtil.getEMObject("pageFlowScope.SsaRolesMapTaskFlowModel");
    
    if (model == null)
    {
    
      model = (SsaRolesMapTaskFlowModel) AdfUtil.resolveVariable("pageFlowScope.SsaRolesMapTaskFlowModel");    
    }
    
    return model;
  }  
}
