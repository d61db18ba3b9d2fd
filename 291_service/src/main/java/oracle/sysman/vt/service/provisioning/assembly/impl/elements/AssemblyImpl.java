package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.NetworkClassSectionType;
import com.oracle.schemas.ovm.ovf._1.StorageClassSectionType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NetworkClass;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StorageClass;

import org.dmtf.schemas.ovf.envelope._1.ContentType;
import org.dmtf.schemas.ovf.envelope._1.DeploymentOptionSectionType;
import org.dmtf.schemas.ovf.envelope._1.DiskSectionType;
import org.dmtf.schemas.ovf.envelope._1.EnvelopeType;
import org.dmtf.schemas.ovf.envelope._1.FileType;
import org.dmtf.schemas.ovf.envelope._1.NetworkSectionType;
import org.dmtf.schemas.ovf.envelope._1.ReferencesType;
import org.dmtf.schemas.ovf.envelope._1.SectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualDiskDescType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemCollectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemType;

/**
 * 
 * This class represents an Assembly. 
 * 
 *
 */
public class AssemblyImpl implements Assembly
{
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = -6156763361031098929L;

   /** The JAXB class name for DiskSection*/
   private static final String ovf_disk_section = "org.dmtf.schemas.ovf.envelope._1.DiskSectionType";
   /** The JAXB class name for NetworkSection*/
   private static final String ovf_network_section = "org.dmtf.schemas.ovf.envelope._1.NetworkSectionType";
   /** The JAXB class name for DeploymentOptionSection*/
   private static final String ovf_deployment_section = "org.dmtf.schemas.ovf.envelope._1.DeploymentOptionSectionType";
   /** The JAXB class name for VirtualSystemCollection*/
   static final String ovf_vsc = "org.dmtf.schemas.ovf.envelope._1.VirtualSystemCollectionType";
   /** The JAXB class name for VirtualSystem*/
   static final String ovf_vs = "org.dmtf.schemas.ovf.envelope._1.VirtualSystemType";
   /** The JAXB class name for OracleVMStorageClassSection. This is an extension section in the OVF standard.*/
   private static final String ovm_ext_storage_class_section = "com.oracle.schemas.ovm.ovf._1.StorageClassSectionType";
   /** The JAXB class name for OracleVMNetworkClassSection. This is an extension section in the OVF standard.*/
   private static final String ovm_ext_nw_class_section = "com.oracle.schemas.ovm.ovf._1.NetworkClassSectionType";

   /** The Deployment Options list.*/
   private List<DeploymentOption> deploymentOptions;
   /** The Disks directly referenced by the assembly */
   private List<Disk> diskReferences;
   /** The Asssembly Networks*/
   private List<AssemblyNetwork> assemblyNetworks;
   /** The root of the Assembly */
   private Node rootNode;
   /** The default Locale. */
   private Locale defaultLocale;
   /** The Network Classes.*/
   private List<NetworkClass> networkClasses;
   /** The Storage Classes. */
   private List<StorageClass> storageClasses;
 
   /**
    * Gets the list of <code>DeploymentOption</code> defined
    * on the Assembly.
    * 
    * Deployment options define classes of deployment configurations.
    * For example, "Small", "Medium", and "Large".
    * 
    * @return list of <code>DeploymentOption</code> objects.
    */
   public List<DeploymentOption> getDeploymentOptions()
   {
      return this.deploymentOptions;
   }

   /**
    * Gets the list of disks defined in the OVF document.
    * 
    * @return list of <code>Disk</code> objects. 
    */
   public List<Disk> getDiskReferences()
   {
      return this.diskReferences;
   }

   /**
    * Gets all <code>AssemblyNetwork</code>s that are defined
    * in the Assembly.
    * 
    * @return list of <code>AssemblyNetwork</code> objects.
    */
   public List<AssemblyNetwork> getAssemblyNetworks()
   {
      return assemblyNetworks;
   }

   /**
    * Gets the root node of this assembly.
    *  
    * @return the root of the assembly.
    */
   public Node getRootNode()
   {
      return this.rootNode;
   }

   /**
    * Gets the default <code>Locale</code> for 
    * this assembly.
    * 
    * @return {@link Locale} object
    */
   public Locale getDefaultLocale()
   {
      return this.defaultLocale;
   }

   /**
    * Gets all the <code>NeworkClass</code>s that are defined
    * in the Assembly.
    * 
    * @return list of <code>NeworkClass</code> objects.
    */
   public List<NetworkClass> getNetworkClasses()
   {
      return this.networkClasses;
   }

   /**
    * Gets all the <code>StorageClass</code>s that are defined
    * in the Assembly.
    * 
    * @return list of <code>StorageClass</code> objects. 
    */
   public List<StorageClass> getStorageClasses()
   {
      return this.storageClasses;
   }

   /*
    * (non-Javadoc)
    * 
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly#getDefaultDeploymentOption()
    */
   public DeploymentOption getDefaultDeploymentOption()
   {
      // Returns the first option marked default, or null when there are no options or none is
      // marked.
      DeploymentOption defOption = null;
      if (this.getDeploymentOptions() != null)
      {
         for (DeploymentOption depOpt : this.getDeploymentOptions())
         {
            if (depOpt.isDefault())
            {
               defOption = depOpt;
               break;
            }
         }

      }
      return defOption;
   }
   
   /**
    * Sets the default Local for the assembly 
    * from the Jaxb object for EnvelopeType
    * 
    * @param defLang
    */
   private void setDefaultLocale_jaxb(String defLang)
   {
      // The language string becomes the Locale language as it is; a null language makes this
      // constructor throw.
      this.defaultLocale = new Locale(defLang);
   }

   /**
    * Sets the Deployment Options , the jaxb representation of which is 
    * submitted as an argument.
    * 
    * @param depOptionSection
    *           jaxb object
    */
   private void setDeploymentOptions_jaxb(
         DeploymentOptionSectionType depOptionSection)
   {
      this.deploymentOptions = new LinkedList<DeploymentOption>();
      List<DeploymentOptionSectionType.Configuration> configList = depOptionSection.getConfiguration();
      for (DeploymentOptionSectionType.Configuration config : configList)
      {
         DeploymentOptionImpl depOpt = new DeploymentOptionImpl();
         depOpt.fromJaxbObject(config);
         this.deploymentOptions.add(depOpt);
      }

   }

   /**
    * Sets the diskReferences , the jaxb representation of which is 
    * submitted as an argument.
    * 
    * @param diskSection
    *           jaxb object
    * @param fileRefs
    *           the list of file references
    */
   private void setDiskReferences_jaxb(DiskSectionType diskSection, List<FileType> fileRefs)
   {
      // Maps file id to href, so disks can turn their file references into hrefs.
      this.diskReferences = new LinkedList<Disk>();
      Map<String, String> mapOfRefs = new HashMap<String, String>();
      for (FileType file: fileRefs)
      {
         // With duplicate file ids the last href wins.
         mapOfRefs.put(file.getId(), file.getHref());
      }
      List<VirtualDiskDescType> diskList = diskSection.getDisk();
      for (VirtualDiskDescType disk : diskList)
      {
         DiskImpl diskImpl = new DiskImpl();
         diskImpl.fromJaxbObject(disk, mapOfRefs );
         this.diskReferences.add(diskImpl);
      }

   }

   /**
    * Sets the Assembly Networks of the Assembly, from 
    * the jaxb object
    * 
    * @param networkSection
    *           The defined networks
    */
   private void setAssemblyNetworks_jaxb(NetworkSectionType networkSection, Assembly ass)
   {
      this.assemblyNetworks = new LinkedList<AssemblyNetwork>();
      List<NetworkSectionType.Network> networkList = networkSection
            .getNetwork();

      for (NetworkSectionType.Network network : networkList)
      {
         AssemblyNetworkImpl nwImpl = new AssemblyNetworkImpl();
         nwImpl.fromJaxbObject(network, ass);
         this.assemblyNetworks.add(nwImpl);
      }

   }

   /**
    * Sets the root node of the Assembly , from 
    * the jaxb object.
    * 
    * @param contentType
    *           XML Section
    */
   private void setRootNode_jaxb(ContentType contentType, Assembly ass)
   {
      // The content is matched by exact class name, so subclasses of these types are not
      // recognised and rootNode stays null.
      String clsName = contentType.getClass().getName();
      if(clsName.equals(ovf_vsc))
      {
         VirtualSystemCollectionImpl vscImpl = new VirtualSystemCollectionImpl();
         vscImpl.fromJaxbObject((VirtualSystemCollectionType)contentType, ass);
         this.rootNode = vscImpl;
         
      }
      else if (clsName.equals(ovf_vs))
      {
         VirtualSystemImpl vsImpl = new VirtualSystemImpl();
         vsImpl.fromJaxbObject((VirtualSystemType)contentType, ass);
         this.rootNode = vsImpl;
      }
   }
   
   /**
    * Sets the <code>NetworkClass</code>es of the Assembly , from 
    * the jaxb object.
    * 
    * @param networkClassSection
    *          XML Section for Network Class Section
    */
   private void setNetworkClasses_jaxb(
         NetworkClassSectionType networkClassSection)
   {
      this.networkClasses = new LinkedList<NetworkClass>();
      List<NetworkClassSectionType.NetworkClass> classesList = networkClassSection
            .getNetworkClass();
      // A null class list leaves an empty list rather than null.
      if (classesList != null)
      {
         for (NetworkClassSectionType.NetworkClass cls : classesList)
         {
            NetworkClassImpl ncImpl = new NetworkClassImpl();
            ncImpl.fromJaxbObject(cls);
            this.networkClasses.add(ncImpl);

         }
      }
   }

   /**
    * Sets the <code>StorageClass</code>es of the Assembly , from 
    * the jaxb object.
    * 
    * @param storageClassSection
    *          XML Section for Storage Class Section
    */
   private void setStorageClasses_jaxb(
         StorageClassSectionType storageClassSection)
   {
      // A null class list leaves an empty list rather than null.
      this.storageClasses = new LinkedList<StorageClass>();
      List<StorageClassSectionType.StorageClass> classesList = storageClassSection
            .getStorageClass();
      if (classesList != null)
      {
         for (StorageClassSectionType.StorageClass cls : classesList)
         {
            StorageClassImpl scImpl = new StorageClassImpl();
            scImpl.fromJaxbObject(cls);
            this.storageClasses.add(scImpl);

         }
      }

   }
   /**
    * Default constructor.
    */
   public AssemblyImpl()
   {
   }

   /**
    * Sets the values of the <code>AssemblyImpl</Code>
    * object from the Jasxb Object
    * 
    * @param env
    *          The <code>EnvelopeType</code> jaxb object
    */
   public void fromJaxbObject(EnvelopeType env)
   {
      String defLang = env.getLang();
      setDefaultLocale_jaxb(defLang);
      List<JAXBElement<? extends SectionType>> sections = env.getSection();
      NetworkSectionType networkSection = null;
      // Sections are handled in document order (the network section after the loop) and each
      // setter replaces its list, so a repeated section keeps only its last one.
      for (JAXBElement<? extends SectionType> o : sections)
      {
         SectionType section = o.getValue();
         String clsName = section.getClass().getName();
         System.out.println(clsName);
         if (clsName.equals(ovf_disk_section))
         {
            // References are read only when a disk section exists; a missing References element
            // then throws NullPointerException.
            ReferencesType refs = env.getReferences();
            List<FileType> fileRefs = refs.getFile();
            
            this.setDiskReferences_jaxb((DiskSectionType) section, fileRefs);

         }
         else if (clsName.equals(ovm_ext_storage_class_section))
         {
            this.setStorageClasses_jaxb((StorageClassSectionType) section);

         }
         else if (clsName.equals(ovm_ext_nw_class_section))
         {
            // Network classes must be set before the network section, because assembly networks
            // resolve requiredNetwork against them during parsing.
            this.setNetworkClasses_jaxb((NetworkClassSectionType) section);
         }
         else if (clsName.equals(ovf_network_section))
         {
            // Kept and set after the loop, so each network can look up the network classes read.
            networkSection = (NetworkSectionType) section;

         }
         else if (clsName.equals(ovf_deployment_section))
         {
            this.setDeploymentOptions_jaxb((DeploymentOptionSectionType) section);

         }
      }
      if (networkSection != null)
      {
         this.setAssemblyNetworks_jaxb(networkSection, this);
      }
      JAXBElement<? extends ContentType> content = env.getContent();
      ContentType contentType = content.getValue();
      // The root node is built after all sections so nodes can refer to disks, networks and
      // classes already set.
      this.setRootNode_jaxb(contentType, this);
   }
}
