/*
 * Holds state for a review step that follows the site page. It takes the site bean stored under
 * "siteBean" in the inter-page message parameters, while the site name, job execution, job URL,
 * confirmation flag and cluster list are set by callers through setters.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model;

import java.util.List;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.vi.regions.ui.job.JobExecution;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoveryNimbulaNYM;

public class DiscoveryReviewModelBean {
    private String siteTargetName;
    private JobExecution jobEx;
    private String jobUrl;
    private boolean showConfirmation;
    private DiscoveryNimbulalModelBean discoverySiteBean;
    private List<DiscoveryNimbulaNYM> clusters;
    /**
     * The site bean is read once, at construction. If the "siteBean" entry is absent the field
     * stays null, and a value of another type throws ClassCastException.
     */
    public DiscoveryReviewModelBean() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        discoverySiteBean =(DiscoveryNimbulalModelBean)ipmBean.getParams().get("siteBean");
    }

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

    /**
     * The accessor pair is named after the bean's class rather than the discoverySiteBean field,
     * so page bindings use that name.
     */
    public void setDiscoveryNimbulalModelBean(DiscoveryNimbulalModelBean discoverySiteBean) {
        this.discoverySiteBean = discoverySiteBean;
    }

    public DiscoveryNimbulalModelBean getDiscoveryNimbulalModelBean() {
        return discoverySiteBean;
    }

    public void setClusters(List<DiscoveryNimbulaNYM> clusters) {
        this.clusters = clusters;
    }

    public List<DiscoveryNimbulaNYM> getClusters() {
        return clusters;
    }
}
