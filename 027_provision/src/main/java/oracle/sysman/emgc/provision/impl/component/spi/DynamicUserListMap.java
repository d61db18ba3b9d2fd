package oracle.sysman.emgc.provision.impl.component.spi;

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

import org.apache.log4j.Category;

/**
 * A DynamicUserListMap type is a variation of DynamicMap type that is computed based on a list of user entries in the component request.
 * Each map entry is keyed by a user name and holds the user's name, group, password, password confirmation and sudoer values.
 */
@Deprecated
public class DynamicUserListMap extends DynamicMap
{
  /* Key for user name element */
  private String _userName;
  
  /* Key for user group element */
  private String _userGroup;
  
  /* Key for user password element */
  private String _userPassword;
  
  /* Key for confirm user password element */
  private String _userPasswordConfirm;
  
  /* Key for sudoer element */
  private String _sudoer;
  
  /* Logger */
  static final Category LOGGER = Category.getInstance(DynamicUserListMap.class);

  /**
   * The parent is initialized first so that getListPath and getElementPath are already set for
   * updateType. The user field keys are optional and may stay null.
   */
  public void initialize(ExtensionMetadata metadata, Map config)
      throws PropertyException
  {
    super.initialize(metadata, config);
   
    _userName = (String)config.get("NAME_DynUserName");
    _userGroup = (String)config.get("NAME_DynUserGroup");
    _userPassword = (String)config.get("NAME_DynUserPassword");
    _userPasswordConfirm = (String)config.get("NAME_DynUserPasswordConfirm");
    _sudoer = (String)config.get("NAME_DynSudoer");
  }

  public Map getConfigurationProperties() throws PropertyException
  {
    Map config = super.getConfigurationProperties();
   
    config.put("NAME_DynUserName", _userName);
    config.put("NAME_DynUserGroup", _userGroup);
    config.put("NAME_DynUserPassword", _userPassword);
    config.put(
        "NAME_DynUserPasswordConfirm",
        _userPasswordConfirm);
    config.put("NAME_DynSudoer", _sudoer);

    return config;
  }

  public Map getConfigurationProperties(String pathPrefix)
      throws PropertyException
  {
    // Only the parent's entries get the prefix; the user field keys are relative to each list item
    // and are kept as they are.
    Map config = super.getConfigurationProperties(pathPrefix);

    config.put("NAME_DynUserName", _userName);
    config.put("NAME_DynUserGroup", _userGroup);
    config.put("NAME_DynUserPassword", _userPassword);
    config.put(
        "NAME_DynUserPasswordConfirm",
        _userPasswordConfirm);
    config.put("NAME_DynSudoer", _sudoer);

    return config;
  }

  /**
   * Publishes a map type with one entry per user, keyed by the element value of that user's list
   * item. Each entry is a map of name, group, password, password confirmation and sudoer.
   */
  public String updateType(
      PropertyDictionary dictionary,
      PropertySetter properties)
      throws PropertyException
  {
    if(null == dictionary)
      throw new NullPointerException("dictionary");

    if(null == properties)
      throw new NullPointerException("properties");

    // Build the map with user name elements from UserList
    ArrayList userListEntries = new ArrayList();
    ArrayList userListIndexes = new ArrayList();
    
    // Items whose element value is null are left out of userListEntries, so its indexes can fall
    // behind the list indexes; userListIndexes keeps the list index of each entry.
    int size = properties.size(getListPath());
    for(int i=0; i< size ; i++ ){
      String path = getListPath() + "[" + i + "]." + getElementPath();
      String userListEntry = properties.getAsString(path);
      if (null != userListEntry) {
        userListEntries.add(userListEntry);
        userListIndexes.add(Integer.valueOf(i));
      }
    }
    
    // The String type is cloned before it is marked secret, so the shared dictionary String type
    // is left unchanged.
    PropertyType secretHiddenStringType = (PropertyType) dictionary.getType("TYPE_String").clone();
    secretHiddenStringType.setSecret(true);
    
    //check if property type map is null and throw exception if duplicate
    //username found
    NamedChildType[] children = new NamedChildType[userListEntries.size()];
    // Child n takes its key from the n-th non-null entry and reads its fields from the list item
    // that entry came from.
    for(int n = 0; n < userListEntries.size(); n++){
      int i = ((Integer)userListIndexes.get(n)).intValue();
      NamedChildType[] namedChildTyperUserList = new NamedChildType[] {
        new NamedChildType("NAME_UserName", dictionary.getType("TYPE_String"), properties.getAsString(getListPath() + "[" + i + "]." + _userName)),
        new NamedChildType("NAME_UserGroup", dictionary.getType("TYPE_String"), properties.getAsString(getListPath() + "[" + i + "]." + _userGroup)),
		  	new NamedChildType("NAME_UserPassword", secretHiddenStringType, properties.getAsString(getListPath() + "[" + i + "]." + _userPassword)),
        new NamedChildType("NAME_UserPasswordConfirm", (PropertyType) secretHiddenStringType.clone(), properties.getAsString(getListPath() + "[" + i + "]." + _userPasswordConfirm)),
		  	new NamedChildType("NAME_Sudoer", dictionary.getType("TYPE_String"), properties.get(getListPath() + "[" + i + "]." + _sudoer))};
      
      PropertyType userListPropertyEntry = dictionary.declareMap(
          HashMap.class,
          namedChildTyperUserList);
      
      String userListEntry = (String)userListEntries.get(n);
      
      children[n] = new NamedChildType(userListEntry, userListPropertyEntry);
    }
  
    
    // Build the map with user name elements from UserList
    // Update the dictionary with the generated map type declaration.
    PropertyType mapType = null;
    try
    {
      mapType = dictionary.declareMap(
          HashMap.class,
          children);
    }
    catch(PropertyException e)
    {
      // A failure to declare the map is reported as a duplicate user name, taking the first
      // message argument as the name. This assumes the exception carries at least one argument.
      String name = e.getMessageArguments()[0].toString();
      throw new PropertyException(CompSpiImplRsrc.ERR_DUPLICATE_USERNAME,
          new Object[] {name});
    } 

    if (mapType != null)
      dictionary.putType(
        getDictionaryRefId(),
        mapType,
        PropertyPurposeType.SHARED_TYPE);

    // Only the user name keys are logged, so the secret values never reach the log.
    if(LOGGER.isDebugEnabled())
      LOGGER.debug(
          "Published Map type with fields, " + userListEntries.toString() + ", to dictionary ID, '"
              + getDictionaryRefId()
              + "' in dictionary, "
              + dictionary);

    return getDictionaryRefId();
  }

  /**
   * Describes the accepted configuration. The password key entries are plain String, because they
   * hold paths rather than secret values.
   */
  static PropertyType getConfigurationDataType(PropertyDictionary dict)
      throws PropertyException
  {
    PropertyType secretHiddenStringType = (PropertyType) dict.getType("TYPE_String").clone();
    secretHiddenStringType.setSecret(true);
    
    return dict.declareMap(
        HashMap.class,
        new NamedChildType[] {
          new NamedChildType(
              "NAME_DynamicTypeDictRefId",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynamicListPath",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynamicElementPath",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynUserName",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynUserGroup",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynUserPassword",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynUserPasswordConfirm",
              dict.getType("TYPE_String")),
          new NamedChildType(
              "NAME_DynSudoer",
              dict.getType("TYPE_String"))});
  }
}
