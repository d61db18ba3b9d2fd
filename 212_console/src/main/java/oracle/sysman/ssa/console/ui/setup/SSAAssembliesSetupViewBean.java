/*
 * Runs the assemblies setup page of the console, where assemblies are published to roles, agent
 * settings are configured for a selected component and import rules are managed. The bean keeps no
 * per-user fields of its own. Every action reads or writes a model bean that is looked up in view
 * scope on each call. Table selection listeners store the chosen row in that model, and the
 * disable getters, dialog-return handlers and delete handlers later read it back. Handlers call
 * the model or a DAO, then queue partial refresh of fixed client ids. Failures either become an
 * EMApplicationException with a localized message, or the dialog's popup is hidden and a
 * page-level error is shown.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SSAAssemblyTierNodeConfigBean;
import oracle.sysman.ssa.console.model.pojo.SSAEMAgentConfigBean;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SsaImportRuleData;
import oracle.sysman.ssa.console.ui.setup.pojo.SSAConfigEMAgentUIBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * SSAAssembliesSetupViewBean is a backing bean for SSA Assembies Setup page.
 *
 */
public class SSAAssembliesSetupViewBean {

    /**
     * These client ids are absolute colon-separated paths. The selection checks, selection
     * clearing and partial refresh all use them, so they must match the page layout. Popup ids
     * such as "pc1:ploc", passed to findComponent further down, are searched relative to the event
     * source.
     */
    private static String ASSEMBLIES_TABLE_ID = "emT:lrmd1:pc1:t1";
    private static String IMPORT_RULES_TABLE = "emT:lrmd1:pc2:tbl2";
    private static String ASSEMBLIES_TABLE_PANELCOLLECTION_ID = "emT:lrmd1:pc1";
    private static String IMPORT_RULES_TABLE_PANELCOLLECTION_ID = "emT:lrmd1:pc2";
    private static String ASSEMBLIES_MASTER_CONTAINER_ID = "emT:lrmd1:master:pgl";
    /**
     * The model stores CREATE_RULE and EDIT_RULE as the import action, and they are also passed
     * when the role selector is prepared. getCreateEditPopTitle compares the stored action against
     * these exact strings to pick a title.
     */
    private final String CREATE_RULE = "CREATE";
    private final String EDIT_RULE = "EDIT";
    private static Logger logger =
        Logger.getLogger(SSAAssembliesSetupViewBean.class);

    public SSAAssembliesSetupViewBean() {
        super();
    }

    /**
     * API to check whether the assemblies setup has been completed
     * @return
     */
    public boolean isAssembliesSetUpDone() {
        // The answer comes from the setup application module, not from anything this bean holds.
        SsaConsoleModelAM ssaAppModule =
            SSASetupViewHelper.getSSASetupApplicationModule();
        return ssaAppModule.isSSAAssemblySetupDone();
    }

    public String getAssembliesInlineStyle() {
        // Only the assemblies setup view, matched without regard to case, gets bold text. Any
        // other view id gets an empty style.
        String viewId = AdfUtil.viewId();
        if ("/ssa-console-setup-assemblies".equalsIgnoreCase(viewId))
            return "font-weight:bold";
        else
            return "";
    }

    public boolean isImportButtonDisabled() {
        // The import, view-locations and delete buttons share one rule: each is disabled while the
        // assemblies table has no selected row.
        return !SSASetupViewHelper.isAnyRowSelected(ASSEMBLIES_TABLE_ID);

    }

    public boolean isViewLocationsButtonDisabled() {
        return !SSASetupViewHelper.isAnyRowSelected(ASSEMBLIES_TABLE_ID);
    }

    public boolean isDeleteButtonDisabled() {
        return !SSASetupViewHelper.isAnyRowSelected(ASSEMBLIES_TABLE_ID);
    }

    /**
     * Delete stays disabled when nothing is selected or no selection is stored; when a row is
     * selected it is enabled exactly when the agent is configured.
     */
    public boolean isConfigEMAgentDeleteButtonDisabled() {
        if (SSASetupViewHelper.isAnyRowSelected(ASSEMBLIES_TABLE_ID)) {
            // Table selection and the model's stored component are checked separately. A row can
            // be selected in the table while the model holds no component, and in that case the
            // button stays disabled.
            SSAPublishedAssemblyData data = getModel()
                .getSeldComponent();
            if (data != null) {
                return !data.isEmAgentConfigured();
            }
        }
        return true;

    }

    public boolean isConfigEMAgentDisabled() {
        // Configure Agent is disabled when no row is selected, when no component is stored, when
        // the stored component is an Exalogic assembly, or when its internal type is "Template".
        // For example, a selected non-Exalogic component of type "Assembly" leaves the button
        // enabled.
        if (SSASetupViewHelper.isAnyRowSelected(ASSEMBLIES_TABLE_ID)) {
            SSAPublishedAssemblyData seldComponent =
                getModel().getSeldComponent();
            if (seldComponent != null) {
                return seldComponent.isExalogicAssembly() ||
                    "Template".equals(seldComponent.getComponentInternalType());
            }
        }
        return true;
    }

    public boolean isDeleteImRuleButtonDisabled() {
        return !SSASetupViewHelper.isAnyRowSelected(IMPORT_RULES_TABLE);

    }

    /**
     * API to bring assembly role selector region
     * @param ae
     */
    public void assemblyRoleSelectorClicked(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        // The role selector is prepared only when software library storage is configured.
        // Otherwise a warning is logged and an error is thrown out of the action listener, and
        // nothing is prepared.
        if (model.isSwlibStorageConfigured()) {
            model.prepareAssemblyRoleSelectorParams(CREATE_RULE);
        } else {
            // The same bundle key supplies both the summary and the detail text of the error.
            LocalizedMessage summaryMsg =
                new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ERR_SWLIB_NOT_CONFIG") );
            LocalizedMessage detailMsg =
                new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ERR_SWLIB_NOT_CONFIG") );
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR,
                                                  summaryMsg,
                                                  detailMsg );
            EMApplicationException emAppEx =
                new EMApplicationException(emAppExMsg);
            logger.warning("Error while load Entity selector region. Swlib storage not configured.");
            throw emAppEx;

        }

    }

    /**
     * API to bring Em agent config popup region
     * @param ae
     */

    public void configureEMAgentClicked(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        // All preparation of the agent configuration popup's parameters is left to the model.
        model.prepareConfigureEMAgentParam();
    }

    /**
     * API to bring the Edit role selector region
     * @param ae
     */
    public void assemblyRoleSelectorEditClicked(ActionEvent ae) {
        // Unlike the create path, the edit path does not check whether software library storage is
        // configured before preparing the selector.
        getModel().prepareAssemblyRoleSelectorParams(EDIT_RULE);
    }

    /**
     * Handled Assemblies table selection
     *
     * @param se
     */
    public void handleTableSelection(SelectionEvent se) {
        SSAPublishedAssemblyData seldData = null;
        SSAAssembliesSetupModelBean model = null;
        // Only the first selected row is kept, so with a multi-row selection the later handlers
        // act on one component. A null or empty selection leaves the previously stored component
        // in the model unchanged.
        List seldRows = TableUtilBean.getSelectedRowData(se);
        if (seldRows != null && !seldRows.isEmpty()) {
            seldData = (SSAPublishedAssemblyData)seldRows.get(0);
            model = getModel();
            model.setSeldComponent(seldData);
        }
    }

    /**
     * Handles Import rules table selection
     *
     * @param se
     */
    public void handleImportTableSelection(SelectionEvent se) {
        SsaImportRuleData importData = null;
        SSAAssembliesSetupModelBean model = null;
        // Same pattern as the assemblies table: the first selected import rule is stored in the
        // model, and an empty selection changes nothing.
        List seldRows = TableUtilBean.getSelectedRowData(se);
        if (seldRows != null && !seldRows.isEmpty()) {
            importData = (SsaImportRuleData)seldRows.get(0);
            model = getModel();
            model.setSeldImportRuleData(importData);
        }
    }


    /**
     * Handle create Image import rule
     *
     * @param ae
     */
    public void processCreateImportRule(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        // Only the action is recorded here. The popup title getter reads it to choose between the
        // create title and the edit title.
        model.setImportAction(CREATE_RULE);
    }

    
    /**
     * Handles Edit Import rule
     *
     * @param ae
     */
    public void processEditImportRule(ActionEvent ae) {
        UIComponent source = (UIComponent)ae.getSource();
        // Recording EDIT makes the popup title include the currently selected rule's name.
        getModel().setImportAction(EDIT_RULE);
    }

    /**
     * Return method from Role Assembly selector dialog box
     *
     * @param event
     */
    public void onAssemblyRoleSelectorReturn(ReturnEvent event) {
        // A null return value, for example from a dialog closed without a result, skips the whole
        // block. That includes the finally cleanup, because the try sits inside this check.
        SSAAssemblyRoleSelectorParam param =
            (SSAAssemblyRoleSelectorParam)event.getReturnValue();
        if (param != null) {
            try {
                List<ComponentSummary> selectedAssemblies =
                    param.getSelectedComponents();
                List<SsaRole> ssaRoles = param.getSelectedRoleNames();
                // When no assembly was chosen, nothing is published and the page is not refreshed.
                // The finally block still clears the selection.
                if (selectedAssemblies != null && !selectedAssemblies.isEmpty()) {

                    SSAAssembliesSetupModelBean model = getModel();
                    // getRoleNames returns null, not an empty set, when no roles were chosen, so
                    // the model receives null in that case.
                    Set<String> seldRoles = getRoleNames(ssaRoles);
                    // The model returns a map from each component it could not publish to the role
                    // names that failed. throwFailedToPublishError throws when that map is
                    // non-empty, so the refresh below runs only when every publish succeeded.
                    Map<ComponentSummary, List<String>> failedToPUblishComp =
                        model.publishAndreloadPageData(selectedAssemblies,
                                                       seldRoles);
                    throwFailedToPublishError(failedToPUblishComp);

                    // reload page if needed
                    refreshPageDataAndUI();
                }
            } catch (EMApplicationException emExp) {
                // Any EMApplicationException is rethrown unchanged so the generic catch below does
                // not wrap it a second time under a different summary. This includes the one built
                // by throwFailedToPublishError and the model's own exceptions.
                throw emExp;
            } catch (Exception ex) {
                logger.severe("Could not Publish selected assemblies to roles",
                              ex);
                // Any other exception is logged, then wrapped with a fixed summary and its own
                // localized message as detail, and chained as the cause.
                LocalizedMessage summaryMsg =
                    new LocalizedMessage("Could not Publish selected assemblies to roles");
                LocalizedMessage detailMsg =
                    new LocalizedMessage(ex.getLocalizedMessage());
                EMApplicationExceptionMessage emAppExMsg =
                    new EMApplicationExceptionMessage(MessageType.ERROR,
                                                      summaryMsg,
                                                      detailMsg);
                EMApplicationException emAppEx =
                    new EMApplicationException(emAppExMsg, ex);
                throw emAppEx;

            } finally {
                // This runs after success and after failure alike. It clears the table selection
                // and the entity selector's chosen components, so the next opening of the selector
                // starts with nothing chosen.
                SSASetupViewHelper.clearTableSelection(ASSEMBLIES_TABLE_ID);
                param.getEntitySelectorParam().setSelectedComponents(null);
            }
        }
    }

    /**
     * Return method from Role Assembly selector dialog box
     *
     * @param event
     */
    public void onAssemblyEditRoleSelectorReturn(ReturnEvent event) {
        SSAAssemblyRoleSelectorParam param =
            (SSAAssemblyRoleSelectorParam)event.getReturnValue();
        if (param != null) {
            try {
                List<ComponentSummary> selectedAssemblies =
                    param.getSelectedComponents();
                List<SsaRole> ssaRoles = param.getSelectedRoleNames();
                if (selectedAssemblies != null && !selectedAssemblies.isEmpty()) {
                    // Editing acts only on the first returned component, which is the row that was
                    // selected when the edit started.
                    ComponentSummary compSumm =
                        selectedAssemblies.get(0); // edit on selected row

                    SSAAssembliesSetupModelBean model = getModel();
                    Set<String> seldRoles = getRoleNames(ssaRoles);
                    // The parameter's full role list is copied into a set and passed as the third
                    // argument, next to the newly chosen roles. The chosen set may be null when no
                    // role was picked.
                    Set<String> publishedRoles =
                        new HashSet<String>(param.getAllRoleNames());
                    model.republishedComponentToRolesAndReloadData(compSumm,
                                                                   seldRoles,
                                                                   publishedRoles);

                    // reload page if needed
                    refreshPageDataAndUI();
                }
            } catch (Exception ex) {
                // Every failure is wrapped with the same bundle message and chained, including an
                // EMApplicationException from the model. Unlike the create path, no finally block
                // clears the table selection here.
                logger.severe("Error while re-publishing to roles for the selected assembly",
                              ex);
                String msg =
                    SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_EDIT_PUB_ERR");
                LocalizedMessage summaryMsg = new LocalizedMessage(msg);
                LocalizedMessage detailMsg = new LocalizedMessage(msg);
                EMApplicationExceptionMessage emAppExMsg =
                    new EMApplicationExceptionMessage(MessageType.ERROR,
                                                      summaryMsg,
                                                      detailMsg);
                EMApplicationException emAppEx =
                    new EMApplicationException(emAppExMsg, ex);
                throw emAppEx;
            }
        }
    }

    /**
     * Fetches the zones of the selected component and shows the locations popup
     *
     * @param ae
     */
    public void loadViewLocations(ActionEvent ae) {
        UIComponent source = (UIComponent)ae.getSource();
        // The popup is looked up relative to the clicked button. If it is not found, the zones are
        // not fetched and nothing is shown.
        RichPopup popup =
            (RichPopup)source.findComponent("pc1:ploc");
        try {
            if (popup != null) {
                SSAAssembliesSetupModelBean model = getModel();
                // Zones are fetched before the popup opens, so the popup renders freshly loaded
                // data.
                model.fetchZonesForSelectedComponents();
                RichPopup.PopupHints hints = new RichPopup.PopupHints();
                // Hints align the popup after the end of the launching button and record that
                // button as the launcher.
                hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source).add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID,
                                                                          source).add(RichPopup.PopupHints.HintTypes.HINT_ALIGN,
                                                                                      RichPopup.PopupHints.AlignTypes.ALIGN_AFTER_END);
                popup.show(hints);
            }
        } catch (Exception exp) {
            // The caught exception is neither logged nor chained here. The user sees only the
            // bundle message, which is used for both summary and detail.
            String err =
                SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_VIEW_LOCATIONS_ERR");
            LocalizedMessage summaryMsg = new LocalizedMessage(err);
            LocalizedMessage detailedMsg = new LocalizedMessage(err);
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR,
                                                  summaryMsg,
                                                  detailedMsg);
            EMApplicationException emAppEx =
                new EMApplicationException(emAppExMsg);
            throw emAppEx;

        }
    }

    /**
     * API to process the return data from Configure Em Agent Dialog box
     * Handled Create and Edit
     *
     * @param event
     */
    public void onConfigureEMAgentReturn(ReturnEvent event) {
        // A null return value, or one of any other type, is ignored. In that case even the table
        // reload at the end is skipped.
        Object object = event.getReturnValue();
        if (object != null && object instanceof SSAConfigEMAgentUIBean) {
            SSAConfigEMAgentUIBean bean = (SSAConfigEMAgentUIBean)object;
            Connection conn = null;
            String guid = null;
            try {
                // A single connection from the execution context carries every DAO write below.
                // The commit at the end lands the header row and the node rows together, and the
                // catch block rolls all of them back on any exception.
                conn =
                    EMExecutionContext.getExecutionContext().getConnection();
                SsaSetupUtilDao dao = new SsaSetupUtilDao(conn);

                SSAEMAgentConfigBean configBean = bean.getConfigBean();
                List<SSAAssemblyTierNodeConfigBean> nodeConfigBeanList =
                    bean.getNodeList();

                // For a new configuration, the password is saved as a credential only when it is
                // non-empty. Otherwise the guid stays null, and that null is written into the bean
                // before the insert, so the row references no credential.
                if (bean.isIsNew()) {

                    if (configBean.getAgentUserPassword() != null &&
                        !configBean.getAgentUserPassword().isEmpty()) {
                        guid =
                                SSAServiceHelper.saveCredentialInfo(configBean.getAgentUserPassword(),
                                                                    "Ssa_EMAgent_Creds_stripe",
                                                                    "Ssa_EMAgent_Creds_stripe_usage");
                    }
                    configBean.setAgentUserPasswordGuid(guid);
                    dao.insertSSAEMAgentConfigForSWEntity(configBean);

                } else {
                    // When the password is read-only, the credential store is left alone, but the
                    // configuration row is still updated below.
                    if (!configBean.isPasswordReadOnly()) {

                        // There are three cases. No stored guid plus a new password creates a
                        // credential and records its guid. A stored guid plus an emptied password
                        // deletes the credential and clears the guid. Both present overwrites the
                        // credential under the same guid. For example, no guid and an empty
                        // password changes nothing.
                        if (SSAServiceHelper.isEmpty(configBean.getAgentUserPasswordGuid())) {
                            if (!SSAServiceHelper.isEmpty(configBean.getAgentUserPassword())) {
                                guid =
                                        SSAServiceHelper.saveCredentialInfo(configBean.getAgentUserPassword(),
                                                                            "Ssa_EMAgent_Creds_stripe",
                                                                            "Ssa_EMAgent_Creds_stripe_usage");

                                configBean.setAgentUserPasswordGuid(guid);
                            }

                        } else if (SSAServiceHelper.isEmpty(configBean.getAgentUserPassword())) {
                            SSAServiceHelper.deleteCredentialInfo(configBean.getAgentUserPasswordGuid());
                            configBean.setAgentUserPasswordGuid(null);

                        } else {
                            // update the password
                            SSAServiceHelper.updateCredentialInfo(configBean.getAgentUserPassword(),
                                                                  configBean.getAgentUserPasswordGuid());
                        }


                    }
                    dao.updateSSAEMAgentConfigForSWEntity(configBean);

                }

                // All node rows are either inserted or updated as a batch, depending on the bean's
                // node-new flag. Null entries are skipped, and a null list means no node writes at
                // all.
                if (nodeConfigBeanList != null) {
                    if (bean.isIsNodeConfigNew()) {
                        for (SSAAssemblyTierNodeConfigBean childNode : nodeConfigBeanList) {
                            if (childNode != null) {
                                dao.insertSSAEMAgentNodeConfigForSWEntity(childNode);
                            }

                        }
                    } else {
                        for (SSAAssemblyTierNodeConfigBean childNode : nodeConfigBeanList) {
                            if (childNode != null) {
                                dao.updateSSAEMAgentNodeConfigForSWEntity(childNode);
                            }

                        }
                    }
                }


                // The commit happens only after the header row and every node row have been
                // written.
                conn.commit();

            } catch (Exception e) {
                // On failure the handler logs and reports the error to the user, and the selected
                // row is not marked as configured nor the table reloaded.
                if (conn != null) {
                    try {
                        // A failed rollback is logged and swallowed, so the original exception
                        // still reaches the user below.
                        conn.rollback();
                    } catch (SQLException f) {
                        logger.severe("regionPreTask: Error while rollback config data",
                                      e);
                    }
                }
                logger.severe("regionPreTask: Error while loading config data",
                              e);

                LocalizedMessage summaryMsg =
                    new LocalizedMessage("Could not save the EM agent configuration");
                LocalizedMessage detailMsg =
                    new LocalizedMessage(e.getLocalizedMessage());
                EMApplicationExceptionMessage emAppExMsg =
                    new EMApplicationExceptionMessage(MessageType.ERROR,
                                                      summaryMsg,
                                                      detailMsg);
                // The wrapper chains the original exception, and its detail text is that
                // exception's localized message.
                throw new EMApplicationException(emAppExMsg, e);
            }

            // reload table.
            SSAAssembliesSetupModelBean model = getModel();
            // This is reached only after a successful commit. The model must hold a selected
            // component, which the Configure Agent button's enable rule requires, because it is
            // dereferenced without a check.
            SSAPublishedAssemblyData aPublishedAssemblyData =
                model.getSeldComponent();

            // The local flag is set before the reload. This flag is the one that the
            // delete-configuration button's enable rule reads.
            aPublishedAssemblyData.setEmAgentConfigured(true);
            model.reloadPublishedAssembly();
            refreshPageDataAndUI();
        }


    }

    /**
     * Get component name to delete assembly
     * @return String
     */
    public String getCurrentRowAssemblyName() {
        // An empty string is returned when nothing is selected, so the delete dialog's text shows
        // no name instead of failing.
        String compName = "";
        SSAPublishedAssemblyData seldData = null;
        SSAAssembliesSetupModelBean model = getModel();
        seldData = model.getSeldComponent();
        if (seldData != null) {
            compName = seldData.getComponentDispName();
        }
        return compName;
    }

    /**
     * Get import rule to delete import rule
     * @return String
     */
    public String getCurrentImportRuleName() {
        // As with the assembly name, an empty string stands in when no import rule is selected.
        String ruleName = "";
        SsaImportRuleData importRule =
            getModel().getSeldImportRuleData();
        if (importRule != null) {
            ruleName = importRule.getRuleName();
        }
        return ruleName;
    }

    /**
     * Deletes the selected assembly when the delete dialog is confirmed
     *
     * @param dialogEvent
     */
    public void onDelete(DialogEvent dialogEvent) {
        // Only a yes outcome acts. Any other outcome returns without touching the model or the
        // selection.
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
            try {
                SSAAssembliesSetupModelBean model = getModel();
                model.revokeAndreloadPageData();
                SSASetupViewHelper.clearTableSelection(ASSEMBLIES_TABLE_ID);
                refreshPageDataAndUI();
            } catch (Throwable ex) {
                UIComponent source = (UIComponent)dialogEvent.getSource();
                RichPopup popup =
                    (RichPopup)source.findComponent("pc1:p1");
                popup.hide();
                SSASetupViewHelper.showPageLevelErrorMesaage("SSA_SETUP_SAVE_FAILURE_SUMMARY",
                                                             "SSA_SETUP_ASSEMBLIES_DELETE_ERROR");
            }
        }

    }

    /**
     * Deletes the selected import rule when the delete dialog is confirmed
     *
     * @param dialogEvent
     */
    public void onDeleteImportRule(DialogEvent dialogEvent) {
        // Same confirmation pattern as assembly deletion, but the refresh also covers the import
        // rules table and its panel collection.
        SSAAssembliesSetupModelBean model = getModel();
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
            try {
                model.removeSelectedImportRuleAndReloadData();
                SSASetupViewHelper.clearTableSelection(IMPORT_RULES_TABLE);
                refreshImportPageDataAndUI();

            } catch (Throwable ex) {
                UIComponent source = (UIComponent)dialogEvent.getSource();
                RichPopup popup =
                    (RichPopup)source.findComponent("pc2:pdelrule");
                popup.hide();
                SSASetupViewHelper.showPageLevelErrorMesaage("SSA_SETUP_SAVE_FAILURE_SUMMARY",
                                                             "SSA_SETUP_IMPORT_RULE_DEL_ERR");
            }
        }

    }

    /**
     * Deletes the Em Agent config when the delete dialog is confirmed
     *
     * @param dialogEvent
     */
    public void onDeleteEMAgentConfig(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
            try {
                // The configuration is removed, then reloadPublishedAssembly runs, the same reload
                // that follows a successful save. Failures hide the confirmation popup and show a
                // page-level message.
                SSAAssembliesSetupModelBean model = getModel();
                model.removeEMAgentConfigAndreloadPageData();
                model.reloadPublishedAssembly();
                refreshPageDataAndUI();
            } catch (Throwable ex) {
                UIComponent source = (UIComponent)dialogEvent.getSource();
                RichPopup popup =
                    (RichPopup)source.findComponent("pc1:emdDel");
                popup.hide();
                SSASetupViewHelper.showPageLevelErrorMesaage("SSA_SETUP_SAVE_FAILURE_SUMMARY",
                                                             "SSA_SETUP_EMAGENT_CONFIG_DELETE_ERR_MSG");
            }
        }
    }

    /**
     * API to process Add/Edit Rules action
     *
     * @param dialogEvent
     */
    public void onCreateEditImportRule(DialogEvent dialogEvent) {
        SSAAssembliesSetupModelBean model = getModel();
        String msg = "";
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {

        }
    }

    private void refreshPageDataAndUI() {
        // Both containers are queued for partial re-rendering in the current request, so the
        // master area and the assemblies table show the reloaded model data.
        AdfUtil.addPartialTarget(ASSEMBLIES_MASTER_CONTAINER_ID);
        AdfUtil.addPartialTarget(ASSEMBLIES_TABLE_PANELCOLLECTION_ID);
    }


    private void refreshImportPageDataAndUI() {
        // The import variant refreshes the master container, the import rules panel collection and
        // one more table id under the same panel collection.
        AdfUtil.addPartialTarget(ASSEMBLIES_MASTER_CONTAINER_ID);
        AdfUtil.addPartialTarget(IMPORT_RULES_TABLE_PANELCOLLECTION_ID);
        AdfUtil.addPartialTarget("emT:lrmd1:pc2:t22");
    }


    /**
     * API to listen to create ImportR Rule events.
     *
     * @param re
     */
    public void createImpDialogReturn(ReturnEvent re) {

        // The rule data is taken from the dialog's return value first. When that is null, it falls
        // back to the "returnImportRuleParam" entry of the return parameters.
        SsaImportRuleData retRuleData =
            (SsaImportRuleData)re.getReturnValue();
        getModel();
        String[] jobData = null;
        // Return from the ReturnParameters.
        if (retRuleData == null) {
            Map<Object, Object> map = re.getReturnParameters();
            if (map != null && !map.isEmpty()) {
                retRuleData =
                        (SsaImportRuleData)map.get("returnImportRuleParam");
            }

        }
    }


    /**
     * API to listen to Edit ImportR Rule events. Helps in refreshing the data
     *
     * @param re
     */
    public void editImpDialogReturn(ReturnEvent re) {

        // Uses the same two-step lookup as the create handler: the return value first, then the
        // "returnImportRuleParam" return parameter.
        SsaImportRuleData retRuleData =
            (SsaImportRuleData)re.getReturnValue();
        SSAAssembliesSetupModelBean model = getModel();
        String[] jobData = null;
        // Return from the ReturnParameters.
        if (retRuleData == null) {
            Map<Object, Object> map = re.getReturnParameters();
            if (map != null && !map.isEmpty()) {
                retRuleData =
                        (SsaImportRuleData)map.get("returnImportRuleParam");
            }

        }
        try {
            if (retRuleData != null) {
                // Rescheduling returns job data. Only a non-null, non-empty array is processed,
                // which shows the rule job confirmation popup and refreshes the import area. A
                // null or empty result leaves the page as it was.
                jobData =
                        model.reScheduleJobForImportRule(retRuleData);
                if (jobData != null && jobData.length != 0) {
                    model.processJobData(jobData, true);

                    UIComponent source = (UIComponent)re.getSource();
                    showPopup(source, "pc2:pjc2");

                    refreshImportPageDataAndUI();
                }
            }


        } catch (Exception exp) {
            String msg =
                SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_RULE_EDIT_ERR");
            LocalizedMessage summaryMsg = new LocalizedMessage(msg);
            LocalizedMessage detailMsg = new LocalizedMessage(msg);
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR,
                                                  summaryMsg,
                                                  detailMsg);
            EMApplicationException emAppEx =
                new EMApplicationException(emAppExMsg, exp);
            // The warning logs the rule data together with the cause. The rethrown wrapper carries
            // the bundle message as both summary and detail, and chains the original exception.
            logger.warning("Error while re-scheduling job for upload rule",
                           retRuleData,
                           exp);

            throw emAppEx;

        }
    }


    /**
     * API to add any cleanup then the child popup gets cancelled
     *
     * @param event
     */

    public void cancelClicked(ActionEvent event) {
        // The role selector model lives in page flow scope. Clearing its entity selector's chosen
        // components matches the cleanup done in the finally block of
        // onAssemblyRoleSelectorReturn, so a cancelled selection is not carried over.
        SSAAssemblyRoleSelectorModelBean modelObj =
            (SSAAssemblyRoleSelectorModelBean)EMObjectUtil.getEMObject("pageFlowScope.assemblyRoleSelectorModel");
        SSAAssemblyRoleSelectorParam assemblyRoleParam =
            modelObj.getAssemblyRoleSelectorParam();
        EntitySelParam entityParam =
            assemblyRoleParam.getEntitySelectorParam();
        entityParam.setSelectedComponents(null);
    }

    /**
     * API To listen for selection change in role selection drop down
     *
     * @param event
     */
    public void roleSelectionChanged(ValueChangeEvent event) {
        // The new and old values are cast to lists of role names without a check.
        List<String> newVal = (List<String>)event.getNewValue();
        List<String> oldVal = (List<String>)event.getOldValue();
        SSAAssembliesSetupModelBean model = getModel();
        try {
            // A reload happens only when a non-null old value differs from the new one. For
            // example, old [A] and new [A, B] stores the new list and reloads, while an old value
            // of null does nothing.
            if (oldVal != null && !oldVal.equals(newVal)) {
                model.setSelectedRoleNames(newVal);
                model.loadPublishedCompsForSeldRoles();
            }
        } catch (Exception exp) {
            // A load failure is reported with the bundle message only. The cause is neither
            // chained nor logged.
            String err =
                SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_FETCH_COMPS_ROLES_ERR");
            LocalizedMessage summaryMsg = new LocalizedMessage(err);
            LocalizedMessage detailedMsg = new LocalizedMessage(err);
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR,
                                                  summaryMsg,
                                                  detailedMsg);
            EMApplicationException emAppEx =
                new EMApplicationException(emAppExMsg);
            throw emAppEx;

        }
    }

    public String getCreateEditPopTitle() {
        String popupTitle = "";
        SSAAssembliesSetupModelBean model = getModel();
        // The bundle is read in the client's locale. A create action gets the create title, and an
        // edit action gets the edit title plus a space and the selected rule's name. Any other
        // action, including null, yields an empty string.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
                                     NLSUtil.getClientLocale());

        if (CREATE_RULE.equals(model.getImportAction())) {
            popupTitle = resourceBundle.getString("SSA_SETUP_RULES_CREATE_POP_TITLE");
        } else if (EDIT_RULE.equals(model.getImportAction())) {
            popupTitle = resourceBundle.getString("SSA_SETUP_RULES_EDIT_POP_TITLE");

            popupTitle = popupTitle + " " + getCurrentImportRuleName();

        }
        return popupTitle;
    }

    /**
     * Throws an error listing the components that could not be published to roles
     *
     * @param failedComps
     */
    private void throwFailedToPublishError(Map<ComponentSummary, List<String>> failedComps) {
        // One detail message is built for all failures. Each component adds a line like "\nFailed
        // to Publish Component C1 to Roles r1,r2.\n", with roles joined by commas and no spaces,
        // and "Check log for details" is appended at the end. Line order follows the map's
        // iteration order.
        String detailMsg = "";
        String componentName = "";
        String roleNames = "";
        String delim = "";
        List<String> roles = null;
        // A null or empty map returns quietly, which lets the caller go on to refresh the page.
        if (failedComps != null && !failedComps.isEmpty()) {
            for (ComponentSummary compSummary : failedComps.keySet()) {
                roles = failedComps.get(compSummary);
                componentName = compSummary.getDisplayName();
                roleNames = "";
                // The role text and the delimiter are reset for each component, so roles never run
                // over from one component's line into the next.
                delim = "";
                for (String role : roles) {
                    roleNames = roleNames + delim + role;
                    delim = ",";
                }
                detailMsg = detailMsg + "\nFailed to Publish Component " +
                        componentName + " to Roles " + roleNames + ".\n";
            }
            detailMsg = detailMsg + "Check log for details";
            LocalizedMessage summaryMsg =
                new LocalizedMessage("Could not Publish selected assemblies to roles");
            LocalizedMessage detailedMsg = new LocalizedMessage(detailMsg);
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR,
                                                  summaryMsg,
                                                  detailedMsg);
            EMApplicationException emAppEx =
                new EMApplicationException(emAppExMsg);
            throw emAppEx;
        }
    }

    /**
     * API to handle current Zone target selector region
     * @param event
     */
    public void launchZoneTgtSelector(ActionEvent event) {

        // The selector is configured only when a row is selected and the model holds a component.
        // Otherwise the action does nothing.
        if (SSASetupViewHelper.isAnyRowSelected(ASSEMBLIES_TABLE_ID)) {
            SSAPublishedAssemblyData seldComponent =
                getModel().getSeldComponent();
            if (seldComponent != null) {
                TargetSelectorUIBean targetSelectorUIBean =
                    new TargetSelectorUIBean();
                // Creating the filter specific to the zones.
                List<AbstractTargetFilterGroup> filterGroups =
                    Collections.emptyList();

                // An empty filter-group list leaves the selector without visible filter groups.
                targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

                // The same one-element type list limits both the search and the types the user can
                // choose from.
                List<String> m_targetTypes = new ArrayList<String>();
                m_targetTypes.add("oracle_vm_zone");
                targetSelectorUIBean.getSearchBean().setTargetTypes(m_targetTypes);
                targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(m_targetTypes);

                // Show only zones which are administrable by current user.
                SQLTargetFilter sqlFilter = null;
                sqlFilter = new SQLTargetFilter("select * from TABLE(EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ZONE_GUIDS)");
                // The SQL filter is installed as a hidden filter, so it applies to results without
                // showing up as a user-editable filter.
                List<AbstractTargetFilter> hiddenFilters =
                    new ArrayList<AbstractTargetFilter>();
                hiddenFilters.add(sqlFilter);
                targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);

                // Set the standard columns to be in the result table.
                TargetSelectorUIBean.TABLE_COLUMN[] m_standardColumns =
                {
                    TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
                    TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE,
                    TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS
                };

                List<AbstractTargetSelectorColumn> columns =
                    new ArrayList<AbstractTargetSelectorColumn>();
                TargetSelectorColumn col = null;
                // Each standard column is wrapped in a selector column that carries that column's
                // display name as its header.
                for (TargetSelectorUIBean.TABLE_COLUMN tbCol : m_standardColumns) {
                    col =
                            new TargetSelectorColumn(tbCol.getDisplayName(),
                                                     tbCol);
                    columns.add(col);
                }
                targetSelectorUIBean.setColumns(columns);


                String tgtHdr =
                    SSAModelUtil.getStringFromResourceBundle("ZONES_SELECT_LABEL");
                String addBtn =
                    SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ASSEMBLIES_IMPORT_ASSEMBLIES");
                targetSelectorUIBean.setPageHeader(tgtHdr);
                targetSelectorUIBean.setSimpleSearchFilters(3);
                targetSelectorUIBean.setSelectTargetsButtonText(addBtn);
                // The parameters are handed over only after every setting above is in place on the
                // bean.
                TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
            }
        }
    }

    /**
     * API to navigate to the VT job details.
     * @param ae
     */
    public void navigateToJob(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        UIComponent source = (UIComponent)ae.getSource();
        // The confirmation popup is hidden before navigation starts. The target is whatever job
        // URL the model holds at that moment.
        hidePopup(source,"pc1:pjc1");
        String jobUrl = model.getJobUrl();
        navigateFromVtJobConfirmationDialog(jobUrl);
    }


    /**
     * API to navigate to the rule job details.
     * @param ae
     */
    public void navigateToRuleJob(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        UIComponent source = (UIComponent)ae.getSource();
        // Same as navigateToJob, except that it closes the rule job confirmation popup under the
        // import panel collection.
        hidePopup(source,"pc2:pjc2");
        String jobUrl = model.getJobUrl();
        navigateFromVtJobConfirmationDialog(jobUrl);
    }

    /**
     * API to show the pop-up with the given id.
     * @param source
     * @param popupId
     */
    private void showPopup(UIComponent source,String popupId) {
        // A missing popup is silently ignored. It is shown with empty hints, so no alignment is
        // requested.
        RichPopup popup =
            (RichPopup)source.findComponent(popupId);
        if (popup != null) {
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            popup.show(hints);
        }
    }
    
    /**
     * API to hide pop-up generated for job confirmation.
     * @param source
     * @param popupId
     */
    private void hidePopup(UIComponent source,String popupId ) {
        // A null lookup means there is nothing to hide, and the method simply returns.
        RichPopup popup =
            (RichPopup)source.findComponent(popupId);
        if (popup != null) {
            popup.hide();  
        }
    }
    
    /**
     * API to navigate to the job details
     * @param jobUrl
     */
    private void navigateFromVtJobConfirmationDialog(String jobUrl) {
        // The job URL travels through the inter-page message parameters under the old-page keys,
        // and then the "navigateToLogicalActivity" outcome is fired. When the parameter map is
        // null, navigation still runs but carries no URL.
        InterPageMessageBean ipmBean =
            InterPageMessageBean.getCurrentInstance();
        Map ipmParams = ipmBean.getParams();
        if (ipmParams != null) {
            ipmParams.put("sdk_navi_param_activity_type", "OLD_PAGE");
            ipmParams.put("sdk_navi_param_oldpage_path", jobUrl);
        }
        final FacesContext facesContext =
            FacesContext.getCurrentInstance();
        NavigationHandler nHandler =
            facesContext.getApplication().getNavigationHandler();
        nHandler.handleNavigation(facesContext, null,
                                  "navigateToLogicalActivity");

    }
    
    /**
     * API to close the VT job confirmation pop-up
     * @param ae
     */
    public void cancelJob(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        UIComponent source = (UIComponent)ae.getSource();
        hidePopup(source,"pc1:pjc1");
        // The message and URL are reset to empty strings so that a later confirmation popup does
        // not show or navigate to a stale job.
        model.setJobConfMsg("");
        model.setJobUrl("");   
    }
    
    /**
     * API to close the rule job confirmation pop-up
     * @param ae
     */
    public void cancelRuleJob(ActionEvent ae) {
        SSAAssembliesSetupModelBean model = getModel();
        UIComponent source = (UIComponent)ae.getSource();
        hidePopup(source,"pc2:pjc2");
        // Same reset as cancelJob, but for the rule job popup.
        model.setJobConfMsg("");
        model.setJobUrl("");     
    }

    /**
     * API to listen to the return of the Zone target selector.
     *
     * @param returnEvent
     */
    public void zoneTgtSelectorDialogReturn(ReturnEvent returnEvent) {
        String msg = "";
        LocalizedMessage summaryMsg = null;
        EMApplicationExceptionMessage emAppExMsg = null;
        try {
            // A null bean or an empty target list means the method returns normally without an
            // error.
            TargetSelectorUIBean bean =
                (TargetSelectorUIBean)returnEvent.getReturnValue();
            List<TargetSelectorTarget> list = null;
            if (bean != null)
                list = bean.getSelectedTargets();

            if (list != null && !list.isEmpty()) {
                msg =
                        SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_JOB_ERR_MSG");
                summaryMsg = new LocalizedMessage(msg);
                emAppExMsg =
                        new EMApplicationExceptionMessage(MessageType.ERROR,
                                                          summaryMsg,
                                                          summaryMsg);
                throw new EMApplicationException(emAppExMsg);
            }
        } catch (EMApplicationException appExp) {
            // An EMApplicationException is logged and rethrown as it is. Any other exception is
            // wrapped with the imported-error bundle message and chained, and the same text serves
            // as both summary and detail.
            logger.severe("Error while submitting the job", appExp);
            throw appExp;
        } catch (Exception exp) {
            logger.severe("Could not import the selected Component to Selected Zone/Server Pools",
                          exp);
            msg =
                    SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORTED_ERR");
            summaryMsg = new LocalizedMessage(msg);
            emAppExMsg =
                    new EMApplicationExceptionMessage(MessageType.ERROR,
                                                      summaryMsg,
                                                      summaryMsg);
            throw new EMApplicationException(emAppExMsg, exp);
        }

    }

    
    /**
     * API to return model bean.
     * @return SSAAssembliesSetupModelBean
     */
    private SSAAssembliesSetupModelBean getModel() {
        SSAAssembliesSetupModelBean model = null;
        // The lookup goes through EMObjectUtil first, then falls back to resolving the same
        // view-scope expression through AdfUtil. Callers use the result without a null check, so
        // the model bean must be registered under this name.
        model =
                (SSAAssembliesSetupModelBean)EMObjectUtil.getEMObject("viewScope.ssa_iaas_assembliesSetupModel");
        if (model == null) {
            model =
                    (SSAAssembliesSetupModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_assembliesSetupModel");

        }
        return model;
    }


    /**
     * Utility method to get set of strings from list of role names
     *
     * @param roles
     * @return Set<String>
     */
    private Set<String> getRoleNames(List<SsaRole> roles) {
        // Returns null for a null or empty list rather than an empty set. Duplicate role names
        // collapse into one entry.
        Set<String> roleNames = null;
        if (roles != null && !roles.isEmpty()) {
            roleNames = new HashSet<String>();
            for (SsaRole role : roles) {
                roleNames.add(role.getRoleName());
            }
        }
        return roleNames;
    }
    
    public String getIsExalogicIcon() {
        // The same fixed icon path is returned on every call, whatever the row.
        return "/ssa/console/images/checkGreenIcon.png";
    }
    
    /**
     * @return String value for configEmAgentWindowHeight.
     */
    public String getConfigEmAgentWindowHeight() {
        // The default popup is 480 wide and 250 high. A selected component of internal type
        // "Assembly" gets 700 by 550. No selection, or any other type, keeps the defaults.
        String winHeight = "250";
        SSAAssembliesSetupModelBean model = getModel();
        SSAPublishedAssemblyData seldData = model.getSeldComponent();
        if (seldData != null && "Assembly".equals(seldData.getComponentInternalType())) {
            winHeight = "550";
        }
        return winHeight;
    }
    
    /**
     * @return String value for configEmAgentWindowWidth.
     */
    public String getConfigEmAgentWindowWidth() {
        // The width follows the same rule as getConfigEmAgentWindowHeight, so the two dimensions
        // always change together.
        String winWidth = "480";
        SSAAssembliesSetupModelBean model = getModel();
        SSAPublishedAssemblyData seldData = model.getSeldComponent();
        if (seldData != null && "Assembly".equals(seldData.getComponentInternalType())) {
            winWidth = "700";
        }
        return winWidth;
    }
}
