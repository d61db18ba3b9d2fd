// Stand-in for a class of the project's own package sdkImpl.vt.olvservice.target.jobs (part 272) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.olvservice.target.jobs;

public class AbstractVTOlvProvisionJob {
    public java.util.List m_oJobParameterList;
    public oracle.sysman.emSDK.job.dtd.Target[] m_oJobTargets;
    public java.lang.String m_sJobType;
    public AbstractVTOlvProvisionJob() {}
    protected void populateParameters(java.util.Map oParamsMap) {}
    public void setOJobTargets(java.lang.String targetName, java.lang.String targetType) throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException {}
}
