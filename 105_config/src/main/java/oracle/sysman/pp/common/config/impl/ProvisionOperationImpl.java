/*
 * Maps a provision operation between its in-memory form, inherited from OperationImpl, and the
 * JAXB ProvisionOperationTypeImpl used in the XML document. marshall fills either a new JAXB
 * object or one passed in with the image id, the type and a fresh parameter list. unmarshall reads
 * those values back. The image id is text on this side and a long on the JAXB side.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;

import oracle.sysman.pp.common.config.api.ProvisionOperation;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationTypeImpl;

/**
 * Implementation class for Provisioning Operation element
 *
 */
public class ProvisionOperationImpl extends OperationImpl implements ProvisionOperation, JaxbConvertible
{

   public ProvisionOperationImpl()
   {
      super();
   }

   @Override
   public void debug(PrintWriter pw, String ident)
   {
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.ProvisionOperation#getClusterNodes()
    */
   @Override
   public String getClusterNodes()
   {
      return null;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.ProvisionOperation#getInventoryLocation()
    */
   @Override
   public String getInventoryLocation()
   {
      return null;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.ProvisionOperation#getOracleBase()
    */
   @Override
   public String getOracleBase()
   {
      return null;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.ProvisionOperation#getOracleHome()
    */
   @Override
   public String getOracleHome()
   {
      return null;
   }
   
   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#marshall(java.lang.Object, java.lang.Object)
    */
   @Override
   public Object marshall(Object doc, Object jaxb)
   {
      ProvisionOperationTypeImpl prov = null;
      if (jaxb == null)
      {
         prov = (ProvisionOperationTypeImpl)createJaxbObject(ProvisionOperationTypeImpl.class, doc);
      }
      else
      {
         prov = (ProvisionOperationTypeImpl)jaxb;
      }
      
      if (getImageId() != null)
      {
         // The image id is held as text but written as a long, so it must be a decimal integer;
         // otherwise Long.parseLong throws NumberFormatException.
         prov.setImageId(Long.parseLong(getImageId()));
      }
      if (getType() != null)
      {
         prov.setType(getType());
      }
      
      // A new parameters element replaces any already on a supplied JAXB object, and its live
      // parameter list is what the superclass marshall receives.
      prov.setParameters((ProvisionOperationTypeImpl.ParametersTypeImpl) 
            createJaxbObject(ProvisionOperationTypeImpl.ParametersTypeImpl.class,doc));
      return super.marshall(doc, prov, prov.getParameters().getParameter());
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#unmarshall(java.lang.Object)
    */
   @Override
   public void unmarshall(Object jaxb)
   {
      // Input of any other type is ignored, leaving this object unchanged.
      if (jaxb instanceof ProvisionOperationTypeImpl)
      {
         ProvisionOperationTypeImpl prov = (ProvisionOperationTypeImpl)jaxb;
         super.unmarhsall(null, null, null); 
         // Concatenating with an empty string turns the numeric id back into text: 42 becomes
         // "42", so an id of "042" that was marshalled earlier returns as "42".
         super.setImageId(prov.getImageId() + "");
         super.setType(prov.getType());
         // Assumes the parameters element is present, since getParameters() is dereferenced
         // without a null check.
         super.setParameters(prov.getParameters().getParameter());
      }
   }

}
