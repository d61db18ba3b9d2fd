/*
 * Builds and configures a credential entry segment for one target from the platform credential
 * library. The constructor stores the target and optional restrictions, then runs initializeData,
 * which creates a new segment bean and applies the settings to it in a fixed order. The pass ends
 * with applyInputSettings, and the delegating setters forward single settings to the same segment
 * bean.
 */
package oracle.sysman.si.action.ui.model;

import java.util.Objects;

import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.si.action.ui.data.IBAdminConstants;

public class IBAdminCredentialBean {
  private EMCredsSegmentBean emCredsSegmentBean = null;
  private String instanceName = null;
  private String targetName = null;
  private String targetType = null;
  private String[] supportedCredTypes = null;
  private String[] supportedCredSets = null;
  private String newCredType = null;

  public IBAdminCredentialBean(String instanceName, String targetName, String targetType) throws EMCredentialException
  {
      // Passes null for the credential types, sets and new type, so initializeData leaves the
      // library defaults for those three settings.
      this(instanceName, targetName, targetType, null, null, null);
  }  
  
  public IBAdminCredentialBean(String instanceName, String targetName, String targetType,
                               String[] supportedCredTypes, String[] supportedCredSets, String newCredType) throws EMCredentialException {
    super();
    // Only target name and type are checked here; instanceName must also be non-null, because
    // initializeData calls equalsIgnoreCase on it.
    Objects.requireNonNull(targetName, "targetName == null");
    Objects.requireNonNull(targetType, "targetType == null");
    this.instanceName = instanceName;
    this.targetName = targetName;
    this.targetType = targetType;
    this.supportedCredTypes = supportedCredTypes;
    this.supportedCredSets = supportedCredSets;
    this.newCredType = newCredType;    
    // Runs from the constructor, so the segment bean exists before any delegating setter can be
    // called.
    initializeData();
  }

  /**
   * Each call creates a new segment bean and discards the old one with its settings, then
   * configures the new one from the current fields.
   */
  public void initializeData() throws EMCredentialException{
    createEmCredsSegmentBean(instanceName);
    emCredsSegmentBean.setTitle("");
    // Null or empty arrays are skipped, leaving the segment's own defaults rather than an empty
    // restriction.
    if(supportedCredTypes != null && supportedCredTypes.length > 0) 
        emCredsSegmentBean.setSupportedCredTypes(supportedCredTypes);
    if(supportedCredSets != null && supportedCredSets.length > 0)
        emCredsSegmentBean.setSupportedCredSets(supportedCredSets);
    if(newCredType != null)
        emCredsSegmentBean.setNewCredTypeName(newCredType);
    emCredsSegmentBean.setAuthenticatingTargetType(targetType);
    // Also used as the authenticating type just above; setTargetName and setTargetType later
    // change only the fields, not the segment, until initializeData runs again.
    emCredsSegmentBean.setTarget(targetName, targetType);
    // Sets a default activity, the TARGETS stripe, edit mode, allows new credentials and always
    // saves them; all this applies whatever the instance name.
    setActivity(EMCredentialObjectFactory.createDefaultActivity());
    setStripeName("TARGETS");
    setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    setNewCredAllowed(true);
    emCredsSegmentBean.setAlwaysSaveNewCred(true);
    if (instanceName.equalsIgnoreCase(IBAdminConstants.UNAVAIL_CREDS_REGION)) {
        // no lookup by credential name or credential set for this region
        setSearchByCredName(false);
        setSearchByCredSet(false);
    }            
    // Runs last, after every setting above, so the applied input includes them all, including the
    // turned-off searches for the unavailable-credentials region.
    setApplyInputChanges();
  }


    public void setSupportedCredTypes(String[] credTypes) {
        emCredsSegmentBean.setSupportedCredTypes(credTypes);
    }

    public void setTitle(String title) {
        emCredsSegmentBean.setTitle(title);
    }

    public void setApplyInputChanges() throws EMCredentialException {
           emCredsSegmentBean.applyInputSettings();

    }

    /**
     * Uses the instance name to create the bean; it replaces the field, so the delegating setters
     * must run after it.
     */
    public void createEmCredsSegmentBean(String instanceName){
        emCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean(instanceName);
    }

    public EMCredsSegmentBean getEmCredsSegmentBean() {
        return emCredsSegmentBean;
    }

    public void setStripeName(String stripeName) {
        emCredsSegmentBean.setStripeName(stripeName);
    }

    public void setActivity(EMActivity activity) {
        emCredsSegmentBean.setActivity(activity);
    }

    public void setMode(EMCredsSegmentBean.CredSegmentMode mode) {
        emCredsSegmentBean.setMode(mode);
    }

    private void setNewCredAllowed(boolean newCredAllowed) {
        emCredsSegmentBean.setNewCredAllowed(newCredAllowed);
    }

    public void setSearchByCredSet(boolean searchByCredSet) {
        emCredsSegmentBean.setSearchByCredSet(searchByCredSet);
    }


    public void setSearchByCredName(boolean searchByCredName) {
        emCredsSegmentBean.setSearchByCredName(searchByCredName);
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getInstanceName() {
        return instanceName;
    }
    /**
     * Returns the segment bean's credential reference; it reflects the bean made by the latest
     * initializeData call.
     */
    public EMCredentialReference getCredentialReference() throws EMCredentialException {
        return this.emCredsSegmentBean.getCredentialReference();

    }
}
