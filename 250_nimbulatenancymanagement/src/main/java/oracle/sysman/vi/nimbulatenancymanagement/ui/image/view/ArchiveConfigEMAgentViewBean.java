/*
 * Backs the dialog for configuring an EM agent on an archive by turning UI events into calls on
 * the page-flow-scoped ArchiveConfigEMAgentViewModel. Each handler looks the model up again, so
 * all dialog state lives in the model and none is held here. The OK handler saves the
 * configuration before it records the outcome value. The target-selector return hands the chosen
 * agent to the model before the model copies its properties.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class ArchiveConfigEMAgentViewBean
{


   private static final Logger logger =
         Logger.getLogger(ArchiveConfigEMAgentViewBean.class);




    /**
     * Returns bean instance of ArchiveConfigEMAgentViewModel
     * @return
     */
   private ArchiveConfigEMAgentViewModel getModelBean() {
      // Resolved from pageFlowScope on every call, so all handlers and the page work on the same
      // model instance.
      ArchiveConfigEMAgentViewModel bean =
              (ArchiveConfigEMAgentViewModel) AdfUtil.resolveVariable("pageFlowScope.archiveConfigEMAgentViewModel");

      return bean;
   }

   public void onOkClickAction(ActionEvent ae)
   {
      // Saving comes first, so the outcome value is recorded only after the model has tried to
      // store the configuration.
      getModelBean().prepareArchiveEmAgentConfig();
      getModelBean().setOkActionValue("okFromConfigEMAgentDlg");
   }

   public void prepareTargetSelector(ActionEvent event) {
       getModelBean().prepareTargetSelectorUIBean();
   }

   public void returnFromTargetSelector(ReturnEvent returnEvent) {
       final TargetSelectorUIBean ret = (TargetSelectorUIBean)returnEvent.getReturnValue();
       // The returned bean must be stored before setTargetProperties runs, because that method
       // reads the selection from it.
       getModelBean().setTargetSelectorUIBean(ret);
       getModelBean().setTargetProperties();
   }

   /**
    * Updates the agent type (shared or fresh) of ArchiveConfigEMAgentViewModel
    * @param vce
    */
   public void radioButtonChangeListener(ValueChangeEvent vce) {
        Boolean result = (Boolean)vce.getNewValue();
        // TRUE selects a shared agent and FALSE a fresh one; prepareArchiveEmAgentConfig branches
        // on this flag.
        getModelBean().setAgentTypeShared(result);
   }



   public String getInstText() {
        String archiveType;
        // Check if the Archive is Template or Image List.
        if (getModelBean().isTemplate() == true) {
           archiveType = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                                             "ARCHIVE_TYPE_TEMPLATE_LABEL");
        } else {
           archiveType = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                                             "ARCHIVE_TYPE_IMAGE_LIST_LABEL");
        }


        // The two placeholders get the label chosen above and the archive name, for example the
        // template label plus the archive's name when isTemplate is true.
        String instText = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(
                                             "ARCHIVE_CONFIGURE_AGENT_INSTRUCTION_TEXT",
                                             new Object[] {archiveType, getModelBean().getArchiveName()});
        return instText;
   }

}
