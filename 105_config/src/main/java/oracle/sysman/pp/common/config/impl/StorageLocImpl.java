/*
 * Models a storage location whose location, partition, purpose and type are kept as named string
 * attributes in the inherited element store. marshall copies each non-null attribute onto a new or
 * caller-supplied StorageLocTypeImpl and finishes with the two-argument superclass marshall.
 * unmarshall takes the description through the superclass and then copies the four values back.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.StorageLoc;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.StorageLocTypeImpl;

/**
 * Class implements Storage Location element
 *
 */
public class StorageLocImpl extends StorageBaseImpl implements StorageLoc, JaxbConvertible
{
      
   /**
    * Keys into the inherited attribute store; each getter and setter pair shares one key.
    */
   private static final String LOCATION = "location";
   private static final String PARTITION = "partition";
   private static final String PURPOSE = "purpose";
   private static final String TYPE = "type";
   
   public StorageLocImpl()
   {
      super();
   }
   
   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.StorageLoc#getLocation()
    */
   @Override
   public String getLocation()
   {
      // Getters cast the stored value to String, and the setters in this class only ever store
      // strings.
      return (String)getAttributeValue(LOCATION);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.StorageLoc#getPartition()
    */
   @Override
   public String getPartition()
   {
      return (String)getAttributeValue(PARTITION);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.StorageLoc#getPurpose()
    */
   @Override
   public String getPurpose()
   {
      return (String)getAttributeValue(PURPOSE);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.StorageLoc#getType()
    */
   @Override
   public String getType()
   {
      return (String)getAttributeValue(TYPE);
   }

   public void setLocation(String location)
   {
      setAttributeValue(LOCATION, location);
   }

   public void setPartition(String partition)
   {
      setAttributeValue(PARTITION, partition);
   }

   public void setPurpose(String purpose)
   {
      setAttributeValue(PURPOSE, purpose);
   }

   public void setType(String type)
   {
      setAttributeValue(TYPE, type);
   }

   @Override
   public void debug(PrintWriter pw, String ident)
   {
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#marshall(java.lang.Object, java.lang.Object)
    */
   @Override
   public Object marshall(Object doc, Object jaxb)
   {
      StorageLocTypeImpl loc = null;
      // A null jaxb means a new object is created for the document; otherwise the given object is
      // updated in place.
      if (jaxb == null)
      {
         loc = (StorageLocTypeImpl)createJaxbObject(StorageLocTypeImpl.class, doc);
      }
      else
      {
         loc = (StorageLocTypeImpl)jaxb;
      }
      // Null attributes are skipped, so on a supplied JAXB object the previous field values stay
      // rather than being cleared.
      if (getLocation() != null)
      {
         loc.setLocation(getLocation());
      }
      if (getPartition() != null)
      {
         loc.setPartition(getPartition());   
      }
      if (getPurpose() != null)
      {
         loc.setPurpose(getPurpose());
      }
      if (getType() != null)
      {
         loc.setType(getType());
      }
      // No parameter list is involved here, so the two-argument superclass marshall is used.
      return super.marshall(doc, loc);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#unmarshall(java.lang.Object)
    */
   @Override
   public void unmarshall(Object jaxb)
   {
      if (jaxb instanceof StorageLocTypeImpl)
      {
         StorageLocTypeImpl loc = (StorageLocTypeImpl)jaxb;
         // Only the description is taken from the JAXB object for the superclass; the name is
         // passed as null.
         super.unmarhsall(null, loc.getDescription(), null); 
         // These copies have no null checks, so a value absent from the XML reaches the setter as
         // null, unlike the null-skipping in marshall.
         setLocation(loc.getLocation());
         setPartition(loc.getPartition());
         setPurpose(loc.getPurpose());
         setType(loc.getType());
      }
   }
}
