/*
 * Adds managed servers to a WebLogic domain by editing its configuration over JMX through the
 * admin server's edit MBean server. validateInput reads fmwconfig.properties from the work
 * directory, and execute then either relaunches itself in a new JVM with SSL trust options or
 * loads the WebLogic jars and does the work in this process. The shared connection, edit-session
 * and domain handles are filled in a fixed order: initConnection, startEditSession, then
 * per-server creation and attribute updates, then validate, save and activate. Any failure after
 * loading the jars leads to releaseSession, which cancels the edit and closes the connector.
 */
package oracle.sysman.fmw.provisioning.client.scaleup;

import com.bea.console.utils.BeanUtils;
import com.bea.console.utils.PropertyUtils;
import com.bea.console.utils.security.SecurityUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.management.Attribute;
import javax.management.JMException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

import org.apache.commons.beanutils.ConvertUtils;

import weblogic.management.configuration.NetworkAccessPointMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.jmx.MBeanServerInvocationHandler;

public class AddServers extends BaseFmwProvisioningOperation {

    /**
     * Paths and settings filled by validateInput and read later by execute and the update methods.
     */
    private String workDir = null;
    private String mwHome = null;
    private String wlsHome = null;
    private String domainHome = null;
    private String javaHome = null;

    /**
     * Names of the servers to create, split on commas from MANAGED_SERVER_LIST; execute creates
     * them in list order.
     */
    private List<String> serverList = null;

    /**
     * Comma-separated list of required input parameter names, here a single entry.
     */
    private final String MANDATORY_PARAMS = "workDir";

    /**
     * JMX handles shared by every helper: connector and connection come from initConnection,
     * service is set in execute, cfgMgr and domain come from startEditSession.
     */
    private MBeanServerConnection connection;
    private JMXConnector connector;
    private ObjectName service;
    private ObjectName cfgMgr;
    private ObjectName domain;
    /**
     * Admin protocol read from ADMIN_PROTOCOL; initConnection turns any value other than t3s,
     * including null, into t3.
     */
    private String adminProtocol;

    /**
     * Reads workDir and loads fmwconfig.properties from it; execute depends on configProps,
     * serverList, workDir and wlsHome being set here.
     */
    @Override
    public void validateInput() throws Exception {
    	checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
    	workDir = fmwprovInput.getStringParameters().get("workDir");
    	configProps = loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		domainHome = configProps.getProperty("DOMAIN_HOME");
		adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
		javaHome = configProps.getProperty("JAVA_HOME");

		// A list such as "ms2,ms3" gives two servers.
		serverList = FmwProvisioningClientUtil.explodeString(configProps.getProperty("MANAGED_SERVER_LIST"),
				",");
		output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
		// The WebLogic home is derived from the Middleware home, not read from the properties.
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: " + wlsHome);
		output("Domain Home: " + domainHome);
	}

	/**
	 * Returns 0 after the edit session is activated, or the relaunched process's result from
	 * executeCommand; failures surface as an Exception carrying the original message.
	 */
	@Override
	public int execute() throws Exception {
		// This local javaHome is the running JVM's java.home and shadows the field read from
		// JAVA_HOME.
		String javaHome = new File(System.getProperty("java.home")).getCanonicalPath();
		new File(System.getenv("EMDROOT")).getCanonicalPath();
		output("Java Home: " + javaHome);
		// Only t3s connections need the trust options; plain t3 goes straight to the JMX work
		// below.
		if ("t3s".equals(configProps.getProperty("ADMIN_PROTOCOL"))) {
			String javaOptions = System.getenv("JAVA_OPTIONS");
			// Relaunch with SSL trust settings unless the JVM already has them
			if( FmwProvisioningClientUtil.isNullOrEmpty(javaOptions)
					|| (!javaOptions.contains("-DKeyStores=CustomIdentityAndCustomTrust")
					&& !javaOptions.contains("-Dweblogic.security.TrustKeyStore=CustomTrust")
					&& !javaOptions.contains("-Dweblogic.security.TrustKeyStore=DemoTrust"))) {

				output("Setting SSL certificates. Relaunching the client with the required certificates.");

				setCertificates();

				// java.home usually points at a jre folder, so its parent (for example /jdk for
				// /jdk/jre) is used to build /jdk/bin/java.
				javaHome = new File(javaHome).getParent();
				command.add(javaHome + separator + "bin" + separator + "java");
				// Options are split on single spaces, so a value containing spaces inside one
				// option would become several arguments.
				String opts = env.get("JAVA_OPTIONS");
				if (!FmwProvisioningClientUtil.isNullOrEmpty(opts)) {
					for(String opt : FmwProvisioningClientUtil.explodeString(opts, " ")) {
						command.add(opt);
					}
				}
				command.add("-Dweblogic.home=" + wlsHome + separator + "server");
				String hybridFlag = FmwProvisioningClientUtil.getHybridJavaFlag();
	            if(hybridFlag != null) {
	            	command.add(hybridFlag);
	            }
				// The new JVM reruns this same addServers operation with the same work directory.
				command.add("-jar");
				command.add("em-fmw-provisioning-client.jar");
				command.add("addServers");
				command.add("-workDir");
				command.add(workDir);

				// The relaunched process does the work, so nothing below runs in this JVM.
				return executeCommand();
			}
		}

	    // Edit service MBean whose ConfigurationManager attribute startEditSession reads.
	    service = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");

	    // The WebLogic and console jars must be loaded before any WebLogic MBean proxy or console
	    // utility class below is used.
	    loadJars(wlsHome + separator + "server" + separator + "lib" + separator + "weblogic.jar");
	    String version = configProps.getProperty("WLS_VERSION");
		// For 12c the modules folder sits under the WebLogic home; otherwise it sits beside it, in
		// the home's parent folder.
		if (is12c(version)) {
			loadJarsDir(wlsHome + separator + "modules");
		} else {
			File wlsHomeF = new File(wlsHome);
			loadJarsDir(wlsHomeF.getParent() + separator + "modules");
		}
	    loadJarsDir(wlsHome + separator + "server" + separator + "lib" + separator + "consoleapp" + separator
				+ "APP-INF" + separator + "lib");
		loadJars(wlsHome + separator + "server" + separator + "lib" + separator + "consoleapp" + separator
				+ "webapp" + separator + "WEB-INF" + separator + "lib" + separator + "console.jar");

	    ObjectName target;

	    String sourceServerName;
	    try {
	      System.out.println("---------------------------------------------");
	      System.out.println("Starting server cloning");
	      System.out.println("---------------------------------------------");
	      initConnection();
	      startEditSession();

	      // Every server is created inside the one edit session, so all of them are validated,
	      // saved and activated together at the end.
	      for (String serverName : serverList) {
	        target = createServer(serverName);

	        // Keys use the upper-cased server name; for ms2 the key is SOURCE_SERVER_FOR_MS2.
	        // Locale.ENGLISH keeps the upper-casing from depending on the default locale.
	        sourceServerName = configProps.getProperty("SOURCE_SERVER_FOR_" + serverName.toUpperCase(Locale.ENGLISH));

	        if(!FmwProvisioningClientUtil.isNullOrEmpty(sourceServerName)) {
	        ObjectName orig = new ObjectName("com.bea:Name=" + sourceServerName + ",Type=Server");

	        // Order matters: cloning copies the source's values first, then updateCommonAttributes
	        // overwrites per-server values such as listen address and ports, then updateAttributes
	        // renames source-name references. Reversing this order would let cloned values
	        // overwrite the per-server settings.
	        cloneAttributes(orig, target, serverName);
	        updateCommonAttributes(target, serverName);
	        updateAttributes(orig, target, sourceServerName, serverName);
			} else {
				// With no source server, the new server gets only the values from its own
				// properties.
				updateCommonAttributes(target, serverName);
			}
	      }
	      // Changes are validated, then saved, then activated.
	      connection.invoke(cfgMgr, "validate", null, null);
	      connection.invoke(cfgMgr, "save", null, null);
	      activate();
	      connector.close();
	      System.out.println("---------------------------------------------");
	      System.out.println("Server cloning successful");
	      System.out.println("---------------------------------------------");
	      return 0;
	    } catch (Exception e) {

	      // Cancels the edit session and closes the connector before rethrowing, so the lock does
	      // not stay held.
	      e.printStackTrace();
	      releaseSession();
	      throw new Exception(e.getMessage());
	    }
  	}

	/**
	 * Each cleanup step has its own try block, so a failing cancelEdit still lets the connector
	 * close.
	 */
	private void releaseSession() {
		try {
			// cancelEdit is attempted only when startEditSession obtained a domain handle, meaning
			// an edit was actually started.
			if (this.connection != null && this.cfgMgr != null && this.domain != null) {
				this.connection.invoke(this.cfgMgr, "cancelEdit", null, null);
			}
		} catch (Exception ignored) {
		}
		try {
			if (this.connector != null) {
				this.connector.close();
			}
		} catch (Exception ignored) {
		}
	}

	private void initConnection() throws Exception {
		output("Connecting to admin server");
		
		String adminHost = configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
		String adminPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
		String adminUser = configProps.getProperty("WLS_ADMIN_USERNAME");
		String adminPwd = configProps.getProperty("WLS_ADMIN_PASSWORD");
		
		if (!"t3s".equals(adminProtocol))
			adminProtocol = "t3";
		// A missing or non-numeric port throws NumberFormatException here, before any retry.
		int port = Integer.parseInt(adminPort);
		String jndiroot = "/jndi/";
		String mserver = "weblogic.management.mbeanservers.edit";

		JMXServiceURL serviceURL = new JMXServiceURL(adminProtocol, adminHost, port, jndiroot + mserver);

		output("Admin server service string: " + serviceURL.toString());
		Map<String, Object> h = new Hashtable<String, Object>();
		h.put("java.naming.security.principal", adminUser);
		h.put("java.naming.security.credentials", adminPwd);
		// Tells JMXConnectorFactory which package holds the client provider for the t3 and t3s
		// protocols.
		h.put("jmx.remote.protocol.provider.pkgs", "weblogic.management.remote");

		// Up to 45 attempts, 20 seconds apart; the last failure is rethrown
		for (int x = 45; x > 0; --x) {
			try {
				this.connector = JMXConnectorFactory.connect(serviceURL, h);

				this.connection = this.connector.getMBeanServerConnection();

				output("Connection successful");

				// Stops retrying after the first successful connect.
				break;

			} catch (Exception ex) {
				if (x == 1) {
					output("Unable to connect to the Administration Server");
					ex.printStackTrace();
					throw new Exception(ex.getMessage());
				} else {
					output("Unable to connect to the Administration Server. Waiting for 20 seconds before reconnecting ...");
					Thread.sleep(20000L);
				}

			}
		}
	}
	
	private void startEditSession() throws Exception {
		output("Starting edit session");
		// The ConfigurationManager must be fetched from the edit service before an edit can be
		// started.
		this.cfgMgr = ((ObjectName) this.connection.getAttribute(this.service, "ConfigurationManager"));

		// The arguments are the wait time for the edit lock (420000 ms), the time the lock is held
		// before timing out (300000 ms), and an exclusive lock.
		this.domain = ((ObjectName) this.connection.invoke(this.cfgMgr, "startEdit", new Object[] {
						new Integer(420000), new Integer(300000), Boolean.TRUE },
				new String[] { "java.lang.Integer", "java.lang.Integer", "java.lang.Boolean" }));

		// A null domain means no edit session was obtained, so nothing can be created.
		if (this.domain == null) {
			output("Edit session could not be started");
			throw new Exception("Somebody else is editing already");
		}
		output("Edit session started");
	}
	
	/**
	 * Copies the source server's settings onto the new one through typed ServerMBean proxies over
	 * the edit connection. The server itself is copied first, then its sub-beans.
	 */
	private void cloneAttributes(ObjectName orig, ObjectName target, String serverName) throws JMException,
			IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		ServerMBean serverMBean = (ServerMBean) MBeanServerInvocationHandler.newProxyInstance(
				this.connection, target);

		ServerMBean clonedMBean = (ServerMBean) MBeanServerInvocationHandler.newProxyInstance(
				this.connection, orig);

		output("Cloning server attributes");
		cloneProperties(serverMBean, clonedMBean);

		output("Cloning server's SSL attributes");
		cloneProperties(serverMBean.getSSL(), clonedMBean.getSSL());

		output("Cloning server's Log attributes");
		cloneProperties(serverMBean.getLog(), clonedMBean.getLog());

		output("Cloning server's WebServer attributes");
		// Only the web server's log settings are copied, not the other web server attributes.
		cloneProperties(serverMBean.getWebServer().getWebServerLog(),
				clonedMBean.getWebServer().getWebServerLog());

		output("Cloning server's ServerStart attributes");
		cloneProperties(serverMBean.getServerStart(), clonedMBean.getServerStart());

		output("Cloning server's OverloadProtection attributes");
		cloneProperties(serverMBean.getOverloadProtection(),
				clonedMBean.getOverloadProtection());

		output("Cloning server's ServerDiagnosticConfig attributes");
		// The diagnostic dumps directory is left out, so the target keeps its own value.
		List<String> sdcSkipAttr = new ArrayList<String>();
		sdcSkipAttr.add("diagnosticDumpsDir");
		cloneProperties(serverMBean.getServerDiagnosticConfig(),
				clonedMBean.getServerDiagnosticConfig(), sdcSkipAttr);

		output("Cloning server's Machine attributes");
		// Machine and cluster are assigned by reference, so the new server joins the source's
		// machine and cluster unless updateCommonAttributes later replaces them.
		serverMBean.setMachine(clonedMBean.getMachine());

		output("Cloning server's Cluster attributes");
		serverMBean.setCluster(clonedMBean.getCluster());

		String targetServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + serverName.toUpperCase(Locale.ENGLISH));

		NetworkAccessPointMBean[] clonedNapMBeans = clonedMBean.getNetworkAccessPoints();
		output("Cloning server's NetworkAccessPoints attributes");
		if (clonedNapMBeans != null) {
			for (int n = 0; n < clonedNapMBeans.length; ++n) {
				// Each network access point is recreated on the target under the source's name,
				// then its properties are copied.
				NetworkAccessPointMBean napMBean = serverMBean.createNetworkAccessPoint(clonedNapMBeans[n]
						.getName());

				cloneProperties(napMBean, clonedNapMBeans[n]);

				// Without a LISTEN_ADDRESS_<NAME> value, each access point keeps the source's
				// listen address.
				if ((targetServerListenAddress != null) && (!targetServerListenAddress.isEmpty())) {
					napMBean.setListenAddress(targetServerListenAddress);
				}
			}

		}

		output("Server attributes cloned");
	}
	
	/**
	 * Sets values that come from the per-server properties. Missing port properties become 0, and
	 * a 0 port is not written. It runs for every server, cloned or not.
	 */
	private void updateCommonAttributes(ObjectName target, String serverName) throws JMException, IOException {
		output("Updating the attributes of the new server");
		String nmportNum;
		ObjectName nm;
		String targetServerListenAddress = configProps.getProperty("LISTEN_ADDRESS_" + serverName.toUpperCase(Locale.ENGLISH));
		String listenPortStr = configProps.getProperty("LISTEN_PORT_" + serverName.toUpperCase(Locale.ENGLISH));
		int targetServerListenPort = FmwProvisioningClientUtil.isNullOrEmpty(listenPortStr) ? 0 : Integer
				.parseInt(listenPortStr);
		String msoverrideport = configProps.getProperty("ADMIN_PORT_" + serverName.toUpperCase(Locale.ENGLISH));
		int adminPort = FmwProvisioningClientUtil.isNullOrEmpty(msoverrideport) ? 0 : Integer.parseInt(msoverrideport);
		String sslStr = configProps.getProperty("SSL_PORT_" + serverName.toUpperCase(Locale.ENGLISH));
		int sslPort = FmwProvisioningClientUtil.isNullOrEmpty(sslStr) ? 0 : Integer.parseInt(sslStr);

		String customTrustKeyStore = configProps.getProperty("CUSTOM_TRUST_KEYSTORE");

		// Written even when the property is absent, in which case the value passed is null.
		this.connection.setAttribute(target, new Attribute("ListenAddress", targetServerListenAddress));
		if (targetServerListenPort > 0) {
			this.connection.setAttribute(target, new Attribute("ListenPort", Integer
					.valueOf(targetServerListenPort)));
		}
		// The administration port is set only for t3s and only when ADMIN_PORT_<NAME> is present.
		if ("t3s".equals(adminProtocol) && msoverrideport != null 
				&& !msoverrideport.isEmpty()) {
			output("Setting Managed Server Override Port");
			this.connection.setAttribute(target, new Attribute("AdministrationPort", Integer
					.valueOf(adminPort)));
		}
		// When CUSTOM_TRUST_KEYSTORE is set, the server is switched to custom JKS identity and
		// trust keystores, and its SSL key alias and pass phrase are set from the properties.
		if(!FmwProvisioningClientUtil.isNullOrEmpty(customTrustKeyStore)) {
			output("Updating custom certificate...");
			this.connection.setAttribute(target, new Attribute("KeyStores", 
					"CustomIdentityAndCustomTrust"));
			this.connection.setAttribute(target, new Attribute("CustomTrustKeyStorePassPhrase", 
					configProps.getProperty("CUSTOM_TRUST_KEYSTORE_PASSPHRASE")));
			this.connection.setAttribute(target, new Attribute("CustomTrustKeyStoreType", "JKS"));
			this.connection.setAttribute(target, new Attribute("CustomIdentityKeyStoreFileName", 
					configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE")));
			this.connection.setAttribute(target, new Attribute("CustomIdentityKeyStorePassPhrase", 
					configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE")));
			this.connection.setAttribute(target, new Attribute("CustomIdentityKeyStoreType", "JKS"));
			this.connection.setAttribute(target, new Attribute("CustomTrustKeyStoreFileName", 
					customTrustKeyStore));

			ObjectName SSL = (ObjectName) connection.getAttribute(target, "SSL");
			this.connection.setAttribute(SSL, new Attribute("ServerPrivateKeyAlias", 
					configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS")));
			this.connection.setAttribute(SSL, new Attribute("ServerPrivateKeyPassPhrase",
					configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE")));
			this.connection.setAttribute(SSL, new Attribute("HostnameVerificationIgnored", true));
			
			output("Updated custom certificate");
		}

		ObjectName defFileStore = (ObjectName) this.connection.getAttribute(target, "DefaultFileStore");

		String tlogDir = configProps.getProperty("T_LOG_DIRECTORY");
		// For T_LOG_DIRECTORY /data and server ms2 the store directory becomes /data/ms2/tlogs.
		tlogDir = tlogDir + File.separator + serverName + File.separator + "tlogs";

		this.connection.setAttribute(defFileStore, new Attribute("Directory", tlogDir));
		// SSL is enabled only when SSL_PORT_<NAME> gives a positive port.
		if (sslPort > 0) {
			output("SSL port is " + sslPort + ". Setting SSL port.");
			ObjectName SSL = (ObjectName) connection.getAttribute(target, "SSL");
			this.connection.setAttribute(SSL, new Attribute("Enabled", true));
			this.connection.setAttribute(SSL, new Attribute("ListenPort", sslPort));
			output("Updated SSL port");
		}
		String jdbcLlrTable = configProps.getProperty("JDBC_LLR");
		if(!FmwProvisioningClientUtil.isNullOrEmpty(jdbcLlrTable)) {
			this.connection.setAttribute(target, new Attribute("JDBCLLRTableName", jdbcLlrTable));
			output("Updated JDBC LLR Table");
		}
		String nmAddress = configProps.getProperty("NM_LISTEN_ADDRESS_FOR_" + serverName.toUpperCase(Locale.ENGLISH));
		nmportNum = configProps.getProperty("NM_LISTEN_PORT_FOR_" + serverName.toUpperCase(Locale.ENGLISH));
		String nmName = "NM_NAME_FOR_"
				+ serverName.toUpperCase(Locale.ENGLISH);
		String machineName = configProps.getProperty(nmName);

		// A machine is created only when a node manager address is given and the name is not
		// found; a non-numeric node manager port fails here and is rethrown wrapped as a
		// RuntimeException.
		if ((nmAddress != null) && (!nmAddress.isEmpty())) {
			try {
				output("Checking if machine " + machineName + " exists ...");
				ObjectName existingMachine = (ObjectName) this.connection.invoke(this.domain,
						"lookupMachine", new Object[] { machineName },
						new String[] { "java.lang.String" });
				if (existingMachine != null) {
					output("Machine already exists");
				} else {
					nm = createMachine(machineName);
					nm = (ObjectName) this.connection.getAttribute(nm, "NodeManager");
					this.connection.setAttribute(nm, new Attribute("ListenAddress", nmAddress));
					this.connection.setAttribute(nm, new Attribute("ListenPort", Integer
							.valueOf(Integer.parseInt(nmportNum))));
					output("New machine created");
				}
			} catch (Exception e) {
				output("Unable to set up machine " + machineName + ": " + e.getMessage());
				throw new RuntimeException(e);
			}

		}

		// The machine is first looked up as a generic Machine; if setting it fails, the same name
		// is tried as a UnixMachine, whose failure propagates.
		if ((machineName != null) && (!machineName.isEmpty())) {
			ObjectName machine = new ObjectName("com.bea:Name=" + machineName
					+ ",Type=Machine");
			try {
				this.connection.setAttribute(target, new Attribute("Machine", machine));
			} catch (Exception e) {
				output("No Generic Machine found by name " + machineName + ". Checking if such a Unix Machine exists ...");
				machine = new ObjectName("com.bea:Name=" + machineName
						+ ",Type=UnixMachine");
				this.connection.setAttribute(target, new Attribute("Machine", machine));
			}
			output("Updated machine for the new server");
		}

		String clusterName = configProps.getProperty("CLUSTER_NAME_FOR_"
				+ serverName.toUpperCase(Locale.ENGLISH));
		// CLUSTER_NAME_FOR_<NAME>, when set, replaces any cluster copied from the source.
		if (!FmwProvisioningClientUtil.isNullOrEmpty(clusterName)) {
			ObjectName cluster = new ObjectName("com.bea:Name=" + clusterName
					+ ",Type=Cluster");
			this.connection.setAttribute(target, new Attribute("Cluster", cluster));
			output("Updated cluster for the new server");
		}

		

		ObjectName logTgt = (ObjectName) this.connection.getAttribute(target, "Log");
		String logFile = (String) this.connection.getAttribute(logTgt, "FileName");
		// Only an empty log file name is replaced, with a relative path such as logs/ms2.log; a
		// name copied from the source is kept here.
		if ((logFile == null) || (logFile.isEmpty())) {
			logFile = "logs" + separator + serverName + ".log";
			this.connection.setAttribute(logTgt, new Attribute("FileName", logFile));
			output("New Log File Name: " + logFile);
		} else {
			output("Log File Name: " + logFile);
		}

	}

	/**
	 * Rewrites settings copied from the source by replacing the source server's name with the new
	 * name. replaceAll treats sourceServerName as a regular expression, so characters such as a
	 * dot match any character.
	 */
	private void updateAttributes(ObjectName orig, ObjectName target, String sourceServerName, String serverName)
			throws JMException, IOException {
		output("Updating the attributes of the new server");

		// Any failure reading or writing start arguments is caught and only logged, so the
		// remaining updates still run.
		try {
			ObjectName serverStartOrig = (ObjectName) this.connection
					.getAttribute(orig, "ServerStart");
			ObjectName serverStartTgt = (ObjectName) this.connection.getAttribute(
					target, "ServerStart");

			String args = (String) this.connection.getAttribute(serverStartOrig,
					"Arguments");

			output("Original server start arguments: " + args);

			if ((args != null) && (!args.isEmpty())) {
				// With source ms1 and arguments "-Dname=ms1", the new server gets "-Dname=ms2".
				args = args.replaceAll(sourceServerName, serverName);

				this.connection.setAttribute(serverStartTgt, new Attribute("Arguments",
						args));
			}
			output("Updated server start arguments: " + args);
		} catch (Exception e) {
			output("No need to update server start arguments");
		}

		String logFile;
		ObjectName logOrig = (ObjectName) this.connection.getAttribute(orig, "Log");
		ObjectName logTgt = (ObjectName) this.connection.getAttribute(target, "Log");
		logFile = (String) this.connection.getAttribute(logOrig, "FileName");
		output("Old Log File Name: " + logFile);
		if ((logFile != null) && (!logFile.isEmpty())) {
			// Overwrites the log file name from updateCommonAttributes with the source's name
			// converted, for example logs/ms1.log to logs/ms2.log.
			logFile = logFile.replaceAll(sourceServerName, serverName);

			this.connection.setAttribute(logTgt, new Attribute("FileName", logFile));
		}
		output("Updated Log File Name: " + logFile);

		String stageOrig = (String) this.connection.getAttribute(orig,
				"StagingDirectoryName");

		output("Old Staging Directory: " + stageOrig);

		// Staging, upload and virtual machine names follow the same rule: empty or null values are
		// left as they are, and others are written back with the name replaced.
		if ((stageOrig != null) && (!stageOrig.isEmpty())) {
			stageOrig = stageOrig.replaceAll(sourceServerName, serverName);

			this.connection.setAttribute(target, new Attribute("StagingDirectoryName",
					stageOrig));
		}
		output("Updated Staging Directory: " + stageOrig);

		String uploadOrig = (String) this.connection.getAttribute(orig,
				"UploadDirectoryName");

		output("Old Upload Directory: " + uploadOrig);

		if ((uploadOrig != null) && (!uploadOrig.isEmpty())) {
			uploadOrig = uploadOrig.replaceAll(sourceServerName, serverName);

			this.connection.setAttribute(target, new Attribute("UploadDirectoryName",
					uploadOrig));
		}
		output("Updated Upload Directory: " + uploadOrig);

		String vmNameOrig = (String) this.connection.getAttribute(orig,
				"VirtualMachineName");

		output("Old Virtual Machine Name: " + vmNameOrig);

		if ((vmNameOrig != null) && (!vmNameOrig.isEmpty())) {
			vmNameOrig = vmNameOrig.replaceAll(sourceServerName, serverName);

			this.connection.setAttribute(target, new Attribute("VirtualMachineName",
					vmNameOrig));
		}
		output("Updated Virtual Machine Name: " + vmNameOrig);
	}

	/**
	 * Creates an empty server with the given name in the edit domain and returns its ObjectName,
	 * which all later updates target.
	 */
	private ObjectName createServer(String serverName) throws JMException, ReflectionException, IOException {
		output("Creating new server: " + serverName);

		return ((ObjectName) this.connection.invoke(this.domain, "createServer",
				new Object[] { serverName }, new String[] { "java.lang.String" }));
	}

	/**
	 * Called only when lookupMachine found no machine of that name; the new machine's node manager
	 * is configured by the caller.
	 */
	private ObjectName createMachine(String machineName) throws JMException, ReflectionException, IOException {
		output("Creating new machine: " + machineName);

		return ((ObjectName) this.connection.invoke(this.domain, "createMachine",
				new Object[] { machineName }, new String[] { "java.lang.String" }));
	}

	/**
	 * Starts activation of the saved changes with a 120000 ms timeout and returns the activation
	 * task's ObjectName.
	 */
	private ObjectName activate() throws JMException, ReflectionException, IOException {

		ObjectName task = (ObjectName) this.connection.invoke(this.cfgMgr, "activate",
				new Object[] { new Long(120000L) },
				new String[] { "java.lang.Long" });

		return task;
	}

	public void cloneProperties(Object newMBean, Object clonedMBean) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		cloneProperties(newMBean, clonedMBean, null);
	}

	/**
	 * Copies each readable property of clonedMBean onto newMBean. Identity and bean metadata
	 * properties, plus any named in skipAttr, are removed first. A property that cannot be copied
	 * is skipped, so the rest are still copied.
	 */
	public void cloneProperties(Object newMBean, Object clonedMBean, List<String> skipAttr) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Map currentProperties = BeanUtils.describeReadable(clonedMBean);
		currentProperties.remove("name");
		currentProperties.remove("handle");
		currentProperties.remove("class");
		currentProperties.remove("propertySet");

		if(skipAttr != null) {
			for(String attr : skipAttr) {
				currentProperties.remove(attr);
			}
		}

		Iterator propIter = currentProperties.keySet().iterator();
		while (propIter.hasNext()) {
			String key = (String) propIter.next();
			// Each value is read fresh from the source bean by its property name.
			Object value = PropertyUtils.getNestedProperty(clonedMBean, key);
			// Byte arrays are copied as they are, without string conversion
			boolean doNotConvert = false;
			// Array.get returns a Byte wrapper for both byte[] and Byte[], so both match; empty
			// arrays fail the length test and are converted.
			if (value != null && value.getClass().isArray() && Array.getLength(value) > 0 && Array.get(value, 0).getClass().getName().equals("java.lang.Byte")) {
				doNotConvert = true;
			}
			if(!doNotConvert) {
				value = ConvertUtils.convert(value);
			}
			// Strings that SecurityUtils.passwordModified reports as not modified are not copied,
			// so the target keeps its own value for them.
			if(isUnmodifiedPassword(value)) {
				continue;
			}

			try {
				BeanUtils.copyProperty(newMBean, key, value);
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	/**
	 * Non-string and null values are never treated as unmodified passwords.
	 */
	private boolean isUnmodifiedPassword(Object value) {
		return (value != null) && (value instanceof String)
				&& !SecurityUtils.passwordModified((String) value);
	}
}
