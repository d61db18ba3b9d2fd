/*
 * Builds the scale-out deployment procedure's configuration and submits it as a job.
 * submitScaleOutProcedure loads the procedure named "FusionInstanceScaleOutDP", fills its
 * ConfigData with an optional web-server scale-out target and one application scale-out target per
 * destination host, and nests managed-server, clone-host, web-server and admin-host target lists
 * inside each application target. getConfigDataString then reads those values back into a
 * readable, password-masked summary that is appended to the caller's StringBuilder. Unless the
 * train bean reports dev mode, the configuration is submitted under a job name from getFarmPrefix
 * and getShortDeploymentProcedureInstanceName, which keeps it within 64 characters using
 * appendEllipsis. All members are static, and the only fields are static final constants and a
 * logger.
 */
package oracle.sysman.emfa.view.scaleOut;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.scaleOut.KeyStoreInfo;
import oracle.sysman.emfa.model.scaleOut.domain.AdminServerHost;
import oracle.sysman.emfa.model.scaleOut.domain.Cluster;
import oracle.sysman.emfa.model.scaleOut.domain.DestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.Domain;
import oracle.sysman.emfa.model.scaleOut.domain.Server;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerDestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerHost;

/**
 * Static helper class; no method reads or writes instance state, so callers can use every method
 * without constructing or sharing an object.
 */
public class ScaleOutDomainDPUtil {

    /**
     * Class logger; in the code shown it is used once, for a fine-level message that records the
     * domain target name passed to the web-server scale-out phase.
     */
    private final static Logger           s_log                                     = Logger
                                                                                           .getLogger(ScaleOutDomainDPUtil.class);
    /**
     * Base name of the resource bundle loaded with the client locale; submitScaleOutProcedure
     * reads the keys OHS_SCALEOUT_PHASE_NAME and SCALE_OUT from it for target names and types, and
     * ResourceBundle.getString throws MissingResourceException if either key is absent.
     */
    private static final String           BUNDLE                                    = "oracle.sysman.emfa.view.rsc.EMFAViewMsg";
    /**
     * Credential key under which host credential references are attached to managed-server,
     * clone-host, web-server-host and admin-host targets; getConfigDataString looks credentials up
     * by the same key, so both places must change together.
     */
    private static final String           DEFAULTHOSTCRED                           =
      "normalHostCreds";
    /**
     * Upper bound on the submitted job name's length; getShortDeploymentProcedureInstanceName cuts
     * the joined name to this many characters.
     */
    private final static int JOB_NAME_LENGTH = 64;
    /**
     * Timestamp pattern for job names; its own length of 20 characters, not the length of the
     * formatted text, is what the name-length budget reserves, and "aaa" formats as the default
     * locale's short AM/PM marker.
     */
    private final static String DP_INSTANCE_NAME_DATE_PATTERN = "MM_dd_yyyy_HH_mm_aaa";
    
    /**
     * Public no-argument constructor; creating an instance gives access to nothing beyond the
     * static methods.
     */
    public ScaleOutDomainDPUtil() {
    	super();
    }

    /**
     * Joins the list with commas and no trailing comma, e.g. ["h1","h2","h3"] gives "h1,h2,h3" and
     * ["h1"] gives "h1"; elements are not escaped, so an element that itself holds a comma cannot
     * be told apart after joining.
     */
    public static String getStringFromList(ArrayList<String> list) {
        // Null and empty lists both map to the empty string, which also keeps list.get(size - 1)
        // below from being called on an empty list.
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        // Stops one element early so each of the first size-1 elements gets a comma and the last
        // is appended bare on the next step.
        for (int i = 0; i < list.size() - 1; i++) {
            result.append(list.get(i) + ",");
        }
        result.append(list.get(list.size() - 1));
        return result.toString();
    }
    
    /**
     * Submits scale out deployment procedure with all variables set.
     */
    public static ConfigData submitScaleOutProcedure(final List<DestinationHost> destinationHosts,
      final List<WebServerHost> webServerHosts, final WebServerDestinationHost webServerDestinationHost,
      final StringBuilder configDataString, final KeyStoreInfo keyStoreInfo) throws SQLException, PAFException,
      CredentialException {

        // The client locale selects which variant of the message bundle supplies the localized
        // target name and type used below.
        final Locale locale = NLSUtil.getClientLocale();
        final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, locale);

        // Initialize Procedure manager. Used to get procedure, create procedure configuration, submit the procedure
        final Connection connection = EMExecutionContext.getExecutionContext().getConnection();
        // The factory is bound to the connection of the current execution context, so this method
        // must run where that context is set; the manager obtained here is used for every later
        // lookup, value creation and the final submission.
        final ProcedureManagerFactory procedureManagementFactory = ProcedureManagerFactory.instance(connection);
        final ProcedureManager procedureManager = procedureManagementFactory.getManager();

        // Get scale out procedure details such as procedure, configuration and global variables
        final String procedureName = "FusionInstanceScaleOutDP";
        // Looks the procedure up by its fixed name, creates a configuration from it and takes its
        // ConfigData; every variable and target list written below goes into that ConfigData,
        // while the configuration object itself is what gets submitted at the end.
        final Procedure procedure = procedureManager.getLatestProcedureByName(procedureName);
        // Get ProcedureConfiguration from the procedure instance
        final ProcedureConfiguration procedureConfiguration = procedureManager.createProcedureConfiguration(procedure);
        // Obtain ConfigData from the ProcedureConfiguration
        final ConfigData configData = procedureConfiguration.getConfigData();

        // setting global variable
        configData.getVariable("IS_OHS_SCALE_OUT_ENABLED").setValue(
          procedureManager.createScalarValue(String.valueOf(webServerDestinationHost
            .getDestinationWebServerHosts().size() > 0)));

        // setting ohs scale out list
        if (webServerDestinationHost.getDestinationWebServerHosts().size() > 0) {
            // This branch runs only when at least one destination web-server host exists, matching
            // the IS_OHS_SCALE_OUT_ENABLED flag just set to "true" or "false" from the same size
            // check; webServerDestinationHost must be non-null even when the branch is skipped,
            // because the flag line already calls it.
            final TargetList ohsScaleOutList = configData.getTargetList("OHS_SCALE_OUT_LIST");
            // A single target represents the whole web-server phase; it is filled with nested
            // lists and scalar properties first and added to OHS_SCALE_OUT_LIST only after all of
            // them are set.
            final Target ohsScaleOutTarget = ohsScaleOutList.createTarget();
            // Name and type come from the localized bundle, so they vary with the client locale.
            ohsScaleOutTarget.setName(bundle.getString("OHS_SCALEOUT_PHASE_NAME"));
            ohsScaleOutTarget.setType(bundle.getString("SCALE_OUT"));

            // setting source Instance host list
            final TargetList sourceInstanceHostList =
              (TargetList) ohsScaleOutTarget.getProperty("SOURCE_INSTANCE_HOST_LIST");
            // The source web-server host becomes the only entry in SOURCE_INSTANCE_HOST_LIST; its
            // work directory, middleware home, instance home and display name are copied as string
            // properties.
            final WebServerHost sourceWebServerHost = webServerDestinationHost.getSourceWebServerHost();
            final Target sourceInstanceHostTarget = sourceInstanceHostList.createTarget();
            sourceInstanceHostTarget.setName(sourceWebServerHost.getName());
            sourceInstanceHostTarget.setType("host");
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(sourceInstanceHostTarget,
              "WORKING_DIRECTORY_SOURCE_HOST", sourceWebServerHost.getWorkDirectory());
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(sourceInstanceHostTarget,
              "SOURCE_MIDDLEWARE_HOME", sourceWebServerHost.getMiddlewareHomeDirectory());
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(sourceInstanceHostTarget,
              "SOURCE_INSTANCE_HOME", sourceWebServerHost.getHomeDirectory());
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(sourceInstanceHostTarget,
              "SOURCE_COMPONENT_NAME", sourceWebServerHost.getDisplayName());
            // The source host's credential reference is stored under SOURCE_HOST_CREDS, the same
            // key getConfigDataString reads back for the summary.
            sourceInstanceHostTarget.addCredential("SOURCE_HOST_CREDS", sourceWebServerHost.getCredentials()
              .getCredentialReference());
            sourceInstanceHostList.add(sourceInstanceHostTarget);

            // setting dest instance host list
            final TargetList destinationInstanceHostList =
              (TargetList) ohsScaleOutTarget.getProperty("DEST_INSTANCE_HOST_LIST");
            // Every destination web-server host gets its own target in DEST_INSTANCE_HOST_LIST, in
            // list order.
            final List<WebServerHost> destinationWebServerHosts =
              webServerDestinationHost.getDestinationWebServerHosts();
            for (final WebServerHost destinationWebServerHost : destinationWebServerHosts) {
                final Target destinationInstanceHostTarget = destinationInstanceHostList.createTarget();
                destinationInstanceHostTarget.setName(destinationWebServerHost.getName());
                destinationInstanceHostTarget.setType("host");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                  "WORKING_DIRECTORY_DEST_HOST", destinationWebServerHost.getWorkDirectory());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                  "DEST_MIDDLEWARE_HOME", destinationWebServerHost.getMiddlewareHomeDirectory());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                  "DEST_INSTANCE_HOME", destinationWebServerHost.getHomeDirectory());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                  "DEST_COMPONENT_NAME", destinationWebServerHost.getDisplayName());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                  "DEST_ORACLE_HOME", destinationWebServerHost.getOracleHomeDirectory());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                  "DEST_INSTANCE_NAME", destinationWebServerHost.getInstanceName());
                // The component port is optional; when the destination host has none,
                // DEST_COMPONENT_PORT is simply not set on that target rather than being set to an
                // empty value.
                final String port = destinationWebServerHost.getInstancePort();
                if (port != null) {
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationInstanceHostTarget,
                      "DEST_COMPONENT_PORT", port);
                }
                // Each destination host carries its own credential reference under
                // DEST_HOST_CREDS, so different destination hosts may use different credentials.
                destinationInstanceHostTarget.addCredential("DEST_HOST_CREDS", destinationWebServerHost
                  .getCredentials().getCredentialReference());
                destinationInstanceHostList.add(destinationInstanceHostTarget);
            }

            // The domain and admin server host tied to the web-server destination supply the
            // DOMAIN_HOST, DOMAIN_PORT, admin user and password properties set below.
            final Domain domain = webServerDestinationHost.getDomain();
            final AdminServerHost adminServerHost = webServerDestinationHost.getAdminServerHost();
            // setting simple global variables
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "JAVA_HOME",
              webServerDestinationHost.getJavaHomeDirectory());
            // SOURCE_WORKING_DIRECTORY_LOC repeats the source host's work directory at the phase
            // level, next to the per-host WORKING_DIRECTORY_SOURCE_HOST value.
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget,
              "SOURCE_WORKING_DIRECTORY_LOC", sourceWebServerHost.getWorkDirectory());
            // MW_ARCHIVE and INSTANCE_ARCHIVE are fixed file names rather than values taken from
            // the hosts.
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "MW_ARCHIVE", "mwArch.jar");
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "INSTANCE_ARCHIVE",
              "instArch.jar");
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "DOMAIN_HOST",
              adminServerHost.getName());
            // The admin port is turned into text with String.valueOf before being stored, since
            // only string properties are set here.
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "DOMAIN_PORT",
              String.valueOf(adminServerHost.getPort()));
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "DOMAIN_ADMIN_USER",
              domain.getCredentials().getUsername());
            // The admin password is stored as a plain string property; getConfigDataString prints
            // "********" in its place instead of reading it back.
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "DOMAIN_ADMIN_PWD", domain
              .getCredentials().getPassword());

            // session timestamp
            final Date date = new Date();
            // The session timestamp is a slash followed by the current time in milliseconds since
            // the epoch; it is passed through createScalarValue and read back with getActualValue
            // before being stored.
            final String tmpTime = Long.toString(date.getTime());
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "SESSION_TIMESTAMP",
              procedureManager.createScalarValue("/" + tmpTime).getActualValue());

            // Logs the domain target name at fine level just before it is stored as
            // DOMAIN_TARGET_NAME, so the value sent to the job can be checked in the log.
            s_log.fine("Bug_fix_13540864 Passing domain name=" + domain.getTargetName());
            ProvCommonProcedureUtil.setTargetPropertyForStringVal(ohsScaleOutTarget, "DOMAIN_TARGET_NAME", domain
              .getTargetName());
            ProvCommonProcedureUtil
              .setTargetPropertyForStringVal(ohsScaleOutTarget, "REF_SIZE_FILE", "ref_size");
            // The phase target joins OHS_SCALE_OUT_LIST only now, after its nested source and
            // destination lists and all scalar properties are filled in.
            ohsScaleOutList.add(ohsScaleOutTarget);
        }

        // setting Fusion scale out list
        configData.getVariable("IS_FUSION_APPLICATIONS_SCALE_OUT_ENABLED").setValue(
          procedureManager.createScalarValue(String.valueOf(destinationHosts.size() > 0)));
        // IS_FUSION_APPLICATIONS_SCALE_OUT_ENABLED was set from the same size test, so the flag
        // and this branch always agree; destinationHosts must be non-null, and keyStoreInfo must
        // be non-null whenever it is non-empty.
        if (destinationHosts.size() > 0) {// is Fusion
            final TargetList fusionApplicationsScaleOutList =
              configData.getTargetList("FUSION_APPLICATIONS_SCALE_OUT_LIST");
            // Each destination host yields its own application scale-out target named after that
            // host's domain, so two destination hosts in one domain give two targets with the same
            // name.
            for (final DestinationHost destinationHost : destinationHosts) {
                final Target fusionApplicationsScaleOutTarget = fusionApplicationsScaleOutList.createTarget();
                final Domain domain = destinationHost.getDomain();
                final AdminServerHost adminServerHost = destinationHost.getAdminServerHost();
                fusionApplicationsScaleOutTarget.setName(domain.getName());
                fusionApplicationsScaleOutTarget.setType(bundle.getString("SCALE_OUT"));

                // isClone can only become true inside the cluster loop below, so a domain with no
                // clusters always produces IS_CLONE "false" and no clone-host target.
                boolean isClone = false;
                // clone will be true if the destination host differs from the admin server host
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ADMIN_HOST_NAME", adminServerHost.getName());
                // The admin listen address, port and protocol come from the domain and admin
                // server host, not from the destination host being scaled out.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ADMIN_LISTEN_ADDRESS", adminServerHost.getListenAddress());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ADMIN_LISTEN_PORT", domain.getPort());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ADMIN_PROTOCOL", domain.getProtocol());

                // CUSTOM_CERTIFICATE_SET and CUSTOM_CERTIFICATE_USED both receive this same "true"
                // or "false" string.
                final String isCustomCertificate = keyStoreInfo.isCustomCertificate() ? "true" : "false";
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "CUSTOM_CERTIFICATE_SET", isCustomCertificate);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "CUSTOM_CERTIFICATE_USED", isCustomCertificate);
                // Keystore details are written only for custom certificates; in the other case
                // none of these properties is set at all. KEYSTORE_FILENAME and
                // CUSTOM_TRUST_KEYSTORE both take the trust keystore, and KEYSTORE_TYPE and
                // CUSTOM_TRUST_KEYSTORE_TYPE both take its type.
                if (keyStoreInfo.isCustomCertificate() == true) {
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "KEYSTORE", keyStoreInfo.getKeyStore());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "KEYSTORES", keyStoreInfo.getKeyStores());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "KEYSTORE_FILENAME", keyStoreInfo.getCustTrustKeyStore());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "KEYSTORE_TYPE", keyStoreInfo.getCustTrustKeyStoreType());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "CUSTOM_IDENTITY_KEYSTORE", keyStoreInfo.getCustIdentityKeyStore());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "CUSTOM_IDENTITY_KEYSTORE_TYPE", keyStoreInfo.getCustIdentityKeyStoreType());
                    // Keystore and private-key passphrases are stored as plain string properties;
                    // getConfigDataString does not print any of these keystore properties.
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE", keyStoreInfo.getCustIdentityKeyStorePassPhrase());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "CUSTOM_TRUST_KEYSTORE", keyStoreInfo.getCustTrustKeyStore());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "CUSTOM_TRUST_KEYSTORE_TYPE", keyStoreInfo.getCustTrustKeyStoreType());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "CUSTOM_TRUST_KEYSTORE_PASSPHRASE", keyStoreInfo.getCustTrustKeyStorePassPhrase());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "PRIVATE_KEY_ALIAS", keyStoreInfo.getPrivateKeyStoreAlias());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                      "PRIVATE_KEY_PASSPHRASE", keyStoreInfo.getPrivateKeyStorePassPhrase());
                }

                // Domain administrator credentials are stored per target; the summary prints the
                // user name but masks ADMIN_WLS_PASSWORD.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ADMIN_WLS_USERNAME", domain.getCredentials().getUsername());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ADMIN_WLS_PASSWORD", domain.getCredentials().getPassword());
                ProvCommonProcedureUtil
                  .setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget, "ADMIN_WORK_DIR_LOC",
                    adminServerHost.getWorkDirectory());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "DOMAIN_TARGET_NAME", domain.getTargetName());
                // APPS_ARCHIVE, APPS_LIST_FILE_NAME, ARCHIVE_FILE_NAME and CLONING_JAR_NAME are
                // fixed file names shared by every target.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "APPS_ARCHIVE", "apps.zip");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "APPS_LIST_FILE_NAME", "files.list");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ARCHIVE_FILE_NAME", "archive.jar");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "CLONING_JAR_NAME", "cloningclient.jar");

                // removing additional _ at the end of farmprefix
                String farmPrefix = domain.getFarmPrefix();
                // Removes exactly one final character whatever it is, so "ABC_" becomes "ABC"; a
                // null prefix becomes "", and an empty prefix is left as "" because the length
                // check skips the substring.
                if (farmPrefix == null) {
                    farmPrefix = "";
                } else if (farmPrefix.length() > 0) {
                    farmPrefix = farmPrefix.substring(0, farmPrefix.length() - 1);
                }
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "FARM_PREFIX", farmPrefix);
                // IS_OHS_EXIST depends only on the existing web-server hosts passed in, not on the
                // destination web-server hosts.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "IS_OHS_EXIST", String.valueOf(webServerHosts.size() > 0));
                // These scale-out switches and file names are fixed values, the same for every
                // target and every call.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "USE_EXISTING_HOME", "true");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "NOT_WINDOWS", "true");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "OMS_WORK_DIR_LOC", "");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "ONLINE_MODE", "true");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "PREREQ_ONLY_DP", "false");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "REF_PREREQ_ZIP", "prereq.zip");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "REF_SIZE_FILE", "sizeprereq");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "IS_SERVER_MIGRATION", "false");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "IS_CUSTOM_LOCAL_DOMAIN", "false");

                // For session ts loc
                final Date date = new Date();
                // Each domain target takes its own clock reading, so targets built in different
                // milliseconds get different SESSION_TS_LOC values, each of the form slash plus
                // epoch milliseconds.
                final String tmpTime = Long.toString(date.getTime());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "SESSION_TS_LOC", "/" + tmpTime);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "TEMPLATE", "template.jar");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "TEMPLATE_NAME", "mytemplate");
                // Again hardcoded as true
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget,
                  "USE_OWNER_CREDENTIALS", "true");
                // Accumulators for the admin-host target; the cluster loop appends exactly one
                // comma-terminated entry per cluster to each, so position k in every list refers
                // to the k-th cluster of the domain.
                String serverNames4AdminHostTarget = "";
                String cloneMode4AdminHostTarget = "";
                String clusterNames4AdminHostTarget = "";
                String machineNames4AdminHostTarget = "";
                String nodeManagerAddress4AdminHostTarget = "";
                String nodeManagerPort4AdminHostTarget = "";
                String serverAddress4AdminHostTarget = "";
                String serverPorts4AdminHostTarget = "";
                String sourceServerNames4AdminHostTarget = "";
                String serverSslPorts4AdminHostTarget = "";
                String serverOverridePorts4AdminHostTarget = "";

                // DEST_MANAGED_SERVERS receives one target per cluster of the domain, each named
                // after the destination host.
                final TargetList destinationServerList =
                  (TargetList) fusionApplicationsScaleOutTarget.getProperty("DEST_MANAGED_SERVERS");
                // Cluster order from the domain decides the order of the managed-server targets
                // and of every comma list built for the admin host.
                for (final Cluster cluster : domain.getClusters()) {
                    // cloneMode is "true" for every cluster, so two clusters give the CLONE_MODE
                    // list "true,true".
                    String cloneMode = "true";
                    // The comparison ignores case and does not depend on the cluster, so it yields
                    // the same result for every pass; e.g. admin host "HOSTA" with destination
                    // "hosta" leaves isClone false, while "hostA" with "hostB" sets it true.
                    if (adminServerHost.getName() != null
                      && (!adminServerHost.getName().equalsIgnoreCase(destinationHost.getName()))) {
                        isClone = true;
                    }
                    // getHostName returns the single configured host name shared by the cluster's
                    // source servers when it differs from their registry host names, and otherwise
                    // the destination host name.
                    final String serverAddress = getHostName(cluster.getSourceServers(), destinationHost.getName());
                    // Node manager address and port belong to the destination host, so every
                    // cluster on that host repeats the same values.
                    final String nodeManagerAddress = destinationHost.getNodeManager().getAddress();
                    final String nodeManagerPort = String.valueOf(destinationHost.getNodeManager().getPort());
                    final String machineName = destinationHost.getName();
                    final Target destinationServerTarget = destinationServerList.createTarget();
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "CLUSTER_NAME_DEST_MANAGED_SERVERS", cluster.getName());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "DOMAIN_HOME_DEST_MANAGED_SERVERS", destinationHost.getDomainHome());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "FMW_HOME_DEST_MANAGED_SERVERS", destinationHost.getMiddlewareHome());
                    // JRE_LOC is a fixed path built on the %emd_root% placeholder, which is passed
                    // on unexpanded.
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget, "JRE_LOC",
                      "%emd_root%/jdk");
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "NM_LISTEN_ADDRESS", nodeManagerAddress);
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "NM_LISTEN_PORT", nodeManagerPort);
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "SERVER_NAME_DEST_MANAGED_SERVERS", cluster.getServerName());

                    // Builds a comma list of port:label pairs; e.g. listen port 8001 with SSL on
                    // port 8002 and an admin port 9001 on an admin-port domain gives "8001:Listen
                    // Port,8002:SSL Listen Port,9001:MS Override Port".
                    String msPortDetailsItem = "" + cluster.getServerPort() + ":Listen Port";
                    // The override port is added only inside the SSL branch, so it appears only
                    // when the cluster has SSL enabled and the domain has its admin port enabled;
                    // with SSL off the value is just "8001:Listen Port".
                    if (cluster.isEnableSSLPort()) {
                        msPortDetailsItem += "," + cluster.getServerSSLPort() + ":SSL Listen Port";
                        if (domain.isAdminPortEnabled()) {
                            msPortDetailsItem += "," + cluster.getServerAdminPort() + ":MS Override Port";
                        }
                    }
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "MS_PORT_DETAILS", msPortDetailsItem);

                    // NM_PORT_DETAILS uses the same port:label form, e.g. node manager port 7000
                    // gives "7000:Listen Port".
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "NM_PORT_DETAILS", nodeManagerPort + ":Listen Port");
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "MACHINE_NAME", machineName);
                    // START_NM follows the cluster's own setting, while START_MS_USE_NM and
                    // START_SERVER_REQUIRED are always "true".
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget, "START_NM",
                      String.valueOf(cluster.getStartNodeManager()));
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "START_MS_USE_NM", "true");
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "START_SERVER_REQUIRED", "true");
                    
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "WLS_HOME_DEST_MANAGED_SERVERS", domain.getWebLogicHome());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(destinationServerTarget,
                      "WORK_DIR_LOC_DEST_MANAGED_SERVERS", destinationHost.getWorkDirectory());

                    // Collecting the values for the inner-target admin host
                    serverNames4AdminHostTarget += (cluster.getServerName()) + ",";
                    // Every list receives one entry for this cluster, keeping all the admin-host
                    // lists the same length and in the same cluster order.
                    cloneMode4AdminHostTarget += (cloneMode) + ",";
                    serverPorts4AdminHostTarget += String.valueOf(cluster.getServerPort()) + ",";
                    // Only the first source server's name is used; a cluster without source
                    // servers still adds an empty entry, so clusters [with "ms1", without any]
                    // give "ms1,".
                    sourceServerNames4AdminHostTarget +=
                      (cluster.getSourceServers().size() > 0 ? cluster.getSourceServers().get(0).getName() : "")
                        + ",";
                    serverSslPorts4AdminHostTarget += cluster.getServerSSLPort() + ",";
                    // Override ports are gathered for every cluster, but they reach the admin-host
                    // target only when the domain has its admin port enabled.
                    serverOverridePorts4AdminHostTarget += cluster.getServerAdminPort() + ",";
                    clusterNames4AdminHostTarget += (cluster.getName()) + ",";
                    machineNames4AdminHostTarget += (machineName) + ",";
                    nodeManagerAddress4AdminHostTarget += (nodeManagerAddress) + ",";
                    nodeManagerPort4AdminHostTarget += (nodeManagerPort) + ",";
                    serverAddress4AdminHostTarget += (serverAddress) + ",";

                    // Name, type and credential are set after the properties, and the target joins
                    // DEST_MANAGED_SERVERS last, once per cluster.
                    destinationServerTarget.setName(destinationHost.getName());
                    destinationServerTarget.setType("host");
                    destinationServerTarget.addCredential(DEFAULTHOSTCRED, destinationHost.getCredentials()
                      .getCredentialReference());
                    destinationServerList.add(destinationServerTarget);
                }

                // strip the trailing comma from each collected list
                if (serverNames4AdminHostTarget.length() > 0) {
                // Only the server-name list is checked, which is enough because each list got
                // exactly one entry per cluster; e.g. "c1,c2," becomes "c1,c2", while a domain
                // without clusters leaves every list as "".
                serverNames4AdminHostTarget = serverNames4AdminHostTarget.substring(0, serverNames4AdminHostTarget
                  .length() - 1);
                cloneMode4AdminHostTarget =
                  cloneMode4AdminHostTarget.substring(0, cloneMode4AdminHostTarget.length() - 1);
                serverPorts4AdminHostTarget =
                  serverPorts4AdminHostTarget.substring(0, serverPorts4AdminHostTarget.length() - 1);
                sourceServerNames4AdminHostTarget =
                  sourceServerNames4AdminHostTarget.substring(0, sourceServerNames4AdminHostTarget.length() - 1);
                serverSslPorts4AdminHostTarget =
                  serverSslPorts4AdminHostTarget.substring(0, serverSslPorts4AdminHostTarget.length() - 1);
                serverOverridePorts4AdminHostTarget =
                  serverOverridePorts4AdminHostTarget.substring(0, serverOverridePorts4AdminHostTarget.length() - 1);
                clusterNames4AdminHostTarget =
                  clusterNames4AdminHostTarget.substring(0, clusterNames4AdminHostTarget.length() - 1);
                machineNames4AdminHostTarget =
                  machineNames4AdminHostTarget.substring(0, machineNames4AdminHostTarget.length() - 1);
                nodeManagerAddress4AdminHostTarget =
                  nodeManagerAddress4AdminHostTarget.substring(0, nodeManagerAddress4AdminHostTarget.length() - 1);
                nodeManagerPort4AdminHostTarget =
                  nodeManagerPort4AdminHostTarget.substring(0, nodeManagerPort4AdminHostTarget.length() - 1);
                serverAddress4AdminHostTarget =
                  serverAddress4AdminHostTarget.substring(0, serverAddress4AdminHostTarget.length() - 1);
                }

                // IS_CLONE is written as "true" or "false" after the loop, holding the result of
                // the last host comparison.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(fusionApplicationsScaleOutTarget, "IS_CLONE",
                  String.valueOf(isClone));
                // A clone-host target is added only for clone runs; it describes the destination
                // host's domain home, middleware home, fixed JRE location, server home and work
                // directory.
                if (isClone) {
                    final TargetList fmwList = (TargetList) fusionApplicationsScaleOutTarget.getProperty("FMW_TARGETS");
                    final Target fmwTarget = fmwList.createTarget();
                    fmwTarget.setName(destinationHost.getName());// Will be just the hostname
                    fmwTarget.setType("host");
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fmwTarget, "DOMAIN_HOME_FMW_TARGETS",
                      destinationHost.getDomainHome());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fmwTarget, "FMW_HOME_FMW_TARGETS",
                      destinationHost.getMiddlewareHome());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fmwTarget, "JRE_LOC_FMW_TARGETS",
                      "%emd_root%/jdk");
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fmwTarget, "WLS_HOME_FMW_TARGETS",
                      domain.getWebLogicHome());
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(fmwTarget, "WORK_DIR_LOC_FMW_TARGETS",
                      destinationHost.getWorkDirectory());

                    // The clone-host target uses the destination host's credential under the
                    // shared DEFAULTHOSTCRED key.
                    fmwTarget.addCredential(DEFAULTHOSTCRED, destinationHost.getCredentials()
                      .getCredentialReference());
                    fmwList.add(fmwTarget);
                }

                // set ohs host
                final TargetList webServerHostList =
                  (TargetList) fusionApplicationsScaleOutTarget.getProperty("OHS_HOST");
                // OHS_HOST is filled only when existing web-server hosts were passed in; in that
                // case the destination web-server hosts are covered too, but with no existing
                // hosts the list stays empty even if destination hosts exist.
                if (webServerHosts.size() > 0) {
                    // Existing hosts come first, then the destination ones; a host in both lists
                    // gets two OHS_HOST targets.
                    final List<WebServerHost> allWebServerHosts = new ArrayList<WebServerHost>();
                    allWebServerHosts.addAll(webServerHosts);
                    allWebServerHosts.addAll(webServerDestinationHost.getDestinationWebServerHosts());
                    for (final WebServerHost webServerHost : allWebServerHosts) {

                        // Depending of number of MS while scaling out we add multiple host:port
                        final ArrayList<String> destHostList = new ArrayList<String>();
                        // The four host and port lists depend only on the destination host and its
                        // clusters, so every web-server host in the outer loop receives identical
                        // values.
                        final ArrayList<String> sourceHostList = new ArrayList<String>();
                        final ArrayList<String> destPortList = new ArrayList<String>();
                        final ArrayList<String> sourcePortList = new ArrayList<String>();
                        // One entry per cluster: the destination host name repeated, and the
                        // cluster's listen port; e.g. two clusters on ports 8001 and 8002 give
                        // hosts "hostB,hostB" and ports "8001,8002".
                        for (final Cluster cluster : destinationHost.getDomain().getClusters()) {
                            destHostList.add(destinationHost.getName());
                            destPortList.add(cluster.getServerPort().toString());
                            final List<Server> sourceServers = cluster.getSourceServers();
                            String hostName = "";
                            String port = "";
                            // Only the first source server is used; a missing server, host name or
                            // port becomes "" so the source lists keep one slot per cluster, lined
                            // up with the destination lists.
                            if (sourceServers.size() > 0) {// if we have source server
                                final Server sourceServer = sourceServers.get(0);
                                hostName = sourceServer.getHostName() != null ? sourceServer.getHostName() : "";
                                port = sourceServer.getPort() != null ? String.valueOf(sourceServer.getPort()) : "";
                            }
                            sourceHostList.add(hostName);
                            sourcePortList.add(port);
                        }
                        // The lists are joined with getStringFromList, so no trailing comma
                        // remains and a domain without clusters gives "".
                        String destHostListStr = getStringFromList(destHostList);
                        String sourceHostListStr = getStringFromList(sourceHostList);
                        String destPortListStr = getStringFromList(destPortList);
                        String sourcePortListStr = getStringFromList(sourcePortList);

                        // Each web-server host gets its own OHS_HOST target holding its instance
                        // home and display name together with the shared cluster host and port
                        // lists.
                        final Target webServerHostTarget = webServerHostList.createTarget();
                        ProvCommonProcedureUtil.setTargetPropertyForStringVal(webServerHostTarget,
                          "INSTANCE_HOME_OHS_HOST", webServerHost.getHomeDirectory());
                        ProvCommonProcedureUtil.setTargetPropertyForStringVal(webServerHostTarget,
                          "OHS_COMPONENT_NAME_OHS_HOST", webServerHost.getDisplayName());
                        ProvCommonProcedureUtil.setTargetPropertyForStringVal(webServerHostTarget,
                          "DEST_MS_HOST_OHS_HOST", destHostListStr);
                        ProvCommonProcedureUtil.setTargetPropertyForStringVal(webServerHostTarget,
                          "DEST_MS_PORT_OHS_HOST", destPortListStr);
                        ProvCommonProcedureUtil.setTargetPropertyForStringVal(webServerHostTarget,
                          "SOURCE_MS_HOST_OHS_HOST", sourceHostListStr);
                        ProvCommonProcedureUtil.setTargetPropertyForStringVal(webServerHostTarget,
                          "SOURCE_MS_PORT_OHS_HOST", sourcePortListStr);

                        webServerHostTarget.setName(webServerHost.getName());
                        webServerHostTarget.setType("host");
                        // The web-server host's own credential reference is attached under
                        // DEFAULTHOSTCRED, the key getConfigDataString reads back.
                        webServerHostTarget.addCredential(DEFAULTHOSTCRED, webServerHost.getCredentials()
                          .getCredentialReference());
                        webServerHostList.add(webServerHostTarget);
                    }
                }

                // creating the inner target adminhost
                final TargetList adminHostList = (TargetList) fusionApplicationsScaleOutTarget.getProperty("ADMIN_HOST");
                // One admin-host target per domain target, named after the admin server host; it
                // receives the comma lists collected in the cluster loop.
                final Target adminTarget = adminHostList.createTarget();
                // CLONE_MODE is set to "true" here and set again below from the per-cluster list,
                // and the summary prints the key twice.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "CLONE_MODE", "true");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "DOMAIN_HOME_ADMIN_HOST",
                  domain.getDomainHome());
                // EX_PATTERN "*.mem" and ORACLE_HOME "n/a" are fixed values on every admin-host
                // target.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "EX_PATTERN", "*.mem");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "MIDDLEWARE_HOME",
                  adminServerHost.getMiddlewareHome());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "ORACLE_HOME", "n/a");
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "USER_ADMIN_HOST", adminServerHost
                  .getCredentials().getUsername());
                // The admin host password is a plain string property; the summary prints
                // "********" for USER_PASSWORD_ADMIN_HOST.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "USER_PASSWORD_ADMIN_HOST",
                  adminServerHost.getCredentials().getPassword());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "WLS_HOME_ADMIN_HOST",
                  domain.getWebLogicHome());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "WORK_DIR_LOC_ADMIN_HOST",
                  adminServerHost.getWorkDirectory());
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "IS_SERVER_MIGRATABLE", "false");
                // The comma lists are passed in cluster order, so item k in SERVER_NAME,
                // CLUSTER_NAME, MACHINE_NAME, NODE_MANAGER, SERVER_ADDRESS, SERVER_PORT,
                // SOURCE_SERVER_NAME and SSL_PORT all describe the same cluster.
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "SERVER_NAME_ADMIN_HOST",
                  serverNames4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "CLONE_MODE",
                  cloneMode4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "CLUSTER_NAME_ADMIN_HOST",
                  clusterNames4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "MACHINE_NAME_ADMIN_HOST",
                  machineNames4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "NODE_MANAGER_ADDRESS",
                  nodeManagerAddress4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "NODE_MANAGER_PORT",
                  nodeManagerPort4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "SERVER_ADDRESS",
                  serverAddress4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "SERVER_PORT",
                  serverPorts4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "SOURCE_SERVER_NAME",
                  sourceServerNames4AdminHostTarget);
                ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "SSL_PORT",
                  serverSslPorts4AdminHostTarget);
                if (domain.isAdminPortEnabled()) {// if set then only configure the ms override port
                    ProvCommonProcedureUtil.setTargetPropertyForStringVal(adminTarget, "MS_OVERRIDE_PORT",
                      serverOverridePorts4AdminHostTarget);
                }
                adminTarget.setName(adminServerHost.getName());
                adminTarget.setType("host");
                // The admin-host target carries the admin server host's credential reference, not
                // the destination host's.
                adminTarget.addCredential(DEFAULTHOSTCRED, adminServerHost.getCredentials().getCredentialReference());
                adminHostList.add(adminTarget);

                // The domain target is added to FUSION_APPLICATIONS_SCALE_OUT_LIST only after all
                // four of its nested lists are complete.
                fusionApplicationsScaleOutList.add(fusionApplicationsScaleOutTarget);
            }
        }

        // append config data string with ScaleOut configuration parameters
        configDataString.append(getConfigDataString(configData));

        // The summary was appended before this check, so callers get it in dev mode too; in dev
        // mode nothing is submitted and the filled ConfigData is only returned.
        if (!(ScaleOutDomainTrainBean.getInstance().isInDevMode())) {
            // The job name uses the first non-empty farm prefix and the fixed word "Instance",
            // shortened to at most 64 characters before submitProcedure sends the configuration.
            final String shortName =
              getShortDeploymentProcedureInstanceName(
                getFarmPrefix(destinationHosts, webServerDestinationHost), "Instance");
            // submit the job
            procedureManager.submitProcedure(procedureConfiguration, shortName);
        }
        // Returns the same ConfigData that was filled and, outside dev mode, submitted.
        return configData;
    }

    /**
     * Chooses the address for a cluster's scaled-out server: returns the configured host name of
     * the source servers only when every server having both names set has differing names and all
     * of them share one configured name; otherwise, including an empty list, returns
     * destinationHostName.
     */
    public static String getHostName(List<Server> sourceServers, String destinationHostName) {
        int qualifiedServerCount = 0;
        int hostNamesSameCount = 0;
        final Set<String> configuredHostNames = new HashSet<String>();
        for (final Server sourceServer : sourceServers) {

            String configuredHostName = sourceServer.getConfiguredHostName();
            String hostName = sourceServer.getHostName();

            // A server counts only when both its configured host name and its host name are
            // non-null and non-empty; servers lacking either are ignored by both counters.
            if (configuredHostName != null && hostName != null && (!"".equals(configuredHostName))
              && (!"".equals(hostName))) {
                qualifiedServerCount++;// server host property is set
                configuredHostNames.add(configuredHostName);
                // hostNamesSameCount is raised when the two names differ, so it counts mismatches,
                // not matches.
                if (!configuredHostName.equals(hostName)) {// If host name set in config.xml is not
                                                            // same as host name in ms registry
                    hostNamesSameCount++;
                }
            }

        }

        // E.g. two servers configured as "hA" with host names "h1" and "h2" give counts 2 and 2
        // and one configured name, so "hA" is returned; if one server had "hA" for both names the
        // counts would be 1 and 2 and the destination name is returned.
        if (hostNamesSameCount > 0 && hostNamesSameCount == qualifiedServerCount
          && configuredHostNames.size() == 1) {
            return configuredHostNames.iterator().next();
        }

        return destinationHostName;
    }

    /**
     * Returns the first non-empty farm prefix among the destination hosts' domains in list order,
     * then falls back to the web-server destination's domain, and returns null when none has one;
     * it never returns "".
     */
    static String getFarmPrefix(final List<DestinationHost> destinationHosts,
      final WebServerDestinationHost webServerDestinationHost) {
        for (final DestinationHost destinationHost : destinationHosts) {
            final Domain domain = destinationHost.getDomain();
            String farmPrefix = domain.getFarmPrefix();
            if (farmPrefix == null || "".equals(farmPrefix)) {
                continue;
            }
            return farmPrefix;
        }
        // The fallback reads webServerDestinationHost's domain, so that argument must be non-null
        // when no destination host supplies a prefix.
        final Domain domain = webServerDestinationHost.getDomain();
        String farmPrefix = domain.getFarmPrefix();
        if (farmPrefix == null || "".equals(farmPrefix)) {
            return null;
        }
        return farmPrefix;
    }

    /**
     * Joins the farm prefix minus its last character, name, current user and formatted time with
     * underscores; e.g. "ABC_", "Instance" and user "u1" give "ABC_Instance_u1_" plus the time,
     * and a null prefix gives a leading "_". It applies no length limit.
     */
    static String getDeploymentProcedureInstanceName(final String farmPrefix, final String name) {
        String localFarmPrefix = farmPrefix;
        if (null == farmPrefix) {
            localFarmPrefix = "";
        }
        else {
            // farmPrefix must be null or non-empty here; an empty string makes substring(0, -1)
            // throw StringIndexOutOfBoundsException.
            localFarmPrefix = localFarmPrefix.substring(0, localFarmPrefix.length() - 1);
        }
        // Uses the same literal pattern as DP_INSTANCE_NAME_DATE_PATTERN, with a new formatter
        // each call.
        SimpleDateFormat d1 = new SimpleDateFormat("MM_dd_yyyy_HH_mm_aaa");
        String st = d1.format(new java.util.Date()).toString();
        return localFarmPrefix + "_" + name + "_" + EMExecutionContext.getExecutionContext().getEMUser() + "_"
          + st;
    }
    
    /**
     * Builds the same underscore-joined name as getDeploymentProcedureInstanceName but shares a
     * 64-character budget among the prefix, the name and the user, marking cut parts with dots;
     * the call site passes "Instance" as domainName.
     */
    private static String getShortDeploymentProcedureInstanceName(final String farmPrefixOriginal, String domainName) {
    	String farmPrefix = farmPrefixOriginal;
        if (null == farmPrefix) {
            farmPrefix = "";
        }
        else {
            // As in the longer variant, a non-null prefix loses its last character, so an empty
            // string here would throw; getFarmPrefix never returns "".
            farmPrefix = farmPrefix.substring(0, farmPrefix.length() - 1);
        }
        SimpleDateFormat d1 = new SimpleDateFormat(DP_INSTANCE_NAME_DATE_PATTERN);
        String st = d1.format(new java.util.Date()).toString();
        // The user name comes from the execution context, so its length, which often drives
        // truncation, varies per caller.
        String jobNameUserName = EMExecutionContext.getExecutionContext().getEMUser();

        // Reserves 20 characters for the pattern plus 3 for the underscores, leaving 64 - 23 = 41
        // characters for prefix, name and user together.
        int extraLength = DP_INSTANCE_NAME_DATE_PATTERN.length() + 3;// Date Pattern Length + 3 '_'
        int remainingFinalJobNameLength = JOB_NAME_LENGTH - extraLength;

        int farmPrefixLength = farmPrefix.length();
        int domainNameLength = domainName.length();
        int jobNameUserNameLength = jobNameUserName.length();

        // When the three parts total 41 or less the name is used as is; only a longer total enters
        // the truncation branch.
        int totalFinalJobNameLength = farmPrefixLength + domainNameLength + jobNameUserNameLength;

        if (remainingFinalJobNameLength - totalFinalJobNameLength < 0) {
            // i is the prefix length tried for every part at once; parts shorter than i stay at
            // their full length.
            int i = 1;

            String farmPrefixTruncated = "";
            String domainNameTruncated = "";
            String jobNameUserNameTruncated = "";

            // grow each of the three parts by one character at a time until their combined
            // length exceeds remainingFinalJobNameLength, so they are truncated fairly
            int currJobNameLength = 3;
            // Grows all three parts together while their sum stays at or below 41, so it exits one
            // step past the budget, at 42 or more; e.g. prefix "ABC", name "Instance" and a
            // 40-character user reach 3 + 8 + 30 = 41 with i = 30 and stop at i = 31 with 42,
            // keeping 31 user characters.
            while (!((remainingFinalJobNameLength - currJobNameLength) < 0)) {

                // Each substring length is capped at the part's own length, which lets short parts
                // stop growing while longer parts take the remaining space.
                farmPrefixTruncated = farmPrefix.substring(0, i > farmPrefixLength ? farmPrefixLength : i);
                domainNameTruncated = domainName.substring(0, i > domainNameLength ? domainNameLength : i);
                jobNameUserNameTruncated =
                  jobNameUserName.substring(0, i > jobNameUserNameLength ? jobNameUserNameLength : i);

                // i is raised before the new sum is measured, so the sum always reflects the parts
                // just cut.
                i++;

                currJobNameLength =
                  farmPrefixTruncated.length() + domainNameTruncated.length() + jobNameUserNameTruncated.length();
            }

            // append ... to every truncated string except if its length has been reached
            farmPrefixTruncated = appendEllipsis(farmPrefixTruncated, farmPrefixLength);
            // Only parts that were actually cut get dots: in the example the prefix and name are
            // unchanged, while the 31-character user ends in "..." and keeps its 31-character
            // length.
            domainNameTruncated = appendEllipsis(domainNameTruncated, domainNameLength);
            jobNameUserNameTruncated = appendEllipsis(jobNameUserNameTruncated, jobNameUserNameLength);

            farmPrefix = farmPrefixTruncated;
            domainName = domainNameTruncated;
            jobNameUserName = jobNameUserNameTruncated;
        }
        // Joins parts and timestamp with underscores; in the example 3 + 1 + 8 + 1 + 31 + 1 = 45
        // characters precede the time, and a 19-character formatted time makes 64.
        String deploymentProcedureInstanceName =
          farmPrefix + "_" + domainName + "_" + jobNameUserName + "_" + st;

        // This is to ensure that the instance name doesn't exceed 64 chars, which is the limit, post
        // ellipses
        int deploymentProcedureInstanceNameLength = deploymentProcedureInstanceName.length();
        // Cuts the joined name to at most 64 characters; a name of 64 or fewer is kept whole.
        deploymentProcedureInstanceName =
          deploymentProcedureInstanceName.substring(0, JOB_NAME_LENGTH > deploymentProcedureInstanceNameLength ? deploymentProcedureInstanceNameLength
            : JOB_NAME_LENGTH);

        // append ... to the deploymentProcedureInstanceName if it exceeds 64 chars
        deploymentProcedureInstanceName =
          appendEllipsis(deploymentProcedureInstanceName, deploymentProcedureInstanceNameLength);

        // The final appendEllipsis compares with the pre-cut length, so only a name longer than 64
        // ends in "...", while still being 64 characters long.
        return deploymentProcedureInstanceName;
    }

    /**
     * Marks truncation without changing the length: when str is shorter than originalStringLength,
     * its last characters are replaced by up to three dots, e.g. "abcdefgh" with original length
     * 12 becomes "abcde..."; "ab" with original length 5 becomes ".."; an uncut or empty string is
     * returned unchanged.
     */
    private static String appendEllipsis(String str, int originalStringLength) {
        String ellipsisString = "...";
        int ellipsisStringLength = ellipsisString.length();

        int calcEllipsisStringLength = str.length();

        if (calcEllipsisStringLength < originalStringLength) {
            // The dots are limited to the string's own length so the substring below never gets a
            // negative end index.
            ellipsisString =
              ellipsisString.substring(0, calcEllipsisStringLength > ellipsisStringLength ? ellipsisStringLength
                : calcEllipsisStringLength);

            str = str.substring(0, str.length() - ellipsisString.length()) + ellipsisString;
        }

        return str;
    }
    
    /**
     * Renders the filled ConfigData as text: the web-server section, then one block per
     * application target with its global values and its DEST_MANAGED_SERVERS, FMW_TARGETS,
     * OHS_HOST and ADMIN_HOST lists. It reads values back with getStringTargetProperty, prints
     * masked text for passwords, and must run after the targets are added, since it iterates the
     * lists' contents.
     */
    private static String getConfigDataString(ConfigData configData) {
        final StringBuilder s = new StringBuilder();

        s.append("OHS Provisioning").append("\n\n");
        // The cast assumes the flag variable holds a ScalarValue, which submitScaleOutProcedure
        // sets through createScalarValue before calling this method.
        s.append("IS_OHS_SCALE_OUT_ENABLED=").append(
          ((ScalarValue) configData.getVariable("IS_OHS_SCALE_OUT_ENABLED").getValue()).getActualValue()).append(
          "\n\n");

        final TargetList ohsScaleOutList = configData.getTargetList("OHS_SCALE_OUT_LIST");
        // When no web-server scale-out was configured the list is empty, so only the header and
        // flag are printed.
        for (Target ohsScaleOutTarget : ohsScaleOutList.getValues()) {
            TargetList sourceInstanceHostList =
              (TargetList) ohsScaleOutTarget.getProperty("SOURCE_INSTANCE_HOST_LIST");
            s.append("\n\n").append("SOURCE_INSTANCE_HOST_LIST").append("\n\n");
            for (Target sourceWebServerHost : sourceInstanceHostList.getValues()) {
                s.append("Name=").append(sourceWebServerHost.getName()).append("\n");
                s.append("Type=").append(sourceWebServerHost.getType()).append("\n");

                s.append("WORKING_DIRECTORY_SOURCE_HOST").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(sourceWebServerHost,
                    "WORKING_DIRECTORY_SOURCE_HOST")).append("\n");
                s.append("SOURCE_MIDDLEWARE_HOME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(sourceWebServerHost, "SOURCE_MIDDLEWARE_HOME"))
                  .append("\n");
                s.append("SOURCE_INSTANCE_HOME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(sourceWebServerHost, "SOURCE_INSTANCE_HOME"))
                  .append("\n");
                s.append("SOURCE_COMPONENT_NAME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(sourceWebServerHost, "SOURCE_COMPONENT_NAME"))
                  .append("\n");
                // Credentials are printed through append(Object), which writes "null" when no
                // credential was stored under the key.
                s.append("SOURCE_HOST_CREDS").append("=").append((Object) sourceWebServerHost.getCredentials().get("SOURCE_HOST_CREDS"))
                  .append("\n");
            }
            TargetList destinationInstanceHostList =
              (TargetList) ohsScaleOutTarget.getProperty("DEST_INSTANCE_HOST_LIST");
            s.append("\n\n").append("DEST_INSTANCE_HOST_LIST").append("\n\n");
            for (Target destinationWebServerHost : destinationInstanceHostList.getValues()) {
                s.append("Name=").append(destinationWebServerHost.getName()).append("\n");
                s.append("Type=").append(destinationWebServerHost.getType()).append("\n");

                s.append("WORKING_DIRECTORY_DEST_HOST").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost,
                    "WORKING_DIRECTORY_DEST_HOST")).append("\n");
                s.append("DEST_MIDDLEWARE_HOME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost, "DEST_MIDDLEWARE_HOME"))
                  .append("\n");
                s.append("DEST_INSTANCE_HOME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost, "DEST_INSTANCE_HOME"))
                  .append("\n");
                s.append("DEST_COMPONENT_NAME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost, "DEST_COMPONENT_NAME"))
                  .append("\n");
                s.append("DEST_ORACLE_HOME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost, "DEST_ORACLE_HOME"))
                  .append("\n");
                s.append("DEST_INSTANCE_NAME").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost, "DEST_INSTANCE_NAME"))
                  .append("\n");
                // DEST_COMPONENT_PORT may never have been set, since the builder skips it when the
                // destination host has no port.
                s.append("DEST_COMPONENT_PORT").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationWebServerHost, "DEST_COMPONENT_PORT"))
                  .append("\n");
                s.append("DEST_HOST_CREDS").append("=").append((Object) destinationWebServerHost.getCredentials().get("DEST_HOST_CREDS"))
                  .append("\n");
            }

            s.append("JAVA_HOME").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "JAVA_HOME")).append("\n");
            s.append("SOURCE_WORKING_DIRECTORY_LOC").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "SOURCE_WORKING_DIRECTORY_LOC"))
              .append("\n");
            s.append("MW_ARCHIVE").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "MW_ARCHIVE")).append("\n");
            s.append("INSTANCE_ARCHIVE").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "INSTANCE_ARCHIVE")).append(
              "\n");
            s.append("DOMAIN_HOST").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "DOMAIN_HOST")).append("\n");
            s.append("DOMAIN_PORT").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "DOMAIN_PORT")).append("\n");
            s.append("DOMAIN_ADMIN_USER").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "DOMAIN_ADMIN_USER")).append(
              "\n");
            // The admin password is never read back; the fixed mask is printed in its place.
            s.append("DOMAIN_ADMIN_PWD").append("********").append(
              "\n");
            s.append("SESSION_TIMESTAMP").append(
              ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "SESSION_TIMESTAMP")).append(
              "\n");
            s.append("DOMAIN_TARGET_NAME").append(
                    ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "DOMAIN_TARGET_NAME")).append(
                    "\n");
            s.append("REF_SIZE_FILE").append(
                    ProvCommonProcedureUtil.getStringTargetProperty(ohsScaleOutTarget, "REF_SIZE_FILE")).append(
                    "\n");

        }

        // Printed whether or not any application targets exist, followed by the enabled flag read
        // from its ScalarValue.
        s.append("Fusion Domain Provisioning").append("\n\n");
        s.append("IS_FUSION_APPLICATIONS_SCALE_OUT_ENABLED=").append(
          ((ScalarValue) configData.getVariable("IS_FUSION_APPLICATIONS_SCALE_OUT_ENABLED").getValue())
            .getActualValue()).append("\n\n");

        final TargetList fusionApplicationsScaleOutList =
          configData.getTargetList("FUSION_APPLICATIONS_SCALE_OUT_LIST");
        // One block per destination host, in the order the targets were added to the list.
        for (Target fusionApplicationsScaleOutTarget : fusionApplicationsScaleOutList.getValues()) {
            s.append("GLOBAL VARIABLES").append("\n\n");
            s.append("ADMIN_HOST_NAME=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "ADMIN_HOST_NAME")).append(
              "\n");
            s.append("ADMIN_LISTEN_ADDRESS=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "ADMIN_LISTEN_ADDRESS")).append("\n");
            s.append("ADMIN_LISTEN_PORT=").append(
              ProvCommonProcedureUtil
                .getStringTargetProperty(fusionApplicationsScaleOutTarget, "ADMIN_LISTEN_PORT")).append("\n");
            s.append("ADMIN_WLS_USERNAME=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "ADMIN_WLS_USERNAME")).append("\n");
            // ADMIN_WLS_PASSWORD is replaced by the fixed mask rather than read from the target.
            s.append("ADMIN_WLS_PASSWORD=").append("********").append("\n");
            s.append("ADMIN_WORK_DIR_LOC=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "ADMIN_WORK_DIR_LOC")).append("\n");
            s.append("DOMAIN_TARGET_NAME=").append(
                    ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                            "DOMAIN_TARGET_NAME")).append("\n");
            s.append("APPS_ARCHIVE=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "APPS_ARCHIVE"))
              .append("\n");
            s.append("APPS_LIST_FILE_NAME=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "APPS_LIST_FILE_NAME")).append("\n");
            s.append("ARCHIVE_FILE_NAME=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "ARCHIVE_FILE_NAME")).append("\n");
            s.append("CLONING_JAR_NAME=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "CLONING_JAR_NAME")).append("\n");
            s.append("FARM_PREFIX=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "FARM_PREFIX"))
              .append("\n");
            s.append("IS_OHS_EXIST=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "IS_OHS_EXIST"))
              .append("\n");

            s.append("NOT_WINDOWS=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "NOT_WINDOWS"))
              .append("\n");
            s.append("OMS_WORK_DIR_LOC=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "OMS_WORK_DIR_LOC"))
              .append("\n");
            s.append("ONLINE_MODE=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "ONLINE_MODE"))
              .append("\n");
            s.append("PREREQ_ONLY_DP=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "PREREQ_ONLY_DP"))
              .append("\n");
            s.append("REF_PREREQ_ZIP=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "REF_PREREQ_ZIP"))
              .append("\n");
            s.append("REF_SIZE_FILE=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "REF_SIZE_FILE"))
              .append("\n");

            s.append("IS_CUSTOM_LOCAL_DOMAIN=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "IS_CUSTOM_LOCAL_DOMAIN")).append("\n");

            s.append("IS_SERVER_MIGRATION=").append(
              ProvCommonProcedureUtil
                .getStringTargetProperty(fusionApplicationsScaleOutTarget, "IS_SERVER_MIGRATION")).append(
              "\n");

            s.append("SESSION_TS_LOC=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "SESSION_TS_LOC"))
              .append("\n");
            s.append("TEMPLATE=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "TEMPLATE"))
              .append("\n");

            s.append("TEMPLATE_NAME=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "TEMPLATE_NAME"))
              .append("\n");
            s.append("USE_OWNER_CREDENTIALS=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget,
                "USE_OWNER_CREDENTIALS")).append("\n");
            s.append("IS_CLONE=").append(
              ProvCommonProcedureUtil.getStringTargetProperty(fusionApplicationsScaleOutTarget, "IS_CLONE"))
              .append("\n");

            s.append("\n\n").append("DEST_MANAGED_SERVERS").append("\n\n");

            TargetList destinationServerList =
              (TargetList) fusionApplicationsScaleOutTarget.getProperty("DEST_MANAGED_SERVERS");
            // One entry per cluster, each printed with its name, type, credential and properties,
            // then a blank line.
            for (Target destinationServerTarget : destinationServerList.getValues()) {
                s.append("Name=").append(destinationServerTarget.getName()).append("\n");
                s.append("Type=").append(destinationServerTarget.getType()).append("\n");

                // The credential is looked up under the same DEFAULTHOSTCRED key used when the
                // target was built.
                s.append(DEFAULTHOSTCRED).append("=").append(
                  (Object) destinationServerTarget.getCredentials().get(DEFAULTHOSTCRED)).append("\n");

                s.append("CLUSTER_NAME_DEST_MANAGED_SERVERS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget,
                    "CLUSTER_NAME_DEST_MANAGED_SERVERS")).append("\n");
                s.append("DOMAIN_HOME_DEST_MANAGED_SERVERS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget,
                    "DOMAIN_HOME_DEST_MANAGED_SERVERS")).append("\n");
                s.append("FMW_HOME_DEST_MANAGED_SERVERS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget,
                    "FMW_HOME_DEST_MANAGED_SERVERS")).append("\n");
                s.append("JRE_LOC=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "JRE_LOC")).append(
                  "\n");
                s.append("NM_LISTEN_ADDRESS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "NM_LISTEN_ADDRESS"))
                  .append("\n");
                s.append("NM_LISTEN_PORT=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "NM_LISTEN_PORT"))
                  .append("\n");
                s.append("SERVER_NAME_DEST_MANAGED_SERVERS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget,
                    "SERVER_NAME_DEST_MANAGED_SERVERS")).append("\n");
                s.append("MS_PORT_DETAILS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "MS_PORT_DETAILS"))
                  .append("\n");
                s.append("NM_PORT_DETAILS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "NM_PORT_DETAILS"))
                  .append("\n");
                s.append("MACHINE_NAME=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "MACHINE_NAME"))
                  .append("\n");
                s.append("START_NM=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "START_NM")).append(
                  "\n");
                s.append("START_SERVER_REQUIRED=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget, "START_SERVER_REQUIRED"))
                  .append("\n");
                s.append("WLS_HOME_DEST_MANAGED_SERVERS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget,
                    "WLS_HOME_DEST_MANAGED_SERVERS")).append("\n");
                s.append("WORK_DIR_LOC_DEST_MANAGED_SERVERS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(destinationServerTarget,
                    "WORK_DIR_LOC_DEST_MANAGED_SERVERS")).append("\n");

                s.append("\n");
            }

            // The FMW_TARGETS header is printed even for non-clone runs, where the list below is
            // empty.
            s.append("\n\n").append("FMW_TARGETS").append("\n\n");

            TargetList fmwList = (TargetList) fusionApplicationsScaleOutTarget.getProperty("FMW_TARGETS");
            for (Target fmwTarget : fmwList.getValues()) {
                s.append("Name=").append(fmwTarget.getName()).append("\n");
                s.append("Type=").append(fmwTarget.getType()).append("\n");

                s.append(DEFAULTHOSTCRED).append("=")
                  .append((Object) fmwTarget.getCredentials().get(DEFAULTHOSTCRED)).append("\n");

                s.append("DOMAIN_HOME_FMW_TARGETS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(fmwTarget, "DOMAIN_HOME_FMW_TARGETS"))
                  .append("\n");
                s.append("FMW_HOME_FMW_TARGETS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(fmwTarget, "FMW_HOME_FMW_TARGETS")).append(
                  "\n");
                s.append("JRE_LOC_FMW_TARGETS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(fmwTarget, "JRE_LOC_FMW_TARGETS")).append(
                  "\n");
                s.append("WLS_HOME_FMW_TARGETS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(fmwTarget, "WLS_HOME_FMW_TARGETS")).append(
                  "\n");
                s.append("WORK_DIR_LOC_FMW_TARGETS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(fmwTarget, "WORK_DIR_LOC_FMW_TARGETS"))
                  .append("\n");

                s.append("\n");
            }

            s.append("\n\n").append("OHS_HOST").append("\n\n");

            TargetList ohsHostList = (TargetList) fusionApplicationsScaleOutTarget.getProperty("OHS_HOST");
            // Every OHS_HOST target shows the same source and destination host and port lists,
            // because they were built only from the destination host's clusters.
            for (Target ohsHostTarget : ohsHostList.getValues()) {
                s.append("Name=").append(ohsHostTarget.getName()).append("\n");
                s.append("Type=").append(ohsHostTarget.getType()).append("\n");

                s.append(DEFAULTHOSTCRED).append("=").append((Object) ohsHostTarget.getCredentials().get(DEFAULTHOSTCRED))
                  .append("\n");

                s.append("INSTANCE_HOME_OHS_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(ohsHostTarget, "INSTANCE_HOME_OHS_HOST"))
                  .append("\n");
                s.append("OHS_COMPONENT_NAME_OHS_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(ohsHostTarget, "OHS_COMPONENT_NAME_OHS_HOST"))
                  .append("\n");
                s.append("SOURCE_MS_HOST_OHS_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(ohsHostTarget, "SOURCE_MS_HOST_OHS_HOST"))
                  .append("\n");
                s.append("SOURCE_MS_PORT_OHS_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(ohsHostTarget, "SOURCE_MS_PORT_OHS_HOST"))
                  .append("\n");
                s.append("DEST_MS_HOST_OHS_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(ohsHostTarget, "DEST_MS_HOST_OHS_HOST"))
                  .append("\n");
                s.append("DEST_MS_PORT_OHS_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(ohsHostTarget, "DEST_MS_PORT_OHS_HOST"))
                  .append("\n");
                s.append("\n");
            }

            // Admin Host
            s.append("\n\n").append("ADMIN_HOST").append("\n\n");

            // Each domain target holds a single admin-host entry whose comma lists line up by
            // cluster position.
            TargetList adminHostList = (TargetList) fusionApplicationsScaleOutTarget.getProperty("ADMIN_HOST");
            for (Target adminTarget : adminHostList.getValues()) {
                s.append("Name=").append(adminTarget.getName()).append("\n");
                s.append("Type=").append(adminTarget.getType()).append("\n");

                s.append(DEFAULTHOSTCRED).append("=").append((Object) adminTarget.getCredentials().get(DEFAULTHOSTCRED))
                  .append("\n");

                // CLONE_MODE is printed here and again further down; both lines read the same key
                // and show the same value.
                s.append("CLONE_MODE=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "CLONE_MODE")).append("\n");
                s.append("DOMAIN_HOME_ADMIN_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "DOMAIN_HOME_ADMIN_HOST")).append(
                  "\n");
                s.append("EX_PATTERN=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "EX_PATTERN")).append("\n");
                s.append("MIDDLEWARE_HOME=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "MIDDLEWARE_HOME")).append("\n");
                s.append("ORACLE_HOME=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "ORACLE_HOME")).append("\n");
                s.append("USER_ADMIN_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "USER_ADMIN_HOST")).append("\n");
                // USER_PASSWORD_ADMIN_HOST is masked instead of being read from the target.
                s.append("USER_PASSWORD_ADMIN_HOST=").append("********")
                  .append("\n");
                s.append("WORK_DIR_LOC_ADMIN_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "WORK_DIR_LOC_ADMIN_HOST"))
                  .append("\n");
                s.append("IS_SERVER_MIGRATABLE=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "IS_SERVER_MIGRATABLE")).append(
                  "\n");
                s.append("SERVER_NAME_ADMIN_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "SERVER_NAME_ADMIN_HOST"))
                  .append("\n");
                s.append("CLONE_MODE=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "CLONE_MODE")).append("\n");
                s.append("CLUSTER_NAME_ADMIN_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "CLUSTER_NAME_ADMIN_HOST")).append(
                  "\n");
                s.append("MACHINE_NAME_ADMIN_HOST=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "MACHINE_NAME_ADMIN_HOST")).append(
                  "\n");
                s.append("NODE_MANAGER_ADDRESS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "NODE_MANAGER_ADDRESS")).append(
                  "\n");
                s.append("NODE_MANAGER_PORT=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "NODE_MANAGER_PORT")).append(
                  "\n");
                s.append("SERVER_ADDRESS=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "SERVER_ADDRESS")).append("\n");
                s.append("SERVER_PORT=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "SERVER_PORT")).append("\n");
                s.append("SOURCE_SERVER_NAME=").append(
                  ProvCommonProcedureUtil.getStringTargetProperty(adminTarget, "SOURCE_SERVER_NAME")).append(
                  "\n");
                s.append("\n");
            }
        }
        // The summary holds no passwords for the keys it masks, and the caller appends it to its
        // own StringBuilder.
        return s.toString();
    }  
}
