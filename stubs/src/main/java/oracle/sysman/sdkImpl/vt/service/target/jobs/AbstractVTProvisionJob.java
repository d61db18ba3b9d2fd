// Stand-in for a class of the project's own package sdkImpl.vt.service.target.jobs (part 259) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.target.jobs;

public class AbstractVTProvisionJob {
    public java.util.List m_oJobParameterList;
    public oracle.sysman.emSDK.job.dtd.Target[] m_oJobTargets;
    public java.lang.String m_sJobType;
    public AbstractVTProvisionJob() {}
    protected void populateParameters(java.util.Map oParamsMap) {}
}
