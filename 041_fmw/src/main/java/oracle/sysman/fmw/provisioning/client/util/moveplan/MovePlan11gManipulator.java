package oracle.sysman.fmw.provisioning.client.util.moveplan;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.model.jaxb.moveplan.MovePlan;
import oracle.as.t2p.moveplan.util.MovePlanMUUtil;
import oracle.sysman.fmw.provisioning.client.api.MovePlanHandler;
import oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput;
import oracle.sysman.fmw.provisioning.client.common.impl.AbstractMovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * <p>
 * The MovePlan11gManipulator class is responsible for Move Plan
 * manipulation. It updates the WLS Move Plan xml file based on
 * the FMW Provisioning Input. It also contains logic to persist the
 * Move Plan.
 * </p>
 */
public class MovePlan11gManipulator extends AbstractMovePlanHandler {

    public MovePlan11gManipulator(FmwProvisioningInput fmwprovInput, Properties configProps) {
        this(fmwprovInput);

        // Verify the FMW Provisioning Properties is not null or empty
        if (configProps == null || configProps.isEmpty()) {
            // Only this constructor sets configProps. An instance built with the single-argument
            // constructor has no properties to read, so updateMovePlan, updateNmMovePlan and the
            // private update helpers depend on this constructor having been used.
            throw new IllegalArgumentException("FMW Provisioning Properties can not be empty");
        }
        this.configProps = configProps;
    }

    public MovePlan11gManipulator(FmwProvisioningInput fmwprovInput) {
        // Verify the FMW Provisioning Input is not null and has a command
        if (fmwprovInput == null || fmwprovInput.getCommand() == null) {
            // Both a null input and an input whose getCommand() returns null are rejected here, so
            // every later use of fmwprovInput can assume the object exists.
            throw new IllegalArgumentException("FMW Provisioning Input can not be null");
        }
        this.fmwprovInput = fmwprovInput;
    }

    /**
     * Writes a move plan to the given location
     * 
     * @param movePlan
     *            The move plan to be written
     * @param planLoc
     *            The location to write the move plan
     * @throws Exception
     */
    public void writeMovePlan(MovePlan movePlan, String planLoc) throws Exception {
        // log info
        output("Writing move plan to " + planLoc);
        // A new MovePlanMUUtil is created on each call, so no persistence state is shared between
        // writes.
        MovePlanMUUtil mpUtil = new MovePlanMUUtil();
        mpUtil.persistMovePlan(movePlan, planLoc);
    }

    /**
     * Reads a move plan from the given location
     * 
     * @param planLoc
     *            The location to read the move plan from
     * @return the move plan read
     */
    public MovePlan readMovePlan(String planLoc) {
        // log info
        output("Reading move plan from " + planLoc);
        MovePlanMUUtil mpUtil = new MovePlanMUUtil();
        return mpUtil.getMovePlan(planLoc);
    }

    /**
     * Stores configurable properties from the move plan. By default, the Move Plan
     * has property values in the correct format that is compatible with the Domain
     * Creation API(s)
     * 
     * @param planLoc
     *            The location of the Move Plan to read properties from
     * @param planProps
     *            The Properties object that the information will be stored to
     */
    public void storeMovePlanProperties(String planLoc, Map<String, String> planProps) {
        // The plan is read again from disk on every call. Any edits made in memory by
        // updateMovePlan on a different MovePlan object are not visible here until that plan has
        // been written to planLoc.
        MovePlan movePlan = readMovePlan(planLoc);

        // Each group type is matched ignoring case, and a type that matches none of the branches
        // is skipped without error. Keys are put into planProps as found, so when two groups
        // produce the same key, the later one wins.
        for (ConfigGroup cGroup : movePlan.getMovableComponent().getMoveDescriptor().getConfigGroup()) {

            if (cGroup.getType().equalsIgnoreCase("SERVER_CONFIG")) {
                for (ConfigProperty mServer : cGroup.getConfigProperty()) {

                    // The server name is looked up first because the startup-args key is derived
                    // from it. If no "Server Name" attribute exists, serverName stays null and is
                    // passed to upper() as null.
                    String serverName = null;
                    // First, get the server name
                    for (ConfigProperty srvAttr : mServer.getConfigProperty()) {
                        if (srvAttr.getName().equals("Server Name")) {
                            serverName = srvAttr.getValue();
                            break;
                        }
                    }
                    // Second, go through the attributes again and get the startup args
                    for (ConfigProperty mSrvAttr : mServer.getConfigProperty()) {
                        // Filter out coherence.wka and coherence.local.* args
                        if (mSrvAttr.getName().equals("Server Start Arguments")) {
                            // Arguments are split on single spaces. For example, "-Xmx512m
                            // -Dcoherence.wka1=h1 -Dfoo=1" becomes "-Xmx512m -Dfoo=1" once every
                            // token containing coherence.wka or coherence.local is dropped.
                            List<String> allArgs = FmwProvisioningClientUtil.explodeString(mSrvAttr.getValue(), " ");
                            List<String> args = new ArrayList<String>();
                            for (String arg : allArgs) {
                                if (!(arg.contains("coherence.wka") || arg.contains("coherence.local"))) {
                                    args.add(arg);
                                }
                            }
                            // The key is the upper-cased server name with a prefix, for example
                            // STARTUP_ARGS_MS1 for server "ms1". If every argument was filtered
                            // out, an empty list is joined and stored.
                            planProps.put("STARTUP_ARGS_" + upper(serverName),
                                    FmwProvisioningClientUtil.implodeList(args, " "));
                        }
                    }
                }
            } else if (cGroup.getType().equalsIgnoreCase("CLUSTER_CONFIG")) {
                for (ConfigProperty cluster : cGroup.getConfigProperty()) {
                    for (ConfigProperty cAttr : cluster.getConfigProperty()) {
                        // Frontend values are stored under one global key for all clusters, so
                        // when several clusters are present, the last cluster with a value
                        // overwrites the earlier ones. A port of "0" is treated as not set and is
                        // skipped.
                        if (cAttr.getName().equals("Frontend Host") &&
                                !FmwProvisioningClientUtil.isNullOrEmpty(cAttr.getValue())) {
                            planProps.put("FRONTEND_HOST", cAttr.getValue());
                        } else if (cAttr.getName().equals("Frontend HTTP Port") && !"0".equals(cAttr.getValue())) {
                            planProps.put("FRONTEND_HTTP_PORT", cAttr.getValue());
                        } else if (cAttr.getName().equals("Frontend HTTPS Port") && !"0".equals(cAttr.getValue())) {
                            planProps.put("FRONTEND_HTTPS_PORT", cAttr.getValue());
                        }
                    }
                }
            } else if (cGroup.getType().equalsIgnoreCase("OPSS_SECURITY")) {
                // Only the first stripe is read. Any entries after index 0 are ignored.
                if ((cGroup.getConfigProperty() != null) && (!cGroup.getConfigProperty().isEmpty())) {
                    // Always only 1 OPSS stripe
                    ConfigProperty mOPSS = cGroup.getConfigProperty().get(0);
                    // Check if OPSS store type is LDAP
                    if (mOPSS.getId().equalsIgnoreCase("LDAP")) {
                        // OPSS_STORE_TYPE is written only for an LDAP stripe. For any other store
                        // type, none of the OPSS_* keys are added.
                        planProps.put("OPSS_STORE_TYPE", "LDAP");
                        List<ConfigProperty> mLDAP = mOPSS.getConfigProperty();
                        for (ConfigProperty ldapProp : mLDAP) {
                            if (ldapProp.getName().equalsIgnoreCase("LDAP Url")) {
                                planProps.put("OPSS_LDAP_URL", ldapProp.getValue());
                            }
                            if (ldapProp.getName().equalsIgnoreCase("LDAP User")) {
                                planProps.put("OPSS_LDAP_USER", ldapProp.getValue());
                            }
                        }

                    }
                }
            }

            else if (cGroup.getType().equalsIgnoreCase("AUTHENTICATORS")) {
                // Authenticators can be multiple
                List<ConfigProperty> mLDAPs = cGroup.getConfigProperty();
                // The list of names keeps the order of the authenticators in the plan. That order
                // carries over into the comma-joined AUTHENTICATORS value.
                List<String> providers = new ArrayList<String>(mLDAPs.size());
                for (ConfigProperty mLDAP : mLDAPs) {
                    List<ConfigProperty> ldapPropList = mLDAP.getConfigProperty();
                    // go through the list of properties and get the Name first
                    String ldapName = null;
                    for (ConfigProperty property : ldapPropList) {
                        if (property.getName().equalsIgnoreCase("Name")) {
                            ldapName = property.getValue();
                            break;
                        }
                    }
                    // A null name is still added to the list when an authenticator has no "Name"
                    // attribute. Its detail keys then use whatever prefix upper(null) yields.
                    providers.add(ldapName);

                    // Get the capital name of the LDAP authenticator
                    String upperName = upper(ldapName) + "_";

                    // iterate through the list again and extract relevant details
                    for (ConfigProperty property : ldapPropList) {
                        if (property.getName().equalsIgnoreCase("Host Name")) {
                            planProps.put(upperName + "HOST_NAME", property.getValue());
                        } else if (property.getName().equalsIgnoreCase("Port")) {
                            planProps.put(upperName + "PORT", property.getValue());
                        } else if (property.getName().equalsIgnoreCase("Principal")) {
                            planProps.put(upperName + "PRINCIPAL", property.getValue());
                        } else if (property.getName().equalsIgnoreCase("User Base DN")) {
                            planProps.put(upperName + "USER_BASE_DN", property.getValue());
                        } else if (property.getName().equalsIgnoreCase("Group Base DN")) {
                            planProps.put(upperName + "GROUP_BASE_DN", property.getValue());
                        }
                    }
                }
                // Names are joined with commas, for example "LDAP1,LDAP2". This is written even
                // when there are no authenticators, in which case the joined list is empty.
                planProps.put("AUTHENTICATORS", FmwProvisioningClientUtil.implodeList(providers, ","));
            }
        }
    }

    /**
     * Updates the Move Plan with information provided by the user.
     * 
     * @param planDir
     *            Move Plan location containing the WLS Move Plan
     * @throws Exception
     */
    public void updateMovePlan(String planDir, String finalMovePlanFileName) throws Exception {

        // The input file name is fixed at moveplan.xml. It is also handed unchanged to every
        // product handler as the original plan.
        String originalMovePlan = planDir + separator + "moveplan.xml";
        MovePlan movePlan = readMovePlan(originalMovePlan);

        MoveDescriptor mDescriptor = movePlan.getMovableComponent().getMoveDescriptor();
        // Update the Move Plan attributes
        for (ConfigProperty planAttr : mDescriptor.getConfigProperty()) {
            // Startup Mode is overwritten only when DOMAIN_CREATION_MODE is non-empty. Otherwise
            // the value already in the plan is kept.
            if (planAttr.getName().equals("Startup Mode") &&
                    !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("DOMAIN_CREATION_MODE"))) {
                // Update to Startup Mode accordingly
                planAttr.setValue(configProps.getProperty("DOMAIN_CREATION_MODE"));
            }
        }

        // Update Server Config information
        for (ConfigGroup cGroup : mDescriptor.getConfigGroup()) {
            // Each group is dispatched by its type, ignoring case. Group types with no branch are
            // left untouched in the plan that gets written.
            if (cGroup.getType().equalsIgnoreCase("SERVER_CONFIG")) {
                // Update the managed server configuration accordingly
                updateServers(planDir, cGroup);
            } else if (cGroup.getType().equalsIgnoreCase("MACHINE_CONFIG")) {
                updateMachines(cGroup);
            }
            // Update cluster information (frontend host and ports)
            else if (cGroup.getType().equalsIgnoreCase("CLUSTER_CONFIG")) {
                updateClusters(cGroup);
            }
            // Update DataSource information
            else if (cGroup.getType().equalsIgnoreCase("DATASOURCE")) {
                updateDataSources(planDir, cGroup);
            }
            // Update OPSS information
            else if (cGroup.getType().equalsIgnoreCase("OPSS_SECURITY")) {
                updateOpss(planDir, cGroup);
            }
            // Update LDAP Authenticator information
            else if (cGroup.getType().equalsIgnoreCase("AUTHENTICATORS")) {
                updateLdapAuthenticators(planDir, cGroup);
            } else if (cGroup.getType().equalsIgnoreCase("JOC_CONFIG")) {
                updateJoc(cGroup);
            }
        }

        // Write the updated move plan to the workDir and then pass to any individual
        // product handlers to process the move plan. This is an interim Move Plan
        // as there may be product specific updates to be done by the product specific
        // handlers
        String interimMovePlan = planDir + separator + "interimMoveplan.xml";
        // The generic updates must be written to disk before the product handlers run, because the
        // handlers read the interim file rather than the in-memory plan.
        writeMovePlan(movePlan, interimMovePlan);

        // See if there are any product specific move plan handlers to invoke
        List<String> products = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PRODUCTS"), ",");
        // PRODUCTS is split on commas. Only products that have a registered handler end up in the
        // returned map.
        Map<String, MovePlanHandler> handlers = getMovePlanHandlers(products);

        // Invoke each product specific move plan handlers if any
        if (handlers != null && !handlers.isEmpty()) {
            // Handlers run in the map's key order. Each one reads the output of the previous
            // handler that actually produced a file, so the effect chains from one handler to the
            // next.
            for (String product : handlers.keySet()) {
                // Write interim move plan to another file with product to identify
                String newMovePlan = planDir + separator + product + "-interimMoveplan.xml";
                // Every handler receives both the untouched original plan and the current interim
                // plan, and writes its result to a file named after its product.
                handlers.get(product).updateMovePlan(originalMovePlan, interimMovePlan, newMovePlan, configProps);

                // Product handler has modified the move plan from interimMoveplan.xml
                // so move on to next handler
                File mp = new File(newMovePlan);
                // When a handler writes no file, the previous interim plan stays current. A
                // handler that makes no changes therefore does not break the chain.
                if (mp.exists()) {
                    interimMovePlan = newMovePlan;
                }

            }
        }
        // Now copy the last interim Move Plan to the final Move Plan file as
        // the last one in the list is the final one
        copyFile(interimMovePlan, planDir + separator + finalMovePlanFileName);
    }

    /**
     * Updates the Node Manager Move Plan
     * 
     * @param planDir
     *            Move Plan location containing the original Move Plan
     * @throws Exception
     */
    public void updateNmMovePlan(String planDir, String finalMovePlanFileName) throws Exception {

        // This flow does not invoke any product handlers. The updated plan is written directly to
        // the final file name.
        String originalMovePlan = planDir + separator + "moveplan.xml";
        MovePlan movePlan = readMovePlan(originalMovePlan);

        // Update properties from the original Move Plan
        for (ConfigGroup cGroup : movePlan.getMovableComponent().getMoveDescriptor().getConfigGroup()) {
            if (cGroup.getType().equalsIgnoreCase("NODEMANAGER_PROPERTIES")) {
                updateNmProp(planDir, cGroup);
            } else if (cGroup.getType().equalsIgnoreCase("DOMAINS")) {
                updateDomain(cGroup);
            }
        }
        writeMovePlan(movePlan, planDir + separator + finalMovePlanFileName);
    }

    /**
     * The passphrases are written to files, and the plan stores the file path rather than the
     * secret. The file names and the planDir location match those used in updateServers, so the
     * two methods share the same files.
     */
    private void updateNmProp(String planDir, ConfigGroup nmPropGroup) throws IOException {

        String customIdentity = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE");
        String customIdentityPassword = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE");
        if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword)) {
            // write this to a file
            String passFile = planDir + separator + "customIdentityKeyStorePassphrase.txt";
            // The variable is reassigned to the file path, so the attribute loop below sets the
            // path and not the passphrase.
            writeStringToFile(customIdentityPassword, passFile, true);
            customIdentityPassword = passFile;
        }
        String customIdentityAlias = configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS");
        String customIdentityPrivateKey = configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE");
        if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey)) {
            // write this to a file
            String passFile = planDir + separator + "customIdentityPrivateKeyPassphrase.txt";
            writeStringToFile(customIdentityPrivateKey, passFile, true);
            customIdentityPrivateKey = passFile;
        }

        for (ConfigProperty attr : nmPropGroup.getConfigProperty()) {
            if (attr.getName().equals("Listen Address")) {
                // Listen address and port come from the input's string parameters rather than
                // configProps, and they are set even when the parameter is absent.
                attr.setValue(fmwprovInput.getStringParameters().get("listenAddress"));
            } else if (attr.getName().equals("Listen Port")) {
                attr.setValue(fmwprovInput.getStringParameters().get("listenPort"));
            } else if (attr.getName().equals("Custom Identity Keystore File") &&
                    !FmwProvisioningClientUtil.isNullOrEmpty(customIdentity)) {
                attr.setValue(customIdentity);
            } else if (attr.getName().equals("Custom Identity Keystore Passphrase File") &&
                    !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword)) {
                attr.setValue(customIdentityPassword);
            } else if (attr.getName().equals("Custom Identity Private Key Alias") &&
                    !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityAlias)) {
                attr.setValue(customIdentityAlias);
            } else if (attr.getName().equals("Custom Identity Private Key Passphrase File") &&
                    !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey)) {
                attr.setValue(customIdentityPrivateKey);
            }
        }
    }

    private void updateDomain(ConfigGroup domGroup) throws IOException {

        // First check if an alternate managed servers domain location was specified.
        // If yes, use that as the actual domain location
        String domLoc = configProps.getProperty("MANAGED_SERVERS_DOMAIN_HOME");
        // MANAGED_SERVERS_DOMAIN_HOME takes precedence over DOMAIN_HOME when it is non-empty.
        if (FmwProvisioningClientUtil.isNullOrEmpty(domLoc)) {
            domLoc = configProps.getProperty("DOMAIN_HOME");
        }
        // Node Manager Password File Location
        File file = new File(domLoc);
        // The domain name is the last path element of the domain location. For example,
        // /u01/domains/base_domain gives base_domain.
        String domName = file.getName();
        // This password file is written under workDir, not planDir. The same file serves both the
        // AdminServer and the Node Manager password entries.
        String passFile = fmwprovInput.getStringParameters().get("workDir") + separator + "nmPassWord.txt";
        // The admin password is written as both the AdminServer and the Node Manager password,
        // matching the use of WLS_ADMIN_USERNAME for both user names below.
        writeStringToFile(configProps.getProperty("WLS_ADMIN_PASSWORD"), passFile, true);
        String customTrust = configProps.getProperty("CUSTOM_TRUST_KEYSTORE");

        for (ConfigProperty nmDom : domGroup.getConfigProperty()) {
            for (ConfigProperty attr : nmDom.getConfigProperty()) {
                if (attr.getName().equals("Domain Name")) {
                    attr.setValue(domName);
                } else if (attr.getName().equals("Domain Location")) {
                    attr.setValue(domLoc);
                } else if (attr.getName().equals("AdminServer Listen Address")) {
                    attr.setValue(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
                } else if (attr.getName().equals("AdminServer Listen Port")) {
                    attr.setValue(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
                } else if (attr.getName().equals("AdminServer User Name")) {
                    attr.setValue(configProps.getProperty("WLS_ADMIN_USERNAME"));
                } else if (attr.getName().equals("AdminServer Password File")) {
                    attr.setValue(passFile);
                } else if (attr.getName().equals("Node Manager User Name")) {
                    attr.setValue(configProps.getProperty("WLS_ADMIN_USERNAME"));
                } else if (attr.getName().equals("Node Manager Password File")) {
                    attr.setValue(passFile);
                } else if (attr.getName().equals("Custom Trust Keystore File") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customTrust)) {
                    attr.setValue(customTrust);
                }
            }
        }
    }

    /**
     * Update the managed servers
     */
    private void updateServers(String planDir, ConfigGroup cGroup) throws Exception {

        String tLogDir = configProps.getProperty("T_LOG_DIRECTORY");
        if (FmwProvisioningClientUtil.isNullOrEmpty(tLogDir)) {
            // When no transaction log directory is configured, the relative path "servers" is used
            // instead.
            tLogDir = "servers";
        }

        String customIdentity = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE");
        String customIdentityPassword = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE");
        if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword)) {
            // write this to a file
            String passFile = planDir + separator + "customIdentityKeyStorePassphrase.txt";
            writeStringToFile(customIdentityPassword, passFile, true);
            customIdentityPassword = passFile;
        }
        String customTrust = configProps.getProperty("CUSTOM_TRUST_KEYSTORE");
        String customTrustPassword = configProps.getProperty("CUSTOM_TRUST_KEYSTORE_PASSPHRASE");
        if (!FmwProvisioningClientUtil.isNullOrEmpty(customTrustPassword)) {
            // write this to a file
            String passFile = planDir + separator + "customTrustKeyStorePassphrase.txt";
            writeStringToFile(customTrustPassword, passFile, true);
            customTrustPassword = passFile;
        }
        String customIdentityAlias = configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS");
        String customIdentityPrivateKey = configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE");
        if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey)) {
            // write this to a file
            String passFile = planDir + separator + "customIdentityPrivateKeyPassphrase.txt";
            writeStringToFile(customIdentityPrivateKey, passFile, true);
            customIdentityPrivateKey = passFile;
        }
        // map to hold servers with startup args
        Map<String, String> startupArgsMap = new HashMap<String, String>();

        for (ConfigProperty mServer : cGroup.getConfigProperty()) {
            List<ConfigProperty> mSrvAttrList = mServer.getConfigProperty();
            String serverName = null;
            // First, get the server name
            for (ConfigProperty srvAttr : mSrvAttrList) {
                if (srvAttr.getName().equals("Server Name")) {
                    serverName = srvAttr.getValue();
                    break;
                }
            }
            // Check if this server has custom startup args
            boolean startupArgsNeedToBeSet = false;
            // The complete startup arguments are computed once per server, before the attribute
            // loop. An empty result means the server keeps its existing arguments.
            String startupArgs = getCompleteStartupArguments(serverName);
            if (!FmwProvisioningClientUtil.isNullOrEmpty(startupArgs)) {
                startupArgsNeedToBeSet = true;
            }

            // Go through the list of server attributes and set the attributes
            for (ConfigProperty mSrvAttr : mSrvAttrList) {

                // Update the properties based on what is provided by the user
                if (mSrvAttr.getName().equals("Listen Address")) {
                    // Per-server properties are looked up by the upper-cased server name. A
                    // missing property sets the attribute to null instead of keeping the old
                    // value.
                    mSrvAttr.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));
                } else if (mSrvAttr.getName().equals("Listen Port")) {
                    mSrvAttr.setValue(configProps.getProperty("LISTEN_PORT_" + upper(serverName)));
                } else if (mSrvAttr.getName().equals("SSL Listen Port")) {
                    mSrvAttr.setValue(configProps.getProperty("SSL_LISTEN_PORT_" + upper(serverName)));
                } else if (mSrvAttr.getName().equals("Frontend Host") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST"))) {
                    mSrvAttr.setValue(configProps.getProperty("FRONTEND_HOST"));
                } else if (mSrvAttr.getName().equals("Frontend HTTP Port") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT"))) {
                    mSrvAttr.setValue(configProps.getProperty("FRONTEND_HTTP_PORT"));
                } else if (mSrvAttr.getName().equals("Frontend HTTPS Port") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTPS_PORT"))) {
                    mSrvAttr.setValue(configProps.getProperty("FRONTEND_HTTPS_PORT"));
                } else if (mSrvAttr.getName().equals("Custom Identity Keystore File") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customIdentity)) {
                    mSrvAttr.setValue(customIdentity);
                } else if (mSrvAttr.getName().equals("Custom Identity Keystore Passphrase File") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword)) {
                    mSrvAttr.setValue(customIdentityPassword);
                } else if (mSrvAttr.getName().equals("Custom Trust Keystore File") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customTrust)) {
                    mSrvAttr.setValue(customTrust);
                } else if (mSrvAttr.getName().equals("Custom Trust Keystore Passphrase File") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customTrustPassword)) {
                    mSrvAttr.setValue(customTrustPassword);
                } else if (mSrvAttr.getName().equals("Custom Identity Private Key Alias") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityAlias)) {
                    mSrvAttr.setValue(customIdentityAlias);
                } else if (mSrvAttr.getName().equals("Custom Identity Private Key Passphrase File") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey)) {
                    mSrvAttr.setValue(customIdentityPrivateKey);
                }

                // Set #1: Update the default file store dir
                else if (mSrvAttr.getName().equals("Default File Store Directory")) {
                    // The file store path is built as tLogDir/serverName/tlogs. For example, with
                    // no T_LOG_DIRECTORY and server ms1, the value is servers/ms1/tlogs.
                    mSrvAttr.setValue(tLogDir + separator + serverName + separator + "tlogs");
                }

                // Set #2: Update the startup arguments if required
                else if (mSrvAttr.getName().equals("Server Start Arguments") && startupArgsNeedToBeSet) {
                    // Once the arguments are set in the plan, the flag is cleared so the server is
                    // left out of startupArgs.properties. Only servers without a "Server Start
                    // Arguments" attribute end up in that file.
                    mSrvAttr.setValue(startupArgs);

                    // The args are now set in the move plan, so they are not
                    // added to the startup args file
                    startupArgsNeedToBeSet = false;
                }
                // Set #3: Update the network channel address and ports
                else if (mSrvAttr.getName().equals("Network Channels")) {
                    for (ConfigProperty channelList : mSrvAttr.getConfigProperty()) {
                        for (ConfigProperty channelAttr : channelList.getConfigProperty()) {
                            if (channelAttr.getName().equals("Network Channel Listen Address")) {
                                // Both the internal and the external channel listen address take
                                // the server's own LISTEN_ADDRESS_ value.
                                channelAttr.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));
                            }
                            if (channelAttr.getName().equals("Network Channel External Listen Address")) {
                                channelAttr.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));
                            }
                            if (channelAttr.getName().equals("Network Channel Cluster Address")) {

                                // The remap table is rebuilt for every cluster-address channel
                                // attribute, not once per method call.
                                Map<String, String> remapListenAddressPort = getRemapListenAddressPort(configProps);
                                updateListenAddressAndPort(remapListenAddressPort, channelAttr);
                            }
                        }
                    }
                }
            }

            // If startupArgs need to be written to the startupArgs.properties file,
            // then populate the map
            if (startupArgsNeedToBeSet) {
                startupArgsMap.put(serverName, startupArgs);
            }
        }

        // Create a seperate properties file with the servers/ startup args
        if (!startupArgsMap.isEmpty()) {
            // Store this to the startup args map
            writePropsToFile(startupArgsMap, fmwprovInput.getStringParameters().get("workDir") +
                    separator + "startupArgs.properties");
        }
    }

    /**
     * Updates the machines (name, nodemanager listen address and port)
     * 
     * @param cGroup
     */
    private void updateMachines(ConfigGroup cGroup) {
        for (ConfigProperty machine : cGroup.getConfigProperty()) {

            List<ConfigProperty> mMachAttrList = machine.getConfigProperty();
            String machName = null;
            // First, get the machine name to set the node manager
            // listen address/ port
            for (ConfigProperty machAttr : mMachAttrList) {
                if (machAttr.getName().equals("Machine Name")) {
                    machName = machAttr.getValue();
                    break;
                }
            }
            // Get the mapped name (if any) provided by the user
            String newName = configProps.getProperty("MACHINE_NAME_" + upper(machName));

            // 2nd pass: Set the nodemanger listen address and port
            for (ConfigProperty mMachAttr : mMachAttrList) {
                if (mMachAttr.getName().equals("Node Manager Listen Address")) {
                    // The node manager address and port are always overwritten, and become null
                    // when no property exists for the machine.
                    mMachAttr.setValue(configProps.getProperty("NM_LISTEN_ADDRESS_" + upper(machName)));
                } else if (mMachAttr.getName().equals("Node Manager Listen Port")) {
                    mMachAttr.setValue(configProps.getProperty("NM_LISTEN_PORT_" + upper(machName)));
                }
                // Remap the machine name
                else if (mMachAttr.getName().equals("Machine Name") &&
                        !FmwProvisioningClientUtil.isNullOrEmpty(newName)) {
                    // The name is replaced only when a non-empty mapping exists. Otherwise the
                    // original machine name is kept.
                    mMachAttr.setValue(newName);
                }
            }
        }
    }

    /**
     * Update the values of Cluster Configuration
     */
    private void updateClusters(ConfigGroup cGroup) {

        for (ConfigProperty cluster : cGroup.getConfigProperty()) {

            List<ConfigProperty> clusterAttrList = cluster.getConfigProperty();
            String clName = null;
            // First, get the cluster name
            for (ConfigProperty clAttr : clusterAttrList) {
                if (clAttr.getName().equals("Cluster Name")) {
                    clName = clAttr.getValue();
                    break;
                }
            }

            for (ConfigProperty clAttr : clusterAttrList) {
                // Update the properties based on what is provided by the user
                if (clAttr.getName().equals("Cluster Address")) {
                    // The cluster address is always overwritten, even with null when
                    // CLUSTER_ADDRESS_ is missing for the cluster.
                    clAttr.setValue(configProps.getProperty("CLUSTER_ADDRESS_" + upper(clName)));
                } else if (clAttr.getName().equals("Frontend Host")) {
                    // A frontend host is replaced only when the plan already has one. This keeps
                    // clusters without a frontend from gaining one.
                    if ((!FmwProvisioningClientUtil.isNullOrEmpty(clAttr.getValue()))) {
                        if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST"))) {
                            clAttr.setValue(configProps.getProperty("FRONTEND_HOST"));
                        }
                    }
                } else if (clAttr.getName().equals("Frontend HTTP Port")) {
                    // A port already set to "0" or left empty counts as disabled and is left as it
                    // is, even when FRONTEND_HTTP_PORT is provided.
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(clAttr.getValue()) && (!clAttr.getValue().equals("0")) &&
                            !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT"))) {
                        clAttr.setValue(configProps.getProperty("FRONTEND_HTTP_PORT"));
                    }

                } else if (clAttr.getName().equals("Frontend HTTPS Port")) {
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(clAttr.getValue()) && (!clAttr.getValue().equals("0")) &&
                            !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTPS_PORT"))) {
                        clAttr.setValue(configProps.getProperty("FRONTEND_HTTPS_PORT"));
                    }
                }
            }
        }
    }

    /**
     * Update the datasources configuration
     */
    private void updateDataSources(String planDir, ConfigGroup cGroup) throws IOException {

        // This map caches one password file per upper-cased schema user, so datasources that share
        // a schema reuse the same file instead of writing it again.
        Map<String, String> passFileMap = new HashMap<String, String>();

        // Store/create schema mapping (if specified)
        Map<String, String> schemaMap = new HashMap<String, String>();
        String schema = configProps.getProperty("REMAP_SCHEMA");
        if (schema != null) {
            // REMAP_SCHEMA has the form "OLD1=new1,OLD2=new2". Each key is upper-cased before
            // lookup, so matching ignores case, while the new value is kept exactly as given.
            List<String> schemaPair = FmwProvisioningClientUtil.explodeString(schema, ",");
            for (String pair : schemaPair) {
                List<String> pairList = FmwProvisioningClientUtil.explodeString(pair, "=");
                // Each pair needs an '=' separator. A pair without a second element would make
                // get(1) fail.
                schemaMap.put(upper(pairList.get(0)), pairList.get(1));
            }
        }

        for (ConfigProperty ds : cGroup.getConfigProperty()) {
            List<ConfigProperty> mDSAttrList = ds.getConfigProperty();
            String schemaUser = null;
            // First, get the schema User to set the password file path
            for (ConfigProperty mDSAttr : mDSAttrList) {
                if (mDSAttr.getName().equals("User")) {
                    schemaUser = mDSAttr.getValue();

                    // Update the username if mapping exists
                    if (schemaMap.containsKey(upper(schemaUser))) {
                        // The user value in the plan is rewritten to the mapped name. Later steps,
                        // including the password file name and the password property, use the
                        // mapped name.
                        schemaUser = schemaMap.get(upper(schemaUser));
                        mDSAttr.setValue(schemaUser);
                    }
                    break;
                }
            }
            // The password file name and the configProps key are both based on the upper-cased
            // user. For example, user "dev_mds" gives DEV_MDS_password.txt, filled from
            // DEV_MDS_PASSWORD.
            schemaUser = upper(schemaUser);

            if (FmwProvisioningClientUtil.isNullOrEmpty(passFileMap.get(schemaUser))) {
                // Place the datasources oracle schemas password in a file
                String passFile = planDir + separator + schemaUser + "_password.txt";
                writeStringToFile(configProps.getProperty(schemaUser + "_PASSWORD"), passFile, true);
                passFileMap.put(schemaUser, passFile);
            }

            // 2nd pass: Set the datasource properties
            for (ConfigProperty mDSAttr : mDSAttrList) {
                if (mDSAttr.getName().equals("Password File")) {
                    mDSAttr.setValue(passFileMap.get(schemaUser));
                }
                // Only update the url if the DB connection string is available
                else if (mDSAttr.getName().equals("Url")) {
                    // The same connection string replaces the URL of every datasource.
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("DB_CONNECTION_STRING"))) {
                        mDSAttr.setValue(configProps.getProperty("DB_CONNECTION_STRING"));
                    }
                }
            }
        }
    }

    /**
     * Update the OPSS informaton (if applicable)
     * 
     * @param cGroup
     * @throws IOException
     */
    private void updateOpss(String planDir, ConfigGroup cGroup) throws IOException {

        // An OPSS group with no stripes leaves the plan unchanged and writes no password file.
        if ((cGroup.getConfigProperty() == null) || cGroup.getConfigProperty().isEmpty()) {
            // No OPSS stripe defined
            return;
        }

        // Update the OPSS config store details
        ConfigProperty opss = cGroup.getConfigProperty().get(0);

        // Check if OPSS store type is LDAP
        if (opss.getId().equalsIgnoreCase("LDAP")) {
            for (ConfigProperty mOpssAttr : opss.getConfigProperty()) {
                if (mOpssAttr.getName().equals("LDAP User")) {
                    mOpssAttr.setValue(configProps.getProperty("LDAP_USERNAME"));
                } else if (mOpssAttr.getName().equals("Password File")) {
                    // Place the LDAP password in a file
                    String passFile = planDir + separator + "OPSS_LDAP_password.txt";
                    // The password file is written only when the stripe has a "Password File"
                    // attribute.
                    writeStringToFile(configProps.getProperty("LDAP_PASSWORD"), passFile, true);
                    mOpssAttr.setValue(passFile);
                } else if (mOpssAttr.getName().equals("LDAP Url")) {

                    // Set the IDStore URL if specified
                    String host = configProps.getProperty("LDAP_HOST");
                    String port = configProps.getProperty("LDAP_PORT");

                    if (!FmwProvisioningClientUtil.isNullOrEmpty(host) &&
                            !FmwProvisioningClientUtil.isNullOrEmpty(port)) {
                        String url = "ldap://" + host + ":" + port;
                        mOpssAttr.setValue(url);
                    }
                    // Else leave it to what it was originally set to
                }
            }
        }
    }

    /**
     * Updates LDAP Authenticator details
     */
    private void updateLdapAuthenticators(String planDir, ConfigGroup ldapGroup) throws IOException {

        // Authenticators can be multiple
        for (ConfigProperty ldap : ldapGroup.getConfigProperty()) {
            // First, get the ldap name
            List<ConfigProperty> mLdapAttrList = ldap.getConfigProperty();
            String ldapName = null;
            for (ConfigProperty ldapAttr : mLdapAttrList) {
                if (ldapAttr.getName().equals("Name")) {
                    ldapName = ldapAttr.getValue();
                    break;
                }
            }
            // The upper-cased name is used to build the password file name. For example,
            // authenticator "oidAuth" writes OIDAUTH_password.txt.
            ldapName = upper(ldapName);
            // Place the ldap password into a file
            String passFile = planDir + separator + ldapName + "_password.txt";
            // Every authenticator receives the same LDAP_PASSWORD, each in its own file. The
            // Principal is likewise always overwritten with LDAP_USERNAME.
            writeStringToFile(configProps.getProperty("LDAP_PASSWORD"), passFile, true);

            // 2nd pass: Set the other ldap properties
            for (ConfigProperty ldapAttr : mLdapAttrList) {
                if (ldapAttr.getName().equals("Password File")) {
                    ldapAttr.setValue(passFile);
                } else if (ldapAttr.getName().equals("Principal")) {
                    ldapAttr.setValue(configProps.getProperty("LDAP_USERNAME"));
                } else if (ldapAttr.getName().equals("Host Name")) {
                    // Only update with new LDAP host name if it is not NULL
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("LDAP_HOST"))) {
                        ldapAttr.setValue(configProps.getProperty("LDAP_HOST"));
                    }
                } else if (ldapAttr.getName().equals("Port")) {
                    // Only update with new LDAP port details if it is not NULL
                    if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("LDAP_PORT"))) {
                        ldapAttr.setValue(configProps.getProperty("LDAP_PORT"));
                    }
                }
            }
        }
    }

    private void updateJoc(ConfigGroup jocGroup) {
        // The remap table is built once and applied to every DiscoverList attribute in every JOC
        // entry.
        Map<String, String> remapListenAddress = getRemapListenAddress(configProps);
        for (ConfigProperty mCoh : jocGroup.getConfigProperty()) {

            for (ConfigProperty cAttr : mCoh.getConfigProperty()) {

                if (cAttr.getName().equals("DiscoverList")) {
                    updateListenAddress(remapListenAddress, cAttr);
                }
            }
        }
    }
}
