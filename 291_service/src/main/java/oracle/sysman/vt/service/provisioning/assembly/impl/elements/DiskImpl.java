package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import java.util.Map;

import javax.xml.namespace.QName;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.vt.service.provisioning.assembly.utils.SizeUtil;

import org.dmtf.schemas.ovf.envelope._1.VirtualDiskDescType;

/**
 * This class represents a Disk referenced by an Assembly.
 * This class holds the disk metadata for a particular disk.
 *
 *
 */
public class DiskImpl implements Disk
{
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = 3618720969609422069L;

   /** The disk id.*/
   private String id;
   /** The capacity allocated for the disk, in MB when it could be converted.*/
   private String capacity;
   /** The disk format.*/
   private String format;
   /** The populated size of the disk, in MB.*/
   private Long populatedSize;
   /** Whether the disk is shared by multiple Nodes.*/
   private boolean shared;
   /** The file reference (href) of the disk.*/
   private String fileReference;
   
   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk#getId()
    */
   public String getId()
   {
      return this.id;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk#getCapacity()
    */
   public String getCapacity()
   {
      return this.capacity;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk#getFormat()
    */
   public String getFormat()
   {
      return this.format;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements
    * .Disk#getPopulatedSize()
    */
   public Long getPopulatedSize()
   {
      return this.populatedSize;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements
    * .Disk#isShared()
    */
   public boolean isShared()
   {
      return this.shared;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements
    * .Disk#getFileReference()
    */
   public String getFileReference()
   {
      return this.fileReference;
   }

   /**
    * Sets the values for this <DiskImpl/> object from the jaxb <code>VirtualDiskDescType</code>
    * object.
    * 
    * @param vdDesc
    *           the jaxb object for diskType
    * @param mapOfRefs
    *           map of file ids to file hrefs
    */
   void fromJaxbObject(VirtualDiskDescType vdDesc, Map<String, String> mapOfRefs )
   {
      this.id = vdDesc.getDiskId();
      this.format = vdDesc.getFormat();
      // The href is looked up by fileRef; an unknown ref or a null map gives a null reference.
      this.fileReference = mapOfRefs != null ? mapOfRefs.get(vdDesc.getFileRef()) : null;
      if (vdDesc.getCapacity() != null)
      {
         try
         {
            // A numeric capacity is converted to MB using the allocation units; for example "1024"
            // with GB units would become "1048576" if convertToMB scales by 1024.
            Long val = Long.parseLong(vdDesc.getCapacity());
            Long val_convert = SizeUtil.convertToMB(val, vdDesc
                  .getCapacityAllocationUnits());
            this.capacity = val_convert.toString();
         }
         catch (NumberFormatException nfe)
         {
            // A non-numeric capacity is kept verbatim and unconverted, so capacity is not always
            // in MB.
            this.capacity = vdDesc.getCapacity();
         }
      }
      if (vdDesc.getPopulatedSize() != null)
      {
         // Populated size is always given in bytes, so it is converted from bytes rather than
         // from the capacity units.
         Long val_convert = SizeUtil.convertToMB(vdDesc.getPopulatedSize(), "byte");
         this.populatedSize = val_convert;
      }
      Map<QName, String> others = vdDesc.getOtherAttributes();
      if (others != null && others.keySet() != null)
      {
         for (QName name : others.keySet())
         {
            if ("shared".equals(name.getLocalPart()))
            {
               // Any value other than a case-insensitive "true" gives false.
               this.shared = Boolean.parseBoolean(others.get(name));
            }
         }
      }
   }
}
