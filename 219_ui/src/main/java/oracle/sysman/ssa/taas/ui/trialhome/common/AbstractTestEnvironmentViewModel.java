/*
 * Backs the test-environment section of a trial home page with data taken from the subclass's
 * trial home view model. After construction, and again on each refresh, it wraps the trial's
 * environment and test driver instances. When the system under test is an existing one, it also
 * builds a two-level target tree of the system and its server from their GUIDs. It reports the
 * test driver access URL only when a test driver instance is present and the URL parses.
 * getInstance looks the bean up in view scope by BEAN_ID.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public abstract class AbstractTestEnvironmentViewModel extends EMObject {
    // bean id
    public static final String BEAN_ID = "viewScope.ssa_taas_trialhome_testEnvironmentViewModel";

    // wrappers for environment instance and test driver instance
    private EnvironmentInstanceWrapper m_envInstanceWrapper;
    private TestDriverInstanceWrapper m_tdInstanceWrapper;

    // environment target model
    private TreeModel m_environmentTargetModel;

    /** Logger */
    private static Logger s_logger = Logger.getLogger(AbstractTestEnvironmentViewModel.class);

    public AbstractTestEnvironmentViewModel() {
        super();
    }

    /**
     * Initialize the model data
     */
    @PostConstruct
    public void initializeModelData() {
        // Each call replaces both wrappers with new ones built from the trial home model. Code
        // that still holds a wrapper from before a refresh keeps the old object.
        final AbstractTrialHomeViewModel trialHomeModel = getTrialHomeViewModel();
        m_envInstanceWrapper = new EnvironmentInstanceWrapper(trialHomeModel.getEnvInst());
        m_tdInstanceWrapper =
                new TestDriverInstanceWrapper(trialHomeModel.getTdInst(), trialHomeModel.getTestDriverType());

        // The target tree is built only for an existing system; for any other system the model is
        // not assigned here.
        if (isAutUsingExistingSystem()) {
            m_environmentTargetModel =
                    createEnvironmentTargetModel(trialHomeModel.getSystemGuid(), trialHomeModel.getServerGuid());
        }
    }

    /**
     * Refresh model data
     */
    public void refresh() {
        initializeModelData();
    }

    public void setEnvironmentInstance(EnvironmentInstanceWrapper environmentInstance) {
        this.m_envInstanceWrapper = environmentInstance;
    }

    public EnvironmentInstanceWrapper getEnvironmentInstance() {
        return m_envInstanceWrapper;
    }

    public String getEnvironmentInstanceName() {
        return getTrialHomeViewModel().getEnvInstName();
    }

    public void setTestDriverInstance(TestDriverInstanceWrapper testDriverInstance) {
        this.m_tdInstanceWrapper = testDriverInstance;
    }

    public TestDriverInstanceWrapper getTestDriverInstance() {
        return m_tdInstanceWrapper;
    }

    public String getTestDriverInstanceName() {
        return getTrialHomeViewModel().getTdInstName();
    }

    public void setEnvironmentTargetModel(TreeModel environmentTargetModel) {
        this.m_environmentTargetModel = environmentTargetModel;
    }

    public TreeModel getEnvironmentTargetModel() {
        return m_environmentTargetModel;
    }

    public boolean isAutUsingExistingSystem() {
        return getTrialHomeViewModel().isExistingSystem();
    }

    public String getTdAccessUrlText() {
        return getTdAccessUrl();
    }

    public String getTdAccessUrl() {
        // Returns null when there is no wrapper, or the wrapper holds no instance, without asking
        // the trial home model for a URL.
        if (getTestDriverInstance() == null || getTestDriverInstance().getInstance() == null) {
            return null;
        }
        return getTdAccessUrlImpl();
    }

    protected String getTdAccessUrlImpl() {
        String tdUrl = getTrialHomeViewModel().getTdAccessUrl();
        if (tdUrl == null) {
            return null;
        } else {
            try {
                // Builds a URL only to check its syntax. For example, "host:7001/x" has an unknown
                // protocol, so it throws MalformedURLException and yields null, while a
                // well-formed http URL is returned unchanged.
                new URL(tdUrl);
                return tdUrl;
            } catch (MalformedURLException e) {
                // ignore
            }
        }
        return null;
    }

    /*
     * Helper methods below
     */

    /**
     * Creates environment target model for viewing
     *
     * @return the tree model, or null if the system target can't be loaded
     */
    protected TreeModel createEnvironmentTargetModel(String systemGuid, String serverGuid) {
        // The system target is the single root. When the server target loads, it becomes the
        // root's only child through the targetComponents property that ChildPropertyTreeModel
        // reads for children. If the system fails to load the result is null; if only the server
        // fails, the tree is the root alone.
        ChildPropertyTreeModel model = null;
        List<TargetInfo> roots = new ArrayList<>();
        TargetInfo rootInfo = loadTargetInfo(systemGuid);
        if (rootInfo != null) {
            TargetInfo childInfo = loadTargetInfo(serverGuid);
            if (childInfo != null) {
                List<TargetInfo> components = new ArrayList<>();
                components.add(childInfo);
                rootInfo.setTargetComponents(components);
            }

            roots.add(rootInfo);

            model = new ChildPropertyTreeModel(rootInfo, "targetComponents");
        }

        return model;
    }

    protected TargetInfo loadTargetInfo(String guid) {
        // A null or empty guid gives null without calling the service.
        if (guid == null || guid.isEmpty()) {
            return null;
        }

        TargetInfo targetInfo = new TargetInfo();

        String[] basicInfos = null;
        try {
            basicInfos = VtServiceUtil.getTargetInfoByGuid(guid);
            if (basicInfos != null) {
                // The first two entries of the returned array are taken as name and type. A null
                // array leaves both unset, but the target is still returned; an exception instead
                // returns null.
                targetInfo.setTargetName(basicInfos[0]);
                targetInfo.setTargetType(basicInfos[1]);
            }
        } catch (Exception e) {
            s_logger.severe("Exception occurs when loading target info.", e);
            return null;
        }

        try {
            // Status failures are handled more softly. A missing, empty or non-numeric status, or
            // any exception from the service, sets status -1 and keeps the target.
            String[] targetStatus = VtServiceUtil.getTargetStatusByGuid(guid);
            if (targetStatus != null && targetStatus.length > 0) {
                targetInfo.setTargetStatus(Integer.parseInt(targetStatus[0]));
            } else {
                targetInfo.setTargetStatus(-1);
            }
        } catch (Exception e) {
            s_logger.warning("Exception occurs when loading target status.", e);
            targetInfo.setTargetStatus(-1);
        }

        return targetInfo;
    }

    /**
     * @return trial home view model
     */
    protected abstract AbstractTrialHomeViewModel getTrialHomeViewModel();

    // get view model
    public static AbstractTestEnvironmentViewModel getInstance() {
        // Resolves the view-scoped bean by BEAN_ID and casts the result to this type.
        return (AbstractTestEnvironmentViewModel) AdfUtil.resolveVariable(BEAN_ID);
    }
}
