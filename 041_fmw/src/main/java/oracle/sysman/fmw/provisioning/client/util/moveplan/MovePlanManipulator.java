/*
 * Rewrites a move plan, an XML description of a domain's settings, so that it fits the target
 * environment described by the provisioning properties, and can also read settings out of a plan
 * into a flat property map. updateMovePlan reads planDir/moveplan.xml and hands each config group,
 * chosen by its type, to a private update method that overwrites attribute values in place. It
 * then writes an interim plan, runs it through any per-product handlers in a chain, and copies the
 * last result to the requested file name. Per-server, per-machine and per-cluster values come from
 * property keys built from a prefix plus upper() of the name read from the plan. Passwords and
 * passphrases are written to files in the plan or work directory, and the plan gets the file path
 * rather than the secret itself.
 */
package oracle.sysman.fmw.provisioning.client.util.moveplan;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.optimization.util.MovePlanMUUtil;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MoveDescriptor;
import oracle.as.t2p.sdk.model.jaxb.moveplan.MovePlan;
import oracle.sysman.fmw.provisioning.client.api.MovePlanHandler;
import oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput;
import oracle.sysman.fmw.provisioning.client.common.impl.AbstractMovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class MovePlanManipulator extends AbstractMovePlanHandler{

	//constructor
	public MovePlanManipulator(FmwProvisioningInput fmwprovInput, Properties configProps)
	{
		// Delegating first means a null input or command is rejected before the properties are
		// looked at.
		this(fmwprovInput);	
		// The update methods read almost every value from configProps, so an empty set is refused
		// here rather than failing later with lookups that all return null.
		if( configProps==null || configProps.isEmpty() )
			throw new IllegalArgumentException("FMW Provisioning Properties can not be empty");
		else this.configProps = configProps;
	}

	public MovePlanManipulator(FmwProvisioningInput fmwprovInput)
	{   	
		// Both the input and its command must be present; either one being null raises
		// IllegalArgumentException.
		if(fmwprovInput == null || fmwprovInput.getCommand() == null)
			throw new IllegalArgumentException("FMW Provisioning Input can not be null");
		else this.fmwprovInput = fmwprovInput;       
	}


	/**
	 * Logs the target, then leaves serialisation to a new MovePlanMUUtil; any failure from
	 * persistMovePlan propagates to the caller as Exception.
	 */
	public void writeMovePlan(MovePlan plan, String planLoc) throws Exception{
		output("Writing move plan to "+ planLoc);
		MovePlanMUUtil mpUtil = new MovePlanMUUtil();
		mpUtil.persistMovePlan(plan, planLoc);
	}

	/**
	 * Returns whatever MovePlanMUUtil.getMovePlan yields for the path; a new utility object is
	 * created on each call.
	 */
	public MovePlan readMovePlan(String planLoc)
	{
		output("Reading move plan from "+ planLoc);
		MovePlanMUUtil mpUtil = new MovePlanMUUtil();
		return mpUtil.getMovePlan(planLoc);
	}

	/**
	 * Works the opposite way to updateMovePlan: it only reads the plan at planLoc and adds entries
	 * to the caller's map, never writing the plan. Keys are flattened names, so values found in
	 * several groups or entries overwrite one another in the map.
	 */
	public void storeMovePlanProperties(String planLoc, Map<String, String> planProps)
	{
		MovePlan plan = readMovePlan(planLoc);
		for (ConfigGroup group : plan.getMovableComponent().getMoveDescriptor().getConfigGroup()) 
		{
			// In SERVER_CONFIG each child property is one server, and that server's attributes are
			// its own children.
			if (group.getType().equalsIgnoreCase("SERVER_CONFIG")) 
			{
				for (ConfigProperty servers : group.getConfigProperty() ) 
				{
					// Stays null when the server has no "Server Name" attribute, and the key below
					// is then built from that null.
					String name = null;

					//get server name
					for (ConfigProperty prop : servers.getConfigProperty()) 
					{
						if (prop.getName().equals("Server Name"))
						{
							name = prop.getValue();
							break;
						}
					}

					//get startup args
					for (ConfigProperty prop : servers.getConfigProperty()) 
					{
						// If several start-argument attributes exist, the last one wins, because
						// put replaces the earlier value.
						if (prop.getName().equals("Server Start Arguments"))
						{
							// Tokens are split on spaces and any that mention coherence.wka or
							// coherence.local are dropped; for example, [-Xmx1g,
							// -Dx.coherence.wka1=h, -Dy=1] keeps [-Xmx1g, -Dy=1], which is then
							// joined again with single spaces.
							List<String> allArgs = FmwProvisioningClientUtil.explodeString(prop.getValue(), " ");
							List<String> args = new ArrayList<String>();
							for (String arg : allArgs)
								if (!arg.contains("coherence.wka") && !arg.contains("coherence.local"))
									args.add(arg);
							planProps.put("STARTUP_ARGS_"+upper(name), FmwProvisioningClientUtil.implodeList(args, " "));
						}
					}
				}
			}

			else if (group.getType().equalsIgnoreCase("CLUSTER_CONFIG")) 
			{
				for (ConfigProperty servers : group.getConfigProperty() ) 
				{
					for (ConfigProperty prop : servers.getConfigProperty()) 
					{
						// An empty host or a port of "0" is skipped so it cannot become a frontend
						// value. With several clusters, the later cluster's values replace the
						// earlier ones under the same key.
						if (prop.getName().equals("Frontend Host") && !FmwProvisioningClientUtil.isNullOrEmpty(prop.getValue()))
							planProps.put("FRONTEND_HOST", prop.getValue());

						else if (prop.getName().equals("Frontend HTTP Port") && !("0".equals(prop.getValue())))
							planProps.put("FRONTEND_HTTP_PORT", prop.getValue());

						else if (prop.getName().equals("Frontend HTTPS Port") && !("0".equals(prop.getValue())))
							planProps.put("FRONTEND_HTTPS_PORT", prop.getValue());
					}
				}
			}
			else if (group.getType().equalsIgnoreCase("OPSS_SECURITY")) 
			{
				// An OPSS group with no properties adds nothing; otherwise only its first property
				// is inspected.
				if (group.getConfigProperty() == null || group.getConfigProperty().isEmpty())
					continue;
				ConfigProperty prop = group.getConfigProperty().get(0);
				// Only an LDAP store is recorded; any other store id leaves the map untouched.
				if (prop.getId().equalsIgnoreCase("LDAP"))
				{
					planProps.put("OPSS_STORE_TYPE", "LDAP");
					List<ConfigProperty> props = prop.getConfigProperty();
					for (ConfigProperty pr : props)
					{
						// The checks are independent and case-insensitive, so both the URL and the
						// user are picked up in a single pass.
						if (pr.getName().equalsIgnoreCase("LDAP Url"))
							planProps.put("OPSS_LDAP_URL", pr.getValue());
						if (pr.getName().equalsIgnoreCase("LDAP User"))
							planProps.put("OPSS_LDAP_USER", pr.getValue());
					}
				}
			}
			else if (group.getType().equalsIgnoreCase("AUTHENTICATORS"))
			{
				// Each authenticator entry adds its name to the list in plan order, plus its own
				// keys prefixed with upper(name)+"_"; for example, providers A and B give
				// AUTHENTICATORS "A,B".
				List<ConfigProperty> authz = group.getConfigProperty();
				List<String> providers = new ArrayList<String>(authz.size());
				for (ConfigProperty auth : authz)
				{
					List<ConfigProperty> props = auth.getConfigProperty();
					String name = null;

					for (ConfigProperty prop : props)
					{
						if (prop.getName().equalsIgnoreCase("Name"))	
						{
							name = prop.getValue();
							break;
						}
					}

					// The name is added even when no "Name" attribute was found, so list positions
					// always match the entries.
					providers.add(name);
					String prefix = upper(name) + "_";
					for (ConfigProperty prop : props)
					{
						if (prop.getName().equalsIgnoreCase("Host Name"))
							planProps.put(prefix + "HOST_NAME", prop.getValue());
						if (prop.getName().equalsIgnoreCase("Port"))
							planProps.put(prefix + "PORT", prop.getValue());
						if (prop.getName().equalsIgnoreCase("Principal"))
							planProps.put(prefix + "PRINCIPAL", prop.getValue());
						if (prop.getName().equalsIgnoreCase("User Base DN"))
							planProps.put(prefix + "USER_BASE_DN", prop.getValue());
						if (prop.getName().equalsIgnoreCase("Group Base DN"))
							planProps.put(prefix + "GROUP_BASE_DN", prop.getValue());
					}
				}
				// Written once after the loop, and written even when the group has no entries.
				planProps.put("AUTHENTICATORS", FmwProvisioningClientUtil.implodeList(providers, ","));
			}
		}
	}

	/**
	 * Always starts from the untouched moveplan.xml in planDir. That same original path is also
	 * handed to every product handler, so they can compare it against the modified plan.
	 */
	public void updateMovePlan(String planDir, String finalMovePlanFileName) throws Exception
	{
		String originalMovePlan = planDir + separator + "moveplan.xml";
		MovePlan plan = readMovePlan(originalMovePlan);
		MoveDescriptor moveDesc = plan.getMovableComponent().getMoveDescriptor();

		for (ConfigProperty prop : moveDesc.getConfigProperty())
		{
			// Only the descriptor's top-level properties are scanned here. Startup Mode changes
			// only when DOMAIN_CREATION_MODE is non-empty; otherwise the plan's value is kept.
			if (prop.getName().equals("Startup Mode") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("DOMAIN_CREATION_MODE")))
			{
				prop.setValue(configProps.getProperty("DOMAIN_CREATION_MODE"));
			}			
		}

		// Group types are matched ignoring case, and each group goes to at most one update method.
		// Types not listed here are written out unchanged.
		for (ConfigGroup group : moveDesc.getConfigGroup()) 
		{
			if (group.getType().equalsIgnoreCase("SERVER_CONFIG")) 
			{
				updateServers(planDir, group);
			}
			else if (group.getType().equalsIgnoreCase("MACHINE_CONFIG")) 
			{
				updateMachines(group);
			}
			else if (group.getType().equalsIgnoreCase("CLUSTER_CONFIG")) 
			{
				updateClusters(group);
			}
			else if (group.getType().equalsIgnoreCase("DATASOURCE")) 
			{
				updateDataSources(planDir, group);
			}
			else if (group.getType().equalsIgnoreCase("COHERENCE_CLUSTER_CONFIG")) 
			{
				updateCoherence(group);
			}
			else if (group.getType().equalsIgnoreCase("OPSS_SECURITY")) 
			{
				updateOpss(planDir, group);
			}

			else if (group.getType().equalsIgnoreCase("AUTHENTICATORS"))
			{
				updateLdapAuthenticators(planDir, group);
			}
			else if (group.getType().equalsIgnoreCase("Node Manager Config"))
			{
				updateNmPropInDomainPlan(planDir, group);
			}
			else if (group.getType().equalsIgnoreCase("JOC_CONFIG"))
			{
				updateJoc(group);
			}
		}	

		//Write what we have so far
		String interimMovePlan = planDir + separator + "interimMoveplan.xml";
		// The plan must be on disk before the handlers run, because they work from file paths
		// rather than from this in-memory plan.
		writeMovePlan(plan, interimMovePlan);

		//This may modify the plan again
		List<String> products = FmwProvisioningClientUtil.explodeString(configProps.getProperty("PRODUCTS"), ",");
		// Products come from the comma-separated PRODUCTS property and select which handlers run.
		Map<String, MovePlanHandler> handlers = getMovePlanHandlers(products);
		if (handlers != null && !handlers.isEmpty())
		{
			// Handlers run in the map's key order, each reading the current interim path and
			// writing its own product-named file. For example, with handlers X and Y where only X
			// writes a file, Y reads X-interimMoveplan.xml, and that file is also the one copied
			// at the end.
			for (String product : handlers.keySet())
			{
				String newMovePlan = planDir + separator + product + "-interimMoveplan.xml";
				handlers.get(product).updateMovePlan(originalMovePlan, interimMovePlan, newMovePlan, configProps);

				//Only continue from the product plan if the handler wrote one
				File mp = new File (newMovePlan);
				if (mp.exists())
					interimMovePlan = newMovePlan;
			}
		}

		// The final plan is a copy of whichever interim file came last; the interim files stay in
		// planDir.
		copyFile(interimMovePlan, planDir + separator + finalMovePlanFileName);
	}

	/**
	 * Used for the node manager plan: only NODEMANAGER_PROPERTIES and DOMAINS groups are changed.
	 * The result is written straight to the final name, with no interim file and no product
	 * handlers.
	 */
	public void updateNmMovePlan(String planDir, String finalMovePlanFileName) throws Exception
	{
		String originalMovePlan = planDir + separator + "moveplan.xml";
		MovePlan plan = readMovePlan(originalMovePlan);

		for (ConfigGroup group : plan.getMovableComponent().getMoveDescriptor().getConfigGroup()) 
		{
			if (group.getType().equalsIgnoreCase("NODEMANAGER_PROPERTIES")) 
			{
				updateNmProp(planDir, group);
			}

			// A separate if rather than else-if, but a group has a single type, so at most one
			// branch runs for it.
			if (group.getType().equalsIgnoreCase("DOMAINS")) 
			{
				updateDomain(group);
			}
		}	

		writeMovePlan(plan, planDir + separator + finalMovePlanFileName);
	}

	/**
	 * Fills the domain plan's node manager group. The user and password fall back to
	 * WLS_ADMIN_USERNAME and WLS_ADMIN_PASSWORD when the NODE_MANAGER_ ones are empty. Listen
	 * address, port, home, user and password file are always overwritten, even when the property
	 * is absent, while the custom identity values are set only when present.
	 */
	private void updateNmPropInDomainPlan (String planDir, ConfigGroup group) throws IOException
	{
		String nmUser = FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("NODE_MANAGER_USERNAME"))
				? configProps.getProperty("WLS_ADMIN_USERNAME")
				: configProps.getProperty("NODE_MANAGER_USERNAME");
				String nmPass = FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("NODE_MANAGER_PASSWORD"))
						? configProps.getProperty("WLS_ADMIN_PASSWORD")
						: configProps.getProperty("NODE_MANAGER_PASSWORD");

						String customIdentity =  configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE");
						String customIdentityPassword = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE");
						// After the passphrase is written, the variable holds the file path
						// instead of the secret, so the later non-empty check is testing that
						// path.
						if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword))
						{
							writeStringToFile(customIdentityPassword, planDir + separator + "customIdentityKeyStorePassphrase.txt", true);
							customIdentityPassword = planDir + separator + "customIdentityKeyStorePassphrase.txt";
						}
						String customIdentityAlias =  configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS");

						String customIdentityPrivateKey = configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE");
						if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey))
						{
							writeStringToFile(customIdentityPrivateKey, planDir + separator + "customIdentityPrivateKeyPassphrase.txt", true);
							customIdentityPrivateKey = planDir + separator + "customIdentityPrivateKeyPassphrase.txt";
						}

						// The password file is written on every call, whichever source the
						// password came from.
						String passFile = planDir + separator + "nmPassWord.txt";
						writeStringToFile(nmPass, passFile, true);

						for (ConfigProperty attr : group.getConfigProperty())
						{
							if (attr.getName().equals("Listen Address"))
								attr.setValue(configProps.getProperty("NM_LISTEN_ADDRESS_FOR_ADMINSERVER"));
							else if (attr.getName().equals("Listen Port"))
								attr.setValue(configProps.getProperty("NM_LISTEN_PORT_FOR_ADMINSERVER"));
							else if (attr.getName().equals("Node Manager Home"))
								attr.setValue(configProps.getProperty("NODEMANAGER_HOME"));
							else if (attr.getName().equals("Node Manager User Name"))
								attr.setValue(nmUser);
							else if (attr.getName().equals("Node Manager Password File"))
								attr.setValue(passFile);

							else if (attr.getName().equals("Custom Identity Keystore File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentity))
								attr.setValue(customIdentity);
							else if (attr.getName().equals("Custom Identity Keystore Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword))
								attr.setValue(customIdentityPassword);
							else if (attr.getName().equals("Custom Identity Private Key Alias") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityAlias))
								attr.setValue(customIdentityAlias);
							else if (attr.getName().equals("Custom Identity Private Key Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey))
								attr.setValue(customIdentityPrivateKey);
						}
	}

	/**
	 * Unlike the domain-plan variant, the listen address and port here come from the input's
	 * string parameters "listenAddress" and "listenPort", not from configProps, and no credential
	 * file is written.
	 */
	private void updateNmProp (String planDir, ConfigGroup group) throws IOException
	{
		String customIdentity =  configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE");
		String customIdentityPassword = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE");
		if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword))
		{
			writeStringToFile(customIdentityPassword, planDir + separator + "customIdentityKeyStorePassphrase.txt", true);
			customIdentityPassword = planDir + separator + "customIdentityKeyStorePassphrase.txt";
		}
		String customIdentityAlias =  configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS");
		String customIdentityPrivateKey =  configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE");
		if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey))
		{
			writeStringToFile(customIdentityPrivateKey, planDir + separator + "customIdentityPrivateKeyPassphrase.txt", true);
			customIdentityPrivateKey = planDir + separator + "customIdentityPrivateKeyPassphrase.txt";
		}

		for (ConfigProperty attr : group.getConfigProperty())
		{
			if (attr.getName().equals("Listen Address"))
				attr.setValue(fmwprovInput.getStringParameters().get("listenAddress"));
			else if (attr.getName().equals("Listen Port"))
				attr.setValue(fmwprovInput.getStringParameters().get("listenPort"));

			else if (attr.getName().equals("Custom Identity Keystore File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentity)) 
				attr.setValue(customIdentity);
			else if (attr.getName().equals("Custom Identity Keystore Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword))
				attr.setValue(customIdentityPassword);
			else if (attr.getName().equals("Custom Identity Private Key Alias") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityAlias))
				attr.setValue(customIdentityAlias);
			else if (attr.getName().equals("Custom Identity Private Key Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey))
				attr.setValue(customIdentityPrivateKey);
		}
	}

	/**
	 * The domain home comes from MANAGED_SERVERS_DOMAIN_HOME, falling back to DOMAIN_HOME, and its
	 * last path element becomes the domain name; for example, /u01/domains/base_domain gives
	 * base_domain. Every domain entry in the group receives the same values.
	 */
	private void updateDomain (ConfigGroup group) throws IOException
	{
		String domainHome = configProps.getProperty("MANAGED_SERVERS_DOMAIN_HOME");
		if (FmwProvisioningClientUtil.isNullOrEmpty(domainHome))
			domainHome = configProps.getProperty("DOMAIN_HOME");

		File file = new File(domainHome);
		String domainName = file.getName(); 

		// This file goes under the workDir parameter, not planDir. It holds the admin password and
		// serves both the AdminServer and the Node Manager password attributes.
		String passFile = fmwprovInput.getStringParameters().get("workDir") + separator + "nmPassWord.txt";
		writeStringToFile(configProps.getProperty("WLS_ADMIN_PASSWORD"), passFile, true);

		String customTrust = configProps.getProperty("CUSTOM_TRUST_KEYSTORE");

		for (ConfigProperty domain : group.getConfigProperty())		
		{
			for (ConfigProperty attr : domain.getConfigProperty())
			{
				if (attr.getName().equals("Domain Name"))
					attr.setValue(domainName);
				else if (attr.getName().equals("Domain Location"))
					attr.setValue(domainHome);
				else if (attr.getName().equals("AdminServer Listen Address"))
					attr.setValue(configProps.getProperty("ADMIN_SERVER_LISTEN_ADDRESS"));
				else if (attr.getName().equals("AdminServer Listen Port"))
					attr.setValue(configProps.getProperty("ADMIN_SERVER_LISTEN_PORT"));
				else if (attr.getName().equals("AdminServer User Name"))
					attr.setValue(configProps.getProperty("WLS_ADMIN_USERNAME"));
				else if (attr.getName().equals("AdminServer Password File"))
					attr.setValue(passFile);
				else if (attr.getName().equals("Node Manager User Name"))
					attr.setValue(configProps.getProperty("WLS_ADMIN_USERNAME"));
				else if (attr.getName().equals("Node Manager Password File"))
					attr.setValue(passFile);

				else if (attr.getName().equals("Custom Trust Keystore File") && !FmwProvisioningClientUtil.isNullOrEmpty(customTrust)) 
					attr.setValue(customTrust);
			}
		}
	}

	/**
	 * Rewrites each server entry's addresses, ports, keystore settings, tlog directory, start
	 * arguments and network channels. The three passphrases are written to files first, so every
	 * server points at the same files.
	 */
	private void updateServers(String planDir, ConfigGroup group) throws Exception
	{
		String tLogDir = configProps.getProperty("T_LOG_DIRECTORY");
		if (FmwProvisioningClientUtil.isNullOrEmpty(tLogDir))
			tLogDir = "servers";
		String customIdentity =  configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE");
		String customIdentityPassword = configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE");
		if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword))
		{
			writeStringToFile(customIdentityPassword, planDir + separator + "customIdentityKeyStorePassphrase.txt", true);
			customIdentityPassword = planDir + separator + "customIdentityKeyStorePassphrase.txt";
		}

		String customTrust = configProps.getProperty("CUSTOM_TRUST_KEYSTORE");
		String customTrustPassword = configProps.getProperty("CUSTOM_TRUST_KEYSTORE_PASSPHRASE");
		if (!FmwProvisioningClientUtil.isNullOrEmpty(customTrustPassword))
		{
			writeStringToFile(customTrustPassword, planDir + separator + "customTrustKeyStorePassphrase.txt", true);
			customTrustPassword = planDir + separator + "customTrustKeyStorePassphrase.txt";
		}

		String customIdentityAlias =  configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS");
		String customIdentityPrivateKey =  configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE");
		if (!FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey))
		{
			writeStringToFile(customIdentityPrivateKey, planDir + separator + "customIdentityPrivateKeyPassphrase.txt", true);
			customIdentityPrivateKey = planDir + separator + "customIdentityPrivateKeyPassphrase.txt";
		}

		Map<String, String> startupArgsMap = new HashMap<String, String>();
		for (ConfigProperty server : group.getConfigProperty())
		{
			// Entries whose name contains "Keystore" are skipped whole, so none of their
			// attributes are rewritten.
			if (server.getName() != null && server.getName().contains("Keystore"))
				continue;

			List<ConfigProperty>attrs = server.getConfigProperty();
			String serverName = null;

			//get MS serverName
			for (ConfigProperty attr : attrs) 
			{
				if (attr.getName().equals("Server Name"))
				{
					serverName = attr.getValue();
					break;
				}
			}

			// The flag tracks whether the computed arguments still need a home. It is cleared once
			// they are placed into a plan attribute, and if the server has no such attribute they
			// go to startupArgs.properties instead.
			boolean startupArgsNeedToBeSet = false;
			String startupArgs = getCompleteStartupArguments(serverName);
			if (!FmwProvisioningClientUtil.isNullOrEmpty(startupArgs))
				startupArgsNeedToBeSet = true;

			for (ConfigProperty attr : attrs)
			{
				// Listen address and all three ports are always overwritten from keys such as
				// LISTEN_PORT_ plus upper(serverName), even when that key is absent. Frontend and
				// keystore attributes change only when their property is non-empty, and unicast
				// settings reuse the server's listen address and COHERENCE_PORT_ key.
				if (attr.getName().equals("Listen Address"))
					attr.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));

				else if (attr.getName().equals("Listen Port"))
					attr.setValue(configProps.getProperty("LISTEN_PORT_" + upper(serverName)));

				else if (attr.getName().equals("SSL Listen Port"))
					attr.setValue(configProps.getProperty("SSL_LISTEN_PORT_" + upper(serverName)));

				else if (attr.getName().equals("Administration Port"))
					attr.setValue(configProps.getProperty("ADMINISTRATION_PORT_" + upper(serverName)));

				else if (attr.getName().equals("Frontend Host") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST")))
					attr.setValue(configProps.getProperty("FRONTEND_HOST"));

				else if (attr.getName().equals("Frontend HTTP Port") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT")))
					attr.setValue(configProps.getProperty("FRONTEND_HTTP_PORT"));

				else if (attr.getName().equals("Frontend HTTPS Port") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTPS_PORT")))
					attr.setValue(configProps.getProperty("FRONTEND_HTTPS_PORT"));

				else if (attr.getName().equals("Custom Identity Keystore File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentity)) 
					attr.setValue(customIdentity);
				else if (attr.getName().equals("Custom Identity Keystore Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPassword))
					attr.setValue(customIdentityPassword);

				else if (attr.getName().equals("Custom Trust Keystore File") && !FmwProvisioningClientUtil.isNullOrEmpty(customTrust))
					attr.setValue(customTrust);
				else if (attr.getName().equals("Custom Trust Keystore Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customTrustPassword))
					attr.setValue(customTrustPassword);

				else if (attr.getName().equals("Custom Identity Private Key Alias") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityAlias))
					attr.setValue(customIdentityAlias);
				else if (attr.getName().equals("Custom Identity Private Key Passphrase File") && !FmwProvisioningClientUtil.isNullOrEmpty(customIdentityPrivateKey))
					attr.setValue(customIdentityPrivateKey);

				else if (attr.getName().equals("Default File Store Directory") )
					attr.setValue(tLogDir + separator + serverName + separator + "tlogs");

				else if (attr.getName().equals("Server Start Arguments") && startupArgsNeedToBeSet)
				{
					// Clearing the flag means only the first start-argument attribute is set, and
					// the server is kept out of the fallback file.
					attr.setValue(startupArgs);
					startupArgsNeedToBeSet =false;
				}

				else if (attr.getName().equals("Unicast Listen Address"))
					attr.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));
				else if (attr.getName().equals("Unicast Listen Port"))
					attr.setValue(configProps.getProperty("COHERENCE_PORT_" + upper(serverName)));
				else if (attr.getName().equals("Network Channels"))
				{
					// Channels are nested two levels deep: each entry's children are one channel's
					// attributes.
					for(ConfigProperty channels : attr.getConfigProperty())
					{
						for (ConfigProperty channel : channels.getConfigProperty())
						{
							// Both the internal and the external channel address take the server's
							// own listen address; the checks are separate ifs, not a chain.
							if (channel.getName().equals("Network Channel Listen Address"))
								channel.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));
							if (channel.getName().equals("Network Channel External Listen Address"))
								channel.setValue(configProps.getProperty("LISTEN_ADDRESS_" + upper(serverName)));
							if (channel.getName().equals("Network Channel Cluster Address"))
							{
								// The remap table is rebuilt from configProps for each
								// cluster-address attribute met, then applied to that one
								// attribute.
								Map<String, String> remapListenAddressPort = getRemapListenAddressPort(configProps);
								updateListenAddressAndPort(remapListenAddressPort, channel);
							}
						}
					}
				}
			}
			// Reached only when the plan had nowhere to put the arguments, so this server's values
			// go to the side file.
			if (startupArgsNeedToBeSet)
				startupArgsMap.put(serverName, startupArgs);
		}
		// The file is written only if at least one server needed it, and it goes under the workDir
		// parameter rather than planDir.
		if (!startupArgsMap.isEmpty())
			writePropsToFile(startupArgsMap, fmwprovInput.getStringParameters().get("workDir") + separator + "startupArgs.properties");
	}

	/**
	 * For each machine, the node manager listen address and port are overwritten from keys built
	 * from the machine's current name. MACHINE_NAME_ can rename the machine.
	 */
	private void updateMachines(ConfigGroup group)
	{
		for( ConfigProperty machine : group.getConfigProperty())
		{
			List<ConfigProperty>attrs = machine.getConfigProperty();

			String machName = null;
			//Get machine name
			for (ConfigProperty attr : attrs)
			{
				if (attr.getName().equals("Machine Name"))
				{
					machName = attr.getValue();
					break;
				}
			}
			// newName is looked up before the loop, and the attribute lookups keep using the old
			// machName, so a rename in the loop never changes which keys are read.
			String newName = configProps.getProperty("MACHINE_NAME_"+upper(machName));
			for(ConfigProperty attr : attrs)
			{
				if (attr.getName().equals("Node Manager Listen Address"))
					attr.setValue(configProps.getProperty("NM_LISTEN_ADDRESS_" + upper(machName)));

				else if (attr.getName().equals("Node Manager Listen Port"))
					attr.setValue(configProps.getProperty("NM_LISTEN_PORT_" + upper(machName)));

				else if (attr.getName().equals("Machine Name") && !FmwProvisioningClientUtil.isNullOrEmpty(newName))
					attr.setValue(newName);
			}
		}
	}

	/**
	 * Cluster Address is always overwritten from CLUSTER_ADDRESS_ plus the cluster name. Frontend
	 * values are replaced only if the plan already has a non-empty, non-"0" value and the property
	 * is set, so a cluster without a frontend never gains one; for example, a plan HTTP port of
	 * "0" stays "0" even when FRONTEND_HTTP_PORT is set.
	 */
	private void updateClusters(ConfigGroup group)
	{
		for (ConfigProperty cluster : group.getConfigProperty())
		{
			List<ConfigProperty>attrs = cluster.getConfigProperty();

			String clusterName = null;
			//get name
			for (ConfigProperty attr : attrs)
			{
				if (attr.getName().equals("Cluster Name"))
				{
					clusterName = attr.getValue();
					break;
				}
			}
			for (ConfigProperty attr : attrs)
			{
				if (attr.getName().equals("Cluster Address"))
				{
					attr.setValue(configProps.getProperty("CLUSTER_ADDRESS_" + upper(clusterName)));
				}
				else if  (attr.getName().equals("Frontend Host") && !FmwProvisioningClientUtil.isNullOrEmpty(attr.getValue()) && 
						!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HOST")))
				{
					attr.setValue(configProps.getProperty("FRONTEND_HOST"));
				}
				else if  (attr.getName().equals("Frontend HTTP Port") && !FmwProvisioningClientUtil.isNullOrEmpty(attr.getValue()) && 
						!attr.getValue().equals("0") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTP_PORT")))
				{
					attr.setValue(configProps.getProperty("FRONTEND_HTTP_PORT"));
				}
				else if  (attr.getName().equals("Frontend HTTPS Port") && !FmwProvisioningClientUtil.isNullOrEmpty(attr.getValue()) && 
						!attr.getValue().equals("0") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("FRONTEND_HTTPS_PORT")))
				{
					attr.setValue(configProps.getProperty("FRONTEND_HTTPS_PORT"));
				}
			}
		}
	}

	//remap schema users and set password files and urls for datasources.
	private void updateDataSources(String planDir, ConfigGroup group) throws IOException
	{
		// Caches one password file per schema user for this call, so datasources sharing a user
		// share a single file written once.
		Map<String, String> schemaPasswordFiles = new HashMap<String, String>();
		Map<String, String> remapSchema = new HashMap<String,String>();
		// REMAP_SCHEMA holds comma-separated OLD=NEW pairs. The old name is stored through upper()
		// and the new one kept as written; for example, dev_stb=prod_stb maps upper("dev_stb") to
		// prod_stb.
		String remapStr = configProps.getProperty("REMAP_SCHEMA");
		if (remapStr != null)
		{
			List<String> schemaPair = FmwProvisioningClientUtil.explodeString(remapStr, ",");
			for(String pair : schemaPair)
			{
				List<String> pairList = FmwProvisioningClientUtil.explodeString(pair, "=");
				remapSchema.put(upper(pairList.get(0)), pairList.get(1));
			}
		}

		for(ConfigProperty ds : group.getConfigProperty())
		{
			List<ConfigProperty> attrs = ds.getConfigProperty();
			String user = null;
			for(ConfigProperty attr : attrs)
			{
				// Only the first User attribute is used; when its name is remapped, the plan
				// attribute is rewritten to the new user.
				if (attr.getName().equals("User"))
				{
					user = attr.getValue();
					if (remapSchema.containsKey(upper(user)))
					{
						user = remapSchema.get(upper(user));
						attr.setValue(user);
					}
					break;
				}
			}

			// The remapped user chooses both the password key and the file name: for prod_stb
			// these are upper("prod_stb") + "_PASSWORD" and planDir/upper("prod_stb") +
			// "_password.txt".
			String schemaUser = upper(user);
			if (FmwProvisioningClientUtil.isNullOrEmpty(schemaPasswordFiles.get(schemaUser)))
			{
				String passFile = planDir + separator + schemaUser + "_password.txt";
				writeStringToFile(configProps.getProperty(schemaUser + "_PASSWORD"), passFile, true);
				schemaPasswordFiles.put(schemaUser, passFile);
			}

			//set password file and connection url
			for(ConfigProperty attr : attrs)
			{
				// Every datasource gets the same DB_CONNECTION_STRING, and only when that string
				// is non-empty; otherwise the plan's URL stays.
				if (attr.getName().equals("Password File"))
					attr.setValue(schemaPasswordFiles.get(schemaUser));

				else if (attr.getName().equals("Url") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("DB_CONNECTION_STRING")))
					attr.setValue(configProps.getProperty("DB_CONNECTION_STRING"));
			}
		}
	}

	/**
	 * Handles only an LDAP-backed store in the group's first property: it sets the user, writes
	 * LDAP_PASSWORD to OPSS_LDAP_password.txt, and rebuilds the URL.
	 */
	private void updateOpss(String planDir, ConfigGroup group) throws IOException
	{
		if ( group.getConfigProperty() == null || group.getConfigProperty().size() == 0 )
			return;

		ConfigProperty opss = group.getConfigProperty().get(0);

		if (opss.getId().equalsIgnoreCase("LDAP"))
		{
			for (ConfigProperty attr : opss.getConfigProperty())
			{
				if (attr.getName().equals("LDAP User"))
					attr.setValue(configProps.getProperty("LDAP_USERNAME"));
				else if (attr.getName().equals("Password File"))
				{
					String passFile = planDir + separator + "OPSS_LDAP_password.txt";
					writeStringToFile(configProps.getProperty("LDAP_PASSWORD"), passFile, true);
					attr.setValue(passFile);
				}
				else if (attr.getName().equals("LDAP Url"))
				{
					String host = configProps.getProperty("LDAP_HOST");
					String port = configProps.getProperty("LDAP_PORT");

					if (!FmwProvisioningClientUtil.isNullOrEmpty(host) && !FmwProvisioningClientUtil.isNullOrEmpty(port))
						attr.setValue("ldap://"+host+":"+port);
				}
			}
		}
	}

	/**
	 * Each authenticator gets its own file named upper(name)+"_password.txt", but every file holds
	 * the same LDAP_PASSWORD. Principal is always overwritten, while host and port change only
	 * when LDAP_HOST or LDAP_PORT is non-empty.
	 */
	private void updateLdapAuthenticators(String planDir, ConfigGroup group) throws IOException
	{
		for (ConfigProperty auth : group.getConfigProperty())
		{
			String name = null;
			List<ConfigProperty> attrs = auth.getConfigProperty();

			for (ConfigProperty attr : attrs)
			{
				if (attr.getName().equals("Name"))	
				{
					name = attr.getValue();
					break;
				}
			}

			String authName = upper(name);
			String passFile = planDir + separator + authName  + "_password.txt";
			writeStringToFile(configProps.getProperty("LDAP_PASSWORD"), passFile, true);

			for (ConfigProperty attr : attrs)
			{

				if (attr.getName().equals("Password File"))
				{
					attr.setValue(passFile);
				}
				else if (attr.getName().equals("Principal"))
				{
					attr.setValue(configProps.getProperty("LDAP_USERNAME"));
				}
				else if (attr.getName().equals("Host Name") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("LDAP_HOST")))
				{
					attr.setValue(configProps.getProperty("LDAP_HOST"));
				}
				else if (attr.getName().equals("Port") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("LDAP_PORT")))
				{
					attr.setValue(configProps.getProperty("LDAP_PORT"));
				}
			}
		}
	}

	private void updateJoc(ConfigGroup group)
	{
		// The remap table is built once and applied to every DiscoverList attribute in every
		// entry.
		Map<String, String> remapListenAddress = getRemapListenAddress(configProps);
		for (ConfigProperty joc : group.getConfigProperty())
		{
			for (ConfigProperty attr : joc.getConfigProperty())
			{
				if (attr.getName().equals("DiscoverList"))
							updateListenAddress(remapListenAddress, attr);
			}
		}
	}

	/**
	 * Servers from COHERENCE_SERVER_LIST are handed out in order: each "Well Known Address Name"
	 * met takes the next one, and the Listen Address and Listen Port among the same children use
	 * that server's keys. For example, with list ms1,ms2 the first address entry is keyed by ms1
	 * and the second by ms2.
	 */
	private void updateCoherence(ConfigGroup group) 
	{
		List<String> serverList =  getCoherenceServerList();
		boolean wkaflag = false;
		String serverName = "";
		int i = 0;

		// This returns before the cluster port check, so without a server list even
		// COHERENCE_CLUSTER_PORT is not applied.
		if (serverList == null || serverList.size() == 0)
			return;

		for( ConfigProperty cohCluster : group.getConfigProperty())
		{
			for (ConfigProperty attr : cohCluster.getConfigProperty()) 
			{
				// The cluster port is only replaced when one is configured.
				if (attr.getName() != null && attr.getName().equals("Cluster Listen Port") && !FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("COHERENCE_CLUSTER_PORT"))) {
					attr.setValue(configProps.getProperty("COHERENCE_CLUSTER_PORT"));
				}
				
				for(ConfigProperty attr1 : attr.getConfigProperty())
				{
					if(attr1.getName().equals("Well Known Address Name")) 
					{
						wkaflag=true;
						// The counter is shared across all clusters and attributes, never reset
						// per cluster.
						serverName = serverList.get(i++);
					}
					if(wkaflag && attr1.getName().equals("Listen Address"))
						attr1.setValue(configProps.getProperty("LISTEN_ADDRESS_"+upper(serverName)));

					if(wkaflag && attr1.getName().equals("Listen Port"))
						attr1.setValue(configProps.getProperty("COHERENCE_PORT_"+upper(serverName)));
				}
				// Resetting per attribute limits rewriting to the children of an attribute that
				// named an address.
				wkaflag = false;
			}	
		}
	}

	/**
	 * Returns an empty list when COHERENCE_SERVER_LIST is absent; otherwise the comma-separated
	 * names, in their given order.
	 */
	private List<String> getCoherenceServerList()
	{
		List<String> serverList = new ArrayList<String>();
		String cohServers = configProps.getProperty("COHERENCE_SERVER_LIST");

		if(cohServers==null)
			return serverList;
		serverList = FmwProvisioningClientUtil.explodeString(cohServers, ",");
		return serverList;
	}
}
