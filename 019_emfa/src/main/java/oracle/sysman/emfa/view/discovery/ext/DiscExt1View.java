/*
 * Drives a JSF/ADF page where an admin links FA component rows to targets picked in a target
 * selector, and removes such links. Selecting a table row stores the row's bean in a view-scoped
 * DiscExt1Model and enables Remove. The launch methods set up a single-select target selector
 * whose hidden SQL filter depends on the component type. The return handlers turn the picked
 * target into a TargetKey on the model and then call setAssocs, after removing the old link or
 * after a confirmation popup where needed. State lives in the model, which is looked up again on
 * each call, and failures are logged and shown as error faces messages rather than rethrown.
 */
package oracle.sysman.emfa.view.discovery.ext;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.component.rich.output.RichPanelCollection;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emfa.discovery.FACompBean;
import oracle.sysman.emfa.model.discovery.repo.DiscExt1Model;
import oracle.sysman.emfa.view.discovery.FADiscoveryViewUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class DiscExt1View
{
    // Resource bundle
    private ResourceBundle m_rbDisc = (ResourceBundle) ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", NLSUtil
            .getClientLocale());

    /**
     * Resolves the model through the EL name in view scope on every call, so its state lasts for
     * the life of this view; only doPartialRefresh guards against a null result.
     */
    private DiscExt1Model getMBDiscExt1Model()
    {
        return (DiscExt1Model) EMObjectUtil
                .getEMObject("viewScope.emfa_model_DiscExt1Model");
    }

    /**
     * Resets the model's selection state (Remove disabled, no selected bean, no selected row keys)
     * and queues panel collection "emT:pc1" for a partial rerender, so the table shows the updated
     * associations with no row selected; each change path ends here.
     */
    public void doPartialRefresh()
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        if (lModel != null)
        {
            lModel.setDisableRemove(true);
            lModel.setSelectedFACompBean(null);
            lModel.getSelectedCompRowKeys().clear();
        }

        // Get a reference to the overall view root from the applicable faces
        // context
        FacesContext facesContext = FacesContext.getCurrentInstance();
        RichPanelCollection panelCollection = (RichPanelCollection) facesContext
                .getViewRoot().findComponent("emT:pc1");
        // Add the panel collection to the partial page refresh list that is
        // associated with the request context
        RequestContext.getCurrentInstance()
                .addPartialTarget(panelCollection);
    }

    //
    // Common dialog handling code, determining whether the user chose "yes" or
    // "no".
    //
    public void handleDeleteDialog(DialogEvent de) throws EMSystemException,
            Exception
    {
        // Only the yes outcome removes anything; any other outcome leaves the association and the
        // model untouched.
        if (de.getOutcome() == DialogEvent.Outcome.yes)
        {
            doRemoveFACompBean();
        }
    }

    /**
     * Removes the association of the row currently selected in the table, read from the RichTable
     * rather than from the bean stored on the model; with no selected row nothing happens at all.
     */
    public void doRemoveFACompBean()
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        FACompBean selectedCompBean = getSelectedFACompBean();
        if (selectedCompBean != null)
        {
            try
            {
                // removeAssocs takes a list, so the single bean is wrapped in a one-element list.
                List<FACompBean> lList = new ArrayList<FACompBean>();
                lList.add(selectedCompBean);
                lModel.removeAssocs(lList);
                lModel.setDisableRemove(true);
            }
            catch (Throwable th)
            {
                LogHelper.log(slog, Level.SEVERE, sCls, "doSetAssoc", "", th);

                // Set a JSF message.
                FADiscoveryViewUtil.setFacesMessage(
                        FacesMessage.SEVERITY_ERROR, th.getLocalizedMessage(),
                        th);
            }
            // Runs whether or not the removal failed, so the selection is cleared and the table
            // redrawn in both cases.
            doPartialRefresh();
        }
    }

    /**
     * Persists an association from whatever destination key the caller put on the model
     * beforehand; errors are logged and turned into a faces message, not rethrown, so callers go
     * on to refresh.
     */
    private void doSetAssoc()
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        try
        {
            lModel.setAssocs();
        }
        catch (Throwable th)
        {
            LogHelper.log(slog, Level.SEVERE, sCls, "doSetAssoc", "", th);

            // Set a JSF message.
            FADiscoveryViewUtil
                    .setFacesMessage(FacesMessage.SEVERITY_ERROR, th
                            .getLocalizedMessage(), th);
        }
    }

    /**
     * Reads the selected row data straight from the table "emT:pc1:comp_types"; returns null if
     * that component is not in the view.
     */
    private FACompBean getSelectedFACompBean()
    {
        FACompBean faCompBean = null;

        UIViewRoot facesRoot = FacesContext.getCurrentInstance().getViewRoot();
        RichTable component = (RichTable) facesRoot
                .findComponent("emT:pc1:comp_types");
        if (component != null)
        {
            faCompBean = (FACompBean) component.getSelectedRowData();
        }
        return faCompBean;
    }

    /**
     * Processes the FA Comp Bean row selection event to update the selected FA
     * composite bean to act on.
     * 
     * @param selEvent
     */
    public void processFACompBeanSelection(SelectionEvent selEvent)
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        FACompBean selectedCompBean = getSelectedFACompBean();
        if (selectedCompBean != null)
        {
            // Remove is enabled only when a row bean was found; the bean stored here is the one
            // handleEditDialog later acts on, after the popup round trip.
            lModel.setDisableRemove(false);
            lModel.setSelectedFACompBean(selectedCompBean);
        }

        // Get a reference to the overall view root from the applicable faces
        // context
        FacesContext facesContext = FacesContext.getCurrentInstance();
        // Only toolbar "emT:pc1:t2" is rerendered, so its buttons pick up the new disableRemove
        // state without redrawing the table.
        RichToolbar toolbar = (RichToolbar) facesContext.getViewRoot()
                .findComponent("emT:pc1:t2");
        // Add the toolbar to the partial page refresh list that is
        // associated with the request context
        RequestContext.getCurrentInstance()
                .addPartialTarget(toolbar);
    }

    /**
     * Stores the selected row's component type key on the model before launching; with no selected
     * row the selector is not opened.
     */
    public void launchTargetSelectorForEdit(ActionEvent ae)
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        FACompBean selectedCompBean = getSelectedFACompBean();
        if (selectedCompBean != null)
        {
            String compType = selectedCompBean.getCompTypeKey();
            lModel.setSelectedCompType(compType);
            launchTargetSelector(compType);
        }
    }
    
    /**
     * Reuses the component type last stored on the model, for example by a previous edit launch.
     */
    public void launchTargetSelectorForCreate(ActionEvent ae)
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        launchTargetSelector(lModel.getSelectedCompType());
    }
    /**
     * Fills a TargetSelectorUIBean (single select, four columns, one allowed target type derived
     * from the component type, and one hidden SQL filter) and hands it to TargetSelectorUtils; the
     * picked target comes back through a ReturnEvent to one of the return handlers below.
     */
    public void launchTargetSelector(String selectedCompType)
    {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) (facesContext
                .getExternalContext().getRequest());
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
        targetSelectorUIBean.setPageHeader("Select target");

        targetSelectorUIBean.setSimpleSearchFilters(7);

        targetSelectorUIBean.setDialogWidth(800);
        DiscExt1Model lModel = getMBDiscExt1Model();
        List<String> m_targetTypes = new ArrayList<String>();
        // The selector offers exactly one target type, the one DiscExt1Model maps from the
        // component type key.
        m_targetTypes
                .add(DiscExt1Model.getCompTargetType(selectedCompType));
        targetSelectorSearchBean.setTargetTypesToChooseFrom(m_targetTypes);
        targetSelectorSearchBean.setIncludeSimpleSearch(true);

        TargetSelectorColumn targetNameColumn = new TargetSelectorColumn(
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME);
        TargetSelectorColumn targetTypeColumn = new TargetSelectorColumn(
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE);
        TargetSelectorColumn targetHostColumn = new TargetSelectorColumn(
                TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME);
        TargetSelectorColumn targetStatusColumn = new TargetSelectorColumn(
                TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);

        targetSelectorUIBean
                .setColumns(Arrays.asList(new AbstractTargetSelectorColumn[] {
                        targetNameColumn, targetTypeColumn,
                        targetHostColumn, targetStatusColumn }));

        List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
        // Asks the selector to also fetch the VersionCategory property for each listed target.
        targetSelectorSearchBean
                .setPropertiesToFetch(Arrays.asList("VersionCategory"));

        SQLTargetFilter memberTargetsFilter = null;
        // "ohs" is matched with endsWith, so any type key ending in ohs takes this branch; it
        // lists oracle_apache targets that are not the destination of any association, of any
        // type.
        if (selectedCompType.endsWith("ohs"))
        {
            memberTargetsFilter = new SQLTargetFilter(
                    " select target_guid from MGMT_TARGETS where "
                            + " target_type = 'oracle_apache' and target_guid NOT IN "
                            + " (select dest.target_guid from MGMT_TARGETS dest, GC_ASSOC_INSTANCES gai "
                            + " where " + " gai.DEST_ME_GUID = dest.TARGET_GUID "
                            + " and dest.target_type= 'oracle_apache') ");
        }
        else if (selectedCompType.equals("idm"))
        {
            // For "idm": weblogic domains in a farm that has an oracle_oim, oracle_ldap,
            // oracle_oam or oracle_ovd member, minus domains already provided_by a
            // fusion_apps_instance.
            memberTargetsFilter = new SQLTargetFilter(
                    "select dt.member_target_guid from mgmt_flat_target_memberships dt where "
                            + " dt.member_target_type = 'weblogic_domain' and  dt.composite_target_guid IN"
                            + " (select unique ft.composite_target_guid "
                            + " from mgmt_flat_target_memberships ft where "
                            + " ft.composite_target_type = 'oracle_ias_farm' and"
                            + " ft.member_target_type  IN ('oracle_oim', 'oracle_ldap', 'oracle_oam', 'oracle_ovd') ) "
                            + " and dt.member_target_guid NOT IN" +
                            " (select dest.target_guid from "
                            + " MGMT_TARGETS dest, MGMT_TARGETS fa, GC_ASSOC_INSTANCES gai where "
                            + " fa.target_type='fusion_apps_instance' " +
                            " and gai.SOURCE_ME_GUID = fa.TARGET_GUID and gai.DEST_ME_GUID = dest.TARGET_GUID "
                            + " and gai.ASSOC_TYPE = 'provided_by' and dest.target_type= 'weblogic_domain') ");
        }
        else
        {
            // Other component types (bi, webchat, osn, ...): list composite
            // weblogic domains, optionally narrowed by member name or member
            // type, that are not yet provided to a fusion apps instance.
            String lMemNameClause = "";
            // The optional clauses start with "and" and are pasted right after the weblogic_domain
            // condition; at most one of them is non-empty for a given type, so no separator
            // between them is needed.
            if (selectedCompType.equals("bi"))
            {
                // For "bi" the query becomes "... composite_target_type = 'weblogic_domain' and
                // MEMBER_TARGET_NAME LIKE '%biadminservices%' and composite_target_guid NOT IN
                // (...)".
                lMemNameClause = "and MEMBER_TARGET_NAME LIKE  '%biadminservices%'";
            }
            else if (selectedCompType.equals("webchat"))
            {
                lMemNameClause = "and MEMBER_TARGET_NAME LIKE '%bee-framework%'";
            }

            String lMemTypeClause = "";

            // For "osn" the domain must have an oracle_social member; other types fall through
            // with neither clause and list every unprovided weblogic domain.
            if (selectedCompType
                    .equals("osn"))
            {
                lMemTypeClause = "and member_target_type = 'oracle_social'";
            }
            
            memberTargetsFilter = new SQLTargetFilter(
                    "select composite_target_guid from mgmt_flat_target_memberships mftm "
                            + " where "
                            + " composite_target_type = 'weblogic_domain' "
                            + lMemTypeClause
                            + lMemNameClause
                            + " and composite_target_guid NOT IN "
                            + " (select dest.target_guid from MGMT_TARGETS dest, MGMT_TARGETS fa, "
                            + " GC_ASSOC_INSTANCES gai where "
                            + " fa.target_type='fusion_apps_instance' "
                            + " and gai.SOURCE_ME_GUID = fa.TARGET_GUID "
                            + " and gai.DEST_ME_GUID = dest.TARGET_GUID "
                            + " and gai.ASSOC_TYPE = 'provided_by' and dest.target_type= 'weblogic_domain')");
        }

        // The list holds exactly one hidden filter, which narrows the search results on top of
        // what the user types into the simple search.
        filters.add(memberTargetsFilter);
        targetSelectorSearchBean.setHiddenFilters(filters);

        // Single select is what lets both return handlers read only targets.get(0).
        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     * Handles the edit return: a cancelled or empty selection returns early; otherwise the picked
     * target becomes the model's destination key, and the rest depends on the row selected in the
     * table at return time.
     */
    public void handleTargetSelectorReturnForEdit(ReturnEvent re)
    {
        DiscExt1Model lModel = getMBDiscExt1Model();
        TargetSelectorUIBean targetSelectorUIBean = (TargetSelectorUIBean) re
                .getReturnValue();
        if (targetSelectorUIBean == null)
        {
            return;
        }
        List<TargetSelectorTarget> targets = targetSelectorUIBean
                .getSelectedTargets();
        if (targets == null || targets.size() == 0)
        {
            return;
        }
        else
        {
            // With single select, the first entry is the only target picked.
            TargetSelectorTarget trgt = targets.get(0);
            // Update the assoc with the newly selected target, unless that
            // target is already associated.
            FACompBean selectedCompBean = getSelectedFACompBean();
            TargetKey lDestKey = new TargetKey(trgt.getTargetName(), trgt
                    .getTargetType());
            lModel.setDestKey(lDestKey);

            try
            {
		// If no row is selected, or the target is already associated, the destination key is still
		// set but no association is changed.
		if (selectedCompBean != null && !lModel.isSelectedTargetAlreadyAssociated(lDestKey))
		{
	            // A component the model reports as an associated OHS needs confirmation; the
	            // change is deferred to handleEditDialog, which relies on the destination key
	            // already stored above.
	            if (lModel.isAssociatedOHS(selectedCompBean))
        	    {
                	// display confirmation dialog to the admin and proceed 
	                // based on the user's response.
                	String msg = MessageFormat.format(m_rbDisc
	                    .getString("EDIT_CONFIRMATION_MESSAGE"),
        	            selectedCompBean.getParentTargetName(),
                	    selectedCompBean.getCompFullTName(), 
			    selectedCompBean.getCompFullTName());
	                lModel.setEditConfirmationMessage(msg);

                 	RichPopup.PopupHints hints = new RichPopup.PopupHints();

                	RichPopup popup = lModel.getPopup();

                 	// show returns at once; the removal and the new association happen only if the
                 	// user later answers yes in handleEditDialog.
                 	popup.show(hints);
            	    }
            	    else
            	    {
                        // Remove the FA composite from the association
                        // with its current parent. This ensures only one
                        // parent at any point of time.
                        List<FACompBean> lList = new ArrayList<FACompBean>();
                        lList.add(selectedCompBean);
                        // The old association is removed before the new one is set; if
                        // removeAssocs throws, control jumps to the catch, so neither doSetAssoc
                        // nor the refresh runs.
                        lModel.removeAssocs(lList);

                        doSetAssoc();
                        doPartialRefresh();
          	    }
        	}
            }
            catch (Throwable th)
            {
                LogHelper.log(slog, Level.SEVERE, sCls, "doSetAssoc", "", th);

                // Set a JSF message.
                FADiscoveryViewUtil.setFacesMessage(
                        FacesMessage.SEVERITY_ERROR, th.getLocalizedMessage(),
                        th);
            }
        }
    }

    /**
     * On yes, acts on the bean stored at row selection and the destination key stored by
     * handleTargetSelectorReturnForEdit; any other outcome leaves everything as it was.
     */
    public void handleEditDialog(DialogEvent de) throws EMSystemException,
            Exception
    {
        if (de.getOutcome() == DialogEvent.Outcome.yes)
        {
            DiscExt1Model lModel = getMBDiscExt1Model();
            FACompBean selectedCompBean = lModel.getSelectedFACompBean();
            try
            {
                List<FACompBean> lList = new ArrayList<FACompBean>();
                lList.add(selectedCompBean);
                // doSetAssoc handles its own errors, so this catch mainly covers removeAssocs and
                // the refresh.
                lModel.removeAssocs(lList);

                doSetAssoc();
                doPartialRefresh();
            }
            catch (Throwable th)
            {
                LogHelper.log(slog, Level.SEVERE, sCls, "doSetAssoc", "", th);

                // Set a JSF message.
                FADiscoveryViewUtil.setFacesMessage(
                        FacesMessage.SEVERITY_ERROR, th.getLocalizedMessage(),
                        th);
            }
        }
    }

    /**
     * Callback on Target Selector return
     * 
     * @param re
     */
    public void handleTargetSelectorReturn(ReturnEvent re)
    {
        // Handles the create return: unlike the edit path, nothing is removed and the
        // already-associated check is skipped; the first picked target becomes the destination key
        // and is associated at once.
        DiscExt1Model lModel = getMBDiscExt1Model();
        TargetSelectorUIBean targetSelectorUIBean = (TargetSelectorUIBean) re
                .getReturnValue();

        if (targetSelectorUIBean == null)
        {
            return;
        }
        List<TargetSelectorTarget> targets = targetSelectorUIBean
                .getSelectedTargets();
        if (targets == null || targets.size() == 0)
        {
            return;
        }
        else
        {
            TargetSelectorTarget trgt = targets.get(0);
            // Set the assoc with the newly selected target
            TargetKey lDestKey = new TargetKey(trgt.getTargetName(), trgt
                    .getTargetType());
            lModel.setDestKey(lDestKey);
            doSetAssoc();
            doPartialRefresh();
        }
    }

    /**
     * Shared by every catch block in this class to log failures at SEVERE, together with sCls as
     * the logging class name.
     */
    private static final Logger slog = Logger
            .getLogger(DiscExt1View.class);

    private static String sCls = DiscExt1View.class.getName();
}
