/*
 * Backs a quota management region whose rows come from the "EmasMwcQuota1" view object of the
 * EmasMwcQuotaAM data control. It validates quota inputs as positive integers and handles delete
 * confirmations by committing or rolling back the transaction. It fills the role field from a
 * single-select role selector, then re-queries the view object and re-renders the panel after each
 * add, edit or delete. The constructor builds the role selector parameter once and reads role
 * names from the view object; a failure in that read is only logged. Create versus edit mode comes
 * from initializeMode, which has to run before isCreate or getActionTitle give a meaningful
 * answer.
 */
package oracle.sysman.emas.mwc.common.ui.setup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleSelectorParam;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.common.model.quota.applicationModule.common.EmasMwcQuotaAM;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;
import oracle.sysman.emas.mwc.common.ui.util.ViewUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * QuotasRegionView class implementation using custom classes
 * 
 */
public class QuotasRegionView implements RefreshListener {
    private static final Logger LOGGER = Logger.getLogger(QuotasRegionView.class);
    public static final String MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
    private MsgUtil msgUtil = new MsgUtil(MWC_COMMON_UI_MSG_FILE);

    private RichInputText roleUI;
    private ComponentReference<RichPanelCollection> quotaPanelCollectionUI;
    private RichToolbar toolbarUI;
    private ComponentReference<RichTable> quotaTableUI;
    /**
     * Set only by initializeMode; false, meaning edit mode, until then.
     */
    private boolean create;
    /**
     * Role names taken from the quota rows and handed to the selector as its input list. They are
     * loaded once and stay null if loading fails early.
     */
    private List<CfwUserRoleBean> rolesWithQuota;

    private CfwUserRoleSelectorParam roleSelectorParam;

    public QuotasRegionView() {
        initializeRoleSelectorParam();
    }
    
    public void reset() {
        // Only re-queries and re-renders; mode and selector settings are kept.
        refresh();
    }

    public String initializeMode() {
        // A null or non-Boolean result falls back to edit mode. "initialized" is the navigation
        // outcome.
        Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}", boolean.class);
        create = obj instanceof Boolean ? (Boolean) obj : false;
        return "initialized";
    }

    private boolean isIntegerValue(BigDecimal bd) {
        // Example: 5.00 strips to 5 with scale 0, so it counts as integer; 5.10 strips to 5.1 with
        // scale 1, so it does not; 1E+2 has scale -2 and counts as integer.
        return bd.stripTrailingZeros().scale() <= 0;
    }

    private BigDecimal getBigDecimal(Object value) throws ValidatorException {
        BigDecimal ret = null;
        try {
            // Null passes through as null. Any parse failure, such as "abc", becomes a
            // ValidatorException carrying the localized message.
            if (value != null) {
                ret = new BigDecimal(value.toString());
            }
            return ret;
        } catch (Exception e) {
            String msgval = msgUtil.getResourceString("MWAAS_SETUP_QUOTAS_NUMBER_EXPECTED");
            throw new ValidatorException(new FacesMessage(msgval));
        }
    }
    
    private boolean isPosInt(BigDecimal bd) {
        // signum must be 1, so "0" and "-2" fail while "3.0" passes.
        return isIntegerValue(bd) && (bd.signum() >= 1);
    }
    
    public void validateInteger(FacesContext facesContext, UIComponent uIComponent, Object object) throws ValidatorException {
        // A null value passes without a check; only non-null input reaches the number and sign
        // tests.
        if (object != null) {
            BigDecimal bd = getBigDecimal(object);
            if (!isPosInt(bd)) {
                String msgval = msgUtil.getResourceString("MWAAS_SETUP_QUOTAS_POSTIVEINT_EXPECTED");
                throw new ValidatorException(new FacesMessage(msgval));
            }
        }
    }
    
    private void initializeRoleSelectorParam() {
        // The guard keeps the selector parameter built only once per instance.
        if (roleSelectorParam == null) {
             roleSelectorParam = new CfwUserRoleSelectorParam();

             // Roles are loaded first because the selector receives them as its input list below.
             initializeRolesWithQuota();
             roleSelectorParam.setShowUsers(false);
             roleSelectorParam.setShowRoles(true);
             roleSelectorParam.setPanelHeader(msgUtil.getResourceString("SELECT_ROLE"));
             roleSelectorParam.setOkBtnLabel(msgUtil.getResourceString("SELECT"));
             roleSelectorParam.setUserRoleSelInputList(rolesWithQuota);
             // Single select matches rolesAdded, which reads only the first output entry.
             roleSelectorParam.setMultiSelect(false);
        }
        
    }

    private void initializeRolesWithQuota() {
        if (rolesWithQuota == null) {
            try {
                // Only rows in the current range are read, and rows without a RoleName are
                // skipped. A failure leaves the list null or partly filled.
                ViewObject vo = this.getApplicationModule().findViewObject("EmasMwcQuota1");
                rolesWithQuota = new ArrayList<CfwUserRoleBean>();
                for (Row row : vo.getAllRowsInRange()) {
                    String name = (String)row.getAttribute("RoleName");
                    if (name != null) {
                         rolesWithQuota.add(new CfwUserRoleBean(name, CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_ROLE));
                    }
                }
            } catch (Exception e) {
                LOGGER.warning("Failed to initialize roles with quota", e);
            }
        }
    }

    public boolean isCreate() {
        return create;
    }

    public String getActionTitle() {
        String title = "";
        if (isCreate()) {
            title = "MWAAS_SETUP_QUOTA_CREATE_DLG_TITLE";
        } else {
            title = "MWAAS_SETUP_QUOTA_EDIT_DLG_TITLE";
        }
        return msgUtil.getResourceString(title);
    }


    public String getConfirmDeleteTitle() {
        return msgUtil.getResourceString("MWAAS_SETUP_QUOTAS_DELETE_TITLE");
    }
    
    public String getConfirmDeleteMessage() {
        return msgUtil.getResourceString("MWAAS_SETUP_QUOTAS_DELETE_CONFIRM");
    }

    public void onDeleteQuota(DialogEvent dialogEvent) {
        try {
            if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
                // Only a "yes" outcome executes Delete and commits; any other outcome rolls back
                // the data control's pending changes.
                BindingContext.getCurrent().getCurrentBindingsEntry().getOperationBinding("Delete").execute();
                BindingContext.getCurrent().findDataControl("EmasMwcQuotaAMDataControl").commitTransaction();
                // The selection is cleared before the re-query.
                clearSelectedRows();
                refresh();
            } else {
                BindingContext.getCurrent().findDataControl("EmasMwcQuotaAMDataControl").rollbackTransaction();
            }
        } catch (Exception ex) {
            // Any exception during delete or commit is reported as a page-level error.
            ViewUtil.showPageLevelErrorMessage("MWAAS_SETUP_OBJECT_DELETE_FAILURE_SUMMARY",
                                               "MWAAS_SETUP_OBJECT_DELETE_ERROR");
        }
    }
    
    public void quotaAdded(ReturnEvent re) {
        refresh();
    }

    public void quotaEdited(ReturnEvent re) {
        refresh();
    }

    private void refresh() {
        ViewObject vo = this.getApplicationModule().findViewObject("EmasMwcQuota1");
        if (vo != null) {
            // Clearing the cache before executeQuery forces rows to be fetched again; when the
            // view object is null, the panel is still re-renders.
            vo.clearCache();
            vo.executeQuery();
        }
        AdfUtil.addPartialTarget(this.getQuotaPanelCollectionUI());
    }

    public EmasMwcQuotaAM getApplicationModule() {
      // A missing data control throws a NullPointerException; the cast assumes the module
      // implements EmasMwcQuotaAM.
      DCDataControl dc = BindingContext.getCurrent().findDataControl("EmasMwcQuotaAMDataControl");
      return (EmasMwcQuotaAM)(dc.getApplicationModule());
   }
    
   public boolean isRowSelected() {
       RichTable table = this.getQuotaTableUI();
       // Returns true when there is no table, no key set, or a selection size other than one.
       RowKeySet keys = table != null ? table.getSelectedRowKeys() : null;
       return keys == null || keys.getSize() != 1;
   }

  public void rolesAdded(ReturnEvent re) {
      CfwUserRoleSelectorParam selection = (CfwUserRoleSelectorParam) re.getReturnValue();
      if (selection == null) {
          return;
      }
      try {
          // Writes the first selected role's name into RoleName of the current row. Any failure,
          // such as an empty output list or no current row, is ignored, and the role field is
          // re-rendered regardless.
          ViewObject vo = this.getApplicationModule().findViewObject("EmasMwcQuota1");
          Row row = vo.getCurrentRow();
          row.setAttribute("RoleName", ((CfwUserRoleBean)selection.getUserRoleSelOutputList().get(0)).getName());
      } catch (Exception e) {
      }
      AdfUtil.addPartialTarget(getRoleUI());
  }

    public String processOkAction() {
        RichInputText role = getRoleUI();
        // A missing field or a blank or whitespace-only role shows an error and returns an empty
        // outcome instead of "commit".
        if (role == null || isNullOrEmpty((String)role.getValue())) {
            ViewUtil.showPageLevelErrorMessage("ROLE_NAME_EMPTY_ERROR", "ROLE_NAME_EMPTY_ERROR");
            return "";
        }
        return "commit";
    }

    public void setQuotaPanelCollectionUI(RichPanelCollection panelCollectionUI) {
        this.quotaPanelCollectionUI = ComponentReference.newUIComponentReference(panelCollectionUI);
    }

    public RichPanelCollection getQuotaPanelCollectionUI() {
        return quotaPanelCollectionUI != null ? quotaPanelCollectionUI.getComponent() : null;
    }

    public void setRoleUI(RichInputText roleUI) {
        this.roleUI = roleUI;
    }

    public RichInputText getRoleUI() {
        return roleUI;
    }

    public CfwUserRoleSelectorParam getRoleSelectorParam() {
        return roleSelectorParam;
    }

    public void setToolbarUI(RichToolbar toolbarUI) {
        this.toolbarUI = toolbarUI;
    }

    public RichToolbar getToolbarUI() {
        return toolbarUI;
    }

    public void setQuotaTableUI(RichTable tableUI) {
        this.quotaTableUI = ComponentReference.newUIComponentReference(tableUI);
    }

    public RichTable getQuotaTableUI() {
        return quotaTableUI != null ? quotaTableUI.getComponent() : null;
    }

    public void clearSelectedRows() {
        RichTable table = this.getQuotaTableUI();
        // Keys are cleared in place on the table's own set; nothing is written back with
        // setSelectedRowKeys.
        RowKeySet keys = table != null ? table.getSelectedRowKeys() : null;
        if (keys != null) {
            keys.clear();
        }
    }

    boolean isNullOrEmpty(String str) {
      // Whitespace-only strings count as empty.
      return str == null || "".equals(str.trim());
    }

}
