/*
 * Serves service template administration as JAX-RS resources under one base path: listing,
 * reading, creating, updating and deleting templates, plus reading handler metadata that describes
 * the available service family and type pairs. Each public handler reads the caller's locale from
 * EMExecutionContext and delegates the work to ServiceTemplateManager. DataTransformUtils converts
 * between REST entities and SDK Template or executable metadata objects, and most handlers
 * serialize the result into the response body with a new Jackson ObjectMapper. Failures are mapped
 * to HTTP statuses: a separately caught SSADataValidationException gives 400 with a localized
 * validation message, while other exceptions or a nonzero manager return code give 500 with a
 * localized resource string. The injected UriInfo supplies the request URL from which self and
 * canonical links are built.
 */
package oracle.sysman.ssa.cloudapi.ssaadmin;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SortedSet;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerManager;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadata;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaStatusMessage;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceExecutableMetaEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateCollection;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadataItem;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;
import oracle.sysman.ssa.cloudapi.utils.DataTransformUtils;

@Path("/extws/cloudservices/admin/cfw/v1/servicetemplates")
public class ServiceTemplateAPI
{

	/**
	 * One logger shared by all handlers. Validation failures in create and update and all failures
	 * in delete and metadata are logged as warnings or severe; validation failures in get and
	 * delete are not logged.
	 */
	private static final Logger s_log = Logger.getLogger("admin.restapi");


	/**
	 * Injected by the JAX-RS runtime. getAbsolutePath() on it gives the request URL that handlers
	 * turn into self and canonical links.
	 */
	@Context
	UriInfo uriInfo;


	/**
	 * The servicefamily query parameter is optional; when it is absent JAX-RS supplies null, which
	 * is forwarded unchanged to the manager.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getAllServiceTemplates(@QueryParam("servicefamily") String serviceFamilyName)
	{
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();

		try
		{
			List<ServiceTemplateSummary> templateItems = ServiceTemplateManager.getAllServiceTemplates(serviceFamilyName);
			// The summaries and the request's UriInfo go together into the collection object,
			// which is what gets serialized.
			ServiceTemplateCollection templateCollection = new ServiceTemplateCollection(templateItems, uriInfo);

			ObjectMapper oMapper = new ObjectMapper();

			String serializedTemplatesSummary = oMapper.writeValueAsString(templateCollection);

			return Response.ok(serializedTemplatesSummary).build();
		}
		catch (Exception e)
		{
			// No separate validation catch exists here, so any failure, validation errors
			// included, is reported as 500 with the generic list-failure message.
			s_log.severe("Error occured while retrieving the list of service templates : ", e);

			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_GET_ALL_FAILURE", locale);

			return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
			.build();
		}
	}

	@GET
	@Path("{templateId}")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response getServiceTemplate(@PathParam("templateId") String templateId) {

		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		String internalMsg = "REST Service request to get Service Template details for service template id " + templateId
				+ "received.";

		s_log.info(internalMsg);

		try {
			// The path id goes straight to the manager; a validation exception it throws becomes a
			// 400 response below.
			Template template = ServiceTemplateManager.getServiceTemplate(templateId);
			ServiceTemplateEntity entity = DataTransformUtils.convertServiceTemplate(template);

			// The request URL already ends with the template id, so the same absolute path is used
			// as both the canonical and the self link.
			entity.setCanonicalLink(uriInfo.getAbsolutePath().toASCIIString());
			entity.setSelfLink(uriInfo.getAbsolutePath().toASCIIString());
			entity.setGet(true);

			ObjectMapper oMapper = new ObjectMapper();

			String serialized = oMapper.writeValueAsString(entity);

			return Response.ok(serialized).build();

		}
		catch (SSADataValidationException valEx)
		{
			// The localized validation message is returned without logging the exception.
			return Response.status(Response.Status.BAD_REQUEST)
				.entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();
		}
		catch (Exception e) {
			s_log.severe("Error occured while retrieving the details of the Service TemplateID : " + templateId, e);
			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_DETAILS_FAILURE", locale,
					templateId);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response createServiceTemplate(ServiceTemplateEntity serviceTemplate) {

		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		String internalMsg = "REST Service request to create Service Template received.";

		s_log.info(internalMsg);

		try {
			// Family and type are copied from the top-level entity into the nested executable meta
			// before conversion, so the converter sees matching values; when no nested meta is
			// sent, this step is skipped.
			if(serviceTemplate.getServiceExecutableMeta()!=null){
				serviceTemplate.getServiceExecutableMeta().setServiceFamily(serviceTemplate.getServiceFamily());
				serviceTemplate.getServiceExecutableMeta().setServiceType(serviceTemplate.getServiceType());
			}
			
			Template template = DataTransformUtils.convertServiceTemplateEntity(serviceTemplate);

			// A return value of 0 means success; any other value takes the else branch and yields
			// 500.
			int rvalue = ServiceTemplateManager.createServiceTemplate(template);

			if (rvalue == 0) {

				// The stored template is read back by name and family so the response carries the
				// id the store holds; that id is then appended to the collection URL with formURI
				// to form both links.
				Template templateDB = ServiceTemplateManager.getServiceTemplate(template.getName(), template.getServiceFamily());
				ServiceTemplateEntity se = DataTransformUtils.convertServiceTemplate(templateDB);

				se.setCanonicalLink(CloudAPIUtils.formURI(uriInfo.getAbsolutePath().toASCIIString(), se.getId()));
				se.setSelfLink(CloudAPIUtils.formURI(uriInfo.getAbsolutePath().toASCIIString(), se.getId()));
				se.setGet(true);
				// Family and type in the response are taken from the request body, overriding
				// whatever the conversion of the stored template produced.
				se.setServiceFamily(serviceTemplate.getServiceFamily());
				se.setServiceType(serviceTemplate.getServiceType());
				ObjectMapper oMapper = new ObjectMapper();

				String serialized = oMapper.writeValueAsString(se);

				// 201 Created, with the serialized stored template as the body.
				return Response.status(Response.Status.CREATED).entity(serialized).build();

			}
			else {
				String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_CREATE_FAILURE", locale);

				return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
						.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
			}

		}
		catch (SSADataValidationException valEx)
		{
			s_log.warning("Error occured while creating Service Template", valEx);

			return Response.status(Response.Status.BAD_REQUEST)
				.entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();
		}
		catch (Exception e) {
			s_log.severe("Error occured while creating Service Template", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_CREATE_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}
	}


	@DELETE
	@Path("{templateId}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteServiceTemplate(@PathParam("templateId") String templateId)
	{

		Locale locale = EMExecutionContext.getExecutionContext().getLocale();

		try
		{
			// Only a return code of 0 counts as success.
			int retCode = ServiceTemplateManager.deleteServiceTemplate(templateId);

			if (retCode == 0)
			{
				String successMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_DELETE_SUCCESS", locale, templateId);

				// Unlike the other handlers, the success body is an SsaStatusMessage object rather
				// than a pre-serialized string, so the JAX-RS runtime's own writer serializes it.
				return Response.status(Response.Status.OK).entity(new SsaStatusMessage(successMsg)).build();
			}

			else
			{
				String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_DELETE_FAILURE", locale);

				return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
			}
		}

		catch (SSADataValidationException valEx)
		{
			return Response.status(Response.Status.BAD_REQUEST)
			.entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();
		}

		catch (Exception e)
		{
			s_log.warning("Error occured while deleting a service template: ", e);

			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_DELETE_FAILURE", locale);

			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
				.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}

	}

	/**
	 * Three GET overloads narrow the metadata query: this one passes both family and type, the
	 * next passes type as null, and the last passes both as null.
	 */
	@GET
	@Path("metadata/{serviceFamily}/{serviceType}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getMetaData(@PathParam("serviceFamily") String serviceFamily, @PathParam("serviceType") String serviceType)
	{
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		String output = null;
		try
		{
			// The canonical link built from the request URL is passed to the manager and also
			// placed on the REST metadata returned.
			String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);
			ServiceTemplateMetadata ssaMetadata = ServiceTemplateManager.getCfwMetadata(canonicalLink, serviceFamily, serviceType);
			// If the manager returns null, convertToRestMetadata returns null and Jackson writes
			// the JSON literal null with status 200.
			oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata ssaRestMetadata = convertToRestMetadata(
				ssaMetadata, canonicalLink);

			ObjectMapper oMapper = new ObjectMapper();

			output = oMapper.writeValueAsString(ssaRestMetadata);

			return Response.ok(output).build();
		}
		catch (Exception ex) {
			// The localized resource string is used both as the log message and as the error body.
			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_EXECUTABLE_METADATA", locale);
			s_log.warning(internalErrMsg, ex);

			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}
	}

	@GET
	@Path("metadata/{serviceFamily}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getMetaData(@PathParam("serviceFamily") String serviceFamily)
	{
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		String output = null;
		
		try
		{
			String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);
			// A null service type asks the manager for metadata across every type of the given
			// family.
			ServiceTemplateMetadata ssaMetadata = ServiceTemplateManager.getCfwMetadata(canonicalLink, serviceFamily, null);
			oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata ssaRestMetadata = convertToRestMetadata(
				ssaMetadata, canonicalLink);

			ObjectMapper oMapper = new ObjectMapper();

			output = oMapper.writeValueAsString(ssaRestMetadata);

			return Response.ok(output).build();
		}
		catch (Exception ex) {
			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_EXECUTABLE_METADATA", locale);
			s_log.warning(internalErrMsg, ex);

			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}
	}

	@GET
	@Path("metadata")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getMetaData()
	{
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		String output = null;
		
		try
		{
			String canonicalLink = CloudAPIUtils.getCanonicalLink(uriInfo);
			// Both filters null request metadata for every family and type the manager knows.
			ServiceTemplateMetadata ssaMetadata = ServiceTemplateManager.getCfwMetadata(canonicalLink, null, null);
			oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata ssaRestMetadata = convertToRestMetadata(
				ssaMetadata, canonicalLink);

			ObjectMapper oMapper = new ObjectMapper();

			output = oMapper.writeValueAsString(ssaRestMetadata);

			return Response.ok(output).build();
		}
		catch (Exception ex) {
			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_EXECUTABLE_METADATA", locale);
			s_log.warning(internalErrMsg, ex);

			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}

	}

	@POST
	@Path("metadata")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getExecutableMetaData(ServiceExecutableMetaEntity entity) {

		SdkssaServiceTemplateAM templateAM = null;
      
		Locale locale = EMExecutionContext.getExecutionContext()
				.getLocale();
		try {

			// The request entity is converted to SDK metadata, which loadConfigurations then works
			// on in place, since its return value is not used.
			ServiceExecutableMetaData metadata = DataTransformUtils
					.convertServiceExecutableMetaEntity(entity);

			ServiceTemplateManager.loadConfigurations(metadata);
			// The enriched metadata is converted back using the family and type from the request,
			// and the resulting object, not a JSON string, becomes the response entity.
			return Response.ok(
					DataTransformUtils.convertServiceExecutableMetaData(
							metadata, entity.getServiceFamily(),
							entity.getServiceType())).build();

		} catch (SSADataValidationException valEx) {
			// Invalid input in the posted entity becomes 400 with the localized validation
			// message.
			return Response
					.status(Response.Status.BAD_REQUEST)
					.entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,
							locale)).build();
		} catch (Exception ex) {
			String internalErrMsg = CloudAPIUtils.getResourceString(
					"SERVICE_TEMPLATE_EXECUTABLE_METADATA", locale);
			s_log.warning(internalErrMsg, ex);

			return Response
					.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg))
					.build();

		} finally {
			SSAModelUtil.releaseTemplateAppModule(templateAM);
		}

	}

	@PUT
	@Path("{templateId}")
	@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public Response updateServiceTemplate(@PathParam("templateId") String templateId, ServiceTemplateEntity serviceTemplate) {

		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		String internalMsg = "REST Service request to update Service Template received.";

		s_log.info(internalMsg);

		try {

			// Todo Check if the id contained within the the resource should
			// match.
			serviceTemplate.setId(templateId);
			Template templateUpdate = DataTransformUtils.convertServiceTemplateEntity(serviceTemplate);

			// As with create, 0 means success and any other value leads to 500.
			int rvalue = ServiceTemplateManager.updateServiceTemplate(templateUpdate);

			if (rvalue == 0) {
				// The success body is the plain localized string, not wrapped in an error or
				// status object.
				return Response.status(Response.Status.OK)
						.entity(CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_UPDATE_SUCCESS", locale)).build();
			}

			else {
				String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_UPDATE_FAILURE", locale);

				return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
						.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
			}
		}
		catch (SSADataValidationException valEx) {
			s_log.severe("Error occured while deleting Service Template", valEx);
			return Response.status(Response.Status.BAD_REQUEST)
					.entity(CloudAPIUtils.getLocalizeValidationMessage(valEx, locale)).build();
		}
		catch (Exception e) {
			s_log.severe("Error occured while deleting Service Template", e);
			String internalErrMsg = CloudAPIUtils.getResourceString("SERVICE_TEMPLATE_UPDATE_FAILURE", locale);
			return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
					.entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
		}
	}


	/**
	 * Builds metadata JSON straight from the service template handler proxies instead of going
	 * through the manager. Distinct families and types are collected into HashSets, so items come
	 * out in hash order rather than in the sorted set's order. Each family and type pair is
	 * matched against every proxy, so a proxy is only considered under its own pair, and two
	 * proxies with the same pair both produce items. A null serviceType accepts every type and a
	 * null serviceFamily accepts every family; otherwise each must be equal.
	 */
	private static String getMetaData(SdkssaServiceTemplateAM templateAM, String canonicalLink, String serviceFamily,
			String serviceType) throws IOException, JsonGenerationException, JsonMappingException {
		SortedSet<HandlerProxy> handlerProxies = null;
		String itemCanonicalLink = null;
		handlerProxies = HandlerManager.getHandlerProxies(HandlerType.SERVICE_TEMPLATE);
		List<ServiceTemplateMetadataItem> templateMetadataItems = new ArrayList<ServiceTemplateMetadataItem>();
		Set<String> families = new HashSet<String>();
		Set<String> types = new HashSet<String>();
		// With no proxies, the item list stays empty and an empty metadata object is still
		// serialized.
		if (handlerProxies != null && !handlerProxies.isEmpty()) {
			for (HandlerProxy proxy : handlerProxies) {
				families.add(proxy.getServiceFamily());
				types.add(proxy.getServiceType());
			}

			for (String family : families) {
				for (String type : types) {
					for (HandlerProxy proxy : handlerProxies) {
						if (family.equals(proxy.getServiceFamily()) && type.equals(proxy.getServiceType())) {
							boolean add = false;
							// Type filter first: with serviceType "T", proxies (F,T) and (G,U)
							// give add true only for (F,T).
							if (serviceType == null) {
								add = true;
							}
							else {
								if (serviceType != null) {
									if (serviceType.equals(type)) {
										add = true;
									}
								}
							}
							// Family filter next, which can only clear add: with serviceFamily
							// "G", the (F,T) match from above becomes false.
							if (!(serviceFamily == null)) {
								if (add) {
									if (serviceFamily.equals(family)) {
										add = true;
									}
									else
										add = false;
								}
							}

							if (add) {

								String displayName = null;
								// Display name and description are optional on a proxy; when one
								// is missing, null is passed to the item.
								if (proxy.getDisplayName() != null) {
									displayName = proxy.getDisplayName().getLocalizedString();
								}
								String description = null;
								if (proxy.getDescription() != null) {
									description = proxy.getDescription().getLocalizedString();
								}

								// templateAM is dereferenced only once a proxy matches, so it must
								// be non-null whenever any item is produced.
								ExecutablePayloadOptionsVD execOptionsVD = templateAM.getExecutableOptionsDescriptor(proxy);

								// Keeps everything up to and including "metadata/" (nine
								// characters), so the link is expected to contain that segment.
								// For example, a link ending "servicetemplates/metadata/F" becomes
								// a base ending "servicetemplates/metadata/", and "F/T" is then
								// joined to it for the item link.
								String baseLink = canonicalLink.substring(0, canonicalLink.indexOf("metadata/") + 9);

								itemCanonicalLink = CloudAPIUtils.formURI(baseLink, family + "/" + type);

								ServiceTemplateMetadataItem templateMetadataItem = new ServiceTemplateMetadataItem(displayName,
										description, family, type, execOptionsVD, itemCanonicalLink);
								// Payload descriptors for the proxy are attached after
								// construction, since the constructor does not take them.
								templateMetadataItem.setPayloads(templateAM.getPayLoadDescriptors(proxy));
								templateMetadataItems.add(templateMetadataItem);
							}
						}
					}

				}
			}

		}

		// The top-level object keeps the caller's canonical link, while each item carries its own
		// family/type link.
		oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata templateMetadata = new oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata(
				templateMetadataItems, canonicalLink);
		ObjectMapper oMapper = new ObjectMapper();

		

		String output = oMapper.writeValueAsString(templateMetadata);

		return output;
	}

	@SuppressWarnings("null")
	private oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata convertToRestMetadata(
			ServiceTemplateMetadata ssaMetadata, String canonicalLink) {
		// Maps SDK metadata to the REST type field by field. Unlike getMetaData, each item gets a
		// null canonical link and only the top-level object carries canonicalLink; a null input
		// yields null.
		oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata ssaRestMetadata = null;
		List<ServiceTemplateMetadataItem> ssaRestMetadataItems = new ArrayList<ServiceTemplateMetadataItem>();
		ServiceTemplateMetadataItem ssaRestMetadataItem = null;

		if (ssaMetadata != null) {
			List<oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadataItem> ssaMetadataItems = ssaMetadata
					.getItems();

			for (oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadataItem ssaMetadataItem : ssaMetadataItems) {
				ssaRestMetadataItem = new ServiceTemplateMetadataItem(ssaMetadataItem.getDisplayName(),
						ssaMetadataItem.getDescription(), ssaMetadataItem.getServiceFamily(), ssaMetadataItem.getServiceType(),
						ssaMetadataItem.getExecOptionsVD(), null);
				// Payloads are set separately because the REST item constructor has no payload
				// argument.
				ssaRestMetadataItem.setPayloads(ssaMetadataItem.getPayloads());
				ssaRestMetadataItems.add(ssaRestMetadataItem);
			}

			ssaRestMetadata = new oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata(ssaRestMetadataItems,
					canonicalLink);
		}

		return ssaRestMetadata;
	}

}
