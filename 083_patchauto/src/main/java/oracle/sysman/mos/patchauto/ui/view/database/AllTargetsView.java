/*
 * Backing bean for a database-targets tree table that tracks which database targets the user has
 * selected and exposes the GUIDs of a single selection. The selection listener rebuilds
 * selectedTargets from the table's selected row keys, then re-renders the tabbed panel through
 * partial page refresh. Other properties carry an execution GUID, used to redirect to procedure
 * tracking, and an input map whose TYPE and VERSION entries choose the version attribute.
 */
package oracle.sysman.mos.patchauto.ui.view.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.Row;
import oracle.jbo.domain.Raw;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.exadata.beans.TargetPatchDetailsBean;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class AllTargetsView {

    private RichTreeTable dbTgtsTreeTable;
    private Logger m_logger =
        Logger.getLogger(AllTargetsView.class);

    public void setDbTgtsTreeTable(RichTreeTable dbTgtsTreeTable) {
        this.dbTgtsTreeTable = dbTgtsTreeTable;
    }

    public RichTreeTable getDbTgtsTreeTable() {
        return dbTgtsTreeTable;
    }

    /**
     * Rebuilt from scratch on every selection event; it holds only rows whose TargetType is
     * oracle_database or rac_database.
     */
    private List<TargetPatchDetailsBean> selectedTargets = new ArrayList<>();

    public void targetsSelectionListener(SelectionEvent se) {
        if (se == null)
            return;
        selectedTargets = new ArrayList<>();
        if (dbTgtsTreeTable != null) {
            RowKeySet rks = dbTgtsTreeTable.getSelectedRowKeys();
            Iterator keys = rks.iterator();
            while (keys.hasNext()) {
                // Each selected key must be set as the current row key before getRowData returns
                // that row's node binding.
                List key = (List) keys.next();
                dbTgtsTreeTable.setRowKey(key);
                JUCtrlHierNodeBinding node =
                    (JUCtrlHierNodeBinding) dbTgtsTreeTable.getRowData();
                Row rw = node.getRow();
                String targetType =
                    (String) rw.getAttribute("TargetType");
                if (!DatabasePatchCommonUtil.isNullOrEmpty(targetType) &&
                    (targetType.equals("oracle_database") ||
                     targetType.equals("rac_database"))) {
                    TargetPatchDetailsBean bean =
                        new TargetPatchDetailsBean();
                    // TargetGuid is read as a Raw and stored in string form; PlanGuid may be
                    // absent, which leaves the bean's plan GUID unset.
                    bean.setTargetGuid(((Raw) rw.getAttribute("TargetGuid")).toString());
                    Object rawPlanGuid = rw.getAttribute("PlanGuid");
                    if (rawPlanGuid != null) {
                        bean.setPlanGuid(((Raw) rawPlanGuid).toString());
                    }
                    selectedTargets.add(bean);
                }
            }
          // Runs only when the tree table is bound, and re-renders the tabbed panel so it reflects
          // the new selection.
          refreshItems(tabbedPanel);
        }
    }
  
  /**
   * Resolves the tracking URL for executionGuid through the procedure UI manager and redirects the
   * browser to it; any failure is logged and the page stays where it is.
   */
  public void goToProcedureActivityUrl(ActionEvent ae){
    try{
      String procedureActivityUrl = null;
      ProcedureUIManager procUiMgr = ProcedureManagerFactory.instance(
                                                                      EMExecutionContext.getExecutionContext().
                                                                      getConnection()).
                                                           getUIManager();
      FacesContext ctx = FacesContext.getCurrentInstance();
      ServletContext servletContext =
        (ServletContext)ctx.getExternalContext().getContext();
      procedureActivityUrl = procUiMgr.getExecutionTrackingURL(executionGuid,servletContext);
      FacesContext.getCurrentInstance().getExternalContext().redirect(procedureActivityUrl);
      
      
    }
    catch (Exception e){
      m_logger.severe("Cannot redirect to the procedure activity page " + e.getMessage(),e);  
    }
  }

    /**
     * Returns a GUID only when exactly one database target is selected and an empty string
     * otherwise; with two rows selected the result is "".
     */
    public String getSelectedTargetGuid() {
      if(selectedTargets!=null && selectedTargets.size()==1)
        return selectedTargets.get(0).getTargetGuid();
      return "";
    }

    private String executionGuid = null;
    
  public void setExecutionGuid(String executionGuid) {
    this.executionGuid = executionGuid;
  }

  public String getExecutionGuid() {
    return executionGuid;
  }

  private RichPanelTabbed tabbedPanel;
    public void setTabbedPanel(RichPanelTabbed tabbedPanel) {
        this.tabbedPanel = tabbedPanel;
    }

    public RichPanelTabbed getTabbedPanel() {
        return tabbedPanel;
    }

    /**
     * Applies the same one-selection rule as getSelectedTargetGuid to the plan GUID, which may
     * itself be null if the row had no PlanGuid.
     */
    public String getPlanGuid(){
      if(selectedTargets!=null && selectedTargets.size()==1)
        return selectedTargets.get(0).getPlanGuid();
      return "";
    }

    /**
     * Null components are skipped, so an unbound panel can be passed without error.
     */
    public void refreshItems(UIComponent... comps) {
        AdfFacesContext context = AdfFacesContext.getCurrentInstance();
        for (UIComponent comp : comps) {
            if (comp != null) {
                context.addPartialTarget(comp);
            }
        }
    }
    
    /**
     * Maps the TYPE entry to an attribute name: DATABASE gives DBVersion, GRID gives CRSVersion
     * and any other value gives Version. Expects TYPE to be present in inputMap.
     */
    public String getVersionStr(){
      String type = inputMap.get("TYPE");
      if(type.equals("DATABASE"))
        return "DBVersion";
      else if(type.equals("GRID"))
        return "CRSVersion";
      else
        return "Version";
    }
    
    public String getVersion(){
      return inputMap.get("VERSION");
    }

  private Map<String,String> inputMap = new HashMap<String,String>();

  public void setInputMap(Map inputMap) {
    this.inputMap = inputMap;
  }

  public Map getInputMap() {
    return inputMap;
  }
}
