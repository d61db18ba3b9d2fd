package oracle.sysman.vt.provisioning.ui.deployment.pagemodel;

import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Model bean to show Advanced PageConfiguration page at ADF UI 
 */
public class AdvancedConfigurationPageModel extends EMObject {

    /**
     General Configuration PageModel
     */
  private GeneralConfigurationPageModel generalConfigPageModelBean = null;

     /**
     GVM display bean currently shown
     */
  private GuestVMDisplayBean currentGVM;

   /**
     Datatable selector index
     */
  private int currentIndex;

   /**
     List Of GVM display beans
     */
  private List<GuestVMDisplayBean> gvmList;

   /**
     VM instance overridden flag
     */
  private boolean vmInstanceOveridden = false;

  /** This method initialize the data given at UI via pageFlowScope variables 
   */
  public void initializeData() {

    // Must run before getGvmList or getCurrentGVM; until then the bean is null and both throw
    // NullPointerException.
    generalConfigPageModelBean = (GeneralConfigurationPageModel) DeploymentUtil.getPageModelFromPageFlowScope("generalConfiguration");
  }

  /**
   @param gvmList gvmList to store in this page model
   */
  public void setGvmList(List<GuestVMDisplayBean> gvmList) {
    this.gvmList = gvmList;
  }

  /**
   * @return gvmlist of the general configuration page model
   */
  public List<GuestVMDisplayBean> getGvmList() {
    // Reads from the general configuration model, so a list passed to setGvmList is stored but
    // never returned here.
    return generalConfigPageModelBean.getGvmList();
  }

  /**
   * set current instance of GuestVMDisplayBean at UI datatable
   */
  public void setCurrentGVM(GuestVMDisplayBean currentGVM) {
    this.currentGVM = currentGVM;
  }

  /**
   * @return instance of GuestVMDisplayBean for current VMInstance, the first one of the list if none is set
   */
  public GuestVMDisplayBean getCurrentGVM() {
    // getGvmList is called up to three times, so each call must yield the same list for the first
    // entry to be picked.
    if (getGvmList() != null && getGvmList().size() > 0) {
      if (currentGVM == null) {
        // Falls back to the first VM and stores it, so later calls keep it even if the list
        // changes; with an empty list the result stays null.
        currentGVM = getGvmList().get(0);
      }
    }
    return currentGVM;
  }

  /**
   * @param currentIndex persist current index of table element of UI datatable
   */
  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  /**
   * @return index of current row element at UI datatable
   */
  public int getCurrentIndex() {
    return currentIndex;
  }


  /**
        Return restored instance of GeneralConfiguration UI object instance
     */
  public GeneralConfigurationPageModel getGeneralConfigPageModelBean() {
    return generalConfigPageModelBean;
  }

    /** Set whether the VM instance is overridden
   */
  public void setVmInstanceOveridden(boolean vmInstanceOveridden) {
    this.vmInstanceOveridden = vmInstanceOveridden;
  }

   /** Return whether the VM instance is overridden
   */
  public boolean isVmInstanceOveridden() {
    return vmInstanceOveridden;
  }
}
