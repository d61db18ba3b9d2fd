/*
 * Builds a shared dictionary type from a list held in component properties. The type is keyed by
 * the value at each list element's element path, and each entry is itself a map of user name,
 * group, password, password confirmation and sudoer fields. initialize must run before updateType:
 * it stores the list and element paths through DynamicMap, plus the five per-user field paths.
 * updateType reads the list through the PropertySetter, declares the nested map types in the given
 * dictionary and registers the result under the dictionary reference id. getConfigurationDataType
 * describes the configuration keys that initialize reads.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;

/**
 * This class extends the dynamic type behavior of mapping a specified list in one
 * component instance to a property dictionary type with an entry for each
 * element in the list. Each entry holds the user name, group, password,
 * password confirmation and sudoer setting of one user.
 */

public class DynamicUserListMap extends DynamicMap
{
  /**
   * Paths of the five user fields relative to one list element, such as "name" in users[0].name;
   * each stays null until initialize sets it from the configuration.
   */
  private String _userName;
  private String _userGroup;
  private String _userPassword;
  private String _userPasswordConfirm;
  private String _sudoer;
  
  public void initialize(ExtensionMetadata metadata, Map config)
      throws PropertyException
  {
	super.initialize(metadata, config);

    // A missing key leaves its field null; only NAME_DynamicTypeDictRefId is required, and that
    // check is made by the superclass.
    _userName = (String) config.get("NAME_DynUserName");    
    _userGroup = (String) config.get("NAME_DynUserGroup");
    _userPassword = (String) config.get("NAME_DynUserPassword");
    _userPasswordConfirm = (String) config.get("NAME_DynUserPasswordConfirm");
    _sudoer = (String) config.get("NAME_DynSudoer");
  }

  public Map getConfigurationProperties() throws PropertyException
  {
    // The base map is a HashMap, so the user field paths can be added to it directly.
    Map config = super.getConfigurationProperties();
    config.put("NAME_DynUserName", _userName);
    config.put("NAME_DynUserGroup", _userGroup);
    config.put("NAME_DynUserPassword", _userPassword);
    config.put("NAME_DynUserPasswordConfirm", _userPasswordConfirm);
    config.put("NAME_DynSudoer", _sudoer);

    return config;
  }

  public Map getConfigurationProperties(String pathPrefix) throws PropertyException
  {
	// Only the base reference id and list path receive the prefix; the user field paths stay
	// unchanged because they are appended after a list index.
	Map config = super.getConfigurationProperties(pathPrefix);
	config.put("NAME_DynUserName", _userName);
    config.put("NAME_DynUserGroup", _userGroup);
    config.put("NAME_DynUserPassword", _userPassword);
    config.put("NAME_DynUserPasswordConfirm", _userPasswordConfirm);
    config.put("NAME_DynSudoer", _sudoer);

    return config;
  }

  public String updateType(PropertyDictionary dictionary, PropertySetter properties)
      throws PropertyException
  {
    if (null == dictionary)
       throw new NullPointerException("dictionary");
    if (null == properties)
       throw new NullPointerException("properties");

    // Get the List of keys to use in the Map
    ArrayList userListEntries = new ArrayList();
    ArrayList userListIndexes = new ArrayList();
    // A list of size zero gives an empty outer map type, which is still registered.
    int size = properties.size(getListPath());
    for (int i = 0; i < size; i++)
    {
      // With list path "users" and element path "name", index 2 reads "users[2].name"; unlike
      // DynamicMap, this path always inserts a dot before the element path.
      String path = getListPath() + "[" + i + "]." + getElementPath() ;
      String userListEntry = properties.getAsString(path);
      if (null != userListEntry)
      {
        userListEntries.add(userListEntry);
        // Elements whose entry is null are skipped, so each entry's original index is kept
        // alongside it. For example, entries at 0 and 2 with null at 1 give two entries with
        // indexes [0, 2], which are used below to read the right element's fields.
        userListIndexes.add(new Integer(i));
      }
    }
    
    // Create a map entry holding the settings of each user
    PropertyType  secretHiddenStringType = (PropertyType) dictionary.getType("TYPE_String").clone();
    // The password and its confirmation use a secret clone of the string type; the confirmation
    // gets its own further clone.
    secretHiddenStringType.setSecret(true);
    NamedChildType[] children = new NamedChildType[userListEntries.size()];
    for (int i = 0; i < userListEntries.size(); i++)
    {
      int listIndex = ((Integer) userListIndexes.get(i)).intValue();
      // Each field type is paired with the value read from the same list element, for example
      // users[2].group when _userGroup is "group"; the sudoer value is read with get rather than
      // getAsString, so it is passed in its stored form.
      NamedChildType [] namedChildTyperUserList = new NamedChildType [] 
                                                                    {
                                                                       new NamedChildType("NAME_UserName", dictionary.getType("TYPE_String"), 
                                                                    		   properties.getAsString(getListPath() + "[" + listIndex + "]." + _userName)),
                                                                       new NamedChildType("NAME_UserGroup", dictionary.getType("TYPE_String"), 
                                                                    		   properties.getAsString(getListPath() + "[" + listIndex + "]." + _userGroup)),
                                                                       new NamedChildType("NAME_UserPassword", secretHiddenStringType, 
                                                                    		   properties.getAsString(getListPath() + "[" + listIndex + "]." + _userPassword)),
                                                                       new NamedChildType("NAME_UserPasswordConfirm", (PropertyType) secretHiddenStringType.clone(), 
                                                                    		   properties.getAsString(getListPath() + "[" + listIndex + "]." + _userPasswordConfirm)),
                                                                       new NamedChildType("NAME_Sudoer", dictionary.getType("TYPE_String"), 
                                                                    		   properties.get(getListPath() + "[" + listIndex + "]." + _sudoer))

                                                                    };

      PropertyType userListPropertyEntry = dictionary.declareMap(HashMap.class, namedChildTyperUserList);
      
      String userListEntry = (String)userListEntries.get(i);
      // Each outer child is named by its entry string, so two users with the same entry produce
      // two children with the same name.
      children[i] = new NamedChildType(userListEntry, userListPropertyEntry);
    }
    
    PropertyType mapType = null;
    
    try
    {
      mapType = dictionary.declareMap(HashMap.class, children);
    }
    catch (PropertyException e)
    {
       // Any PropertyException from declaring the outer map is rethrown as a duplicate user name
       // error, naming the first message argument of the caught exception.
       String name = e.getMessageArguments()[0].toString();
       throw new PropertyException(VirtualizationRsrc.ERR_DUPLICATE_USERNAME, new Object[]{name});
    }
    
    // When declareMap returns null, nothing is registered, yet the reference id is still returned.
    if(mapType != null)
       dictionary.putType(getDictionaryRefId(), mapType, PropertyPurposeType.SHARED_TYPE);

    return getDictionaryRefId();
  }

  /**
   * Hides the superclass's static method of the same name and adds the five user field path keys
   * that initialize reads; each is declared as a plain string.
   */
  public static PropertyType getConfigurationDataType(PropertyDictionary dict)
      throws PropertyException
  {
	PropertyType  secretHiddenStringType = (PropertyType) dict.getType("TYPE_String").clone();
    secretHiddenStringType.setSecret(true);
	  
    return dict.declareMap(HashMap.class, new NamedChildType[]
    { new NamedChildType("NAME_DynamicTypeDictRefId", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynamicListPath", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynamicElementPath", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynUserName", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynUserGroup", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynUserPassword", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynUserPasswordConfirm", dict.getType("TYPE_String")),
      new NamedChildType("NAME_DynSudoer", dict.getType("TYPE_String")),
    });
  }
}
