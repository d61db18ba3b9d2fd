/*
 * Reads a provisioning profile from the software library and exposes summary facts about it: WLS
 * version, server and cluster counts, platform, JRF flag, home-creation capability, display name
 * and data sources. The constructor runs initialize as the cloud engine user. initialize first
 * turns a URN into an internal path when needed, then sets the provisioning context on the shared
 * swlib manager. It builds a clone context and copies values from the profile and its config plan
 * into fields that the getters return. Introspection errors are logged rather than thrown, so
 * fields can keep their defaults.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;

/**
 * A wrapper to provide profile introspection capability.
 */
public class ProfileIntrospectionUtil {

    private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

    private static Logger logger = Logger.getLogger(ProfileIntrospectionUtil.class);

    /**
     * Starts as the caller's value and is replaced by the resolved internal path when
     * isInternalPath is false.
     */
    private String profileInfo = null;
    private boolean isInternalPath;

    /**
     * These defaults (0, null, "false", "") are what the getters return if introspection fails
     * before a field is assigned.
     */
    private int numberOfManagedServers = 0;
    private int numberOfClusters = 0;
    private String wlsVersion = null;
    private String platformId = null;
    private String jrfEnabled = null;
    private String createMWHCapable = "false";
    private String profileDisplayName = "";

    /**
     * Stays null when the plan has no data sources or introspection fails, so callers must handle
     * null.
     */
    private List<JdbcDataSource> dataSources = null;


    /**
     * All the work happens here, so once construction returns the fields are either populated or
     * left at their defaults.
     */
    public ProfileIntrospectionUtil(String profInfo, boolean isIntPath) throws Exception {

        this.profileInfo = profInfo;
        this.isInternalPath = isIntPath;
        EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, new EMWork() {
            public void doWork() throws Exception {
                initialize();
            }
        });

    }

    private void initialize() throws Exception {
        try {
            EMSecurityContext.getSecurityContext();
            Connection conn = EMSecurityContext.getConnection();

            // Resolution must come first, because initializeContextForClone below consumes
            // profileInfo as an internal path.
            if (!this.isInternalPath) {
                getInternalPathFromURN(conn);
            }

            // getInternalPathFromURN removes the provisioning context in its own finally block, so
            // the context is set again here.
            FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
            EMExecutionContext ec = EMExecutionContext.getExecutionContext();
            mgr.setProvisionContext(conn, ec.getEMUser());

            FmwProvisioningContext context =
                FmwProvisioningFactory.instance().initializeContextForClone(profileInfo, conn, Locale.ENGLISH,
                                                                            null);

            BaseFmwProfileReader profile = context.getProfile();
            ConfigPlan plan = context.getConfigPlan();

            this.wlsVersion = profile.getVersion();
            // Reports one fewer than the plan's server entries; for example, a plan listing 3
            // servers gives 2.
            this.numberOfManagedServers = plan.getServers().size() - 1;
            this.numberOfClusters = plan.getClusters().size();
            this.platformId = profile.getPlatformID();
            // The flags are kept as the strings "true" or "false".
            this.jrfEnabled = Boolean.toString(profile.isJrfEnabled());
            this.createMWHCapable = String.valueOf(profile.isMwHomeCompPresent());
            this.profileDisplayName = profile.getName();

            List<oracle.sysman.fmw.provisioning.model.prov.bean.plan.JdbcDataSource> planDataSources =
                plan.getDataSources();

            // The list is created only when the plan has at least one data source.
            if (planDataSources != null && !planDataSources.isEmpty()) {
                this.dataSources = new ArrayList<JdbcDataSource>();

                for (oracle.sysman.fmw.provisioning.model.prov.bean.plan.JdbcDataSource pDS : planDataSources) {
                    // Copies only the name, URL and username from each plan bean into the common
                    // bean type.
                    JdbcDataSource jDS = new JdbcDataSource(pDS.getName(), pDS.getUrl(), pDS.getUsername());
                    dataSources.add(jDS);
                }
            }

        } catch (Exception e) {
            // Fields assigned before the failure keep their new values, and the rest keep their
            // defaults.
            logger.severe("Exception while profile introspection", e);
        } finally {
            // Always clears the provisioning context set on the shared manager, whether or not
            // introspection succeeded.
            FmwProvcommonSwlibManager.getInstance().removeProvisionContext();
        }
    }

    public List<JdbcDataSource> getDataSources() {
        return dataSources;
    }

    /**
     * Replaces profileInfo with the internal path of the component that the URN names. Exceptions
     * propagate to initialize, which logs them, but the context is still removed.
     */
    private void getInternalPathFromURN(Connection conn) throws Exception {
        try {
            FmwProvcommonSwlibManager.getInstance().setProvisionContext(conn,
                                                                        EMExecutionContext.getExecutionContext().getEMUser());

            ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
            String compName = cmgr.getComponentInternalPath(URN.fromString(this.profileInfo));
            this.profileInfo = compName;

        } finally {
            FmwProvcommonSwlibManager.getInstance().removeProvisionContext();
        }
    }

    public int getNumberOfManagedServers() {
        return numberOfManagedServers;
    }

    public int getNumberOfClusters() {
        return numberOfClusters;
    }

    public String getWlsVersion() {
        return wlsVersion;
    }

    public String getPlatformId() {
        return platformId;
    }

    /**
     * Lets callers overwrite the value that introspection stored.
     */
    public void setJrfEnabled(String jrfEnabled) {
        this.jrfEnabled = jrfEnabled;
    }

    public String getJrfEnabled() {
        return jrfEnabled;
    }

    public String getCreateMWHCapable() {
        return createMWHCapable;
    }

    public String getProfileDisplayName() {
        return profileDisplayName;
    }
}
