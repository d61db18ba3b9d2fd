package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import static org.junit.Assert.assertEquals;

import org.dmtf.schemas.ovf.envelope._1.VirtualDiskDescType;
import org.junit.Test;

public class DiskImplTest {

    /** An OVF disk of 10 GB ("byte * 2^30") with 2 GB populated (always in bytes) is held in MB. */
    @Test
    public void capacityInOvfUnitsIsHeldInMB() {
        VirtualDiskDescType desc = new VirtualDiskDescType() {
            @Override
            public String getCapacity() {
                return "10";
            }

            @Override
            public String getCapacityAllocationUnits() {
                return "byte * 2^30";
            }

            @Override
            public Long getPopulatedSize() {
                return 2L << 30;
            }
        };
        DiskImpl disk = new DiskImpl();

        disk.fromJaxbObject(desc, null);

        assertEquals("10240", disk.getCapacity());
        assertEquals(Long.valueOf(2048), disk.getPopulatedSize());
    }
}
