/*
 * Registers one dynamic component subtype of ComponentType.COMPONENT, created with the
 * ConfigurationTemplateRsc.COMP_CONFIG_TMPL key. initialize derives string property types from the
 * default dictionary and declares the properties named by the constants below in a new dictionary.
 * It turns that dictionary into type metadata through the subtype manager and returns the metadata
 * wrapped in a DynamicTypeSubtypeData. Each call builds fresh objects and keeps nothing in fields.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import java.util.ArrayList;

import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.component.spi.DynamicTypeSubtypeData;
import oracle.sysman.emgc.provision.component.spi.RegisterType;

public class ComponentDefinition implements RegisterType
{
  /**
   * Property names declared by initialize in the subtype's dictionary; changing one of these
   * strings changes the declared property name.
   */
  public static final String COMP_PROP_CONFIG_NAME                     = "NAME_COMP_PROP_CONFIG_NAME";
  
  public static final String COMP_PROP_CONFIG_PATH                     = "NAME_COMP_PROP_CONFIG_PATH";
  
  public static final String COMP_PROP_CONFIG_TYPE                     = "NAME_COMP_PROP_CONFIG_TYPE";
  
  public static final String COMP_PROP_DP_GUID                          = "NAME_COMP_PROP_DP_GUID";
  
  public static final String COMP_PROP_ARU_ID                          = "NAME_COMP_PROP_ARU_ID";
 
  public static final String COMP_PROP_OUI_ID                          = "NAME_COMP_PROP_OUI_ID";
  
  public static final String COMP_PROP_PLAT_DESC               ="NAME_COMP_PROP_PLAT_DESC";
  
  public static final String COMP_PROP_VERSION							   ="NAME_COMP_PROP_VERSION";
  
  public static final String COMP_PROP_ID									     ="NAME_COMP_PROP_ID";
  
  public static final String COMP_PROP_GUID							     ="NAME_COMP_PROP_GUID";
  
  public static final String COMP_USER_DEF_VALUES							 ="NAME_COMP_USER_DEF_VALUES";

  
  /**
   * Called through the RegisterType interface; a ComponentException or PropertyException from any
   * dictionary or subtype manager call propagates, and then no subtype data is returned.
   */
  public DynamicTypeSubtypeData initialize() throws ComponentException, PropertyException
  {

	// The default dictionary supplies TYPE_String and is also the dictionary from which propDict
	// is created.
	PropertyDictionary dict = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
    
    // get the component subtype manager for handling subtypes
    final ComponentSubtypeManagerFactory SUBTYPE_FACTORY = ComponentSubtypeManagerFactory.getInstance();
    final ComponentSubtypeManager subTypeMgr = SUBTYPE_FACTORY.getSubtypeManager();
   
    // create our subtypes    
    ComponentSubtype config  = new ComponentSubtype(ComponentType.COMPONENT, 100, ConfigurationTemplateRsc.COMP_CONFIG_TMPL);
    
    // The flags below are set on clones rather than on the object returned by getType.
    PropertyType  stringType = (PropertyType) dict.getType("TYPE_String").clone();
    PropertyType  secretHiddenStringType = (PropertyType) stringType.clone();
    secretHiddenStringType.setSecret(true);
    
    // This hidden type is used for the config path, DP GUID, ARU id and OUI id properties; the
    // other names use the plain string type.
    PropertyType  hiddenPropType = (PropertyType)stringType.clone();
    hiddenPropType.setUiHintHidden(true);
    
    // declare a property dictionary of property types
    PropertyDictionary propDict = dict.newDictionary();
    propDict.putType(COMP_PROP_CONFIG_NAME, stringType);
    propDict.putType(COMP_PROP_CONFIG_PATH, hiddenPropType);
    propDict.putType(COMP_PROP_CONFIG_TYPE, stringType);
    propDict.putType(COMP_PROP_DP_GUID, hiddenPropType);
    propDict.putType(COMP_PROP_ARU_ID, hiddenPropType);
    propDict.putType(COMP_PROP_OUI_ID, hiddenPropType);
    propDict.putType(COMP_PROP_PLAT_DESC, stringType);
    propDict.putType(COMP_PROP_VERSION, stringType);
    propDict.putType(COMP_PROP_ID, stringType);
    propDict.putType(COMP_PROP_GUID, stringType);
    
    // COMP_USER_DEF_VALUES holds an ArrayList whose elements are themselves ArrayLists of strings.
    PropertyType strList = propDict.declareList(ArrayList.class, stringType);
    PropertyType listOfKeyValuePair = propDict.declareList(ArrayList.class,strList);
    propDict.putType(COMP_USER_DEF_VALUES, listOfKeyValuePair);
    
    // create the metadata for the component subtype
    ComponentTypeMetadata configMetadata  = subTypeMgr.createComponentTypeMetadata(ComponentType.COMPONENT, 
        																		   config, 
																				   "", 
																				   "", 
                                                                                   propDict,
                                                                                   null,
											                                       false, 
											                                       BinaryUploadSupportType.getUploadUINoneType(), 
                                                                                   false, 
                                                                                   null, 
                                                                                   null, 
                                                                                   false);
      
    // create the dynamic type/subtype data to return
    DynamicTypeSubtypeData data = new DynamicTypeSubtypeData();
    // The returned data carries exactly this one subtype, under ComponentType.COMPONENT.
    data.addSubtype(ComponentType.COMPONENT, configMetadata);
      
    return data;
  }
}
