package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;
import java.util.List;

/**
 * Base description of a VM to deploy; subclasses differ only by type. Fields are protected so
 * subclasses may read them directly.
 */
public class VMConfigBean implements Serializable
{

   private static final long                        serialVersionUID     = 9171544714997719683L;

   protected String                                 name;
   protected VMBasicConfigBean                      vmBasicConfigBean;
   /**
    * Transient, so this value is dropped on serialization and reads back as null after
    * deserialization; anything needed remotely must not live only here.
    */
   protected transient Object                       advancedConfigBean;
   /**
    * Disk and NIC lists are stored by reference; null means none were given.
    */
   protected List<VirtualDiskConfigurationBean>     storageConfigBean;
   protected List<VirtualNicConfigurationBean>      networkConfigBean;
   
   public VMConfigBean()
   {
   }


   /**
    * @param name the name to set
    */
   public void setName(String name)
   {
      this.name = name;
   }


   /**
    * @return the name
    */
   public String getName()
   {
      return name;
   }


   /**
    * @param vmBasicConfigBean the vmBasicConfigBean to set
    */
   public void setVmBasicConfigBean(VMBasicConfigBean vmBasicConfigBean)
   {
      this.vmBasicConfigBean = vmBasicConfigBean;
   }


   /**
    * @return the vmBasicConfigBean
    */
   public VMBasicConfigBean getVmBasicConfigBean()
   {
      return vmBasicConfigBean;
   }


   /**
    * @param advancedConfigBean the advancedConfigBean to set
    */
   public void setAdvancedConfigBean(Object advancedConfigBean)
   {
      // Accepts any object, but because the field is transient it survives only within one JVM.
      this.advancedConfigBean = advancedConfigBean;
   }


   /**
    * @return the advancedConfigBean
    */
   public Object getAdvancedConfigBean()
   {
      return advancedConfigBean;
   }


   /**
    * @param storageConfigBean the storageConfigBean to set
    */
   public void setStorageConfigBean(List<VirtualDiskConfigurationBean> storageConfigBean)
   {
      this.storageConfigBean = storageConfigBean;
   }


   /**
    * @return the storageConfigBean
    */
   public List<VirtualDiskConfigurationBean> getStorageConfigBean()
   {
      return storageConfigBean;
   }


   /**
    * @param networkConfigBean the networkConfigBean to set
    */
   public void setNetworkConfigBean(List<VirtualNicConfigurationBean> networkConfigBean)
   {
      this.networkConfigBean = networkConfigBean;
   }


   /**
    * @return the networkConfigBean
    */
   public List<VirtualNicConfigurationBean> getNetworkConfigBean()
   {
      return networkConfigBean;
   }

}
