package oracle.sysman.vi.bmc.modelmonitor.model.pojo;

/**
 * A compartment of a BMC region, known by its target name.
 */
public class BmcCompartment {
   private String name;

   public BmcCompartment(String name) {
       this.name = name;
   }

   public String getName() {
       return name;
   }
}
