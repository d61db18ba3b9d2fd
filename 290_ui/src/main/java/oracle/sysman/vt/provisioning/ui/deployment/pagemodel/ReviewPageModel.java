package oracle.sysman.vt.provisioning.ui.deployment.pagemodel;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.vt.provisioning.ui.deployment.pojo.GuestVMDisplayBean;

/**This class holds the modified guest VM details for the review page
 */
public class ReviewPageModel extends EMObject {
  /**
   * Starts as an empty list, so the review page sees no rows instead of null until a list is set;
   * setModifiedGVMList(null) brings null back.
   */
  List<GuestVMDisplayBean> modifiedGVMList = new ArrayList<GuestVMDisplayBean>();
  private GuestVMDisplayBean currentModifiedInstance;

  /**
   * Nothing to set up, as the list is already created at its declaration.
   */
  public void initializeData() {
  
  }

  /** This method set modifiedGVMList into Review page
   @param modifiedGVMList List<GuestVMDisplayBean>
   */
  public void setModifiedGVMList(List<GuestVMDisplayBean> modifiedGVMList) {
    this.modifiedGVMList = modifiedGVMList;
  }

  /** This method get modifiedGVMList from Review page
    @return modifiedGVMList List<GuestVMDisplayBean>
 */
  public List<GuestVMDisplayBean> getModifiedGVMList() {
    return modifiedGVMList;
  }

  /** This method sets CurrentModifiedInstance of Review page
    @param currentModifiedInstance GuestVMDisplayBean
   */
  public void setCurrentModifiedInstance(GuestVMDisplayBean currentModifiedInstance) {
    this.currentModifiedInstance = currentModifiedInstance;
  }

   /** This method returns CurrentModifiedInstance of Review page
   @return currentModifiedInstance GuestVMDisplayBean
 */
  public GuestVMDisplayBean getCurrentModifiedInstance() {
    return currentModifiedInstance;
  }

}
