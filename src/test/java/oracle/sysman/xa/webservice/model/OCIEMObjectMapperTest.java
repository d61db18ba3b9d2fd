package oracle.sysman.xa.webservice.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.xa.webservice.model.inbound.EMExadataCloudInfrastructure;
import oracle.sysman.xa.webservice.model.inbound.EMVirtualMachineCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIAutoVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCICloudExadataInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.OCICloudVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIDbNode;
import oracle.sysman.xa.webservice.model.outbound.OCIExadataInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.OCIVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIVMClusterNetwork;

import org.junit.Test;

public class OCIEMObjectMapperTest
{
  /** reads a cloud list response the way OCIApiUtil.listOCIResources does */
  private static <T> List<T> list(String json, Class<T> c) throws Exception
  {
    ObjectMapper m = new ObjectMapper();
    m.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
    m.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return m.readValue(json.replace('\'', '"'), m.getTypeFactory().constructCollectionType(List.class, c));
  }

  /** find-services (customer-site racks): infrastructures get their VM clusters, and clusters get the client-network hosts as VMs */
  @Test
  public void customerRackResponseBecomesInfraClusterVmTree() throws Exception
  {
    List<OCIExadataInfrastructure> infras = list(
        "[{'id':'ocid1.infra.a','displayName':'infraA','compartmentId':'c1','shape':'Rack.A1','lifecycleState':'ACTIVE'},"
        + "{'id':'ocid1.infra.b','displayName':'infraB','compartmentId':'c1','shape':'Rack.A2'}]",
        OCIExadataInfrastructure.class);
    List<OCIVMCluster> clusters = list(
        "[{'id':'ocid1.vmc.1','displayName':'vmc1','exadataInfrastructureId':'ocid1.infra.a','vmClusterNetworkId':'ocid1.net.1'},"
        + "{'id':'ocid1.vmc.9','displayName':'orphan','exadataInfrastructureId':'ocid1.infra.zzz'}]",
        OCIVMCluster.class);
    List<OCIVMClusterNetwork> networks = list(
        "[{'id':'ocid1.net.1','vmClusterId':'ocid1.vmc.1','vmNetworks':["
        + "{'networkType':'CLIENT','domainName':'client.example.com','nodes':[{'hostname':'db01','ip':'10.0.0.11'},{'hostname':'db02','ip':'10.0.0.12'}]},"
        + "{'networkType':'BACKUP','domainName':'backup.example.com','nodes':[{'hostname':'db01-bk'}]}]}]",
        OCIVMClusterNetwork.class);
    Map<String, OCIVMClusterNetwork> byCluster = new HashMap<String, OCIVMClusterNetwork>();
    for (OCIVMClusterNetwork nw : networks)
      byCluster.put(nw.getVmClusterId(), nw);

    List<EMExadataCloudInfrastructure> svcs = new OCIEMObjectMapper().buildExaCCList(infras, clusters, byCluster,
        Collections.<OCIAutoVMCluster>emptyList());

    assertEquals(2, svcs.size());
    EMExadataCloudInfrastructure a = svcs.get(0).getOcid().equals("ocid1.infra.a") ? svcs.get(0) : svcs.get(1);
    EMExadataCloudInfrastructure b = a == svcs.get(0) ? svcs.get(1) : svcs.get(0);
    assertEquals("infraA", a.getTargetName());
    assertEquals("Rack.A1", a.getShape());
    assertEquals(EMExadataCloudInfrastructure.ServiceType.EXACC.getSvcType(), a.getServiceType());
    assertEquals(1, a.getVirtualMachineClusters().size());
    EMVirtualMachineCluster vmc = a.getVirtualMachineClusters().get(0);
    assertEquals("ocid1.net.1", vmc.getVmClusterNetworkId());
    List<String> vms = new ArrayList<String>();
    vmc.getVirtualMachines().forEach(vm -> vms.add(vm.getTargetName()));
    assertEquals(java.util.Arrays.asList("db01.client.example.com", "db02.client.example.com"), vms);
    assertTrue(b.getVirtualMachineClusters().isEmpty());
  }

  @Test
  public void cloudRackClustersTakeVmNamesFromDbNodesAndClusterDomain() throws Exception
  {
    List<OCICloudExadataInfrastructure> infras = list(
        "[{'id':'ocid1.cei.1','displayName':'infraC','compartmentId':'c1','shape':'Rack.A2'}]",
        OCICloudExadataInfrastructure.class);
    List<OCICloudVMCluster> clusters = list(
        "[{'id':'ocid1.cvmc.1','displayName':'cvmc1','cloudExadataInfrastructureId':'ocid1.cei.1','domain':'sub.vcn.example.com'}]",
        OCICloudVMCluster.class);
    Map<String, List<OCIDbNode>> nodes = new HashMap<String, List<OCIDbNode>>();
    nodes.put("ocid1.cvmc.1", list("[{'id':'n1','hostname':'node1'}]", OCIDbNode.class));

    List<EMExadataCloudInfrastructure> svcs = new OCIEMObjectMapper().buildExaCSList(infras, clusters, nodes);
    assertEquals(EMExadataCloudInfrastructure.ServiceType.EXACS.getSvcType(), svcs.get(0).getServiceType());
    EMVirtualMachineCluster vmc = svcs.get(0).getVirtualMachineClusters().get(0);
    assertEquals("", vmc.getVmClusterNetworkId());
    assertEquals("node1.sub.vcn.example.com", vmc.getVirtualMachines().get(0).getTargetName());
  }
}
