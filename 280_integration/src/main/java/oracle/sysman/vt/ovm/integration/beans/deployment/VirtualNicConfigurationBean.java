package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Per-NIC settings; the static addressing details live in the nested StaticNicConfigurationBean.
 */
public class VirtualNicConfigurationBean implements Serializable
{
   private static final long            serialVersionUID = -1950740331741446750L;

   private String                       nicName;
   private boolean                      fromDefinition;
   private String                       assemblyNetworkName;
   private String                       backendNetwork;
   private String                       networkProfile;
   private String                       ipAssignmentType;
   private String                       macAddress;
   private String                       networkType;
   private StaticNicConfigurationBean   staticNicConfiguration;

   /**
    * @param staticNicConfiguration
    *           the staticNicConfiguration to set
    */
   public void setStaticNicConfiguration(StaticNicConfigurationBean staticNicConfiguration)
   {
      this.staticNicConfiguration = staticNicConfiguration;
   }

   /**
    * @return the staticNicConfiguration
    */
   public StaticNicConfigurationBean getStaticNicConfiguration()
   {
      return staticNicConfiguration;
   }

   /**
    * Factory for the inner class, which as a non-static inner class needs this enclosing instance;
    * the new bean is not attached, so setStaticNicConfiguration must still be called.
    */
   public StaticNicConfigurationBean getStaticConfigBeanInstance()
   {
      return new StaticNicConfigurationBean();
   }

   /**
    * @param networkType
    *           the networkType to set
    */
   public void setNetworkType(String networkType)
   {
      this.networkType = networkType;
   }

   /**
    * @return the networkType
    */
   public String getNetworkType()
   {
      return networkType;
   }

   /**
    * Non-static, so each instance holds a reference to its enclosing NIC bean, and serializing it
    * also serializes that bean.
    */
   public class StaticNicConfigurationBean implements Serializable
   {
      private static final long serialVersionUID = 924346399660904056L;

      private String            staticIp;
      private String            hostname;
      private String            subnet;
      private String            defaultGateway;
      private List<String>      dnsList;

      /**
       * @param staticIp
       *           the staticIp to set
       */
      public void setStaticIp(String staticIp)
      {
         this.staticIp = staticIp;
      }

      /**
       * @return the staticIp
       */
      public String getStaticIp()
      {
         return staticIp;
      }

      /**
       * @param hostname
       *           the hostname to set
       */
      public void setHostname(String hostname)
      {
         this.hostname = hostname;
      }

      /**
       * @return the hostname
       */
      public String getHostname()
      {
         return hostname;
      }

      /**
       * @param subnet
       *           the subnet to set
       */
      public void setSubnet(String subnet)
      {
         this.subnet = subnet;
      }

      /**
       * @return the subnet
       */
      public String getSubnet()
      {
         return subnet;
      }

      /**
       * @param defaultGateway
       *           the defaultGateway to set
       */
      public void setDefaultGateway(String defaultGateway)
      {
         this.defaultGateway = defaultGateway;
      }

      /**
       * @return the defaultGateway
       */
      public String getDefaultGateway()
      {
         return defaultGateway;
      }

      /**
       * @param defaultDNS
       *           the defaultDNS to set as first entry of the DNS list
       */
      @Deprecated
      public void setDefaultDNS(String defaultDNS)
      {
         // Null, empty or whitespace-only values are ignored, leaving the existing DNS list
         // unchanged.
         if (defaultDNS == null || defaultDNS.trim().length() == 0)
            return;

         // An absent or empty list gets a new one-entry list; otherwise only the first entry is
         // replaced and the rest are kept.
         if (dnsList == null || dnsList.size() < 1)
         {
            dnsList = new ArrayList<String>();
            dnsList.add(defaultDNS);
         }
         else
         {
            dnsList.set(0, defaultDNS);
         }
      }

      /**
       * @return the first entry of the DNS list
       */
      @Deprecated
      public String getDefaultDNS()
      {
         // Returns null rather than throwing when no DNS entry exists.
         if (dnsList == null || dnsList.size() == 0)
            return null;
         return dnsList.get(0);
      }

      /**
       * @param dnsList
       *           the dnsList to set
       */
      public void setDnsList(List<String> dnsList)
      {
         // A null or empty input clears the list to null, which getDnsList reports as an empty
         // list.
         if (dnsList == null || dnsList.size() == 0)
         {
            this.dnsList = null;
            return;
         }

         // Reuses the existing internal list, so the caller's list is never kept and later changes
         // to it have no effect here.
         if (this.dnsList == null)
           this.dnsList = new ArrayList<String>();

         //
         // limit the number of DNS Ips to two
         //
         int iLimit=2;
         
         // Clearing before copying makes this a full replacement; e.g. input [a, b, c] stores [a,
         // b] and drops c.
         List<String> source = new ArrayList<String>(dnsList);
         this.dnsList.clear();
         for (String ip : source)
         {
            // The loop stops once two entries have been copied.
            if (iLimit == 0)
               break;
            this.dnsList.add(ip);
            iLimit--;
         }
      }

      /**
       * @return the dnsList
       */
      public List<String> getDnsList()
      {
         // Never returns null; the empty list is immutable, while a non-empty result is the live
         // internal list.
         if(dnsList == null) { return Collections.emptyList(); }
         else {return dnsList;}
      }
   }

   /**
    * @param nicName
    *           the nicName to set
    */
   public void setNicName(String nicName)
   {
      this.nicName = nicName;
   }

   /**
    * @return the nicName
    */
   public String getNicName()
   {
      return nicName;
   }

   /**
    * @param fromDefinition
    *           the fromDefinition to set
    */
   public void setFromDefinition(boolean fromDefinition)
   {
      this.fromDefinition = fromDefinition;
   }

   /**
    * @return the fromDefinition
    */
   public boolean isFromDefinition()
   {
      return fromDefinition;
   }

   /**
    * @param assemblyNetworkName
    *           the assemblyNetworkName to set
    */
   public void setAssemblyNetworkName(String assemblyNetworkName)
   {
      this.assemblyNetworkName = assemblyNetworkName;
   }

   /**
    * @return the assemblyNetworkName
    */
   public String getAssemblyNetworkName()
   {
      return assemblyNetworkName;
   }

   /**
    * @param backendNetwork
    *           the backendNetwork to set
    */
   public void setBackendNetwork(String backendNetwork)
   {
      this.backendNetwork = backendNetwork;
   }

   /**
    * @return the backendNetwork
    */
   public String getBackendNetwork()
   {
      return backendNetwork;
   }

   /**
    * @param networkProfile
    *           the networkProfile to set
    */
   public void setNetworkProfile(String networkProfile)
   {
      this.networkProfile = networkProfile;
   }

   /**
    * @return the networkProfile
    */
   public String getNetworkProfile()
   {
      return networkProfile;
   }

   /**
    * @param ipAssignmentType
    *           the ipAssignmentType to set
    */
   public void setIpAssignmentType(String ipAssignmentType)
   {
      this.ipAssignmentType = ipAssignmentType;
   }

   /**
    * @return the ipAssignmentType
    */
   public String getIpAssignmentType()
   {
      return ipAssignmentType;
   }

   /**
    * @param macAddress
    *           the macAddress to set
    */
   public void setMacAddress(String macAddress)
   {
      this.macAddress = macAddress;
   }

   /**
    * @return the macAddress
    */
   public String getMacAddress()
   {
      return macAddress;
   }

}
