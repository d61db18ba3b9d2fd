package oracle.sysman.mos.patchauto.bean.model.credentials;

import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.util.CredentialUtil;

/**
 * Holds the host credential segment bean for the credentials page.
 */
public class CredentialSegmentBean {

  // Credential Segment bean.
  private EMCredsSegmentBean m_credsSegmentBean = null;
  private static final Logger LOGGER = Logger.getLogger(CredentialSegmentBean.class);
  public CredentialSegmentBean() {
    try {
      // Built for target type "host" with no target and the other options unset or false.
      m_credsSegmentBean = CredentialUtil.setCredsSegmentBean(m_credsSegmentBean, "host", null, 
                                                              null, false, null, null);
    }
    catch (Exception e) {
      LOGGER.severe("CredentialModel.initialize: Error getting Credentials", e);
    }
  }
  /**
   * Sets the bean that encapsulates normal and privileged credentials.
   * @param m_credsSegmentBean
   */
  public void setCredsSegmentBean(EMCredsSegmentBean m_credsSegmentBean) {
    this.m_credsSegmentBean = m_credsSegmentBean;
  }

  /**
   * Returns the bean that encapsulates normal and privileged credentials.
   * @return the credentials segment bean
   */
  public EMCredsSegmentBean getCredsSegmentBean() {
    return m_credsSegmentBean;
  }

}
