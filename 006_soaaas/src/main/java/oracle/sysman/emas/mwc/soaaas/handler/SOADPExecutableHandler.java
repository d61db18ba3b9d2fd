/*
 * Builds and stores the user-facing inputs of a SOA/OSB cloud deployment procedure.
 * fetchUserConfiguration starts from the parent handler's inputs and adds fields whose set depends
 * on the entity and operation type: service template create, service template update, or request
 * create. Defaults come from the zone's resource provider characteristics, the selected
 * provisioning profile and the procedure's existing config data. transformConfiguration then
 * validates the request-create inputs and copies them into the procedure config data, encrypting
 * the new admin password. Both methods collect localized messages in a list and throw them as one
 * CfwException only after their main try block completes.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.DPExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.soaaas.func.SOAaaSUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.FmwOracleHome;
import oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;

/**
 * Handler for deployment-procedure executables. The constructor refuses any other executable type,
 * and every message ID goes through the bundle field.
 */
public class SOADPExecutableHandler extends DPExecutableHandler {
    /**
     * Data source ids that getDbSchemaPrefix looks for in the profile. The first data source in
     * list order matching either id supplies the schema prefix.
     */
    private static final String SOA_DATA_SOURCE = "SOADataSource";
    private static final String OSB_DATA_SOURCE = "OSBDataSource";
    /**
     * Profile token keys containing SOURCE_SOA_TOKEN are kept as SOA tokens, with
     * SOURCE_SOA_TOKEN_ removed from the key. For example, key SOURCE_SOA_TOKEN_HOST with value h1
     * becomes the entry "HOST=h1".
     */
    private static final String SOURCE_SOA_TOKEN="SOURCE_SOA_TOKEN";
    private static final String SOURCE_SOA_TOKEN_PREFIX="SOURCE_SOA_TOKEN_";
    /**
     * Resource bundle that addToErrorMsgList uses to turn message IDs into LocalizableStrings.
     */
    private final String bundle = "oracle.sysman.emas.ui.mwc.soaaas.rsc.SoaaasMsg"; // Message Bundle
    protected static final Logger LOGGER =
        Logger.getLogger(SOADPExecutableHandler.class);

    /**
     * The super constructor runs first. The type check then throws IllegalArgumentException for
     * any executable whose type is not ExecutableType.DP.
     */
    public SOADPExecutableHandler(Executable executable) {
        super(executable);
        if (!executable.getExecutableType().equals(ExecutableType.DP)) {
            throw new IllegalArgumentException("Invalid ExecutableType  : " + executable.getExecutableType());
        }
    }
    
    //Set the userrole of user for the config screens
   public String getConfigUserRole(CfwExecutableOperationInfo opInfo) {
        // Fixed role returned whatever opInfo holds, so every config screen uses the same role.
        return "OPERATOR";
    }
   
	/**
	 * Returns the parent's configuration map plus extra ValueHolders keyed by descriptor name.
	 * With procConfig null, or for entity and operation pairs not handled below, the parent's map
	 * comes back unchanged. Any exception inside the try is rethrown as a CfwException carrying
	 * its localized message. Profile access failures are instead collected and thrown together at
	 * the end, so the partly built map is never returned in that case.
	 */
	@Override
	public Map<String, ValueHolder> fetchUserConfiguration(
			Map<String, ValueHolder> payLoads,
			CfwConfigData configxmlData,
			ProcedureConfiguration procConfig,
			CfwExecutableOperationInfo opInfo)
					throws CfwException {
		CfwContext ctx = null;
		Connection conn = null;
		// Holder variables reused across branches. A number does not mean the same field
		// everywhere: holder 2 is destinationFmwBase when creating a template but
		// destinationDBTargetName when creating a request.
		ValueHolder custConfigholder1 = null;
		ValueHolder custConfigholder2= null;
		ValueHolder custConfigholder3 = null;
		ValueHolder custConfigholder4 = null;
		ValueHolder custConfigholder5 = null;
		ValueHolder custConfigholder6 = null;
		ValueHolder custConfigholder7 = null;
		ValueHolder custConfigholder8 = null;
		ValueHolder custConfigholder9 = null;
		ValueHolder custConfigholder10 = null;
		ValueHolder custConfigholder11 = null;
		ValueHolder custConfigholder12 = null;
		ValueHolder custConfigholder13 = null;
		ValueHolder custConfigholder14 = null;
		ValueHolder custConfigholder15 = null;
		

		// Base map that every branch adds to. It is fetched before the opInfo null check, so the
		// parent receives a null opInfo in that case.
		Map<String, ValueHolder> userConfiguration = super.fetchUserConfiguration(payLoads, configxmlData, procConfig, opInfo);
		// Collects message IDs for profile access failures, so the method can run to the end and
		// report them all together.
		List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
		try {
			ctx = CfwContext.getContext();
			conn = ctx.getConnection();

			if (opInfo == null) {
				// This CfwException is itself caught by the outer catch and rethrown wrapped in
				// another CfwException.
				throw new CfwException("Null OperationInfo");
			} else {

				if (procConfig != null) {
					ValueHolder<String> vh = null;
					// If User is creating a Service Template Instance
					templateCreate:
					if ((opInfo.getEntityType() == CfwEntityType.SERVICE_TEMPLATE) && 
							(opInfo.getOpType() == OperationContext.OPERATION_TYPE.CREATE)) {
						// The map is fetched again from the parent here, replacing the one
						// obtained at the start of the method.
						userConfiguration = super.fetchUserConfiguration(payLoads, configxmlData, procConfig, opInfo);
						ConfigData SoaaSdpData = procConfig.getConfigData();
						//Obtain Profile for both SOA or OSB
						String profileUrn = null;
						// The OSB profile key is checked before the SOA key. If the payload holds
						// both, the template uses the OSB profile, whereas the request-create
						// branch below prefers SOA.
						if (payLoads!=null){
							if (payLoads.containsKey("Profile for OSB")) {
								vh = (ValueHolder<String>) payLoads.get("Profile for OSB");
							} else if (payLoads.containsKey("Profile for SOA")) {
								vh = (ValueHolder<String>) payLoads.get("Profile for SOA");
							}
							profileUrn = (String) vh.getValue();
						}
						String baseInstallDir=null;
						int isSharedLocation=0;
						String domainHome=null;
						//Obtain the base install dir, shared flag and instance base dir from the zone's resource providers
						ResourceProviderManager rscProvMgr =
							ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
						// Scans the characteristics of every resource provider in the mwaas_zone
						// matching the operation's provider characteristics. Names are compared
						// case-insensitively.
						List<CfwManagedEntityInfo> rscProviders= rscProvMgr.getResourceProviders("mwaas_zone", opInfo.getProviderCharacteristics());
						for(CfwManagedEntityInfo rscProvider: rscProviders){
							ResourceProvider rsc=rscProvMgr.getResourceProviderDetail(rscProvider.getId());
							List<Characteristic> characteristicList = rsc.getCharacteristics();
							// The check runs before scanning each provider, so scanning stops
							// after the first provider that yields a base install dir. The shared
							// flag and instance base dir come from the providers scanned up to
							// that point, and a later provider's value overwrites an earlier one.
							if(baseInstallDir!=null){
								break;
							}
							for(Characteristic character:characteristicList){
								if ("oracle.sysman.emas.mwc.wlaas.baseInstallDir".equalsIgnoreCase(character.getSummary().getInternalName())){
									// Only the first element of a characteristic's value list is
									// used. An empty list leaves the variable at its current
									// value.
									if(character.getSimpleValue().getValue().size() > 0)
										baseInstallDir=(character.getSimpleValue().getValue().get(0)).toString();
								}
								else if ("oracle.sysman.emas.mwc.wlaas.asharedHome".equalsIgnoreCase(character.getSummary().getInternalName())){
									if(character.getSimpleValue().getValue().size() > 0)
										isSharedLocation=Integer.parseInt((character.getSimpleValue().getValue().get(0)).toString());
								}else if ("oracle.sysman.emas.mwc.common.instanceBaseDir".equalsIgnoreCase(character.getSummary().getInternalName())){
									if(character.getSimpleValue().getValue().size() > 0)
										domainHome=(character.getSimpleValue().getValue().get(0)).toString();
								}
							}
						}

						FmwProfileComponent comp = null;
						try {
							// Loads the profile component as the cloud user. The outcome decides
							// whether the defaults below can be computed at all.
							comp = SOACloudUserHandlerUtil.getProfileComponentAsCloudUser(profileUrn);
						} catch (Exception e) {
							LOGGER.severe("Failed to get provisioning profile details. The specified entity revision is either " +
							  "deleted or user does not have view privilege on that entity revision anymore. " +
							  "Please contact the system administrator for details.\n", e);
							this.addToErrorMsgList("SSA_USER_PROFILE_ACCESS_ISSUE", errorMsgList);
							break templateCreate;
						}
						// The profile's middleware home is only a fallback. A zone base install
						// dir, when found, replaces it.
						String mwHome = comp.getProfile().getMwHome();
						//Prefer the base install dir as middleware home; without it there is no shared location
						if(baseInstallDir!=null){
							mwHome=baseInstallDir;
						}
						else{
							// Without a base install dir there is no shared location to offer. The
							// flag is forced to 0 even if the zone characteristic said 1.
							isSharedLocation=0;
						}
						//Default the domain home when no instance base dir was found
						if(domainHome==null){
							// When no instance base dir was found, the domain home defaults to a
							// path relative to the middleware home. The destinationDomainHome
							// description allows this with the $MIDDLEWARE_HOME/ prefix.
							domainHome="$MIDDLEWARE_HOME/domains"; 
						}
						String jdkHome = comp.getProfile().getJavaHome();
						String wlsUserName = comp.getProfile().getAdminUser();
						String workDir ="$MIDDLEWARE_HOME/work";
						List<WebLogicServer> serverList = comp.getProfile().getServers();
						// CommonComputeStep derives heap and CPU figures across all servers in the
						// profile. These become the per-instance memory and CPU defaults below.
						float maxHeap = CommonComputeStep.getMaxHeapSizeOfServers(serverList);
						double avgCpuUsage = CommonComputeStep.getMaxCpuUsageOfServers(serverList);
						String startupArgs = null;
						//Obtain startup arguments from profile
						for (WebLogicServer server : serverList) {
							if (server.getStartupArgs() != null && !"".equals(server.getStartupArgs())) {
								startupArgs = server.getStartupArgs();
								break;
							}
						}
						// Each field below follows the same steps: build a descriptor, wrap it in
						// a holder with no value, let setDefaultValue fill the default against the
						// procedure config data, then store the holder under the descriptor's
						// name.
						ValueDescriptor valueDescriptor1 =
							new ValueDescriptor("jdkHome", "The absolute path to the Java Home", true, false, null,
									ValueType.STRING);
						custConfigholder1 = new ValueHolder(valueDescriptor1, null);
						//get default value of jdkHome to display
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder1, (Object)jdkHome,true);
						userConfiguration.put(custConfigholder1.getValueDescriptor().getName(), custConfigholder1);
						ValueDescriptor valueDescriptor2 =
							new ValueDescriptor("destinationFmwBase",
									"The absolute path to the base path where the Middleware will get installed", true,
									false, null,
									ValueType.STRING);
						custConfigholder2 = new ValueHolder(valueDescriptor2, null);
						//get default value of middleware home to display
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder2, (Object)mwHome,true);
						userConfiguration.put(custConfigholder2.getValueDescriptor().getName(), custConfigholder2);
						ValueDescriptor valueDescriptor3 =
							new ValueDescriptor("computedMemoryUsagePerServer", "Memory required by each additional instance in GB",
									true, false, null,
									ValueType.STRING);
						custConfigholder3 = new ValueHolder(valueDescriptor3, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder3, (Object)maxHeap,true);
						userConfiguration.put(custConfigholder3.getValueDescriptor().getName(), custConfigholder3);
						ValueDescriptor valueDescriptor4 =
							new ValueDescriptor("computedCpuUsagePerServer", "CPU required by each additional instance in percentage",
									true, false, null,
									ValueType.STRING);
						custConfigholder4 = new ValueHolder(valueDescriptor4, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder4, (Object)avgCpuUsage,true);
						userConfiguration.put(custConfigholder4.getValueDescriptor().getName(), custConfigholder4);
						ValueDescriptor valueDescriptor5 =
							new ValueDescriptor("wlsUserName", "Username for the WebLogic Server", true, false, null,
									ValueType.STRING);
						custConfigholder5 = new ValueHolder(valueDescriptor5, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder5,(Object)wlsUserName,true);
						userConfiguration.put(custConfigholder5.getValueDescriptor().getName(), custConfigholder5);
						ValueDescriptor valueDescriptor6 =
							new ValueDescriptor("destinationDomainHome", "The absolute path to the base directory where this domain should be created or Use '$MIDDLEWARE_HOME/' prefix to specify relative path to Middleware Home Base Path", true, false, null,
									ValueType.STRING);
						custConfigholder6 = new ValueHolder(valueDescriptor6, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder6,(Object)domainHome,true);
						userConfiguration.put(custConfigholder6.getValueDescriptor().getName(), custConfigholder6);
						ValueDescriptor valueDescriptor7 =
							new ValueDescriptor("portRangeStart", "Lower Bound for choosing Free Ports", true, false, null,
									ValueType.STRING);
						custConfigholder7 = new ValueHolder(valueDescriptor7, null);
						// The port range defaults, 1024 to 65535, are passed as Integer objects
						// even though both descriptors declare STRING.
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder7,(Object)1024,true);
						userConfiguration.put(custConfigholder7.getValueDescriptor().getName(), custConfigholder7);
						ValueDescriptor valueDescriptor8 =
							new ValueDescriptor("portRangeEnd", "Upper Bound for choosing Free Ports", true, false, null,
									ValueType.STRING);
						custConfigholder8 = new ValueHolder(valueDescriptor8, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder8,(Object)65535,true); 
						userConfiguration.put(custConfigholder8.getValueDescriptor().getName(), custConfigholder8);
						ValueDescriptor valueDescriptor9 =
							new ValueDescriptor("enableLoadBalancer", "Enter '1' to enable,'0' to disable Load Balancer", true, false, null,
									ValueType.STRING);
						custConfigholder9 = new ValueHolder(valueDescriptor9, null);
						// The 0/1 flags are given their defaults as the string "0", matching the
						// '1'/'0' input the descriptions ask for.
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder9,(Object)String.valueOf(0),true);
						userConfiguration.put(custConfigholder9.getValueDescriptor().getName(), custConfigholder9);
						ValueDescriptor valueDescriptor10 =
							new ValueDescriptor("startupArguments", "Enter memory and java arguments to start the server. Example: -Xms1280m -Xmx1280m -XX:PermSize=128m -XX:MaxPermSize=256m -Dweblogic.security.SSL.ignoreHostnameVerification=true", true, false, null,
									ValueType.STRING);
						custConfigholder10 = new ValueHolder(valueDescriptor10, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder10,(Object)startupArgs,true);
						userConfiguration.put(custConfigholder10.getValueDescriptor().getName(), custConfigholder10);
						ValueDescriptor valueDescriptor11 =
							new ValueDescriptor("isSharedLocation", "Is Shared Location",
									true, false, null,
									ValueType.STRING);
						ValueDescriptor valueDescriptor12 =
							new ValueDescriptor("sharedLocation", "Shared Location",
									true, false, null,
									ValueType.STRING);
						//checks the flag isSharedLocation if enabled display shared location
						if(isSharedLocation==1){
							custConfigholder11 = new ValueHolder(valueDescriptor11, null);
							this.setDefaultValue(conn, SoaaSdpData, custConfigholder11,"true",true);
							custConfigholder12 = new ValueHolder(valueDescriptor12, null);
							this.setDefaultValue(conn, SoaaSdpData, custConfigholder12, (Object)baseInstallDir,true);	
						}else{
							custConfigholder11 = new ValueHolder(valueDescriptor11, "false");
							this.setDefaultValue(conn, SoaaSdpData, custConfigholder11,"false",true);
						}
						ValueDescriptor valueDescriptor13 =
							new ValueDescriptor("isScriptExecuteOnAdminServer", "Enter '1' to execute scripts on Admin Server Host,'0' to Skip Admin Server Host", true, false, null,
									ValueType.STRING);
						custConfigholder13 = new ValueHolder(valueDescriptor13, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder13,(Object)String.valueOf(0),true);
						userConfiguration.put(custConfigholder13.getValueDescriptor().getName(), custConfigholder13);
						ValueDescriptor valueDescriptor15 =
							new ValueDescriptor("isScriptExecuteOnManagedServer", "Enter '1' to execute scripts on Managed Server Hosts,'0' to Skip Managed Server Hosts", true, false, null,
									ValueType.STRING);
						custConfigholder15 = new ValueHolder(valueDescriptor15, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder15,(Object)String.valueOf(0),true);
						userConfiguration.put(custConfigholder15.getValueDescriptor().getName(), custConfigholder15);
						ValueDescriptor valueDescriptor14 =
							new ValueDescriptor("workDir", "The work directory where files will be staged during provisioning. Specify an absolute path or a path relative to middleware home base path", true, false, null,
									ValueType.STRING);
						custConfigholder14 = new ValueHolder(valueDescriptor14, null);
						this.setDefaultValue(conn, SoaaSdpData, custConfigholder14,(Object)workDir,true);
						userConfiguration.put(custConfigholder14.getValueDescriptor().getName(), custConfigholder14);	
					}
					else if ((opInfo.getEntityType() == CfwEntityType.SERVICE_TEMPLATE) && 
							(opInfo.getOpType() == OperationContext.OPERATION_TYPE.UPDATE)) {
						ConfigData SoaaSdpData = procConfig.getConfigData();
						String baseInstallDir=null;
						int isSharedLocation=0;
						//Obtain the base install dir and shared flag from the zone's resource providers
						ResourceProviderManager rscProvMgr =
							ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
						List<CfwManagedEntityInfo> rscProviders= rscProvMgr.getResourceProviders("mwaas_zone", opInfo.getProviderCharacteristics());
						for(CfwManagedEntityInfo rscProvider: rscProviders){
							ResourceProvider rsc=rscProvMgr.getResourceProviderDetail(rscProvider.getId());
							List<Characteristic> characteristicList = rsc.getCharacteristics();
							if(baseInstallDir!=null){
								break;
							}
							for(Characteristic character:characteristicList){
								if ("oracle.sysman.emas.mwc.wlaas.baseInstallDir".equalsIgnoreCase(character.getSummary().getInternalName())){
									if(character.getSimpleValue().getValue().size() > 0)
										baseInstallDir=(character.getSimpleValue().getValue().get(0)).toString();
								}
								else if ("oracle.sysman.emas.mwc.wlaas.asharedHome".equalsIgnoreCase(character.getSummary().getInternalName())){
									if(character.getSimpleValue().getValue().size() > 0)
										isSharedLocation=Integer.parseInt((character.getSimpleValue().getValue().get(0)).toString());
								}
							}
						}
						ValueDescriptor valueDescriptor11 =
							new ValueDescriptor("isSharedLocation", "Is Shared Location",
									true, false, null,
									ValueType.STRING);
						ValueDescriptor valueDescriptor12 =
							new ValueDescriptor("sharedLocation", "Shared Location",
									true, false, null,
									ValueType.STRING);
						//checks the flag isSharedLocation if enabled display shared location
						if(isSharedLocation==1){
							custConfigholder11 = new ValueHolder(valueDescriptor11, null);
							this.setDefaultValue(conn, SoaaSdpData, custConfigholder11,"true",true);
							custConfigholder12 = new ValueHolder(valueDescriptor12, null);
							this.setDefaultValue(conn, SoaaSdpData, custConfigholder12, (Object)baseInstallDir,true);	
						}else{
							custConfigholder11 = new ValueHolder(valueDescriptor11, "false");
							this.setDefaultValue(conn, SoaaSdpData, custConfigholder11,"false",true);
						}
					}
					// If User is creating a Request for this Service.
					if ((opInfo.getEntityType() == CfwEntityType.REQUEST) && 
							(opInfo.getOpType() == OperationContext.OPERATION_TYPE.CREATE)) {
						// Request inputs without defaults: either a connection string, or a target
						// name plus target type, and a schema password. transformConfiguration
						// later reads these same keys.
						ValueDescriptor valueDescriptor11 =
							new ValueDescriptor("isJdbc", "Database target or Connection Url", true, false, null,
									ValueType.STRING);
						custConfigholder11 = new ValueHolder(valueDescriptor11, null);
						userConfiguration.put(custConfigholder11.getValueDescriptor().getName(), custConfigholder11);
						ValueDescriptor valueDescriptor12 =
							new ValueDescriptor("destinationDBConnString", "SOA Database Connection String", true, false, null,
									ValueType.STRING);
						custConfigholder12 = new ValueHolder(valueDescriptor12, null);
						userConfiguration.put(custConfigholder12.getValueDescriptor().getName(), custConfigholder12);
						ValueDescriptor valueDescriptor2 = new ValueDescriptor("destinationDBTargetName", "SOA Database Service Instance Name", true, false, null,
								ValueType.STRING);
						custConfigholder2 = new ValueHolder(valueDescriptor2, null);
						userConfiguration.put(custConfigholder2.getValueDescriptor().getName(), custConfigholder2);
						ValueDescriptor valueDescriptor3 = new ValueDescriptor("destinationDBTargetType", "SOA Database Service Instance Target Type", true, false, null,
								ValueType.STRING);
						custConfigholder3 = new ValueHolder(valueDescriptor3, null);
						userConfiguration.put(custConfigholder3.getValueDescriptor().getName(), custConfigholder3);
						ValueDescriptor valueDescriptor4 =
							new ValueDescriptor("destinationSchemaPassword", "SOA Database Schema Password", true, true, null,
									ValueType.STRING);
						custConfigholder4 = new ValueHolder(valueDescriptor4, null);
						userConfiguration.put(custConfigholder4.getValueDescriptor().getName(), custConfigholder4);

						// All profile-derived request fields depend on the payload. With a null
						// payload only the admin and startup fields below are added.
						if (payLoads != null) {
							String profileUrn = null;

							Map<String, String> tokens =null;
							Vector<String> soaTokens=null;
							// Tokens are read only from a SOA profile. An OSB-only request gets no
							// soaTokens holder, and transformConfiguration then skips
							// soaTokenList.
							if (payLoads.containsKey("Profile for SOA")) {
								vh = (ValueHolder<String>) payLoads.get("Profile for SOA");
								profileUrn = (String) vh.getValue();
								try {
									tokens = SOACloudUserHandlerUtil.fetchTokenFromProfileAsCloudUser(profileUrn);
								} catch (Exception e) {
									LOGGER.severe("Failed to get provisioning profile details. The specified entity revision is either " +
									  "deleted or user does not have view privilege on that entity revision anymore. " +
									  "Please contact the system administrator for details.\n", e);
									// If the tokens cannot be read, tokens stays null. An empty
									// soaTokens vector is still added, and the recorded message
									// makes the method throw at the end.
									this.addToErrorMsgList("SSA_USER_PROFILE_ACCESS_ISSUE", errorMsgList);
								}
								soaTokens= new Vector<String>();
								if(null != tokens){
									for (Map.Entry<String, String> entry : tokens.entrySet()) {
										// Keys are matched by substring, not by prefix. The prefix
										// is then removed wherever it occurs in the key.
										if( (entry!=null) && (entry.getKey()!=null) && (entry.getKey().contains(SOURCE_SOA_TOKEN))){
											soaTokens.add(entry.getKey().replace(SOURCE_SOA_TOKEN_PREFIX, "")+"="+entry.getValue());
										}
									}
								}
								ValueDescriptor valueDescriptor5 =
									new ValueDescriptor("soaTokens", "SOA Tokens", false, false, null, ValueType.VECTOR,ValueType.STRING);
								custConfigholder5 = new ValueHolder(valueDescriptor5, soaTokens);
								userConfiguration.put(custConfigholder5.getValueDescriptor().getName(), custConfigholder5);								
							}

							if ((procConfig != null) && (procConfig.getConfigData() != null)) {
								//Pick the schema prefix and product version from the selected profile.
								profileUrn = null; //reset profile URN variable.
								if (payLoads.containsKey("Profile for SOA")) {
									vh = (ValueHolder<String>) payLoads.get("Profile for SOA");
									profileUrn = (String) vh.getValue();
								} else if (payLoads.containsKey("Profile for OSB")) {
									vh = (ValueHolder<String>) payLoads.get("Profile for OSB");
									profileUrn = (String) vh.getValue();
								}
								FmwProfileComponent comp = null;
								// No profile URN means no dbSchemaPrefix or productVersion holders
								// are added.
								if (profileUrn != null) { //Profile is an optional parameter.
									try {
										// The "NA" defaults remain only while comp is null. With a
										// component, getDbSchemaPrefix may return null when
										// neither known data source exists, and that null replaces
										// "NA".
										String dbSchemaPrefix = "NA";
										String productVersion = "NA";
										comp =
												SOACloudUserHandlerUtil.getProfileComponentAsCloudUser(profileUrn);
										ConfigData SoaaSdpData = procConfig.getConfigData();
										if (comp != null) {
											dbSchemaPrefix = getDbSchemaPrefix(comp.getProfile());
										}
										ValueDescriptor valueDescriptor9 =
											new ValueDescriptor("dbSchemaPrefix", "Schema Prefix in the profile", true, false,
													null, ValueType.STRING);
										custConfigholder9 = new ValueHolder(valueDescriptor9, null);
										this.setDefaultValue(conn, SoaaSdpData, custConfigholder9, dbSchemaPrefix, true);
										userConfiguration.put(custConfigholder9.getValueDescriptor().getName(), custConfigholder9);
										//get producVersion value from profile
										if( (comp != null)  && (comp.getProfile() != null)  && (comp.getProfile().getOracleHomes() != null) &&  (!comp.getProfile().getOracleHomes().isEmpty() ) 
												){    
											productVersion =
												((FmwOracleHome) (comp.getProfile().getOracleHomes().get(0))).getVersion();
										}
										else if((comp != null)  && (comp.getProfile() != null)  && (  comp.getProfile().getVersion() != null)){
											// without oracle homes, fall back to the profile-level version
											productVersion = comp.getProfile().getVersion();
										}
										ValueDescriptor valueDescriptor10 = new ValueDescriptor("productVersion", "SOA/OSB Version", true, false, null, ValueType.STRING);
										custConfigholder10 = new ValueHolder(valueDescriptor10, null);
										this.setDefaultValue(conn, SoaaSdpData, custConfigholder10, productVersion, true);

										userConfiguration.put(custConfigholder10.getValueDescriptor().getName(), custConfigholder10);

									} catch (Exception e) {
										// Any failure in this block is recorded rather than thrown
										// at once, so the admin and startup fields below are still
										// built before the final exception.
										LOGGER.severe("Failed to get provisioning profile details. The specified entity revision is either " +
										  "deleted or user does not have view privilege on that entity revision anymore. " +
										  "Please contact the system administrator for details.\n", e);
										this.addToErrorMsgList("SSA_USER_PROFILE_ACCESS_ISSUE", errorMsgList);
									}
								}
							}

						}
						// The admin user, password and startup fields are added whatever the
						// payload holds. The startup arguments value is read from the procedure's
						// current startupArguments variable.
						ConfigData SoaaSdpData = procConfig.getConfigData();
						ValueDescriptor valueDescriptor6 = new ValueDescriptor("wlsNewUserName", "New Admin User Name", true, false, null,
								ValueType.STRING);
						custConfigholder6 = new ValueHolder(valueDescriptor6, null);
						userConfiguration.put(custConfigholder6.getValueDescriptor().getName(), custConfigholder6);

						ValueDescriptor valueDescriptor7 = new ValueDescriptor("wlsNewPassword", "New Admin password", true, true, null,
								ValueType.STRING);
						custConfigholder7 = new ValueHolder(valueDescriptor7, null);
						userConfiguration.put(custConfigholder7.getValueDescriptor().getName(), custConfigholder7);

						ValueDescriptor valueDescriptor8 = new ValueDescriptor("startupArguments", "Server Startup Arguments", true, false, null,
								ValueType.STRING);
						custConfigholder8 = new ValueHolder(valueDescriptor8,getScalarVarValueAsString("startupArguments", SoaaSdpData));
						userConfiguration.put(custConfigholder8.getValueDescriptor().getName(), custConfigholder8);
					}
				} 
			}
		} catch (Exception exp) {
			throw new CfwException(exp.getLocalizedMessage(), exp);
		}
		// Collected messages surface here only if the try block finished without an exception.
		if (!errorMsgList.isEmpty()) {
			throw new CfwException(errorMsgList);
		}
		return userConfiguration;
	}



	/**
	 * Returns the username of the first data source whose id is SOADataSource or OSBDataSource, in
	 * list order, or null when neither exists. For example, the list [X, OSBDataSource(user
	 * P_OSB), SOADataSource(user P_SOA)] yields P_OSB.
	 */
	private String getDbSchemaPrefix(BaseFmwProfileReader profile) {
		String dbSchemaPrefix = null;
		List<JdbcDataSource> dataSources = profile.getDataSources();
		for (JdbcDataSource dataSource : dataSources) {
			if (SOA_DATA_SOURCE.equals(dataSource.getId())) {
				dbSchemaPrefix = dataSource.getUsername();
				break;
			} else if (OSB_DATA_SOURCE.equals(dataSource.getId())) {
				dbSchemaPrefix = dataSource.getUsername();
				break;
			}
		}
		return dbSchemaPrefix;
	}

	/**
	 * Requires a set CfwContext and runs the parent's transform first. It copies inputs into the
	 * procedure config data only when creating a request whose service action is named "CREATE".
	 */
	@Override
	public void transformConfiguration(
			ProcedureConfiguration procConfig,
			Map<String, ValueHolder> userConfiguration,
			CfwExecutableOperationInfo opInfo)
					throws CfwException {
		if (!CfwContext.isContextSet()) {
			throw new CfwException("CfwContext Not set");
		}
		Connection conn = null;
		ConfigData dpConfigData = null;
		ValueHolder vh = null;
		ValueObject dpValObj = null;
		List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
		try {
			super.transformConfiguration(procConfig, userConfiguration, opInfo);
			conn = CfwContext.getContext().getConnection();
			RequestActionSummary reqAction = opInfo.getServiceAction();
			if ((opInfo.getEntityType() == CfwEntityType.REQUEST) && 
					(opInfo.getOpType() == OperationContext.OPERATION_TYPE.CREATE)) {

				if ("CREATE".equals(reqAction.getName())) {
					//In this case we need to copy Input from the userConfiguration to CDP.
					dpConfigData = procConfig.getConfigData();


					//	Check whether DB Target or Db ConnString is passed from the UI
					vh = userConfiguration.get("destinationDBConnString");
					// Null or whitespace-only, such as "  ", counts as blank. A blank connection
					// string means the target name and type are stored instead. Otherwise only the
					// connection string is stored and the target fields are ignored.
					if ((vh.getValue() == null) || ("".equals(vh.getValue().toString().trim()))) {

						//Store the SOA DB target.
						vh = userConfiguration.get("destinationDBTargetName");
						if ( (vh.getValue() == null) || "".equals(vh.getValue().toString().trim())){
							// Missing values are recorded, but the value is still copied. Copying
							// goes on, and all validation messages are thrown together after the
							// try block.
							addToErrorMsgList("REQUEST_CONFIG_VALIDATION_DB_TARGET_NULL", errorMsgList);												
						}
						dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "destinationDBTargetName");
						setDataToDpValueObj(conn, dpValObj, vh);

						//Store the SOA DB target type.
						vh = userConfiguration.get("destinationDBTargetType");
						if ( (vh.getValue() == null) || "".equals(vh.getValue().toString().trim())){
							addToErrorMsgList("REQUEST_CONFIG_VALIDATION_DB_TARGET_TYPE_NULL", errorMsgList);												
						}
						dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "destinationDBTargetType");
						setDataToDpValueObj(conn, dpValObj, vh);
					} else {
						//Store the SOA DB Connection string.
						dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "destinationDBConnString");
						setDataToDpValueObj(conn, dpValObj, vh);
					}

					// Store the destinationSchemaPassword.
					vh = userConfiguration.get("destinationSchemaPassword");
					if ( (vh.getValue() == null) || "".equals(vh.getValue().toString().trim())){
						addToErrorMsgList("REQUEST_CONFIG_VALIDATION_SCHEMA_PASSWORD_NULL", errorMsgList);												
					}
					dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "destinationSchemaPassword");
					setDataToDpValueObj(conn, dpValObj, vh);

					// Store the soaTokenList.
					vh = userConfiguration.get("soaTokens");
					// soaTokens is present only when the request used a SOA profile. It is stored
					// under the different variable name soaTokenList.
					if(vh!=null ){
						dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "soaTokenList");
						setDataToDpValueObj(conn, dpValObj, vh);
					}

					// Store the start up arguments.
					vh = userConfiguration.get("startupArguments");
					// The startup arguments are copied with no blank check, so an empty value is
					// stored as is.
					dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "startupArguments");
					setDataToDpValueObj(conn, dpValObj, vh);

					// Store the WLS New UserName.
					vh = userConfiguration.get("wlsNewUserName");
					if ( (vh.getValue() == null) || "".equals(vh.getValue().toString().trim())){
						addToErrorMsgList("REQUEST_CONFIG_VALIDATION_WL_USERNAME_NULL", errorMsgList);												
					}
					dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "wlsNewUserName");
					setDataToDpValueObj(conn, dpValObj, vh);

					// Store the WLS Admin New password. First Encrypt and then Store.
					vh = userConfiguration.get("wlsNewPassword");
					if ( (vh.getValue() == null) || "".equals(vh.getValue().toString().trim())){
							addToErrorMsgList("REQUEST_CONFIG_VALIDATION_WL_PASSWORD_NULL", errorMsgList);												
					}
					// Encrypts in place with SOAaaSUtil.cypher before storing. Because the holder
					// is the one inside userConfiguration, the caller's map also ends up holding
					// the encrypted value.
					if (vh.getValue() != null) {
						vh.setValue(SOAaaSUtil.cypher(vh.getValue().toString()));
					}	

					dpValObj = getDpValueObjectForVarName(conn, dpConfigData, "wlsNewPassword");
					setDataToDpValueObj(conn, dpValObj, vh);
				} 
			}
		} catch (Exception exp) {
			// Any failure during copying is reported with this fixed message. Validation messages
			// are thrown only when no such failure happened.
			throw new CfwException("Error copying data to CDP from userConfig", exp);
		}
		if (!errorMsgList.isEmpty()) {
			throw new CfwException(errorMsgList);
		}
	}

	/**
	 * Returns the actual value of a scalar variable, or null when the config data has no variable
	 * of that name. A variable whose value is not a ScalarValue fails the cast with
	 * ClassCastException.
	 */
	private String getScalarVarValueAsString(String varName, ConfigData configData) {
		Variable var = configData.getVar(varName);
		if (var != null) {
			return ((ScalarValue) var.getValue()).getActualValue();
		}
		return null;
	}
	/**
	 * Resolves the message ID against the handler's bundle and appends it. The caller decides when
	 * the collected list is thrown.
	 */
	private void addToErrorMsgList(String msgID, List<LocalizableString> errorMsgList){
		LocalizableString s = LocalizableString.getLocalizableString(msgID, bundle);
		errorMsgList.add(s);
	}

}
