/*
 * Defines the MigrateMultiGvmsStorage admin job. The constructor sets the job type, and
 * populateParameters turns three optional string lists (target servers, target repository UUIDs,
 * guest VM names) into array parameters. setOJobTargets records a single target by name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public class LiveMigrateGvmWithStorageJob extends AbstractVTAdminJob {
  public static final String JOB_TYPE = "MigrateMultiGvmsStorage";

  public LiveMigrateGvmWithStorageJob() {
    m_sJobType = JOB_TYPE;
  }

  @Override
  protected void populateParameters(Map m) {
    {
      // All three lists are handled the same way: skipped when null or empty, otherwise copied in
      // list order into a String array, so ["r1"] becomes target_repo_uuids = {"r1"}.
      List<String> t_servers = (List<String>) m.get("target_server_names");
      if (null != t_servers && t_servers.size() > 0) {
        String[] servers = t_servers.toArray(new String[] {});
        m_oJobParameterList.add(new Parameter("target_server_names", servers));
      }
    }
    {
      List<String> t_repos = (List<String>) m.get("target_repo_uuids");
      if (null != t_repos && t_repos.size() > 0) {
        String[] repos = t_repos.toArray(new String[] {});
        m_oJobParameterList.add(new Parameter("target_repo_uuids", repos));
      }
    }

    {
      List<String> gvmnames = (List<String>) m.get("guest_vm_names");
      if (null != gvmnames && gvmnames.size() > 0) {
        String[] gvms = gvmnames.toArray(new String[] {});
        m_oJobParameterList.add(new Parameter("guest_vm_names", gvms));
      }
    }
  }

  @Override
  public void setOJobTargets(String targetName, String targetType) throws VirtualizationException {
    // Overwrites the target array with exactly one entry; a SAXException from the Target setters
    // is rethrown as a VirtualizationException.
    m_oJobTargets = new Target[1];
    try {
      m_oJobTargets[0] = new Target();
      m_oJobTargets[0].setType(targetType);
      m_oJobTargets[0].setName(targetName);
    }
    catch (SAXException e) {
      throw new VirtualizationException("Error setting Job target info.");
    }
  }
}
