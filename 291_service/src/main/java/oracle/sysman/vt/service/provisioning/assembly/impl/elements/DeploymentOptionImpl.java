package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;

import org.dmtf.schemas.ovf.envelope._1.DeploymentOptionSectionType;

/**
 * This class represents a DeploymentOption of an Assembly.
 * 
 *
 */
public class DeploymentOptionImpl extends DescribeableElementImpl implements DeploymentOption
{
   
   /**
    * Default serial version id.
    */
   static final long serialVersionUID = 6004482704838611628L;

   /** Whether this option is Default.*/
   private boolean defaultOption;
   /** The id of the option.*/
   private String id;
   
   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption#getId()
    */
   public String getId()
   {
      return this.id;
   }

   /* (non-Javadoc)
    * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption#isDefault()
    */
   public boolean isDefault()
   {
      return this.defaultOption;
   }

   public boolean isLocalizedNameSupported()
   {
      return true;
   }
   
   public boolean isLocalizedDescriptionSupported()
   {
      return true;
   }
   
   /**
    * Sets the values for this <code>DeploymentOptionImpl</code> object,
    * from the arguement <code>DeploymentOptionSectionType.Configuration</code>
    * jaxb object.
    * 
    * @param config
    */
   void fromJaxbObject(DeploymentOptionSectionType.Configuration config)
   {
      // Label and Description are required here; a missing one throws NullPointerException.
      this.setName(config.getLabel().getValue());
      this.setDescription(config.getDescription().getValue());
      // isDefault is unboxed, so an absent default attribute throws if the JAXB getter returns a
      // null Boolean.
      this.defaultOption = config.isDefault();
      this.id = config.getId();
   }
}
