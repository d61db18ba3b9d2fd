package oracle.sysman.xa.provisioning;

import java.util.logging.Logger;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;

/**
 * Wraps an EMCredsSegmentBean set up for one instance name and target type, so callers get a
 * credentials segment in edit mode.
 */
public class ProvisionTargetsCredSegmentBean 
{
	  private static final Logger m_log           = Logger.getLogger(ProvisionTargetsCredSegmentBean.class.getName());
	  
	  static final String EXADATA_CELL = "oracle_exadata";
	  static final String ORACLE_VIRTUAL_PLATFORM = "oracle_si_virtual_platform";
	  private EMCredsSegmentBean m_emCredsSegmentBean = null;
	  
	  String m_instanceName;
	  String m_targetType;
	  
	  public ProvisionTargetsCredSegmentBean(String instanceName,
		  								     String targetType) 
	  {
			m_instanceName = instanceName;
			m_targetType = targetType;
			// Runs in the constructor, so the segment bean is ready as soon as the
			// object exists.
			initializeData();
	  }

	 
	  // Creates the credentials segment bean and configures it for the target type
	  public void initializeData() 
	  {
		 try 
		 {
	        m_emCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean(m_instanceName);
	        m_emCredsSegmentBean.setTitle("");
	        m_emCredsSegmentBean.setSearchByCredSet(false);
	        m_emCredsSegmentBean.setAuthenticatingTargetType(m_targetType);
	        // Only these three target types restrict the credential types; any other type,
	        // including null, leaves the bean's supported types unset.
	        if (EXADATA_CELL.equals(m_targetType)) {
	          m_emCredsSegmentBean.setSupportedCredTypes(new String[] { "ExaCreds", "ExaCLICred" });
	        }
	        else if (ORACLE_VIRTUAL_PLATFORM.equals(m_targetType)) {
	          m_emCredsSegmentBean.setSupportedCredTypes(new String[] { "DMOvsBasicCreds", "DMOvsSshKeyCreds" });
	        }
	        else if ("host".equals(m_targetType)) {
	          m_emCredsSegmentBean.setSupportedCredTypes(new String[] { "HostCreds" });
	        }
	        m_emCredsSegmentBean.setShowTestButton(false);
	        m_emCredsSegmentBean.setInstruction("");
	        m_emCredsSegmentBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
	        m_emCredsSegmentBean.setStripeName("TARGETS");

	        m_emCredsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
	        m_emCredsSegmentBean.setNewCredAllowed(true);
	        m_emCredsSegmentBean.setAlwaysSaveNewCred(true);
	        m_emCredsSegmentBean.setPasswordVerificationAllowed(true);
		 }
		 catch (EMCredentialException e)
		 {
			 // On failure the error is logged and rethrown, so the object is never used with a
			 // missing or half-configured segment bean.
			 m_log.severe(e.getMessage());
			 throw new IllegalStateException("Could not set up the credentials segment", e);
		 }
	 }
	  
	  public EMCredsSegmentBean getEmCredsSegmentBean() {
		    return m_emCredsSegmentBean;
	 }
	
    public EMCredentialReference getCredentialReference()
			throws EMCredentialException {
		return m_emCredsSegmentBean.getCredentialReference();
	}
	
    public void setApplyInputChanges() 
    {
		try {
			// Failures are printed and rethrown, so the caller knows the input
			// settings were not applied.
			m_emCredsSegmentBean.applyInputSettings();
		} catch (EMCredentialException e) {
			e.printStackTrace();
			throw new IllegalStateException("Could not apply the credential input settings", e);
		}
	}

}
