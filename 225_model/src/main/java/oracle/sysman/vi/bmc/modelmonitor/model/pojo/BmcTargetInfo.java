/*
 * Holds the counts, compartment list and region details that ViBmcHomeDataStore.getTargetGenInfo
 * gathers for one aggregate target. The counters start at zero. The data store builds them up row
 * by row by reading the current value and setting the sum. The up, down and other-state counts are
 * kept separately from the instance total.
 */
package oracle.sysman.vi.bmc.modelmonitor.model.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vi.bmc.integration.pojo.api.Region;

public class BmcTargetInfo 
{
   /**
    * The data store never sets this field; it attaches the full Region instead, and this value is
    * independent of that Region's own name.
    */
   private String bmcRegionName;
   private int numOfBmcCompartments;
   private int numOfBmcInstances;
   private int numOfUpBmcInstances;
   private int numOfDownBmcInstances;
   private int numOfOtherStateBmcInstances; 
   /**
    * Starts empty so addCompartment needs no null check. getCompartments returns this same list,
    * so changes a caller makes to it show up here.
    */
   private List<BmcCompartment> compartments = new ArrayList<BmcCompartment>();
   private Region bmcRegion;
 

   public BmcTargetInfo() {
       //Default Constructor
   }

   public void setBmcRegionName(String bmcRegionName) {
       this.bmcRegionName = bmcRegionName;
   }

   public String getBmcRegionName() {
       return bmcRegionName;
   }

   public void setNumOfBmcCompartments(int numOfBmcCompartments) {
       this.numOfBmcCompartments = numOfBmcCompartments;
   }

   public int getNumOfBmcCompartments() {
       return numOfBmcCompartments;
   }

   public void setNumOfBmcInstances(int numOfBmcInstances) {
       this.numOfBmcInstances = numOfBmcInstances;
   }

   public int getNumOfBmcInstances() {
       return numOfBmcInstances;
   }

   public void setNumOfUpBmcInstances(int numOfUpBmcInstances) {
       this.numOfUpBmcInstances = numOfUpBmcInstances;
   }

   public int getNumOfUpBmcInstances() {
       return numOfUpBmcInstances;
   }
   
   public void setNumOfDownBmcInstances(int numOfDownBmcInstances) {
       this.numOfDownBmcInstances = numOfDownBmcInstances;
   }

   public int getNumOfDownBmcInstances() {
       return numOfDownBmcInstances;
   }
  
   public void setNumOfOtherStateBmcInstances(int numOfOtherStateBmcInstances) {
       this.numOfOtherStateBmcInstances = numOfOtherStateBmcInstances;
   }

   public int getNumOfOtherStateBmcInstances() {
       return numOfOtherStateBmcInstances;
   }
   
   public void setBmcRegion(Region bmcRegion) {
       this.bmcRegion = bmcRegion;
   }
   
   public List<BmcCompartment> getCompartments() {
       return this.compartments;
   }
   
   public void addCompartment(BmcCompartment compartment) {
       this.compartments.add(compartment);
   }
   
 
   public Region getBmcRegion() {
       return bmcRegion;
   }
   
}
