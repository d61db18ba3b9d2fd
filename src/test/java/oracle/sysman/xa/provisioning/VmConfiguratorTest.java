package oracle.sysman.xa.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import oracle.sysman.xa.provisioning.VirtualCellConf.Cell;
import oracle.sysman.xa.provisioning.VirtualCellConf.Disk;
import oracle.sysman.xa.provisioning.VirtualCellConf.Disks;
import oracle.sysman.xa.provisioning.VirtualCellConf.Interfaces;
import oracle.sysman.xa.provisioning.VirtualCellConf.ObjectFactory;
import oracle.sysman.xa.provisioning.VirtualCellConf.VirtualMachine;

import org.junit.Test;

public class VmConfiguratorTest
{
  /** the VM configuration file written to /EXAVMIMAGES/conf is the JAXB form of the Cell built for the VM */
  @Test
  public void vmConfigXmlCarriesCellInterfacesAndDisks() throws Exception
  {
    ObjectFactory f = new ObjectFactory();
    Cell cell = f.createCell();
    cell.setHostname("dbvm01.example.com");
    cell.setDefaultGatewayDevice("bondeth0");
    cell.setInternal(f.createInternal());
    cell.getInternal().setInterfaceEthernetPrefix("eth");
    cell.setNodeType("db");
    cell.getNameservers().add("10.0.0.53");
    cell.getNameservers().add("10.0.1.53");
    Interfaces nic = new Interfaces();
    nic.setHostname("dbvm01-priv");
    nic.setGateway("192.168.10.1");
    cell.getInterfaces().add(nic);
    VirtualMachine vm = new VirtualMachine();
    vm.setCpu("4");
    vm.setMemorySize("16Gb");
    Disks disks = new Disks();
    Disk disk = new Disk();
    disk.setDiskName("u01");
    disk.setImageSize("50G");
    disks.getDisk().add(disk);
    vm.setDisks(disks);
    cell.setVirtualMachine(vm);

    String xml = VmConfigurator.generateVmConfigXml(null, cell);
    assertTrue(xml, xml.contains("<Hostname>dbvm01.example.com</Hostname>"));
    assertTrue(xml, xml.indexOf("<Default_gateway_device>") < xml.indexOf("<Hostname>"));
    assertEquals("/EXAVMIMAGES/conf/dbvm01.example.com-vm.xml", VmConfigurator.getVmConfigFileName(cell));

    Cell back = (Cell) JAXBContext.newInstance("oracle.sysman.xa.provisioning.VirtualCellConf")
        .createUnmarshaller().unmarshal(new StringReader(xml));
    assertEquals("dbvm01.example.com", back.getHostname());
    assertEquals(2, back.getNameservers().size());
    assertEquals("10.0.1.53", back.getNameservers().get(1));
    assertEquals("192.168.10.1", back.getInterfaces().get(0).getGateway());
    assertEquals("16Gb", back.getVirtualMachine().getMemorySize());
    assertEquals("u01", back.getVirtualMachine().getDisks().getDisk().get(0).getDiskName());
  }
}
