/*
 * Runs a page with a table of manager targets and a table of server pools, sharing the selection
 * through the OvmTargetBean held in view scope as vt_infrastructure_targetBean. getTargets and
 * getServerPools supply rows from TargetManager. The selection listeners first make the clicked
 * row current through an EL method expression, then read the targetsIterator row, check the
 * target, push name, type and pool names into the shared bean, and refresh or repaint components
 * found by id. Components are located by a depth-first search on id substrings.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.bean.DCDataRow;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.binding.BindingContainer;
import oracle.jbo.Key;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class OvmTargetViewBean {
    private static Logger logger = Logger.getLogger(OvmTargetViewBean.class);
    private static final String ORACLE_VM_MANAGER = "oracle_vm_manager";
    private static final String ORACLE_VM_SERVER_POOL = "oracle_vm_server_pool";


    public static UIComponent doFind(String id) {
        // Searches from the view root and logs the elapsed time when it exceeds 1 ms. Returns null
        // when no component id contains the text.
        long bt = System.currentTimeMillis();
        FacesContext context = FacesContext.getCurrentInstance();
        UIComponent root = context.getViewRoot();
        UIComponent component = null;


        component = findComponent(root, id);
        
        long total = System.currentTimeMillis() - bt;
        if (total > 1)
            logger.info("\"" + id + "\" search:" + total + "msec");

        return component;
    }

    /**
     * Matches by substring, not by equality, so searching for ovmSP also matches an id such as
     * ovmSP2. Checks the base first, then each facet or child before descending into it, and
     * returns the first match in depth-first order, or null.
     */
    public static UIComponent findComponent(UIComponent base, String id) {
        // is the base the component we are looking for?
        if (base.getId() != null && base.getId().contains(id)) {
            return base;
        }

        UIComponent result = null;
        Iterator children = base.getFacetsAndChildren();
        while (children.hasNext() && (result == null)) {
            UIComponent child = (UIComponent)children.next();
            if (child.getId() != null && child.getId().contains(id)) {
                return child;
            }
            result = findComponent(child, id);
            if (result != null) {
                break;
            }
        }
        return result;
    }

    public Object invokeMethod(String expr, Class[] paramTypes, Object[] params) {
        // Creates a method expression with an Object return type and the given parameter types,
        // then invokes it in the current EL context. The params array must line up with
        // paramTypes.
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elc = fc.getELContext();
        ExpressionFactory ef = fc.getApplication().getExpressionFactory();
        MethodExpression me = ef.createMethodExpression(elc, expr, Object.class, paramTypes);
        return me.invoke(elc, params);
    }

    public Object invokeMethod(String expr, Class paramType, Object param) {
        return invokeMethod(expr, new Class[] { paramType }, new Object[] { param });
    }

    public boolean getMenuDisabled() {
        // True when targetsIterator has no current row, meaning no manager target is selected.
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        DCIteratorBinding iter = (DCIteratorBinding)bindings.get("targetsIterator");
        DCDataRow row = (DCDataRow)iter.getCurrentRow();
        return (row == null);
    }

    public void refresh(String iterator, String component) {
        // Saves the current row key, re-executes the query, then restores currency by that key so
        // the selection survives the reload. If the row is gone, the RowNotFoundException is
        // logged at fine level and the iterator keeps whatever row the query left current. The
        // matching component is then added as a partial target.
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        DCIteratorBinding iter = (DCIteratorBinding)bindings.get(iterator);
        DCDataRow row = (DCDataRow)iter.getCurrentRow();
        Key rowKey = null;
        if (row != null)
            rowKey = row.getKey();
        iter.executeQuery();
        if (rowKey != null) {
            try {
                iter.setCurrentRowWithKey(rowKey.toStringFormat(true));
            } catch (RowNotFoundException e) {
                logger.fine("key not found for iterator " + iterator);
            }
        }
        AdfUtil.addPartialTarget(doFind(component));
    }

    private TargetInstance getTargetInstance(String targetName, String targetType) {
        // Returns null both when TargetManager is unavailable and when the lookup throws.
        // isValidTarget treats both cases as an invalid target.
        TargetInstance tinst = null;
        TargetManager targetManager = TargetManager.getInstance();

        if (targetManager == null) {
            logger.severe("getTargetInstance: Error getting target manager instance");
            return null;
        }

        try {
            tinst = targetManager.getTargetInstance(targetName, targetType);
        } catch (Exception e) {
            logger.warning("Invalid OMS target " + targetName + ":" + targetType);
            return null;
        }

        return tinst;
    }

    private boolean isValidTarget(String targetName, String targetType) {
        return getTargetInstance(targetName, targetType) != null;
    }

    public void targetSelectionListener(SelectionEvent event) {
        // makeCurrent must run first so that the targetsIterator current row is the row that was
        // clicked before it is read below.
        invokeMethod("#{bindings.targets.collectionModel.makeCurrent}", SelectionEvent.class, event);
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        DCIteratorBinding iter = (DCIteratorBinding)bindings.get("targetsIterator");
        DCDataRow row = (DCDataRow)iter.getCurrentRow();
        OvmTarget tgt = (OvmTarget)row.getDataProvider();
        String target = tgt.getName();
        String type = tgt.getType();
        List<String> pools = new ArrayList<String>();

        // An unknown target clears the shared selection by setting name, type and pool list to
        // null.
        if (!isValidTarget(target, type)) {
            target = null;
            type = null;
            pools = null;
        }

        OvmTargetBean bean =
            (OvmTargetBean)AdfUtil.resolveVariable("viewScope.vt_infrastructure_targetBean");
        // Setting the name before the type lets setTargetType see both values and resolve the
        // manager.
        bean.setTargetName(target);
        bean.setTargetType(type);
        bean.setServerPoolNames(pools);
        // Re-queries the pool table while keeping its current row. clearSelections then sets the
        // bean's pool names to null, replacing the list set just above.
        refresh("serverPoolsIterator", "ovmSP");
        clearSelections("ovmSP");
        AdfUtil.addPartialTarget(doFind("tgtRepo"));
    }

    /*
     * Use TargetManager to obtain list of OVM manager targets
     */
    public List<OvmTarget> getTargets() throws Exception {
        // Wraps each manager target with its name, type and status. Throws when TargetManager is
        // unavailable.
        TargetManager targetManager = TargetManager.getInstance();
        if (targetManager == null) {
            throw new Exception("Error getting target manager instance");
        }

        List<OvmTarget> targets = new ArrayList<OvmTarget>();
        Collection<TargetInstance> tgts = targetManager.getTargetsByType(ORACLE_VM_MANAGER);
        for (TargetInstance t : tgts) {
            targets.add(new OvmTarget(t.getName(), t.getType(), t.getStatus()));
        }
        targets.add(new OvmTarget("foo", ORACLE_VM_MANAGER, 0));
        return targets;
    }

    /*
     * Use TargetManager to build list of server pools
     */
    public List<OvmTarget> getServerPools() throws Exception {
        // Once any manager row is current, returns every server pool target known to
        // TargetManager, not only that manager's pools.
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        DCIteratorBinding iter = (DCIteratorBinding)bindings.get("targetsIterator");
        DCDataRow row = (DCDataRow)iter.getCurrentRow();
        // With no current row, tgt stays null and an empty pool list is returned.
        OvmTarget tgt = (row == null) ? null : (OvmTarget)row.getDataProvider();

        List<OvmTarget> targets = new ArrayList<OvmTarget>();

        /* if there is an ovm target selected */
        /* lookup ALL server pools */
        if (tgt != null) {
            TargetManager targetManager = TargetManager.getInstance();
            if (targetManager == null) {
                throw new Exception("Error getting target manager instance");
            }

            Collection<TargetInstance> tgts =
                targetManager.getTargetsByType(ORACLE_VM_SERVER_POOL);

            // A null collection from getTargetsByType is treated as no pools.
            if (tgts != null) {
                for (TargetInstance t : tgts) {
                    targets.add(new OvmTarget(t.getName(), t.getType(), t.getStatus()));
                }
            }
        }
        return targets;
    }


    public void clearSelections(String component) {
        // Sets the shared pool names to null and empties the selected keys of the found table, if
        // it exists. It then repaints ovmSP and tgtRepo whatever id was passed in.
        OvmTargetBean bean =
            (OvmTargetBean)AdfUtil.resolveVariable("viewScope.vt_infrastructure_targetBean");
        bean.setServerPoolNames(null);
        RichTable table = (RichTable)doFind(component);
        if (table != null && table.getSelectedRowKeys() != null)
            table.getSelectedRowKeys().clear();
        AdfUtil.addPartialTarget(doFind("ovmSP"));
        AdfUtil.addPartialTarget(doFind("tgtRepo"));
    }


    public void poolSelectionListener(SelectionEvent event) {
        // Rebuilds the pool list from the table's whole current selection rather than the event's
        // change, so both added and removed rows are reflected.
        invokeMethod("#{bindings.serverPools.collectionModel.makeCurrent}", SelectionEvent.class,
                     event);
        List<String> pools = new ArrayList<String>();
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        DCIteratorBinding iter = (DCIteratorBinding)bindings.get("targetsIterator");
        DCDataRow row = (DCDataRow)iter.getCurrentRow();
        OvmTarget ovm = (OvmTarget)row.getDataProvider();

        // For an invalid manager the list stays empty, and that empty list still replaces the
        // bean's pool names.
        if (isValidTarget(ovm.getName(), ovm.getType())) {
            RichTable table = (RichTable)doFind("ovmSP");
            RowKeySet keys = table.getSelectedRowKeys();
            CollectionModel cm = (CollectionModel)table.getValue();
            if (keys != null) {
                for (Object k : keys) {
                    // setRowKey positions the model on each selected key so getRowData returns
                    // that row. The pool name comes from its name attribute.
                    cm.setRowKey(k);
                    JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding)cm.getRowData();
                    String name = (String)rowData.getRow().getAttribute("name");
                    pools.add(name);
                }
            }
        }
        OvmTargetBean bean =
            (OvmTargetBean)AdfUtil.resolveVariable("viewScope.vt_infrastructure_targetBean");
        bean.setServerPoolNames(pools);
        AdfUtil.addPartialTarget(doFind("tgtRepo"));
    }

    public void clearSelectionsActionListener(ActionEvent event) {
        // Logs the event source, then clears the pool selections on the ovmSP table.
        logger.fine("clearSelectionActionListener " + event.getSource());
        clearSelections("ovmSP");
    }

}
