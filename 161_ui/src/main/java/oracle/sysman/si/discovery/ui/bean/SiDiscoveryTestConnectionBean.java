package oracle.sysman.si.discovery.ui.bean;

import javax.faces.event.ActionEvent;

import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryConnectionHelper;

/**
 * Holds the target and agent URL for a test-connection popup; every setter must be called before
 * the action does anything.
 */
public class SiDiscoveryTestConnectionBean {

	private final SiDiscoveryConnectionHelper connectionHelper = new SiDiscoveryConnectionHelper();
	private DiscoveredTarget target;
	private String beanELPath;
	private String popupTitle;
	private String agentEmdUrl;
	
	public void testConnectionAction(ActionEvent e) {
		// Make sure that we have been correctly initialised
		if ( (target == null) || (beanELPath == null) || (popupTitle == null) || (agentEmdUrl == null)) {
			return;
		}
		// The task is bound via an EL expression built from beanELPath, so that path must resolve
		// to this bean.
		connectionHelper.launchTestConnection("#{" + this.getBeanELPath() + ".testConnectionTask}");
	}
	
	public void testConnectionTask() {
		DiscoveredTarget lTarget = getTarget();
		if (lTarget != null) {
			DiscoveredTargetMonitoringAgent monAgent = lTarget.getAgents().getMonitoringAgent();
			// The monitoring agent URL is replaced by the one set here before the test runs.
			monAgent.setEmdUrl(getAgentEmdUrl());
			connectionHelper.testConnectionTask(lTarget);
		}
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(DiscoveredTarget target) {
		this.target = target;
	}

	/**
	 * @return the target
	 */
	public DiscoveredTarget getTarget() {
		return target;
	}

	/**
	 * @param beanELPath the beanELPath to set
	 */
	public void setBeanELPath(String beanELPath) {
		this.beanELPath = beanELPath;
	}

	/**
	 * Gives the EL expression path for binding the test connection task method
	 * Example: dsw.cpPropsBI
	 * Can be used to customize a test connection
	 * @return the beanELPath
	 */
	public String getBeanELPath() {
		return beanELPath;
	}

	/**
	 * @param popupTitle the popupTitle to set
	 */
	public void setPopupTitle(String popupTitle) {
		this.popupTitle = popupTitle;
	}

	/**
	 * @return the popupTitle
	 */
	public String getPopupTitle() {
		return popupTitle;
	}

	/**
	 * @param agentEmdUrl the agentEmdUrl to set
	 */
	public void setAgentEmdUrl(String agentEmdUrl) {
		this.agentEmdUrl = agentEmdUrl;
	}

	/**
	 * @return the agentEmdUrl
	 */
	public String getAgentEmdUrl() {
		return agentEmdUrl;
	}

}
