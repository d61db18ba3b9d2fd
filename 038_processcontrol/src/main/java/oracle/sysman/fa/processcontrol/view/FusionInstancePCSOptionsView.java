/*
 * Backs the process-control options page. ADF listeners write tier, component and table choices
 * into a page model shared by every method, and `validate`, an override of the base class, checks
 * the final combination. Each value-change listener reads its checkbox through `isSelected`,
 * updates one or more page-model flags, and usually asks JSF to go straight to rendering. The
 * server, cluster and IDM server tables are filled in three steps: a target selector is launched
 * with a SQL filter on target memberships, the returned targets are merged into page-model lists,
 * and the matching table is rebound. Selected rows are removed through `removeServerRows`.
 */
package oracle.sysman.fa.processcontrol.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.WlsComponent;
import oracle.sysman.fa.processcontrol.pagemodel.FusionInstancePCSOptionsPageModel;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class FusionInstancePCSOptionsView extends ProcessControlBaseView
{
    public static final String BEAN_NAME = "fa_processcontrol_view_FusionInstancePCSOptionsView";
    private static LoggerWrapper s_logger = LoggerWrapper.getLogger(FusionInstancePCSOptionsView.class);

    public FusionInstancePCSOptionsView() {
        super();
    }

    /**
     * Both fields are set by the instance initializer below, which runs after `super()` and before
     * the rest of the constructor body, so they are ready once construction finishes.
     */
    private FusionInstancePCSOptionsPageModel pageModel;
    private FusionInstanceProcessControlInput pcsInput;

    {
        // The page model is fetched once per view object, and `pcsInput` is read from that same
        // model, so both describe the same request.
        pageModel = FusionInstancePCSOptionsPageModel.getCurrentInstance();
        pcsInput = pageModel.getPcsInput();
    }

    public String processNext()
    {
        // Delegates to the inherited overload with this view's page model.
        return processNext(this.pageModel);
    }


    public String processCancel()
    {
        return processCancel(this.pageModel);
    }

    /**
     * Checks the FA, IDM and OSN tiers in that order and stops at the first failed rule, showing
     * an error dialog keyed by a resource id and returning false. When all three tier flags are
     * false, as `selectAllTiers` leaves them, no block runs and the result is true.
     */
    @Override
    protected boolean validate() {
        // If FA tier is selected, then perform some validations. Ignore the case where all tiers is selected
        // as we do as much as validations when IDM/OSN tier are selected.
        if (pageModel.isFaTier()) {
            // Fails when the FA targets-per-host map is empty; that helper shows its own
            // information dialog.
            if (validateFaTierSelection() == false)
                return false;
            if (pageModel.isPartialFATier()) {
                // Domain and server lists are checked only when this option is on. Clusters get no
                // emptiness check, so an empty cluster table passes.
                if (pageModel.isFaServersOrDomainsOrClusters()) {
                    // Domains are read from the process-control input's selected list, while
                    // servers below come from the page model's own list.
                    if (pageModel.isDomains() && getPcsInput(pageModel).getSelectedWeblogicDomains().isEmpty()) {
                        String resourceId = "NO_DOMAINS_SELECTED";
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                  ProcessControlUtil.getResourceBundleMsg(resourceId));
                        return false;
                    }
                    if (pageModel.isServers() && pageModel.getWeblogicServers().isEmpty()) {
                        String resourceId = "NO_SERVERS_SELECTED";
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                  ProcessControlUtil.getResourceBundleMsg(resourceId));
                        return false;
                    }
                }
                if (pageModel.isComponents()) {
                    // At least one of these five FA component flags must be on.
                    if (!(pageModel.isOhs() || pageModel.isGop() || pageModel.isIir() ||
                          pageModel.isWebchat() || pageModel.isBi())) {
                        String resourceId = "NO_COMPONENTS_SELECTED";
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                  ProcessControlUtil.getResourceBundleMsg(resourceId));
                        return false;
                    }
                }
            }
        }
        if (pageModel.isIdmTier()) {
            if (validateIdmTierSelection() == false)
                return false;
            if (pageModel.isPartialIDMTier()) {
                // `&&` binds tighter than `||`, so the first part is true when the
                // servers-or-domains option is off, or when it is on but neither servers nor
                // domains is ticked. Example: option on, servers ticked, node managers and
                // components off gives a false first part, so this check passes.
                if (pageModel.isRel7Onwards()) {
                    // In R7, by default IDM Domain and NodeManager are selected for performing Start/Stop/Restart.
                    // However, if user selects any of the servers or components of OIM or OID domains, then
                    // in such scenarios, additionally he should also select at least one component handled by PCS plugin
                    // i.e. servers or NodeManagers or components
                    if ((!pageModel.isIdmServersOrDomains() || !pageModel.isIdmServers() && !pageModel.isIdmDomains())
                        && !(pageModel.isIdmNodeManagers() || pageModel.isIdmComponents())) {
                        String resourceId = "SELECT_COMPONENT_IN_IDM_TIER";
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                  ProcessControlUtil.getResourceBundleMsg(resourceId));
                        return false;
                    }
                    // Servers ticked with an empty IDM server table fails. When only domains are
                    // ticked, an empty table is not checked.
                    if (pageModel.isIdmServersOrDomains() && pageModel.isIdmServers()
                        && pageModel.getIdmWeblogicServers().isEmpty()) {
                        String resourceId = "NO_SERVERS_SELECTED";
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                  ProcessControlUtil.getResourceBundleMsg(resourceId));
                        return false;
                    }
                    if (pageModel.isIdmComponents()) {
                        // At least one of these four IDM component flags must be on.
                        if (!(pageModel.isAuthOhs() ||
                              pageModel.isOid()
                              || pageModel.isOdsm() || pageModel.isOif())) {
                            String resourceId = "NO_COMPONENTS_SELECTED";
                            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                      ProcessControlUtil.getResourceBundleMsg(resourceId));
                            return false;
                        }
                    }
                } else {
                    // When `isRel7Onwards` is false, the only choices are the OIM domain, the OID
                    // domain and auth OHS, and at least one must be on.
                    if (!(pageModel.isOimDomain() || pageModel.isOidDomain() || pageModel.isAuthOhs())) {
                        String resourceId = "SELECT_COMPONENT_IN_IDM_TIER";
                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                                  ProcessControlUtil.getResourceBundleMsg(resourceId));
                        return false;
                    }
                }
            }
        }
        if (pageModel.isOsnTier()) {
            if (validateOsnTierSelection() == false)
                return false;
            if (pageModel.isPartialOSNTier()) {
                // A partial OSN tier needs at least one of these four flags.
                if (!(pageModel.isOsnAdminServer() || pageModel.isOsnManagedServers() ||
                      pageModel.isOsnOhs() || pageModel.isOsnNodeManagers())) {
                    String resourceId = "SELECT_COMPONENT_IN_OSN_TIER";
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                              ProcessControlUtil.getResourceBundleMsg(resourceId));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ticking makes all tiers the only tier flag set, which means `validate` checks no tier.
     * Unticking changes no flag here.
     */
    public void selectAllTiers(ValueChangeEvent vce)
    {
        s_logger.debug("Inside selectAllTiers");
        if (isSelected(vce)) {
            pageModel.setAllTiers(true);
            pageModel.setFaTier(false);
            pageModel.setOsnTier(false);
            pageModel.setIdmTier(false);
        }
        renderRespose();
    }

    /**
     * The switch happens only when the box is ticked and IDM targets are associated. Otherwise the
     * helper's dialog shows and every flag keeps its value. Full IDM is forced on only when
     * partial IDM was not already chosen, so an earlier partial choice survives.
     */
    public void selectIDMTier(ValueChangeEvent vce) {
        s_logger.debug("Inside selectIDMTier");
        if (isSelected(vce) && validateIdmTierSelection()) {
            pageModel.setAllTiers(false);
            pageModel.setFaTier(false);
            pageModel.setOsnTier(false);
            pageModel.setIdmTier(true);
            if (pageModel.isPartialIDMTier()) {
                // logic is in list of single select RadioButtonItems, so nothing needs to be done here
            } else {
                pageModel.setFullIDMTier(true);
            }
        }
        renderRespose();
    }

    /**
     * Mirrors `selectIDMTier`, using the OSN association check and the full/partial OSN pair.
     */
    public void selectOSNTier(ValueChangeEvent vce) {
        s_logger.debug("Inside selectOSNTier");
        if (isSelected(vce) && validateOsnTierSelection()) {
            pageModel.setAllTiers(false);
            pageModel.setFaTier(false);
            pageModel.setIdmTier(false);
            pageModel.setOsnTier(true);
            if (pageModel.isPartialOSNTier()) {
                // logic is in list of single select RadioButtonItems, so nothing needs to be done here
            } else {
                pageModel.setFullOSNTier(true);
            }
        }
        renderRespose();
    }
    
    /**
     * Full and partial OSN act as a radio pair: ticking one clears the other, and unticking
     * changes neither flag.
     */
    public void selectFullOSNTier(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setFullOSNTier(true);
            pageModel.setPartialOSNTier(false);
        }
        renderRespose();
    }

    public void selectPartialOSNTier(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setFullOSNTier(false);
            pageModel.setPartialOSNTier(true);
        }
        renderRespose();
    }

    /**
     * Mirrors the checkbox into the page model; `validate` reads these four OSN flags when partial
     * OSN is chosen.
     */
    public void selectOSNAdminServer(ValueChangeEvent vce) {
        pageModel.setOsnAdminServer(isSelected(vce));
        renderRespose();
    }

    public void selectOSNManagedServers(ValueChangeEvent vce) {
        pageModel.setOsnManagedServers(isSelected(vce));
        renderRespose();
    }

    public void selectOSNOhs(ValueChangeEvent vce) {
        pageModel.setOsnOhs(isSelected(vce));
            renderRespose();
    }

    public void selectOSNNodeManagers(ValueChangeEvent vce) {
        pageModel.setOsnNodeManagers(isSelected(vce));
            renderRespose();
    }

    /**
     * Full and partial IDM act as a radio pair in the same way as the OSN pair above.
     */
    public void selectFullIDMTier(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setFullIDMTier(true);
            pageModel.setPartialIDMTier(false);
        }
        renderRespose();
    }

    public void selectPartialIDMTier(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setFullIDMTier(false);
            pageModel.setPartialIDMTier(true);
        }
        renderRespose();
    }
    
    /**
     * These three flags are the ones `validate` accepts for partial IDM when `isRel7Onwards` is
     * false.
     */
    public void selectOIDDomain(ValueChangeEvent vce) {
        pageModel.setOidDomain(isSelected(vce));
        renderRespose();
    }

    public void selectOIMDomain(ValueChangeEvent vce) {
        pageModel.setOimDomain(isSelected(vce));
        renderRespose();
    }

    public void selectAuthOhs(ValueChangeEvent vce) {
        pageModel.setAuthOhs(isSelected(vce));
            renderRespose();
    }

    /**
     * Unlike the IDM and OSN handlers, a full FA choice also clears partial FA and every partial
     * sub-option, so earlier domain, server, cluster, node manager or component flags do not reach
     * `validate`. Rendering is requested only when the tier actually switches.
     */
    public void selectFATier(ValueChangeEvent vce) {
        s_logger.debug("Inside selectFATier");
        if (isSelected(vce) && validateFaTierSelection()) {
            pageModel.setFaTier(true);
            pageModel.setIdmTier(false);
            pageModel.setOsnTier(false);
            pageModel.setAllTiers(false);
            if (pageModel.isPartialFATier()) {
                // logic is in list of single select RadioButtonItems, so nothing needs to be done here
            } else {
                pageModel.setFullFATier(true);
                pageModel.setPartialFATier(false);
                pageModel.setDomains(false);
                pageModel.setServers(false);
                pageModel.setClusters(false);
                pageModel.setNodeManager(false);
                pageModel.setComponents(false);
            }
            renderRespose();
        }
    }

      /**
       * Rendering is requested only on a tick; unticking changes nothing.
       */
      public void selectFullFATier(ValueChangeEvent vce) {
          if (isSelected(vce)) {
            pageModel.setFullFATier(true);
            pageModel.setPartialFATier(false);
            renderRespose();
        }
    }

    /**
     * Choosing partial FA with neither node manager nor components set defaults to the
     * domains-servers-clusters option, with domains on unless servers already is. Example: servers
     * false gives domains true; servers true gives domains false.
     */
    public void selectPartialFATier(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setPartialFATier(true);
            pageModel.setFullFATier(false);
            if (pageModel.isNodeManager() || pageModel.isComponents()) {
                // do nothing for now
            } else {
                pageModel.setFaServersOrDomainsOrClusters(true);
                pageModel.setDomains(!pageModel.isServers());
            }
            renderRespose();
        }
    }
    
    /**
     * Domains become the default only when neither servers nor clusters is on, so a sub-choice
     * made earlier is kept.
     */
    public void selectFADomainsOrServersOrClusters(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setFaServersOrDomainsOrClusters(true);
            if (!pageModel.isServers() && !pageModel.isClusters())
                pageModel.setDomains(true);
            renderRespose();
        }
    }
    
    /**
     * Same default rule for IDM: domains are turned on only when IDM servers are not.
     */
    public void selectIDMDomainsOrServers(ValueChangeEvent vce) {
        if (isSelected(vce)) {
            pageModel.setIdmServersOrDomains(true);
            if (!pageModel.isIdmServers())
                pageModel.setIdmDomains(true);
            renderRespose();
        }
    }

    /**
     * The FA and IDM node manager flags are set straight from the checkbox, on tick or untick.
     */
    public void selectNodeManager(ValueChangeEvent vce) {
        pageModel.setNodeManager(isSelected(vce));
        renderRespose();
    }

    public void selectIDMNodeManager(ValueChangeEvent vce) {
        pageModel.setIdmNodeManagers(isSelected(vce));
        renderRespose();
    }

    /**
     * Domains and servers are checked for empty lists in `validate`; the cluster flag is only
     * stored.
     */
    public void selectWeblogicDomains(ValueChangeEvent vce) {
        pageModel.setDomains(isSelected(vce));
        renderRespose();
    }

    public void selectWeblogicServers(ValueChangeEvent vce) {
        pageModel.setServers(isSelected(vce));
        renderRespose();
    }

    public void selectWeblogicClusters(ValueChangeEvent vce) {
        pageModel.setClusters(isSelected(vce));
        renderRespose();
    }
    
    /**
     * When this flag is on for a partial FA tier, `validate` requires one of the FA component
     * flags.
     */
    public void selectComponents(ValueChangeEvent vce)
     {
        pageModel.setComponents(isSelected(vce));
        renderRespose();
    }
    
    public void selectIDMWeblogicDomains(ValueChangeEvent vce) {
        pageModel.setIdmDomains(isSelected(vce));
        renderRespose();
    }

    public void selectIDMWeblogicServers(ValueChangeEvent vce) {
        pageModel.setIdmServers(isSelected(vce));
        renderRespose();
    }
    
    /**
     * When on, `validate` requires one of the OID, ODSM, OIF or auth OHS flags.
     */
    public void selectIDMComponents(ValueChangeEvent vce) {
        pageModel.setIdmComponents(isSelected(vce));
        renderRespose();
    }

    public void selectOIDComponent(ValueChangeEvent vce) {
        pageModel.setOid(isSelected(vce));
        renderRespose();
    }

    public void selectODSMComponent(ValueChangeEvent vce) {
        pageModel.setOdsm(isSelected(vce));
        renderRespose();
    }

    public void selectOIFComponent(ValueChangeEvent vce) {
        pageModel.setOif(isSelected(vce));
        renderRespose();
    }

    /**
     * Together with webchat and BI, these are the five flags `validate` accepts for FA components.
     */
    public void selectIIRComponent(ValueChangeEvent vce) {
        pageModel.setIir(isSelected(vce));
        renderRespose();
    }

    public void selectGOPComponent(ValueChangeEvent vce) {
        pageModel.setGop(isSelected(vce));
        renderRespose();
    }

    public void selectOHSComponent(ValueChangeEvent vce) {
        pageModel.setOhs(isSelected(vce));
        renderRespose();
    }

    /**
     * Ticking without an association to a webchat domain shows an information dialog and unticks
     * the checkbox component directly, leaving the webchat flag unchanged. Unticking always clears
     * the flag.
     */
    public void selectWebChatComponent(ValueChangeEvent vce) {
        boolean selected = isSelected(vce);
        if (selected && !pcsInput.isAssocToWebchatDomainExists()) {
            final String resourceId = "NO_ASSOCIATION_TO_WEBCHAT_DOMAIN";
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, null,
                                      ProcessControlUtil.getResourceBundleMsg(resourceId));
            // The cast requires the event source to be a boolean checkbox component.
            RichSelectBooleanCheckbox checkbox = (RichSelectBooleanCheckbox)vce.getComponent();
            checkbox.setSelected(false); 
        } else {
            pageModel.setWebchat(selected);
        }
        renderRespose();
    }

    /**
     * Same pattern as webchat, gated on the BI domain association.
     */
    public void selectBIComponent(ValueChangeEvent vce) {
        boolean selected = isSelected(vce);
        if (selected && !pcsInput.isAssocToBIDomainExists()) {
            final String resourceId = "NO_ASSOCIATION_TO_BI_DOMAIN";
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, null,
                                      ProcessControlUtil.getResourceBundleMsg(resourceId));
            RichSelectBooleanCheckbox checkbox = (RichSelectBooleanCheckbox)vce.getComponent();
            checkbox.setSelected(false); 
        } else {
            pageModel.setBi(selected);
        }
        renderRespose();
    }
    
    /**
     * A null event reads as unselected. A non-null event must carry a non-null `Boolean` new
     * value, or the cast or unboxing throws.
     */
    private boolean isSelected(ValueChangeEvent vce) {
        if (vce != null)
            return ((Boolean)vce.getNewValue()).booleanValue();
        return false;
    }
    
    
    /**
     * Selects/unselect the checkbox in the Selected column for the given row in the table/
     */
    public void selectDomainRow(ValueChangeEvent vce) {
        // The domain is found by target name from the faDom table's selected row data. If the
        // table is not found, `targetName` stays null and is passed to `getWlsDomain` as is.
        boolean selected = isSelected(vce);
        RichTable faDom = (RichTable)FacesContext.getCurrentInstance().getViewRoot().findComponent("emT:faDom");
        String targetName = null;
        if (faDom != null) {
            WlsComponent domain = (WlsComponent)faDom.getSelectedRowData();
            targetName = domain.getTargetName();
        }
        pageModel.getWlsDomain(targetName).setSelected(selected);
        renderRespose();
    }

     /**
     * Selects or deselects all the domains displayed based on the checkbox value which is used to trigger this event 
     */
    public void selectOrDeselectAllDomains(ValueChangeEvent vce) {
        // Applies the header checkbox's value to every listed domain, so unticking it clears them
        // all.
        boolean selected = isSelected(vce);
        Iterator<WlsComponent> iterator = pageModel.getWeblogicDomains().iterator();
        while (iterator.hasNext()) {
            WlsComponent domain = iterator.next();
            domain.setSelected(selected);
        }
        renderRespose();
    }
    
    /**
     * Button counterparts of the header checkbox: these two set every domain on or off regardless
     * of the current state.
     */
    public void selectAllDomains(ActionEvent ae) {
        Iterator<WlsComponent> iterator = pageModel.getWeblogicDomains().iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelected(true);
        }
        renderRespose();
    }

    public void deselectAllDomains(ActionEvent ae) {
        Iterator<WlsComponent> iterator = pageModel.getWeblogicDomains().iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelected(false);
        }
        renderRespose();
    }
    
    /**
     * Each table passes the ids of its own delete button and its own toolbar.
     */
    public void processServerSelection(SelectionEvent event)
            throws AbortProcessingException {
        processSelection(event, "emT:DeleteServerRows", "emT:tblToolbarServers");
    }

    public void processClusterSelection(SelectionEvent event)
            throws AbortProcessingException {
        processSelection(event, "emT:DeleteClusterRows", "emT:tblToolbarClusters");
    }

    public void processIdmServerSelection(SelectionEvent event)
            throws AbortProcessingException {
        processSelection(event, "emT:DeleteIdmServerRows", "emT:tblToolbarServersIdm");
    }

    /**
     * Enables the named delete button and gives it its enabled, hover and pressed icons, then adds
     * the toolbar as a partial target so only the toolbar is redrawn. An id that is not found is
     * skipped without error. The event itself is not read, and a found button must be a
     * `RichCommandToolbarButton` or the cast fails.
     */
    public void processSelection(SelectionEvent event, String componentName, String toolbarComponentName)
            throws AbortProcessingException {
        FacesContext context = FacesContext.getCurrentInstance();
        UIComponent deleteRRButton =
                 context.getViewRoot().findComponent(componentName);
        if (deleteRRButton != null) {
              RichCommandToolbarButton rb =
                  (RichCommandToolbarButton)deleteRRButton;
              if (rb.isDisabled()) {
                  rb.setDisabled(false);
              }
              rb.setIcon("/images/delete_ena.png");
              rb.setHoverIcon("/images/delete_ovr.png");
              rb.setDepressedIcon("/images/delete_dwn_2.png");
          }

        UIComponent rrToolbar =
            context.getViewRoot().findComponent(toolbarComponentName);
        if (rrToolbar != null) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(rrToolbar);
        }
    }

    /**
     * Routes FA server, FA cluster and IDM server tables to the shared removal method by table id.
     */
    public void removeServerRows(ActionEvent event) {
        removeServerRows(event, false, "emT:faSrv");
    }

    /**
     * Cluster rows are removed from the FA cluster list, the list that the cluster table shows.
     */
    public void removeClusterRows(ActionEvent event) {
        removeServerRows(event, false, "emT:faClus");
    }

    public void removeIdmServerRows(ActionEvent event) {
        removeServerRows(event, true, "emT:idmSrv");
    }

    /**
     * Collects the row data of every selected key, then removes those beans from the list behind
     * the table: IDM servers when `isIdm`, clusters for emT:faClus, otherwise FA servers.
     * `removeAll` matches by `equals`, so every list entry equal to a selected bean is removed. A
     * table id that is not found does nothing.
     */
    public void removeServerRows(ActionEvent event, boolean isIdm, String componentName) {
        RichTable wlsServersTable = 
                    (RichTable)FacesContext.getCurrentInstance().getViewRoot().findComponent(componentName);
        if (wlsServersTable != null) {
            RowKeySet selection = wlsServersTable.getSelectedRowKeys();
            Iterator i = selection.iterator();
            List beanList = new ArrayList();
            while (i.hasNext()) {
                // Moving the table's current row key is what makes `getRowData` return that key's
                // row; the table is left positioned on the last selected row.
                wlsServersTable.setRowKey(i.next());
                Object bean = wlsServersTable.getRowData();
                beanList.add(bean);
            }
            if (isIdm)
                pageModel.getIdmWeblogicServers().removeAll(beanList);
            else if ("emT:faClus".equals(componentName))
                pageModel.getWeblogicClusters().removeAll(beanList);
            else
                pageModel.getWeblogicServers().removeAll(beanList);
            renderRespose();
        }
    }

    // Doubles single quotes so a name cannot end the quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * With a non-blank BI domain name, the filter admits `weblogic_j2eeserver` targets of the
     * fusion instance or of that weblogic domain. A null, empty or all-space name falls back to
     * instance members only. Names go through `escapeSqlLiteral` before being placed inside the
     * quotes.
     */
    public void launchServersTargetSelector(ActionEvent ae) throws Exception {
        String biDomainName = pcsInput.getBiDomainName();
        String filterQuery = "";
        // `trim` makes a name made only of spaces count as empty.
        if (biDomainName != null && !biDomainName.trim().equals("")) {
            filterQuery = "select member_target_guid from mgmt_flat_target_memberships  where  MEMBER_TARGET_TYPE = 'weblogic_j2eeserver' and "+ 
                          "  (  (COMPOSITE_TARGET_TYPE = 'fusion_apps_instance' and COMPOSITE_TARGET_NAME= '" + escapeSqlLiteral(pageModel.getTargetName()) + "') or "+
                          "  (COMPOSITE_TARGET_TYPE = 'weblogic_domain' and COMPOSITE_TARGET_NAME= '" + escapeSqlLiteral(biDomainName) + "')  )";   
             
        } else {
            filterQuery = "select member_target_guid from mgmt_flat_target_memberships  where "+ 
                          "MEMBER_TARGET_TYPE = 'weblogic_j2eeserver' and " + 
                          "  COMPOSITE_TARGET_TYPE = 'fusion_apps_instance' and COMPOSITE_TARGET_NAME= '" + escapeSqlLiteral(pageModel.getTargetName()) + "'" ;        
        }
        lauchTargetSelector(ae, filterQuery);
    }

    /**
     * Clusters are limited to `weblogic_cluster` members of the fusion instance named by the page
     * model.
     */
    public void launchClustersTargetSelector(ActionEvent ae) throws Exception {
        String filterQuery = "";
        filterQuery = "select member_target_guid from mgmt_flat_target_memberships  where " + 
                      "MEMBER_TARGET_TYPE = 'weblogic_cluster' and " + 
                      "  COMPOSITE_TARGET_TYPE = 'fusion_apps_instance' and COMPOSITE_TARGET_NAME= '" + escapeSqlLiteral(pageModel.getTargetName()) + "'" ;        
        lauchClusterTargetSelector(ae, filterQuery);
    }

    /**
     * IDM servers are drawn from the weblogic domain named by the input's OIM domain name, not
     * from the fusion instance.
     */
    public void launchIdmServersTargetSelector(ActionEvent ae) throws Exception {
        String filterQuery = "";
        filterQuery = "select member_target_guid from mgmt_flat_target_memberships  where " + 
                      "MEMBER_TARGET_TYPE = 'weblogic_j2eeserver' and " + 
                      "  COMPOSITE_TARGET_TYPE = 'weblogic_domain' and COMPOSITE_TARGET_NAME= '" + escapeSqlLiteral(pcsInput.getOimDomainName()) + "'" ;        
        lauchTargetSelector(ae, filterQuery);
    }

    /**
     * Same as `lauchTargetSelector`, but it limits the selector to cluster targets and uses the
     * CLUSTER display label.
     */
    private void lauchClusterTargetSelector(ActionEvent ae, String filterQuery) {
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("weblogic_cluster");
        String pageHeader = ProcessControlUtil.getResourceBundleMsg("TARGET_SELECTOR_HEADER");
        String displayName = ProcessControlUtil.getResourceBundleMsg("CLUSTER");
        ProcessControlUtil.launchTargetSelector(targetTypes, filterQuery, pageHeader, displayName);
    }

    /**
     * Limits the selector to `weblogic_j2eeserver` targets, with the filter query and localized
     * header and label; `ProcessControlUtil` opens it.
     */
    private void lauchTargetSelector(ActionEvent ae, String filterQuery) {
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("weblogic_j2eeserver");
        String pageHeader = ProcessControlUtil.getResourceBundleMsg("TARGET_SELECTOR_HEADER");
        String displayName = ProcessControlUtil.getResourceBundleMsg("SERVER");
        ProcessControlUtil.launchTargetSelector(targetTypes, filterQuery, pageHeader, displayName);
    }

    /**
     * Each return handler names the table its targets belong to; only the IDM one sets `isIdm`.
     */
    public void returnFromTargetSelector(ReturnEvent re) {
        returnFromTargetSelector(re, false, "emT:faSrv");
    }

    public void returnFromClusterSelector(ReturnEvent re) {
        returnFromTargetSelector(re, false, "emT:faClus");
    }
    
    public void returnFromIdmTargetSelector(ReturnEvent re) {
        returnFromTargetSelector(re, true, "emT:idmSrv");
    }

    /**
     * Does nothing when the selector returned no targets. Otherwise each chosen target is added to
     * the page model, then the named table is found from the event source, rebound to the matching
     * list and added as a partial target so it redraws. The return value must be a
     * `TargetSelectorUIBean` or the cast fails.
     */
    public void returnFromTargetSelector(ReturnEvent re, boolean isIdm, String componentName) {
        TargetSelectorTarget tst = null;
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        if (bean.getSelectedTargets() != null && bean.getSelectedTargets().size() > 0) {
            List<TargetSelectorTarget> targets = bean.getSelectedTargets();
            Iterator<TargetSelectorTarget> it = targets.iterator();
            // Reused for each target in turn; the values are read straight from the selector's
            // target.
            int status = 0;
            String hostName = null;
            String displayName = null;
            String targetName = null;
            String targetType = null;
            while (it.hasNext()) {
                tst = it.next();
                hostName = tst.getHostName();
                displayName = tst.getDisplayName();
                targetName = tst.getTargetName();
                targetType = tst.getTargetType();
                status = tst.getCurrentStatus();
                // Every FA target is added through addTarget. Which list the table then shows
                // depends on isIdm and the table being filled.
                if (isIdm)
                    pageModel.addIdmServer(targetName, targetType, displayName, hostName, status);
                else
                    pageModel.addTarget(targetName, targetType, displayName, hostName, status);
            }
            RequestContext adfContext = RequestContext.getCurrentInstance();
            RichTable wlsServersTable = 
                    (RichTable)((UIComponent)re.getSource()).findComponent(componentName);
            if (wlsServersTable != null) {
                List<WlsComponent> wlsServers = null;
                // The same three-way list choice as in `removeServerRows`, so adding and removing
                // touch the same list for a given table.
                if (isIdm)
                    wlsServers = pageModel.getIdmWeblogicServers();
                else if ("emT:faClus".equals(componentName))
                    wlsServers = pageModel.getWeblogicClusters();
                else
                    wlsServers = pageModel.getWeblogicServers();
                wlsServersTable.setValue(wlsServers);
                adfContext.addPartialTarget(wlsServersTable);
            }
        }
    }
    
    /**
     * Tells JSF to go to render response after the current phase, which skips the remaining phases
     * for this request.
     */
    private void renderRespose()
    {
        FacesContext.getCurrentInstance().renderResponse();
    }
    
    /**
     * Shows an information dialog, not an error, and returns false when no IDM association exists.
     * Both `selectIDMTier` and `validate` use it.
     */
    private boolean validateIdmTierSelection() {
        if (!pcsInput.isAssocToIdmExists()) {
              final String resourceId = "NO_IDM_TARGETS_ASSOCIATED_WITH_FUSION_INSTANCE";
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION,
                                  null, ProcessControlUtil.getResourceBundleMsg(resourceId));
            return false;
        }
        return true;
    }
    
    /**
     * Tests the same map as `isEnableFaSelection`, so a disabled FA choice and a failed check
     * agree.
     */
    private boolean validateFaTierSelection() {
        if (pcsInput.getFaTargetsPerHostMap().isEmpty()) {
            final String resourceId = "NO_FA_TARGETS_ASSOCIATED_WITH_FUSION_INSTANCE"; 
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      null, ProcessControlUtil.getResourceBundleMsg(resourceId));
            return false;
        }
        return true;
    }
    
    /**
     * Like the IDM check, this reads an association flag rather than the per-host map that
     * `isEnableOsnSelection` uses.
     */
    private boolean validateOsnTierSelection() {
        if (!pcsInput.isAssocToOsnExists()) {
            final String resourceId = "NO_OSN_TARGETS_ASSOCIATED_WITH_FUSION_INSTANCE";
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION,
                                      null, ProcessControlUtil.getResourceBundleMsg(resourceId));
            return false;
        }
        return true;
    }

    /**
     * These three filter flags are only stored in the page model; nothing in this view reads them
     * back.
     */
    public void selectAdminServersOnly(ValueChangeEvent vce) {
        boolean selected = isSelected(vce);
        pageModel.setAdminServersOnly(selected);
        renderRespose();
    }

    
    public void selectLicensedServersOnly(ValueChangeEvent vce) {
      boolean selected = isSelected(vce);
      pageModel.setLicensedServersOnly(selected);
        renderRespose();
        }

    public void selectblackoutTargets(ValueChangeEvent vce) {
        boolean selected = isSelected(vce);
        pageModel.setBlackoutTargets(selected);
          renderRespose();
    }

    /**
     * FA, IDM and OSN selection is each enabled only when that tier's targets-per-host map has at
     * least one entry.
     */
    public boolean isEnableFaSelection()
    {
      return !(pcsInput.getFaTargetsPerHostMap().isEmpty());
    }

    public boolean isEnableIdmSelection()
    {
    return !(pcsInput.getIdmTargetsPerHostMap().isEmpty());
  }

    public boolean isEnableOsnSelection()
    {
    return !(pcsInput.getOsnTargetsPerHostMap().isEmpty());
  }


}
