/*
 * Holds one VNIC table row as three strings copied from a Vnic: MAC address, network name and
 * guest VM name. doValidation reads its MAC address to detect overlapping blocks.
 */
package oracle.sysman.vt.infrastructure.ui;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;

public class VNICSummaryBean 
{
   private String ethernetNetworkName;
   private String virtualNetworkMacAddress;
   private String vnicOwner;
   public VNICSummaryBean()
   {
   }
   /**
    * Copies the three values once when built. The strings are immutable, so later changes to the
    * Vnic do not reach this bean.
    */
   public VNICSummaryBean(Vnic vnic)
   {
     virtualNetworkMacAddress = vnic.getMacAddress();   
     ethernetNetworkName = vnic.getNetworkName();
     vnicOwner = vnic.getGvmName();

   }

   public void setEthernetNetworkName(String ethernetNetworkName)
   {
     this.ethernetNetworkName = ethernetNetworkName;
   }

   public String getEthernetNetworkName()
   {
     return ethernetNetworkName;
   }

   public void setVirtualNetworkMacAddress(String virtualNetworkMacAddress)
   {
     this.virtualNetworkMacAddress = virtualNetworkMacAddress;
   }

   public String getVirtualNetworkMacAddress()
   {
     return virtualNetworkMacAddress;
   }


   public void setVnicOwner(String vnicOwner) 
   {
     this.vnicOwner = vnicOwner;
   }

   public String getVnicOwner()
   {
     return vnicOwner;
   }

}
