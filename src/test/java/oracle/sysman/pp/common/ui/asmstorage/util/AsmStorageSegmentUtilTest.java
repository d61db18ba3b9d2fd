package oracle.sysman.pp.common.ui.asmstorage.util;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.pp.common.ui.asmstorage.beans.DiskGroupBean;

import org.junit.After;
import org.junit.Test;

public class AsmStorageSegmentUtilTest {

    /** parseXMLFiles goes through the file temp.xml in the working directory. */
    @After
    public void dropTempFile() {
        new File("temp.xml").delete();
    }

    @Test
    public void listsCandidateDisksOfTheFirstHostWithBlanksForMissingAttributes() throws Exception {
        List docs = AsmStorageSegmentUtil.parseXMLFiles(new String[] {
            "<disks><disk name='/dev/sdb1' size='2048' stamp='DATA1'/><disk name='/dev/sdc1' size='1024'/></disks>",
            "<disks><disk name='/dev/sdz9' size='1'/></disks>"});
        assertEquals(2, docs.size());

        List rows = AsmStorageSegmentUtil.getAsmDiskList(docs);
        assertEquals(2, rows.size());
        assertArrayEquals(new String[] {"/dev/sdb1", "2048", "DATA1"}, (String[]) rows.get(0));
        assertArrayEquals(new String[] {"/dev/sdc1", "1024", ""}, (String[]) rows.get(1));
    }

    @Test
    public void blankInputGivesNoDisks() {
        assertTrue(AsmStorageSegmentUtil.parseDiskXml("  ").isEmpty());
    }

    /** Keeps a component in the software library under the folders its path names; answers its URN. */
    private static String keep(String path) {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        URN folder = library.getRootCategory().getUrn();
        String[] names = path.split("/");
        for (int i = 0; i < names.length - 1; i++) {
            ComponentDescriptionState state = new ComponentDescriptionState();
            state.setDisplayName(names[i]);
            state.setParentUrn(folder);
            folder = library.newCategory(state).getUrn();
        }
        ComponentState component = new ComponentState();
        component.setDisplayName(names[names.length - 1]);
        component.setParentUrn(folder);
        return library.newComponent(component).getUrn().toString();
    }

    @Test
    public void aSubmittedKfodJobCarriesTheBeansInputsAndKeepsItsJobIdOnTheBean() throws Exception {
        String kfod = keep("Components/Oracle Components/RAC Provisioning/10.2.0.1.0/all_platforms/Kfod");
        String runKfod = keep("Directives/Oracle Directives/RAC Provisioning/10.2.0.1.0/all_platforms/Run Kfod Utility");
        final ServletContext app = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletContext.class}, (p, m, a) -> null);
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class}, (p, m, a) -> "getServletContext".equals(m.getName()) ? app : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getSession".equals(m.getName()) ? session : null);
        ServiceUtil.initService(app, ConnectionService.class.getName(), ConnectionService.class.getName());
        DiskGroupBean bean = new DiskGroupBean(request, false);
        bean.setTargetHosts(new ArrayList<>(Arrays.asList("host1.example")));
        bean.setProcGUID("0A0B0C0D");
        bean.setUsername("grid");
        bean.setPassword("pw1");
        bean.setDiscoveryString("/dev/sd*");

        long from = System.currentTimeMillis();
        assertTrue(AsmStorageSegmentUtil.submitAsmJob(request, bean));
        // the job kept under the name it was submitted with ("RunKfod " and the time of the submit)
        CommandManager job = null;
        for (long t = from; job == null && t <= System.currentTimeMillis(); t++) {
            final String name = "RunKfod " + t;
            CommandManager kept = new CommandManager() { public String getJobName() { return name; } };
            job = kept.getJobId() == null ? null : kept;
        }
        assertNotNull("no RunKfod job was submitted", job);
        assertEquals(job.getJobId(), bean.getAsmJobId());
        // the host the job runs on (the platform keeps it with the job; no member answers it)
        Method kept = JobManager.class.getDeclaredMethod("job", String.class);
        kept.setAccessible(true);
        Field targets = Job.class.getDeclaredField("targets");
        targets.setAccessible(true);
        JobTarget host = (JobTarget) ((List<?>) targets.get(kept.invoke(null, job.getJobName()))).get(0);
        assertEquals("host1.example host", host.getName() + " " + host.getType());
        assertEquals(kfod, ((Parameter) job.getVariable("component_urn")).getScalarValue());
        assertEquals(runKfod, ((Parameter) job.getVariable("directive_urn")).getScalarValue());
        assertEquals("0A0B0C0D", ((Parameter) job.getVariable("procedure_guid")).getScalarValue());
        assertEquals("grid", ((Parameter) job.getVariable("username")).getScalarValue());
        assertEquals("pw1", ((Parameter) job.getVariable("password")).getScalarValue());
        assertArrayEquals(new String[] {"/dev/sd*"}, ((Parameter) job.getVariable("missing_property_values")).getVectorValues());
    }
}
