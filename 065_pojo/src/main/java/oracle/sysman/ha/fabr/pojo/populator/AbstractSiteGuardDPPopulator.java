/*
 * Fills the target lists and flag variables of a site procedure's configuration from WebLogic
 * domains and OPMN instances, and leaves the choice of procedure to subclasses. The base
 * constructor leaves m_procedureManager, m_procedure and m_configData null, so a subclass
 * constructor must set them before populateWeblogicServerConfigData or populateOpmnTargetData
 * runs. populateWeblogicServerConfigData looks up the two credential references that
 * populateOpmnTargetData also reads, so it has to run first. Otherwise every OPMN instance fails
 * with a FabrException. Each server or instance becomes a "host" target whose string properties
 * are built through m_procedureManager, and a missing credential aborts the whole pass.
 */
package oracle.sysman.ha.fabr.pojo.populator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Phase;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.PropertyDef;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.util.FabrException;
import oracle.sysman.ha.fabr.pojo.util.FabrOpmnTarget;
import oracle.sysman.ha.fabr.pojo.util.FabrUtil;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicServer;

public abstract class AbstractSiteGuardDPPopulator {

    protected static final Logger m_logger = Logger.getLogger(AbstractSiteGuardDPPopulator.class);
    /**
     * Configuration of the subclass's procedure. Every populate method reads its named target-list
     * variables from it, so it must be set before any of them is called.
     */
    protected ConfigData m_configData = null;
    private List<FabrWeblogicDomain> m_fiWeblogicDomains = null;
    private Collection<FabrOpmnTarget> m_fiOpmnTargets = null;
    protected Connection m_connection = null;
    protected ProcedureManager m_procedureManager = null;
    protected Procedure m_procedure = null;
    /**
     * GUID that populateWeblogicServerConfigData turns into m_fusionHostCredRef, as m_wlsCredGuid
     * below becomes m_wlsCredRef.
     */
    protected String m_fusionHostCredGuid = null;
    protected String m_wlsCredGuid = null;
    /**
     * Stays null until populateWeblogicServerConfigData finds at least one domain. While it is
     * null, every server target fails with the domain admin credential error.
     */
    protected EMCredentialReference m_wlsCredRef = null;
    /**
     * Shared by server targets, as "msHostCred", and by OPMN targets, as "oracleInstanceCred". If
     * it is null, both kinds of target throw a FabrException.
     */
    protected EMCredentialReference m_fusionHostCredRef = null;

    /**
     * The subclasses shown implement this by running the WebLogic pass and then the OPMN pass, and
     * by wrapping any failure in a FabrException.
     */
    public abstract void populateDP() throws FabrException;

    /**
     * Only stores the inputs and does no lookup or checks. A null domain list therefore shows up
     * later as a NullPointerException at the isEmpty call in populateWeblogicServerConfigData.
     */
    public AbstractSiteGuardDPPopulator(List<FabrWeblogicDomain> fiWeblogicDomains, Collection<FabrOpmnTarget> fiOpmnTargets, Connection connection, String fusionHostCredGuid, String wlsCredGuid) throws PAFException {
        this.m_fiWeblogicDomains = fiWeblogicDomains;
        this.m_fiOpmnTargets = fiOpmnTargets;
        this.m_connection = connection;
        this.m_fusionHostCredGuid = fusionHostCredGuid;
        this.m_wlsCredGuid = wlsCredGuid;
    }

    protected void populateWeblogicServerConfigData() throws EMCredentialException, LockedVariableException, CredentialException, SQLException, FabrException {
        // Both references are looked up once, keyed by the hostname of the first domain's admin
        // server, and are reused for the servers of every domain. With an empty list they stay
        // null, the loop adds nothing, and the flags are still written.
        if (!this.m_fiWeblogicDomains.isEmpty()) {
            this.m_wlsCredRef = FabrUtil.getCredentialReferenceForTarget(this.m_wlsCredGuid, this.m_fiWeblogicDomains.get(0).getAdminServer().getHostname());
            this.m_fusionHostCredRef = FabrUtil.getCredentialReferenceForTarget(this.m_fusionHostCredGuid, this.m_fiWeblogicDomains.get(0).getAdminServer().getHostname());
        }
        // Both lists come from variables in m_configData, and getValue is cast to TargetList, so
        // these variables must hold target lists.
        TargetList serverTargetList = (TargetList) this.m_configData.getVariable("ManagedServerList").getValue();
        TargetList adminServerList = (TargetList) this.m_configData.getVariable("AdminServerList").getValue();
        // Each domain yields one admin target plus one target per managed server. For example, two
        // domains with one managed server each give four targets.
        for (FabrWeblogicDomain fIWeblogicDomain : this.m_fiWeblogicDomains) {
            addServersForDomain(adminServerList, serverTargetList, fIWeblogicDomain);
        }
        // These four fixed flags are written after the targets, whatever number of domains or
        // instances was found.
        new ScalarVariable("isManagedServerParallel", "true").setVariableInConfigData(this.m_configData);
        new ScalarVariable("isDatabaseParallel", "false").setVariableInConfigData(this.m_configData);
        new ScalarVariable("isOracleInstanceParallel", "true").setVariableInConfigData(this.m_configData);
        new ScalarVariable("isUpdateSchemaNeeded", "false").setVariableInConfigData(this.m_configData);
        m_logger.finer("Successfully set target property values and variable values");
    }

    private void addServersForDomain(TargetList adminServerTargetList, TargetList managedServerTargetList, FabrWeblogicDomain faWeblogicDomain) throws EMCredentialException, FabrException, SQLException, LockedVariableException, CredentialException {
        // The admin server target of each domain is created before the targets of its managed
        // servers, which follow in list order.
        Target adminServerHost = populateAdminServerTarget(adminServerTargetList, faWeblogicDomain.getAdminServer());
        managedServerTargetList.add(adminServerHost);
        List<FabrWeblogicServer> managedServers = faWeblogicDomain.getManagedServers();
        for (FabrWeblogicServer managedServer : managedServers) {
            Target managedServerHost = populateManagedServerTarget(managedServerTargetList, managedServer, faWeblogicDomain.getAdminServer());
            managedServerTargetList.add(managedServerHost);
        }
    }

    private Target populateManagedServerTarget(TargetList hosts, FabrWeblogicServer weblogicServer, FabrWeblogicServer adminServer) throws EMCredentialException, LockedVariableException, CredentialException, SQLException, FabrException {
        // The caller appends the returned target. A credential exception from
        // populateServerHostTarget propagates before that append happens.
        Target host = hosts.createTarget();
        populateServerHostTarget(hosts, weblogicServer, adminServer, host);
        // SERVER_TYPE is set after the shared properties and gives the target's role, here
        // "ManagedServer".
        host.setProperty("SERVER_TYPE", this.m_procedureManager.createScalarValue("ManagedServer"));
        m_logger.fine("Adding Managed Server Target : " + weblogicServer.getTargetName());
        return host;
    }

    private Target populateAdminServerTarget(TargetList hosts, FabrWeblogicServer adminServer) throws EMCredentialException, LockedVariableException, CredentialException, SQLException, FabrException {
        Target host = hosts.createTarget();
        // The admin server is passed as both arguments, so its own home, domain directory and
        // server name are stored alongside its admin host and port.
        populateServerHostTarget(hosts, adminServer, adminServer, host);
        host.setProperty("SERVER_TYPE", this.m_procedureManager.createScalarValue("AdminServer"));
        m_logger.fine("Adding Admin Server Target : " + adminServer.getTargetName());
        return host;
    }

    /**
     * Sets the properties that admin and managed targets share. The target's host name and the
     * admin host and port come from adminServer. The paths, server name and TARGET_NAME come from
     * weblogicServer.
     */
    private void populateServerHostTarget(TargetList hosts, FabrWeblogicServer weblogicServer, FabrWeblogicServer adminServer, Target host) throws EMCredentialException, FabrException, LockedVariableException, CredentialException {
        host.setName(adminServer.getHostname());
        host.setType("host");
        host.setProperty("WLS_HOME", this.m_procedureManager.createScalarValue(weblogicServer.getWeblogicServerHome()));
        host.setProperty("DOMAIN_DIR", this.m_procedureManager.createScalarValue(weblogicServer.getWeblogicDomainDir()));
        host.setProperty("SERVER_NAME", this.m_procedureManager.createScalarValue(weblogicServer.getWeblogicServerName()));
        host.setProperty("TARGET_NAME", this.m_procedureManager.createScalarValue(weblogicServer.getTargetName()));
        host.setProperty("ADMIN_HOST", this.m_procedureManager.createScalarValue(adminServer.getWeblogicAdminServerHost()));
        host.setProperty("ADMIN_PORT", this.m_procedureManager.createScalarValue(adminServer.getWeblogicAdminServerPort()));
        // The WLS credential is checked first and the host credential second. The properties above
        // are already set on the target when either check throws.
        if (this.m_wlsCredRef != null) {
            // The attribute values are turned into Strings and trimmed, so any whitespace around
            // the stored user name or password is dropped.
            String adminUser = new String(this.m_wlsCredRef.getCredential().getAttributeValue("WLUserName")).trim();
            String password = new String(this.m_wlsCredRef.getCredential().getAttributeValue("WLPassword")).trim();
            host.setProperty("ADMIN_USER", this.m_procedureManager.createScalarValue(adminUser));
            host.setProperty("ADMIN_PW", this.m_procedureManager.createScalarValue(password));
            host.setProperty("ERROR_MODE", this.m_procedureManager.createScalarValue("stop"));
            // ENABLED is the text "true" or "false", produced by String.valueOf from the server's
            // flag.
            host.setProperty("ENABLED", this.m_procedureManager.createScalarValue(String.valueOf(weblogicServer.isIsEnabled())));
            // The trusted flag is set on the whole list and is set again for each target added.
            hosts.setTrusted(true);
            // This early return is the only normal exit. Both missing-credential paths end in a
            // FabrException.
            if (this.m_fusionHostCredRef != null) {
                host.addCredential("msHostCred", this.m_fusionHostCredRef);
                m_logger.fine("Adder Weblogic Server Target : " + weblogicServer.getTargetName());
                return;
            }
            throw new FabrException("Invalid Weblogic Server Host Credential");
        }
        throw new FabrException("Invalid Weblogic Domain Admin Credential");
    }

    protected void populateOpmnTargetData() throws LockedVariableException, EMCredentialException, CredentialException, FabrException {
        // Instances are handled in the collection's iteration order. Each one needs the host
        // credential, so when it is null the first instance throws and no instance target is
        // added. For example, with no domains and two instances, the first iteration throws and
        // the list gains nothing.
        TargetList oracleInstanceList = (TargetList) this.m_configData.getVariable("OracleInstanceList").getValue();
        for (FabrOpmnTarget instance : this.m_fiOpmnTargets) {
            Target oracleInstanceTarget = oracleInstanceList.createTarget();
            oracleInstanceTarget.setName(instance.getTargetHost());
            oracleInstanceTarget.setType("host");
            oracleInstanceTarget.setProperty("INSTANCE_HOME", this.m_procedureManager.createScalarValue(instance.getInstanceHome()));
            oracleInstanceTarget.setProperty("TARGET_NAME", this.m_procedureManager.createScalarValue(instance.getTargetName()));
            oracleInstanceTarget.setProperty("TARGET_TYPE", this.m_procedureManager.createScalarValue(instance.getTargetType()));
            // ERROR_MODE comes from each instance here, while server targets always get "stop".
            oracleInstanceTarget.setProperty("ERROR_MODE", this.m_procedureManager.createScalarValue(instance.getErrorMode()));
            oracleInstanceTarget.setProperty("ENABLED", this.m_procedureManager.createScalarValue(Boolean.toString(instance.isEnabled())));
            oracleInstanceTarget.setTrusted(true);
            if (this.m_fusionHostCredRef != null) {
                // The target is added only after the credential is attached, so a failing instance
                // never enters the list.
                oracleInstanceTarget.addCredential("oracleInstanceCred", this.m_fusionHostCredRef);
                oracleInstanceList.add(oracleInstanceTarget);
                m_logger.fine("Adding OPMN/OracleInstance Server Target : " + instance.getTargetName());
            } else {
                throw new FabrException("Invalid Weblogic Server Host Credential");
            }
        }
    }

    protected void disablePhase(Phase phase) {
        if (this.m_procedure == null) {
            throw new NullPointerException("Procedure is Null");
        }
        TargetListDef defs = phase.getTargetListDef();
        List<PropertyDef> propList = defs.getPropertyDefs();
        Iterator<PropertyDef> defIter = propList.iterator();
        while (defIter.hasNext()) {
            PropertyDef property = defIter.next();
            if ("ENABLED".equalsIgnoreCase(property.getName())) {
            }
        }
    }
}
