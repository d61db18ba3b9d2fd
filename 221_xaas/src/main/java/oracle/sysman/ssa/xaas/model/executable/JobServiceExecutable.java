/*
 * Wraps a job, tracked by name and owner, as a service executable. One constructor takes a live
 * Job and copies its name and owner. The other builds a Job handle for an existing job from a name
 * and owner, and both reject missing input with ServiceExecutableException. The Job is transient
 * and no readObject is defined, so after deserialization only the name and owner remain and
 * getData returns null.
 */
package oracle.sysman.ssa.xaas.model.executable;

import java.io.Serializable;
import java.util.SortedSet;

import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.AbstractServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emSDK.job.model.Job;

public class JobServiceExecutable extends AbstractServiceExecutable<Job> implements ServiceExecutable<Job>, Serializable
{
    private String m_sJobName;
    private String m_sJobOwner;
    /**
     * Not serialized and not rebuilt on deserialization.
     */
    private transient Job m_oJob;

    public JobServiceExecutable(String serviceFamily, String serviceType, Job job) throws ServiceExecutableException
    {
        // The null check is inlined because super must run first; a null job passes a null name up
        // and is then rejected below.
        super(job != null ? job.getJobName() : null, serviceFamily, serviceType);
        m_oJob = job;
        if (m_oJob == null)
        {
            throw new ServiceExecutableException("Job cannot be null.", JobServiceExecutable.class.getName(), null, null);
        }
        else
        {
            m_sJobName = job.getJobName();
            m_sJobOwner = job.getJobOwner();
        }
    }


    public JobServiceExecutable(String serviceFamily, String serviceType, String jobName, String jobOwner) throws ServiceExecutableException
    {
        super(jobName, serviceFamily, serviceType);
        // Both values are required; if either is null, the exception carries the job name,
        // possibly null, as its identifier.
        if (jobName != null && jobOwner != null)
        {
            m_sJobName = jobName;
            m_sJobOwner = jobOwner;
            m_oJob = Job.createForExisting(jobName, jobOwner);
        }
        else
        {
            throw new ServiceExecutableException("Job name and owner have to be provided.", JobServiceExecutable.class.getName(), jobName, null);
        }
    }

    @Override
    public String getId()
    {
        // The id is the job name alone; the owner is not part of it.
        return m_sJobName;
    }

    @Override
    public Job getData()
    {
        return m_oJob;
    }

    public String getAsReference()
    {
        return getId();
    }

    public SortedSet getParameterDescriptors(boolean unlockedOnly)
    {
        // No parameter descriptors exist for jobs; null is returned rather than an empty set.
        return null;
    }
}
