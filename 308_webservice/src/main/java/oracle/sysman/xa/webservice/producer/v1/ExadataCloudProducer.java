/*
 * Serves the Exadata cloud REST endpoints under one JAX-RS resource path. The two POST finders
 * work the same way: they validate the request with a ValidationService, then read values that the
 * validator left in the validation context's custom data (OCI credentials, cell user name and
 * password, per-item errors). After that they call out to OCI or to agents and serialise the
 * result with Jackson. findServices searches OCI for Exadata infrastructures and VM clusters, maps
 * them to EM model objects, and then fills in each one's EM repository state. findStorageServers
 * runs cell discovery through agents, one request item at a time. bulkCreate promotes a whole
 * service tree to targets, and the GET endpoint lists the known regions.
 */
package oracle.sysman.xa.webservice.producer.v1;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.RestException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.webservice.model.OCIEMObjectMapper;
import oracle.sysman.xa.webservice.model.inbound.EMAutoVirtualMachineCluster;
import oracle.sysman.xa.webservice.model.inbound.EMDBRegion;
import oracle.sysman.xa.webservice.model.inbound.EMDBRegions;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraBulkCreateReq;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraBulkCreateResp;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraBulkCreateSummary;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraBulkCreateTgtResp;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraCreateReq;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraFindSvcReq;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfraFindSvcResp;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfrastructure;
import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;
import oracle.sysman.xa.webservice.model.inbound.EMExadataStorageServer;
import oracle.sysman.xa.webservice.model.inbound.EMExadataStorageServerGrid;
import oracle.sysman.xa.webservice.model.inbound.EMFindStorageServersRequest;
import oracle.sysman.xa.webservice.model.inbound.EMMonitoringAgent;
import oracle.sysman.xa.webservice.model.inbound.EMStorageServerDiscRespList;
import oracle.sysman.xa.webservice.model.inbound.EMStorageServerDiscResponse;
import oracle.sysman.xa.webservice.model.inbound.EMStorageServerDiscoveryRequest;
import oracle.sysman.xa.webservice.model.inbound.EMVirtualMachine;
import oracle.sysman.xa.webservice.model.inbound.EMVirtualMachineCluster;
import oracle.sysman.xa.webservice.model.inbound.ExadataRestResponseBuilder;
import oracle.sysman.xa.webservice.model.outbound.AbstractOCICloudVMCluster;
import oracle.sysman.xa.webservice.model.outbound.AbstractOCIExaInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.AbstractOCIVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIApiUtil;
import oracle.sysman.xa.webservice.model.outbound.OCIAutoVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCICloudExadataInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.OCICloudVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIDbNode;
import oracle.sysman.xa.webservice.model.outbound.OCIExadataInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.model.outbound.OCIResource;
import oracle.sysman.xa.webservice.model.outbound.OCIResponse;
import oracle.sysman.xa.webservice.model.outbound.OCITenancy;
import oracle.sysman.xa.webservice.model.outbound.OCIUrlUtil;
import oracle.sysman.xa.webservice.model.outbound.OCIVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIVMClusterNetwork;
import oracle.sysman.xa.webservice.model.validator.FindServiceInputValidator;
import oracle.sysman.xa.webservice.model.validator.FindStorageServerInputValidator;
import oracle.sysman.xa.webservice.validation.IValidator;
import oracle.sysman.xa.webservice.validation.ValidationService;

import org.codehaus.jettison.json.JSONException;

/**
 * The only field is the static logger. Each request builds its own validation service, mappers and
 * working lists, so no state carries over from one call to the next.
 */
@Path("/exadataCloudInfrastructures")
public class ExadataCloudProducer {
    private static final Logger LOGGER = Logger.getLogger(ExadataCloudProducer.class);

    /**
     * Returns 200 with a JSON list of Exadata services and their members, each with tenancy,
     * region and EM state filled in. A reported validation failure returns the first validation
     * message with that message's HTTP code. A crash during validation, or a credential, JSON,
     * REST or SQL failure later on, is turned into an error response rather than thrown.
     */
    @POST
    @Path("/actions/findServices")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response findServices(EMExadataCloudInfraFindSvcReq findSvcRequest) {
        Response resp = null;
        ValidationService service = null;
        try {
            // FindServiceInputValidator is the only validator. The request is handed to it under
            // FIND_SVC_REQUEST, and the OCI step below reads OCI_CREDS from the same context, so
            // validation must leave the credentials there.
            List<? extends IValidator> validators =
                    Arrays.asList(new FindServiceInputValidator());
            service = ValidationService.newInstance(validators);
            service.getValidationContext().addCustomData("FIND_SVC_REQUEST", findSvcRequest);
            service.setLocale(EMExecutionContext.getExecutionContext().getLocale());
            service.validate();
        } catch (Exception e) {
            LOGGER.severe("Validation Exception while validating the inputs for find services");
            LOGGER.severe(e.getMessage(), e);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
        // Only the first collected message is returned, and its own HTTP code becomes the response
        // status. If two checks fail, the client sees only the first one.
        if (service.getValidationContext().getRestResponseMessages().size() > 0) {
            EMExadataRestResponse e =
                    service.getValidationContext().getRestResponseMessages().get(0);
            resp =
                    new ExadataRestResponseBuilder().respObj(e).statusCode(e.getHttpCode()).build();
            return resp;
        }
        try {
            final OCIRequestAttr.Creds ociCreds =
                    (OCIRequestAttr.Creds) service.getValidationContext().getCustomData("OCI_CREDS");
            final List<OCIResource> ociResourceList;
            // One search returns resources of every kind. Each set below keeps the distinct
            // compartment ids for one resource type, so a compartment is queried once per kind.
            // For example, VmCluster resources in compartments A, A and B give {A, B} and two
            // getVMCluster calls.
            ociResourceList = OCIApiUtil.searchExaInfraResources(ociCreds);
            OCITenancy tenancyDet = OCIApiUtil.getTenancy(ociCreds);
            Set<String> exaInfraCompOcids = ociResourceList.stream().filter(infra -> "ExadataInfrastructure".equals(infra.getResourceType())).map(infra -> infra.getCompartmentId()).collect(Collectors.toSet());
            Set<String> autoVmClusCompOcids = ociResourceList.stream().filter(avmc -> "AutonomousVmCluster".equals(avmc.getResourceType())).map(avmc -> avmc.getCompartmentId()).collect(Collectors.toSet());
            Set<String> vmClusCompOcids = ociResourceList.stream().filter(vmc -> "VmCluster".equals(vmc.getResourceType())).map(vmc -> vmc.getCompartmentId()).collect(Collectors.toSet());
            Set<String> cloudVmClusCompOcids = ociResourceList.stream().filter(infra -> "CloudVmCluster".equals(infra.getResourceType())).map(infra -> infra.getCompartmentId()).collect(Collectors.toSet());
            Set<String> cloudAutoVmClusCompOcids = ociResourceList.stream().filter(infra -> "CloudAutonomousVmCluster".equals(infra.getResourceType())).map(infra -> infra.getCompartmentId()).collect(Collectors.toSet());
            Set<String> cloudExaInfraCompOcids = ociResourceList.stream().filter(infra -> "CloudExadataInfrastructure".equals(infra.getResourceType())).map(infra -> infra.getCompartmentId()).collect(Collectors.toSet());

            // These flags only record whether at least one resource of that type was found. They
            // gate the per-resource network and db-node lookups below.
            boolean foundExaInfra = (exaInfraCompOcids.size() > 0);

            boolean foundCloudExaInfra = (cloudExaInfraCompOcids.size() > 0);

            List<OCIExadataInfrastructure> exaccInfraList = new ArrayList<OCIExadataInfrastructure>();
            List<OCIVMCluster> exaccVmClusterList = new ArrayList<OCIVMCluster>();
            List<OCIAutoVMCluster> exaccAutoVmClusterList = new ArrayList<OCIAutoVMCluster>();

            List<OCICloudExadataInfrastructure> exacsInfraList =
                    new ArrayList<OCICloudExadataInfrastructure>();
            List<OCICloudVMCluster> exacsVmClusterList = new ArrayList<OCICloudVMCluster>();
            List<EMExadataCloudInfrastructure> emExaSvcList =
                    new ArrayList<EMExadataCloudInfrastructure>();
            List<AbstractOCIExaInfrastructure> ociExaInfraList = new ArrayList<>();
            List<AbstractOCIVMCluster> ociExaccVmCluster = new ArrayList<>();
            List<AbstractOCICloudVMCluster> ociExacsVmCluster = new ArrayList<>();

            OCIEMObjectMapper emOciMapper = new OCIEMObjectMapper();

            // Keyed by VM cluster id and handed to buildExaCCList. Networks whose VM cluster id is
            // null are left out, and if two networks carry the same id, the later one overwrites
            // the earlier.
            Map<String, OCIVMClusterNetwork> exaccVmClusterNetworkMap =
                    new HashMap<String, OCIVMClusterNetwork>();
            // Keyed by CloudVmCluster identifier. It is filled only when some
            // CloudExadataInfrastructure was found, which is also the only case in which
            // buildExaCSList is reached.
            Map<String, List<OCIDbNode>> vmClusterDbNodeMap = new HashMap<String, List<OCIDbNode>>();
            if (foundExaInfra) {
                for (OCIResource exaResource : ociResourceList) {

                    if ("ExadataInfrastructure".equals(exaResource.getResourceType())) {

                        // One network-list call is made per ExadataInfrastructure resource, using
                        // that resource's compartment and identifier.
                        List<OCIVMClusterNetwork> nwList = OCIApiUtil.listVMClusterNetworks(ociCreds,
                                exaResource.getCompartmentId(), exaResource.getIdentifier());

                        nwList.forEach(nw -> {
                            if (nw.getVmClusterId() != null) {
                                exaccVmClusterNetworkMap.put(nw.getVmClusterId(), nw);
                            }
                        });
                    }
                }
            }

            if (foundCloudExaInfra) {
                for (OCIResource exaResource : ociResourceList) {
                    if ("CloudVmCluster".equals(exaResource.getResourceType())) {
                        // One db-node call is made per CloudVmCluster resource, and each result is
                        // stored under that cluster's identifier.
                        List<OCIDbNode> dbNodeList = OCIApiUtil.listVMClusterDbNodes(ociCreds,
                                exaResource.getCompartmentId(), exaResource.getIdentifier());
                        vmClusterDbNodeMap.put(exaResource.getIdentifier(), dbNodeList);
                    }
                }
            }

            // Full infrastructure, VM cluster and autonomous VM cluster objects are fetched per
            // compartment, and the results from all compartments are appended into one list per
            // kind.
            for (String compartmentId : exaInfraCompOcids) {
                exaccInfraList.addAll(OCIApiUtil.getExaCCInfra(ociCreds, compartmentId));
            }
            for (String compartmentId : vmClusCompOcids) {
                exaccVmClusterList.addAll(OCIApiUtil.getVMCluster(ociCreds, compartmentId));
            }
            for (String compartmentId : autoVmClusCompOcids) {
                exaccAutoVmClusterList.addAll(OCIApiUtil.getAutoVMCluster(ociCreds, compartmentId));
            }

            // This side is mapped only when at least one infrastructure was fetched. VM clusters
            // or autonomous VM clusters fetched without any infrastructure then appear neither in
            // the result nor in the manage-status lists.
            if (exaccInfraList.size() > 0) {
                List<EMExadataCloudInfrastructure> emExaccList =
                        emOciMapper.buildExaCCList(exaccInfraList, exaccVmClusterList,
                                exaccVmClusterNetworkMap, exaccAutoVmClusterList);
                emExaSvcList.addAll(emExaccList);
                ociExaInfraList.addAll(exaccInfraList);
                ociExaccVmCluster.addAll(exaccVmClusterList);
                // Plain and autonomous VM clusters are added to the same list, which
                // setManageStatus later receives as its second argument.
                ociExaccVmCluster.addAll(exaccAutoVmClusterList);
            }

            for (String compartmentId : cloudExaInfraCompOcids) {
                exacsInfraList.addAll(OCIApiUtil.getExaCSInfra(ociCreds, compartmentId));
            }
            for (String compartmentId : cloudVmClusCompOcids) {
                exacsVmClusterList.addAll(OCIApiUtil.getCloudVMCluster(ociCreds, compartmentId));
            }
            // The same rule applies on this side: cloud VM clusters are mapped and kept only when
            // at least one cloud infrastructure was fetched.
            if (exacsInfraList.size() > 0) {
                List<EMExadataCloudInfrastructure> emExacsList =
                        emOciMapper.buildExaCSList(exacsInfraList, exacsVmClusterList,
                                vmClusterDbNodeMap);
                emExaSvcList.addAll(emExacsList);
                ociExaInfraList.addAll(exacsInfraList);
                ociExacsVmCluster.addAll(exacsVmClusterList);
            }

            // Every service, from either side, gets the tenancy name and the region code from the
            // request. The region name is resolved from that code.
            for (EMExadataCloudInfrastructure svc : emExaSvcList) {
                svc.setTenancy(tenancyDet.getName());
                svc.setRegionCode(findSvcRequest.getRegionCode());
                svc.setRegion(OCIUrlUtil.getRegionName(findSvcRequest.getRegionCode()));
            }
            // A single repository connection from the execution context is shared by all of the EM
            // lookups that follow.
            final EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();

            // For each object, EM properties are loaded before generateLinks is called. The grid
            // is read only after loadAssociatedExadataGrid has run on the service, and a service
            // with no grid skips the storage step.
            for (EMExadataCloudInfrastructure svc : emExaSvcList) {
                svc.loadPropertiesFromEM(repConn);
                svc.generateLinks();

                for (EMVirtualMachineCluster vmCluster : svc.getVirtualMachineClusters()) {
                    vmCluster.loadPropertiesFromEM(repConn);
                    vmCluster.generateLinks();
                    for (EMVirtualMachine vm : vmCluster.getVirtualMachines()) {
                        vm.loadPropertiesFromEM(repConn);
                        vm.generateLinks();
                    }
                }

                for (EMAutoVirtualMachineCluster vmCluster : svc.getAutoVirtualMachineClusters()) {
                    vmCluster.loadPropertiesFromEM(repConn);
                    vmCluster.generateLinks();
                    for (EMVirtualMachine vm : vmCluster.getVirtualMachines()) {
                        vm.loadPropertiesFromEM(repConn);
                        vm.generateLinks();
                    }
                }
                svc.loadAssociatedExadataGrid(repConn);

                EMExadataStorageServerGrid grid = svc.getStorageServerGrid();
                if (grid != null) {
                    grid.loadPropertiesFromEM(repConn);
                    grid.loadAssociatedCells(repConn);
                    grid.generateLinks();
                    // A grid may come back with a null storage server list, so its cells are
                    // loaded only when the list is present.
                    if (grid.getStorageServers() != null) {
                        for (EMExadataStorageServer svr : grid.getStorageServers()) {
                            svr.loadPropertiesFromEM(repConn);
                            svr.generateLinks();
                        }
                    }
                }
            }

            // Manage status is set in a separate pass after every service has been enriched. Each
            // service receives the complete OCI lists of both kinds, not only its own members.
            for (EMExadataCloudInfrastructure svc : emExaSvcList) {
                svc.setManageStatus(ociExaInfraList, ociExaccVmCluster, ociExacsVmCluster, repConn);
            }

            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // count and total are both the full list size, because every service found is returned
            // in this one response.
            EMExadataCloudInfraFindSvcResp svcResp =
                    new EMExadataCloudInfraFindSvcResp.Builder().items(emExaSvcList).count(emExaSvcList.size()).total(emExaSvcList.size()).build();

            return Response.ok(mapper.writeValueAsString(svcResp)).build();
        } catch (EMCredentialException ce) {
            LOGGER.severe("Credential Exception");
            LOGGER.severe(ce.getMessage(), ce);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,
                            ce.getMessage());
            return ex.buildRestResponse();
        } catch (JsonProcessingException pe) {
            LOGGER.severe("JSON parse exception");
            LOGGER.severe(pe.getMessage(), pe);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        } catch (JSONException pe) {
            LOGGER.severe("JSON exception");
            LOGGER.severe(pe.getMessage(), pe);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        } catch (RestException | SQLException e) {
            LOGGER.severe("Exception while querying the exacloud resources");
            LOGGER.severe(e.getMessage(), e);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
    }

    /**
     * Returns one entry per request item, so a single item's failure does not fail the whole call.
     * Entries for items rejected by the validator come first, then one entry per remaining item in
     * request order. A general validation message instead replaces the whole list with that
     * message.
     */
    @POST
    @Path("/actions/findStorageServers")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response findExadataStorageServers(EMFindStorageServersRequest findSvrRequest) {
        // Collects the response entries. Entries for items the validator rejected are added to it
        // before any discovery runs.
        EMStorageServerDiscRespList respList = new EMStorageServerDiscRespList();
        Response resp = null;
        ValidationService service = null;
        try {
            List<? extends IValidator> validators =
                    Arrays.asList(new FindStorageServerInputValidator());
            service = ValidationService.newInstance(validators);
            // The request is stored under FIND_STORAGE_SERVER_REQUEST. The code below reads
            // FIND_STORAGE_SERVER_RESP, CELL_USER_NAME and CELL_PASSWD back from the same context.
            service.getValidationContext().addCustomData("FIND_STORAGE_SERVER_REQUEST", findSvrRequest);
            service.setLocale(EMExecutionContext.getExecutionContext().getLocale());
            service.validate();
        } catch (Exception e) {
            LOGGER.severe("Validation Exception while validating the inputs for storage server discovery");
            LOGGER.severe(e.getMessage(), e);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
        
        // Per-item validation errors, keyed by request item. Each one becomes an entry carrying
        // that item's service id, HTTP code and message, and the item is skipped during discovery.
        @SuppressWarnings("unchecked")
        Map<EMStorageServerDiscoveryRequest,EMExadataRestResponse> errRespMap = (Map<EMStorageServerDiscoveryRequest,EMExadataRestResponse>)service.getValidationContext().getCustomData("FIND_STORAGE_SERVER_RESP");
        if(errRespMap != null && !errRespMap.isEmpty()) {
            for(EMStorageServerDiscoveryRequest req : errRespMap.keySet()) {
                EMExadataRestResponse response = errRespMap.get(req);
                EMStorageServerDiscResponse storageSrvResp = new EMStorageServerDiscResponse();
                storageSrvResp.setServiceId(req.getServiceId());
                storageSrvResp.setStatus(response.getHttpCode());
                storageSrvResp.setMessage(response.getMessage());
                respList.getItems().add(storageSrvResp);
            }
        }
        
        // This check runs after the per-item entries are built. If the context also holds a
        // general message, those entries are discarded and only the first message is returned.
        if (service.getValidationContext().getRestResponseMessages().size() > 0) {
            EMExadataRestResponse e =
                    service.getValidationContext().getRestResponseMessages().get(0);
            resp =
                    new ExadataRestResponseBuilder().respObj(e).statusCode(e.getHttpCode()).build();
            return resp;
        }
                
        // Declared outside the try so that the SQLException handler can record its status on the
        // same entry. A fresh entry is assigned at the start of each item.
        EMStorageServerDiscResponse storageSrvResp = null;
        for(EMStorageServerDiscoveryRequest discReq : findSvrRequest.getItems()) {
            if(errRespMap != null && errRespMap.containsKey(discReq)) {
                continue;
            }
            try {
                storageSrvResp = new EMStorageServerDiscResponse();
                storageSrvResp.setServiceId(discReq.getServiceId());
                final List<EMExadataStorageServer> storageServers =
                        new ArrayList<EMExadataStorageServer>();

                // The grid starts with a name made from a fixed prefix and the service name;
                // service name prod gives "Exadata Grid prod". If a discovered cell already
                // belongs to a grid in EM, this name is replaced further down.
                final EMExadataStorageServerGrid storageServerGrid = new EMExadataStorageServerGrid("Exadata Grid " +discReq.getServiceName());

                storageServerGrid.setStorageServers(storageServers);
                storageSrvResp.setStorageServerGrid(storageServerGrid);
                // check whether the grid is already a target in EM
                storageServerGrid.createManageableEntity();

                // The grid is marked managed, and links are generated, only when its entity is
                // already an EM target.
                if (EMExadataStorageServerGrid.isEMTarget(storageServerGrid.getManageableEntity())) {
                    storageServerGrid.setIsManagedTarget(true);
                    storageServerGrid.generateLinks();
                }
                
                // Only VMs with a non-empty agent URL take part. agentHostMap turns each URL back
                // into its VM name, which is passed as the host in the discovery call.
                List<String> agentUrlList = discReq.getVirtualMachines().stream().filter(vm -> (vm.getAgentUrl() != null && vm.getAgentUrl() != "" && vm.getAgentUrl().length() > 0)).map(vm -> vm.getAgentUrl()).collect(Collectors.toList());
                Map<String,String> agentHostMap = discReq.getVirtualMachines().stream().filter(vm -> (vm.getAgentUrl() != null && vm.getAgentUrl() != "" && vm.getAgentUrl().length() > 0)).collect(Collectors.toMap(vm -> vm.getAgentUrl(), vm -> vm.getName()));
                Vector<TargetInstance> discCellList = new Vector<TargetInstance>();
                List<String> succAgentList = new ArrayList<>();
                // This stays true until some agent returns at least one target. An agent that
                // finishes without error but finds nothing also leaves it true.
                boolean allAttemptsFailed = true;
                for(String discAgentUrl : agentUrlList) {                    
                    boolean hasDiscError = false;
                    
                    // The category and its environment variables are rebuilt for each agent. The
                    // cell user name and password come from the validation context.
                    final DiscoveryCategory discoveryCategory = new DiscoveryCategory("ORACLE_EXA_CLOUD_CELL");
                    discoveryCategory.setPluginId("oracle.sysman.xa");
    
                    String userName = (String)service.getValidationContext().getCustomData("CELL_USER_NAME");
                    String password = (String)service.getValidationContext().getCustomData("CELL_PASSWD");
    
                    discoveryCategory.addEnvVariable(new EnvVariable("EXACLI_USERNAME", userName));
                    // the password is passed as a secure variable
                    discoveryCategory.addEnvVariable(new EnvVariable("EXACLI_PASSWORD", password, true));
    
                    Vector<TargetInstance> targetList = new Vector<TargetInstance>();
    
                    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    
                    Vector<DiscoveryWarning> warnings = new Vector<DiscoveryWarning>();
                    
                    try {                    
                        // Discovery runs synchronously on one agent, and the call fills targetList
                        // and warnings with its results.
                        DiscoveryUtils.discoverTargetsNow(sc, "oracle.sysman.xa",
                                                          agentHostMap.get(discAgentUrl), discAgentUrl,
                                                          targetList, warnings, discoveryCategory,
                                                          true, 600);
                    }catch(Exception e) {
                        LOGGER.severe("Discovery of Exadata Storage Servers failed on agent "+discAgentUrl+" : "+e.getMessage(), e);
                        hasDiscError = true;
                    }
                    
                    if(hasDiscError) {
                        continue;
                    }
                    
                    // Warnings are only logged; they do not mark the agent as failed.
                    if (warnings != null && !warnings.isEmpty()) {
                        LOGGER.info("Discovery of Exadata Storage Servers has following warnings on "+discAgentUrl);

                        for (DiscoveryWarning warn : warnings) {
                            LOGGER.info(warn.getWarning() + "\n");
                        }
                    }
                    
                    // Every agent that returns targets is recorded in succAgentList in the order
                    // tried. Suppose agent A errors, B finds three cells and C finds two: the
                    // three cells from B are kept, and succAgentList is [B, C].
                    if (!targetList.isEmpty()) {
                        // the cells are taken from the first agent that found any
                        allAttemptsFailed = false;                        
                        succAgentList.add(discAgentUrl);    
                        if(discCellList.isEmpty()) {
                            discCellList.addAll(targetList);
                        }                            
                    }   
                }
                
                
                // All discovered cells go into the single grid of this entry.
                if(!discCellList.isEmpty()) {
                    String existingGridName = null;
                    for (TargetInstance ti : discCellList) {
                        EMExadataStorageServer srv =
                                new EMExadataStorageServer(ti.getName());
                        EMMonitoringAgent master = null;
                        EMMonitoringAgent backup = null;
                        // The first successful agent becomes the master and the second becomes the
                        // backup; any further agents are not used. In the example, B is master and
                        // C is backup, and with only B there is no backup.
                        if(succAgentList.size()>0) {
                            master = new EMMonitoringAgent();
                            master.setAgentUrl(succAgentList.get(0));
                            master.setMaster(true);
                        }
                        if (succAgentList.size() > 1) {
                            backup = new EMMonitoringAgent();
                            backup.setAgentUrl(succAgentList.get(1));
                            backup.setMaster(false);
                        }
                        if(master != null) {
                            srv.getMonitoringAgents().add(master);
                        }
                        if (backup != null) {
                            srv.getMonitoringAgents().add(backup);
                        }
                        // CellName replaces the name taken from the target instance, and this
                        // happens before the existing-cell check, so that check uses CellName when
                        // it is present. The serial number is used only for that check.
                        String cellSerialNum = null;
                        if (ti.getProperties() != null) {
                            final List<TargetProperty> properties =
                                Collections.list(ti.getProperties().elements());
                            for (final TargetProperty prop : properties) {
                                if ("MgmtIPAddr".equals(prop.getName())) {
                                    srv.setMgmtIpAddress(prop.getValue());
                                }
                                else if ("CellName".equals(prop.getName())) {
                                    srv.setName(prop.getValue());
                                }
                                else if ("CellSerialNum".equals(prop.getName())) {
                                    cellSerialNum  = prop.getValue();
                                }
                            }
                        }
                        
                        // An existing cell is marked managed. The first non-null parent grid name
                        // found among the cells is kept for the rest of the loop.
                        if (EMExadataStorageServer.isExistingCell(new ManageableEntity("oracle_exadata", srv.getName()), cellSerialNum)) {
                            if (existingGridName == null) {
                                String gridName = srv.getParentGridTargetName();
                                
                                if (gridName != null) {
                                    existingGridName = gridName;
                                }
                            }
                            srv.setIsManagedTarget(true);
                            srv.generateLinks();
                        }

                        // Every cell shares the one grid object, so once an existing grid name is
                        // known, that grid carries the name and the managed flag for all of its
                        // cells, including cells added before the name was found.
                        if (existingGridName != null) {
                            storageSrvResp.getStorageServerGrid().setTargetName(existingGridName);
                            storageSrvResp.getStorageServerGrid().setName(existingGridName);
                            storageSrvResp.getStorageServerGrid().getManageableEntity().setName(existingGridName);
                            storageSrvResp.getStorageServerGrid().setIsManagedTarget(true);
                        }
                        storageSrvResp.getStorageServerGrid().getStorageServers().add(srv);
                    }                    
                }
                
                // discCellList is filled exactly when some agent returned targets, so this matches
                // the case where no agent found anything. An empty agent URL list lands here too.
                // The entry keeps its empty grid and gets the failure status.
                if(allAttemptsFailed && discCellList.isEmpty()) {
                    EMExadataRestResponse e =
                            new EMExadataRestResponse(EMExadataRestResponse.RestResponse.EXADATA_STORAGE_SERVER_DISC_FAILED);
                    storageSrvResp.setStatus(e.getHttpCode());
                    storageSrvResp.setMessage(e.getMessage());
                }
            } catch (SQLException e) {
                LOGGER.severe("Exception while finding storage server resources");
                LOGGER.severe(e.getMessage(), e);
                EMExadataRestResponse ex =
                        new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);

                storageSrvResp.setStatus(ex.getHttpCode());
                storageSrvResp.setMessage(ex.getMessage());
            }
            // The entry is added whether discovery succeeded or failed, so the response keeps one
            // entry per processed item.
            if(storageSrvResp != null) {
                respList.getItems().add(storageSrvResp);
            }
        }
        // The response is 200 whenever serialisation succeeds, and per-item problems appear only
        // in each entry's status and message.
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return Response.ok(mapper.writeValueAsString(respList)).build();
        } catch (JsonProcessingException pe) {
            LOGGER.severe("JSON parse exception");
            LOGGER.severe(pe.getMessage(), pe);
            EMExadataRestResponse ex =
                    new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
    }


    /**
     * For each item, this promotes the service, its VM clusters, autonomous VM clusters, managed
     * VMs, grid and cells. The results form a tree: a child is nested under its parent when
     * createAssoc succeeds and is otherwise listed at top level. Per-target results are also
     * folded into a summary map.
     */
    @POST
    @Path("/actions/bulkCreate")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response bulkCreateExadataCloudSvc(EMExadataCloudInfraBulkCreateReq bulkCreateReq) throws RestException,
                                                                                           JsonProcessingException,
                                                                                           JsonMappingException {

        // tgtSumm is the response's own target list, so adding to it fills apiResp directly. The
        // list is set back on the response before it is serialised.
        EMExadataCloudInfraBulkCreateResp apiResp = new EMExadataCloudInfraBulkCreateResp();
        List<EMExadataCloudInfraBulkCreateTgtResp> tgtSumm = apiResp.getTargetInfo();
        Map<String,EMExadataCloudInfraBulkCreateSummary> summMap = new HashMap<String,EMExadataCloudInfraBulkCreateSummary>();
        // Any exception aborts the whole bulk request with INTERNALERROR and drops the partial
        // response. Nothing here undoes targets that were already promoted.
        try {
            for (EMExadataCloudInfraCreateReq req : bulkCreateReq.getItems()) {
                // The service entity is created with the OCI credential name, and its VM clusters
                // additionally get the service's region code.
                req.getExadataCloudService().createManageableEntity(req.getOciCredName());

                EMExadataCloudInfraBulkCreateTgtResp tgtResp = EMExadataCloudInfraBulkCreateTgtResp.promoteEntity(req.getExadataCloudService());
                tgtSumm.add(tgtResp);
                EMExadataCloudInfraBulkCreateSummary.updateSummaryMap(summMap, tgtResp);

                for (EMVirtualMachineCluster vmcluster : req.getExadataCloudService().getVirtualMachineClusters()) {
                    vmcluster.createManageableEntity(req.getOciCredName(),
                                                 req.getExadataCloudService().getRegionCode());
                    EMExadataCloudInfraBulkCreateTgtResp tgtResp2 = EMExadataCloudInfraBulkCreateTgtResp.promoteEntity(vmcluster);
                    EMExadataCloudInfraBulkCreateSummary.updateSummaryMap(summMap, tgtResp2);
                    if(EMExadataCloudInfraBulkCreateTgtResp.createAssoc(tgtResp, tgtResp2)) {
                        tgtResp.getMemberTargetInfo().add(tgtResp2);
                    }else {
                        tgtSumm.add(tgtResp2);
                    }
                    
                    // Only VMs that end up managed get a response entry. These entries are built
                    // by hand instead of through promoteEntity, and they are not added to the
                    // summary map.
                    if (vmcluster.getVirtualMachines() != null && vmcluster.getVirtualMachines().size() > 0) {
                        for (EMVirtualMachine vm : vmcluster.getVirtualMachines()) {
                            vm.createManageableEntity(vm);
                            if (vm.isIsManagedTarget()) {
                                EMExadataCloudInfraBulkCreateTgtResp vmResp =
                                    new EMExadataCloudInfraBulkCreateTgtResp();
                                vmResp.setTargetName(vm.getManageableEntity().getName());
                                vmResp.setTargetType(vm.getManageableEntity().getType());
                                vmResp.setTarget(vm);
                                vmResp.setManaged(true);
                                if(EMExadataCloudInfraBulkCreateTgtResp.createAssoc(tgtResp2, vmResp)){
                                    tgtResp2.getMemberTargetInfo().add(vmResp);
                                }
                                else {
                                    tgtSumm.add(vmResp);
                                }
                                
                            }
                        }
                    }
                }
                
                // Autonomous VM clusters follow the same pattern as plain VM clusters, and the
                // list is skipped when null.
                if(req.getExadataCloudService().getAutoVirtualMachineClusters() != null){
                    for (EMAutoVirtualMachineCluster vmcluster : req.getExadataCloudService().getAutoVirtualMachineClusters()) {
                        vmcluster.createManageableEntity(req.getOciCredName(),
                                                     req.getExadataCloudService().getRegionCode());
                        EMExadataCloudInfraBulkCreateTgtResp tgtResp2 = EMExadataCloudInfraBulkCreateTgtResp.promoteEntity(vmcluster);
                        EMExadataCloudInfraBulkCreateSummary.updateSummaryMap(summMap, tgtResp2);
                        if(EMExadataCloudInfraBulkCreateTgtResp.createAssoc(tgtResp, tgtResp2)) {
                            tgtResp.getMemberTargetInfo().add(tgtResp2);
                        }else {
                            tgtSumm.add(tgtResp2);
                        }
                        
                        if (vmcluster.getVirtualMachines() != null && vmcluster.getVirtualMachines().size() > 0) {
                            for (EMVirtualMachine vm : vmcluster.getVirtualMachines()) {
                                vm.createManageableEntity(vm);
                                if (vm.isIsManagedTarget()) {
                                    EMExadataCloudInfraBulkCreateTgtResp vmResp =
                                        new EMExadataCloudInfraBulkCreateTgtResp();
                                    vmResp.setTargetName(vm.getManageableEntity().getName());
                                    vmResp.setTargetType(vm.getManageableEntity().getType());
                                    vmResp.setTarget(vm);
                                    vmResp.setManaged(true);
                                    if(EMExadataCloudInfraBulkCreateTgtResp.createAssoc(tgtResp2, vmResp)){
                                        tgtResp2.getMemberTargetInfo().add(vmResp);
                                    }else {
                                        tgtSumm.add(vmResp);
                                    }
                                }
                            }
                        }
                    }
                }

                // The grid is optional. When present, it is nested under the service, and each
                // cell is nested under the grid and created with the storage server credential
                // name and the monitoring info.
                EMExadataStorageServerGrid grid = req.getExadataCloudService().getStorageServerGrid();
                if (grid != null) {
                    grid.createManageableEntity();

                    EMExadataCloudInfraBulkCreateTgtResp tgtResp3 = EMExadataCloudInfraBulkCreateTgtResp.promoteEntity(grid);
                    EMExadataCloudInfraBulkCreateSummary.updateSummaryMap(summMap, tgtResp3);
                    if(EMExadataCloudInfraBulkCreateTgtResp.createAssoc(tgtResp, tgtResp3)) {
                        tgtResp.getMemberTargetInfo().add(tgtResp3);
                    }else {
                        tgtSumm.add(tgtResp3);
                    }

                    for (EMExadataStorageServer cell : grid.getStorageServers()) {
                        cell.createManageableEntity(req.getStorageServerCredName(),
                                                    req.getMonitoringInfo());

                        EMExadataCloudInfraBulkCreateTgtResp tgtResp4 = EMExadataCloudInfraBulkCreateTgtResp.promoteEntity(cell);
                        EMExadataCloudInfraBulkCreateSummary.updateSummaryMap(summMap, tgtResp4);
                        if(EMExadataCloudInfraBulkCreateTgtResp.createAssoc(tgtResp3, tgtResp4)) {
                            tgtResp3.getMemberTargetInfo().add(tgtResp4);
                        }else {
                            tgtSumm.add(tgtResp4);
                        }
                    }
                }
            }
            apiResp.setTargetInfo(tgtSumm);
            // The summary holds one entry per key that updateSummaryMap used, and the order
            // follows the hash map's iteration.
            apiResp.getSummary().addAll(summMap.values());
        } catch (Exception pe) {
            LOGGER.severe(pe.getMessage(), pe);
            LOGGER.info("Exception while promoting targets");
            EMExadataRestResponse e =
                new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return e.buildRestResponse();
        }

        // Serialisation is guarded separately, so a failure here also returns INTERNALERROR even
        // though all targets were already processed.
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            OCIResponse resp = new OCIResponse();
            resp.setStatus(200);
            resp.setResult(Collections.singletonList("success"));
            return Response.ok(mapper.writeValueAsString(apiResp)).build();
        } catch (Exception pe) {
            LOGGER.severe("JSON parse exception");
            LOGGER.severe(pe.getMessage(), pe);
            EMExadataRestResponse ex =
                new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR);
            return ex.buildRestResponse();
        }
    }

    /**
     * Returns every region code known to OCIUrlUtil with its display name, sorted by display name
     * in ascending order; names Beta and Alpha come out as Alpha, Beta. No request input is read.
     */
    @GET
    @Path("/cloudInfrastructureMetadata")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllRegions() {
        List<EMDBRegion> regions = new ArrayList<EMDBRegion>();
        for (String regionCode : OCIUrlUtil.getRegionCodeToNameMap().keySet()) {
            EMDBRegion region = new EMDBRegion();
            region.setRegionDisplayName(OCIUrlUtil.getRegionCodeToNameMap().get(regionCode));
            region.setRegionKey(regionCode);
            regions.add(region);
        }
        List<EMDBRegion> sortedList =
            regions.stream().sorted(Comparator.comparing(EMDBRegion::getRegionDisplayName)).collect(Collectors.toList());
        EMDBRegions resp = new EMDBRegions();
        resp.setRegions(sortedList);
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            return Response.ok(mapper.writeValueAsString(resp)).build();
        } catch (Exception ex) {
            // A serialisation failure is logged at info level and returned as INTERNALERROR
            // carrying the exception message.
            LOGGER.info("Error ", new Object[] {ex});
            EMExadataRestResponse re =
                new EMExadataRestResponse(EMExadataRestResponse.RestResponse.INTERNALERROR,
                                          ex.getMessage());

            return re.buildRestResponse();
        }
    }
}
