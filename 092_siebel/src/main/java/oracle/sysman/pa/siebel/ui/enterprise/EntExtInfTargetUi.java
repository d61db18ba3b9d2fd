/*
 * Backs a page that lists the member targets of the target held in m_target, adding members
 * through a target selector and removing the rows picked in a table. addInfraTarget prepares a
 * multi-select selector, and returnListener takes its result and passes the picked name/type pairs
 * to TargetUtil.addMemberTarget as additions, with an empty removal set. deleteExtTgt does the
 * reverse: getSelectedTargets first stores the chosen rows in the page-flow model as the removal
 * set, and the same call then consumes it with an empty addition set. After either change the
 * model's dependent value is cleared and the extendedTable and ctb2 components are re-rendered.
 * SQL failures are logged and shown as a page-level error message.
 */
package oracle.sysman.pa.siebel.ui.enterprise;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.ui.util.SiebelTableHandler;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.enterprise.EntExtInfTargetUiModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class EntExtInfTargetUi {

    /**
     * Name of the target whose members are edited; it is passed as the owner to every
     * addMemberTarget call, so it must be set before the action handlers run.
     */
    private String m_target = null;
    private String m_type = null;
    /**
     * Resolved lazily by getUiModel; holds the removal set between getSelectedTargets and the
     * delete call.
     */
    private EntExtInfTargetUiModel uiModel = null;
    /**
     * Bound table of member targets; while it is non-null, getDependentHandler wraps it in a new
     * handler on each call.
     */
    private RichTable dependentTgtTable = null;
    private SiebelTableHandler dependentHandler = null;

    /**
     * Starts true, and isRowSelected returns this stored value unchanged when no handler is
     * available.
     */
    private boolean rowSelected = true;
    private static Logger s_log = Logger.getLogger(EntExtInfTargetUi.class);

    public EntExtInfTargetUi() {

        super();

    }

    public void setTarget(String m_target) {
        this.m_target = m_target;
    }

    public String getTarget() {
        return m_target;
    }

    public void setType(String m_type) {
        this.m_type = m_type;
    }

    public String getType() {
        return m_type;
    }

    /**
     * Looks up the model bean in page-flow scope on first use and keeps it, so later calls reuse
     * that instance unless setUiModel replaces it.
     */
    public EntExtInfTargetUiModel getUiModel() {
        if (uiModel == null) {
            uiModel =
                    (EntExtInfTargetUiModel)AdfUtil.resolveVariable("pageFlowScope.pa_siebel_extIntUiModelBean");
        }
        return uiModel;
    }

    public void addInfraTarget(ActionEvent actionEvent) {

        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        // Multi-select lets one dialog add several members in a single addMemberTarget call.
        targetSelectorUIBean.setSingleSelect(false);


        // Offer every known target type except the Siebel ones
        Set list = TargetMetricUtil.getLocalizedTargetTypeLabelMap().keySet();

        // Filters by substring, so a type key containing "siebel_" anywhere is left out, not only
        // one that starts with it.
        Iterator iter = list.iterator();
        List<String> targetTypes = new ArrayList<String>();
        while (iter.hasNext()) {
            String targetType = (String)iter.next();
            if (!targetType.contains("siebel_")) {
                targetTypes.add(targetType);
            }
        }
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
        // Hands the configured bean to the selector framework; the chosen targets come back
        // through returnListener.
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);

    }

    public void returnListener(ReturnEvent returnEvent) {

        try {

            TargetSelectorUIBean bean =
                (TargetSelectorUIBean)returnEvent.getReturnValue();
            // When the dialog returns no selection nothing is written, but the model reset and
            // refresh below still run.
            if (bean.getSelectedTargets() != null &&
                bean.getSelectedTargets().size() > 0) {
                List<TargetSelectorTarget> targets =
                    bean.getSelectedTargets();
                HashSet depend_tgt = new HashSet();
                // Stays empty, so this call only adds members.
                HashSet del_tgt = new HashSet();

                Iterator iter = targets.iterator();

                while (iter.hasNext()) {

                    TargetSelectorTarget temp =
                        (TargetSelectorTarget)iter.next();

                    // Each pair is a two-element array with the name first and the type second,
                    // the same layout getSelectedTargets builds for removals.
                    depend_tgt.add(new String[] { temp.getTargetName(),
                                                  temp.getTargetType() });
                }

                TargetUtil.addMemberTarget(m_target, depend_tgt, del_tgt);
            }
            // Clears the model's dependent-service value before the table and the ctb2 component
            // are re-rendered through partial targets.
            getUiModel().setDepSvc(null);
            RichTable rTable =
                (RichTable)UIUtil.findComponentInRoot("extendedTable");
            AdfFacesContext.getCurrentInstance().addPartialTarget(rTable);
            AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("ctb2"));

        } catch (SQLException SQLEx) {
            s_log.severe("SQL Exception raised in Adding Infra Target ",
                         SQLEx);
            FacesContext context = FacesContext.getCurrentInstance();
            FacesMessage fMessage =
                new FacesMessage(FacesMessage.SEVERITY_ERROR, SQLEx.getMessage(),
                                 SQLEx.getMessage());
            // A null client id makes this a page-level message rather than one tied to a
            // component.
            context.addMessage(null, fMessage);
        }

    }

    public void setUiModel(EntExtInfTargetUiModel uiModel) {
        this.uiModel = uiModel;
    }

    public void deleteExtTgt(ActionEvent actionEvent) {

        HashSet depSet = new HashSet();
        // Must run first, because it stores the selected rows as the model's delete set that the
        // next call reads.
        getSelectedTargets();
        try {
            // Passes an empty add set, so only removals are applied.
            TargetUtil.addMemberTarget(m_target, depSet,
                                       getUiModel().getDelTgt());
            getUiModel().setDepSvc(null);

            // Selection is cleared both in the model and, when a handler exists, on the table
            // itself.
            getUiModel().setTgtSelected(false);
            if(null!=getDependentHandler()){
            getDependentHandler().clearSelection();
            }
            AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("extendedTable"));
            AdfUtil.addPartialTarget(UIUtil.findComponentInRoot("ctb2"));
        } catch (SQLException SQLEx) {
            s_log.severe("SQL Exception raised in DeleteExt Infra Target ",
                         SQLEx);
            FacesContext context = FacesContext.getCurrentInstance();
            FacesMessage fMessage =
                new FacesMessage(FacesMessage.SEVERITY_ERROR, SQLEx.getMessage(),
                                 SQLEx.getMessage());
            context.addMessage(null, fMessage);
        }

    }

    public void selectExtTgt(SelectionEvent selectionEvent) {
    }

    public void setDependentTgtTable(RichTable dependentTgtTable) {
        this.dependentTgtTable = dependentTgtTable;
    }

    public RichTable getDependentTgtTable() {
        return dependentTgtTable;
    }

    public void setDependentHandler(SiebelTableHandler dependentHandler) {
        this.dependentHandler = dependentHandler;
    }

    /**
     * Each call builds a new handler on the bound table, replacing any handler set through
     * setDependentHandler; an injected handler is returned only while no table is bound.
     */
    public SiebelTableHandler getDependentHandler() {
        if (null != dependentTgtTable) {
            dependentHandler = new SiebelTableHandler(dependentTgtTable);
        }
        return dependentHandler;
    }

    public void setRowSelected(boolean rowSelected) {
        this.rowSelected = rowSelected;
    }

    /**
     * If the first selected row is null, the result is true; if the list is empty or starts with a
     * real row, the handler's own isRowSelected decides. Without a handler, the last stored value
     * is returned.
     */
    public boolean isRowSelected() {

        if(null!=getDependentHandler()){
        ArrayList selectedRows=getDependentHandler().getSelectedRows();
        Iterator iter=selectedRows.iterator();
        if(iter.hasNext() && null==iter.next())
        {
            rowSelected=true;
        }
        else{
        rowSelected=getDependentHandler().isRowSelected();
        }}
        return rowSelected;
    }

    /**
     * Each selected row is read as a map keyed "target" and "type" and turned into a {name, type}
     * pair, and the whole set replaces the model's delete set. With no handler the model is left
     * untouched.
     */
    private void getSelectedTargets() {

        if(null!=getDependentHandler()){
        ArrayList selectedTgt = getDependentHandler().getSelectedRows();

        HashSet del_tgt = new HashSet();

        Iterator iter = selectedTgt.iterator();


        while (iter.hasNext()) {


            HashMap map = (HashMap)iter.next();
            String name = (String)map.get("target");
            String type = (String)map.get("type");
            del_tgt.add(new String[] { name, type });
        }
        getUiModel().setDelTgt(del_tgt);}
    }
}
