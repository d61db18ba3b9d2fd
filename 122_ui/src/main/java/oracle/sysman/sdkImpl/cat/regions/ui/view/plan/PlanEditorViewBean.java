/*
 * Backs the charge plan pages: the browse overview with its navigator tree, the editor for
 * extended and universal plans, the dialogs for items, item sets, universal rates and tiers, and
 * plan import and export. The handlers read and write one PlanEditorModelBean resolved from page
 * flow scope. The CBABean parameter map carries plan id, version id, template id and flags such as
 * CreatePlan or CreateNewVersion across navigations, so setLoadPlanParams has to run before any
 * put of those keys that a following page relies on. Condition and charge type dialogs position
 * ADF iterators (ChargeTemplateItem1Iterator, the charge type lists, the condition operator lists)
 * and copy the current row's attributes into the model. Screen updates are pushed by adding bound
 * components as partial targets, which is why so many components are kept as fields and checked
 * for null before use.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.plan;

import java.text.SimpleDateFormat;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.domain.Date;
import oracle.jbo.uicli.binding.JUEventBinding;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.CBABean;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PlanEditorModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import java.util.HashMap;
import java.util.Map;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.List;
import java.util.Set;
import javax.faces.model.SelectItem;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import javax.faces.event.ValueChangeEvent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanInfo;
import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.model.UploadedFile;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;
import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTier;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.PivotRow;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import java.math.BigDecimal;
import javax.faces.application.FacesMessage;
import oracle.jbo.uicli.binding.JUCtrlListBinding;
import oracle.sysman.sdkImpl.cat.regions.ui.model.plan.ChargeTemplateModel;
import oracle.sysman.sdkImpl.cat.regions.ui.view.TreeModelVisitor;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import org.apache.myfaces.trinidad.model.TreeModel;
import oracle.adf.view.rich.event.LaunchPopupEvent;
import oracle.adf.view.rich.event.ReturnPopupEvent;
import java.util.Locale;

public class PlanEditorViewBean extends CBAPageViewBean {

    //--------------------------------------
    //  Constants
    //--------------------------------------
    private static Logger m_log = Logger.getLogger(PlanEditorViewBean.class);
    private static final String CONFIG_ITEM_TYPE = "config";
    private static final String PROPERTY_ITEM_TYPE = "property";
    private static final String FIXED_ITEM_TYPE = "fixed";
    private static final String METRIC_ITEM_TYPE = "metric";
    private static final String STRING_DATA_TYPE = "string";
    private static final String NUMBER_DATA_TYPE = "number";
    private static final String FLAT_CHARGE_TYPE = "Flat";
    private static final String USAGE_CHARGE_TYPE = "Usage";

    //--------------------------------------
    //  UI component bindings
    //--------------------------------------
    private RichPanelHeader m_pageHeader;
    private RichInputText m_planNameIt;
    private RichPanelLabelAndMessage m_planNamePlm;
    private RichCommandMenuItem m_editPlanButton;
    private UIComponent m_suggestPlanButton;
    private RichSelectOneChoice m_revisionStartDateSoc;
    private RichSelectOneChoice m_impRevisionStartDateSoc;
    private RichSelectOneChoice m_impPlanStartDateSoc;
    private RichTree m_navigatorTree;
    private RichCommandMenuItem m_viewActiveHistoryMenu;
    private RichCommandToolbarButton m_viewActiveHistoryButton;
    private RichSelectOneChoice m_portalPlanVersionSoc;
    private RichSelectOneChoice m_portalUnivVersionSoc;
    private RichPanelStretchLayout m_workArea;
    private RichPanelCollection m_templatePC;
    private RichTable m_templateTable;
    private RichTable m_addTemplateTable;
    private RichCommandToolbarButton m_removeTemplateButton;
    private RichSelectOneChoice m_portalTemplateSoc;
    private RichTable m_planViewTable;
    private RichTable m_universalRateTable;
    private RichSelectOneChoice m_cpuArchitectureSoc;
    private RichCommandToolbarButton m_addCPUButton;
    private RichCommandToolbarButton m_deleteCPUButton;
    private RichCommandToolbarButton m_editUnivItemButton;
    private RichTreeTable m_pivotTable;
    private RichSelectOneChoice m_setupConfigConditionSoc;
    private RichTable m_setupConfigTable;
    private RichCommandToolbarButton m_editConfigButton;
    private RichCommandToolbarButton m_removeConfigButton;
    private RichCommandToolbarButton m_moveUpConfigButton;
    private RichCommandToolbarButton m_moveDownConfigButton;
    private RichPopup m_addItemSetPopup;
    private RichSelectOneChoice m_addItemSetConditionItemSoc;
    private RichSelectOneChoice m_addItemSetOperatorSoc;
    private RichSelectOneChoice m_addItemSetOperatorStringSoc;
    private RichInputText m_addItemSetConditionValue;
    private RichInputListOfValues m_addItemSetConditionValueLov;
    private RichPopup m_editItemSetPopup;
    private RichSelectOneChoice m_editItemSetConditionItemSoc;
    private RichSelectOneChoice m_editItemSetOperatorSoc;
    private RichSelectOneChoice m_editItemSetOperatorStringSoc;
    private RichInputText m_editItemSetConditionValue;
    private RichInputListOfValues m_editItemSetConditionValueLov;
    private RichSelectOneRadio m_addItemConditionRadio;
    private RichSelectOneChoice m_addItemConditionItemSoc;
    private RichSelectOneChoice m_addItemOperatorSoc;
    private RichSelectOneChoice m_addItemOperatorStringSoc;
    private RichInputText m_addItemConditionValue;
    private RichInputListOfValues m_addItemConditionValueLov;
    private RichSelectOneChoice m_addItemChargeTypeSoc;
    private RichSelectOneChoice m_addItemChargeTypeForConfigSoc;
    private RichPanelLabelAndMessage m_addItemConditionPanel;
    private RichInputText m_addItemConditionItemUnitIt;
    private RichPopup m_editItemPopup;
    private RichSelectOneRadio m_editItemConditionRadio;
    private RichSelectOneChoice m_editItemConditionItemSoc;
    private RichSelectOneChoice m_editItemOperatorSoc;
    private RichSelectOneChoice m_editItemOperatorStringSoc;
    private RichInputText m_editItemConditionValue;
    private RichInputListOfValues m_editItemConditionValueLov;
    private RichSelectOneChoice m_editItemChargeTypeSoc;
    private RichSelectOneChoice m_editItemChargeTypeForConfigSoc;
    private RichPanelLabelAndMessage m_editItemConditionPanel;
    private RichInputText m_editItemConditionItemUnitIt;
    /**
     * Besides being re-rendered after pivot changes, this button is the component invokePopup
     * starts from when it climbs to the enclosing region that holds the popups, so it must be
     * bound for any popup opened that way.
     */
    private RichCommandToolbarButton m_editItemButton;
    private RichCommandToolbarButton m_addItemButton;
    private RichCommandToolbarButton m_removeItemButton;
    private RichCommandToolbarButton m_setupConfigButton;
    private RichPopup m_itemInfoPopup;
    private RichCommandMenuItem m_exportPlanButton;
    private RichPopup m_importPopup;
    private RichDialog m_importDialog;
    private RichPanelFormLayout m_importForm;
    private RichPanelGroupLayout m_importGroup;
    private RichSelectOneChoice m_impStartDateSoc;
    private RichInputFile m_importFile;
    private RichInputText m_planName;

    //--------------------------------------
    //  Misc Member Variables
    //--------------------------------------
    private String fileContent = null;
    /**
     * Message built by importMultiplePlans naming the plans that already exist; it is also copied
     * into the model so the multiple plan popup can show it.
     */
    private String multiplePlansMsg = null;
    /**
     * Shared bean whose parameter map carries plan ids, flags and the EM user between this page
     * and the pages it navigates to; most code reads it through getCbaBean so the map exists and
     * is stamped on access.
     */
    private CBABean m_cbaBean;
    private static final String P_START_TAG = "<p>";
    private static final String P_END_TAG = "</p>";
    private UIComponent m_estimateButton;
    private UIComponent m_editorEstimateButton;
    private UIComponent m_saveButton;
    private RichPopup m_multipleChargePlanPopup;
    private RichInputText m_extThreshOldInput;
    private RichInputText m_univThreshOldInput;
    private RichSelectOneChoice m_universalItemSoc;
    private RichSelectOneChoice m_universalFormulaSoc;
    private RichSelectOneChoice m_addItemFormulaTypeSoc;
    private RichSelectOneChoice m_peakRateTypeUSoc;
    private RichSelectOneChoice m_peakRateTypeESoc;
    private RichSelectOneChoice m_peakHourSettingSoc;
    private RichPanelFormLayout m_planVersionEditorForm;
    private RichTable m_extTierTable;
    private RichTable m_univTierTable;
    private UIComponent m_extTierDeleteButton;
    private UIComponent m_univTierDeleteButton;
    private RichDialog m_addItemDialog;
    private RichPopup m_addItemPopup;
    private RichPopup m_univItemPopup;
    private RichPopup m_deleteUnivTierItemsPopup;
    private RichDialog m_editUnivItemDialog;


    public Object getResult() {
        return null;
    }

    //--------------------------------------
    //  Getters
    //--------------------------------------
    public String getPageTitle() {
        // The title is the create or edit caption followed by ': ' and the plan name, or the
        // default new plan name when the plan has none; in any other mode, such as browse or
        // portal, it is the empty string. Example: edit mode with plan Gold gives the edit caption
        // + ': Gold'.
        PlanEditorModelBean model = getModel();
        String title = "";

        if (model.getMode().equals("create")) {
            title = getMsgString("EP_CREATE_PLAN_TITLE");
        } else if (model.getMode().equals("edit")) {
            title = getMsgString("EP_EDIT_PLAN_TITLE");
        }
        if (model.getMode().equals("create") ||
            model.getMode().equals("edit")) {
            title =
title + ": " + (model.getPlan().getPlanName() != null ? model.getPlan().getPlanName() : getMsgString("EP_NEW_PLAN_NAME"));
        }
        return title;
    }

    public String getBreadCrumbTitle() {
        String title = "";

        // Uses the same create and edit captions as the page title but without the plan name;
        // other modes give the empty string.
        PlanEditorModelBean model = getModel();
        if (model.getMode().equals("create")) {
            title = getMsgString("EP_CREATE_PLAN_TITLE");
        } else if (model.getMode().equals("edit")) {
            title = getMsgString("EP_EDIT_PLAN_TITLE");
        }
        return title;
    }

    public String getNavigationTitle() {
        // Browse mode gets its own navigator caption; every other mode, including create, edit and
        // portal, shares the edit caption.
        PlanEditorModelBean model = getModel();
        String title = "";

        if (model.getMode().equals("browse")) {
            title = getMsgString("EP_NAVI_TITLE_BROWSE");
        } else {
            title = getMsgString("EP_NAVI_TITLE_EDIT");
        }
        return title;
    }

    public boolean isHideNavigator() {
        // Portal mode always hides the navigator; in create and edit it is hidden only for a
        // universal plan; browse and any other mode show it.
        PlanEditorModelBean model = getModel();

        if (model.getMode().equals("portal")) {
            return true;
        } else if (model.getMode().equals("create") ||
                   model.getMode().equals("edit")) {
            return model.isUniversalPlan();
        }
        return false;
    }

    public String getWorkAreaHeader() {
        PlanEditorModelBean model = getModel();

        // When the plan lookup failed the header is blank. Editor mode shows fixed captions for
        // the universal plan and version nodes, the template display name on a template node, and
        // nothing otherwise; browse mode builds the header from the plan name, the version date
        // range and, on a template node, the template name, for example 'Gold: <range>:
        // <template>'.
        if (model.isPlanNotFound()) {
            return "";
        }
        if (model.isEditorMode()) {
            if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan)) {
                return SummaryUiHelper.getMsgString("EP_UNIVERSAL_PLAN_VIEW_TABLE_HEADER");
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlanVersion)) {
                return SummaryUiHelper.getMsgString("EP_UNIVERSAL_RATES_TABLE_HEADER");
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template)) {
                return model.getCurrentTemplate() != null ? model.getCurrentTemplate().getTemplateUiDisplayName() : "";
            } else {
                return "";
            }
        } else {
            if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan)) {
                return model.getPlan().getPlanName();
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlanVersion)) {
                return model.getPlan().getPlanName() + ": " + getDateRange();
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan)) {
                return model.getPlan().getPlanName();
            } else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.PlanVersion)) {
                return model.getPlan().getPlanName() + ": " + getDateRange();
            } else { //isTemplate
                return model.getPlan().getPlanName() + ": " + getDateRange() +
                       (model.getCurrentTemplate() != null ? ": " + model.getCurrentTemplate().getTemplateUiDisplayName() :
                        "");
            }
        }

    }

    /**
     * Builds the file name from the plan name followed by its start date and, if set, its end date (ddMMyyyy).
     * @return the file name
     */
    public String getFileName() {
        // The export file name is name_start or name_start_end, each date written as ddMMyyyy in
        // the client locale; an open-ended plan has no end part. The start date is formatted
        // without a null check, so the plan must have one.
        PlanEditorModelBean model = getModel();
        String fileName = model.getPlan().getPlanName();
        Date startDate = model.getPlan().getStartDate();
        Date endDate = model.getPlan().getEndDate();

        String startDateStr =
            new SimpleDateFormat("ddMMyyyy", NLSUtil.getClientLocale()).format(startDate.dateValue());
        String endDateStr = "";
        if (endDate != null) {
            endDateStr =
                    "_" + new SimpleDateFormat("ddMMyyyy", NLSUtil.getClientLocale()).format(endDate.dateValue());
        }
        fileName += "_" + startDateStr + endDateStr;

        return fileName;
    }

    //--------------------------------------
    //  Member methods
    //--------------------------------------
    public void processCancel(ActionEvent actionEvent) {
        // An unmodified plan is discarded at once; otherwise the popCP confirmation popup is
        // shown, and its yes outcome reaches cancelPlanDialogListener, which performs the same
        // cancelPlan.
        PlanEditorModelBean model = getModel();
        if (!model.getPlan().isModified()) {
            cancelPlan();
        } else {
            invokePopup("popCP");
        }
    }

    public void viewItemCancel(ActionEvent actionEvent) {
        // Leaves the item viewer by firing the goto_planEditorInner outcome; no model or parameter
        // state is touched.
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_planEditorInner");
    }

    public void cancelPlanDialogListener(DialogEvent de) {
        // Any outcome other than yes keeps the edit session open with its changes.
        if (de.getOutcome().equals(DialogEvent.Outcome.yes)) {
            cancelPlan();
        }
    }

    private void cancelPlan() {
        // Puts the stored plan and version ids into the shared parameter map, which clears every
        // other key but PlanView, before firing the cancel outcome.
        PlanEditorModelBean model = getModel();
        // reload the stored plan and version
        setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId());

        // navigate away with the cancel outcome
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "cancel");
    }

    public void saveState() {
        // Applies the version end date adjustment, then parks the edited plan under the Plan key
        // of the shared map ahead of the estimate navigation. It uses m_cbaBean directly rather
        // than getCbaBean, so the bean must already be injected and its map present.
        PlanEditorModelBean model = getModel();
        updatePlanVersions();
        m_cbaBean.getParamMap().put("Plan", model.getPlan());
    }


    public void restoreState() {

        // Rebuilds the editor selection: both navigator key sets are emptied, then an extended
        // plan re-shows its current template with tree selection, while a universal plan shows its
        // version node and selects rate row 0.
        PlanEditorModelBean model = getModel();
        initNavigatorRowKeys();

        if (!model.isUniversalPlan()) {
            showTemplate(model.getCurrentTemplate().getTemplateId(), true);
        } else {
            model.setTreeNodeType(ChargePlanNode.NodeType.UniversalPlanVersion);
            // selects first one rate item
            if (model.getUniversalRateSelectedRows() == null) {
                // The rate key set is created on first use and emptied otherwise, so row 0 ends up
                // as the only selected row.
                model.setUniversalRateSelectedRows(new RowKeySetImpl());
            }
            model.getUniversalRateSelectedRows().clear();

            if (model.getPlan().getUniversalRates().size() > 0) {
                UniversalRate univRate = model.getPlan().getUniversalRates().get(0);
                // The button flags come from row 0: a rate without a condition expression disables
                // delete, and a Standard formula disables tier editing.
                model.setDisableUnivItemDelete(univRate.getConditionExpression() == null);
                model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));
                model.getUniversalRateSelectedRows().add(new Integer(0));
            }
        }


    }

    public void editorEstimatePlanListener(ActionEvent ae) {

        // Estimation runs on the edited plan only after the same checks as save; saveState must
        // come before the goto_estimate_view outcome so the plan is already in the parameter map.
        if (!validate()) {
            return;
        }
        saveState();
        // navigate to estimate
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_estimate_view");
    }

    public void closeEditorEstimateListener(ActionEvent ae) {
        // Fires the saveEstimateStateEventBinding event binding through raiseEvent, with the
        // clicked component as the event source.
        raiseEvent("saveEstimateStateEventBinding", ae.getComponent() );
    }

    public String getRestoreEstimateState() {
        // Returns 'yes' only when EstimateState holds exactly 'restore'; a missing key or any
        // other value gives 'no'.
        String estState = (String)(getCbaBean().getParamMap().get("EstimateState"));
        return (estState != null && estState.equals("restore"))? "yes": "no";
    }

    private void raiseEvent(String eventBindingName, UIComponent c) {
        // Looks the named event binding up in the page binding container and calls its listener
        // directly with a fresh ActionEvent, so the event is raised without a user action; the
        // binding must exist under that name or the cast and call fail.
        DCBindingContainer bc = (DCBindingContainer)getBindings();
        JUEventBinding eb = (JUEventBinding)bc.get(eventBindingName);
       	ActionListener lsnr = (ActionListener)eb.getListener();
       	ActionEvent ae = new ActionEvent( c );
       	lsnr.processAction(ae);
    }


    public void processSubmit(ActionEvent actionEvent) {

        // Save order: validate (which stops with its own message), apply version end dates,
        // persist through the savePlan binding, record the ids of the returned plan for the next
        // page, show a confirmation and fire submit.
        PlanEditorModelBean model = getModel();
        // validate
        if (!validate()) {
            return;
        }

        // save the plan to DB
        updatePlanVersions();
        ChargePlan savedPlan =
            (ChargePlan)executeOperationBinding("savePlan", new String[] { "plan" }, new Object[] { model.getPlan() });
        // The ids are taken from the plan the binding returned rather than from the model's plan.
        setLoadPlanParams(savedPlan.getPlanId(), savedPlan.getPlanVersionId());

        // print success message
        String msg = getFormatedMsg("EP_PLAN_SAVE_MSG", new Object[] { model.getPlan().getPlanName() });
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");

        // navigate away with the submit outcome
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "submit");

    }

    private boolean validate() {
        // Checks stop at the first failure, each with its own message: in create mode the name
        // must be present and unused, then either the universal rate rows or every template of an
        // extended plan are checked.
        PlanEditorModelBean model = getModel();

        // 1. check if plan name missed
        if (model.getMode().equals("create")) {
            if (model.getPlan().getPlanName() == null || model.getPlan().getPlanName().trim().equals("")) {
                AdfUtil.showMessageDialog(m_planNameIt.getClientId(FacesContext.getCurrentInstance()),
                                          AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NO_PLAN_NAME"));
                return false;
            }
            // 2. check if plan name duplicate
            boolean duplicate = (Boolean)executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
                                                                 new Object[] { model.getPlan().getPlanName() });
            if (duplicate) {
                AdfUtil.showMessageDialog(m_planNameIt.getClientId(FacesContext.getCurrentInstance()),
                                          AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_DUP_PLAN_NAME"));
                return false;
            }
        }

        // 3. for universal plan, check if item has been set up
        if (model.isUniversalPlan()) {
            if (!validateUniversalRates()) {
                return false;
            }
        } else {

            // 4. check each template and its rates
            oracle.jbo.domain.Number currTemplId = model.getCurrentTemplate() != null ? model.getCurrentTemplate().getTemplateId() : null;

            for (ChargeTemplate template : model.getPlan().getTemplates()) {
                // The template model validates only its current template, hence the switch before
                // each check.
                model.gotoTemplate(template.getTemplateId());
                if (!validateTemplate()) {
                    return false;
                }
                if (!validateRates()) {
                    return false;
                }
            }
            if (currTemplId != null) {
                model.gotoTemplate(currTemplId);
            }
        }

        return true;
    }

    private boolean validateRates() {
        // Scans every item set of every template for items whose formula types or peak rate types
        // overlap; a count above zero shows the matching message and re-shows the current template
        // with tree selection.
        PlanEditorModelBean model = getModel();
        for (ChargeTemplate ct : model.getPlan().getTemplates()) {
            for (ChargeItemSet iset : ct.getItemSets()) {
                if (iset.findFormulaRateTypeOverlappedItem().intValue() > 0) {
                    showTemplate(model.getCurrentTemplate().getTemplateId(), true);
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null,
                                              getMsgString("P_FORMULA_TYPE_DUPLICATE"));
                    return false;
                }
                if (iset.findPeakRateTypeOverlappedItem().intValue() > 0) {
                    showTemplate(model.getCurrentTemplate().getTemplateId(), true);
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null,
                                              getMsgString("P_PEAK_TYPE_DUPLICATE"));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validateTemplate() {
        PlanEditorModelBean model = getModel();
        // validate returns the index of the first invalid row, or -1 when all rows pass; any
        // invalid row is reported with the missing time unit message.
        int invalidRow = model.getTemplateModel().validate();
        if (invalidRow != -1) {
            showTemplate(model.getCurrentTemplate().getTemplateId(), true);
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NO_TIME_UNIT"));
            return false;
        }
        return true;
    }

    private boolean validateUniversalRates()
    {
        // Walks the rendered rate table instead of the plan's list, so rows are checked in table
        // order and the first invalid one can be selected on screen.
        PlanEditorModelBean model = getModel();

        // Keyed by item id and condition expression; the value records whether the first row seen
        // for that key had a peak rate type other than All, and later rows with the same key must
        // agree.
        Map<String, Boolean> itemPeakedMap = new HashMap<>();

        Boolean peaked = false;
        for (int i = 0; i < m_universalRateTable.getRowCount(); i++)
        {
            m_universalRateTable.setRowIndex(i);
            UniversalRate univRate = (UniversalRate) m_universalRateTable
                    .getRowData();

            if (univRate.isValid() == false)
            {
                // Selecting and activating the invalid row, and setting the delete and edit flags
                // from it, puts the user on the row the error refers to; the table and both
                // buttons are re-rendered for that.
                Object rowKey = m_universalRateTable.getRowKey();
                m_universalRateTable.getSelectedRowKeys().clear();
                m_universalRateTable.getSelectedRowKeys().add(rowKey);
                m_universalRateTable.setActiveRowKey(rowKey);
                model.setDisableUnivItemDelete(univRate
                        .getConditionExpression() == null);
                model.setEditItemDisabled(FormulaType.Standard.getCode()
                        .equals(univRate.getFormulaType()));

                AdfFacesContext.getCurrentInstance().addPartialTarget(
                        m_universalRateTable);
                AdfFacesContext.getCurrentInstance().addPartialTarget(
                        m_deleteCPUButton);
                AdfFacesContext.getCurrentInstance().addPartialTarget(
                        m_editUnivItemButton);

                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                        null, getMsgString("EP_ERR_NO_TIME_UNIT"));
                return false;
            }

            // Example: item id 3 with no condition gives key '3_null'. A first row of type All
            // stores false, so a later '3_null' row with a peak specific type is rejected as a
            // peak type overlap, and the same happens in the reverse order.
            String itemPeakKey = univRate.getItemId() + "_"
                    + univRate.getConditionExpression();
            peaked = itemPeakedMap.get(itemPeakKey);
            if (peaked == null)
            {
                itemPeakedMap.put(itemPeakKey,
                        PeakRateType.All.getCode() != univRate
                                .getPeakRateType());
            }
            else
            {
                if ((peaked == true && PeakRateType.All.getCode() == univRate.getPeakRateType())
                        || (peaked == false && PeakRateType.All.getCode() != univRate.getPeakRateType()))
                {
                    AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                            null, getMsgString("P_PEAK_TYPE_DUPLICATE"));
                    return false;
                }
            }
        }

        return true;
    }



    private void updatePlanVersions()
    {
        // Only a revision that has not been saved yet (no version id) changes other versions: the
        // stored version whose period contains the new start date is closed one day earlier and
        // marked modified so it is saved with the plan.
        PlanEditorModelBean model = getModel();

        if (model.getPlan().getPlanVersionId() == null)
        {
            Date startDate = model.getPlan().getStartDate();
            ChargePlanVersion planVersion = getPlanVersion(startDate);

            if (planVersion != null)
            {
                // 86400000 ms is one day, so a revision starting on day D leaves the covering
                // version ending on day D minus one.
                planVersion.setEndDate(new Date(new java.sql.Date(startDate.dateValue().getTime()
                        - 86400000)));
                planVersion.setModified(true);
            }
        }
    }

    /**
     * Returns the first version in list order whose start is on or before the date and whose end
     * is after it, or whose end is open; null when none covers the date. Example: with A from S1
     * to S2 and B from S2 open-ended, a date equal to S2 matches B because A's end is exclusive.
     */
    private ChargePlanVersion getPlanVersion(Date startDate)
    {
        PlanEditorModelBean model = getModel();
        ChargePlanVersion ret = null;

        for (ChargePlanVersion planVersion : model.getPlan().getPlanVersions())
        {
            if (planVersion.getEndDate() != null
                    && planVersion.getStartDate().dateValue().getTime() <= startDate.dateValue().getTime()
                    && planVersion.getEndDate().dateValue().getTime() > startDate.dateValue().getTime())
            {
                ret = planVersion;
                break;
            }
            else if (planVersion.getEndDate() == null
                    && planVersion.getStartDate().dateValue().getTime() <= startDate.dateValue().getTime())
            {
                ret = planVersion;
                break;
            }
        }

        return ret;
    }

    private PlanEditorModelBean getModel()
    {
        // Every call resolves the model afresh from the page flow scope expression, so all methods
        // work on the same instance for as long as the flow lives.
        return (PlanEditorModelBean) AdfUtil.resolveVariable("pageFlowScope.plan_editor_model");
    }

    public String getDateRange()
    {
        PlanEditorModelBean model = getModel();
        // The range text for the plan's start and end dates is produced by SummaryUiHelper.
        return SummaryUiHelper.getDateRange(model.getPlan().getStartDate(),
                model.getPlan().getEndDate());
    }

    /**
     * Checks if the current plan is an existing plan that is being edited.
     *
     * @return true - if the existing plan is a current revision, false - otherwise.
     */
    public boolean isEditingCurrentRevision()
    {
        // True only in edit mode, compared ignoring case, and only when the plan is also the
        // current revision.
        PlanEditorModelBean model = getModel();
        boolean value = false;

        if (model.getMode() != null && model.getMode().equalsIgnoreCase("edit"))
        {
            value = isCurrentRevision();
        }

        return value;
    }

    /**
     * Checks if the current plan is an active revision.
     *
     * @return true - if the current plan is an active revision, false otherwise.
     */
    public boolean isCurrentRevision()
    {
        // The plan counts as current when the report cycle start falls inside its period: start on
        // or before it and end open or after it. A null report cycle start gives false.
        PlanEditorModelBean model = getModel();
        boolean value = false;
        Date startDate = model.getPlan().getReportCycleStartDate();

        if (startDate != null)
        {
            if (model.getPlan().getStartDate().dateValue().getTime() <= startDate.dateValue().getTime()
                    && (model.getPlan().getEndDate() == null || model.getPlan().getEndDate()
                            .dateValue().getTime() > startDate.dateValue().getTime()))
            {
                value = true;
            }
        }

        return value;
    }

    public void setPageHeader(RichPanelHeader m_pageHeader)
    {
        this.m_pageHeader = m_pageHeader;
    }

    public RichPanelHeader getPageHeader()
    {
        return m_pageHeader;
    }

    public void setPlanNameIt(RichInputText m_planNameIt)
    {
        this.m_planNameIt = m_planNameIt;
    }

    public RichInputText getPlanNameIt()
    {
        return m_planNameIt;
    }

    public void setPlanNamePlm(RichPanelLabelAndMessage m_planNamePlm)
    {
        this.m_planNamePlm = m_planNamePlm;
    }

    public RichPanelLabelAndMessage getPlanNamePlm()
    {
        return m_planNamePlm;
    }

    public void setEditPlanButton(RichCommandMenuItem m_editPlanButton)
    {
        this.m_editPlanButton = m_editPlanButton;
    }

    public RichCommandMenuItem getEditPlanButton()
    {
        return m_editPlanButton;
    }

    public void setSuggestPlanButton(UIComponent m_suggestPlanButton)
    {
        this.m_suggestPlanButton = m_suggestPlanButton;
    }

    public UIComponent getSuggestPlanButton()
    {
        return m_suggestPlanButton;
    }

    public void setRevisionStartDateSoc(RichSelectOneChoice m_revisionStartDateSoc)
    {
        this.m_revisionStartDateSoc = m_revisionStartDateSoc;
    }

    public RichSelectOneChoice getRevisionStartDateSoc()
    {
        return m_revisionStartDateSoc;
    }

    public void setWorkArea(RichPanelStretchLayout m_workArea)
    {
        this.m_workArea = m_workArea;
    }

    public RichPanelStretchLayout getWorkArea()
    {
        return m_workArea;
    }

    public void setViewActiveHistoryMenu(RichCommandMenuItem m_viewActiveHistoryMenu)
    {
        this.m_viewActiveHistoryMenu = m_viewActiveHistoryMenu;
    }

    public RichCommandMenuItem getViewActiveHistoryMenu()
    {
        return m_viewActiveHistoryMenu;
    }

    public void setViewActiveHistoryButton(RichCommandToolbarButton m_viewActiveHistoryButton)
    {
        this.m_viewActiveHistoryButton = m_viewActiveHistoryButton;
    }

    public RichCommandToolbarButton getViewActiveHistoryButton()
    {
        return m_viewActiveHistoryButton;
    }


    public void setNavigatorTree(RichTree m_navigatorTree)
    {
        this.m_navigatorTree = m_navigatorTree;
    }

    public RichTree getNavigatorTree()
    {
        return m_navigatorTree;
    }

    public void setTemplatePC(RichPanelCollection m_templatePC)
    {
        this.m_templatePC = m_templatePC;
    }

    public RichPanelCollection getTemplatePC()
    {
        return m_templatePC;
    }

    public void setTemplateTable(RichTable table)
    {
        this.m_templateTable = table;
    }

    public RichTable getTemplateTable()
    {
        return m_templateTable;
    }

    public void setAddTemplateTable(RichTable addTemplateTable)
    {
        this.m_addTemplateTable = addTemplateTable;
    }

    public RichTable getAddTemplateTable()
    {
        return m_addTemplateTable;
    }

    public void setRemoveTemplateButton(RichCommandToolbarButton m_removeTemplateButton)
    {
        this.m_removeTemplateButton = m_removeTemplateButton;
    }

    public RichCommandToolbarButton getRemoveTemplateButton()
    {
        return m_removeTemplateButton;
    }

    public void setPortalPlanVersionSoc(RichSelectOneChoice m_portalPlanVersionSoc)
    {
        this.m_portalPlanVersionSoc = m_portalPlanVersionSoc;
    }

    public RichSelectOneChoice getPortalPlanVersionSoc()
    {
        return m_portalPlanVersionSoc;
    }

    public void setPortalUnivVersionSoc(RichSelectOneChoice m_portalUnivVersionSoc)
    {
        this.m_portalUnivVersionSoc = m_portalUnivVersionSoc;
    }

    public RichSelectOneChoice getPortalUnivVersionSoc()
    {
        return m_portalUnivVersionSoc;
    }

    public void setPortalTemplateSoc(RichSelectOneChoice m_portalTemplateSoc)
    {
        this.m_portalTemplateSoc = m_portalTemplateSoc;
    }

    public RichSelectOneChoice getPortalTemplateSoc()
    {
        return m_portalTemplateSoc;
    }

    public void setPlanViewTable(RichTable m_planViewTable)
    {
        this.m_planViewTable = m_planViewTable;
    }

    public RichTable getPlanViewTable()
    {
        return m_planViewTable;
    }

    public void setUniversalRateTable(RichTable m_universalRateTable)
    {
        this.m_universalRateTable = m_universalRateTable;
    }

    public RichTable getUniversalRateTable()
    {
        return m_universalRateTable;
    }

    public void setCpuArchitectureSoc(RichSelectOneChoice m_cpuArchitectureSoc)
    {
        this.m_cpuArchitectureSoc = m_cpuArchitectureSoc;
    }

    public RichSelectOneChoice getCpuArchitectureSoc()
    {
        return m_cpuArchitectureSoc;
    }

    public void setAddCPUButton(RichCommandToolbarButton m_addCPUButton)
    {
        this.m_addCPUButton = m_addCPUButton;
    }

    public RichCommandToolbarButton getAddCPUButton()
    {
        return m_addCPUButton;
    }

    public void setDeleteCPUButton(RichCommandToolbarButton m_deleteCPUButton)
    {
        this.m_deleteCPUButton = m_deleteCPUButton;
    }

    public RichCommandToolbarButton getDeleteCPUButton()
    {
        return m_deleteCPUButton;
    }

    public void setPivotTable(RichTreeTable pivotTable)
    {
        this.m_pivotTable = pivotTable;
    }

    public RichTreeTable getPivotTable()
    {
        return m_pivotTable;
    }

    public void setAddItemSetPopup(RichPopup m_addItemSetPopup)
    {
        this.m_addItemSetPopup = m_addItemSetPopup;
    }

    public RichPopup getAddItemSetPopup()
    {
        return m_addItemSetPopup;
    }





    public void setAddItemSetConditionItemSoc(RichSelectOneChoice m_addItemSetConditionItemSoc)
    {
        this.m_addItemSetConditionItemSoc = m_addItemSetConditionItemSoc;
    }

    public RichSelectOneChoice getAddItemSetConditionItemSoc()
    {
        return m_addItemSetConditionItemSoc;
    }

    public void setAddItemSetOperatorSoc(RichSelectOneChoice m_addItemSetOperatorSoc)
    {
        this.m_addItemSetOperatorSoc = m_addItemSetOperatorSoc;
    }

    public RichSelectOneChoice getAddItemSetOperatorSoc()
    {
        return m_addItemSetOperatorSoc;
    }

    public void setAddItemSetOperatorStringSoc(RichSelectOneChoice m_addItemSetOperatorStringSoc)
    {
        this.m_addItemSetOperatorStringSoc = m_addItemSetOperatorStringSoc;
    }

    public RichSelectOneChoice getAddItemSetOperatorStringSoc()
    {
        return m_addItemSetOperatorStringSoc;
    }

    public void setAddItemSetConditionValue(RichInputText m_addItemSetConditionValue)
    {
        this.m_addItemSetConditionValue = m_addItemSetConditionValue;
    }

    public RichInputText getAddItemSetConditionValue()
    {
        return m_addItemSetConditionValue;
    }

    public void setAddItemSetConditionValueLov(RichInputListOfValues m_addItemSetConditionValueLov)
    {
        this.m_addItemSetConditionValueLov = m_addItemSetConditionValueLov;
    }

    public RichInputListOfValues getAddItemSetConditionValueLov()
    {
        return m_addItemSetConditionValueLov;
    }

    public void setEditItemSetPopup(RichPopup m_editItemSetPopup)
    {
        this.m_editItemSetPopup = m_editItemSetPopup;
    }

    public RichPopup getEditItemSetPopup()
    {
        return m_editItemSetPopup;
    }

    public void setEditItemSetConditionItemSoc(RichSelectOneChoice m_editItemSetConditionItemSoc)
    {
        this.m_editItemSetConditionItemSoc = m_editItemSetConditionItemSoc;
    }

    public RichSelectOneChoice getEditItemSetConditionItemSoc()
    {
        return m_editItemSetConditionItemSoc;
    }

    public void setEditItemSetOperatorSoc(RichSelectOneChoice m_editItemSetOperatorSoc)
    {
        this.m_editItemSetOperatorSoc = m_editItemSetOperatorSoc;
    }

    public RichSelectOneChoice getEditItemSetOperatorSoc()
    {
        return m_editItemSetOperatorSoc;
    }

    public void setEditItemSetOperatorStringSoc(RichSelectOneChoice m_editItemSetOperatorStringSoc)
    {
        this.m_editItemSetOperatorStringSoc = m_editItemSetOperatorStringSoc;
    }

    public RichSelectOneChoice getEditItemSetOperatorStringSoc()
    {
        return m_editItemSetOperatorStringSoc;
    }

    public void setEditItemSetConditionValue(RichInputText m_editItemSetConditionValue)
    {
        this.m_editItemSetConditionValue = m_editItemSetConditionValue;
    }

    public RichInputText getEditItemSetConditionValue()
    {
        return m_editItemSetConditionValue;
    }

    public void setEditItemSetConditionValueLov(RichInputListOfValues m_editItemSetConditionValueLov)
    {
        this.m_editItemSetConditionValueLov = m_editItemSetConditionValueLov;
    }

    public RichInputListOfValues getEditItemSetConditionValueLov()
    {
        return m_editItemSetConditionValueLov;
    }

    public void setAddItemConditionRadio(RichSelectOneRadio m_addItemConditionRadio)
    {
        this.m_addItemConditionRadio = m_addItemConditionRadio;
    }

    public RichSelectOneRadio getAddItemConditionRadio()
    {
        return m_addItemConditionRadio;
    }

    public void setAddItemConditionItemSoc(RichSelectOneChoice m_addItemConditionItemSoc)
    {
        this.m_addItemConditionItemSoc = m_addItemConditionItemSoc;
    }

    public RichSelectOneChoice getAddItemConditionItemSoc()
    {
        return m_addItemConditionItemSoc;
    }

    public void setAddItemOperatorSoc(RichSelectOneChoice m_addItemOperatorSoc)
    {
        this.m_addItemOperatorSoc = m_addItemOperatorSoc;
    }

    public RichSelectOneChoice getAddItemOperatorSoc()
    {
        return m_addItemOperatorSoc;
    }

    public void setAddItemOperatorStringSoc(RichSelectOneChoice m_addItemOperatorStringSoc)
    {
        this.m_addItemOperatorStringSoc = m_addItemOperatorStringSoc;
    }

    public RichSelectOneChoice getAddItemOperatorStringSoc()
    {
        return m_addItemOperatorStringSoc;
    }

    public void setAddItemConditionValue(RichInputText m_addItemConditionValue)
    {
        this.m_addItemConditionValue = m_addItemConditionValue;
    }

    public RichInputText getAddItemConditionValue()
    {
        return m_addItemConditionValue;
    }

    public void setAddItemConditionValueLov(RichInputListOfValues m_addItemConditionValueLov)
    {
        this.m_addItemConditionValueLov = m_addItemConditionValueLov;
    }

    public RichInputListOfValues getAddItemConditionValueLov()
    {
        return m_addItemConditionValueLov;
    }

    public void setAddItemChargeTypeSoc(RichSelectOneChoice m_addItemChargeTypeSoc)
    {
        this.m_addItemChargeTypeSoc = m_addItemChargeTypeSoc;
    }

    public RichSelectOneChoice getAddItemChargeTypeSoc()
    {
        return m_addItemChargeTypeSoc;
    }

    public void setAddItemChargeTypeForConfigSoc(RichSelectOneChoice m_addItemChargeTypeForConfigSoc)
    {
        this.m_addItemChargeTypeForConfigSoc = m_addItemChargeTypeForConfigSoc;
    }

    public RichSelectOneChoice getAddItemChargeTypeForConfigSoc()
    {
        return m_addItemChargeTypeForConfigSoc;
    }

    public void setAddItemConditionPanel(RichPanelLabelAndMessage m_addItemConditionPanel)
    {
        this.m_addItemConditionPanel = m_addItemConditionPanel;
    }

    public RichPanelLabelAndMessage getAddItemConditionPanel()
    {
        return m_addItemConditionPanel;
    }

    public void setAddItemConditionItemUnitIt(RichInputText m_addItemConditionItemUnitIt)
    {
        this.m_addItemConditionItemUnitIt = m_addItemConditionItemUnitIt;
    }

    public RichInputText getAddItemConditionItemUnitIt()
    {
        return m_addItemConditionItemUnitIt;
    }

    public void setEditItemPopup(RichPopup m_editItemPopup)
    {
        this.m_editItemPopup = m_editItemPopup;
    }

    public RichPopup getEditItemPopup()
    {
        return m_editItemPopup;
    }

    public void setEditItemConditionRadio(RichSelectOneRadio m_editItemConditionRadio)
    {
        this.m_editItemConditionRadio = m_editItemConditionRadio;
    }

    public RichSelectOneRadio getEditItemConditionRadio()
    {
        return m_editItemConditionRadio;
    }

    public void setEditItemConditionItemSoc(RichSelectOneChoice m_editItemConditionItemSoc)
    {
        this.m_editItemConditionItemSoc = m_editItemConditionItemSoc;
    }

    public RichSelectOneChoice getEditItemConditionItemSoc()
    {
        return m_editItemConditionItemSoc;
    }

    /**
     * Sets the editItemOperatorSoc property.
     * 
     * @param editItemOperatorSoc the editItemOperatorSoc to set.
     */
    public void setEditItemOperatorSoc(RichSelectOneChoice editItemOperatorSoc)
    {
        m_editItemOperatorSoc = editItemOperatorSoc;
    }

    /**
     * Gets the editItemOperatorSoc property.
     * 
     * @return Returns the editItemOperatorSoc.
     */
    public RichSelectOneChoice getEditItemOperatorSoc()
    {
        return m_editItemOperatorSoc;
    }
    
    /**
     * Sets the m_editItemOperatorStringSoc property.
     * @param m_editItemOperatorStringSoc the editItemOperatorStringSoc to set.
     */
    public void setEditItemOperatorStringSoc(
            RichSelectOneChoice m_editItemOperatorStringSoc) {
        this.m_editItemOperatorStringSoc = m_editItemOperatorStringSoc;
    }

    /**
     * Gets the m_editItemOperatorStringSoc property.
     * @return Returns the m_editItemOperatorStringSoc.
     */
    public RichSelectOneChoice getEditItemOperatorStringSoc() {
        return m_editItemOperatorStringSoc;
    }

    /**
     * Sets the editItemConditionValue property.
     * 
     * @param editItemConditionValue the editItemConditionValue to set.
     */
    public void setEditItemConditionValue(
            RichInputText editItemConditionValue)
    {
        m_editItemConditionValue = editItemConditionValue;
    }

    /**
     * Gets the editItemConditionValue property.
     * 
     * @return Returns the editItemConditionValue.
     */
    public RichInputText getEditItemConditionValue()
    {
        return m_editItemConditionValue;
    }

    /**
     * Sets the editItemConditionValueLov property.
     * 
     * @param editItemConditionValueLov the editItemConditionValueLov to set.
     */
    public void setEditItemConditionValueLov(RichInputListOfValues editItemConditionValueLov)
    {
        m_editItemConditionValueLov = editItemConditionValueLov;
    }

    /**
     * Gets the editItemConditionValueLov property.
     * 
     * @return Returns the editItemConditionValueLov.
     */
    public RichInputListOfValues getEditItemConditionValueLov()
    {
        return m_editItemConditionValueLov;
    }

    /**
     * Sets the editItemChargeTypeSoc property.
     * 
     * @param editItemChargeTypeSoc the editItemChargeTypeSoc to set.
     */
    public void setEditItemChargeTypeSoc(RichSelectOneChoice editItemChargeTypeSoc)
    {
        m_editItemChargeTypeSoc = editItemChargeTypeSoc;
    }

    /**
     * Gets the editItemChargeTypeSoc property.
     * 
     * @return Returns the editItemChargeTypeSoc.
     */
    public RichSelectOneChoice getEditItemChargeTypeSoc()
    {
        return m_editItemChargeTypeSoc;
    }

    /**
     * Sets the editItemChargeTypeForConfigSoc property.
     * 
     * @param editItemChargeTypeForConfigSoc the editItemChargeTypeForConfigSoc to set.
     */
    public void setEditItemChargeTypeForConfigSoc(RichSelectOneChoice editItemChargeTypeForConfigSoc)
    {
        m_editItemChargeTypeForConfigSoc = editItemChargeTypeForConfigSoc;
    }

    /**
     * Gets the editItemChargeTypeForConfigSoc property.
     * 
     * @return Returns the editItemChargeTypeForConfigSoc.
     */
    public RichSelectOneChoice getEditItemChargeTypeForConfigSoc()
    {
        return m_editItemChargeTypeForConfigSoc;
    }

    /**
     * Sets the editItemConditionPanel property.
     * 
     * @param editItemConditionPanel the editItemConditionPanel to set.
     */
    public void setEditItemConditionPanel(RichPanelLabelAndMessage editItemConditionPanel)
    {
        m_editItemConditionPanel = editItemConditionPanel;
    }

    /**
     * Gets the editItemConditionPanel property.
     * 
     * @return Returns the editItemConditionPanel.
     */
    public RichPanelLabelAndMessage getEditItemConditionPanel()
    {
        return m_editItemConditionPanel;
    }

    /**
     * Sets the editItemConditionItemUnitIt property.
     * 
     * @param editItemConditionItemUnitIt the editItemConditionItemUnitIt to set.
     */
    public void setEditItemConditionItemUnitIt(RichInputText editItemConditionItemUnitIt)
    {
        m_editItemConditionItemUnitIt = editItemConditionItemUnitIt;
    }

    /**
     * Gets the editItemConditionItemUnitIt property.
     * 
     * @return Returns the editItemConditionItemUnitIt.
     */
    public RichInputText getEditItemConditionItemUnitIt()
    {
        return m_editItemConditionItemUnitIt;
    }

    /**
     * Sets the editItemButton property.
     * 
     * @param editItemButton the editItemButton to set.
     */
    public void setEditItemButton(RichCommandToolbarButton editItemButton)
    {
        m_editItemButton = editItemButton;
    }

    /**
     * Gets the editItemButton property.
     * 
     * @return Returns the editItemButton.
     */
    public RichCommandToolbarButton getEditItemButton()
    {
        return m_editItemButton;
    }

    /**
     * Sets the addItemButton property.
     * 
     * @param addItemButton the addItemButton to set.
     */
    public void setAddItemButton(RichCommandToolbarButton addItemButton)
    {
        m_addItemButton = addItemButton;
    }

    /**
     * Gets the addItemButton property.
     * 
     * @return Returns the addItemButton.
     */
    public RichCommandToolbarButton getAddItemButton()
    {
        return m_addItemButton;
    }

    /**
     * Sets the removeItemButton property.
     * 
     * @param removeItemButton the removeItemButton to set.
     */
    public void setRemoveItemButton(RichCommandToolbarButton removeItemButton)
    {
        m_removeItemButton = removeItemButton;
    }

    /**
     * Gets the removeItemButton property.
     * 
     * @return Returns the removeItemButton.
     */
    public RichCommandToolbarButton getRemoveItemButton()
    {
        return m_removeItemButton;
    }

    public void setInitPlanEditor(ChargePlan plan)
    {
        // Entry point for the editor page; it always runs as a fresh initialisation, so the copy
        // of the old plan is taken.
        setInitPlanEditorLocal(plan, false);
    }

    private void setInitPlanEditorLocal(ChargePlan plan, boolean restoreState)
    {
        // Any exception here is logged and the model is left as far as initialisation got.
        try
        {
            PlanEditorModelBean model = getModel();

            // set mode: if plan id exists then view or edit mode else create mode
            model.setMode(((plan == null) || (plan.getPlanId() != null) ? "edit"
                    : "create"));

            // only set name to default if no name was previously entered
            if (plan != null && plan.getPlanName() == null && model.getMode().equals("create"))
            {
                plan.setPlanName(getMsgString("EP_NEW_PLAN_NAME"));
            }

            // set plan to be viewed or edited
            model.setPlan(plan);

            // Skipped when restoring so an earlier copy of the plan is not replaced by one that
            // already carries edits.
            if ((model.getMode().equals("edit")) && !restoreState)
            {
                // save the old plan for creating a history record if necessary
                getCbaBean().getParamMap().put("OldPlan", plan.copy());
            }

            // Both navigator key sets are emptied before the new selection is built.
            initNavigatorRowKeys();
            
            // Extended plans open on a template; universal plans open on their version node with
            // rate row 0 selected, using the same flag rules as restoreState.
            if(!model.isUniversalPlan())
            {
                showTemplate();
            }
            else
            {
                model.setTreeNodeType(ChargePlanNode.NodeType.UniversalPlanVersion);
                
                //sync navigator table selection to changed data
                if(model.getUniversalRateSelectedRows() == null)
                {
                    model.setUniversalRateSelectedRows(new RowKeySetImpl());
                }
                else
                {
                    // Existing selections are cleared so row 0 ends up the only selected rate.
                    model.getUniversalRateSelectedRows().clear();
                }
                
                if(model.getPlan().getUniversalRates().size() > 0 )
                {
                    //select row 0
                    UniversalRate univRate = model.getPlan().getUniversalRates().get(0);
                    //enable/disable delete base plan item delete button
                    model.setDisableUnivItemDelete(univRate.getConditionExpression() == null);
                    model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));
                    model.getUniversalRateSelectedRows().add(new Integer(0));
                }
            }
        }
        catch (Exception ex)
        {
            m_log.severe(ex.getMessage(), ex);
        }
    }

    private void showTemplate()
    {
        // Picks the template to show: the PlanTemplateId from the parameter map when that template
        // belongs to this plan, otherwise the model's current template. With no templates the node
        // type becomes NoTemplates and nothing else happens.
        PlanEditorModelBean model = getModel();

        if (model.getPlan().getTemplates().size() == 0)
        {
            model.setTreeNodeType(ChargePlanNode.NodeType.NoTemplates);
        }
        else
        {
            oracle.jbo.domain.Number templateId = (oracle.jbo.domain.Number) getCbaBean().getParamMap().get("PlanTemplateId");

            // make sure template id is in chosen plan
            boolean found = false;
            if (templateId != null)
            {
                for (ChargeTemplate ct : model.getPlan().getTemplates())
                {
                    // Ids are Number objects, so they are compared by their long values.
                    if (ct.getTemplateId().longValue() == templateId.longValue())
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    templateId = null;
                }
            }

            if (templateId == null)
            {
                // if no template id or not found then use the current template
                templateId = model.getCurrentTemplate().getTemplateId();
            }

            showTemplate(templateId, true);
        }
    }

    public void setInitPlanOverview(Map map)
    {
        // Browse mode entry point, fed the tree nodes and plan by resetPlanOverview. The node type
        // follows the plan kind, the item edit button starts disabled, and the navigator selects
        // the plan's version node and expands its plan node.
        PlanEditorModelBean model = getModel();

        try
        {
            // initialize model for browse mode
            model.setMode("browse");

            model.setPlanTreeNodes((List)map.get("PlanTreeNodes"));
            model.setPlanInViewMode((ChargePlan)map.get("Plan"));

            model.setTreeNodeType(model.isUniversalPlan()? 
                                      ChargePlanNode.NodeType.UniversalPlanVersion : ChargePlanNode.NodeType.PlanVersion);

            // there is nothing in the item table initially selected
            model.setEditItemDisabled(true);

            // No template id is passed, so only the plan and version keys are filled; they are
            // read from the tree model, not from the key sets emptied next.
            Object[] rowKeys = getNavigatorRowKeys(null);

            initNavigatorRowKeys();

            // select the plan version node and disclose its plan node
            model.getNavigatorSelectedRows().add(rowKeys[1]);
            model.getNavigatorDisclosedRows().add(rowKeys[0]);
        }
        catch (Exception ex)
        {
            m_log.severe(ex.getMessage(), ex);
        }
    }

    private void initNavigatorRowKeys()
    {
        // Creates the selected and disclosed key sets on first use and empties them otherwise, so
        // callers can add keys without null checks.
        PlanEditorModelBean model = getModel();

        if (model.getNavigatorSelectedRows() == null)
        {
            model.setNavigatorSelectedRows(new RowKeySetImpl());
        }
        model.getNavigatorSelectedRows().clear();

        if (model.getNavigatorDisclosedRows() == null)
        {
            model.setNavigatorDisclosedRows(new RowKeySetImpl());
        }
        model.getNavigatorDisclosedRows().clear();
    }

    private Object[] getNavigatorRowKeys(oracle.jbo.domain.Number templateId)
    {
        // Returns {plan key, version key, template key}: the plan node is found among the root
        // nodes, the version under the plan key, and the template under the version key only when
        // a template id is given. Any entry is null when its node is not found.
        PlanEditorModelBean model = getModel();
        
        //determine node types: Plan/UniversalPlan, PlanVersion/UniversalPlanVersion, Template
        ChargePlanNode.NodeType planType = null;
        ChargePlanNode.NodeType versionType = null;
        
        if(model.isUniversalPlan())
        {
            planType = ChargePlanNode.NodeType.UniversalPlan;
            versionType = ChargePlanNode.NodeType.UniversalPlanVersion;
        }
        else
        {
            planType = ChargePlanNode.NodeType.Plan;
            versionType = ChargePlanNode.NodeType.PlanVersion;            
        }

        Object planRowKey = (new FindChildNodeById(model.getTreeModel(), null,
                                                   planType,
                                                   model.getPlan().getPlanId())).getRowKey();

        // A null version id, as for a revision not saved yet, matches the first version node of
        // the right type under the plan.
        Object versionRowKey = (new FindChildNodeById(model.getTreeModel(), planRowKey,
                                                      versionType,
                                                      model.getPlan().getPlanVersionId())).getRowKey();

        Object templateRowKey = null;

        if (templateId != null)
        {
            templateRowKey = (new FindChildNodeById(model.getTreeModel(), versionRowKey,
                                                    ChargePlanNode.NodeType.Template, templateId)).getRowKey();
        }

        return new Object[] { planRowKey, versionRowKey, templateRowKey };
    }

    private void resetPlanOverview(PlanView viewType, oracle.jbo.domain.Number planId)
    {
        // Same as the three-argument form with no version, so the loaded plan comes from loadPlan
        // with a null version id.
        resetPlanOverview(viewType, planId, null);
    }

    /**
     * Reloads the whole browse view: clears earlier plan keys, loads the tree for the chosen view,
     * loads the plan (plan 1 when none is given, at the given version when one is given),
     * reinitialises the overview and re-renders the navigator, work area and both active and
     * history toggles.
     */
    private void resetPlanOverview(PlanView viewType, oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId)
    {
        // clear the load plan values from a prior edit session
        clearLoadPlanParams();

        PlanEditorModelBean model = getModel();
        model.setViewType(viewType);

        List<ChargePlanNode> treeNodes = (List)executeOperationBinding("loadPlanTree",
                                                                       new String[] { "view" },
                                                                       new Object[] { viewType });

        if (planId == null)
        {
            // The default plan at id one is selected when none is specified.
            planId = new oracle.jbo.domain.Number(1L);
        }

        ChargePlan plan = loadPlan(planId, planVersionId);
        Map map = new HashMap();
        map.put("PlanTreeNodes", treeNodes);
        map.put("Plan", plan);
        setInitPlanOverview(map);

        AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_viewActiveHistoryMenu);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_viewActiveHistoryButton);
    }

    /**
     * Only prepares the parameter map: earlier plan keys are removed, PlanView is kept, and
     * CreatePlan is set to true; this method itself does not navigate.
     */
    public void addPlanListener(ActionEvent ae) throws SQLException
    {
        // clear the load plan values from a prior edit session
        clearLoadPlanParams();

        // notify parent view that this is an add
        getCbaBean().getParamMap().put("CreatePlan", true);

    }

    public void addRevisionListener(ActionEvent ae) throws SQLException
    {
        // Refuses with an error when the plan was not found; otherwise opens popEP, whose fetch
        // and dialog listeners collect the revision start date.
        PlanEditorModelBean model = getModel();

        if (model.isPlanNotFound())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_PLAN_NOT_FOUND"));
            return;
        }

        invokePopup("popEP");
    }

    public void itemHelpListener(ActionEvent ae) throws SQLException
    {
        // Shows item information next to the clicked link: the clicked item id loads its CbaItem
        // definition, an empty CbaItem stands in when none comes back, and the info popup is
        // aligned to the source component. Returns quietly when no item was clicked; other
        // failures are only logged.
        PlanEditorModelBean model = getModel();

        if (model.getClickedItemId() == null)
        {
            return;
        }

        try
        {
            int itemId = 0;
            {
                itemId = model.getClickedItemId().intValue();
            }

            CbaItem itemDef = (CbaItem)executeOperationBinding("loadCbaItem", new String[] { "itemId" },
                                                         new Object[] { itemId });

            if (itemDef == null)
            {
                itemDef = new CbaItem();
            }

            model.setClickedItemDef(itemDef);

            UIComponent source = (UIComponent)ae.getSource();
            RichPopup.PopupHints hints = new RichPopup.PopupHints();

            // The popup is aligned to the clicking component and opens before its end edge.
            hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source)
                 .add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source)
                 .add(RichPopup.PopupHints.HintTypes.HINT_ALIGN,
                      RichPopup.PopupHints.AlignTypes.ALIGN_BEFORE_END);
            m_itemInfoPopup.show(hints);
        }
        catch (Exception e)
        {
            m_log.severe("Item help info error", e);
        }
    }

    public void addRevisionFetchListener(PopupFetchEvent pfe)
    {
        // Remembers which version the new revision is based on, loads the selectable period start
        // strings for the plan and preselects the first; with no periods the start date becomes
        // the empty string, which addRevisionDialogListener rejects.
        PlanEditorModelBean model = getModel();
        model.setSourcePlanVersionId(model.getPlan().getPlanVersionId());
        Set<String> planPeriods = (Set)executeOperationBinding("getPlanPeriods",
                                     new String[] { "planId" },
                                     new Object[] { model.getPlan().getPlanId() });

        model.setPlanPeriods(planPeriods);
        model.setRevisionStartDate(model.getPlanPeriods().size() > 0 ?
                                      (String)model.getPlanPeriods().get(0).getValue() : "");
    }

    public void addRevisionDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // An empty start date means no period could be chosen; the error is attached to the start
        // date chooser and the popup stays open.
        if (model.getRevisionStartDate().equals(""))
        {
            AdfUtil.showMessageDialog(m_revisionStartDateSoc.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_NO_EFFECTIVE_DATE"));
            return;
        }

        // Must run before the StartDate, EndDate and CreateNewVersion puts below, because
        // setLoadPlanParams clears the map and writes null for those same keys.
        setLoadPlanParams(model.getPlan().getPlanId(), model.getSourcePlanVersionId());

        // notify parent view that we need to create a revision
        Date startDate = null;
        Date endDate = null;

        // The period string is parsed with the MEDIUM date style of the view locale; a parse
        // failure is swallowed and leaves startDate null.
        try
        {

            // attempt to set the start date for a new plan revision
            DateFormat df =
                DateFormat.getDateInstance(DateFormat.MEDIUM,
                                           FacesContext.getCurrentInstance().getViewRoot().getLocale());
            startDate = new Date(new java.sql.Date(df.parse(model.getRevisionStartDate()).getTime()));
            // endDate set below
        }
        catch (Exception e)
        {
        }

        // The new revision takes over the end date of the version its start falls inside; when no
        // version covers the date EndDate stays null, which means open-ended.
        ChargePlanVersion planVersion = getPlanVersion(startDate);

        if (planVersion != null)
        {
            endDate = planVersion.getEndDate();
        }

        getCbaBean().getParamMap().put("StartDate", startDate);
        getCbaBean().getParamMap().put("EndDate", endDate);
        getCbaBean().getParamMap().put("CreateNewVersion", true);

        // programatically navigate to the edit page
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_plan_editor");
    }

    public void editPlanListener(javax.faces.event.ActionEvent actionEvent)
    {
        // Opens the editor on the shown version once allowRevisionEditing accepts it.
        PlanEditorModelBean model = getModel();

        if (!allowRevisionEditing())
        {
            return;
        }

        // Copies the peak hour set of the matching stored version onto the plan so the editor
        // starts with that version's setting; version ids are compared by int value.
        for (ChargePlanVersion pv : model.getPlan().getPlanVersions())
        {
            if (pv.getPlanVersionId() != null
                && model.getPlan().getPlanVersionId() != null
                && pv.getPlanVersionId().intValue() == model.getPlan().getPlanVersionId().intValue())
            {
                model.getPlan().setPeakHourSetId(pv.getPeakHourSetId());
            }

        }

        // establish value setting in the CBABean to restore state
        // this view is replaced when we navigate to the editor
        setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId(),
                          model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template) ?
                          model.getCurrentTemplate().getTemplateId() : null);
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_plan_editor");
    }

    private boolean allowRevisionEditing()
    {
        // Compares the version period with the report cycle start C: a version that began before C
        // and ended before C is history, one that began before C and is still running after C is
        // current, and both are refused with an information message naming the date range.
        // Versions starting on or after C may be edited.
        PlanEditorModelBean model = getModel();

        if (model.isPlanNotFound())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_PLAN_NOT_FOUND"));
            return false;
        }

        Date startDate = model.getPlan().getReportCycleStartDate();

        // edit history not allowed
        if (model.getPlan().getStartDate().dateValue().getTime() < startDate.dateValue().getTime()
            && model.getPlan().getEndDate() != null
            && model.getPlan().getEndDate().dateValue().getTime() < startDate.dateValue().getTime())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      null,
                                      getFormatedMsg("EP_ERR_EDIT_HISTORY_NOT_ALLOWED",
                                                     new Object[] { getDateRange() }));

            return false;
        }

        // edit current not allowed
        if (model.getPlan().getStartDate().dateValue().getTime() < startDate.dateValue().getTime()
            && (model.getPlan().getEndDate() == null || model.getPlan().getEndDate().dateValue().getTime() > startDate.dateValue().getTime()))
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      null,
                                      getFormatedMsg("EP_ERR_EDIT_CURRENT_NOT_ALLOWED",
                                                     new Object[] { getDateRange() }));

            return false;
        }

        return true;
    }

    public void viewItemListener(javax.faces.event.ActionEvent actionEvent)
    {
        // programatically navigate to the item viewer
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nh = fc.getApplication().getNavigationHandler();
        nh.handleNavigation(fc, "", "goto_item_viewer");
    }

    public void exportLatestVersionsOfAllPlans(FacesContext context, OutputStream out) throws Exception
    {
        // Download handler: the exportLatestVersionsOfAllPlans binding returns the whole export as
        // one string, written to the response stream as UTF-8. On failure an error dialog is shown
        // and the exception logged instead of rethrown; the writer is closed whenever it was
        // opened.
        getModel();
        
        OutputStreamWriter w = null;
        try
        {
            String fileString = null;
            fileString = (String)executeOperationBinding("exportLatestVersionsOfAllPlans", null, null);

            w = new OutputStreamWriter(out, "UTF-8");
            w.write(fileString);
            w.flush();
        }
        catch (Exception e)
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("EXPORT_FAILED"), false);
            m_log.severe(e.getMessage(), e);
            return;
        }
        finally
        {
            if (w != null)
                w.close();
        }
    }
  
    /*
     *   Export the charge plan version to the given output stream
     */
public void exportChargePlanVersion(FacesContext context, OutputStream out) throws Exception
  {
    // Exports the shown version through the exportPlan binding, which takes the plan name, an
    // optional entity type and the version start date.
    PlanEditorModelBean model = getModel();
    
    ChargePlan plan = model.getPlan();
    java.util.Date date = plan.getStartDate().dateValue();

    //used to preserve the planName before replacing if it is universal plan
    String planName = plan.getPlanName();

    // An entity type is passed only when a template node is shown, taken from that template's
    // target type; on plan and version nodes it stays null.
    String entityType = null;
    if(model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template))
    {
        entityType = model.getCurrentTemplate().getTargetType();
    }
    // A universal plan is exported under the name BasePlan, the same name the import code maps
    // back to the universal plan.
    if(plan.isUniversal())
    {
        planName = "BasePlan";
    }

    OutputStreamWriter w = null;
    try
    {
        String fileString = null;
        fileString = (String)executeOperationBinding("exportPlan", 
                                     new String[] {"planName", "entityType", "startDate" }, 
                                     new Object[] {planName, entityType, date });
        w = new OutputStreamWriter(out, "UTF-8");
        w.write(fileString);
        w.flush();
        // The confirmation names the exported plan, BasePlan for a universal plan; failures show
        // EXPORT_FAILED and are logged.
        if(fileString != null)
        {
            String msg = getFormatedMsg("CHARGE_PLAN_EXPORTED", new Object[] {planName});
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");
        }
    }
    catch (Exception e)
    {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("EXPORT_FAILED"), false);
        m_log.severe(e.getMessage(), e);
        return;
    }
    finally
    {
        if (w != null)
            w.close();
    }
  }
    
    //listener for PopupFetchEvent for opening importPlanPopup
    public void importPlanFetchListener(PopupFetchEvent pfe)
    {
        // Loads the start date choices of all plans, as planId is null.
        getModel();
        //set start dates
        setImportStartDates(null);
    }
    
    //listener for PopupFetchEvent for opening importPopup
    public void importFetchListener(PopupFetchEvent pfe)
    {
        // Clears the file input binding, the import mode and any stale values typed into the
        // import popup, re-renders the dialog, then loads the start date choices with no plan
        // filter.
        PlanEditorModelBean model = getModel();
        //reset values
        setImportFile(null);
        model.setImportMode("");

        resetStaleValues(m_importPopup);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_importDialog);

        //set start dates
        setImportStartDates(null);
    }
    
    //listener for PopupFetchEvent for opening importPopup for a revision of the current plan
    public void importPlanRevFetchListener(PopupFetchEvent pfe)
    {
        // Restricts the start date choices to the periods of the current plan, for importing a
        // revision of it.
        PlanEditorModelBean model = getModel();
        //set start dates
        setImportStartDates(model.getPlan().getPlanId());
    }

	
	
	/**
	 * Fills the start date choices for importing the given plan
	 * 
	 * @param planId
	 */
	public void setImportStartDates(oracle.jbo.domain.Number planId)
	{
		// Loads the period strings from getPlanPeriods, where a null planId is how the new plan
		// paths call it, and preselects the first; an empty list gives the empty string.
		PlanEditorModelBean model =getModel();
		java.util.Set<String> planPeriods = (Set<String>) executeOperationBinding("getPlanPeriods", new String[] {"planId"}, new Object[] {planId });
		model.setPlanPeriods(planPeriods);
		model.setImportPlanStartDate(model.getPlanPeriods().size()>0?(String)model.getPlanPeriods().get(0).getValue():"");

	}

	public void importChargePlan(ValueChangeEvent eve) throws IOException
	{

		InputStream is = null;
		try {
			// Reads the uploaded file as UTF-8 line by line into the model's fileContent; a
			// missing file shows SELECT_FILE. Read errors are logged and the stream is closed in
			// every case it was opened.
			PlanEditorModelBean model = getModel();
			UploadedFile file = (UploadedFile) eve.getNewValue();

			if (file == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			is = file.getInputStream();
			BufferedReader din = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sbu = new StringBuilder();
			String line = null;
			while ((line = din.readLine()) != null) {
				// readLine drops each terminator and one newline is appended per line, so 'a' CR
				// LF 'b' becomes 'a\nb\n'.
				sbu.append(line + "\n");
			}

			model.setFileContent(sbu.toString());
		}
		catch (Exception e) {
			m_log.severe(e.getMessage(), e);

		}
		finally {
			if (is != null) {
				is.close();
			}
		}
	}

	/**
	 * When the new import file selected parsing the xml and getting the plan name
	 * 
	 * @param eve
	 * @throws IOException
	 */
	public void importPlanValueChangeListener(ValueChangeEvent eve) throws IOException
	{

		// Reads the chosen file, stores its text and decides the import mode from the ChargePlan
		// elements it holds: none is invalid, several give 'multiple', one gives 'rev' or 'new'
		// depending on whether its name exists.
		InputStream is = null;
		PlanEditorModelBean model = getModel();
		try {
			UploadedFile file = (UploadedFile) eve.getNewValue();

			if (file == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			is = file.getInputStream();
			BufferedReader din = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuilder sbu = new StringBuilder();
			String line = null;
			String planName = null;
			while ((line = din.readLine()) != null) {
				sbu.append(line + "\n");
			}

			// The raw text is stored before parsing so importDialogListener can parse and rewrite
			// it again later.
			model.setFileContent(sbu.toString());

			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			try {
				// the uploaded file must not pull in external entities
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builderFactory.setExpandEntityReferences(false);
				builder = builderFactory.newDocumentBuilder();

				// The content is encoded as UTF-8 before parsing, the same charset used to
				// read it.
				Document xmlDocument =
						builder.parse(new ByteArrayInputStream(sbu.toString().getBytes(Charset.forName("UTF-8"))));

				// Every ChargePlan element anywhere in the document counts as one plan.
				XPath xPath = XPathFactory.newInstance().newXPath();

				String expression = "//ChargePlan";
				NodeList nodeList =
						(NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);
				
				// Start dates for all plans are loaded first, so the dialog has choices even when
				// the file is invalid or holds several plans.
				setImportStartDates(null);

				// No ChargePlan element means the file is not an export; the mode keeps its
				// earlier value, which the fetch listener reset to empty.
				if (nodeList.getLength() == 0) {
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("INVALID_FILE"), false);
					return;
				}

				else if (nodeList.getLength() > 1) {
					model.setImportMode("multiple");
				} else {

					// Only one element exists here; a ChargePlan without a name attribute throws,
					// and the outer catch logs it.
					for (int i = 0; i < nodeList.getLength(); i++) {
						Node node = nodeList.item(i);
						NamedNodeMap map = node.getAttributes();
						planName = map.getNamedItem("name").getNodeValue();
					}

					// The universal plan travels as BasePlan in files; the dialog shows it as
					// 'Universal Charge Plan' instead.
					if (!planName.equals("BasePlan"))
						model.setImpPlanName(planName);
					else
						model.setImpPlanName("Universal Charge Plan");

					// An existing name turns the import into a revision of that plan; the mode is
					// set to rev first and switched to new below when the name is free.
					boolean duplicate =
							(Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
									new Object[] { planName });

					model.setImportMode("rev");

					if (duplicate) {
						// getPlanID is called with only the plan name filled; its plan id then
						// restricts the start date choices to that plan's periods.
						ChargePlanInfo planInfo =
								(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType",
										"targetName", "startDate", "filterType", "planName", "planID" }, new Object[] {
										null, null, null, null, planName, 0 });
						oracle.jbo.domain.Number id = new oracle.jbo.domain.Number(planInfo.getPlanID());
						setImportStartDates(id);
						
					} else {
						model.setImportMode("new");
					}


				}
				AdfFacesContext.getCurrentInstance().addPartialTarget(m_importDialog);
			}
			catch (ParserConfigurationException e) {
				e.printStackTrace();
				m_log.severe(e.getMessage(), e);
			}
		}

		catch (Exception e) {
			m_log.severe(e.getMessage(), e);

		}
		finally {
			if (is != null) {
				is.close();
			}
		}
	}

	/**
	 * @param eve
	 *            event Value change event when import plan name is modified
	 */
	public void importPlanNameValueChangeListener(ValueChangeEvent eve)
	{
		// Re-decides the import mode whenever the user renames the plan in the dialog: an existing
		// name means a revision of that plan with its own start dates, a new name means a new plan
		// with the generic start dates. A blank name raises the missing name error against the
		// editor's plan name field.
		PlanEditorModelBean model = getModel();
		String planName = (String) eve.getNewValue();
		if (planName != null && !planName.isEmpty()) {
			boolean duplicate =
					(Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
							new Object[] { planName });
			if (duplicate) {	
				
				model.setImportMode("rev");
				ChargePlanInfo planInfo =
						(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType",
								"targetName", "startDate", "filterType", "planName", "planID" }, new Object[] {
								null, null, null, null, planName, 0 });
				oracle.jbo.domain.Number id = new oracle.jbo.domain.Number(planInfo.getPlanID());
				setImportStartDates(id);
				
			}
			else {	
				model.setImportMode("new");
				setImportStartDates(null);
			}
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_importDialog);
			
		}
		
		else {
			AdfUtil.showMessageDialog(m_planNameIt.getClientId(FacesContext.getCurrentInstance()),
					AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NO_PLAN_NAME"));
		}
	}

	/**
	 * Importing the new charge plan to the repository
	 */
	public void importNewPlan()
	{
		try {
			// Imports the stored file as a new plan under the dialog's name and start date, then
			// reloads the overview on it.
			PlanEditorModelBean model = getModel();
			String planName = model.getImpPlanName();
			// The text is captured before the model copy is cleared below, so a further import
			// needs the file chosen again.
			String asString = model.getFileContent();

			if (model.getFileContent() == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			model.setFileContent(null);
			Date startDate = null;

			// The start date string is parsed with the MEDIUM style of the view locale; a parse
			// failure is logged here and leaves startDate null.
			try {
				DateFormat df =
						DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance()
								.getViewRoot().getLocale());
				startDate = new Date(new java.sql.Date(df.parse(model.getImportPlanStartDate()).getTime()));
			}
			catch (Exception ex) {
				m_log.severe(ex.getMessage(), ex);
			}

			java.util.Date sDate = startDate.dateValue();
			oracle.jbo.domain.Number planId =
					(oracle.jbo.domain.Number) executeOperationBinding("importPlan", new String[] { "planName", "startDate", "xmlStr" },
							new Object[] { planName, sDate, asString });
			// importPlan signals failure with -1 and otherwise returns the new plan's id, which
			// the overview then opens.
			if (planId.compareTo(-1) == 0) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("IMPORT_FAILED"), false);
			} else {
				String msg = getFormatedMsg("CHARGE_PLAN_IMPORTED", new Object[] { planName });
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true,
						"emT:inlineMsgParentLayout");

				resetPlanOverview(model.getViewType(), planId);
				refreshTreeNode();
				setImportFile(null);
			}
		}
		catch (Exception e) {
			// Any exception is shown as IMPORT_FAILED with the exception message as detail, and
			// logged.
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}

	/**
	 * Handles the import dialog: sets the chosen plan name in the file content
	 * and runs the import for the current import mode.
	 * 
	 * @param eve
	 */
	public void importDialogListener(DialogEvent eve)
	{

		// Runs when the import dialog is confirmed: for new and rev imports the file's plan name
		// is rewritten to the chosen name, then the import matching the mode runs.
		PlanEditorModelBean model = getModel();

		if(model.getImportMode().equals("new")||model.getImportMode().equals("rev")) {
			
			String planName = model.getImpPlanName();
			// Display name and file name of the universal plan both map to BasePlan.
			if (planName.equals("Universal Charge Plan") || planName.equals("BasePlan"))
				planName = "BasePlan";
			ChargePlanInfo planInfo =
					(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType", "targetName",
							"startDate", "filterType", "planName", "planID" }, new Object[] { null, null, null, null,
							planName, 0 });
			oracle.jbo.domain.Number planId = new oracle.jbo.domain.Number(planInfo.getPlanID());
			// A plan stored under id 1 is also written as BasePlan, whatever name was chosen.
			if (planId.equals(1))
				planName = "BasePlan";

			String asString = model.getFileContent();

			// Every ChargePlan name attribute is overwritten with the chosen name, so a rename in
			// the dialog reaches the importer through the XML itself.
			if (planName != null && !planName.isEmpty()) {
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder;
				try {
					// the uploaded file must not pull in external entities
					builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					builderFactory.setExpandEntityReferences(false);
					builder = builderFactory.newDocumentBuilder();
					Document xmlDocument =
							builder.parse(new ByteArrayInputStream(asString.getBytes(Charset.forName("UTF-8"))));
					XPath xPath = XPathFactory.newInstance().newXPath();
					String expression = "//ChargePlan";
					NodeList nodeList =
							(NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);

					for (int i = 0; i < nodeList.getLength(); i++) {
						Node node = nodeList.item(i);
						NamedNodeMap map = node.getAttributes();
						Node nameNode = map.getNamedItem("name");
						nameNode.setTextContent(planName);
					}

					TransformerFactory tf = TransformerFactory.newInstance();
					Transformer transformer;

					transformer = tf.newTransformer();
					// The rewritten document is serialised without an XML declaration and with
					// every CR and LF removed, then replaces the stored text; for example '<a>' LF
					// '<b/></a>' becomes '<a><b/></a>'.
					transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
					StringWriter writer = new StringWriter();
					transformer.transform(new DOMSource(xmlDocument), new StreamResult(writer));
					String output = writer.getBuffer().toString().replaceAll("\n|\r", "");
					asString = output;
					model.setFileContent(asString);

				}
				catch (Exception e) {
					// A failure while rewriting is only logged, and the stored text stays as it
					// was read.
					m_log.severe(e.getMessage(), e);
				}
			}
		}

		// Dispatch on the mode decided when the file was chosen; an empty mode, as after an
		// invalid file, imports nothing.
		if (model.getImportMode().equals("new"))
			importNewPlan();

		else if (model.getImportMode().equals("rev"))
			importPlanRevision();
		
		else if(model.getImportMode().equals("multiple"))
			importMultiplePlans();
	}

	/**
	 * Reset the values of all fields
	 * 
	 * @param rootComponent
	 */
	@SuppressWarnings("unchecked")
	public void resetStaleValues(UIComponent rootComponent)
	{
		// Depth-first walk over facets and children: every editable value holder below the root
		// drops its submitted and local value and is re-rendered, so a reopened popup shows model
		// values rather than old input. The root itself is not reset.
		Iterator iter = rootComponent.getFacetsAndChildren();
		while (iter.hasNext()) {
			UIComponent component = (UIComponent) iter.next();
			if (component instanceof UIXEditableValue) {
				UIXEditableValue uiField = (UIXEditableValue) component;
				uiField.resetValue();
				AdfFacesContext.getCurrentInstance().addPartialTarget(uiField);
			}
			resetStaleValues(component); // recursive
		}
	}
	
	public void importMultiplePlans() 
	{
		try {
			// Splits the file's plans into new names, which are imported, and existing names,
			// which are skipped; skipped names are shown in a popup the user must confirm first.
			PlanEditorModelBean model = getModel();
			String pName;
			String includedPlansStr= "";
			String excludedPlansStr= "";
			String asString = model.getFileContent();
			List<String> includeChargePlans=new ArrayList<String>();

			if (model.getFileContent() == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}
			
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder;
			try {
				// the uploaded file must not pull in external entities
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builderFactory.setExpandEntityReferences(false);
				builder = builderFactory.newDocumentBuilder();

				Document xmlDocument =
						builder.parse(new ByteArrayInputStream(asString.getBytes(Charset.forName("UTF-8"))));
				XPath xPath = XPathFactory.newInstance().newXPath();
				String expression = "//ChargePlan";
				NodeList nodeList =
						(NodeList) xPath.compile(expression).evaluate(xmlDocument, XPathConstants.NODESET);
				// Each ChargePlan name is checked against the repository one by one; existing
				// names go to the excluded text, the rest to the included list and text.
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					NamedNodeMap map = node.getAttributes();
					pName = map.getNamedItem("name").getNodeValue();
					boolean duplicate =
							(Boolean) executeOperationBinding("checkIfPlanNameExists", new String[] { "planName" },
									new Object[] { pName });
					if (duplicate) {
						// The first name is added without a separator and later ones after ', ',
						// so names A, B and C give 'A, B, C'.
						if (excludedPlansStr.equals(""))
							excludedPlansStr = excludedPlansStr.concat(pName);
						else
							excludedPlansStr = excludedPlansStr +", "+ pName;
					}
					else {
						includeChargePlans.add(pName);
						if (includedPlansStr.equals(""))
							includedPlansStr = includedPlansStr.concat(pName);
						else
							includedPlansStr = includedPlansStr +", "+ pName;
					}

				}

			}
			
			catch (Exception e) {
				// A parse failure is logged and leaves both lists empty, so nothing is imported.
				m_log.severe(e.getMessage(), e);
			}

			model.setIncludeChargePlans(includeChargePlans);
			model.setIncludedPlansStr(includedPlansStr);
			
			// When any plan is skipped the multiple plan popup is shown, and its ok outcome
			// reaches ignoreAndImportMultiplePlansDialogHandler; otherwise the import runs at once
			// if any plan is left.
			if (!excludedPlansStr.equals("")) {
			
				multiplePlansMsg=getFormatedMsg("MULTIPLE_PLAN_MSG", new Object[] { excludedPlansStr });
				model.setMultiplePlansMsg(multiplePlansMsg);
				RichPopup.PopupHints hints = new RichPopup.PopupHints();
				m_multipleChargePlanPopup.show(hints);
			}
			else if(includeChargePlans.size()>0) {
				importMultipleChargePlans();
			}
		
		} catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}
	
	public void ignoreAndImportMultiplePlansDialogHandler(DialogEvent de)
	{
	    // Only ok imports; any other outcome leaves the stored file text and lists as they are.
	    if (de.getOutcome() == DialogEvent.Outcome.ok) {
			importMultipleChargePlans();
	    }
	}
	
	public void importMultipleChargePlans()
	{
		try {
				// Imports only the included names, passed as a set, with the chosen start date;
				// the file text is cleared once the binding returns. On success the overview
				// reloads with the default plan and the tree node state is refreshed.
				PlanEditorModelBean model = getModel();
				if(model.getIncludeChargePlans().size()>0) {
					String asString = model.getFileContent();
					
					Set<String> includeChargePlansSet=new HashSet<String>(model.getIncludeChargePlans());
					
					Date startDate = null;
					
					try {
						DateFormat df =
								DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance()
										.getViewRoot().getLocale());
						// The start date is parsed with the MEDIUM style of the view locale; a
						// parse failure is logged and leaves startDate null.
						startDate = new Date(new java.sql.Date(df.parse(model.getImportPlanStartDate()).getTime()));
					}
					catch (Exception ex) {
						m_log.severe(ex.getMessage(), ex);
					}
					
					java.util.Date sDate = startDate.dateValue();
					boolean success =
							(Boolean) executeOperationBinding("importMultiplePlans", new String[] { "includeChargePlansSet", "startDate", "xmlStr" },
									new Object[] { includeChargePlansSet, sDate, asString });
					model.setFileContent(null);
					
					if(success) {
						String msg = getFormatedMsg("CHARGE_PLANS_IMPORTED", new Object[] { model.getIncludedPlansStr() });
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true,
								"emT:inlineMsgParentLayout");

						resetPlanOverview(model.getViewType(), null);
						refreshTreeNode();
					}
					else
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("IMPORT_FAILED"), false);
			
				
					}
		}
		catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}

	/**
	 * Imports the charge plan revision.
	 */
	public void importPlanRevision()
	{
		try {

			// Imports the stored file as a new version of the named plan starting on the chosen
			// date, then opens that plan at the new version.
			PlanEditorModelBean model = getModel();
			model.getPlan();

			String planName = model.getImpPlanName();
			// The universal plan's display name and file name both map to BasePlan, the name it is
			// stored under.
			if (planName.equals("Universal Charge Plan") || planName.equals("BasePlan"))
				planName = "BasePlan";

			if (model.getFileContent() == null) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("SELECT_FILE"), false);
				return;
			}

			String asString = model.getFileContent();
			model.setFileContent(null);
			Date startDate = null;
			try {
				DateFormat df =
						DateFormat.getDateInstance(DateFormat.MEDIUM, FacesContext.getCurrentInstance()
								.getViewRoot().getLocale());
				startDate = new Date(new java.sql.Date(df.parse(model.getImportPlanStartDate()).getTime()));
			}
			catch (Exception ex) {
				m_log.severe(ex.getMessage(), ex);
			}

			java.util.Date date = startDate.dateValue();
			// importPlanRevision signals failure with -1 and otherwise returns the id of the new
			// version.
			oracle.jbo.domain.Number planVersionId =
					(oracle.jbo.domain.Number) executeOperationBinding("importPlanRevision", new String[] { "planName", "startDate",
							"xmlStr" }, new Object[] { planName, date, asString });
			if (planVersionId.compareTo(-1) == 0) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsgString("IMPORT_REVISION_FAILED"),
						false);
			} else {
				String msg = getFormatedMsg("CHARGE_PLAN_REVISION_IMPORTED", new Object[] { planName });
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true,
						"emT:inlineMsgParentLayout");

				// The plan id is looked up again by name so the overview can open the plan at the
				// imported version.
				ChargePlanInfo planInfo =
						(ChargePlanInfo) executeOperationBinding("getPlanID", new String[] { "targetType",
								"targetName", "startDate", "filterType", "planName", "planID" }, new Object[] {
								null, null, null, null, planName, 0 });
				oracle.jbo.domain.Number id = new oracle.jbo.domain.Number(planInfo.getPlanID());
				resetPlanOverview(model.getViewType(), id,planVersionId);
				refreshTreeNode();
			}
		}
		catch (Exception e) {
			LocalizedMessage lm = new LocalizedMessage(e.getMessage());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, getMsgString("IMPORT_REVISION_FAILED"),
					lm.getLocalizedMessage(), false);
			m_log.severe(e.getMessage(), e);
		}
	}

  public void deletePlanListener(ActionEvent actionEvent)
  {
    // Decides whether deletion may proceed before showing popDP: the universal plan is refused, an
    // extended plan is refused while target associations exist or while it is a default plan, and
    // a version is refused when it began on or before the report cycle start. Refusals show an
    // information message; accepted cases store the title and message for the popup.
    PlanEditorModelBean model = getModel();
    if (model.isPlanNotFound())
    {
      AdfUtil.showMessageDialog(null,
                                AdfUtil.MESSAGE_TYPE.ERROR,
                                null,
                                getMsgString("EP_ERR_PLAN_NOT_FOUND"));
      return;
    }
    String title;
    String proceedMsg = null;
    String errMsg = null;
    // The plan caption is used only on a Plan node; every other node, the universal plan included,
    // gets the revision caption.
    title = model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan) ? getMsgString("EP_DELETE_DIALOG_TITLE") :
    getMsgString("EP_DELETE_REVISION_DIALOG_TITLE");
    if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan))
    {
      errMsg = getMsgString("EP_DELETE_UNIVERSAL_FAILED");
    }
    else if (model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan))
    {
      boolean exists = (Boolean)executeOperationBinding("checkIfPlanTargetAssocExists", new String[] {"planId"},
                                                        new Object[] {model.getPlan().getPlanId()});
      if (exists)
      {
        errMsg = getMsgString("EP_DELETE_PLAN_FAILED_INUSE");
      }
      else
      {
        exists = (Boolean)executeOperationBinding("checkIfDefaultPlanExists", new String[] {"planId"},
                                                  new Object[] {model.getPlan().getPlanId()});
        if (exists)
        {
          errMsg = getMsgString("EP_DELETE_PLAN_FAILED_DEFAULT");
        }
        else
        {
          proceedMsg = getMsgString("EP_DELETE_EXTENDED_PROCEED");
        }
      }
    }
    else
    {
      Date startDate = model.getPlan().getReportCycleStartDate();
      if (model.getPlan().getStartDate().dateValue().getTime() <= startDate.dateValue().getTime())
      {
        errMsg = getFormatedMsg("EP_DELETE_VERSION_FAILED", new Object[] {getDateRange()});
      }
      else
      {
        proceedMsg = getFormatedMsg("EP_DELETE_VERSION_PROCEED", new Object[] {getDateRange()});
      }
    }
    if (errMsg != null)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, "", errMsg, false);
      return;
    }
    model.setDeleteTitle(title);
    model.setDeleteMessage(proceedMsg);
    invokePopup("popDP");
  }

  public void estimatePlanListener(ActionEvent ae)
  {
    // Refuses when the plan was not found; otherwise records plan, version and, on a template
    // node, the template id, then opens the estimate page.
    PlanEditorModelBean model = getModel();
    if (model.isPlanNotFound())
    {
      AdfUtil.showMessageDialog(null,
                                AdfUtil.MESSAGE_TYPE.ERROR,
                                null,
                                getMsgString("EP_ERR_PLAN_NOT_FOUND"));
      return;
    }
    setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId(),
                      model.getTreeNodeType().equals(ChargePlanNode.NodeType.Template) ? model.getCurrentTemplate().getTemplateId() : null);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_plan_estimate");
  }

  public String getEstimateRestoreState()
  {
    // Same test as getRestoreEstimateState: 'yes' only when EstimateState is 'restore'.
    String estState = (String)getCbaBean().getParamMap().get("EstimateState");
    return estState != null && estState.equals("restore") ? "yes" : "no";
  }

  public void suggestPlanListener(ActionEvent ae)
  {
    // Starts the suggest plan wizard as a plan creation: the map keeps only PlanView and gets
    // CreatePlan.
    clearLoadPlanParams();
    getCbaBean().getParamMap().put("CreatePlan", true);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_suggest_plan_wizard");
  }

  public void suggestPlanETListener(ActionEvent ae)
  {
    // Same preparation as suggestPlanListener but for the entity type variant of the wizard.
    clearLoadPlanParams();
    getCbaBean().getParamMap().put("CreatePlan", true);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_suggest_plan_et_wizard");
  }

  public void suggestEntityTypeListener(ActionEvent ae)
  {
    // Passes plan and version but no template, after the same history and current checks as
    // editing.
    PlanEditorModelBean model = getModel();
    if (!allowRevisionEditing())
    {
      return;
    }
    setLoadPlanParams(model.getPlan().getPlanId(), model.getPlan().getPlanVersionId(), null);
    FacesContext fc = FacesContext.getCurrentInstance();
    NavigationHandler nh = fc.getApplication().getNavigationHandler();
    nh.handleNavigation(fc, "", "goto_suggest_ent_type_wiz");
  }

  public void setReturnFromEstimate(Map map)
  {
    // Called when returning from the estimate; it only restores the editor selection through
    // restoreState.
    restoreState();
  }

  public void deletePlanDialogListener(DialogEvent de)
  {
    // Carries out the deletion confirmed in popDP: a version is removed from its plan, a plan node
    // deletes the whole plan.
    PlanEditorModelBean model = getModel();

    if (!model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan))
    {
      ChargePlanVersion planVersion = null;

      // Finds the shown version's position in the plan's version list by comparing long ids; index
      // stays -1 when it is absent.
      int index = -1;
      for (int i = 0; i < model.getPlan().getPlanVersions().size(); i++)
      {
        planVersion = model.getPlan().getPlanVersions().get(i);
        if (planVersion.getPlanVersionId().longValue() == model.getPlan().getPlanVersionId().longValue())
        {
          index = i;
          break;
        }
      }
      // The version after it in the list takes the removed version's end date and is marked
      // modified; nothing changes when the version is last in the list or not found.
      if (index != -1 && (index + 1) < model.getPlan().getPlanVersions().size())
      {
        planVersion = model.getPlan().getPlanVersions().get(index + 1);
        planVersion.setEndDate(model.getPlan().getEndDate());
        planVersion.setModified(true);
      }
      executeOperationBinding("removePlanVersion", new String[] {"plan"}, new Object[] {model.getPlan()});
      // The overview reloads on the same plan with no version given.
      resetPlanOverview(model.getViewType(), model.getPlan().getPlanId());
    }
    else
    {
      // The message is built before deleting because it needs the plan name; the overview then
      // reloads the default plan.
      String msg = getFormatedMsg("EP_PLAN_REMOVE_MSG", new Object[] {model.getPlan().getPlanName()});
      executeOperationBinding("deleteChargeplan", new String[] {"planId"}, new Object[] {model.getPlan().getPlanId()});
      resetPlanOverview(model.getViewType(), null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, msg, true, "emT:inlineMsgParentLayout");

    }
  }

  public void viewActiveHistoryPlansListener(ActionEvent ae)
  {
    // Toggles between Active and ActiveAndHistory, stores the choice under PlanView, a key
    // clearLoadPlanParams keeps, and reloads the overview on the same plan.
    PlanEditorModelBean model = getModel();
    PlanView viewType =
      model.getViewType().equals(PlanView.Active) ? PlanView.ActiveAndHistory : PlanView.Active;
    getCbaBean().getParamMap().put("PlanView", viewType);
    resetPlanOverview(viewType, model.getPlan().getPlanId());
  }


  public void invokePopup(String id)
  {
    // Opens a popup from the server: the id is resolved inside the region enclosing
    // m_editItemButton, and a client script calling show() on that client id is queued for the
    // response. The button must be bound and the id must exist in that region.
    FacesContext facesContext = FacesContext.getCurrentInstance();
    ExtendedRenderKitService service =
      Service.getRenderKitService(facesContext, ExtendedRenderKitService.class);
    UIComponent popup = findComponent(m_editItemButton, id);
    String clientId = popup.getClientId(facesContext);
    service.addScript(facesContext,
                      "AdfPage.PAGE.findComponent('" + clientId + "').show();");
  }

  // Looks the id up inside the nearest enclosing region of root.
  @Override
  public UIComponent findComponent(UIComponent root, String id)
  {
    // Climbs parent links until a RichRegion is reached and searches from there, so root must lie
    // inside a region.
    while (!(root instanceof RichRegion))
    {
      root = root.getParent();
    }
    return root.findComponent(id);
  }

  public void setCbaBean(CBABean m_cbaBean)
  {
    this.m_cbaBean = m_cbaBean;
  }

  public CBABean getCbaBean()
  {
    // Each access makes sure the parameter map exists and stamps the current EM user into it, so
    // the user is present for whatever reads the map next. Returns null when the bean was never
    // injected.
    if (m_cbaBean != null)
    {
      Map paramMap = m_cbaBean.getParamMap();
      if (m_cbaBean.getParamMap() == null)
      {
        // A fresh map replaces a missing one and is installed by setParamMap below.
        paramMap = new HashMap();
      }
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      paramMap.put("EMUser", sc.getEMUser());
      m_cbaBean.setParamMap(paramMap);
    }
    return m_cbaBean;
  }

  public void planNameChangeListener(ValueChangeEvent eve)
  {
    // Rebuilding the tree model lets the navigator label follow the new name; header and tree are
    // re-rendered.
    PlanEditorModelBean model = getModel();
    model.getPlan().setPlanName((String)eve.getNewValue());
    model.createTreeModel();
    AdfFacesContext.getCurrentInstance().addPartialTarget(m_pageHeader);
    AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
  }


  public void navigatorTreeListener(SelectionEvent eve)
  {
    // Only the first newly selected key is used; the tree is positioned on it to read its node
    // before showTreeNode switches the work area.
    RowKeySet rks = eve.getAddedSet();
    Iterator it = rks.iterator();
    if (it.hasNext())
    {
      List rk = (List)it.next();
      m_navigatorTree.setRowKey(rk);
      ChargePlanNode treeNode = (ChargePlanNode)m_navigatorTree.getRowData();
      showTreeNode(treeNode);
    }
  }

  private void loadPlan(ChargePlanNode planNode, ChargePlanNode versionNode)
  {
    // Loads the plan for a plan node and, when given, its version node; a plan-only selection
    // loads with a null version id.
    PlanEditorModelBean model = getModel();
    Number planId = planNode.getId();
    Number planVersionId = (versionNode != null) ? versionNode.getId() : null;
    ChargePlan plan = loadPlan(planId, planVersionId);
    model.setPlanInViewMode(plan);
  }

  private ChargePlan loadPlan(Number planId, Number planVersionId)
  {
    PlanEditorModelBean model = getModel();
    // Reuses the model's plan when plan and version ids both match; any null id forces a fresh
    // load through the loadPlan binding, with the ids first recorded as load parameters.
    if (model.getPlan().getPlanId() != null &&
        model.getPlan().getPlanId().longValue() == planId.longValue() &&
        model.getPlan().getPlanVersionId() != null && planVersionId != null &&
        model.getPlan().getPlanVersionId().longValue() == planVersionId.longValue())
    {
      return model.getPlan();
    }
    setLoadPlanParams(planId, planVersionId);
    ChargePlan plan =
      (ChargePlan)executeOperationBinding("loadPlan", new String[] {"planId", "planVersionId"},
                                          new Object[] {planId, planVersionId});
    return plan;

  }

  private void clearLoadPlanParams()
  {
    // Empties the shared map but carries the PlanView choice over, so the active and history
    // toggle survives while plan keys, flags and OldPlan are dropped; EMUser returns on the next
    // getCbaBean call.
    PlanView viewType = (PlanView)getCbaBean().getParamMap().get("PlanView");
    getCbaBean().getParamMap().clear();
    getCbaBean().getParamMap().put("PlanView", viewType);
  }

  private void setLoadPlanParams(Number planId, Number planVersionId)
  {
    setLoadPlanParams(planId, planVersionId, null);
  }

  private void setLoadPlanParams(Number planId, Number planVersionId, Number templateId)
  {
    // The new entries replace everything except PlanView; StartDate, EndDate and CreateNewVersion
    // are written as null, so callers that need them must put them after this call.
    Map map = getLoadPlanParams(planId, planVersionId, templateId);
    clearLoadPlanParams();
    getCbaBean().getParamMap().putAll(map);
  }

  private Map getLoadPlanParams(Number planId, Number planVersionId, Number templateId)
  {
    // PlanName is always null here; EMUser is stamped from the current security context.
    Map paramMap = new HashMap();
    paramMap.put("PlanId", planId);
    paramMap.put("PlanVersionId", planVersionId);
    paramMap.put("PlanTemplateId", templateId);
    paramMap.put("PlanName", null);
    paramMap.put("StartDate", null);
    paramMap.put("EndDate", null);
    paramMap.put("CreateNewVersion", null);
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    paramMap.put("EMUser", sc.getEMUser());
    return paramMap;
  }

  private ChargePlanNode findPlanNode(ChargePlanNode node)
  {
    // Walks up parent links to the nearest Plan or UniversalPlan node, returning the node itself
    // when it is one and null past the root.
    if (node == null || (node.getType().equals(ChargePlanNode.NodeType.Plan) || node.getType().equals(ChargePlanNode.NodeType.UniversalPlan)))
    {
      return node;
    }
    return findPlanNode(node.getParentNode());
  }

  private ChargePlanNode findPlanVersionNode(ChargePlanNode node)
  {
    // Same walk for version nodes; a plan node has no version ancestor and yields null.
    if (node == null || (node.getType().equals(ChargePlanNode.NodeType.PlanVersion) || node.getType().equals(ChargePlanNode.NodeType.UniversalPlanVersion)))
    {
      return node;
    }
    return findPlanVersionNode(node.getParentNode());
  }

  public void showPlanVersionListener(ActionEvent ae)
  {
    // Opens the version chosen in the plan's version table: loads it, sets the node type matching
    // the plan kind, selects its navigator node with the plan expanded and refreshes the button
    // states.
    PlanEditorModelBean model = getModel();
    RowKeySet rks = m_planViewTable.getSelectedRowKeys();
    Iterator it = rks.iterator();
    if (it.hasNext())
    {
      Object rk = it.next();

      m_planViewTable.setRowKey(rk);
      ChargePlanVersion pv = (ChargePlanVersion)m_planViewTable.getRowData();
      ChargePlan plan = loadPlan(model.getPlan().getPlanId(), pv.getPlanVersionId());
      model.setPlanInViewMode(plan);
      if (model.isUniversalPlan())
      {
        model.setTreeNodeType(ChargePlanNode.NodeType.UniversalPlanVersion);
        selectTreeNode(ChargePlanNode.NodeType.UniversalPlanVersion, pv.getPlanVersionId());
      }
      else
      {
        model.setTreeNodeType(ChargePlanNode.NodeType.PlanVersion);
        selectTreeNode(ChargePlanNode.NodeType.PlanVersion, pv.getPlanVersionId());
      }
      refreshTreeNode();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
    }
  }

  private void showTreeNode(ChargePlanNode node)
  {
    // In browse mode a click may land on another plan or version, so the plan is loaded for the
    // clicked node's ancestors first, and a node outside any plan is ignored. The work area then
    // follows the node type, with templates shown without changing the selection the user just
    // made.
    PlanEditorModelBean model = getModel();
    if (model.getMode().equals("browse"))
    {
      ChargePlanNode planNode = findPlanNode(node);
      ChargePlanNode versionNode = findPlanVersionNode(node);
      if (planNode == null)
      {
        return;
      }
      loadPlan(planNode, versionNode);
    }
    model.setTreeNodeType(node.getType());
    if (node.getType().equals(ChargePlanNode.NodeType.Template))
    {
      showTemplate(node.getId(), false);
    }
    refreshTreeNode();
  }

  private void refreshTreeNode()
  {
    // Edit and export are disabled on plan-level nodes and enabled on versions and templates; the
    // related buttons and the work area re-render when bound.
    PlanEditorModelBean model = getModel();
    model.setEditPlanDisabled(model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan) ||
                              model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan));
    model.setExportPlanDisabled(model.getTreeNodeType().equals(ChargePlanNode.NodeType.UniversalPlan) ||
                              model.getTreeNodeType().equals(ChargePlanNode.NodeType.Plan));
    if (m_editPlanButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editPlanButton);
    }
    if (m_suggestPlanButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_suggestPlanButton);
    }
    if (m_exportPlanButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_exportPlanButton);
    }
    if (m_workArea != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
    }
  }

  private void selectTreeNode(ChargePlanNode.NodeType type, Number id)
  {
    // Template: select it and expand plan and version; plan version or universal plan version:
    // select it and expand the plan; anything else selects the plan node alone.
    PlanEditorModelBean model = getModel();
    Object[] rowKeys = getNavigatorRowKeys(type.equals(ChargePlanNode.NodeType.Template) ? id : null);
    model.getNavigatorSelectedRows().clear();
    model.getNavigatorDisclosedRows().clear();
    if (type.equals(ChargePlanNode.NodeType.Template))
    {
      model.getNavigatorSelectedRows().add(rowKeys[2]);
      model.getNavigatorDisclosedRows().add(rowKeys[0]);
      model.getNavigatorDisclosedRows().add(rowKeys[1]);
    }
    else if (type.equals(ChargePlanNode.NodeType.PlanVersion) ||
             type.equals(ChargePlanNode.NodeType.UniversalPlanVersion))
    {
      model.getNavigatorSelectedRows().add(rowKeys[1]);
      model.getNavigatorDisclosedRows().add(rowKeys[0]);
    }
    else
    {
      model.getNavigatorSelectedRows().add(rowKeys[0]);
    }
  }

  private void showTemplate(Number templateId, boolean makeTreeSelection)
  {
    // Shows a template in the work area and sets the item buttons; makeTreeSelection also moves
    // the navigator selection to it.
    PlanEditorModelBean model = getModel();
    if (makeTreeSelection)
    {
      model.getNavigatorSelectedRows().clear();
      // In editor mode the template is searched among the root nodes only; browse mode finds it
      // under the plan and version nodes and expands both, skipping any key that was not found.
      if (model.isEditorMode())
      {
        Object rowKey =
          new FindChildNodeById(model.getTreeModel(), null, ChargePlanNode.NodeType.Template,
                                templateId).getRowKey();
        model.getNavigatorSelectedRows().add(rowKey);
      }
      else
      {
        Object[] rowKeys = getNavigatorRowKeys(templateId);
        if (rowKeys[0] != null)
        {
          model.getNavigatorDisclosedRows().add(rowKeys[0]);
        }
        if (rowKeys[1] != null)
        {
          model.getNavigatorDisclosedRows().add(rowKeys[1]);
        }
        if (rowKeys[2] != null)
        {
          model.getNavigatorSelectedRows().add(rowKeys[2]);
        }
      }
    }
    model.setTreeNodeType(ChargePlanNode.NodeType.Template);
    // gotoTemplate switches the template model, which the pivot and item dialogs read from.
    model.gotoTemplate(templateId);
    // Setup config starts enabled; in editor mode adding items is allowed unless the template is
    // disabled, and setup config follows whether item set conditions apply to the template,
    // turning off as well when it is disabled.
    model.setSetupConfigDisabled(false);
    if (model.isEditorMode())
    {
      model.setAddItemDisabled(false);
      model.setRemoveTemplateButtonDisabled(model.getPlan().getTemplates().size() == 0);
      if (model.getTemplateModel() != null && model.getTemplateModel().getTemplate() != null)
      {
        model.setSetupConfigDisabled(!model.getTemplateModel().getTemplate().isItemSetConditionApplicable());
      }
      if (model.getTemplateModel() != null && model.getTemplateModel().getTemplate() != null &&
          model.getTemplateModel().getTemplate().isTemplateDisabled())
      {
        model.setAddItemDisabled(true);
        model.setSetupConfigDisabled(true);
      }
    }
    if (makeTreeSelection)
    {
      if (m_navigatorTree != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
      }
    }
    if (m_addItemButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemButton);
    }
    if (m_removeTemplateButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeTemplateButton);
    }
    if (m_setupConfigButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigButton);
    }
    if (m_workArea != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
    }
    // The pivot is refreshed with its first row selected.
    refreshPivotTable();
  }
  
  public void portalPlanVersionListener(ValueChangeEvent ve)
  {
    // Portal mode loads the chosen version directly through the binding, jumps to its first
    // template and syncs the template chooser; for a universal plan the rate table is re-rendered
    // instead.
    PlanEditorModelBean model = getModel();
    model.setPortalPlanVersionId((Number)ve.getNewValue());
    ChargePlan plan =
      (ChargePlan)executeOperationBinding("loadPlan", new String[] {"planId", "planVersionId"},
                                          new Object[] {model.getPlan().getPlanId(), model.getPortalPlanVersionId()});
    model.setPlanInViewMode(plan);
    if (model.getPlan().getTemplates().size() > 0)
    {
      model.gotoTemplate(0);
      model.setPortalTemplateId(model.getCurrentTemplate().getTemplateId());
      showTemplate(model.getPortalTemplateId(), false);
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_portalTemplateSoc);
    }
    if (model.isUniversalPlan())
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
    }
  }

  public void portalTemplateChangedListener(ValueChangeEvent ve)
  {
    PlanEditorModelBean model = getModel();
    // The chosen template is shown without changing any tree selection.
    model.setPortalTemplateId((Number)ve.getNewValue());
    showTemplate(model.getPortalTemplateId(), false);
  }

	public void addUniItemPopupFetchListener(PopupFetchEvent fe)
	{
		// The add or edit flag set by the button that opened the popup decides how it is prepared.
		PlanEditorModelBean model = getModel();
		prepareUniversalItemPopup(model.isAddItem());
	}

	public void prepareAddUnivPopup(ActionEvent ae)
	{
		// The flag is set before show() because the popup's fetch listener reads it.
		PlanEditorModelBean model = getModel();
		model.setAddItem(true);
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		m_univItemPopup.show(hints);
	}

	public void prepareEditUnivPopup(ActionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		model.setAddItem(false);
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		m_univItemPopup.show(hints);
	}

	private void prepareUniversalItemPopup(boolean addItem)
	{
		// Fills the universal rate dialog: adding starts a cpu rate with the initial tiers,
		// editing loads the selected rate and its tiers, and the item and formula choosers are
		// enabled only when adding.
		PlanEditorModelBean model = getModel();
		if (addItem)// add new rate
		{
			DCBindingContainer bindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
			DCIteratorBinding cpuIterator = bindings.findIteratorBinding("CPUArchitecture1Iterator");
			// The CPU architecture list is queried again so the choice reflects current data.
			cpuIterator.getRowSetIterator().getRowSet().executeQuery();
			model.getNewUniversalRate().setItemName(UniversalItem.cpu.getCode());
			model.setTiers(ItemTierHelper.getInitialItemTiers());
			if (m_editUnivItemDialog != null)
				m_editUnivItemDialog.setTitle(getMsgString("BP_ADD_METRIC"));
		}
		else
		{
			// get selected rate
			RowKeySet keySet = m_universalRateTable.getSelectedRowKeys();
			Iterator it = keySet.iterator();
			if (it.hasNext())
			{
				Object key = it.next();
				m_universalRateTable.setRowKey(key);
				UniversalRate univRate = (UniversalRate) m_universalRateTable.getRowData();
				model.setNewUniversalRate(univRate);
				model.getNewUniversalRate().setFormulaType(univRate.getFormulaType());
				List<ItemTier> tiers = ItemTierHelper.getItemTiers(model.getPlan().getUniversalRates(), univRate);
				model.setTiers(tiers);
			}
			else
				// error
				model.setTiers(ItemTierHelper.getInitialItemTiers());
			if (m_editUnivItemDialog != null)
				m_editUnivItemDialog.setTitle(getMsgString("BP_EDIT_METRIC"));
		}
		// Tier selection is cleared so no stale row stays selected in the tier table.
		model.setUnivItemTierSelectedRows(null);
		if (m_universalItemSoc != null)
		{
			m_universalItemSoc.setDisabled(!addItem);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalItemSoc);
		}
		if (m_universalFormulaSoc != null)
		{
			m_universalFormulaSoc.setDisabled(!addItem);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalFormulaSoc);
		}
		if (m_univTierTable != null)
		{
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_univTierTable);
		}
	}

	public void returnFromAddUniversalItem(DialogEvent actionEvent)
	{
		// CPU rates take the architecture picked in the CPU list and go through
		// addCPUDialogListener; memory and storage go through handleMemoryStoragePopup.
		PlanEditorModelBean model = getModel();
		// CPU
		if (UniversalItem.cpu.getCode().equals(model.getNewUniversalRate().getItemName()))
		{
			addCPUDialogListener(actionEvent);
		}
		else // memory, storage
		{
			handleMemoryStoragePopup();
		}
	}

	private void handleMemoryStoragePopup()
	{
		PlanEditorModelBean model = getModel();
		int itemIndex = 0;

		// A Standard rate is added as a single row; addUniversalItem returns its item index, and
		// zero or less is reported as a duplicate on the item chooser.
		if (FormulaType.Standard.getCode().equals(model.getNewUniversalRate().getFormulaType()))
		{
			// addUniversalItem must always return 0 if no rows are added for
			// standard.

			itemIndex = model.addUniversalItem(model.getNewUniversalRate().getItemName(), null, model
							.getNewUniversalRate().getFormulaType(), null, model.getPeakRateType());
			if (itemIndex <= 0)
			{
				AdfUtil.showMessageDialog(m_universalItemSoc.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR,
								null, getMsgString("P_UNIVERSAL_DUPLICATE"));
				return;
			}
		}
		else if (FormulaType.Overage.getCode().equals(model.getNewUniversalRate().getFormulaType()))
		{
			if (!validTiers())
				return;
			try
			{
				model.getPlan().setModified(true);
				itemIndex = model.addUniversalItem(model.getNewUniversalRate().getItemName(), null,
								model.getNewUniversalRate().getFormulaType(), model.getTiers(), model
								.getPeakRateType());
			}
			catch (Exception e)
			{
				AdfUtil.showMessageDialog(m_universalItemSoc.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR,
								null, getMsgString("P_THRESHOLD_VALUE_INVALID"));
				return;
			}
		}

		// The new rate is looked up by its item index and name so it can be selected.
		selectUniveralItemRow(itemIndex, model.getNewUniversalRate().getItemName());
	}

	private void selectUniveralItemRow(int itemIndex, String itemName)
	{
		// Walks the rate table for the row with the given item index and name; when found it
		// becomes the selected and active row, the rate becomes the model's selected rate and the
		// delete, edit and save related components re-render. With no match the selection is only
		// cleared.
		PlanEditorModelBean model = getModel();

		Object rowKey = null;

		for (int i = 0; i < m_universalRateTable.getRowCount(); i++)
		{
			m_universalRateTable.setRowIndex(i);
			UniversalRate univRate = (UniversalRate) m_universalRateTable.getRowData();
			if (itemIndex == univRate.getItemIndex() && itemName.equals(univRate.getItemName()))
			{
				rowKey = m_universalRateTable.getRowKey();
				break;
			}
		}

		m_universalRateTable.getSelectedRowKeys().clear();
		if (null != rowKey)
		{
			m_universalRateTable.getSelectedRowKeys().add(rowKey);
			m_universalRateTable.setActiveRowKey(rowKey);

			// refresh remove item(s) button, delete CPU item button, edit tiers
			// button
			model.setDisableUnivItemDelete(false);
			UniversalRate univRate = (UniversalRate) m_universalRateTable.getRowData();
			model.setSelectedUniversalRate(univRate);
			model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			handlePlanModification();
		}
	}

	public void addCPUDialogListener(DialogEvent actionEvent)
	{

		// The LovValue of the CPU iterator's current row becomes the rate's item;
		// addCPUUniversalItem returns zero or less for an architecture already in the plan.
		// Without a current row nothing happens.
		PlanEditorModelBean model = getModel();

		DCBindingContainer bindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
		DCIteratorBinding cpuIterator = (DCIteratorBinding) bindings.findIteratorBinding("CPUArchitecture1Iterator");

		Row currRow = cpuIterator.getCurrentRow();
		if (currRow != null)
		{
			String value = (String) currRow.getAttribute("LovValue");
			int itemIndex = model.addCPUUniversalItem(value, model.getPeakRateType());
			if (itemIndex <= 0)
			{
				AdfUtil.showMessageDialog(m_cpuArchitectureSoc.getClientId(FacesContext.getCurrentInstance()),
								AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("BP_CPU_TYPE_DUPLICATE"));
				return;
			}

			// Refresh universal rate actionGroup and select the add item
			selectUniveralItemRow(itemIndex, model.getNewUniversalRate().getItemName());
		}
	}

	public void universalRateSelectionListener(SelectionEvent se)
	{
		// The edit button is disabled for Standard rates and enabled otherwise, both on the
		// component and in the model flag; any selected rate can be deleted.
		PlanEditorModelBean model = getModel();
		UniversalRate univRate = getSelectedUniversalRate();
		if (univRate != null)
		{
			if (FormulaType.Standard.getCode().equals(univRate.getFormulaType()))
			{
				m_editUnivItemButton.setDisabled(true);
			}
			else
			{
				m_editUnivItemButton.setDisabled(false);
			}
			model.setDisableUnivItemDelete(false);

			model.setEditItemDisabled(FormulaType.Standard.getCode().equals(univRate.getFormulaType()));

			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
		}
	}

	private UniversalRate getSelectedUniversalRate()
	{
		// Moves the table to the first selected key and records that row as the model's selected
		// rate; with no selection the previously recorded rate is returned.
		PlanEditorModelBean model = getModel();
		RowKeySet keySet = m_universalRateTable.getSelectedRowKeys();
		Iterator it = keySet.iterator();
		if (it.hasNext())
		{
			Object key = it.next();
			m_universalRateTable.setRowKey(key);
			model.setSelectedUniversalRate((UniversalRate) m_universalRateTable.getRowData());
		}
		return model.getSelectedUniversalRate();

	}

	public void removeUniversalRateListener(ActionEvent ae)
	{
		// Standard rates are removed at once; other rates go through the delete tier items popup,
		// whose yes outcome reaches deleteUnivTierItemsListener.
		PlanEditorModelBean model = getModel();
		UniversalRate univRate = getSelectedUniversalRate();

		if (FormulaType.Standard.getCode().equals(univRate.getFormulaType()))
		{
			model.removeUniversalItem(univRate);
			model.setEditItemDisabled(true);
			model.setDisableUnivItemDelete(true);
			m_universalRateTable.getSelectedRowKeys().clear();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			handlePlanModification();
		}
		else
		{
			RichPopup.PopupHints hints = new RichPopup.PopupHints();
			m_deleteUnivTierItemsPopup.show(hints);
		}
	}

	public void deleteUnivTierItemsListener(DialogEvent de)
	{
		PlanEditorModelBean model = getModel();
		// ItemTierHelper removes the selected rate's tier rows from the plan's rates; the plan is
		// marked modified and delete and edit are disabled until a new row is selected.
		if (de.getOutcome().equals(DialogEvent.Outcome.yes))
		{
			UniversalRate univRate = getSelectedUniversalRate();
			ItemTierHelper.deleteUniversalTierItems(model.getPlan().getUniversalRates(), univRate);
			model.getPlan().setModified(true);
			model.setDisableUnivItemDelete(true);
			model.setEditItemDisabled(true);
			m_universalRateTable.getSelectedRowKeys().clear();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_deleteCPUButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editUnivItemButton);
			handlePlanModification();
		}
	}

	public void addTemplatesFecthListener(PopupFetchEvent pfe)
	{
		// Loads the templates that can be added and clears any earlier selection in the add table.
		PlanEditorModelBean model = getModel();
		@SuppressWarnings("unchecked")
		List<ChargeTemplate> templates = (List<ChargeTemplate>) executeOperationBinding("getChargeTemplates");
		model.setTemplateList(templates);
		if (m_addTemplateTable != null && m_addTemplateTable.getSelectedRowKeys() != null)
			m_addTemplateTable.getSelectedRowKeys().clear();
	}

	public void addTemplatesDialogListener(DialogEvent de)
	{
		// Adds each selected template whose target type has charge items and lists the others in a
		// warning; the first added template is then shown with tree selection.
		final StringBuilder discardedTypesMessage = new StringBuilder();
		discardedTypesMessage.append(getMsgString("EP_TYP_NOT_INCL_BEGIN"));
		int discardedTargetscount = 0;

		PlanEditorModelBean model = getModel();
		ChargeTemplate firstSelected = null;
		for (Iterator it = m_addTemplateTable.getSelectedRowKeys().iterator(); it.hasNext();)
		{
			Integer key = (Integer) it.next();
			m_addTemplateTable.setRowKey(key);
			ChargeTemplate temp = (ChargeTemplate) m_addTemplateTable.getRowData();

			final Object o = executeOperationBinding("checkIfChargeItemsPresent", new String[] { "target_type" },
							new Object[] { temp.getTargetType() });

			final Boolean retcode = (Boolean) o;
			if (retcode)
			{
				model.addTemplate(temp);
				if (firstSelected == null)
					firstSelected = temp;
			}
			else
			{
				++discardedTargetscount;

				// Each skipped template becomes a numbered paragraph, so two skips give '<p>1.
				// A</p><p>2. B</p>' between the begin and end texts.
				discardedTypesMessage.append("<p>");
				discardedTypesMessage.append(discardedTargetscount + ". ");
				discardedTypesMessage.append(temp.getTemplateUiDisplayName());
				discardedTypesMessage.append("</p>");

			}
		}

		if (firstSelected != null)
		{
			showTemplate(firstSelected.getTemplateId(), true);
		}

		if (discardedTargetscount > 0)
		{
			discardedTypesMessage.append(getMsgString("EP_TYP_NOT_INCL_END"));
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, getMsgString("EP_SUM_ENT_TYP_NOT_INCL"),
							discardedTypesMessage.toString());
		}

		// Save and estimate components are re-rendered only when the plan is modified.
		if (model.getPlan().isModified())
			handlePlanModification();
	}

	public void removeTemplatesListener(ActionEvent ae)
	{
		// Removes the current template; when templates remain, the model's new current template is
		// shown, otherwise the work area switches to the NoTemplates state and the remove button
		// is disabled.
		PlanEditorModelBean model = getModel();
		model.removeTemplate(model.getCurrentTemplate());
		if (model.getPlan().getTemplates().size() > 0)
		{
			showTemplate(model.getCurrentTemplate().getTemplateId(), true);
		}
		else
		{
			model.setTreeNodeType(ChargePlanNode.NodeType.NoTemplates);
			model.setRemoveTemplateButtonDisabled(model.getPlan().getTemplates().size() == 0);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeTemplateButton);
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_workArea);
		}

		if (model.getPlan().isModified())
			handlePlanModification();
	}

	// Selection listener for Template table in LHS
	public void showTemplateListener(ActionEvent ae)
	{
		// Only the first selected row is handled; the loop ends after it.
		RowKeySet rks = m_templateTable.getSelectedRowKeys();
		PlanEditorModelBean model = getModel();
		for (Iterator it = rks.iterator(); it.hasNext();)
		{
			Object rk = it.next();
			m_templateTable.setRowKey(rk);
			ChargeTemplate ct = (ChargeTemplate) m_templateTable.getRowData();

			model.setTreeNodeType(ChargePlanNode.NodeType.Template);
			showTemplate(ct.getTemplateId(), true);

			refreshTreeNode();
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
			break;
		}
	}

	// Selection listener for the peak/offpeak pivot table RHS
	public void pivotRowSelectionListener(SelectionEvent ae)
	{
		PlanEditorModelBean model = getModel();
		// The model decides edit and remove availability from the selected pivot row, null when
		// none.
		model.enableButtons(getSelectedPivotRow());

		AdfFacesContext.getCurrentInstance().addPartialTarget(m_editItemButton);
		AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeItemButton);
	}

	// For setup configurations popup
	public void setupConfigFetchListener(PopupFetchEvent pfe)
	{
		// Prepares the setup configuration popup: the model copies its item sets, template items
		// are queried, the condition item is preselected and the operator choices are filled.
		PlanEditorModelBean model = getModel();
		model.prepareForSetupConfigs();

		// Setup the list of condition operators depending on condition type
		oracle.jbo.domain.Number condItemId = model.getTemplateModel().getConditionItemId();

		// Template items are queried by the current template id before selecting the condition
		// item from them.
		executeOperationBinding("executeChargeTemplateItemVOByTemplateId", new String[] { "template_id" },
						new Object[] { model.getCurrentTemplate().getTemplateId().bigDecimalValue() });
		selectTemplateItem(condItemId, null, null, null, null, PeakRateType.All.getCode()); // select item and rate

		DCBindingContainer bindings = (DCBindingContainer) getBindings();
		DCIteratorBinding opIter = null;
		// String items use the string operator list; the chosen list's rows are appended to the
		// model's operator choices as value and label pairs.
		if (model.isStringOpVisible())
		{
			opIter = (DCIteratorBinding) bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
		}
		else
		{
			opIter = (DCIteratorBinding) bindings.findIteratorBinding("CbaConditionOps1Iterator");
		}

		// Execute and fetch the appropriate list of condition operations for
		// the condition type (normal, string, etc)
		opIter.getViewObject().executeQuery();
		ViewObject vo = opIter.getViewObject();
		while (vo.hasNext())
		{
			Row row = vo.next();
			String op = (String) row.getAttribute("ConditionOperator");
			String opValue = (String) row.getAttribute("ConditionOperatorValue");
			model.getSetupConditionOperators().add(new SelectItem(op, opValue));
		}

		refreshConfigButtons();
	}

	// Configuration dialog button (Done) Listener, accept the changes
	public void setupConfigDialogListener(DialogEvent de)
	{
		// Done hands the edited list and the removed sets to the template model, then refreshes
		// the pivot, the change marker and the save components.
		PlanEditorModelBean model = getModel();
		model.getTemplateModel().saveItemSets(model.getSetupItemSets(), model.getSetupItemSetsRemoved());
		refreshPivotTable();
		showChangedIconIfEditMode();
		handlePlanModification();
	}

	// Selection listener for the setup config table
	public void setupConfigSelectionListener(SelectionEvent ae)
	{
		refreshConfigButtons();
	}

	// Disables/enables the setup configuration buttons depending on whether an
	// item set has been selected and if
	// the item set can be moved up or down
	private void refreshConfigButtons()
	{
		// Both moves start disabled and are enabled only when a row is selected, then narrowed by
		// the row's position.
		PlanEditorModelBean model = getModel();
		model.setSetupConfMoveUpEnabled(false);
		model.setSetupConfMoveDownEnabled(false);
		model.setSetupItemSetsRowSelected(model.getSetupItemSets().size() > 0 && m_setupConfigTable != null
						&& m_setupConfigTable.getSelectedRowKeys() != null
						&& m_setupConfigTable.getSelectedRowKeys().getSize() > 0);
		if (model.isSetupItemSetsRowSelected())
		{
			model.setSetupConfMoveUpEnabled(true);
			model.setSetupConfMoveDownEnabled(true);

			for (Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator(); it.hasNext();)
			{
				Object rowKey = it.next();
				m_setupConfigTable.setRowKey(rowKey);
				ChargeItemSet moveItemSet = (ChargeItemSet) m_setupConfigTable.getRowData();

				// Example: with three sets and the middle one selected both moves stay enabled;
				// selecting the first disables up, the last disables down, and a single set
				// disables both.
				int pos = findItemSetIndexByClientId(model.getSetupItemSets(), moveItemSet);

				// If selected row is the first item set, then you can't move it
				// up
				// If selected row is the last item set, then you can't move it
				// down
				if (pos == 0 || model.getSetupItemSets().size() == 1)
					model.setSetupConfMoveUpEnabled(false);
				if (pos == model.getSetupItemSets().size() - 1 || model.getSetupItemSets().size() == 1)
					model.setSetupConfMoveDownEnabled(false);

				break;
			}
		}

		// NOTE: All these buttons should be updated using partial page refresh
		// as well, otherwise, their
		// state wont be consistent
		if (m_editConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_editConfigButton);

		if (m_removeConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeConfigButton);

		if (m_moveUpConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_moveUpConfigButton);

		if (m_moveDownConfigButton != null)
			AdfFacesContext.getCurrentInstance().addPartialTarget(m_moveDownConfigButton);
	}

	// Setup configuration's 'add' button
	public void addSetupConfigListener(ActionEvent ae)
	{
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		m_addItemSetPopup.show(hints);
	}

	// Setup configuration's 'edit' button
	public void editSetupConfigListener(ActionEvent ae)
	{
		// Records the position of the first selected set in the model's list by client id, -1 when
		// absent, before opening the edit popup whose listeners work on that position.
		PlanEditorModelBean model = getModel();
		for (Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator(); it.hasNext();)
		{
			Object rowKey = it.next();
			m_setupConfigTable.setRowKey(rowKey);
			ChargeItemSet itemSet = (ChargeItemSet) m_setupConfigTable.getRowData();

			// Locate where this item set is located in the current list
			model.setSetupItemSetIndex(-1);
			for (int i = 0; i < model.getSetupItemSets().size(); i++)
			{
				ChargeItemSet existingItemSet = model.getSetupItemSets().get(i);
				if (itemSet.getClientId().equals(existingItemSet.getClientId()))
				{
					model.setSetupItemSetIndex(i);
					break;
				}
			}
			RichPopup.PopupHints hints = new RichPopup.PopupHints();
			m_editItemSetPopup.show(hints);
			break;
		}
	}

    public void removeSetupConfigListener(ActionEvent ae)
    {

        // Removes the first selected set from the setup list, clears the selection and refreshes
        // the button states.
        PlanEditorModelBean model = getModel();

        Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();

        if (it.hasNext())
        {
            Object rowKey = it.next();
            m_setupConfigTable.setRowKey(rowKey);

            ChargeItemSet itemSet = (ChargeItemSet)m_setupConfigTable.getRowData();

            model.removeSetupItemSet(itemSet);
            m_setupConfigTable.getSelectedRowKeys().clear();
            AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
            refreshConfigButtons();
        }
    }

    /**
     * Moves the first selected set one place up in the setup list.
     */
    public void moveUpSetupConfigListener(ActionEvent ae)
    {
        PlanEditorModelBean model = getModel();

        Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();

        if (it.hasNext())
        {
            Object rowKey = it.next();
            m_setupConfigTable.setRowKey(rowKey);
            ChargeItemSet moveItemSet = (ChargeItemSet)m_setupConfigTable.getRowData();
             
            int pos = findItemSetIndexByClientId(model.getSetupItemSets(), moveItemSet);
            // Swaps the order numbers and the list positions together, e.g. P (order 1) at 0 and M
            // (order 2) at 1 become M (order 1) at 0 and P (order 2) at 1, keeping the stored
            // order in step with the list.
            if (pos > 0 && model.getSetupItemSets().size() > 1)
            {
                ChargeItemSet prevItemSet = model.getSetupItemSets().get(pos - 1);
                oracle.jbo.domain.Number itemSetOrder =  prevItemSet.getItemSetOrder();
                prevItemSet.setItemSetOrder(moveItemSet.getItemSetOrder());
                moveItemSet.setItemSetOrder(itemSetOrder);
                model.getSetupItemSets().remove(pos);
                model.getSetupItemSets().add(pos - 1, moveItemSet);                
                // The moved set is reselected by scanning table rows for its client id.
                selectItemSetRowByClientId(m_setupConfigTable, moveItemSet);
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
            }           
        }
    }
    
    public void moveDownSetupConfigListener(ActionEvent ae)
    {
        // Mirror of the move up handler for moving one place down.
        PlanEditorModelBean model = getModel();

        Iterator it = m_setupConfigTable.getSelectedRowKeys().iterator();

        if (it.hasNext())
        {
            Object rowKey = it.next();
            m_setupConfigTable.setRowKey(rowKey);
            ChargeItemSet moveItemSet = (ChargeItemSet)m_setupConfigTable.getRowData();
             
            int pos = findItemSetIndexByClientId(model.getSetupItemSets(), moveItemSet);
            // Allowed only when the set is not last and the list has more than one entry.
            if (pos < model.getSetupItemSets().size() - 1 && model.getSetupItemSets().size() > 1)
            {
                ChargeItemSet nextItemSet = model.getSetupItemSets().get(pos + 1);
                oracle.jbo.domain.Number itemSetOrder =  nextItemSet.getItemSetOrder();
                nextItemSet.setItemSetOrder(moveItemSet.getItemSetOrder());
                moveItemSet.setItemSetOrder(itemSetOrder);
                model.getSetupItemSets().remove(pos);
                model.getSetupItemSets().add(pos + 1, moveItemSet);  
                selectItemSetRowByClientId(m_setupConfigTable, moveItemSet);
                AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
            }           
        }
    }    
   
    
    private int findItemSetIndexByClientId(List<ChargeItemSet> itemSets, ChargeItemSet findItemSet)
    {
       // Returns -1 when no set shares the client id.
       int pos  = -1;
       
       for (int i = 0; i < itemSets.size(); i++)
       {
           ChargeItemSet itemSet = itemSets.get(i);
           if (itemSet.getClientId().equals(findItemSet.getClientId()))
           {
               pos = i;
               break;
           }
       }
       return pos;
    }

    private void selectItemSetRowByClientId(RichTable table, ChargeItemSet selectItemSet)
    {
       // The selection ends up empty when no row matches.
       Object rowKey = null;
       for (int i = 0; i < table.getRowCount(); i++)
       {
           table.setRowIndex(i);
           ChargeItemSet itemSet = (ChargeItemSet)table.getRowData();
           if (itemSet.getClientId().equals(selectItemSet.getClientId()))
           {
               rowKey = table.getRowKey();            
               break;
           }
       }
       table.getSelectedRowKeys().clear();
       if (rowKey != null)
       {
           table.getSelectedRowKeys().add(rowKey);
       }
    }    
    
    public void setSetupConfigConditionSoc(RichSelectOneChoice m_setupConfigConditionSoc)
    {
        this.m_setupConfigConditionSoc = m_setupConfigConditionSoc;
    }

    public RichSelectOneChoice getSetupConfigConditionSoc()
    {
        return m_setupConfigConditionSoc;
    }

    public void setSetupConfigTable(RichTable m_setupConfigTable)
    {
        this.m_setupConfigTable = m_setupConfigTable;
    }

    public RichTable getSetupConfigTable()
    {
        return m_setupConfigTable;
    }

    public void setEditConfigButton(RichCommandToolbarButton m_editConfigButton)
    {
        this.m_editConfigButton = m_editConfigButton;
    }

    public RichCommandToolbarButton getEditConfigButton()
    {
        return m_editConfigButton;
    }

    public void setRemoveConfigButton(RichCommandToolbarButton m_removeConfigButton)
    {
        this.m_removeConfigButton = m_removeConfigButton;
    }

    public RichCommandToolbarButton getRemoveConfigButton()
    {
        return m_removeConfigButton;
    }

    public void setMoveUpConfigButton(RichCommandToolbarButton m_moveUpConfigButton)
    {
        this.m_moveUpConfigButton = m_moveUpConfigButton;
    }

    public RichCommandToolbarButton getMoveUpConfigButton()
    {
        return m_moveUpConfigButton;
    }

    public void setMoveDownConfigButton(RichCommandToolbarButton m_moveDownConfigButton)
    {
        this.m_moveDownConfigButton = m_moveDownConfigButton;
    }

    public RichCommandToolbarButton getMoveDownConfigButton()
    {
        return m_moveDownConfigButton;
    }


    public void addItemSetFetchListener(PopupFetchEvent pfe)
    {
        // The condition item of the first existing set that has one is preselected and the chooser
        // locked; with none the user picks freely.
        oracle.jbo.domain.Number condItemId    = null;

        PlanEditorModelBean model = getModel();

        for (ChargeItemSet itemSet: model.getSetupItemSets())
        {
            if (itemSet.getConditionItemId() != null)
            {
               condItemId = itemSet.getConditionItemId();
               break;
            }
        }
        model.setConditionItemDisabled(condItemId!= null);

        // query the template items of the current template
        executeOperationBinding("executeChargeTemplateItemVOByTemplateId",
                                new String[] { "template_id"},
                                new Object[] {model.getCurrentTemplate().getTemplateId().bigDecimalValue() });

        selectTemplateItem(condItemId, null, null, null, null,
                           PeakRateType.All.getCode());

        refreshPopup();
    }

    public void addItemSetDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // validate condition value
        model.setConditionType("true");
        if (!validateConditionExpression(m_addItemSetConditionValueLov, m_addItemSetConditionValue))
        {
            return;
        }


        ChargeItemSet itemSet = new ChargeItemSet();
        itemSet.setConditionItemId(model.getConditionItemId());
        itemSet.setConditionItemName(model.getConditionItemName());
        itemSet.setConditionItemDisplayName(model.getConditionItemDisplayName());

        // set condition expression
        itemSet.setConditionExpression(getConditionExpression());
        
        // false from addSetupItemSet means a set with the same condition already exists.
        boolean success = model.addSetupItemSet(itemSet);

        if (!success)
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ITEMSET_CONDITION_EXIST"));
            return;                                      
        }

        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        refreshConfigButtons();
    }

    public void editItemSetFetchListener(PopupFetchEvent pfe)
    {
        // Loads the set at the position stored by editSetupConfigListener; the condition type
        // follows whether the set has an expression.
        PlanEditorModelBean model = getModel();
        ChargeItemSet itemSet = model.getSetupItemSets().get(model.getSetupItemSetIndex());

        // query the template items of the current template
        executeOperationBinding("executeChargeTemplateItemVOByTemplateId",
                                new String[] { "template_id"},
                                new Object[] {model.getCurrentTemplate().getTemplateId().bigDecimalValue() });

        selectTemplateItem(itemSet.getConditionItemId(), null, itemSet.getConditionExpression() == null? "false": "true", 
                 itemSet.getConditionExpression(), null, PeakRateType.All.getCode());             
    }

    public void editItemSetDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();

        // validate condition value
        model.setConditionType("true");
        if (!validateConditionExpression(m_editItemSetConditionValueLov, m_editItemSetConditionValue))
        {
            return;
        }

        // remove the original item set and edit a copy;
        // the original is put back if an error occurs
        ChargeItemSet origItemSet =
            model.getSetupItemSets().remove(model.getSetupItemSetIndex());

        ChargeItemSet editedItemSet = origItemSet.copy();    
    
        // set condition item with new value
        editedItemSet.setConditionItemId(model.getConditionItemId());
        editedItemSet.setConditionItemName(model.getConditionItemName()); 
        editedItemSet.setConditionItemDisplayName(model.getConditionItemDisplayName());
        
        // set condition expression
        editedItemSet.setConditionExpression(getConditionExpression());
        
        // editSetupItemSet checks the edited copy against the remaining sets; on failure the
        // original goes back at the same position.
        boolean success = model.editSetupItemSet(editedItemSet);
        if (!success)
        {
            // put back original item set
            model.getSetupItemSets().add(model.getSetupItemSetIndex(), origItemSet);

            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ITEMSET_CONDITION_EXIST"));
            return;
        }

        AdfFacesContext.getCurrentInstance().addPartialTarget(m_setupConfigTable);
        refreshConfigButtons();

    }

    public void addItemFetchListener(PopupFetchEvent pfe)
    {
        // The add or edit flag set by the opening button decides how the item dialog is filled.
        PlanEditorModelBean model = getModel();
        handleItemFetchListener(model.isAddItem());
    }

    public void handleItemFetchListener(boolean addItem)
    {
        Double itemId = 0d;
        int conditionItemId  = 0;

        PlanEditorModelBean model = getModel();

        List<ChargeItemSet> itemSets = model.getTemplateModel().getTemplate().getItemSets();
        // With more than one item set, the condition item of the first set that has one is bound
        // as p_config_item_id; otherwise 0 is bound.
        if (itemSets.size() > 1)
        {
            for (ChargeItemSet itemSet: itemSets)
            {
                oracle.jbo.domain.Number cItemId = itemSet.getConditionItemId();
                if (cItemId != null)
                {
                    itemId = cItemId.getValue();
                    conditionItemId = itemId.intValue();
                    break;
                }
            }
        }

        DCBindingContainer bindings = (DCBindingContainer) getBindings();
        DCIteratorBinding iter =
            bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
        // Only the named criteria is applied, with template id and config item id bound and rows
        // sorted by display name, before the query runs.
        ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
        vo.setApplyViewCriteriaNames(null);
        vo.setApplyViewCriteriaName("ChargeTemplateItemVOCriteria");
        vo.setNamedWhereClauseParam("p_template_id",
                                    model.getCurrentTemplate().getTemplateId());
        vo.setNamedWhereClauseParam("p_config_item_id", 
                                   conditionItemId);
        vo.setSortBy("ItemDisplayName"); 
        vo.executeQuery();

        if (addItem)
        {

            // Adding starts from an empty selection with the charge type shown; the charge type is
            // locked for fixed items and string data.
            model.setChargeTypeVisible(true);
            model.setThresholdApplicable(false);
            selectTemplateItem(null, null, null, null, null,
                               PeakRateType.All.getCode());                               

            model.setChargeTypeDisabled(false);
            if (ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType()) ||
                ItemDataType.String.getCode().equals(model.getSelectedCbaItem().getDataType()))
            {
                model.setChargeTypeDisabled(true);
            }
            if (m_addItemDialog != null)
            {
                m_addItemDialog.setTitle(getMsgString("EP_ADD_ITEM_TITLE"));
            }
        }
        else
        {
            // Editing loads the selected pivot row's item with its charge type, condition, formula
            // and peak rate type; tiers come from the template's first item set, and the charge
            // type and condition controls are hidden and locked.
            PivotRow pivotRow  = getSelectedPivotRow();
            ChargeItem chgItem = pivotRow.getHeader().getItem();

            selectTemplateItem(new oracle.jbo.domain.Number(chgItem.getItemId()),
                           chgItem.getChargeType(),
                          chgItem.getConditionExpression() == null? "false": "true",
                          chgItem.getConditionExpression(),
                          chgItem.getFormulaType(),
                          chgItem.getPeakRateType());   

            ChargeItemSet itemSet = model.getTemplateModel().getTemplate().getItemSets().get(0);
            model.setTiers(ItemTierHelper.getItemTiers(itemSet, chgItem));                  
            model.setChargeTypeVisible(false);
            model.setThresholdApplicable(true);                   
            model.setChargeTypeDisabled(true);
            model.setConditionVisible(false);
            if (m_addItemDialog != null)
            {
                m_addItemDialog.setTitle(getMsgString("EP_EDIT_ITEM_TITLE"));
            }
        }

        // Item, formula, charge type and peak rate choosers are enabled only when adding.
        if (m_addItemConditionItemSoc != null)
        {
            m_addItemConditionItemSoc.setDisabled(!addItem);
        }
        if (m_addItemFormulaTypeSoc != null)
        {
            m_addItemFormulaTypeSoc.setDisabled(!addItem);
        }
        
        if (m_addItemChargeTypeSoc != null)
        {
            
            m_addItemChargeTypeSoc.setDisabled(!addItem);
        }        
        if (m_peakRateTypeESoc != null)
        {
            m_peakRateTypeESoc.setDisabled(!addItem);
        }
        if (m_peakRateTypeESoc != null)
        {
            m_peakRateTypeESoc.setDisabled(!addItem);
        }
        refreshPopup();
    }

    private ChargeItem getNewChargeItem()
    {
        // Builds a charge item from the condition item fields now in the model; data, aggregation
        // and item types come from the CbaItem for the current template's target type when one is
        // found. The condition item id must be set.
        PlanEditorModelBean model = getModel();
        ChargeItem item = new ChargeItem();

        item.setItemId(model.getConditionItemId().intValue());
        item.setItemName(model.getConditionItemName());
        item.setItemDisplayName(model.getConditionItemDisplayName());
        item.setItemUnit(model.getConditionItemUnit());
        item.setSpec(model.isConditionItemSpec());
        item.setUserDefined(model.isConditionItemUserDefined());
        item.setTimeUnitApplicable(model.isTimeUnitApplicable());
        item.setAvailabilityStatus(model.getAvailabilityStatus());

        CbaItem cbaItem =
            CbaUiModelUtil.getItem(model.getCurrentTemplate().getTargetType(),
                                   model.getConditionItemName());
        if (cbaItem != null)
        {
            item.setDataType(cbaItem.getDataType());
            item.setAggregationType(cbaItem.getAggregationType());
            item.setItemType(cbaItem.getItemType());
        }

        return item;
    }
    
    private boolean validTiers()
    {
        // Only a Tiered formula is checked: it needs at least one tier, else the missing tier
        // error is attached to the threshold input.
        boolean valid = true;
        PlanEditorModelBean model = getModel();
        
        if (FormulaType.Tiered.getCode().equals(model.getExtItemFormulaType()) && 
            model.getTiers().size() == 0)
        {
           AdfUtil.showMessageDialog(m_extThreshOldInput.getClientId(FacesContext.getCurrentInstance()),
                                     AdfUtil.MESSAGE_TYPE.ERROR,
                                     null,
                                     getMsgString("EP_ERR_NEED_TIER"));
            return false;                          
        }
        return valid;
    }

    public void addItemDialogListener(DialogEvent de)
    {
        // Adds an item from the dialog after condition and tier checks, then selects the new
        // item's leaf row in the pivot.
        PlanEditorModelBean model = getModel();

        // validate condition value
        if (!validateConditionExpression(m_addItemConditionValueLov, m_addItemConditionValue))
        {
            return;
        }
        
        if (!validTiers())
        {
            return;
        }
        
        // Charge type code and display come from whichever charge type list is in use.
        String[] chargeType = getChargeTypeAndDisplayName();
        
        ChargeItem item = getNewChargeItem();
        item.setChargeType(chargeType[0]);
        item.setChargeTypeDisplay(chargeType[1]);
        item.setConditionExpression(getConditionExpression());
        item.setFormulaType(model.getExtItemFormulaType());
        item.setPeakRateType(model.getPeakRateType());                                 

        List<ChargeItem> newItems = null;
        try
        {
            // addExtItem returns the items it created and throws for thresholds it cannot accept,
            // reported as P_THRESHOLD_VALUE_INVALID.
            newItems = model.getTemplateModel().addExtItem(item, FormulaType.getFormulaType(model.getExtItemFormulaType()), 
                                                           model.getTiers(), PeakRateType.getPeakRateType(model.getPeakRateType()));
        }
        catch (Exception e)
        {
           AdfUtil.showMessageDialog(m_extThreshOldInput.getClientId(FacesContext.getCurrentInstance()),
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                     null,
                                     getMsgString("P_THRESHOLD_VALUE_INVALID"));
           return;                                       
        }      

        // An empty result while adding means the same item and condition already exist.
        if (newItems.size() == 0 && model.isAddItem())
        {
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ITEM_CONDITION_EXIST"));
            return;
        }

        // refresh the pivot table at the leaf row of the first new item
        refreshPivotTable(findPivotRow(newItems.get(0), true));

        showChangedIconIfEditMode();
        handlePlanModification();
    }

    private int findPivotRow(ChargeItem item, boolean leafRow)
    {
        // Scans the rows at the pivot model's current level for the one whose header item equals
        // the given item, skipping rows with children when leafRow is set; returns 0 when none
        // matches, so the first row is selected.
        int rowIndex = 0;
        PlanEditorModelBean model = getModel();

        for (int i = 0; i < model.getPivotTreeModel().getRowCount(); i++)
        {
            model.getPivotTreeModel().setRowIndex(i);
            PivotRow pivotRow =
                (PivotRow)model.getPivotTreeModel().getRowData();
            if ((!leafRow || !pivotRow.hasChild()))
            {
                
                if (item.equals(pivotRow.getHeader().getItem()))
                {
                    rowIndex = i;
                    break;
                }
            }
        }
        return rowIndex;
    }

    private PivotRow getSelectedPivotRow()
    {
        // Resolves the first selected pivot key through the pivot tree model; null when nothing is
        // selected.
        PivotRow pivotRow = null;
        PlanEditorModelBean model = getModel();

        Iterator it = m_pivotTable.getSelectedRowKeys().iterator();
        if (it.hasNext())
        {
            List key = (List)it.next();
            model.getPivotTreeModel().setRowKey(key);

            pivotRow =
                    (PivotRow)model.getPivotTreeModel().getRowData();
        }
        return pivotRow;
    }

    public void editItemFetchListener(PopupFetchEvent pfe)
    {
        // The popup is cancelled with an error when no row is selected or the row holds a
        // universal item, which this dialog does not edit.
        PivotRow pivotRow  = getSelectedPivotRow();
        PlanEditorModelBean model = getModel();

        if (pivotRow == null)
        {
            m_editItemPopup.cancel();
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
                                      getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return;
        }
        
        if (pivotRow.getHeader().isUniversal())
        {
            m_editItemPopup.cancel();
            AdfUtil.showMessageDialog(null,
                                      AdfUtil.MESSAGE_TYPE.ERROR,
                                      null,
            getMsgString("EP_ERR_UNIVERSAL_ITEM_EDIT"));
            return;
        }        

        // Template items are queried for the current template without the config item filter,
        // sorted by display name.
        DCBindingContainer bindings = (DCBindingContainer) getBindings();
        DCIteratorBinding iter =
            bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
        ViewObjectImpl vo = (ViewObjectImpl)iter.getViewObject();
        vo.setApplyViewCriteriaNames(null);
        vo.setApplyViewCriteriaName("ChargeTemplateItemVOCriteria");
        vo.setNamedWhereClauseParam("p_template_id",
                                    model.getCurrentTemplate().getTemplateId());
        vo.setSortBy("ItemDisplayName");   
        vo.executeQuery();

        ChargeItem chgItem = pivotRow.getHeader().getItem();
                               
        selectTemplateItem(new oracle.jbo.domain.Number(chgItem.getItemId()),
                           chgItem.getChargeType(),
                           chgItem.getConditionExpression() == null? "false": "true",
                           chgItem.getConditionExpression(),
                           chgItem.getFormulaType(),
                           chgItem.getPeakRateType());                                
 
        refreshPopup();                           
    }

    public void editItemDialogListener(DialogEvent de)
    {
        PlanEditorModelBean model = getModel();
        PivotRow pivotRow         = getSelectedPivotRow();

        boolean selChged = true;
        // Guards against the pivot selection having moved while the dialog was open: the selected
        // row's item id must equal the item loaded into the dialog.
        if((pivotRow!=null) && pivotRow.getHeader()!=null && pivotRow.getHeader().getItem()!=null &&
           model.getConditionItemId()!=null && pivotRow.getHeader().getItem().getItemId()==model.getConditionItemId().intValue())
        {
            selChged = false;
        }

        if(selChged)
        {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_ROW_SELECTION_CHANGED"));
            return;
        }

        // UI Validations
        if(!validateConditionExpression(m_editItemConditionValueLov, m_editItemConditionValue))
            return;

        String[] chargeType       = getChargeTypeAndDisplayName();

        // The row's item is copied before changes are applied, and the copy is handed to editItem
        // with the header's row index.
        ChargeItem item           = pivotRow.getHeader().getItem().copy();
        item.setItemId(model.getConditionItemId().intValue());
        item.setItemName(model.getConditionItemName());
        item.setItemDisplayName(model.getConditionItemDisplayName());
        item.setItemUnit(model.getConditionItemUnit());
        item.setChargeType(chargeType[0]);
        item.setChargeTypeDisplay(chargeType[1]);
        item.setConditionExpression(getConditionExpression());
        // Items that take a time unit are reset to the Daily unit on edit.
        if(item.isTimeUnitApplicable())
            item.setTimeUnit(TimeUnit.Daily.getCode());

        // Editing fails when the same item already has this condition
        boolean success = model.getTemplateModel().editItem(pivotRow.getHeader().getRowIndex(), item);
        if(!success)
        {
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ITEM_CONDITION_EXIST"));
            return;
        }
        refreshPivotTable(findPivotRow(item, true));

        // Raise changed/save event
        showChangedIconIfEditMode();
        handlePlanModification();
    }

    public void removeItem(ActionEvent ae)
    {
        // Removes the selected pivot row's item; missing selections and universal items are
        // refused with errors on the pivot table.
        PivotRow pivotRow    = getSelectedPivotRow();
        PlanEditorModelBean model   = getModel();

        if(pivotRow == null)
        {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return ;
        }

        if(pivotRow.getHeader().isUniversal())
        {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                   getMsgString("EP_ERR_UNIVERSAL_ITEM_REMOVE"));
            return ;
        }

       model.getTemplateModel().removeItem(pivotRow.getHeader().getItem());
       refreshPivotTable();

       // Raise changed/save event
       showChangedIconIfEditMode();
       handlePlanModification();
    }

    // Needed to handle dynamic change of
    // field lengths in pivot
    public void pivotValueChangeListener(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        // The value is applied first through pivotCellChangeListener; the extra refreshes below
        // only re-render cells.
        pivotCellChangeListener(vce);

        UIComponent c = vce.getComponent();
        if(c instanceof RichInputText)
        {
            RichInputText in = (RichInputText)c;
            // Universal Calculator pivot cells need to be refreshed.
            if(in.getColumns() == 19 && m_pivotTable.getDisclosedRowKeys().size() > 1)
            {
                Object origRowKey  = m_pivotTable.getActiveRowKey();
                try
                {
                    FindAllUniversalCalcRows visitor = new FindAllUniversalCalcRows(model.getPivotTreeModel());
                    visitor.visitAll();

                    for(Object rowKey : visitor.getRowKeys())
                    {
                        this.m_pivotTable.setRowKey(rowKey);
                        PivotRow row = (PivotRow)this.m_pivotTable.getRowData();
                        AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable.findComponent(in.getId()));
                    }
                }
                finally
                {
                    m_pivotTable.setActiveRowKey(origRowKey);
                }
            }

            // Recovery cost pivot cells need to be refreshed as well
            if(in.getColumns() == 12)
            {
              // Same refresh for the cells of every RecoveryCostHeader row.
              Object origRowKey  = m_pivotTable.getActiveRowKey();
              try
              {
                  FindRecoveryCostRows visitor = new FindRecoveryCostRows(model.getPivotTreeModel());
                  visitor.visitAll();

                  for(Object rowKey : visitor.getRowKeys())
                  {
                      this.m_pivotTable.setRowKey(rowKey);
                      AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable.findComponent(in.getId()));
                  }
              }
              finally
              {
                  m_pivotTable.setActiveRowKey(origRowKey);
              }
            }
        }
    }

    public void extPeakRateTypeChangeListener(ValueChangeEvent vce)
    {
        pivotCellChangeListener(vce);
    }

    // Public, as it is needed by two different listeners
    public void pivotCellChangeListener(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        // The flag is read before the update so the change events fire only for the first edit of
        // a template that was unmodified.
        boolean prevModified = model.getCurrentTemplate().isModified();

        UIComponent c = vce.getComponent();
        // processUpdates pushes the submitted value into the model right away, ahead of the normal
        // update phase, so the re-rendered cell and the modified flag reflect it.
        c.processUpdates(FacesContext.getCurrentInstance());
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable.findComponent(c.getId()));

        // Raise changed/save event after updating
        // the tree model or header only if not
        // modified already
        if (!prevModified)
        {
            showChangedIconIfEditMode();
            handlePlanModification();
        }
    }

    public void universalRateChangeListener(ValueChangeEvent vce)
    {
        // The value is pushed into the model first, then the active rate row is read back.
        UIComponent c = vce.getComponent();
        c.processUpdates(FacesContext.getCurrentInstance());

        Object rowKey = m_universalRateTable.getActiveRowKey();
        m_universalRateTable.setRowKey(rowKey);
        UniversalRate univRate = (UniversalRate)m_universalRateTable.getRowData();
        // The edited display rate is parsed back and turned into a charge expression: the rate,
        // the multiply operator code and the value variable code concatenated, or '0.0' when
        // parsing fails. The display string is then rebuilt from the rate the object reports, and
        // the rate is marked modified.
        Double rate = SummaryHelper.parseRate(univRate.getFormattedRate());
        univRate.setChargeExpression((rate!=null)?((rate.floatValue() + ExpOperator.Multiple.getCode()+ ExpVariable.Value.getCode())):"0.0");
        univRate.setFormattedRate(SummaryHelper.formatRate(new Double(univRate.getRate()), false));
        univRate.setModified(true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_universalRateTable.findComponent(c.getId()));
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_planNamePlm);

        // Raise changed/save event
        showChangedIconIfEditMode();
        handlePlanModification();
    }

    public void conditionRadioChangeListener(ValueChangeEvent vce)
    {
        // The radio value 'false' disables the condition controls; any other value enables them.
        PlanEditorModelBean model = getModel();
        if(vce.getNewValue()!=null)
        {
            model.setConditionDisabled(vce.getNewValue().toString().equals("false"));
            refreshPopup();
        }
    }

    public void conditionItemSetChangeListener(ValueChangeEvent vce)
    {
        // The new value is the list index of the chosen item; the list binding is moved there and
        // the dialog refilled with the condition forced on.
        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        JUCtrlListBinding listBinding = (JUCtrlListBinding)bindings.get("ChargeTemplateItem1");
        listBinding.setSelectedIndex(Integer.parseInt(vce.getNewValue().toString()));
        selectTemplateItem(null, null, "true", null, null, PeakRateType.All.getCode());
        refreshPopup();
    }

    public void conditionItemChangeListener(ValueChangeEvent vce)
    {
        // Same as the item set variant without forcing the condition; fixed items then also lock
        // the charge type.
        PlanEditorModelBean model = getModel();
        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        JUCtrlListBinding listBinding = (JUCtrlListBinding)bindings.get("ChargeTemplateItem1");
        listBinding.setSelectedIndex(Integer.parseInt(vce.getNewValue().toString()));
        selectTemplateItem(null, null, null, null, null, PeakRateType.All.getCode());
        if(ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType()))
            model.setChargeTypeDisabled(true);
        refreshPopup();
    }

    public void addItemChargeTypeChangeListener(ValueChangeEvent vce)
    {
        chargeTypeChanged(vce);
    }

    public void editItemChargeTypeChangeListener(ValueChangeEvent vce)
    {
        chargeTypeChanged(vce);
    }

    private void chargeTypeChanged(ValueChangeEvent vce)
    {
        PlanEditorModelBean model = getModel();
        // The chosen charge type is pushed into the binding before the current item row and charge
        // type are read.
        vce.getComponent().processUpdates(FacesContext.getCurrentInstance());

        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        DCIteratorBinding iter = bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
        Row row = iter.getCurrentRow();

        // The unit is reset from the item row and then replaced by the flat charge unit when the
        // new charge type is Flat.
        model.setConditionItemUnit((String)row.getAttribute("Unit"));
        overrideConditionItemUnit();
        reconfigureForChargeType();
        refreshPopup();
    }

    private boolean validateConditionExpression(RichInputListOfValues lov, RichInputText txt)
    {
        // Validation applies only when a condition is used: string items need a non-blank LOV
        // value, other items a numeric value; the error is attached to the field passed in.
        PlanEditorModelBean model = getModel();
        if(model.getConditionType().equals("true"))
        {
            if(model.isStringOpVisible())
            {
                if((model.getConditionValueLov() == null) || (model.getConditionValueLov().trim().length() == 0))
                {
                    AdfUtil.showMessageDialog(lov.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                           getMsgString("EP_ERR_SELECT_VALUE"));
                    return false;
                }
            }
            else
            {
                if(model.getConditionValue() == null)
                {
                    SummaryUiHelper.showMessageDialog(txt.getClientId(FacesContext.getCurrentInstance()), FacesMessage.SEVERITY_ERROR,
                                                      null, getMsgString("EP_ERR_INVALID_COND_ARGUMENT"));
                    return false;
                }
            }
        }
        return true;
    }

    private String getConditionExpression()
    {
        // Builds 'variable operator value' from the dialog, or null when no condition is used.
        PlanEditorModelBean model = getModel();
        if(model.getConditionType().equals("false"))
            return null;

        DCBindingContainer bindings = (DCBindingContainer)getBindings();
        DCIteratorBinding  opIter   = null;
        String  condVal = null;
        String  variable = null;

        if(model.isStringOpVisible())
        {
            opIter   = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
            variable =  ExpVariable.ValueKey.getCode();
            condVal  = model.getConditionValueLov();
            if(condVal == null)
                condVal = "";

            if(condVal.length() > 0)
            {
                // Sync the chosen value with the item's list of values,
                // then quote it in the condition expression
                executeOperationBinding("syncChargeItemLov", new String[]{"itemId","value"},
                                        new Object[]{model.getConditionItemId(), condVal});

                condVal = "'" + condVal + "'";
            }
        }
        else
        {
            opIter   = bindings.findIteratorBinding("CbaConditionOps1Iterator");
            variable = ExpVariable.Value.getCode();
            // Numeric conditions use the Value variable, so operator >= and value 8 give the Value
            // code followed by ' >= 8'.
            condVal  = model.getConditionValue()!=null?model.getConditionValue().toString():"";
        }

        Row row = opIter.getCurrentRow();
        String op = (String)row.getAttribute("ConditionOperator"); // format is "variable op value"
        return variable + " " + op + " " + condVal;
    }

    private String[] splitConditionExpression(String condExpr)
    {
        // Reverses getConditionExpression; returns null for a null expression.
        if(condExpr == null)
            return null;

        // The text after the last operator match, trimmed, is the value; the operator is the
        // trimmed text from the fourth character up to the first occurrence of the value.
        String pattern = "<=|<|=|!=|>=|>|like";
        String[] value = condExpr.split(pattern);
        String condVal = value[value.length - 1];
        if(condVal != null) condVal = condVal.trim();

        String op      = condExpr.substring(3, condExpr.indexOf(condVal));
        if(op != null)
            op = op.trim();

        // Single quotes around a value of two or more characters are removed, so "'x'" becomes x.
        if((condVal!=null) && (condVal.length() > 1) && condVal.startsWith("'") && condVal.endsWith("'"))
        {
          condVal = condVal.substring(1, condVal.length()-1);
        }

        return new String[]{op, condVal};
    }

    private void setConditionUI(CbaItem cbaItem)
    {
        // String config and property items get the condition turned on and its default locked on.
        // Charge type is locked for fixed items and string data. The condition is hidden for fixed
        // items, number metrics, string metrics that cannot rate conditions, and any non-Standard
        // formula.
        PlanEditorModelBean model = getModel();
        String itemType          = cbaItem.getItemType();
        String dataType          = cbaItem.getDataType();

        // String config/property items get the condition enabled by default
        if(dataType.equalsIgnoreCase("string") && (itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property")))
        {
           model.setDefaultConditionDisabled(true);
           model.setConditionDisabled(false);
           model.setConditionType("true");
        }

        if(itemType.equalsIgnoreCase("fixed") ||  "string".equalsIgnoreCase(dataType))
            model.setChargeTypeDisabled(true);
        else
            model.setChargeTypeDisabled(false);

        if (itemType.equalsIgnoreCase("fixed") || 
            (itemType.equalsIgnoreCase("metric") && dataType.equalsIgnoreCase("string") &&
             cbaItem.getCanRateCondition().intValue()==0) ||
            (itemType.equalsIgnoreCase("metric") && dataType.equalsIgnoreCase("number")) ||
            (!FormulaType.Standard.getCode().equals(model.getExtItemFormulaType()))
           )
            model.setConditionVisible(false);
        else
            model.setConditionVisible(true);
    }

    private void selectTemplateItem(oracle.jbo.domain.Number itemId, String chargeType, String condType, String condExpr,
                                    String formulaType, int peakRateType)
    {
        // Fills the item dialog for the given item, or the iterator's current row when the id is
        // null, with the given charge type, condition, formula and peak rate type.
        PlanEditorModelBean model = getModel();

        try
        {
            // Every dialog field is reset first so nothing from a previously selected item carries
            // over; the formula defaults to Standard, and only Standard shows conditions.
            model.setConditionItemId(null);
            model.setConditionItemName("");
            model.setConditionItemDisplayName("");
            model.setConditionItemUnit("");
            model.setConditionItemSpec(false);
            model.setConditionItemUserDefined(false);
            model.setAvailabilityStatus(null);
            model.setChargeTypeVisible(true);
            model.setChargeTypeDisabled(false);
            model.setConditionVisible(true);
            model.setConditionDisabled(true);
            model.setConditionType("false");
            model.setDefaultConditionDisabled(false);
            model.setUseConditionDisabled(false);
            model.setStringOpVisible(false);
            model.setConditionValue(null);
            model.setConditionValueLov(null);
            model.setThresholdValue(null);
            model.setThresholdApplicable(false);
            model.setExtItemFormulaType((formulaType==null)?FormulaType.Standard.getCode():formulaType);
            if(!FormulaType.Standard.getCode().equals(model.getExtItemFormulaType()))
                model.setConditionVisible(false);
            model.setPeakRateType(peakRateType);
            model.setTiers(ItemTierHelper.getInitialItemTiers());

            // Resetting the choosers drops their submitted values so they show the new model
            // values.
            if(m_addItemChargeTypeSoc != null)
                m_addItemChargeTypeSoc.resetValue();
            if(m_addItemChargeTypeForConfigSoc != null)
                m_addItemChargeTypeForConfigSoc.resetValue();
            if(m_addItemFormulaTypeSoc != null)
                m_addItemFormulaTypeSoc.resetValue();
            if(m_editItemChargeTypeSoc != null)
                m_editItemChargeTypeSoc.resetValue();
            if(m_editItemChargeTypeForConfigSoc != null)
                m_editItemChargeTypeForConfigSoc.resetValue();
            if(m_addItemFormulaTypeSoc != null)
                m_addItemFormulaTypeSoc.resetValue();

            DCBindingContainer bindings = (DCBindingContainer)getBindings();
            DCIteratorBinding iter = bindings.findIteratorBinding("ChargeTemplateItem1Iterator");

            // The iterator is positioned on the item before its current row is read.
            selectTemplateItemInIterator(itemId);
            Row row = iter.getCurrentRow();
            if (row != null)
            {
              model.setConditionItemId(new oracle.jbo.domain.Number((BigDecimal)row.getAttribute("ItemId")));
              model.setConditionItemName((String)row.getAttribute("ItemName"));
              model.setConditionItemDisplayName((String)row.getAttribute("ItemDisplayNlsName"));
              model.setConditionItemUnit((String)row.getAttribute("Unit"));
              // The item counts as a spec rate when its unit message id is em_ct_u_spec_rate, and
              // as user defined when IsUserDefined is 1.
              model.setConditionItemSpec((row.getAttribute("UnitNlsid")!=null) && row.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
              model.setConditionItemUserDefined((row.getAttribute("IsUserDefined")!=null) && ((Integer)row.getAttribute("IsUserDefined")).intValue()==1);
              model.setTimeUnitApplicable(isTimeUnitApplicable(row));
              model.setAvailabilityStatus(new oracle.jbo.domain.Number((BigDecimal)row.getAttribute("AvailabilityStatus")));

              String itemType          = (String)row.getAttribute("ItemType");
              String dataType          = (String)row.getAttribute("DataType");
              String entityType        = (String)row.getAttribute("TargetType");
              model.setStringOpVisible(dataType.equalsIgnoreCase("string"));

              CbaItem cbaItem = CbaUiModelUtil.getItem(entityType, model.getConditionItemName());
              model.setSelectedCbaItem(cbaItem);

              // When no charge type is given one is derived: string config and property items and
              // fixed items get Flat, other config and property items get Usage, and metrics keep
              // none so the chooser decides.
              if(chargeType == null)
              {
                  if((dataType.equalsIgnoreCase("string") && (itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property"))) ||
                     itemType.equalsIgnoreCase("fixed"))
                      chargeType = "Flat";
                  else if(itemType.equalsIgnoreCase("config") || itemType.equalsIgnoreCase("property"))
                      chargeType = "Usage";
              }

              // Flat hides and locks the chooser; Usage only hides it, so the config charge type
              // list is read from then on.
              if ((chargeType != null) && chargeType.equals("Flat"))
              {
                  model.setChargeTypeVisible(false);
                  model.setChargeTypeDisabled(true);
              }
              else if ((chargeType != null) && chargeType.equals("Usage"))
              {
                  model.setChargeTypeVisible(false);
              }

              setConditionUI(cbaItem);
              // Peak rate types apply to metric items only.
              if(itemType.equalsIgnoreCase("metric"))
              {
                 model.setPeakRateTypeApplicable(true);
              }
              else
              {
                 model.setPeakRateTypeApplicable(false);
              }
            }

            // The charge type iterator is positioned before overrideConditionItemUnit and
            // reconfigureForChargeType, both of which read its current row.
            selectChargeTypeInIterator(chargeType);
            overrideConditionItemUnit();
            selectConditionExpression(condType, condExpr);

            reconfigureForChargeType();
            setApplicableFormulas();
        }
        catch (Exception ex)
        {
            // A failure is logged, leaving the dialog reset or partly filled.
            m_log.severe("", ex);
        }
    }

  /**
   * Adjusts the default condition state to the selected template item
   * and the selected charge type.
   */
  private void reconfigureForChargeType()
  {
    // Numeric config and property items depend on the charge type: Usage turns the condition off
    // and locks it off, Flat turns it on and locks the default on.
    PlanEditorModelBean model = getModel();

    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();
    DCIteratorBinding iter =
      bindings.findIteratorBinding("ChargeTemplateItem1Iterator");
    Row row = iter.getCurrentRow();
    if (row != null)
    {
      String itemType = (String)row.getAttribute("ItemType");
      String dataType = (String)row.getAttribute("DataType");
      String[] chargeType = getChargeTypeAndDisplayName();

      if (dataType != null && dataType.equalsIgnoreCase("number") &&
          (itemType != null && (itemType.equalsIgnoreCase("config") ||
           itemType.equalsIgnoreCase("property"))) &&
          (chargeType[0] != null && chargeType[0].equalsIgnoreCase("Usage")))
      {
        model.setDefaultConditionDisabled(false);
        model.setUseConditionDisabled(true);
        model.setConditionType("false");
        model.setConditionDisabled(true);
      }
      // For Flat Charge type configuration items, we need to allow users to
      // specify conditions
      else if(dataType != null && dataType.equalsIgnoreCase("number") &&
              (itemType != null && (itemType.equalsIgnoreCase("config") ||
               itemType.equalsIgnoreCase("property"))) &&
              (chargeType[0] != null && chargeType[0].equalsIgnoreCase("Flat")))
      {
        model.setDefaultConditionDisabled(true);
        model.setUseConditionDisabled(false);
        model.setConditionType("true");
        model.setConditionDisabled(false);
      }
    }
  }

  private boolean isTimeUnitApplicable(Row itemRow)
  {
    // False only for summed metric items whose unit is none of the four flat charge unit texts;
    // every other case, a null row included, is true.
    String aggrType = null;
    String itemType = null;
    String itemUnit = null;

    if (itemRow != null)
    {
      aggrType = (String)itemRow.getAttribute("AggregationType");
      itemType = (String)itemRow.getAttribute("ItemType");
      itemUnit = (String)itemRow.getAttribute("Unit");
    }

    if (aggrType != null && aggrType.equals("sum") &&
        itemType != null && itemType.equals("metric") &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT").equals(itemUnit)) &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)) &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)) &&
        !(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT").equals(itemUnit)))
    {
      return false;
    }

    return true;
  }

  // move the template item iterator to the row of the given item
  private void selectTemplateItemInIterator(oracle.jbo.domain.Number itemId)
  {
    // Walks the view object from its first row to the row with the given item id and stops there;
    // with a null id the iterator is left where it was.
    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding iter =
      bindings.findIteratorBinding("ChargeTemplateItem1Iterator");

    if (itemId != null)
    {
      ViewObject vo = iter.getViewObject();
      Row row = vo.first();
      while (row != null)
      {
        BigDecimal tempItemId = (BigDecimal)row.getAttribute("ItemId");

        if (itemId.intValue() == tempItemId.intValue())
        {
          break;
        }

        row = vo.next();
      }
    }
  }

  private void selectChargeTypeInIterator(String chargeType)
  {
    // Positions the charge type list in use on the given type and decides whether the chooser is
    // locked.
    PlanEditorModelBean model = getModel();

    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding ctIter = null;
    // when the charge type list is hidden, the config charge types are used
    model.setChargeTypeDisabled(false);

    // The config charge type list is used whenever the chooser is hidden; fixed items and string
    // data lock it in that case.
    if (model.isChargeTypeVisible())
    {
      ctIter = bindings.findIteratorBinding("ChargeType1Iterator");
    }
    else
    {
      if ((null != model.getSelectedCbaItem()) &&
          ((ItemSourceType.Fixed.getCode().equals(model.getSelectedCbaItem().getItemType())) ||
           (ItemDataType.String.getCode().equals(model.getSelectedCbaItem().getDataType()))))
      {
        model.setChargeTypeDisabled(true);
      }
      ctIter = bindings.findIteratorBinding("ChargeTypeForConfig1Iterator");
    }

    // The list is queried again, then walked to the given charge type when one is given.
    ctIter.getViewObject().executeQuery();

    ViewObject vo = ctIter.getViewObject();
    Row row = vo.first();
    if (chargeType != null)
    {
      while (row != null)
      {
        String tempChargeType = (String)row.getAttribute("ChargeType");

        if (tempChargeType.equals(chargeType))
        {
          break;
        }

        row = vo.next();
      }
    }

    // A list with at most one row leaves nothing to choose, so the chooser is disabled unless it
    // was already locked.
    if(!model.isChargeTypeDisabled())
    {
      model.setChargeTypeDisabled(vo.getRowCount() <= 1);
    }
  }
  // set the condition controls from the condition type and expression
  private void selectConditionExpression(String condType, String condExpr) throws Exception
  {
    // Sets the condition on or off and, for an existing expression, restores its operator and
    // value.
    PlanEditorModelBean model = getModel();

    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding opIter = null;
    if (model.isStringOpVisible())
    {
      opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
    }
    else
    {
      opIter = bindings.findIteratorBinding("CbaConditionOps1Iterator");
    }

    opIter.getViewObject().executeQuery();

    // A locked default forces the condition on; otherwise condType 'true' turns it on and anything
    // else turns it off.
    if (model.isDefaultConditionDisabled())
    {
      model.setConditionDisabled(false);
      model.setConditionType("true");
    }
    else if (condType != null && condType.equals("true"))
    {
      model.setConditionDisabled(false);
      model.setConditionType("true");
    }
    else
    {
      model.setConditionDisabled(true);
      model.setConditionType("false");
    }

    // The operator iterator is walked to the stored operator and the value goes back into the LOV
    // text or the numeric field; a non-numeric value for a numeric item throws to the caller's
    // catch.
    String[] condArr = splitConditionExpression(condExpr);
    if (condArr != null)
    {
      ViewObject vo = opIter.getViewObject();
      while (vo.hasNext())
      {
        Row row = vo.next();
        String tempOp = (String)row.getAttribute("ConditionOperator");
        if (tempOp.equals(condArr[0]))
        {
          break;
        }
      }

      if (model.isStringOpVisible())
      {
        model.setConditionValueLov(condArr[1]);
      }
      else
      {
        model.setConditionValue(new oracle.jbo.domain.Number(condArr[1]));
      }
    }
  }

  private String[] getChargeTypeAndDisplayName()
  {
    // Returns {code, display} from the current row of whichever charge type list is in use; that
    // list must have a current row.
    PlanEditorModelBean model = getModel();

    String[] chargeType = new String[2];
    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();
    DCIteratorBinding iter = null;

    // when the charge type list is hidden, the config charge types are used
    if (model.isChargeTypeVisible())
    {
      iter = bindings.findIteratorBinding("ChargeType1Iterator");
    }
    else
    {
      iter = bindings.findIteratorBinding("ChargeTypeForConfig1Iterator");
    }

    Row row = iter.getCurrentRow();
    chargeType[0] = (String)row.getAttribute("ChargeType");
    chargeType[1] = (String)row.getAttribute("ChargeTypeDisplay");

    return chargeType;
  }

  /**
   * Sets the condition item unit when the selected charge type is flat.
   */
  private void overrideConditionItemUnit()
  {
    // For Flat only: shared templates get one of two target-type specific shared units or a
    // generic shared unit, other templates the plain flat unit; any other charge type keeps the
    // item's own unit.
    String[] chargeType = getChargeTypeAndDisplayName();
    PlanEditorModelBean model = getModel();
    String unit = null;
    if (chargeType[0] != null && chargeType[0].equals("Flat"))
    {
      if (model.getCurrentTemplate().isShared())
      {
        if (model.getCurrentTemplate().getTargetType().equals("oracle_database"))
        {
          unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT");
        }
        else if (model.getCurrentTemplate().getTargetType().equals("weblogic_j2eeserver"))
        {
          unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT");
        }
        else
        {
          unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT");
        }
      }
      else
      {
        unit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT");
      }
      model.setConditionItemUnit(unit);
    }

  }

  // in edit mode, rebuild the navigator tree so changes are marked
  private void showChangedIconIfEditMode()
  {
    // In edit mode the tree model is rebuilt so the navigator and plan name label show the changed
    // marker.
    PlanEditorModelBean model = getModel();
    if (model.getMode().equals("edit"))
    {
      model.createTreeModel();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_navigatorTree);
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_planNamePlm);
    }
  }

  private void handlePlanModification()
  {
    // Only re-renders the estimate and save components so they pick up the new plan state; no data
    // changes.
    if (m_editorEstimateButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editorEstimateButton);
    }

    if (m_saveButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_saveButton);
    }
  }

  private void refreshPivotTable()
  {
    // Selects the pivot's first row.
    refreshPivotTable(0);
  }

  private void refreshPivotTable(int rowIndex)
  {
    PlanEditorModelBean model = getModel();
    // The model selects the row; in editor mode the first selected key also becomes the table's
    // active row, or none when the selection is empty.
    model.selectPivotRow(rowIndex);
    // Put Focus on the row being edited.
    if (model.isEditorMode() && (m_pivotTable != null))
    {
      Object rk = null;
      if ((model.getPivotSelectedRows() != null) && (model.getPivotSelectedRows().getSize() > 0))
      {
        Iterator it = model.getPivotSelectedRows().iterator();
        if (it.hasNext())
        {
          rk = it.next();
        }
      }
      m_pivotTable.setActiveRowKey(rk);
    }

    if (m_editItemButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editItemButton);
    }

    if (m_removeItemButton != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_removeItemButton);
    }

    if (m_pivotTable != null)
    {
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_pivotTable);
    }
  }

  /**
   * Re-renders the components of the add item and edit item dialogs.
   */
  private void refreshPopup()
  {
    // Lists every component of the item, item set and tier dialogs; unbound ones are skipped by
    // the null check below.
    UIComponent[] comps = {m_addItemSetConditionItemSoc,
                           m_addItemSetOperatorSoc,
                           m_addItemSetOperatorStringSoc,
                           m_addItemSetConditionValueLov,
                           m_addItemSetConditionValue,
                           m_editItemSetConditionItemSoc,
                           m_editItemSetOperatorSoc,
                           m_editItemSetOperatorStringSoc,
                           m_editItemSetConditionValueLov,
                           m_editItemSetConditionValue,
                           m_addItemConditionItemSoc,
                           m_addItemConditionRadio,
                           m_addItemOperatorSoc, m_addItemOperatorStringSoc,
                           m_addItemConditionValueLov,
                           m_addItemConditionValue, m_addItemConditionPanel,
                           m_addItemChargeTypeSoc,
                           m_addItemChargeTypeForConfigSoc,
                           m_addItemConditionItemUnitIt,
                           m_editItemConditionItemSoc,
                           m_editItemConditionRadio,
                           m_editItemOperatorSoc, m_editItemOperatorStringSoc, m_editItemConditionValueLov,
                           m_editItemConditionValue, m_editItemConditionPanel,
                           m_editItemChargeTypeSoc,
                           m_editItemChargeTypeForConfigSoc,
                           m_editItemConditionItemUnitIt,
                           m_addItemDialog,
                           m_extTierDeleteButton, m_univTierDeleteButton, m_addItemFormulaTypeSoc, m_peakRateTypeESoc,
                           m_extThreshOldInput, m_univThreshOldInput, m_extTierTable, m_univTierTable};

    for (UIComponent comp : comps)
    {
      if (comp != null)
      {
        AdfFacesContext.getCurrentInstance().addPartialTarget(comp);
      }
    }
  }

  public void conditionValuePopupListener(LaunchPopupEvent eve)
  {
    PlanEditorModelBean model = getModel();

    // Without a condition item there are no values to list, so the popup is not launched.
    if (model.getConditionItemId() == null)
    {
      eve.setLaunchPopup(false);
      return;
    }

    // remember the current value of the originating list of values
    model.setLastConditionValueLov(null);
    if (eve.getSource() instanceof RichInputListOfValues)
    {
      model.setLastConditionValueLov((String)((RichInputListOfValues)eve.getSource()).getValue());
    }

    // The value list is scoped to the condition item's id.
    this.executeOperationBinding("setConditionLovItemId",
                                 new String[]{"itemId"},
                                 new Object[]{model.getConditionItemId().bigDecimalValue()});

    // Both item set value fields drop their submitted values and re-render.
    if (m_addItemSetConditionValueLov != null)
    {
      m_addItemSetConditionValueLov.resetValue();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemSetConditionValueLov);
    }

    if (m_editItemSetConditionValueLov != null)
    {
      m_editItemSetConditionValueLov.resetValue();
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_editItemSetConditionValueLov);
    }
  }

  public void conditionValueReturnPopupListener(ReturnPopupEvent eve)
  {
    try
    {
      // Re-renders the value field that received the chosen value; errors are ignored.
      getModel();
      RichInputListOfValues lovField = (RichInputListOfValues)eve.getSource();
      AdfFacesContext.getCurrentInstance().addPartialTarget(lovField);
    }
    catch (Exception e)
    {
      // ignored
    }
  }

  public String getHelpTextForConditionValue()
  {
    // Only string conditions get a tip: the like operator gets TIP1, any other TIP2; numeric
    // conditions return null.
    PlanEditorModelBean model = getModel();
    DCBindingContainer bindings =
      (DCBindingContainer)this.getBindings();

    DCIteratorBinding opIter = null;
    if (model.isStringOpVisible())
    {
      opIter = bindings.findIteratorBinding("CbaStringConditionOps1Iterator");
      Row row = opIter.getCurrentRow();
      String op = (String)row.getAttribute("ConditionOperator");
      if ("like".equals(op))
      {
        return getMsgString("EP_CONDITION_VALUE_TIP1");
      }
      else
      {
        return getMsgString("EP_CONDITION_VALUE_TIP2");
      }
    }
    else
    {
      return null;
    }

  }

  public void setItemInfoPopup(RichPopup itemInfoPopup)
  {
    m_itemInfoPopup = itemInfoPopup;
  }

  public RichPopup getItemInfoPopup()
  {
    return m_itemInfoPopup;
  }


  public void setSetupConfigButton(RichCommandToolbarButton setupConfigButton)
  {
    m_setupConfigButton = setupConfigButton;
  }

  public RichCommandToolbarButton getSetupConfigButton()
  {
    return m_setupConfigButton;
  }

  public void setImpRevisionStartDateSoc(RichSelectOneChoice m_impRevisionStartDateSoc)
  {
    this.m_impRevisionStartDateSoc = m_impRevisionStartDateSoc;
  }

  public RichSelectOneChoice getImpRevisionStartDateSoc()
  {
    return m_impRevisionStartDateSoc;
  }

  public void setImpPlanStartDateSoc(RichSelectOneChoice m_impPlanStartDateSoc)
  {
    this.m_impPlanStartDateSoc = m_impPlanStartDateSoc;
  }

  public RichSelectOneChoice getImpPlanStartDateSoc()
  {
    return m_impPlanStartDateSoc;
  }

  public void setExportPlanButton(RichCommandMenuItem m_exportPlanButton)
  {
    this.m_exportPlanButton = m_exportPlanButton;
  }

  public RichCommandMenuItem getExportPlanButton()
  {
    return m_exportPlanButton;
  }

  public void setFileContent(String fileContent)
  {
    this.fileContent = fileContent;
  }

  public String getFileContent()
  {
    return fileContent;
  }

  public void setEstimateButton(UIComponent m_estimateButton)
  {
    this.m_estimateButton = m_estimateButton;
  }

  public UIComponent getEstimateButton()
  {
    return m_estimateButton;
  }

  public void setEditorEstimateButton(UIComponent m_editorEstimateButton)
  {
    this.m_editorEstimateButton = m_editorEstimateButton;
  }

  public UIComponent getEditorEstimateButton()
  {
    return m_editorEstimateButton;
  }

  public void setSaveButton(UIComponent m_saveButton)
  {
    this.m_saveButton = m_saveButton;
  }

  public UIComponent getSaveButton()
  {
    return m_saveButton;
  }

  public void univeralItemSelectHandler(ValueChangeEvent valueChangeEvent)
  {
    // Sets the new rate's item name and id from the chosen code and picks its default formula
    // type.
    PlanEditorModelBean model = getModel();
    model.getNewUniversalRate().setItemName((String)valueChangeEvent.getNewValue());
    UniversalItem item = UniversalItem.getByCode(model.getNewUniversalRate().getItemName());
    if (null != item)
    {
      model.getNewUniversalRate().setItemId(item.getItemId());
    }
    // CPU rates always use Standard.
    if (UniversalItem.cpu.getCode().equals(model.getNewUniversalRate().getItemName()))
    {
      model.getNewUniversalRate().setFormulaType(FormulaType.Standard.getCode());
    }
    else
    {
      model.getNewUniversalRate().setFormulaType(FormulaType.Standard.getCode());
      // Other items default to Standard but switch to Overage when the plan already has a Standard
      // rate for the same item id.
      for (UniversalRate univRate : model.getPlan().getUniversalRates())
      {
        //Update formula type Overage for the one that already has Standard type formula
        if ((univRate.getItemId() == model.getNewUniversalRate().getItemId()) &&
            (FormulaType.Standard.getCode().equals(univRate.getFormulaType())))
        {
          model.getNewUniversalRate().setFormulaType(FormulaType.Overage.getCode());
        }
      }
    }

  }

  public void setMultipleChargePlanPopup(RichPopup m_multipleChargePlanPopup)
  {
    this.m_multipleChargePlanPopup = m_multipleChargePlanPopup;
  }

  public RichPopup getMultipleChargePlanPopup()
  {
    return m_multipleChargePlanPopup;
  }

  public void setMultiplePlansMsg(String multiplePlansMsg)
  {
    this.multiplePlansMsg = multiplePlansMsg;
  }

  public String getMultiplePlansMsg()
  {
    return multiplePlansMsg;
  }

  public void setPlanName(RichInputText m_planName)
  {
    this.m_planName = m_planName;
  }

  public RichInputText getPlanName()
  {
    return m_planName;
  }

  public void setImportPopup(RichPopup m_importPopup)
  {
    this.m_importPopup = m_importPopup;
  }

  public RichPopup getImportPopup()
  {
    return m_importPopup;
  }

  public void setImportFile(RichInputFile m_importFile)
  {
    this.m_importFile = m_importFile;
  }

    

    public RichInputFile getImportFile() {
        return m_importFile;
    }

    public void setImportDialog(RichDialog m_importDialog) {
        this.m_importDialog = m_importDialog;
    }

    public RichDialog getImportDialog() {
        return m_importDialog;
    }

    public void setImportForm(RichPanelFormLayout m_importForm) {
        this.m_importForm = m_importForm;
    }

    public RichPanelFormLayout getImportForm() {
        return m_importForm;
    }

    public void setImportGroup(RichPanelGroupLayout m_importGroup) {
        this.m_importGroup = m_importGroup;
    }

    public RichPanelGroupLayout getImportGroup() {
        return m_importGroup;
    }

    public void setImpStartDateSoc(RichSelectOneChoice m_impStartDateSoc) {
        this.m_impStartDateSoc = m_impStartDateSoc;
    }

    public RichSelectOneChoice getImpStartDateSoc() {
        return m_impStartDateSoc;
    }

    public void setUniversalItemSoc(RichSelectOneChoice universalItemSoc) {
        m_universalItemSoc = universalItemSoc;
    }

    public RichSelectOneChoice getUniversalItemSoc() {
        return m_universalItemSoc;
    }

    public void setAddItemFormulaTypeSoc(RichSelectOneChoice m_addItemFormulaTypeSoc) {
        this.m_addItemFormulaTypeSoc = m_addItemFormulaTypeSoc;
    }

    public RichSelectOneChoice getAddItemFormulaTypeSoc() {
        return m_addItemFormulaTypeSoc;
    }

    public void setPeakRateTypeUSoc(RichSelectOneChoice peakRateTypeUSoc) {
        m_peakRateTypeUSoc = peakRateTypeUSoc;
    }

    public RichSelectOneChoice getPeakRateTypeUSoc() {
        return m_peakRateTypeUSoc;
    }

    public void setPeakRateTypeESoc(RichSelectOneChoice peakRateTypeESoc) {
        m_peakRateTypeESoc = peakRateTypeESoc;
    }

    public RichSelectOneChoice getPeakRateTypeESoc() {
        return m_peakRateTypeESoc;
    }

    public void setPeakHourSettingSoc(RichSelectOneChoice peakHourSettingSoc) {
        m_peakHourSettingSoc = peakHourSettingSoc;
    }

    public RichSelectOneChoice getPeakHourSettingSoc() {
        return m_peakHourSettingSoc;
    }

    public void setPlanVersionEditorForm(RichPanelFormLayout planVersionEditorForm) {
        m_planVersionEditorForm = planVersionEditorForm;
    }

    public RichPanelFormLayout getPlanVersionEditorForm() {
        return m_planVersionEditorForm;
    }

  

    public void setAddItemDialog(RichDialog m_addItemDialog) {
        this.m_addItemDialog = m_addItemDialog;
    }

    public RichDialog getAddItemDialog() {
        return m_addItemDialog;
    }
     
   

    public void setAddItemPopup(RichPopup m_addItemPopup) {
        this.m_addItemPopup = m_addItemPopup;
    }

    public RichPopup getAddItemPopup() {
        return m_addItemPopup;
    }

   

    public void setEditUnivItemButton(RichCommandToolbarButton m_editUnivItemButton) {
        this.m_editUnivItemButton = m_editUnivItemButton;
    }

    public RichCommandToolbarButton getEditUnivItemButton() {
        return m_editUnivItemButton;
    }

    public void setUniversalFormulaSoc(RichSelectOneChoice m_universalFormulaSoc) {
        this.m_universalFormulaSoc = m_universalFormulaSoc;
    }

    public RichSelectOneChoice getUniversalFormulaSoc() {
        return m_universalFormulaSoc;
    }

    public void setEditUnivItemDialog(RichDialog m_editUnivItemDialog) {
        this.m_editUnivItemDialog = m_editUnivItemDialog;
    }

    public RichDialog getEditUnivItemDialog() {
        return m_editUnivItemDialog;
    }

  

    public void setUnivItemPopup(RichPopup m_univItemPopup) {
        this.m_univItemPopup = m_univItemPopup;
    }

    public RichPopup getUnivItemPopup() {
        return m_univItemPopup;
    }

    public void setUnivTierTable(RichTable m_univTierTable) {
        this.m_univTierTable = m_univTierTable;
    }

    public RichTable getUnivTierTable() {
        return m_univTierTable;
    }

    public void setUnivTierDeleteButton(UIComponent univTierDeleteButton) {
        m_univTierDeleteButton = univTierDeleteButton;
    }

    public UIComponent getUnivTierDeleteButton() {
        return m_univTierDeleteButton;
    }

    public void setExtTierTable(RichTable m_extTierTable) {
        this.m_extTierTable = m_extTierTable;
    }

    public RichTable getExtTierTable() {
        return m_extTierTable;
    }

    public void setExtTierDeleteButton(UIComponent extTierDeleteButton) {
        m_extTierDeleteButton = extTierDeleteButton;
    }

    public UIComponent getExtTierDeleteButton() {
        return m_extTierDeleteButton;
    }

    public void setExtThreshOldInput(RichInputText m_extThreshOldInput) {
        this.m_extThreshOldInput = m_extThreshOldInput;
    }

    public RichInputText getExtThreshOldInput() {
        return m_extThreshOldInput;
    }

    public void setUnivThreshOldInput(RichInputText m_univThreshOldInput) {
        this.m_univThreshOldInput = m_univThreshOldInput;
    }

    public RichInputText getUnivThreshOldInput() {
        return m_univThreshOldInput;
    }

    
    public void setDeleteUnivTierItemsPopup(RichPopup m_deleteUnivTierItemsPopup) {
        this.m_deleteUnivTierItemsPopup = m_deleteUnivTierItemsPopup;
    }

    public RichPopup getDeleteUnivTierItemsPopup() {
        return m_deleteUnivTierItemsPopup;
    }

 

    /**
     * Searches one level of a tree model: the children of parentRowKey, or the root nodes when it
     * is null, for the first node of the given type whose id matches; a null id on either side
     * counts as a match. The result is computed in the constructor and read with getRowKey, null
     * when nothing matched or the parent is not a container.
     */
    private static class FindChildNodeById {
        private TreeModel model;
        private Object parentRowKey;
        private ChargePlanNode.NodeType nodeType;
        private oracle.jbo.domain.Number id;
        private Object rowKey;

        public FindChildNodeById(TreeModel model, Object parentRowKey, ChargePlanNode.NodeType nodeType,
                oracle.jbo.domain.Number id) {
            this.model = model;
            this.parentRowKey = parentRowKey;
            this.nodeType = nodeType;
            this.id = id;
            findAll();
        }

        private void findAll() {
            // setRowKey moves the shared tree model; enterContainer and exitContainer are paired
            // so the model returns to the parent level afterwards.
            model.setRowKey(parentRowKey);
            if (parentRowKey != null) {
                if (!model.isContainer())
                    return;
                else
                    model.enterContainer();
            }

            for (int i = 0; i < model.getRowCount(); i++) {
                model.setRowIndex(i);
                ChargePlanNode node = (ChargePlanNode) model.getRowData();
                if (nodeType.equals(node.getType())) {
                    if ((id == null) || (node.getId() == null) || (id.longValue() == node.getId().longValue())) {
                        rowKey = model.getRowKey();
                        break;
                    }
                }
            }
            if (parentRowKey != null)
                model.exitContainer();
        }

        public Object getRowKey() {
            return rowKey;
        }
    }

    // The visitor used to traverse the pivot table to find all the  rows with their
    // header column of UniversalCalcHeader type.
    private static class FindAllUniversalCalcRows extends TreeModelVisitor {
        private TreeModel model;

        public FindAllUniversalCalcRows(TreeModel model) {
            super(model);
            this.model = model;
        }

        @Override
        public boolean visit() {
            // Never stops the traversal; collects the key of every PivotRow whose header is a
            // UniversalCalcHeader.
            boolean traverse = true;
            if (model.getRowData() != null && model.getRowData() instanceof PivotRow) {
                PivotRow node = (PivotRow) model.getRowData();
                ChargeTemplateModel.ChargePivotItem header = (ChargeTemplateModel.ChargePivotItem) node.getHeader();
                if (header.getPivotItemType().equals(ChargeTemplateModel.ChargePivotItemType.UniversalCalcHeader)) {
                    rowKeys.add(model.getRowKey());
                }
            }
            return traverse;
        }
    }


    private void setApplicableFormulas() {
        PlanEditorModelBean model = getModel();
        // Offers the formula types that apply to the selected item and sets the threshold controls
        // to match.
        ChargeItem chargeRateitem = getNewChargeItem();
        List<FormulaType> fts = CbaUiModelUtil.getApplicableFormulaTypes(chargeRateitem);
        List<SelectItem> applicableForumulars = new ArrayList<SelectItem>();
        SelectItem selectItem = null;
        for (FormulaType f : fts) {
            // Labels come from the message key P_FORMULA_ plus the code in upper case; Locale.US
            // keeps the key independent of the user's locale, so code abc gives P_FORMULA_ABC.
            selectItem = new SelectItem(f.getCode(), getMsgString("P_FORMULA_" + f.getCode().toUpperCase(Locale.US)));
            applicableForumulars.add(selectItem);
        }
        model.setApplicableFormulas(applicableForumulars);

        // disable the formula type selection if only standard is allowed
        model.setFormulaTypeSelectionApplicable(CbaUiModelUtil.isTieredOverageApplicable(chargeRateitem));

        model.setFormulaTypeSelectionApplicable(CbaUiModelUtil.isTieredOverageApplicable(chargeRateitem));
        
        if(m_addItemFormulaTypeSoc != null)
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemFormulaTypeSoc);

        // The threshold controls follow the item's formula type, Standard when unset.
        updateThresholdInput(chargeRateitem.getFormulaType() == null ? FormulaType.Standard.getCode() : chargeRateitem.getFormulaType());
    }

    private void updateThresholdInput(String forumlarType) {
        // Standard shows the condition controls with the item rules from setConditionUI and string
        // operators for string data; any other formula hides conditions, shows the threshold
        // input, clears tier selections and locks the charge type.
        PlanEditorModelBean model = getModel();
        String entityType = model.getTemplateModel().getTemplate().getTargetType();
        CbaItem cbaItem = CbaUiModelUtil.getItem(entityType, model.getConditionItemName());
        if (FormulaType.Standard.getCode().equals(forumlarType)) {
            setConditionUI(cbaItem);
            model.setThresholdApplicable(false);
            model.setChargeTypeDisabled(false);
            model.setConditionVisible(true);
            model.setStringOpVisible("string".equalsIgnoreCase(cbaItem.getDataType()));
        } else {
            model.setConditionVisible(false);
            model.setStringOpVisible(false);
            model.setThresholdApplicable(true);

            // reset the tier selections
            model.setItemTierSelectedRows(null);
            model.setUnivItemTierSelectedRows(null);
            model.setChargeTypeDisabled(true);
        }
        
        if(m_addItemConditionPanel != null)
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_addItemConditionPanel);
    }
    
    public void addItemFormulaTypeChangeListener(ValueChangeEvent vce) {
        updateThresholdInput((String)vce.getNewValue());
    }

   

    public void peakHourSettingChangeHandler(ValueChangeEvent valueChangeEvent) {
        // Reads the chosen set id from the bound chooser, stores it on the plan and marks the plan
        // modified; the name label is re-rendered to show the change.
        PlanEditorModelBean model = getModel();
        Integer peakHourSetId = (Integer) m_peakHourSettingSoc.getValue();
        model.getPlan().setPeakHourSetId(peakHourSetId);
        model.getPlan().setModified(true);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_planNamePlm);
    }

   

    private ItemTier getSelectedItemTier(RichTable tbl) {
        // Returns null for an unbound table or an empty selection, otherwise the first selected
        // tier.
        ItemTier itemTier = null;
        if (tbl == null) {
            return itemTier;
        }
        RowKeySet keySet = tbl.getSelectedRowKeys();
        Iterator it = keySet.iterator();
        if (it.hasNext()) {
            Object key = it.next();
            tbl.setRowKey(key);
            itemTier = (ItemTier) tbl.getRowData();
        }
        return itemTier;
    }

    public void extTierChangeListener(ValueChangeEvent valueChangeEvent) {
        // Applies the threshold edit to the model's tiers and re-renders the table.
        tierChangeListener(valueChangeEvent, m_extTierTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_extTierTable);
    }

    public void univTierChangeListener(ValueChangeEvent valueChangeEvent) {
        tierChangeListener(valueChangeEvent, m_univTierTable);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_univTierTable);
    }

    private void tierChangeListener(ValueChangeEvent valueChangeEvent, RichTable tierTable) {
        PlanEditorModelBean model = getModel();
        // Empty old or new values count as 0.
        String newThreshold = "0";
        String oldThreshold = "0";
        if (valueChangeEvent.getOldValue() != null) {
            oldThreshold = (String) valueChangeEvent.getOldValue();
        }
        if (valueChangeEvent.getNewValue() != null) {
            newThreshold = (String) valueChangeEvent.getNewValue();
        }

        // get selected tier
        ItemTier itemTier = getSelectedItemTier(tierTable);

        if (itemTier == null) {
            return;
        }

        ItemTier lowerTier = null;
        ItemTier upperTier = null;

        // The edited threshold must stay strictly between its neighbours' bounds: the lower one at
        // list position index-2, the upper at position index. Example: bounds 10, 20 and top;
        // editing the tier at index 2 (bound 20) to 15 passes, to 5 fails against 10.
        if (itemTier.getIndex() > 1) {
            lowerTier = model.getTiers().get(itemTier.getIndex() - 2);
            if (Float.parseFloat(newThreshold) <= Float.parseFloat(lowerTier.getUpperBound())) {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getFormatedMsg("P_SMALLER_VALUE_REQUIRED", new String[] { lowerTier.getUpperBound() }));
                return;
            }
        }

        if (itemTier.getIndex() < (model.getTiers().size() - 1)) {
            upperTier = model.getTiers().get(itemTier.getIndex());
            if (Float.parseFloat(newThreshold) >= Float.parseFloat(upperTier.getUpperBound())) {
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, null, getFormatedMsg("P_LARGER_VALUE_REQUIRED", new String[] { upperTier.getUpperBound() }));
                return;
            }
        }

        // Every non-top tier whose bound equals the old threshold takes the new one, then the list
        // is re-sorted, so bounds 10, 20 edited from 20 to 15 give 10, 15.
        for (ItemTier currIt : model.getTiers()) {
            if (currIt.isUppestTier()) {
                continue;
            }
            if (Float.parseFloat(currIt.getUpperBound()) == Float.parseFloat(oldThreshold)) {
                currIt.setUpperBound(newThreshold);
            }
        }
        ItemTierHelper.sortItemTiers(model.getTiers());
    }

  
    public void removeExtItemTier(ActionEvent ae) {
        removeItemTier(m_extTierTable);
    }

    public void removeUnivItemTier(ActionEvent ae) {
        removeItemTier(m_univTierTable);
    }

    private void removeItemTier(RichTable tbl) {
        // Deletes the selected tier from the model's tiers and re-renders the table.
        PlanEditorModelBean model = getModel();
        Iterator it = tbl.getSelectedRowKeys().iterator();
        ItemTier itemTier = null;
        if (it.hasNext()) {
            Object key = it.next();
            tbl.setRowKey(key);
            itemTier = (ItemTier) tbl.getRowData();
        }

        // With no selection the error is attached to the pivot table.
        if (itemTier == null) {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return;
        }

        // refuse to delete when only two tiers are left
        if ((model.getTiers().size() == 2)) {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_NEED_TIER"));
            return;
        }

        // check if last tier
        if (itemTier.isUppestTier()) {
            ItemTierHelper.deleteTier(itemTier.getIndex() - 2, model.getTiers());
        } else {
            ItemTierHelper.deleteTier(itemTier.getIndex() - 1, model.getTiers());
        }
        AdfFacesContext.getCurrentInstance().addPartialTarget(tbl);

    }

    public void addExtItemTier(DialogEvent actionEvent) {
        // Parses the threshold input as a float, adds a tier at that value, clears the input and
        // re-renders the table.
        PlanEditorModelBean model = getModel();
        float newThreshold = Float.parseFloat(String.valueOf(m_extThreshOldInput.getValue()));
        ItemTierHelper.addTier(newThreshold, model.getTiers());
        m_extThreshOldInput.setValue(null);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_extTierTable);
    }

    public void addUnivItemTier(DialogEvent actionEvent) {
        // Same as the extended variant but for the universal tier table and its threshold input.
        PlanEditorModelBean model = getModel();
        float newThreshold = Float.parseFloat(String.valueOf(m_univThreshOldInput.getValue()));
        ItemTierHelper.addTier(newThreshold, model.getTiers());
        m_univThreshOldInput.setValue(null);
        AdfFacesContext.getCurrentInstance().addPartialTarget(m_univTierTable);
    }

    // show the popup to add an item
    public void showAddItemPopup(ActionEvent ae) {
        // mark the model as adding and reset the tier selections
        PlanEditorModelBean model = getModel();
        // The flag is set before show() because the popup's fetch listener reads it.
        model.setAddItem(true);
        model.setItemTierSelectedRows(null);
        model.setUnivItemTierSelectedRows(null);
        RichPopup.PopupHints hints = new RichPopup.PopupHints();
        m_addItemPopup.show(hints);
    }

    // show the popup to edit an item
    public void showEditItemPopup(ActionEvent ae) {

        // Without a selected row the error is attached to the pivot table and no popup opens.
        PivotRow pivotRow = getSelectedPivotRow();
        if (pivotRow == null) {
            AdfUtil.showMessageDialog(m_pivotTable.getClientId(FacesContext.getCurrentInstance()), AdfUtil.MESSAGE_TYPE.ERROR, null, getMsgString("EP_ERR_SELECT_PIVOT_ROW"));
            return;
        }

        RichPopup.PopupHints hints = new RichPopup.PopupHints();

        // mark the model as editing and reset the tier selections
        PlanEditorModelBean model = getModel();
        model.setAddItem(false);
        model.setItemTierSelectedRows(null);
        model.setUnivItemTierSelectedRows(null);

        // tiered items are edited in the add item popup
        if (pivotRow.getHeader().isTiered()) {
            m_addItemPopup.show(hints);
        } else {
            m_editItemPopup.show(hints);
        }
    }

   
    // The visitor used to traverse the pivot table to find all the  rows with their
    // header column of RecoveryCostHeader type.
    private static class FindRecoveryCostRows extends TreeModelVisitor {
        private TreeModel model;

        public FindRecoveryCostRows(TreeModel model) {
            super(model);
            this.model = model;
        }

        @Override
        public boolean visit() {
            // Never stops the traversal; collects the key of every PivotRow whose header is a
            // RecoveryCostHeader.
            boolean traverse = true;
            if (model.getRowData() != null && model.getRowData() instanceof PivotRow) {
                PivotRow node = (PivotRow) model.getRowData();
                ChargeTemplateModel.ChargePivotItem header = (ChargeTemplateModel.ChargePivotItem) node.getHeader();
                if (header.getPivotItemType().equals(ChargeTemplateModel.ChargePivotItemType.RecoveryCostHeader)) {
                    rowKeys.add(model.getRowKey());
                }
            }
            return traverse;
        }
    }

}
