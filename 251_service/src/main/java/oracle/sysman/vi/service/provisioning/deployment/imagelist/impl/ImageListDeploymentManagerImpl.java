/*
 * Converts image-list deployment settings between an in-memory ImageListDeploymentConfigData and a
 * deployment plan XML. It also submits deployments and polls instance status through the Nimbula
 * integration manager. On the deploy path, plan XML is unmarshalled with JAXB into a config,
 * serialized by Jackson into a JSON launch plan and submitted, and the JSON reply is parsed into
 * launch plan and instance objects. On the reverse path, JAXB schema objects are built from the
 * imgListConfig field and marshalled into formatted XML. That field is shared state:
 * initDeployment with plan text and generatePlanXmlFromDeployment assign it, and the generateJaxb
 * helpers read it, so it must be set before generateViPlan runs. Failures surface as
 * ViServiceException, with numeric codes for integration and JSON errors and a generic error for
 * most conversion errors.
 */
package oracle.sysman.vi.service.provisioning.deployment.imagelist.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DataFormatType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.LaunchPlan;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanComponent;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanVersionType;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.provisioning.deployment.ImageListDeploymentIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.ViUtil;
import oracle.sysman.vi.service.provisioning.deployment.common.impl.DeploymentManagerImpl;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AccountType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AttributeListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AttributeType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ConfigurationDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetData;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DiskListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.EMAgentConfigType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HardwareConfigurationType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ImageDeploymentConfigDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ImageListBinaryDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LocalDiskType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LockableStringType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NICConfigurationType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NICListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectFactory;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.PassThroughDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.PlanType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.QuotaType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RelationshipDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RelationshipListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RelationshipType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ShapeType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.SourceBinaryDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.SourceBinaryType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.VirtualMachineListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.VirtualMachineType;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ObjectWriter;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * ImageList deployment manager implementation.
 */
public class ImageListDeploymentManagerImpl extends DeploymentManagerImpl
		implements ImageListDeploymentManager {

	private final static Logger _LOGGER = Logger
			.getLogger(ImageListDeploymentManagerImpl.class);

	private final static String ASSEMBLY_INSTANCE_NAME_KEYWORD = "%assembly_instance_name%";

	/**
	 * Placeholder written into the plan instead of the install user password
	 */
	private final static String PASSWORD_NOT_SPECIFIED = "  ";

	/**
	 * Keyword which is placed inside plan's PDP Value in case there is no PDP
	 * root script execution required
	 */
	private final static String UNASSIGNED_PDP_VAL_KEYWORD = "NOT_ASSIGNED_PDP_VAL_RESERVED_KEYWORD";

    /**
     * Config that the plan-generation helpers read instead of taking it as a parameter.
     * initDeployment(context, String) and generatePlanXmlFromDeployment assign it, so one of them
     * must run before generateViPlan, and the last assignment on this instance is what gets
     * written.
     */
    private ImageListDeploymentConfigData imgListConfig;



	@Override
	public DeploymentType getDeploymentType() {
		return DeploymentType.IMAGELIST_DEPLOYMENT;
	}

	@Override
	public Deployment initDeployment(VirtualizationContext context,
			DeploymentConfigData imgLstDepCfg) throws ViServiceException {
		// A null context is rejected before the config type is checked, so even a config of
		// another type fails with the context error rather than returning null.
		if (context == null) {
			_LOGGER.severe("Virtualization Context is not set.");
			throw ViServiceException.EXCEPTION_CONTEXT_NOT_SET;
		}

		// Only the image-list config subtype produces a deployment; any other
		// DeploymentConfigData, including null, falls through to the null return.
		if (imgLstDepCfg instanceof ImageListDeploymentConfigData) {
			return new ImageListDeployment(
					(ImageListDeploymentConfigData) imgLstDepCfg);
		}
		return null;

	}

	@Override
	public Deployment initDeployment(VirtualizationContext context,
			DeploymentPlanComponent deploymentPlanData)
			throws ViServiceException {
		return null;
	}

	/**
	 * Initialization from Deployment Plan XML for Image List
	 * 
	 * @param context
	 * @param plazConfig
	 * @throws ViServiceException
	 */
	public Deployment initDeployment(VirtualizationContext context,
			String plazConfig) throws ViServiceException {

		// The context is checked before the plan text, so a null context reports the context error
		// even when the plan is also empty.
		if (context == null) {
			_LOGGER.severe("Virtualization Context is not set.");
			throw ViServiceException.EXCEPTION_CONTEXT_NOT_SET;
		}

		// Null or empty plan text is rejected here, before applyDeploymentPlanXml would try to
		// read it.
		if (SdkViServiceUtil.isEmpty(plazConfig)) {
			_LOGGER.severe("Deployment Plan XMl passed as argument is Null or empty.");
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		}

		// The fresh config is both filled and stored in the shared field, so a later
		// generateViPlan on this instance writes back exactly what was parsed.
		imgListConfig = new ImageListDeploymentConfigData();
		applyDeploymentPlanXml(imgListConfig, plazConfig);

		// The cast holds because the argument is always the image-list config subtype, for which
		// the two-argument overload builds an ImageListDeployment.
		ImageListDeployment imageListDeployment = (ImageListDeployment) initDeployment(
				context, imgListConfig);

		return imageListDeployment;
	}

	@Override
	public void applyPlanXmlToDeployment(String deploymentPlanXml,
			Deployment deployment) throws ViServiceException {
	}

	public String generatePlanXmlFromDeployment(Deployment deployment)
			throws ViServiceException {

		// Replaces the shared config with the deployment's own, so the XML reflects this
		// deployment; the cast throws ClassCastException if the deployment carries another config
		// type.
		imgListConfig = (ImageListDeploymentConfigData) deployment
				.getConfigData();

		// Only XML is requested; generateViPlan rejects every other format with the generic error.
		return generateViPlan(DataFormatType.XML);
	}

	public ImageListDeploymentConfigData initConfigData(
			DeploymentTarget deploymentTarget,
			SourceBinary imageListSourceBinary,
			HardwareConfiguration deploymentCpuMemoryConfig,
			boolean installEmAgent, EMAgentConfig emAgentConfig,
			List<RelationShip> relationshipList,
			List<VMInstanceConfiguration> vmList) throws ViServiceException {

		// Wraps the target and source binary into init metadata and hands the rest straight to the
		// config constructor; no value is checked and the shared field is left untouched.
		DeploymentInitMetadata initMetaData = new DeploymentInitMetadata(
				deploymentTarget, imageListSourceBinary);

		ImageListDeploymentConfigData imgListDeployCfdData = new ImageListDeploymentConfigData(
				initMetaData, deploymentCpuMemoryConfig, installEmAgent,
				emAgentConfig, relationshipList, vmList);

		return imgListDeployCfdData;
	}

	public String generateNimbulaLaunchPlan(
			ImageListDeploymentConfigData imageListDepConfigData)
			throws ViServiceException {

		String generatedStringRep = null;

		ObjectMapper mapper = null;
		try {
			// Jackson serializes the config bean through its getters into indented JSON, and that
			// text is what deployImageList sends as the launch plan.
			mapper = new ObjectMapper();

			ObjectWriter owriter = mapper.defaultPrettyPrintingWriter();

			generatedStringRep = owriter
					.writeValueAsString(imageListDepConfigData);

		} catch (JsonMappingException jme) {
			// In this Jackson version JsonMappingException and JsonGenerationException are both
			// IOExceptions, so all three branches end the same way and the cause is not attached
			// to the thrown error.
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		} catch (JsonGenerationException jme) {
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		} catch (IOException ioe) {
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		}

		return generatedStringRep;
	}

	public String deployImageList(VirtualizationContext context,
			String viDeploymentPlan) throws ViServiceException {

		// Declared outside the try so the error messages below can quote the launch plan that was
		// sent; it is still null in those messages if the failure comes before serialization.
		String nimbulaLaunchPlan = null;
		String responseLaunchPlan = "";

		try {

			ViServiceUtil.validateViContext(context, _LOGGER);
			// The credential is needed later to build the Nimbula OMS context for the integration
			// call.
			ViCredential credential = ViServiceUtil
					.validateAndGetNimbulaBasicCreds(context, _LOGGER);

			// Parsing the plan here also assigns the shared imgListConfig field as a side effect.
			ImageListDeployment imgDep = (ImageListDeployment) initDeployment(
					context, viDeploymentPlan);
			nimbulaLaunchPlan = generateNimbulaLaunchPlan(imgDep
					.getConfigData());

			// The integration client is looked up by name from the singleton service and cast to
			// the image-list manager type.
			ImageListDeploymentIntegrationManager imgMan = (ImageListDeploymentIntegrationManager) EMNimbulaIntegrationService
					.getInstance().getClientManager(
							"ImageListDeploymentIntegrationManager");
			// The JSON launch plan goes in wrapped in a Parameter; the reply is expected to be a
			// JSON array of launch plans and is also this method's return value.
			responseLaunchPlan = imgMan.deployImageList(ViServiceUtil
					.getNimbulaOMSContext(context, credential),
					new Parameter(nimbulaLaunchPlan));

			// A reply that is not a JSON array raises JSONException, which is reported below with
			// code 1071.
			JSONArray array = new JSONArray(responseLaunchPlan);

			// array cannot be null after construction, so this test fires on an empty array: a
			// reply of [] gives error 1072.
			if (array == null || array.length() == 0) {
				_LOGGER.severe("ImageListDeploymentManagerImpl : Parsed JSON response from core manager is Null or Empty.");
				throw new ViServiceException(
						1072,
						"Parsing the response launch plan returned Empty or Null : {0}",
						new Object[] { nimbulaLaunchPlan });
			}

			ResourceModel launchPlanResponseModel = null;

			try {
				// The Launchplan resource model describes how each JSON object maps to a
				// ResourceObject; it is fetched once and reused for every element.
				launchPlanResponseModel = ResourceManager.getResourceModel(
						ResourceManager.Type.Nimbula, "Launchplan");
			} catch (Exception ex) {
				_LOGGER.severe("Failed to create Launch Plan Resource Model", ex);
				throw new ViServiceException(
						1075,
						"An Error occurred while getting {0} resource model.",
						new Object[] { "Launchplan" }, ex);
			}

			// Each element must convert into a ResourceObject and then a LaunchPlan; the first one
			// that does not aborts the call with 1073 or 1076, even though the deployment request
			// has already been submitted by then.
			for (int i = 0; i < array.length(); i++) {
				ResourceObject obj = null;
				try {
					// The cast assumes every array element is a JSON object; any other element
					// type raises ClassCastException, which is caught and reported as 1073.
					obj = new ResourceObject(launchPlanResponseModel,
							(JSONObject) array.get(i));
				} catch (Exception ex) {
					_LOGGER.severe(
							"An Error occurred while getting resource object for model LaunchPlan for the json Object {0}"
									+ array.get(i), ex);
					throw new ViServiceException(
							1073,
							"An Error occurred while getting resource object for model LaunchPlan for the json Object {0}",
							new Object[] { array.get(i) }, ex);
				}

				if (obj != null) {
					try {
						LaunchPlan launchPlan = new LaunchPlan(obj);
						if (launchPlan != null) {

							List<NimbulaInstance> instances = launchPlan
									.getInstanceList();

							for (NimbulaInstance nim : instances) {
								String name = nim.getName();
								String state = nim.getState().getValue();
								String ipAddress = nim.getIpAddress();
							}
						}
					} catch (Exception ex) {
						// Any exception while building the LaunchPlan or reading its instances,
						// including an instance whose state is null, is reported as 1076.
						_LOGGER.severe("An Error occurred while constructing Launch Plan Object from Resource Object.",ex);
						throw new ViServiceException(
								1076,
								"An Error occurred while constructing Launch Plan Object from Resource Object.",new Object[]{},ex);
					}
				}

			}

		} catch (IntegrationException ie) {
			// IntegrationException comes from the core manager call and maps to 1070.
			// ViServiceExceptions raised inside the try pass through unchanged, since only these
			// two types are caught here.
			_LOGGER.severe(
					"ImageListDeploymentManagerImpl : An error occurred while making core manager call.",
					ie);
			throw new ViServiceException(
					1070,
					"Error deploying ImageList with Launch Plan : {0}",
					new Object[] { nimbulaLaunchPlan }, ie);
		} catch (JSONException je) {
			_LOGGER.severe(
					"ImageListDeploymentManagerImpl : An error occurred while parsing JSON string from core manager.",
					je);
			throw new ViServiceException(
					1071,
					"Error reading response launch plan after submitting ImageList deployment : {0}",
					new Object[] { nimbulaLaunchPlan }, je);
		}

		// The raw reply text is returned, not the parsed launch plans.
		return responseLaunchPlan;

	}
	
	/**
	 * Parses a launch plan JSON array, collects the instance names of each plan and waits for
	 * them. The status of the instances of every launch plan in the array is collected and
	 * returned.
	 */
	public Map<String,Map<String,String>> getInstanceCreationStatus(
			VirtualizationContext context, String nimbulaLaunchPlan, int timeout)
			throws ViServiceException {

		// Keyed by instance name; each value holds state, ip and label as filled in by
		// waitForInstancesToStart.
		Map<String,Map<String,String>> statusMap = new HashMap<String,Map<String,String>>();
		
		// Here the plan text is checked before the context, so an empty plan fails with 1077 even
		// when the context is also missing.
		if(SdkViServiceUtil.isEmpty(nimbulaLaunchPlan)){
			_LOGGER.severe("String passed as Nimbula Launch Plan to be used for constructing Launch Plan object is Null or Empty.");
			throw new ViServiceException(
					1077,
					"String passed as Nimbula Launch Plan to be used for constructing Launch Plan object is Null or Empty.",
					new Object[] {});
		}
		
		try {
		
			ViServiceUtil.validateViContext(context, _LOGGER);
		
			// The input is a JSON array of launch plans, such as the text returned by
			// deployImageList.
			JSONArray array = new JSONArray(nimbulaLaunchPlan);
			
			if (array == null || array.length() == 0) {
				_LOGGER.severe("ImageListDeploymentManagerImpl : Parsed JSON from Launch Plan is Null or Empty.");
				throw new ViServiceException(
						1072,
						"Parsing the response launch plan returned Empty or Null : {0}",
						new Object[] { nimbulaLaunchPlan });
			}
		
		
			ResourceModel launchPlanResponseModel = null;

			try {
				launchPlanResponseModel = ResourceManager.getResourceModel(
						ResourceManager.Type.Nimbula, "Launchplan");
			} catch (Exception ex) {
				_LOGGER.severe("Failed to create Launch Plan Resource Model", ex);
				throw new ViServiceException(
						1075,
						"An Error occurred while getting {0} resource model.",
						new Object[] { "Launchplan" }, ex);
			}

			// Instances are grouped per launch plan, and waitForInstancesToStart is called once
			// for each plan with the same timeout.
			for (int i = 0; i < array.length(); i++) {
				ResourceObject obj = null;
				try {
					obj = new ResourceObject(launchPlanResponseModel,
							(JSONObject) array.get(i));
				} catch (Exception ex) {
					_LOGGER.severe(
							"An Error occurred while getting resource object for model LaunchPlan for the json Object {0}"
									+ array.get(i), ex);
					throw new ViServiceException(
							1073,
							"An Error occurred while getting resource object for model LaunchPlan for the json Object {0}",
							new Object[] { array.get(i) }, ex);
				}

				if (obj != null) {
					try {
						LaunchPlan launchPlan = new LaunchPlan(obj);
						if (launchPlan != null) {

							List<NimbulaInstance> instances = launchPlan
									.getInstanceList();
									
							// Only names are collected here; the waiting call asks the core
							// manager for the current status of each.
							List<String> instanceNames = new ArrayList<String>();

							for (NimbulaInstance nim : instances) {
								String name = nim.getName();
								instanceNames.add(name);
							}
							
							// putAll merges per-plan results, so if two plans report the same
							// instance name the later plan's entry replaces the earlier one. A
							// ViServiceException from the wait is caught by the handler below and
							// rewrapped as 1076.
							statusMap.putAll(waitForInstancesToStart(context, instanceNames, timeout));
						}
					} catch (Exception ex) {
						_LOGGER.severe("An Error occurred while constructing Launch Plan Object from Resource Object.",ex);
						throw new ViServiceException(
								1076,
								"An Error occurred while constructing Launch Plan Object from Resource Object.",new Object[]{},ex);
					}
				}

			}
		
		}catch(JSONException je){
			// Only JSON parsing of the input plan reaches this handler; it is reported as 1071
			// with the input text quoted.
			_LOGGER.severe(
					"ImageListDeploymentManagerImpl : An error occurred while parsing JSON string from core manager.",
					je);
			throw new ViServiceException(
					1071,
					"Error reading response launch plan after submitting ImageList deployment : {0}",
					new Object[] { nimbulaLaunchPlan }, je);
	
		}
			

		return statusMap;
	}
	
	public Map<String,String> getInstanceCreationStatus(VirtualizationContext context, List<String> instancesList) throws ViServiceException{
		//Not yet implemented
		return null;
	}
	
	public Map<String, String> waitForInstancesToStart(
			VirtualizationContext context, String nimbulaLaunchPlan, int timeout) throws ViServiceException{
		return null;
	}
	
	public Map<String,Map<String,String>> waitForInstancesToStart(VirtualizationContext context, List<String> instances, int timeout) throws ViServiceException{

		// Maps each instance name to a map with the keys state, ip and label.
		Map<String,Map<String,String>> statusMap = new HashMap<String,Map<String,String>>();
		
		String responseLaunchPlans="";
		
		if (SdkViServiceUtil.isNullOrEmpty(instances))
			;
			try {
				// The name list becomes a JSON array string, e.g. names a and b give ["a","b"],
				// which is what the core manager receives. An empty list yields length 0 and the
				// generic error below.
				JSONArray jsonArray =  new JSONArray(instances);

				if (jsonArray == null || jsonArray.length() == 0) {
				_LOGGER.severe("Instances list could not be used to generate JSON Array.");
				throw ViServiceException.EXCEPTION_GENERIC_ERROR;
				}

				// Context and credentials are checked only after the list has been converted, so
				// an empty list fails before any context check.
				ViServiceUtil.validateViContext(context, _LOGGER);
				ViCredential credential = ViServiceUtil
						.validateAndGetNimbulaBasicCreds(context, _LOGGER);

			
			
				ImageListDeploymentIntegrationManager imgMan = (ImageListDeploymentIntegrationManager) EMNimbulaIntegrationService
						.getInstance().getClientManager(
								"ImageListDeploymentIntegrationManager");
				
				
				// All three inputs are passed as strings: the names as JSON, the timeout as
				// decimal text, and the target state as RUNNING's string value.
				Parameter instancesParam = new Parameter(jsonArray.toString());
				Parameter timeoutParam = new Parameter(Integer.toString(timeout));
				Parameter stateParam  = new Parameter(NimbulaInstance.StateType.RUNNING.getValue());
				
				responseLaunchPlans = imgMan.waitForAllInstanceStatus(
						ViServiceUtil.getNimbulaOMSContext(context, credential),
						instancesParam, timeoutParam, stateParam);

				// The reply is parsed as a JSON array of instance objects; text that is not an
				// array raises JSONException, reported as 1081.
				JSONArray resArray = new JSONArray(responseLaunchPlans);
				
				// An empty reply array raises 1072, so a successful call always returns at least
				// one entry.
				if (resArray == null || resArray.length() == 0) {
				_LOGGER.severe("ImageListDeploymentManagerImpl : Parsed JSON response from core manager is Null or Empty.");
				throw new ViServiceException(
						1072,
						"Parsing the response launch plan returned Empty or Null : {0}",
						new Object[] { responseLaunchPlans });
				}

				ResourceModel instanceResponseModel = null;

				try {
					// The Instance model is used here, not Launchplan, because each reply element
					// is read as a single instance.
					instanceResponseModel = ResourceManager.getResourceModel(
							ResourceManager.Type.Nimbula, "Instance");
				} catch (Exception ex) {
					_LOGGER.severe("Failed to create Instance Resource Model", ex);
					throw new ViServiceException(
							1075,
							"An Error occurred while getting {0} resource model.",
							new Object[] { "Instance" }, ex);
				}
			
				for (int i = 0; i < resArray.length(); i++) {
					ResourceObject obj = null;
					try {
						obj = new ResourceObject(instanceResponseModel,
								(JSONObject) resArray.get(i));
					} catch (Exception ex) {
						_LOGGER.severe(
								"An Error occurred while getting resource object for model LaunchPlan for the json Object {0}"
										+ resArray.get(i), ex);
						throw new ViServiceException(
								1073,
								"An Error occurred while getting resource object for model LaunchPlan for the json Object {0}",
								new Object[] { resArray.get(i) }, ex);
					}
			
					if (obj != null) {
						try {
							// State is read through getState().getValue(), so an instance with no
							// state throws here and is reported as 1076.
							NimbulaInstance nim = new NimbulaInstance(obj);
						
							String name = nim.getName();
							String state = nim.getState().getValue();
							String ipAddress = nim.getIpAddress();
						
							// A missing VM config gives an empty label rather than null.
							String label = nim.getVmConfig() == null ? "" : nim.getVmConfig().getLabel();	
							
							    Map<String,String> propMap = new HashMap<String,String>();
								propMap.put("state", state);
								propMap.put("ip",ipAddress);
								propMap.put("label",label);
								// Entries are keyed by instance name, so duplicate names in the
								// reply keep only the last entry.
								statusMap.put(name, propMap);
							
						} catch (Exception ex) {
							_LOGGER.severe("An Error occurred while constructing Launch Plan Object from Resource Object.",ex);
							throw new ViServiceException(
									1076,
									"An Error occurred while constructing Launch Plan Object from Resource Object.",new Object[]{},ex);
						}
					}

				
				}
			
			
			
		
		}catch (IntegrationException ie) {
				// Codes 1080 and 1081 set waiting failures apart from the deployment errors 1070
				// and 1071.
				_LOGGER.severe(
						"ImageListDeploymentManagerImpl : An error occurred while making core manager call.",
						ie);
				throw new ViServiceException(
						1080,
						"Error getting Instance Status and Waiting for instances : {0}  to transition to state : {1}",
						new Object[] { instances, NimbulaInstance.StateType.RUNNING }, ie);
			} catch (JSONException je) {
				_LOGGER.severe(
						"ImageListDeploymentManagerImpl : An error occurred while parsing JSON string from core manager.",
						je);
				throw new ViServiceException(
						1081,
						"Error reading response launch plans after submitting call to get status of instances : {0}",
						new Object[] { instances }, je);
			}
		
		
		
		return statusMap;
	}

	/**
	 * Method which generates the Deployment Plan XML based on the image list
	 * deployment's configdata in the current process. the XML is returned as a
	 * string.
	 * 
	 * @return
	 * @throws ViServiceException
	 */
	private String generateViPlan(DataFormatType dataFormat)
			throws ViServiceException {

		String generatedPlan = null;

		// Only XML output is built; any other format throws the generic error, and a null format
		// throws NullPointerException from equals.
		if (dataFormat.equals(DataFormatType.XML)) {

			try {
				ObjectFactory objFactory = new ObjectFactory();
				ConfigurationDataType configData = objFactory
						.createConfigurationDataType();

				// The context is built from the schema package name on each call, so that package
				// must hold the ObjectFactory used here.
				JAXBContext jaxbContext = JAXBContext
						.newInstance("oracle.sysman.vi.service.provisioning.deployment.viplan.schema");

				// The config tree is filled before marshalling; a ViServiceException from the
				// helpers is caught by the Exception handler below and replaced by the generic
				// error.
				prepareJAXBObject(configData, objFactory);

				Marshaller marshaller = jaxbContext.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);

				ByteArrayOutputStream bao = new ByteArrayOutputStream();

				// The factory's createConfigurationData supplies the root element that the
				// marshaller writes around the config data.
				JAXBElement<ConfigurationDataType> rootElement = objFactory
						.createConfigurationData(configData);

				marshaller.marshal(rootElement, bao);
				// Decoded as UTF-8, which matches the marshaller's default output encoding since
				// no encoding property is set.
				generatedPlan = bao.toString("UTF-8");

			} catch (JAXBException jxbe) {
				throw ViServiceException.EXCEPTION_GENERIC_ERROR;
			} catch (Exception e) {
				throw ViServiceException.EXCEPTION_GENERIC_ERROR;
			}
		} else {
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		}
		return generatedPlan;

	}

	/**
	 * Method which prepares the JAXB object representation of the Viplan
	 * structure. The method prepares the child elements
	 * 
	 * @param configData
	 * @throws ViServiceException
	 */
	private void prepareJAXBObject(ConfigurationDataType configData,
			ObjectFactory objFactory) throws ViServiceException {

		ImageDeploymentConfigDataType imageListDeploymentConfig = generateJaxbFromImageList(objFactory);

		configData.setImageDeployment(imageListDeploymentConfig);
		
		// The written version is always the current release's version, whatever version the config
		// was parsed from.
		configData.setVersion(DeploymentPlanVersionType.getCurrentReleaseVersion().getValue());
		
		_LOGGER.info("Deployment Plan created with Version Number : "+DeploymentPlanVersionType.getCurrentReleaseVersion().getValue());

		// The flag is written in both modes, and applyJaxbToConfig uses it to choose between
		// reading only pass-through data and reading the full config.
		if (imgListConfig.isPassThroughMode()) {
			configData.setPassThroughMode(Boolean.TRUE);
		} else {
			configData.setPassThroughMode(Boolean.FALSE);
		}

		// The plan type is fixed to NIMBULA_IMAGE for every plan built here.
		configData.setType(PlanType.NIMBULA_IMAGE);

	}

	/**
	 * Method which converts image list deployment configuration into jaxb
	 * element
	 * 
	 * @return
	 */
	private ImageDeploymentConfigDataType generateJaxbFromImageList(
			ObjectFactory objFactory) throws ViServiceException {

		ImageDeploymentConfigDataType jaxbImageListDepConfig = objFactory
				.createImageDeploymentConfigDataType();

		// The instance count is written in both modes.
		jaxbImageListDepConfig.setNumberOfInstances(imgListConfig
				.getNumInstances());

		// In pass-through mode only the raw plan data is written; target, binary, agent,
		// relationships, hardware and VM list are all left out, and applyJaxbToConfig reads back
		// only the plan data in that mode.
		if (imgListConfig.isPassThroughMode()) {

			PassThroughDataType passThroughDataType = objFactory
					.createPassThroughDataType();

			passThroughDataType.setPlanData(imgListConfig.getPassThroughData()
					.getData());
			jaxbImageListDepConfig.setPassThroughData(passThroughDataType);
		} else {
			// These helpers dereference the target, source binary and agent config in
			// imgListConfig without null checks, so all three must be set in non-pass-through
			// mode.
			DeploymentTargetData jaxbDepTarget = generateJaxbDeploymentTarget(objFactory);
			jaxbImageListDepConfig.setDeploymentTarget(jaxbDepTarget);

			SourceBinaryDataType jaxbSourceBinary = generateJaxbSourceBinary(objFactory);
			jaxbImageListDepConfig.setSourceBinary(jaxbSourceBinary);

			// The agent config is written even when installEMAgent is false, but applyJaxbToConfig
			// reads it back only when the flag is true.
			jaxbImageListDepConfig.setInstallEMAgent(imgListConfig
					.isInstallEMAgent());

			EMAgentConfigType jaxbEmagentConfig = generateJaxbEMAgentConfig(objFactory);
			jaxbImageListDepConfig.setEMAgentConfig(jaxbEmagentConfig);

			RelationshipListType jaxbRelList = generateJaxbRelationships(objFactory);
			jaxbImageListDepConfig.setRelationshipList(jaxbRelList);

			HardwareConfigurationType jaxbHwConfig = generateHardwareConfiguration(imgListConfig.getDefaultCofiguration(),objFactory);

			jaxbImageListDepConfig.setDefaultConfiguration(jaxbHwConfig);

			// The VM list is optional; when it is null or empty no instances element is written.
			if (!SdkViServiceUtil.isNullOrEmpty(imgListConfig.getVmList())) {
				
				VirtualMachineListType jaxbVmList = objFactory
						.createVirtualMachineListType();
				
				// Zero-based position, used to build labels for unnamed VMs.
				int index = 0;

				for (VMInstanceConfiguration vm : imgListConfig.getVmList()) {

					VirtualMachineType jaxbVm = objFactory
							.createVirtualMachineType();
					jaxbVm.setCustomConfigured(vm.isCustomConfigured());
					jaxbVm.setInstallEMAgent(vm.isInstallEMAgent());
					jaxbVm.setName(vm.getName());

					// The VM's own config is passed in and written out; the label is then set
					// below.
					HardwareConfigurationType jaxbVmHwConfig = generateHardwareConfiguration(
							vm.getVmConfig(), objFactory);
					 
					// With more than one VM each label comes from the VM name when present,
					// otherwise the default label plus the position, e.g. default label web and an
					// unnamed third VM gives web2. A single VM always takes the default label,
					// even when it has a name.
					if (imgListConfig.getVmList().size() > 1) {
						if (!SdkViServiceUtil.isEmpty(vm.getName()))
							jaxbVmHwConfig.setLabel(vm.getName());
						else {
							String defaultLabel = imgListConfig
									.getDefaultCofiguration().getLabel();
							jaxbVmHwConfig.setLabel(defaultLabel+ index);
						}
					}else{
						jaxbVmHwConfig.setLabel(imgListConfig.getDefaultCofiguration().getLabel());
					}

					jaxbVm.setCustomConfiguration(jaxbVmHwConfig);
					jaxbVmList.getVirtualMachine().add(jaxbVm);
					
					index++;

				}
				jaxbImageListDepConfig.setInstances(jaxbVmList);
			}
		}

		return jaxbImageListDepConfig;
	}

	private DeploymentTargetData generateJaxbDeploymentTarget(
			ObjectFactory objFactory) throws ViServiceException {

		DeploymentTargetData jaxbDepTarget = objFactory
				.createDeploymentTargetData();

		DeploymentTarget depTarget = imgListConfig.getInitMetadata()
				.getDeploymentTarget();
		// Name, URI and id come from the EM target name, platform target id and EM target GUID;
		// applyJaxbDepTargetToConfig reads them back in the same pairing.
		jaxbDepTarget.setName(depTarget.getEMTargetName());
		jaxbDepTarget.setUri(depTarget.getPlatformTargetId());
		jaxbDepTarget.setId(depTarget.getEmTargetGuid());

		DeploymentTarget.TargetType tgtType = imgListConfig.getInitMetadata()
				.getDeploymentTarget().getEmTargetType();

		// Only oracle_nimbula_site gets a type; for other target types the type stays unset, and
		// applyJaxbDepTargetToConfig builds a target only for ORACLE_NIMBULA_SITE.
		if (tgtType.equals(DeploymentTarget.TargetType.oracle_nimbula_site)) {
			jaxbDepTarget.setType(DeploymentTargetType.ORACLE_NIMBULA_SITE);
		}

		return jaxbDepTarget;
	}

	private SourceBinaryDataType generateJaxbSourceBinary(ObjectFactory objFactory)
			throws ViServiceException {

		SourceBinaryDataType jaxbSourceBinary = objFactory.createSourceBinaryDataType();
		SourceBinary sourceBinary = imgListConfig.getInitMetadata()
				.getSourceBinary();

		jaxbSourceBinary.setName(sourceBinary.getName());

		// Only the IMAGELIST type is mapped; on read, applyJaxbSourceBinaryToConfig likewise
		// builds a binary only for IMAGELIST.
		if (sourceBinary.getType().equals(SourceBinary.SourceBinaryType.IMAGELIST)) {
			jaxbSourceBinary.setType(SourceBinaryType.IMAGELIST);
		}

		// The image list id and entry are written only when an id is present; an entry without an
		// id is not written.
		if (sourceBinary.getImagelist() != null) {

			ImageListBinaryDataType jaxbImgListBinDataType = objFactory.createImageListBinaryDataType();
			jaxbImgListBinDataType.setId(sourceBinary.getImagelist());
			jaxbImgListBinDataType
					.setEntry(sourceBinary.getImageEntry());
			jaxbSourceBinary.setImageListBinary(jaxbImgListBinDataType);

		}

		return jaxbSourceBinary;
	}

	private EMAgentConfigType generateJaxbEMAgentConfig(ObjectFactory objFactory)
			throws ViServiceException {

		EMAgentConfigType jaxbEmagentConfig = objFactory.createEMAgentConfigType();
		EMAgentConfig emAgentConfig = imgListConfig.getEmAgentConfig();

		jaxbEmagentConfig.setInstallBaseDirectory(emAgentConfig
				.getInstallBaseDirectory());
		jaxbEmagentConfig.setInstanceDirectory(emAgentConfig
				.getInstanceDirectory());
		// The agent's platform id goes into the schema's platform code field;
		// applyJaxbEMAgentToConfig reads it back as the first constructor argument.
		jaxbEmagentConfig.setPlatformCode(emAgentConfig.getPlatformId());
		jaxbEmagentConfig.setPort(emAgentConfig.getPort());
		jaxbEmagentConfig.setInstallUserName(emAgentConfig.getInstallUserName());

		String installUserPasswd = emAgentConfig.getInstallUserPassword();
		
		// The password is saved to the credential store and referenced by GUID. If saving fails,
		// the plan is not generated.
		if (!SdkViServiceUtil.isEmpty(installUserPasswd)) {
			try {
				// applyJaxbEMAgentToConfig resolves this GUID back to the password with
				// ViUtil.fetchPasswordForGuid.
				String credRefGuid = ViUtil.saveCredentialInfo(installUserPasswd);
				jaxbEmagentConfig.setInstallUserPasswordGuid(credRefGuid);
			} catch (Exception ece) {
				_LOGGER.severe("Exception occurred while saving Install User password as GUID in the Plan.",ece);
				throw ViServiceException.EXCEPTION_GENERIC_ERROR;
			}
		}
		
		String sshKey = emAgentConfig.getSshKey();
		
		// An SSH key that cannot be stored only logs a warning, so the plan is still produced
		// without an SSH key GUID, unlike the password case, which stops generation.
		if (!SdkViServiceUtil.isEmpty(sshKey)) {
			try {
				String credRefGuid = ViUtil.saveCredentialInfo(sshKey);
				jaxbEmagentConfig.setSshKeyGuid(credRefGuid);
			} catch (Exception ece) {
				_LOGGER.warning("Exception occurred while saving SSH Key as GUID in the Plan.",ece);
			}
		}
		
		// The plain password field always gets the placeholder, whether or not a GUID was stored;
		// on read, a blank value such as this placeholder gives no password.
		jaxbEmagentConfig.setInstallUserPassword(PASSWORD_NOT_SPECIFIED);
		jaxbEmagentConfig
				.setAdditionalParams(emAgentConfig.getAdditionalParams());

		jaxbEmagentConfig.setSshTimeoutInMinutes(emAgentConfig
				.getSshTimeoutInMinutes());

		jaxbEmagentConfig.setPrivilegeDelegationSettings(emAgentConfig
				.getPrivilegeDelegationSetting());

		// The lock flag comes from the deployment config, not from the agent config object.
		jaxbEmagentConfig.setLocked(imgListConfig.isEmAgentConfigLocked());

		return jaxbEmagentConfig;
	}

	private RelationshipListType generateJaxbRelationships(ObjectFactory objFactory)
			throws ViServiceException {

		RelationshipListType jaxbRelList = objFactory.createRelationshipListType();

		// With no relationships an empty list element is returned and its lock flag stays unset.
		if (!SdkViServiceUtil.isNullOrEmpty(imgListConfig.getRelationShips())) {

			for (RelationShip rs : imgListConfig.getRelationShips()) {
				RelationshipDataType jaxrsd = objFactory.createRelationshipDataType();

				if (!SdkViServiceUtil.isNullOrEmpty(rs.getVms())) {
					// A relationship needs two VMs: three or more logs a warning and keeps the
					// first two, e.g. a, b, c gives a and b, while a single VM throws the generic
					// error. A null or empty VM list skips the relationship.
					if (rs.getVms().size() > 2) {
						_LOGGER.warning("Number of VMs specified in relationship is more than 2. Only the first 2 will be added to plan.");
					} else if (rs.getVms().size() < 2)
						throw ViServiceException.EXCEPTION_GENERIC_ERROR;

					jaxrsd.setFirstServerName(rs.getVms().get(0));
					jaxrsd.setSecondServerName(rs.getVms().get(1));

					// Each of the four types is mapped by name; a type matching none of them
					// leaves the schema type unset.
					if (rs.getType().equals(RelationShip.RelationShipType.DIFFERENT_CLUSTER)) {
						jaxrsd.setType(RelationshipType.DIFFERENT_CLUSTER);
					} else if (rs.getType().equals(RelationShip.RelationShipType.DIFFERENT_NODE)) {
						jaxrsd.setType(RelationshipType.DIFFERENT_NODE);
					} else if (rs.getType().equals(RelationShip.RelationShipType.SAME_CLUSTER)) {
						jaxrsd.setType(RelationshipType.SAME_CLUSTER);
					} else if (rs.getType().equals(RelationShip.RelationShipType.SAME_NODE)) {
						jaxrsd.setType(RelationshipType.SAME_NODE);
					}

					jaxbRelList.getRelationship().add(jaxrsd);
				}
			}
			jaxbRelList.setLocked(imgListConfig.isRelationShipsLocked());
		}

		return jaxbRelList;
	}

	/**
	 * Builds a hardware element from the given configuration, or from the default configuration
	 * held in imgListConfig when none is given. A lock flag on the NIC, disk or attribute list is written only when
	 * that list is non-empty.
	 */
	private HardwareConfigurationType generateHardwareConfiguration(
			HardwareConfiguration defaultConfiguration, ObjectFactory objFactory) throws ViServiceException {

		// A null argument falls back to the default configuration, which must itself be non-null
		// because it is dereferenced below.
		if (defaultConfiguration == null) {
			defaultConfiguration = imgListConfig.getDefaultCofiguration();
		}

		HardwareConfigurationType jaxbHwConfig = objFactory.createHardwareConfigurationType();
		jaxbHwConfig.setLabel(defaultConfiguration
				.getLabel());

		// set Shape type
		ShapeType jaxbShape = objFactory.createShapeType();
		// The shape value fills both id and name; on read only the name is used.
		jaxbShape.setId(defaultConfiguration.getShape());
		jaxbShape.setName(defaultConfiguration.getShape());
		jaxbShape.setLocked(defaultConfiguration
				.isShapeLocked());
		jaxbHwConfig.setShape(jaxbShape);

		// set account type
		AccountType jaxbAccountType = objFactory.createAccountType();
		// Account also fills both id and name, while quota gets a name only.
		jaxbAccountType.setId(defaultConfiguration
				.getAccount());
		jaxbAccountType.setName(defaultConfiguration
				.getAccount());
		jaxbHwConfig.setAccount(jaxbAccountType);

		// set quota type
		QuotaType jaxbQuota = objFactory.createQuotaType();
		jaxbQuota.setName(defaultConfiguration.getQuota());
		jaxbHwConfig.setQuota(jaxbQuota);

		// set priority
		jaxbHwConfig.setPriority(defaultConfiguration
				.getPriority());

		// set tags
		LockableStringType lockableStringType = objFactory.createLockableStringType();
		// Tags are joined into one comma-delimited value; applyJaxbHardwareToConfig splits it on
		// the same delimiter.
		lockableStringType.setValue(ViUtil.getDelimitedString(defaultConfiguration
				.getTags(), ","));
		lockableStringType.setLocked(defaultConfiguration
				.isTagsLocked());
		jaxbHwConfig.setTags(lockableStringType);

		// set placementReqs
		lockableStringType = objFactory.createLockableStringType();
		lockableStringType
				.setValue(ViUtil.getDelimitedString(defaultConfiguration
						.getPlacementRequirements(),
						","));
		lockableStringType.setLocked(defaultConfiguration
				.isPlacementRequirementsLocked());
		jaxbHwConfig.setPlacementRequirements(lockableStringType);

		// set haEnabled
		jaxbHwConfig.setHaEnabled(ViUtil.convertToLockableBooleanType(
				defaultConfiguration.isHaEnabled(),
				defaultConfiguration.isHaLocked()));

		// set virtio
		jaxbHwConfig.setVirtio(ViUtil.convertToLockableBooleanType(defaultConfiguration
				.isVirtio(), defaultConfiguration
				.isVirtioLocked()));

		// set sshKeys
		jaxbHwConfig.setSshKeys(ViUtil.convertToLockableStringType(
				defaultConfiguration.getSshKey(),
				defaultConfiguration.isSshKeyLocked()));

		// The NIC list element is always written, but its lock flag only when at least one NIC
		// exists.
		NICListType jaxbNicList = objFactory.createNICListType();
		if (!SdkViServiceUtil.isNullOrEmpty(defaultConfiguration
				.getNicList())) {

			for (VirtualNICConfiguration vnic : defaultConfiguration
					.getNicList()) {

				NICConfigurationType jaxbnic = objFactory.createNICConfigurationType();
				jaxbnic.setName(vnic.getName());
				jaxbnic.setFromDefinition(Boolean.FALSE); // We always create
															// NICs on the fly
				jaxbnic.setVethernetId(vnic.getVethernetId());
				jaxbnic.setVnetReservation(vnic.getVnetReservation());
				jaxbNicList.getNetworkInterface().add(jaxbnic);
			}
			jaxbNicList.setLocked(defaultConfiguration
					.isNicListLocked());
		}

		jaxbHwConfig.setNics(jaxbNicList);

		DiskListType jaxbDiskList = objFactory.createDiskListType();
		if (!SdkViServiceUtil.isNullOrEmpty(defaultConfiguration
				.getDiskList())) {

			// Disk indexes start at 1 and follow list order, e.g. three disks get 1, 2 and 3;
			// applyJaxbHardwareToConfig copies each index back onto its disk.
			int index = 1;
			for (VirtualDiskConfiguration vdisk : defaultConfiguration
					.getDiskList()) {

				LocalDiskType jaxbLocalDisk = objFactory.createLocalDiskType();
				jaxbLocalDisk.setName(vdisk.getName());
				jaxbLocalDisk.setFromDefinition(Boolean.FALSE); // We always
																// create disks
																// on the fly

				String storageVolId = vdisk.getStorageVolume() != null ? vdisk
						.getStorageVolume().getName() : null;
				// A disk without a storage volume is written with a null storage volume id.
				jaxbLocalDisk.setStorageVolumeId(storageVolId);

				jaxbLocalDisk.setIndex(index);

				index++;

				jaxbDiskList.getDisk().add(jaxbLocalDisk);

			}
			jaxbDiskList.setLocked(defaultConfiguration
					.isDiskListLocked());
		}

		jaxbHwConfig.setDisks(jaxbDiskList);

		AttributeListType jaxbAttributes = objFactory.createAttributeListType();
		// getAttributes() is dereferenced before the emptiness test, so the attribute map must be
		// non-null.
		if (!SdkViServiceUtil.isNullOrEmpty(defaultConfiguration
				.getAttributes().entrySet())) {

			for (Map.Entry<String, String> entry : defaultConfiguration
					.getAttributes().entrySet()) {
				AttributeType jaxbAttr = objFactory.createAttributeType();
				jaxbAttr.setName(entry.getKey());
				jaxbAttr.setValue(entry.getValue());
				jaxbAttributes.getAttribute().add(jaxbAttr);
			}
			jaxbAttributes.setLocked(defaultConfiguration
					.isAttributesLocked());

		}

		jaxbHwConfig.setAttributes(jaxbAttributes);

		return jaxbHwConfig;
	}

	/**
	 * Parses plan XML into the config passed in. The parameter shadows the field, so the shared
	 * imgListConfig changes only when the caller passes that same object, as
	 * initDeployment(context, String) does.
	 */
	public void applyDeploymentPlanXml(ImageListDeploymentConfigData imgListConfig, String deploymentPlanXml) throws ViServiceException {

		try {
			// Escaped double quotes are turned back into literal quotes across the whole text
			// before parsing; a null plan throws NullPointerException here, which the handler
			// below turns into the generic error.
			deploymentPlanXml = deploymentPlanXml.replace("&quot;", "\"");
			
			JAXBContext jaxbContext = JAXBContext
					.newInstance("oracle.sysman.vi.service.provisioning.deployment.viplan.schema");

			Unmarshaller um = jaxbContext.createUnmarshaller();

			// Plan XML needs no DTDs or external entities
			XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			// Parsing through a StAX reader makes the factory settings above apply, since the
			// unmarshaller reads from this reader and not from the raw string.
			XMLStreamReader xmlStreamReader = xmlInputFactory
					.createXMLStreamReader(new StringReader(deploymentPlanXml));

			// The raw cast assumes the root is configuration data; any other root, or any failure
			// in applyJaxbToConfig, ends in the generic error with the cause only logged.
			JAXBElement<ConfigurationDataType> unmarshalledRoot = (JAXBElement) um
					.unmarshal(xmlStreamReader);

			ConfigurationDataType unmarshalledConfig = unmarshalledRoot
					.getValue();
			applyJaxbToConfig(imgListConfig, unmarshalledConfig);

		} catch (Exception e) {
			_LOGGER.severe("Error which applying the Plan XML to Deployment config data.",e);
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		}

	}

	private void applyJaxbToConfig(
			ImageListDeploymentConfigData imgListConfig, ConfigurationDataType jaxbConfigData)
			throws ViServiceException {
		
		_LOGGER.info("Current Release's Deployment Plan Version is : "+DeploymentPlanVersionType.getCurrentReleaseVersion().getValue());
		
		_LOGGER.info("Starting Update of Request based on Deployment Plan ... ");
		
		if (jaxbConfigData != null) {
			
			// The plan version is only logged; nothing here compares it with the current release
			// version.
			String planVersion=jaxbConfigData.getVersion();
			
			_LOGGER.info("Deployment Plan to be applied to Request has version : "+planVersion);
			
			ImageDeploymentConfigDataType jaxbImageListDepConfig = jaxbConfigData
					.getImageDeployment();

			// Pass-through mode reads only the plan data and leaves all other config fields as
			// they were; missing plan data is logged but not treated as an error.
			if (jaxbConfigData.isPassThroughMode()) {

				if (jaxbImageListDepConfig.getPassThroughData() == null) {
					_LOGGER.severe("ImageList Deployment XML has passThorughMode flag set but no passThroughData specified.");
				} else {
					PassThroughDataType passThroughDataType = jaxbImageListDepConfig
							.getPassThroughData();
					imgListConfig.setPassThroughData(new PassThroughData(
							passThroughDataType.getPlanData()));
				}
			}

			else {

				// Apply Deployment Target
				DeploymentTargetData jaxbDepTarget = jaxbImageListDepConfig
						.getDeploymentTarget();
				// Target and binary are converted first and combined into new init metadata, which
				// replaces any earlier metadata.
				DeploymentTarget depTarget = applyJaxbDepTargetToConfig(jaxbDepTarget);

				// Apply Source Binary
				SourceBinaryDataType jaxbSourceBinary = jaxbImageListDepConfig
						.getSourceBinary();
				SourceBinary sourceBinary = applyJaxbSourceBinaryToConfig(jaxbSourceBinary);

				imgListConfig.setInitMetadata(new DeploymentInitMetadata(
						depTarget, sourceBinary));

				// Apply install EM Agent flag
				imgListConfig.setInstallEMAgent(jaxbImageListDepConfig
						.isInstallEMAgent());

				// Apply EMAGent Config
				if (imgListConfig.isInstallEMAgent()) {
					EMAgentConfigType jaxbEmagentConfig = jaxbImageListDepConfig.getEMAgentConfig();

					imgListConfig.setEmAgentConfig(applyJaxbEMAgentToConfig(jaxbEmagentConfig));
					imgListConfig.setEmAgentConfigLocked(jaxbEmagentConfig.isLocked());

				}
				
				RelationshipListType jaxbRelList = jaxbImageListDepConfig.getRelationshipList();

				imgListConfig.setRelationShips(applyJaxbRelationShipToConfig(jaxbRelList));
				// The lock flag is applied only when the plan has a relationship list, as the
				// conversion above treats a missing list as empty.
				if (jaxbRelList != null) {
					imgListConfig.setRelationShipsLocked(jaxbRelList.isLocked());
				}

				HardwareConfigurationType jaxbHwConfig = jaxbImageListDepConfig.getDefaultConfiguration();

				// The default hardware configuration is required, because
				// applyJaxbHardwareToConfig dereferences it without a null check.
				imgListConfig.setDefaultCofiguration(applyJaxbHardwareToConfig(jaxbHwConfig));

				// Apply number of instances
				imgListConfig.setNumInstances(jaxbImageListDepConfig.getNumberOfInstances());

				// intValue() requires the instance count to be present; with zero instances the VM
				// list is ignored even if the plan contains one.
				if (imgListConfig.getNumInstances().intValue() > 0) {

					VirtualMachineListType jaxbVmList = jaxbImageListDepConfig.getInstances();

					if (jaxbVmList != null && !SdkViServiceUtil.isNullOrEmpty(jaxbVmList.getVirtualMachine())) {

						for (VirtualMachineType jaxbVm : jaxbVmList.getVirtualMachine()) {

							boolean custom = jaxbVm.isCustomConfigured();
							boolean installEMAgent = jaxbVm.isInstallEMAgent();
							String name = jaxbVm.getName();

							HardwareConfiguration hwConfig = applyJaxbHardwareToConfig(jaxbVm.getCustomConfiguration());

							VMInstanceConfiguration vm = new VMInstanceConfiguration(
									name, hwConfig, custom, installEMAgent);

							// VMs are appended to the config's existing list, so a config that
							// already holds VMs ends up with both sets.
							imgListConfig.getVmList().add(vm);
						}

					}
				}

			}
		} else {
			_LOGGER.severe("JAXB object corresponding to Deployment Plan that was to be applied to Request is Null");
			throw ViServiceException.EXCEPTION_GENERIC_ERROR;
		}
		
	}

	private DeploymentTarget applyJaxbDepTargetToConfig(
			DeploymentTargetData jaxbDepTarget) throws ViServiceException {

		DeploymentTarget dTarget = null;

		// Only ORACLE_NIMBULA_SITE produces a target; any other type returns null, which then
		// becomes the target in the init metadata.
		if (jaxbDepTarget.getType().equals(
				DeploymentTargetType.ORACLE_NIMBULA_SITE)) {
			dTarget = new DeploymentTarget(jaxbDepTarget.getId(),
					jaxbDepTarget.getName(), DeploymentTarget.TargetType.oracle_nimbula_site,
					jaxbDepTarget.getUri());
		}

		return dTarget;

	}

	private SourceBinary applyJaxbSourceBinaryToConfig(
			SourceBinaryDataType jaxbSourceBinary) throws ViServiceException {

		SourceBinary sb = null;
		// Only IMAGELIST builds a binary, and the image list binary element must then be present,
		// since its id and entry are read without a check.
		if (jaxbSourceBinary.getType().equals(SourceBinaryType.IMAGELIST)) {
			ImageListBinaryDataType jaxbImgListBinDataType = jaxbSourceBinary
					.getImageListBinary();
			sb = new SourceBinary(jaxbSourceBinary.getName(),
					jaxbImgListBinDataType.getId(), SourceBinary.SourceBinaryType.IMAGELIST);
			sb.setImageEntry(jaxbImgListBinDataType.getEntry());
		}
		return sb;
	}

	private EMAgentConfig applyJaxbEMAgentToConfig(EMAgentConfigType jaxbEmagentConfig) throws ViServiceException{
		
		//Password for installing the agent, stored in the credential store and referenced by GUID
		String credGuid = jaxbEmagentConfig.getInstallUserPasswordGuid();
		
		String installPlainTextPassword = null;
		
		// A stored GUID takes precedence over the plain password field; a blank GUID falls back to
		// that field.
		if(credGuid != null && credGuid.trim().length() > 0){
			try{
				// A credential store failure or a blank stored value leaves the password null
				// instead of failing the parse.
				String secretVal = ViUtil.fetchPasswordForGuid(credGuid);
				if(secretVal != null && secretVal.trim().length() >0){
					installPlainTextPassword = secretVal;
				}
			}catch(EMCredentialException ece){
				//reading from Credential Store failed so password cant be set
			}
		}else{
			String pswd = jaxbEmagentConfig.getInstallUserPassword();
			
			if(pswd != null && pswd.trim().length() > 0){
				// The placeholder written by generateJaxbEMAgentConfig is treated as no password.
				if(!pswd.equals(PASSWORD_NOT_SPECIFIED)){
					installPlainTextPassword = pswd;
				}
			}
		}
		
		// Platform code and port are converted with Integer.valueOf before the agent config is
		// built.
		EMAgentConfig emAgentConfig = new EMAgentConfig(Integer.valueOf(jaxbEmagentConfig.getPlatformCode()), installPlainTextPassword, Integer.valueOf(jaxbEmagentConfig.getPort()));
				
		emAgentConfig.setInstallBaseDirectory(jaxbEmagentConfig.getInstallBaseDirectory());
		emAgentConfig.setInstanceDirectory(jaxbEmagentConfig.getInstanceDirectory());
		emAgentConfig.setInstallUserName(jaxbEmagentConfig.getInstallUserName());
		emAgentConfig.setAdditionalParams(jaxbEmagentConfig.getAdditionalParams());
		
		String pdpVal = jaxbEmagentConfig.getPrivilegeDelegationSettings();
		// Three cases: a blank value gets the sudo default, the reserved keyword gives an empty
		// setting, and anything else is kept exactly as written, untrimmed.
		if(pdpVal == null || pdpVal.trim().length() ==0){
			// apply default value of pdp
			_LOGGER.info("Plan's Privileged Delegation Setting Value is Null or Empty. Following Default PDP value will be used : /usr/bin/sudo -u %RUNAS% %COMMAND%");
			emAgentConfig.setPrivilegeDelegationSetting("/usr/bin/sudo -u %RUNAS% %COMMAND%");
		}else{
			 if(pdpVal.trim().equals(UNASSIGNED_PDP_VAL_KEYWORD)){
				 _LOGGER.info("Plan's Privileged Delegation Setting Value is Null or Empty. Usage of Keyword denotes no Default Value will be used in this scenario as this means user does not want Root scripts to be run.");
				 emAgentConfig.setPrivilegeDelegationSetting("");
			 }
			 else{
                emAgentConfig.setPrivilegeDelegationSetting(jaxbEmagentConfig.getPrivilegeDelegationSettings());
		     }
		}
		
		// A zero or negative timeout becomes 10 minutes, e.g. 0 gives 10 while 15 stays 15.
		if(jaxbEmagentConfig.getSshTimeoutInMinutes() <= 0 ){
			_LOGGER.info("Plan's SSH timeout Value is Null or <=0. Following Default value will be used : 10");
			emAgentConfig.setSshTimeoutInMinutes(10);
		}else{
            emAgentConfig.setSshTimeoutInMinutes(jaxbEmagentConfig.getSshTimeoutInMinutes());
		}
		
		return emAgentConfig;
	}

	private List<RelationShip> applyJaxbRelationShipToConfig(
			RelationshipListType jaxbRelList) throws ViServiceException {
		// An empty list is returned, never null, when the plan has no relationships.
		List<RelationShip> relList = new ArrayList<RelationShip>();

		if (jaxbRelList != null
				&& !SdkViServiceUtil.isNullOrEmpty(jaxbRelList
						.getRelationship())) {

			for (RelationshipDataType jaxrsd : jaxbRelList.getRelationship()) {

				// Both server names are kept as a two-element list, matching the two that
				// generateJaxbRelationships writes.
				List<String> vmList = new ArrayList<String>();
				vmList.add(jaxrsd.getFirstServerName());
				vmList.add(jaxrsd.getSecondServerName());

				// SAME_CLUSTER is the fallback when the schema type matches none of the four
				// constants.
				RelationShip.RelationShipType type = RelationShip.RelationShipType.SAME_CLUSTER;

				if (jaxrsd.getType().equals(
						RelationshipType.DIFFERENT_CLUSTER)) {
					type = RelationShip.RelationShipType.DIFFERENT_CLUSTER;
				} else if (jaxrsd.getType().equals(
						RelationshipType.DIFFERENT_NODE)) {
					type = RelationShip.RelationShipType.DIFFERENT_NODE;
				} else if (jaxrsd.getType().equals(RelationshipType.SAME_CLUSTER)) {
					type = RelationShip.RelationShipType.SAME_CLUSTER;
				} else if (jaxrsd.getType().equals(RelationshipType.SAME_NODE)) {
					type = RelationShip.RelationShipType.SAME_NODE;
				}

				relList.add(new RelationShip(vmList, type));
			}
		}

		return relList;
	}

	/**
	 * Shape, account, quota, tags, placement requirements, HA and virtio must all be present in
	 * the plan, because they are read without null checks. SSH keys, image list, image list
	 * entry, NICs, disks and attributes may be missing.
	 */
	private HardwareConfiguration applyJaxbHardwareToConfig(
			HardwareConfigurationType jaxbHwConfig) throws ViServiceException {

		String label = jaxbHwConfig.getLabel();
		// Shape, account, quota, tags, placement requirements, HA and virtio are dereferenced
		// directly, so a plan missing any of them throws NullPointerException here.
		String shape = jaxbHwConfig.getShape().getName();
		boolean shapeLocked = jaxbHwConfig.getShape().isLocked();
		String account = jaxbHwConfig.getAccount().getName();
		String quota = jaxbHwConfig.getQuota().getName();
		String priority = jaxbHwConfig.getPriority();
		// Tokens from the comma-delimited value go into a HashSet, so repeated tokens collapse and
		// order is not kept, e.g. a,b,a becomes a and b.
		Set<String> tags = new HashSet<String>(Arrays.asList(ViUtil
				.getLockableStringTokensAsArray(jaxbHwConfig.getTags(),
						",")));
		boolean tagsLocked = jaxbHwConfig.getTags().isLocked();
		Set<String> placeReqs = new HashSet<String>(Arrays.asList(ViUtil
				.getLockableStringTokensAsArray(jaxbHwConfig
						.getPlacementRequirements(),
						",")));
		boolean placeReqsLocked = jaxbHwConfig.getPlacementRequirements()
				.isLocked();
		boolean haEnabled = jaxbHwConfig.getHaEnabled().isValue();

		boolean haLocked = jaxbHwConfig.getHaEnabled().isLocked();

		boolean virtio = jaxbHwConfig.getVirtio().isValue();

		boolean virtioLocked = jaxbHwConfig.getVirtio().isLocked();

		// SSH keys are optional; a missing element gives a null key and an unlocked flag.
		String sshKey = jaxbHwConfig.getSshKeys() != null ? jaxbHwConfig
				.getSshKeys().getValue() : null;

		boolean sshKeyLocked = jaxbHwConfig.getSshKeys() != null ? jaxbHwConfig
				.getSshKeys().isLocked() : false;

		boolean nicListLocked = false;

		List<VirtualNICConfiguration> nicList = new ArrayList<VirtualNICConfiguration>();

		if (jaxbHwConfig.getNics() != null
				&& !SdkViServiceUtil.isNullOrEmpty(jaxbHwConfig.getNics()
						.getNetworkInterface())) {
			for (NICConfigurationType jaxbnic : jaxbHwConfig.getNics().getNetworkInterface()) {
				String name = jaxbnic.getName();
				boolean fromDef = Boolean.FALSE;
				VirtualNICConfiguration vnic = null;
				// A vethernet id takes precedence over a vnet reservation; a reservation-only NIC
				// is built with its vnet and then given the reservation.
				if (jaxbnic.getVethernetId() != null) {
					vnic = new VirtualNICConfiguration(name, fromDef,
							jaxbnic.getVethernetId(), true);
				} else if (jaxbnic.getVnetReservation() != null) {
					vnic = new VirtualNICConfiguration(name, jaxbnic.getVnet());
					vnic.setVnetReservation(jaxbnic.getVnetReservation());
				} else {
					// this should never ideally happen
					_LOGGER.severe("Neither Vethernet nor IPReservation provided. VNIC can't be initialized.");
				}
				nicList.add(vnic);
			}
			// Lock flags for NICs, disks and attributes are read only when the list has entries
			// and otherwise stay false, mirroring how generateHardwareConfiguration writes them.
			nicListLocked = jaxbHwConfig.getNics().isLocked();
		}

		boolean diskListLocked = false;

		List<VirtualDiskConfiguration> diskList = new ArrayList<VirtualDiskConfiguration>();
		if (jaxbHwConfig.getDisks() != null
				&& !SdkViServiceUtil.isNullOrEmpty(jaxbHwConfig.getDisks()
						.getDisk())) {

			for (LocalDiskType jaxbLocalDisk : jaxbHwConfig.getDisks()
					.getDisk()) {
				String name = jaxbLocalDisk.getName();
				boolean fromDefinition = Boolean.FALSE;
				String id = jaxbLocalDisk.getStorageVolumeId();
				// Each disk is rebuilt with fromDefinition false and its storage volume id, then
				// given back the index written in the plan.
				VirtualDiskConfiguration vdisk = new VirtualDiskConfiguration(
						name, fromDefinition, false, id);

				vdisk.setIndex(jaxbLocalDisk.getIndex());
				diskList.add(vdisk);
			}
			diskListLocked = jaxbHwConfig.getDisks().isLocked();

		}

		boolean attributesLocked = false;

		Map<String, String> attributes = new HashMap<String, String>();
		AttributeListType jaxbAttributes = jaxbHwConfig.getAttributes();
		if (jaxbAttributes != null
				&& !SdkViServiceUtil.isNullOrEmpty(jaxbAttributes
						.getAttribute())) {

			for (AttributeType jaxbAttr : jaxbAttributes.getAttribute()) {

				// Attributes go into a HashMap, so a name repeated in the plan keeps its last
				// value.
				attributes.put(jaxbAttr.getName(), jaxbAttr.getValue());
			}

			attributesLocked = jaxbHwConfig.getAttributes().isLocked();

		}
		// Image list and entry are optional; generateHardwareConfiguration never writes them, so
		// plans it produced yield null values and unlocked flags.
		String imageList = jaxbHwConfig.getImageList() != null ? jaxbHwConfig
				.getImageList().getValue() : null;
		boolean imageListLocked = jaxbHwConfig.getImageList() != null ? jaxbHwConfig
				.getImageList().isLocked() : false;
		String imageListEntry = jaxbHwConfig.getImageListEntry() != null ? jaxbHwConfig
				.getImageListEntry().getValue() : null;
		boolean imageListEntryLocked = jaxbHwConfig.getImageListEntry() != null ? jaxbHwConfig
				.getImageListEntry().isLocked() : false;

		// The last two arguments are always null and false here.
		HardwareConfiguration hwConfig = new HardwareConfiguration(label,
				shape, shapeLocked, imageList, imageListLocked, imageListEntry,
				imageListEntryLocked, haEnabled, haLocked, virtio, virtioLocked,
				account, quota, priority, sshKey, sshKeyLocked, tags,
				tagsLocked, placeReqs, placeReqsLocked, attributes,
				attributesLocked, diskList, diskListLocked, nicList,
				nicListLocked, null, false);
		return hwConfig;

	}
	
}
