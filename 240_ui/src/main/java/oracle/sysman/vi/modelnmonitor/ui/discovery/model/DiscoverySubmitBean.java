/*
 * Carries state from the discovery submit step to its confirmation: the site name, the launched
 * job execution and its URL, the site bean that produced them, and the chosen cluster nodes. A
 * flag records whether the confirmation is shown. The class only stores and returns these
 * references; every field stays null or false until its setter runs.
 */
package oracle.sysman.vi.modelnmonitor.ui.discovery.model;

import java.util.List;

import oracle.sysman.vi.nimbulajobs.pojo.jobs.JobExecution;

public class DiscoverySubmitBean {
    
    private String siteTargetName;
    private JobExecution jobEx;
    private String jobUrl;
    private boolean showConfirmation;
    private DiscoverySiteBean discoverySiteBean;
    /**
     * Cluster nodes for the submitted site; null until setClusters is called.
     */
    private List<DiscoveryNimbulaNYM> clusters;
	
    public void setSiteTargetName(String siteTargetName) {
		this.siteTargetName = siteTargetName;
	}

	public String getSiteTargetName() {
		return siteTargetName;
	}

	public void setJobEx(JobExecution jobEx) {
		this.jobEx = jobEx;
	}

	public JobExecution getJobEx() {
		return jobEx;
	}

	public void setJobUrl(String jobUrl) {
		this.jobUrl = jobUrl;
	}

	public String getJobUrl() {
		return jobUrl;
	}

	public void setShowConfirmation(boolean showConfirmation) {
		this.showConfirmation = showConfirmation;
	}

	public boolean isShowConfirmation() {
		return showConfirmation;
	}

	public void setDiscoverySiteBean(DiscoverySiteBean discoverySiteBean) {
		this.discoverySiteBean = discoverySiteBean;
	}

	public DiscoverySiteBean getDiscoverySiteBean() {
		return discoverySiteBean;
	}

	public void setClusters(List<DiscoveryNimbulaNYM> clusters) {
		this.clusters = clusters;
	}

	public List<DiscoveryNimbulaNYM> getClusters() {
		return clusters;
	}

}
