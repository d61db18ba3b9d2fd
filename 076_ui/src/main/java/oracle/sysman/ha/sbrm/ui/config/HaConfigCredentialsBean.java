/*
 * Extends HaCredentialsBean to set up three credential segments: an OSB host login, an OSB domain
 * login and a recovery catalog database login. The constructor builds each segment from a property
 * map with an empty target name. setAction can then switch all three segments to view mode. The
 * three segment fields and the resource bundle come from the superclass, so the constructor relies
 * on the superclass having set up m_resourceBundle first.
 */
package oracle.sysman.ha.sbrm.ui.config;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.ha.sbrm.ui.HaCredentialsBean;

public class HaConfigCredentialsBean extends HaCredentialsBean{

	private Map<String, EMCredsSegmentBean> haCreds = new HashMap<String, EMCredsSegmentBean>();

	private String m_action = null;

	public HaConfigCredentialsBean(){
		// Each segment is built only when the inherited field is still null, so a value already
		// present is kept.
		if (m_osbHostCredsBean == null){
			HashMap<String, String> prop = new HashMap<String, String>();
			prop.put("TARGET_NAME", "");
			prop.put("TARGET_TYPE", "osb_server");
			// This host-authenticated login sits on an osb_server target, while the domain segment
			// below authenticates against osb_server itself.
			prop.put("AUTHENTICATING_TARGET_TYPE", "host");
			prop.put("INSTRUCTION", m_resourceBundle.getString("OSB_SECURE_BAKUP_HOST_CRED_INSTR"));
			m_osbHostCredsBean = initializeCredentialBean("sbrm_inst1", prop);

		}

		if (m_osbDomainCredsBean == null){
			HashMap<String, String> prop = new HashMap<String, String>();
			prop.put("TARGET_NAME", "");
			prop.put("TARGET_TYPE", "osb_server");
			prop.put("AUTHENTICATING_TARGET_TYPE", "osb_server");
			prop.put("INSTRUCTION", m_resourceBundle.getString("OSB_SECURE_BAKUP_DOMAIN_CRED_INSTR"));
			m_osbDomainCredsBean = initializeCredentialBean("sbrm_inst2", prop);

		}
        // The recovery catalog segment uses oracle_database as both the target type and the
        // authenticating type.
        if (m_recCatCredsBean == null){
            HashMap<String, String> prop = new HashMap<String, String>();
            prop.put("TARGET_NAME", "");
            prop.put("TARGET_TYPE", "oracle_database");
            prop.put("AUTHENTICATING_TARGET_TYPE", "oracle_database");
            prop.put("INSTRUCTION", m_resourceBundle.getString("REC_CAT_CRED_INTRO"));
            m_recCatCredsBean = initializeCredentialBean("sbrm_inst3", prop);
                    
        }
        
	}
	
	
	/**
	 * @param action the m_action to set
	 */
	public void setAction(String action) {
		// action must not be null, because equalsIgnoreCase is called on the stored value.
		this.m_action = action;
		// Only "View", in any case, changes modes. Any other value leaves all three segments in
		// whatever mode they already had.
		if(m_action.equalsIgnoreCase("View")){
			m_osbHostCredsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE);
			m_osbDomainCredsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE);
	        m_recCatCredsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_VIEW_MODE);
		}
	}



	/**
	 * @return the m_action
	 */
	public String getAction() {
		return m_action;
	}

}
