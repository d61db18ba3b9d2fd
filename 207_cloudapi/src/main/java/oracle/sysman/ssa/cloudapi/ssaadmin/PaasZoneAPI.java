/*
 * Exposes PaaS zone administration as REST endpoints under the paaszones path: listing, creating,
 * reading, updating and deleting zones, plus reading zone metadata. Each endpoint first reads the
 * request locale from the execution context and logs a localized input message. It then delegates
 * to PaasZoneManager and turns the result into a REST entity through DataTransformUtils and
 * CloudAPIUtils. Most successes return a JSON string built by a fresh ObjectMapper; an
 * SSADataValidationException becomes a 400 with a localized validation message, and any other
 * exception is logged and becomes a 500. The injected uriInfo supplies the request URI that
 * becomes the link of returned entities.
 */
package oracle.sysman.ssa.cloudapi.ssaadmin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.FilterProvider;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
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
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.UriInfo;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SSAGenericEntryType;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaStatusMessage;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneCollection;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneEntity;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneUpdate;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneGetDetailsEnum;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;
import oracle.sysman.ssa.cloudapi.utils.DataTransformUtils;

/**
 * Root resource path; every other path in this class is relative to it, so roles, constraints,
 * members, pools and metadata sit one or two segments below.
 */
@Path("/extws/cloudservices/admin/cfw/v1/paaszones")
@XmlSeeAlso({SSAGenericEntryType.class})
public class PaasZoneAPI
{
  /**
   * Logger variable
   */
  private static final Logger s_log = Logger.getLogger("admin.restapi");

  private JAXBContext ctx;

  // Injected by the JAX-RS runtime with the current request's URI data; every endpoint that builds
  // a link reads its absolute path from here.
  @Context
    UriInfo uriInfo;

  @SuppressWarnings("CheckReturnValue")
  @GET
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getAllZones()
  {
    // The locale is read outside the try so the catch block can still localize its error text.
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("GET_ALL_ZONE_INPUTS", locale);

    s_log.info(internalMsg);
    
    try {
      ObjectMapper mapper = new ObjectMapper();

      // Basic target data for the zones is wrapped with uriInfo by the collection, so each item
      // can carry a link relative to this request.
      List<BasicTargetInfo> zoneItems = PaasZoneManager.getAllZones();
      PaasZoneCollection zoneCollection = getZoneCollection(zoneItems,uriInfo);

      //filter on the outgoing entity to display only the required attributes
      FilterProvider filter = null;

      // Despite the variable name, these are the only properties kept: filterOutAllExcept drops
      // every other property, so list items show just name, description, type, id and
      // canonicalLink.
      Set<String> propsToExclude = new HashSet<String>() {{
          add("name");
          add("description");
          add("type");
          add("id");
          add("canonicalLink");
        }};

      // Jackson applies this filter only to beans that declare the filter id
      // ssaresourceentityfilter, so other beans in the collection are written with all their
      // properties.
      filter =
        new SimpleFilterProvider().addFilter("ssaresourceentityfilter",
                                             SimpleBeanPropertyFilter.
                                               filterOutAllExcept(propsToExclude));

      // The entity is a prebuilt JSON string rather than an object, so the filter above, not the
      // JAX-RS provider, decides which fields appear.
      String zoneColl = mapper.writer(filter).writeValueAsString(zoneCollection);
      return Response.ok(zoneColl).build();
    }
    catch (Exception e) {
      // Any failure, including one during serialization, gives a 500 with a localized message; the
      // exception detail goes only to the log.
      s_log.severe("Error occured while retrieving the list of Paas Zones : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_GET_ALL_FAILURE", locale);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }
  
  // Creates a zone from the request body and answers with the stored zone re-read from the
  // manager, so the response reflects server-side values such as the id rather than echoing the
  // input.
  @SuppressWarnings("CheckReturnValue")
  @POST
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response createPaasZone(PaasZoneEntity zoneEntity) {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("CREATE_ZONE_INPUTS", locale, zoneEntity.getName(), zoneEntity.getDescription(), zoneEntity.getCredential());

    s_log.info(internalMsg);
    
    try {
         // Converts the REST entity to the manager's PaasZone model before the manager validates
         // and creates it.
         PaasZone zone = DataTransformUtils.convertZoneEntity2Zone(zoneEntity);

      //API below performs added validation and throws SSADataValidationException
      int retValue = PaasZoneManager.createZone(zone);

      // A return of 0 is treated as success; any other value takes the else branch and yields a
      // 500 with no validation detail.
      if(retValue == 0) {
        // createZone returns only a status code, so the new id is looked up by the name just
        // created; that id then forms both the link and the key for re-reading details.
        String zoneId = PaasZoneManager.getZoneIdForName(zone.getName());

        // Built from the collection URI the POST was sent to, together with the new id.
        String zoneUri = CloudAPIUtils.formURI(uriInfo.getAbsolutePath().toASCIIString(), zoneId);

        zone = PaasZoneManager.getZoneDetailsGuid(zoneId);

        //form the entitiy for returned response and serialize it
        PaasZoneEntity pze = DataTransformUtils.convertZoneDetails(zone, zoneId, zoneUri,
                                PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED);
        // getOwnerDetails is applied to the entity before serialization, as after every details
        // conversion in this class.
        CloudAPIUtils.getOwnerDetails(pze);
        
        ObjectMapper oMapper = new ObjectMapper();
        String serializedZone = oMapper.writeValueAsString(pze);
        // 201 Created here, unlike the 200 returned by the read endpoints.
        return Response.status(Status.CREATED).entity(serializedZone).build();
      }

      else {
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_CREATE_FAILURE", locale);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
      }
    }
    catch (SSADataValidationException valEx) {
      // Caught ahead of the generic handler so input rejected by the manager maps to a 400 with a
      // localized message instead of a 500; it is not logged as severe.
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while creating the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_CREATE_FAILURE", locale);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }

  // Returns one zone, with the expands query choosing how much of it is expanded; when the
  // parameter is absent it defaults to "default", which getDetailsMethod maps to no expansion.
  @GET
  @Path("{zoneguid}")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getPaasZoneDetailsExpandsNew(@PathParam("zoneguid") String zoneGuid, 
                                               @DefaultValue("default") @QueryParam("expands") String expands)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("GET_ZONE_DETAILS_INPUTS", locale, zoneGuid, expands);

    s_log.info(internalMsg);
    
    // Unlike the sub-resource endpoints, the absolute path here is already the zone's own URI and
    // is used unchanged as its link.
    try {
      ObjectMapper oMapper = new ObjectMapper();

      //API below throws SSADataValidationException
      PaasZone zoneObj = PaasZoneManager.getZoneDetailsGuid(zoneGuid);
      
      //form the entitiy for returned response and serialize it
      PaasZoneEntity pze = DataTransformUtils.convertZoneDetails(zoneObj, zoneGuid, uriInfo.getAbsolutePath().toASCIIString(),
                                                                 getDetailsMethod(expands));
      CloudAPIUtils.getOwnerDetails(pze);
      
      String serializedZone = oMapper.writeValueAsString(pze);
      return Response.ok(serializedZone).build();
    }
    catch (SSADataValidationException valEx) {
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the details of the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DETAILS_FAILURE", locale, zoneGuid);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }
  
  // Maps the expands value to a detail mode by exact, case-sensitive match on all, members,
  // constraints, roles or pools. Anything else, such as "default", "Members" or a list like
  // "roles,pools", falls through to GET_DETAILS_NONE_EXPANDED, so an unknown value never raises an
  // error.
  private
  PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod
  getDetailsMethod(String key) {
    if("all".equals(key)) {
      return  PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED;
    } else if ("members".equals(key)) {
      return PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED;
    } else if("constraints".equals(key)){
      return PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED;
    } else if("roles".equals(key)){
      return PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED;
    } else if("pools".equals(key)) {
      return PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED;
    }
    else
      return PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED;
  }

  // Returns the zone in GET_ASSOC_ROLES mode; the constraints, members and pools endpoints below
  // repeat these steps with a different detail mode and trailing segment.
  @GET
  @Path("{zoneguid}/roles")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getPaasZoneDetailsRoles(@PathParam("zoneguid") String zoneGuid)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("GET_ZONE_DETAILS_INPUTS", locale, zoneGuid, "roles");

    s_log.info(internalMsg);
    
    try {
      ObjectMapper oMapper = new ObjectMapper();

      //API below throws SSADataValidationException
      PaasZone zoneObj = PaasZoneManager.getZoneDetailsGuid(zoneGuid);
      
      //Derive the URI for zone
      String zoneRolesUri = uriInfo.getAbsolutePath().toASCIIString();
      // Strips the trailing segment to get the zone URI, keeping the slash:
      // .../paaszones/ABC/roles becomes .../paaszones/ABC/. lastIndexOf is used so an id that
      // itself contains "roles" is not cut, and the @Path template guarantees the segment is
      // present.
      String zoneUri = zoneRolesUri.substring(0,zoneRolesUri.lastIndexOf("roles"));
      
      //form the entitiy for returned response and serialize it
      PaasZoneEntity pze = DataTransformUtils.convertZoneDetails(zoneObj, zoneGuid, zoneUri,
                                                                 PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_ASSOC_ROLES);
      CloudAPIUtils.getOwnerDetails(pze);
      
      String serializedZone = oMapper.writeValueAsString(pze);
      return Response.ok(serializedZone).build();
    }
    catch (SSADataValidationException valEx) {
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the details of the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DETAILS_FAILURE", locale, zoneGuid);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }
  
  // Same flow as the roles endpoint, using the GET_ASSOC_CONSTRAINTS detail mode.
  @GET
  @Path("{zoneguid}/constraints")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getPaasZoneDetailsConstraints(@PathParam("zoneguid") String zoneGuid)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("GET_ZONE_DETAILS_INPUTS", locale, zoneGuid, "constraints");

    s_log.info(internalMsg);
    
    try {
      ObjectMapper oMapper = new ObjectMapper();

      //API below throws SSADataValidationException
      PaasZone zoneObj = PaasZoneManager.getZoneDetailsGuid(zoneGuid);
      
      //Derive the URI for zone
      String zoneConstraintsUri = uriInfo.getAbsolutePath().toASCIIString();
      // Same derivation as for roles: .../paaszones/ABC/constraints becomes .../paaszones/ABC/.
      String zoneUri = zoneConstraintsUri.substring(0,zoneConstraintsUri.lastIndexOf("constraints"));
      
      //form the entitiy for returned response and serialize it
      PaasZoneEntity pze = DataTransformUtils.convertZoneDetails(zoneObj, zoneGuid, zoneUri,
                                                                 PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_ASSOC_CONSTRAINTS);
      CloudAPIUtils.getOwnerDetails(pze);
      
      String serializedZone = oMapper.writeValueAsString(pze);
      return Response.ok(serializedZone).build();
    }
    catch (SSADataValidationException valEx) {
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the details of the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DETAILS_FAILURE", locale, zoneGuid);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }
  
  // Same flow as the roles endpoint, using the GET_ASSOC_MEMBERS detail mode.
  @GET
  @Path("{zoneguid}/members")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getPaasZoneDetailsMembers(@PathParam("zoneguid") String zoneGuid)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("GET_ZONE_DETAILS_INPUTS", locale, zoneGuid, "members");

    s_log.info(internalMsg);
    
    try {
      ObjectMapper oMapper = new ObjectMapper();

      //API below throws SSADataValidationException
      PaasZone zoneObj = PaasZoneManager.getZoneDetailsGuid(zoneGuid);
      
      //Derive the URI for zone
      String zoneMembersUri = uriInfo.getAbsolutePath().toASCIIString();
      // Same derivation as for roles: .../paaszones/ABC/members becomes .../paaszones/ABC/.
      String zoneUri = zoneMembersUri.substring(0,zoneMembersUri.lastIndexOf("members"));
      
      //form the entitiy for returned response and serialize it
      PaasZoneEntity pze = DataTransformUtils.convertZoneDetails(zoneObj, zoneGuid, zoneUri,
                                                                 PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_ASSOC_MEMBERS);
      CloudAPIUtils.getOwnerDetails(pze);
      
      String serializedZone = oMapper.writeValueAsString(pze);
      return Response.ok(serializedZone).build();
    }
    catch (SSADataValidationException valEx) {
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the details of the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DETAILS_FAILURE", locale, zoneGuid);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }


  // Same flow as the roles endpoint, using the GET_ASSOC_POOLS detail mode.
  @GET
  @Path("{zoneguid}/pools")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getPaasZoneDetailsSoftwarePools(@PathParam("zoneguid") String zoneGuid)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("GET_ZONE_DETAILS_INPUTS", locale, zoneGuid, "pools");

    s_log.info(internalMsg);
    
    try {
      ObjectMapper oMapper = new ObjectMapper();

      //API below throws SSADataValidationException
      PaasZone zoneObj = PaasZoneManager.getZoneDetailsGuid(zoneGuid);
      
      //Derive the URI for zone
      String zonePoolsUri = uriInfo.getAbsolutePath().toASCIIString();
      // Same derivation as for roles: .../paaszones/ABC/pools becomes .../paaszones/ABC/.
      String zoneUri = zonePoolsUri.substring(0,zonePoolsUri.lastIndexOf("pools"));
      
      //form the entitiy for returned response and serialize it
      PaasZoneEntity pze = DataTransformUtils.convertZoneDetails(zoneObj, zoneGuid, zoneUri,
                                                                 PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod.GET_ASSOC_POOLS);
      CloudAPIUtils.getOwnerDetails(pze);
      
      String serializedZone = oMapper.writeValueAsString(pze);
      return Response.ok(serializedZone).build();
    }
    catch (SSADataValidationException valEx) {
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the details of the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DETAILS_FAILURE", locale, zoneGuid);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }

  // PUT goes to the collection path with no id: the zone is identified by the name in the body,
  // and the reply is a status message rather than the zone entity.
  @PUT
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response updatePaasZone(PaasZoneUpdate zoneUpdate) {
      Locale locale = EMExecutionContext.getExecutionContext().getLocale();
      String internalMsg = CloudAPIUtils.getResourceString("UPDATE_ZONE_INPUTS", locale, zoneUpdate.getName(), zoneUpdate.getDescription(),
                                                           zoneUpdate.getCredential());

      s_log.info(internalMsg);
      
      try {
          // Builds the add side of the change from the update; the remove lists are passed to
          // updateZone separately.
          PaasZone zone = getPaasZoneObject(zoneUpdate);

          // Gather the set of hosts and roles to remove from the zone
          List<String> rolesToRemove = zoneUpdate.getRolesToRemove();
          List<String> hostsToRemove = zoneUpdate.getMembersToRemove();
          List<String> ovmZonesToRemove = zoneUpdate.getMembersToRemove();
          
          // As with create, 0 means success and any other code becomes a 500.
          int retCode = PaasZoneManager.updateZone(zone, hostsToRemove, ovmZonesToRemove, rolesToRemove);
          if(retCode == 0) {
            PaasZoneManager.getZoneDetails(zone.getName());
            // The success message names the zone by the name sent in the request.
            String successMsg = CloudAPIUtils.getResourceString("ZONE_UPDATE_SUCCESS", locale, zone.getName());
            return Response.status(Status.OK).entity(new SsaStatusMessage(successMsg)).build();
          }
          String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_UPDATE_FAILURE", locale);
          return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
      }
      catch (SSADataValidationException valEx) {
          return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
      }
      catch (Exception e) {
          s_log.severe("Error occured while updating the Paas Zone : ",e);
          String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_UPDATE_FAILURE", locale);
          return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
      }
  }
  // Deletes by id; the template variable is named zone-guid here but binds the same single segment
  // after paaszones as zoneguid in the read endpoints.
  @DELETE
  @Path("{zone-guid}")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response deletePaasZoneGuid(@PathParam("zone-guid") String zoneGuid)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    String internalMsg = CloudAPIUtils.getResourceString("DELETE_ZONE_INPUTS", locale, zoneGuid);

    s_log.info(internalMsg);
    
    try {
      int retCode = PaasZoneManager.deleteZoneGuid(zoneGuid);
      // 0 means deleted; a non-zero code gives a 500 naming the id, while validation failures
      // raised by the manager give a 400.
      if(retCode == 0) {
        String deleteSuccess = CloudAPIUtils.getResourceString("ZONE_DELETE_SUCCESS", locale, zoneGuid);
        return Response.status(Status.OK).entity(new SsaStatusMessage(deleteSuccess)).build();
      }
    String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DELETE_FAILURE", locale, zoneGuid);
    return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
    catch (SSADataValidationException valEx) {
      return Response.status(Status.BAD_REQUEST).entity(CloudAPIUtils.getLocalizeValidationMessage(valEx,locale)).build();
    }
    catch (Exception e) {
      s_log.severe("Error occured while deleting the Paas Zone : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_DELETE_FAILURE", locale, zoneGuid);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }

  // Get the metadata associated with a zone.
  @GET
  @Path("metadata")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getPaasZoneMetadata() {


    // JAX-RS matches the literal metadata segment ahead of the {zoneguid} template, so GET
    // .../paaszones/metadata reaches this method rather than the details lookup.
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    try {
      PaasZoneMetaData md = PaasZoneManager.getPaasZoneMetaData();
      // The metadata object itself is the entity, so the JAX-RS provider for the negotiated JSON
      // or XML type serializes it, unlike the endpoints that return prebuilt JSON strings.
      return Response.ok(md).build();
    }
    catch (Exception e) {
      // This endpoint has no validation branch: every failure becomes a 500.
      s_log.severe("Error occured while getting Paas Zone metadata info : ",e);
      String internalErrMsg = CloudAPIUtils.getResourceString("ZONE_METADATA_FAILURE", locale,"");
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(CloudAPIUtils.getErrorMessage(internalErrMsg)).build();
    }
  }

  /**
   * Helper method to create a collection of REST PaasZones
   * @param zonesList
   * @param uriInfo
   * @return the zone collection
   */
   
  private static PaasZoneCollection getZoneCollection(List<BasicTargetInfo> zonesList,UriInfo uriInfo)
  {
    // Thin wrapper; the collection constructor takes the zone list and uriInfo together to build
    // items and their links.
    PaasZoneCollection zoneCollection = new PaasZoneCollection(zonesList, uriInfo);
    return zoneCollection;
  }

  /**
   * Helper method to create a PaasZone corresponding to a zone update request
   * @param zoneUpdate
   * @return the zone to update
   */
  private PaasZone getPaasZoneObject(PaasZoneUpdate zoneUpdate) {
      // memberType stays null, so the PaasZone carries only name, description, credential, the
      // members and roles to add, and the constraints from the update.
      String memberType = null;
      List<String> membersToAdd = zoneUpdate.getMembersToAdd();
      // Create a PaasZone object for passing the parameters to the DAO layer
      PaasZone zone = new PaasZone(zoneUpdate.getName(), zoneUpdate.getDescription(), memberType,
                                   membersToAdd, zoneUpdate.getCredential(), zoneUpdate.getRolesToAdd(),
                                   zoneUpdate.getConstraints());
      return zone;
  }

}
