/*
 * Handles events and button states for the My Preferences page, with no data or business logic of
 * its own. It holds bindings to a credentials table and its delete button. It answers
 * disabled-state queries for three delete buttons. It forwards entity selector and zone target
 * selector events to the page-flow-scoped model that getModel resolves. launchZoneTgtSelector
 * configures a single-select target selector, and returnFromZoneSelector reads a
 * TargetSelectorUIBean from a return event, turns its selected targets into zone objects and
 * stores the first one as the model's default zone.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/** This View class file is used for My Preference rendering and processing events.
 * All UI related stuff should go here, no data/Business logic.
 */

public class SsaIaasMyPrefView
{

  /**
   * isAnyRowSelected reads this table's selected row keys without a null check, so the table must
   * be bound before isDeleteButtonDisabled is evaluated.
   */
  private RichTable exaCredsTableUI;

  private RichCommandToolbarButton delExaCredsCmdBtnUI;

  private static Logger logger = Logger.getLogger(SsaIaasMyPrefView.class);

  /**
   * Base name of the resource bundle that supplies the zone selector's header and select-button
   * text.
   */
  private static String SSA_UI_MSG_PROPS = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

  public void setDelExaCredsCmdBtnUI(
      RichCommandToolbarButton delExaCredsCmdBtnUI)
  {
    this.delExaCredsCmdBtnUI = delExaCredsCmdBtnUI;
  }

  public RichCommandToolbarButton getDelExaCredsCmdBtnUI()
  {
    return delExaCredsCmdBtnUI;
  }

  public void setExaCredsTableUI(RichTable exaCredsTableUI)
  {
    this.exaCredsTableUI = exaCredsTableUI;
  }

  public RichTable getExaCredsTableUI()
  {
    return exaCredsTableUI;
  }
  
  public void handleEntitySelectorReturn(ReturnEvent re)
  {
      // A null return value or an empty component list leaves the model untouched.
      EntitySelParam param = (EntitySelParam) re.getReturnValue();
      if (param != null) {
          List<ComponentSummary> comps = param.getSelectedComponents();
          if (comps != null && !comps.isEmpty()) {
              getModel().processCompData(comps.get(0)); // only allowed to pick one
          }
      }
  }
  
  public void handleClearEntitySelection(ActionEvent ae)
  {
      getModel().processClearCompData();
  }
  
  /**
   * The button is disabled while the model holds no component name, as judged by
   * SSAModelUtil.isEmpty.
   */
  public boolean isSwlibDeleteDisabled() {
      return SSAModelUtil.isEmpty(getModel().getComponentName());
  }
  
  /**
   * The button is disabled while the model holds no selected zone name.
   */
  public boolean isZoneDeleteDisabled() {
      return SSAModelUtil.isEmpty(getModel().getSelectedZoneName());
  }
  
  public boolean isDeleteButtonDisabled()
  {
      return !isAnyRowSelected(getExaCredsTableUI());
  }
  
  /**
   * Method utility to determine if there is any rows selected for given table
   */
  private boolean isAnyRowSelected(RichTable rt)
  {
      // A null key set and an empty one both mean nothing is selected.
      RowKeySet rks = rt.getSelectedRowKeys();
      if (rks == null || rks.isEmpty())
          return false;
      else
          return true;
  }
  
  /**
   * Utility method to substitute for missing IDE EMObject.get
   * @return model
   */
private SsaIaasMyPrefModel getModel()
  {
      // The EM lookup is tried first, and ADF variable resolution only when it yields null; if
      // both fail the result is null, which returnFromZoneSelector checks for and the other
      // callers do not.
      SsaIaasMyPrefModel model = null;
      // This will work in our EM context
      model = (SsaIaasMyPrefModel) EMObjectUtil.getEMObject("pageFlowScope.iaasMyPrefModel");
      if (model == null) {
          // This will work in IDE standalone context
          model = (SsaIaasMyPrefModel) AdfUtil.resolveVariable("pageFlowScope.iaasMyPrefModel"); 
      }
      return model;
  }
    
  public void entitySelectorButtonClicked(ActionEvent event)
  {
      SsaIaasMyPrefModel modelBean = getModel();
      // The model prepares the selector's parameters; the view holds no selector state itself.
      modelBean.prepareEntitySelectorParam();
  }

    public void handleClearZoneSelection(ActionEvent ae)
    {
        getModel().processClearZoneData();
    }

  public void launchZoneTgtSelector ( ActionEvent event )
  {

    SsaIaasMyPrefModel model = getModel();
    
    try
    {
      // create TargetSelectorUIBean
      TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
      // An empty filter-group list means no extra filter groups are offered in the search.
      List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
      //Add delta filters to the targetSelectorUIBean
      targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);
      List<String> m_targetTypes = new ArrayList<String>();
      // The same one-element list is passed both as the searched types and as the types to choose
      // from, so only this single type is listed.
      m_targetTypes.add("oracle_vm_zone");
      targetSelectorUIBean.getSearchBean().setTargetTypes( m_targetTypes );
      targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom( m_targetTypes );
      
      // set singleSelect
      targetSelectorUIBean.setSingleSelect ( true );
      // The SQL comes from SSARequestDataStore and is set as a hidden filter, which narrows the
      // rows in addition to whatever the user searches for.
      SQLTargetFilter sqlFilter = new SQLTargetFilter(SSARequestDataStore.getSSAMyprefTgtSelecotrSql());
      List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
      hiddenFilters.add(sqlFilter);
      targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);
      //Add Columns to targetSelectorUIBean
      List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
      // The columns are shown in the order they are added: target name, then type, then current
      // status.
      TargetSelectorColumn col_zoneName = new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME);
      TargetSelectorColumn col_zoneType = new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE );
      TargetSelectorColumn col_zoneStatus = new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);
      columns.add ( col_zoneName );
      columns.add ( col_zoneType );
      columns.add ( col_zoneStatus );
      targetSelectorUIBean.setColumns(columns);
      
      // set popup header and Add button Name.
      ResourceBundle rsc = ResourceBundle.getBundle(
        SSA_UI_MSG_PROPS,
        NLSUtil.getClientLocale());
      String tgtHdr = rsc.getString("ZONES_SELECT_LABEL");
      String addBtn = rsc.getString("SELECT_LABEL");

      targetSelectorUIBean.setPageHeader(tgtHdr);
      targetSelectorUIBean.setSimpleSearchFilters(3);
      targetSelectorUIBean.setSelectTargetsButtonText(addBtn);

      TargetSelectorUtils.setTargetSelectorParameters (targetSelectorUIBean);

      return;
    }
    catch (Exception ex)
    {
      // Any failure while building the selector is logged and rethrown wrapped in an
      // EMSystemException, so the selector is never launched half-configured.
      logger.severe("Exception while getting zones for SSA users : " + ex.getMessage(), ex);
      throw new EMSystemException(MessageType.ERROR, null, null, ex);
    }
  }
  
  public void returnFromZoneSelector ( ReturnEvent re )
  {
    SsaIaasMyPrefModel model = getModel();
    List<TargetSelectorTarget> targets = null;
    List<SSAUserZone> zoneTargets = null;
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
    
    try
    {
      // A null bean means there is no selection, so the method returns without changing the model.
      if ( bean != null )
      {
        targets = bean.getSelectedTargets();

        zoneTargets  = getZoneTargets ( targets );
        // If any converted zone lacks a target GUID, the loop returns early and the default zone
        // stays as it was, with no message shown; otherwise only the first zone is stored, because
        // the selector is single-select.
        if ( (model != null) && (zoneTargets != null) && ( !zoneTargets.isEmpty() ))
        {
          for (SSAUserZone zone : zoneTargets)
          {
              if (zone.getZoneTargetGuid() == null)
              {
                  //If the target GUID returned for any zone is empty, then that
                  //means my pref sql query was wrong 
                  return;
              }
          }
          //User must select only one zone and hence, get the first one from the
          //arraylist.
          model.setDefaultZone(zoneTargets.get(0));
        }
      }
    }
    catch (Exception ex)
    {
        // Exceptions are not rethrown here; the user sees an error dialog whose summary and detail
        // both use the same bundle text.
        String summaryErrMessage = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_MY_PREFERENCES_ERR_GET_ZONE");
        String detailErrMessage = summaryErrMessage;
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
    }
  }

  /**
   * Returns null for a null or empty target list. Null entries are skipped, so a non-empty input
   * can still produce an empty list, which the caller's isEmpty check handles.
   */
  private List<SSAUserZone> getZoneTargets ( List<TargetSelectorTarget> targets )  throws Exception
  {
    List<SSAUserZone> zoneTargetList = null;
    SSAUserZone zoneTarget = null;

    if ( ( targets != null ) && ( !targets.isEmpty() ))
    {
      zoneTargetList = new ArrayList<SSAUserZone>();
      for ( TargetSelectorTarget tgt : targets )
      {
        if ( tgt != null )
        {
          // Each zone takes the target's name, type and GUID, and the remaining constructor
          // arguments are fixed.
          zoneTarget = new SSAUserZone(tgt.getTargetName(), tgt.getTargetType(), "", tgt.getTargetGUID(), false, false);
          zoneTargetList.add( zoneTarget );
        }
      }
    }
    return zoneTargetList;
  }
}
