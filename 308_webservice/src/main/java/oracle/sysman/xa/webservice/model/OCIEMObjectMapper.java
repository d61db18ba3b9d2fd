/*
 * Builds a tree of EM-side infrastructure, VM cluster and virtual machine objects from flat lists
 * of OCI Exadata resources, with one builder for ExaCC and one for ExaCS. Each builder first turns
 * the infrastructures into a map keyed by OCI id. It then converts every cluster and hangs it on
 * the infrastructure whose id matches the cluster's infrastructure reference. Finally it adds
 * virtual machines derived from client network nodes or database node lists. The class holds no
 * fields, so every call works only on its arguments and the fresh objects it creates.
 */
package oracle.sysman.xa.webservice.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.xa.webservice.model.inbound.EMAutoVirtualMachineCluster;
import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfrastructure;
import oracle.sysman.xa.webservice.model.inbound.EMVirtualMachine;
import oracle.sysman.xa.webservice.model.inbound.EMVirtualMachineCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIAutoVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCICloudExadataInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.OCICloudVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIDbNode;
import oracle.sysman.xa.webservice.model.outbound.OCIExadataInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.OCIVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIVMClusterNetwork;
import oracle.sysman.xa.webservice.model.outbound.OCIVMNetwork;
import oracle.sysman.xa.webservice.model.outbound.OCIVMNode;

public class OCIEMObjectMapper {
    
    /**
     * Returns one entry per distinct infrastructure id in ociInfraList, in HashMap iteration order
     * rather than input order. Clusters whose infrastructure id matches no infrastructure are
     * still converted and given VMs, but they appear nowhere in the result. ociVMClusterNetworkMap
     * must be non-null because its key set is iterated.
     */
    public List<EMExadataCloudInfrastructure> buildExaCCList(List<OCIExadataInfrastructure> ociInfraList, List<OCIVMCluster> ociVMClusterList, Map<String, OCIVMClusterNetwork> ociVMClusterNetworkMap, List<OCIAutoVMCluster> ociAutoVMClusterList) {

        List<EMExadataCloudInfrastructure> emExaCloudSvcList = new ArrayList();
        Map <String, EMExadataCloudInfrastructure> emExaCloudSvcMap = convertExaInfra(ociInfraList);        
        // Side maps from cluster id to converted cluster let the network pass below find a cluster
        // without walking the infrastructure tree. A repeated cluster id keeps only the last
        // cluster here, although every copy is attached to its infrastructure.
        Map <String, EMVirtualMachineCluster> emExaVMClusterMap = new HashMap();
        Map <String, EMAutoVirtualMachineCluster> emExaAutoVMClusterMap = new HashMap();
        
        for (OCIVMCluster vmCluster: ociVMClusterList){
            EMVirtualMachineCluster emVMCluster = convertVmCluster(vmCluster);
            emExaVMClusterMap.put(vmCluster.getId(), emVMCluster);
            
            if (emExaCloudSvcMap.get(vmCluster.getExadataInfrastructureId())!=null){
                emExaCloudSvcMap.get(vmCluster.getExadataInfrastructureId()).getVirtualMachineClusters().add(emVMCluster);
            }

         }
        
        for (OCIAutoVMCluster vmCluster : ociAutoVMClusterList) {
            EMAutoVirtualMachineCluster emVMCluster = convertAutoVmCluster(vmCluster);
            emExaAutoVMClusterMap.put(vmCluster.getId(), emVMCluster);
            if (emExaCloudSvcMap.get(vmCluster.getExadataInfrastructureId()) != null) {
                emExaCloudSvcMap.get(vmCluster.getExadataInfrastructureId()).getAutoVirtualMachineClusters().add(emVMCluster);
            }
        }
        
        
        // Network entries are keyed by VM cluster id. An id may match a regular cluster, an
        // autonomous one, both, or neither, and unmatched entries are ignored.
        for (String vmClusterId: ociVMClusterNetworkMap.keySet() ){
            OCIVMClusterNetwork ociVmClusterNetwork = ociVMClusterNetworkMap.get(vmClusterId);
            if (emExaVMClusterMap.containsKey(vmClusterId)){
                EMVirtualMachineCluster emVMCluster = emExaVMClusterMap.get(vmClusterId);
                List<EMVirtualMachine> vmList = convertVMClusterNetwork(ociVmClusterNetwork);
                emVMCluster.getVirtualMachines().addAll(vmList);
            }
            
            if (emExaAutoVMClusterMap.containsKey(vmClusterId)){
                EMAutoVirtualMachineCluster emVMCluster = emExaAutoVMClusterMap.get(vmClusterId);
                // The list is converted again instead of reusing the one above, so a regular and
                // an autonomous cluster sharing an id never share EMVirtualMachine instances.
                List<EMVirtualMachine> vmList = convertVMClusterNetwork(ociVmClusterNetwork);
                emVMCluster.getVirtualMachines().addAll(vmList);
            }

         }
        
        for (EMExadataCloudInfrastructure svc : emExaCloudSvcMap.values()){
            emExaCloudSvcList.add(svc);
        }
        
        return emExaCloudSvcList;

    }

    /**
     * Same shape as buildExaCCList but with no autonomous clusters. VMs come from database nodes
     * looked up per cluster id instead of from a network pass, and the node map may be null, in
     * which case clusters get no VMs.
     */
    public List<EMExadataCloudInfrastructure> buildExaCSList(List<OCICloudExadataInfrastructure> ociInfraList, List<OCICloudVMCluster> ociVMClusterList, Map<String, List<OCIDbNode>> ociVmClusterDbNodeMap) {

        List<EMExadataCloudInfrastructure> emExaCloudSvcList = new ArrayList();
        Map <String, EMExadataCloudInfrastructure> emExaCloudSvcMap = convertCloudExaInfra(ociInfraList);        
        Map <String, EMVirtualMachineCluster> emExaVMClusterMap = new HashMap();
        
        for (OCICloudVMCluster vmCluster: ociVMClusterList){
            EMVirtualMachineCluster emVMCluster = convertCloudVmCluster(vmCluster);
            emExaVMClusterMap.put(vmCluster.getId(), emVMCluster);
            
            if (emExaCloudSvcMap.get(vmCluster.getCloudExadataInfrastructureId())!=null){
                emExaCloudSvcMap.get(vmCluster.getCloudExadataInfrastructureId()).getVirtualMachineClusters().add(emVMCluster);
            }
            
            if (ociVmClusterDbNodeMap != null && ociVmClusterDbNodeMap.containsKey(vmCluster.getId())){
                // The host domain comes from the cluster itself, so every VM of one cluster shares
                // that domain suffix.
                List<EMVirtualMachine> vmList = convertVMClusterDbNodeList(ociVmClusterDbNodeMap.get(vmCluster.getId()), vmCluster.getDomain());
                emVMCluster.getVirtualMachines().addAll(vmList);
            }

         }

        
        for (EMExadataCloudInfrastructure svc : emExaCloudSvcMap.values()){
            emExaCloudSvcList.add(svc);
        }
        
        return emExaCloudSvcList;

    }
    
    /**
     * Keys are OCI ids, so with duplicate ids the later infrastructure replaces the earlier one
     * and only it collects clusters. The service type marks each entry as EXACC.
     */
    public Map<String, EMExadataCloudInfrastructure> convertExaInfra(List<OCIExadataInfrastructure> ociInfraList){
        Map<String, EMExadataCloudInfrastructure> emInfraMap = new HashMap();
        for (OCIExadataInfrastructure ociInfra : ociInfraList){
            EMExadataCloudInfrastructure emExaInfra = new EMExadataCloudInfrastructure (ociInfra.getDisplayName());
            emExaInfra.setCompartmentOcid(ociInfra.getCompartmentId());
            emExaInfra.setOcid(ociInfra.getId());
            emExaInfra.setShape(ociInfra.getShape());
            emExaInfra.setServiceType(EMExadataCloudInfrastructure.ServiceType.EXACC.getSvcType());
            emInfraMap.put(ociInfra.getId(), emExaInfra);
        }        
        return emInfraMap;
    }

    public Map<String, EMExadataCloudInfrastructure> convertCloudExaInfra(List<OCICloudExadataInfrastructure> ociInfraList) {
        Map<String, EMExadataCloudInfrastructure> emInfraList = new HashMap();
        for (OCICloudExadataInfrastructure ociInfra : ociInfraList) {
            EMExadataCloudInfrastructure emExaInfra = new EMExadataCloudInfrastructure(ociInfra.getDisplayName());
            emExaInfra.setCompartmentOcid(ociInfra.getCompartmentId());
            emExaInfra.setOcid(ociInfra.getId());
            emExaInfra.setShape(ociInfra.getShape());
            emExaInfra.setServiceType(EMExadataCloudInfrastructure.ServiceType.EXACS.getSvcType());
            emInfraList.put(ociInfra.getId(), emExaInfra);
        }        
        return emInfraList;
    }

    public EMVirtualMachineCluster convertVmCluster(OCIVMCluster ociVMCluster){
        EMVirtualMachineCluster emVmCluster = new EMVirtualMachineCluster(ociVMCluster.getDisplayName());
        emVmCluster.setOcid(ociVMCluster.getId());
        emVmCluster.setDisplayName(ociVMCluster.getDisplayName());
        // Null ids become empty strings so the EM object never holds null for these two fields.
        if (ociVMCluster.getVmClusterNetworkId() != null)
            emVmCluster.setVmClusterNetworkId(ociVMCluster.getVmClusterNetworkId());
        else
            emVmCluster.setVmClusterNetworkId("");
        if (ociVMCluster.getExadataInfrastructureId() != null) 
            emVmCluster.setExadataInfrastructureId(ociVMCluster.getExadataInfrastructureId());
        else 
            emVmCluster.setExadataInfrastructureId("");
        // This literal equals ExadataRestConstants.VMCLUS_SEARCH_RESOURCE_TYPE, but the constant
        // is not referenced.
        emVmCluster.setClusterType("VmCluster");
        return emVmCluster;
    }
    
    public EMAutoVirtualMachineCluster convertAutoVmCluster(OCIAutoVMCluster ociVMCluster){
        EMAutoVirtualMachineCluster emVmCluster = new EMAutoVirtualMachineCluster(ociVMCluster.getDisplayName());
        emVmCluster.setOcid(ociVMCluster.getId());
        emVmCluster.setDisplayName(ociVMCluster.getDisplayName());
        if (ociVMCluster.getVmClusterNetworkId() != null)
            emVmCluster.setVmClusterNetworkId(ociVMCluster.getVmClusterNetworkId());
        else
            emVmCluster.setVmClusterNetworkId("");
        if (ociVMCluster.getExadataInfrastructureId() != null) 
            emVmCluster.setExadataInfrastructureId(ociVMCluster.getExadataInfrastructureId());
        else 
            emVmCluster.setExadataInfrastructureId("");
        // Matches the value of AUTO_VMCLUS_SEARCH_RESOURCE_TYPE, written as a separate literal.
        emVmCluster.setClusterType("AutonomousVmCluster");
        return emVmCluster;
    }

    public EMVirtualMachineCluster convertCloudVmCluster(OCICloudVMCluster ociVMCluster){
        EMVirtualMachineCluster emVmCluster = new EMVirtualMachineCluster(ociVMCluster.getDisplayName());
        emVmCluster.setOcid(ociVMCluster.getId());
        emVmCluster.setDisplayName(ociVMCluster.getDisplayName());
        // ExaCS clusters carry no VM cluster network id here, so the field is always set to an
        // empty string.
        emVmCluster.setVmClusterNetworkId("");
        if (ociVMCluster.getCloudExadataInfrastructureId() != null) 
            emVmCluster.setExadataInfrastructureId(ociVMCluster.getCloudExadataInfrastructureId());
        else 
            emVmCluster.setExadataInfrastructureId("");
        emVmCluster.setClusterType("CloudVmCluster");
        return emVmCluster;
    }
    
    /**
     * Only networks whose type equals client, ignoring case, yield VMs, and each of their nodes
     * gives one VM named hostname.domain. For example, a client network with domain d and nodes h1
     * and h2 yields h1.d and h2.d, while other network types add nothing. An empty network list
     * gives an empty list.
     */
    public List<EMVirtualMachine> convertVMClusterNetwork(OCIVMClusterNetwork ociVMClusterNetwork){
        List<EMVirtualMachine> emVirtualMachineList = new ArrayList();
        List<OCIVMNetwork> ociVMNetworkList = ociVMClusterNetwork.getVmNetworks();
        for ( OCIVMNetwork ociVMNetwork : ociVMNetworkList){
            if ("client".equalsIgnoreCase(ociVMNetwork.getNetworkType())){
                for (OCIVMNode node : ociVMNetwork.getNodes()){
                    EMVirtualMachine vm = new EMVirtualMachine(node.getHostname()+"."+ociVMNetwork.getDomainName());
                    emVirtualMachineList.add(vm);
                }
            }
        }
        
        return emVirtualMachineList;
    }

    /**
     * Produces one VM per database node in list order, named by the node hostname plus a dot plus
     * domainName, so duplicate hostnames yield duplicate VMs. The list itself must be non-null
     * because it is iterated.
     */
    public List<EMVirtualMachine> convertVMClusterDbNodeList(List<OCIDbNode> ociVMClusterDbNodes, String domainName) {
        List<EMVirtualMachine> emVirtualMachineList = new ArrayList();
        for (OCIDbNode dbNode : ociVMClusterDbNodes) {            
            EMVirtualMachine vm = new EMVirtualMachine(dbNode.getHostname() + "." + domainName);
            emVirtualMachineList.add(vm);            
        }
        
        return emVirtualMachineList;
    }


}
