/*
 * Backs a role-picking table and its select button. A table selection copies the chosen rows into
 * the shared page-flow model. A search action asks the model to refilter, then rebuilds the
 * table's selected row keys to match. The select action copies the model's selection into this
 * bean. The model is looked up on every call rather than held in a field, so all handlers work on
 * the same page-flow instance.
 */
package oracle.sysman.ssa.xaas.ui.common;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class RoleSelectorView
{
    /**
     * Holds the selection as it was when the select action last fired; later table clicks do not
     * change it until the next action.
     */
    private List<Role> seldSsaRoles;

    private RichTable tableUI;
    private RichCommandButton buttonUI;

    public RoleSelectorView()
    {
    }

    public void onSelectClickAction(ActionEvent ae)
    {
        // Takes the model's list reference as it stands at click time.
        seldSsaRoles = this.getModel().getSelectedRoles();
    }

    public void handleTableSelection(SelectionEvent se)
    {
        List<Role>              seldRoles = null;
        // Each selected row is expected to be a Role; a row of another type fails the cast below.
        List                    seldRows = TableUtilBean.getSelectedRowData(se);

        if (seldRows != null && !seldRows.isEmpty())
        {
            seldRoles = new ArrayList<Role>();
            for (Object o : seldRows)
            {
                seldRoles.add((Role)o);
            }

            // Only a non-empty selection reaches the model, and it replaces the previous selected
            // list with a new one.
            this.getModel().setSelectedRoles(seldRoles);
        }

        // The button is repainted in every case so that its disabled state, read from the table's
        // row keys, is evaluated again.
        AdfUtil.addPartialTarget(this.getButtonUI());
    }

    public void handleRoleSearch(ActionEvent ae)
    {
        RoleSelectorViewModel model = this.getModel();
        // Filtering must run before the row keys are rebuilt, because the keys are positions in
        // the new filtered list.
        model.applyFilter();

        setSelectedRows();

        AdfUtil.addPartialTarget(this.getTableUI());
        AdfUtil.addPartialTarget(this.getButtonUI());
    }

    /**
     * If table has a selection it's list of selected beans should match the model's selected roles list.
     * Check whether the filter operation resulted in any discrepancies because of which only a subset
     * of selected bean should be fetched and change in the selected roles and selection should be done
     * accordingly.
     */
    public void setSelectedRows()
    {
        RowKeySet seldRows = null;
        List<Role> dispList = null;
        List<Role> beans = null;
        List<Role> newBeans = null;

        RoleSelectorViewModel model = this.getModel();
        RichTable             table = this.getTableUI();

        if (table != null)
        {
            dispList = model.getFilteredRoles();
            beans = model.getSelectedRoles();
            seldRows = table.getSelectedRowKeys();

            if (seldRows == null)
            {
                seldRows = new RowKeySetImpl();
            }

            // Check if the filter has resulted in clearing any selected row(s)
            if (dispList == null || dispList.isEmpty())
            {
                seldRows.clear();
                table.setSelectedRowKeys(seldRows);
                // With nothing displayed, both the table selection and the model's selection are
                // cleared.
                model.setSelectedRoles(null);
                return;
            }

            // Row keys are rebuilt from scratch as indexes into the filtered list, so no key from
            // the old list remains. Example: selected roles [A, C] with filtered list [C, D] give
            // key 0 and model selection [C].
            seldRows.clear();
            if (beans != null && !beans.isEmpty())
            {
                newBeans = new ArrayList<Role>();

                // Check if the selected roles are present on the current filtered list
                // If a bean is not present, ignore it
                int idx = -1;
                for (Role bean : beans)
                {
                    idx = dispList.indexOf(bean);
                    if (idx != -1)
                    {
                        seldRows.add(idx);
                        newBeans.add(bean);
                    }
                }

                model.setSelectedRoles(newBeans);
            }

            table.setSelectedRowKeys(seldRows);
        }
    }

    public boolean isSelectBtnDisabled()
    {
        // Requires the table binding to be set, and returns true when no row key is selected.
        RowKeySet rks = this.getTableUI().getSelectedRowKeys();

        return (rks == null || rks.isEmpty());
    }

    private RoleSelectorViewModel getModel()
    {
        // Looks the model up through EMObjectUtil first, then falls back to resolving the same
        // page-flow expression.
        RoleSelectorViewModel model = (RoleSelectorViewModel)EMObjectUtil.getEMObject("pageFlowScope.ssaRoleSelectorModel");
        if (model == null)
        {
            model = (RoleSelectorViewModel)AdfUtil.resolveVariable("pageFlowScope.ssaRoleSelectorModel");
        }
        return model;
    }

    public void setSeldSsaRoles(List<Role> seldSsaRoles)
    {
        this.seldSsaRoles = seldSsaRoles;
    }

    public List<Role> getSeldSsaRoles()
    {
        return seldSsaRoles;
    }

    public void setTableUI(RichTable tableUI)
    {
        this.tableUI = tableUI;
    }

    public RichTable getTableUI()
    {
        return tableUI;
    }

    public void setButtonUI(RichCommandButton buttonUI)
    {
        this.buttonUI = buttonUI;
    }

    public RichCommandButton getButtonUI()
    {
        return buttonUI;
    }
}
