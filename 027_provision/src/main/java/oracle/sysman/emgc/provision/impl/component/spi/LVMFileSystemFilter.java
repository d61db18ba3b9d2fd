/*
 * Accepts a property set only when the value at a configured field path equals "FS_LVM".
 * initialize stores that path and must run before acceptProperty. getConfigurationProperties
 * reports the path back, either as is or under a path prefix, and getConfigurationDataType
 * declares the matching configuration shape: a map with one string entry.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

/**
 * A LVM file system filter.
 */
@Deprecated
public class LVMFileSystemFilter implements PropertyFilter
{
  /* Factory to support object creation */
  private static final PropertyDictionaryFactory FACTORY = 
      PropertyDictionaryFactory.getInstance();
  
  //Field to retrieve file system type
  private String _fileSystemTypeField;

  public LVMFileSystemFilter()
  {
    super();
  }

  /* Initialization routine */
  public void initialize(ExtensionMetadata metadata, Map config) throws PropertyException
  {
    // The field path is required, so initialize throws before any state is set when the key is
    // absent.
    if (!config.containsKey("NAME_PropFilterFileSystemType"))
      throw new PropertyException (CompSpiImplRsrc.ERR_MISSING_CONFIG_PROP,
                                   new Object[] {
                                     "NAME_PropFilterFileSystemType"});
    _fileSystemTypeField = (String)config.get("NAME_PropFilterFileSystemType");
  }
    
  public Map getConfigurationProperties() throws PropertyException
  {
    HashMap config = new HashMap();

    config.put("NAME_PropFilterFileSystemType", _fileSystemTypeField);

    return config;
  }

  public Map getConfigurationProperties(String pathPrefix)
      throws PropertyException
  {
    HashMap config = new HashMap();

    // Example: prefix "req" and field "fsType" give "req.fsType", so the filter then reads the
    // field under that prefix.
    config.put("NAME_PropFilterFileSystemType", pathPrefix + "." + _fileSystemTypeField);

    return config;
  }

  public boolean acceptProperty(PropertyGetter properties)
  {
    // A read that throws an Exception, a missing value and any other value all give false; no
    // Exception escapes this method.
    try{
      String value=properties.getAsString(_fileSystemTypeField);
      // Putting the constant first keeps a null value from throwing, so null simply fails the
      // match.
      return "FS_LVM".equals(value);
    }
    catch (Exception ignore) {
    }
    return false;
  }
  
  static PropertyType getConfigurationDataType(PropertyDictionary dict)
  throws PropertyException
  {
    return dict.declareMap(
        HashMap.class,
        new NamedChildType[] {
          new NamedChildType(
              "NAME_PropFilterFileSystemType",
              dict.getType("TYPE_String"))});
  }

}
