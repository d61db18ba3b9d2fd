/*
 * Action handler that reacts to a row selection in a tree table and refreshes the page-flow-scoped
 * beans for the selected target. It finds the table by its client id and reads the TreeNode of the
 * first selected row. Only for tier instances does it push that row's name and type into four
 * beans, reload each one and store it back. The action returns the same navigation outcome whether
 * or not a row was selected and whether or not an error occurred.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.util.Iterator;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.log4j.Category;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class AssemblyInstanceMembersViewBean
{
    public AssemblyInstanceMembersViewBean()
    {
    }

    private final static Category logger = Category.getInstance(AssemblyInstanceMembersViewBean.class);

    /**
     * Each of the four beans is looked up under its page-flow key and created when absent. It is
     * then given the target name and type, initialized and put back, so a bean already under that
     * key is reused rather than replaced. Example: selecting a row of type oracle_tier_instance
     * refreshes AIMembers, AIRequest, gsManagedBean and affinityRelationsBean in that order. Any
     * other type leaves all four untouched.
     */
    public String handleEvent()
    {
        String targetName = null;
        String targetType = null;
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        RichTreeTable table = null;
        try
        {
            table = (RichTreeTable ) AdfUtil.findComponent("emT:r6:tt1");
            if (table != null)
            {

                RowKeySet rowKeySet = table.getSelectedRowKeys();
                // Only the first key the iterator returns is used, so when several rows are
                // selected the others are ignored.
                Iterator i = rowKeySet.iterator();
                if (i.hasNext())
                {
                    // Setting the row key makes that row current, and getRowData needs a current
                    // row to return its node.
                    table.setRowKey(i.next());
                    TreeNode n = (TreeNode) table.getRowData();
                    targetName = n.getTargetName();
                    targetType = n.getTargetType();
                    if (targetType.equals("oracle_tier_instance")) 
                    {
                        AssemblyInstanceMembersModelBean assemblyInstanceMembersModelBean = (AssemblyInstanceMembersModelBean) adfContext.getPageFlowScope().get("AIMembers");
                        if (assemblyInstanceMembersModelBean==null)
                        {
                            assemblyInstanceMembersModelBean = new AssemblyInstanceMembersModelBean();                      
                        }
                        assemblyInstanceMembersModelBean.setTargetName(targetName);
                        assemblyInstanceMembersModelBean.setTargetType(targetType);
                        assemblyInstanceMembersModelBean.initializeData();
                        adfContext.getPageFlowScope().put("AIMembers", assemblyInstanceMembersModelBean);
                        AssemblyInstanceRequestBean assemblyInstanceRequestBean  = (AssemblyInstanceRequestBean) adfContext.getPageFlowScope().get("AIRequest");
                        if (assemblyInstanceRequestBean==null) 
                        {
                            assemblyInstanceRequestBean  = new AssemblyInstanceRequestBean();
                        }
                        assemblyInstanceRequestBean.setTargetName(targetName);
                        assemblyInstanceRequestBean.setTargetType(targetType);
                        assemblyInstanceRequestBean.initializeData();
                        adfContext.getPageFlowScope().put("AIRequest", assemblyInstanceRequestBean);
                        GeneralSectionAssemblyBean generalSectionAssemblyBean = (GeneralSectionAssemblyBean) adfContext.getPageFlowScope().get("gsManagedBean");
                        if (generalSectionAssemblyBean ==null)
                        {
                            generalSectionAssemblyBean = new GeneralSectionAssemblyBean();
                        }
                        generalSectionAssemblyBean.setTargetName(targetName);
                        generalSectionAssemblyBean.setTargetType(targetType);
                        generalSectionAssemblyBean.initializeData();
                        adfContext.getPageFlowScope().put("gsManagedBean", generalSectionAssemblyBean);
                        AffinityRelationsBean affinityRelationsBean = (AffinityRelationsBean) adfContext.getPageFlowScope().get("affinityRelationsBean");
                        if (affinityRelationsBean == null)
                        {
                            affinityRelationsBean = new AffinityRelationsBean();
                        }
                        affinityRelationsBean.setTargetName(targetName);
                        affinityRelationsBean.setTargetType(targetType);
                        affinityRelationsBean.initializeData();
                        adfContext.getPageFlowScope().put("affinityRelationsBean", affinityRelationsBean);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Every failure here is logged and the outcome is still returned. This includes a
            // ClassCastException from an object of another type stored under one of the keys.
            logger.error("Error getting richtable component.Exception" + e);
            logger.error(e,e);                  
        }


        return "navigateToLogicalActivity";
    }
}
