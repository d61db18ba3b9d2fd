package oracle.sysman.vi.dmjobs.pojo.jobs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.vi.dmservice.pojo.dm.impl.credential.AccessCredentialManagerImpl;

import org.junit.Test;

/** Registering several hypervisors in one job. */
public class RegisterMultipleHypervisorsJobTest {

    private static HypervisorTargetData target(String name, AccessCredential credential) {
        HypervisorTargetData data = new HypervisorTargetData();
        data.setHypervisorTargetName(name);
        data.setMonitoringAgentName("agent1.example.com:3872");
        data.setCredential(credential);
        return data;
    }

    /** Each target's password reaches the job at that target's index, also after a target whose credential is of no handled kind. */
    @Test
    public void passwordsStayWithTheirTargets() throws Exception {
        List<HypervisorTargetData> targets = Arrays.asList(target("vserver1", new AccessCredential() {}),
                target("vserver2", new AccessCredentialManagerImpl().createBasicCredential(true, "root", "secret2")));

        // no repository: the agent lookups fail and are logged, which the job allows
        final String job = new RegisterMultipleHypervisorsJob().submitRegisterMultipleHypervisorJob(targets, null, "sysman").getJobName();

        List<String> passwords = new ArrayList<String>();
        for (Object e : new CommandManager() { public String getJobName() { return job; } }.getVariable("host_passwords").getValue().getElements()) {
            passwords.add(((ScalarObject) e).getString());
        }
        assertEquals(Arrays.asList(null, "secret2"), passwords);
    }
}
