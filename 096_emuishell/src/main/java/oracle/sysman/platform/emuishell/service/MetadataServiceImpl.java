package oracle.sysman.platform.emuishell.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.InvalidPermissionDescriptorException;
import oracle.sysman.emSDK.sec.authz.PermissionDescriptor;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.msg.CommonMsgID;
import oracle.sysman.platform.common.rest.ResourceNotFoundException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.emuishell.model.util.LRUCache;
import oracle.sysman.platform.emuishell.model.util.LRUNode;
import oracle.sysman.platform.emuishell.msg.HamburgerMsgID;
import oracle.sysman.platform.emuishell.repository.MetadataRepository;
import oracle.sysman.platform.emuishell.rest.model.MenuDetails;
import oracle.sysman.platform.emuishell.rest.model.RootMenu;

/**
 * Builds the hamburger menu from the JSON files found under META-INF/hamburger/ on the classpath,
 * resolving extension references, license information and permissions of the menu entries.
 */
public class MetadataServiceImpl implements MetadataService, CommonMsgID, HamburgerMsgID {

  private final static Logger log = LoggerFactory.getLogger(MetadataServiceImpl.class);
  private MetadataRepository repository = ExecutionContext.getImplementation(MetadataRepository.class); 
  private Set<PermissionDescriptor> permDescriptors;
  private Boolean showGlobalContents = false;
  private Boolean c9ConsoleMode = false;
  
  // accepted type values in json
  public static final String MENU_ITEM = "MenuItem";
  public static final String SUB_MENU = "SubMenu";
  public static final String SPACER = "Spacer";
  public static final String EXT_REF = "ExtRef";
  public static final String EXT_MENU_CONTENT_ELEMENT = "ExtMenuContent";


  
    
  public static final String JSON_PREFIX = "META-INF/hamburger/";
  public static final String JSON_SUFFIX = "_menu.json";
  public static final String TEMP = "_temp";
  private static final String OR="OR";
  private static final String DEPLOYED_PLUGINS_CACHE_KEY = "deployedPluginsCacheKey";

  // LRUCache
  private static final LRUCache cache = LRUCache.getInstance();
  
  // Map for target to plugin mapping
  
   private static final Map<String, String> TARGET_TO_PLUGIN_MAP = new HashMap<String, String>() {{
        put("targets_ebiz","oracle.apps.ebs");
        put("targets_oda", "oracle.dba.odba");
        put("targets_peoplesoft","oracle.apps.psft");
        put("targets_goldengate","oracle.fmw.gg");
    }};

  public String getTargetDisplayName(final String targetName) throws Exception {
    return repository.getTargetDisplayName(targetName);
  } 

  public Map<String, String> getPluginVersions() throws Exception {
    return repository.getPluginVersions();
} 
  
  @Override
  public RootMenu getMetadata(String primary, String type, String target, HttpServletRequest request) throws Exception {
    // With both type and target given, the target-type menu replaces primary. It is also used as
    // the cache key, so every target of one type shares one cached entry.
    if((type!=null && !"".equals(type)) && (target!=null && !"".equals(target))){
      primary = type;
    }
    LRUNode node = (LRUNode) LRUCache.getInstance().get(primary);
    RootMenu rootMenu = null;
    // The lookup result is discarded here, so the cache-hit branch below never runs and every call
    // rebuilds the menu from JSON.
    node=null;
    synchronized (this) {
     if (node!= null) {
        // node is present, POC logs for cache hit
        log.info("Cache hit. Extracted stored value for key: {}", primary);
        // permDescriptors is an instance field that holds descriptors added by every build so far.
        // The permission check after the synchronized block reads it under the same lock, and
        // sees the additions of every request on this instance.
        permDescriptors = (Set<PermissionDescriptor>) node._permDescriptors;
        RootMenu cachedMenu = (RootMenu) node._menu;
        rootMenu = cachedMenu.deepClone();   
     }
  else{
      String jsonName = JSON_PREFIX + primary + JSON_SUFFIX;
      InputStream iStream = getResourceForName(jsonName);
      if(iStream==null){
          throw new ResourceNotFoundException(NLSProvider.getLocalizedMessage("HAMBURGER_MENU_NOT_FOUND_MSG", "HamburgerMsg", new String[] {}));
      }
      ObjectMapper om = new ObjectMapper();
      rootMenu = om.readValue(iStream, RootMenu.class);
      ArrayList <MenuDetails> list = processJSONObject(rootMenu.menuDetails, type, target, request);
      // The default-target entries come first, and the entries from the primary file are appended
      // after them.
      ArrayList <MenuDetails> defaultTargetMenuList = fetchDefaultTarget(type, target, request);
      for(int i=0; i<list.size(); i++)
          defaultTargetMenuList.add(list.get(i));
      rootMenu.menuDetails = defaultTargetMenuList;
      // A deep copy is cached because the caller's copy is filtered next, and permission fields
      // are nulled on the items that pass.
      RootMenu menuToBeCached = rootMenu.deepClone();
      saveToCache(primary, menuToBeCached, permDescriptors);
  }
    }
    
    // This runs under the same lock, on whatever descriptors have been collected. It
    // returns null when none were collected or no authz service exists, and checkPermission then
    // falls back to one call per descriptor.
    HashMap<PermissionDescriptor, Boolean> menuPermissionMap = populateMenuPermissionMap();
    ArrayList <MenuDetails> finallist = filterBasedOnPermissions(rootMenu.menuDetails, menuPermissionMap);
    rootMenu.menuDetails = finallist;
    return rootMenu;
  }

  public Map<String, Object> getConfig(HttpServletRequest request) {
    Map<String, Object> config = new HashMap<>();
    boolean showPackFlag = checkShowPackFlag(request);
    config.put("showPackFlag",showPackFlag);
    synchronized (this) {
      initShowGlobalContentsAndC9ConsoleMode();
      config.put("showGlobalContents",showGlobalContents);
      config.put("c9ConsoleMode",c9ConsoleMode);
    }
    return config;
  }
  public ArrayList <MenuDetails> fetchDefaultTarget(String type, String target, HttpServletRequest request) throws Exception{
       ArrayList <MenuDetails> menu = new ArrayList <MenuDetails>();
       if((type!=null && !"".equals(type)) && (target!=null && !"".equals(target))){
      String jsonName = JSON_PREFIX + "defaultTarget" + JSON_SUFFIX;
      InputStream iStream = getResourceForName(jsonName);
      if(iStream==null){
          throw new ResourceNotFoundException(NLSProvider.getLocalizedMessage("HAMBURGER_MENU_NOT_FOUND_MSG", "HamburgerMsg", new String[] {}));
      }
      ObjectMapper om = new ObjectMapper();
      MenuDetails defaultTargetMenu = om.readValue(iStream, MenuDetails.class);
      menu = processJSONObject(defaultTargetMenu.menuDetails, type, target, request);
       }
     return menu;
  }
  public void saveToCache(String primary, RootMenu menu, Set<PermissionDescriptor> permDescriptors){
      LRUNode node= new LRUNode();
      node._menu = menu;
      node._permDescriptors = permDescriptors;
      LRUCache.getInstance().put(primary, node);
  }
  /**
   * This method processed a JSON and updates URL of the navigation entries , Also adds entry s from the extensions as well 
   * @param menuDetailList
   * @param type
   * @param target
   * @param request
   * @return processed menuDetailList with updated 'path'
   * @throws Exception
   */
  public ArrayList <MenuDetails> processJSONObject (ArrayList <MenuDetails> menuDetailList, String type, String target, HttpServletRequest request) throws Exception{

    ArrayList <MenuDetails> newList = new ArrayList<MenuDetails>();
    for(int i=0; i<menuDetailList.size(); i++){
      // Entries of any type other than MenuItem, Spacer, SubMenu or ExtRef are silently left out
      // of the result.
      if(!menuDetailList.get(i).type.equals(MENU_ITEM) && !menuDetailList.get(i).type.equals(SPACER)){
        if(menuDetailList.get(i).type.equals(SUB_MENU)){
          MenuDetails temp = menuDetailList.get(i);
          temp.menuDetails = processJSONObject(menuDetailList.get(i).menuDetails, type, target,request);
          menuDetailList.get(i).hasLicense = true;
          newList.add(temp);
        }
        else if(menuDetailList.get(i).type.equals(EXT_REF)){
          processExtRef(menuDetailList.get(i),newList, type, target,request);
        }
      }
      else{
        // A spacer directly after another spacer in the output list is dropped, so runs of spacers
        // collapse into one. Dropped entries also skip the permission, path and license steps.
        if(newList.size() > 0 && menuDetailList.get(i).type.equals(SPACER) && newList.get(newList.size()-1).type.equals(SPACER)){
          //Do Nothing, Don't add the item to the List
        }else{
          //Add the permission Descriptor to an List
          addToPermissionDescriptorArray(menuDetailList.get(i));
          //process path and update json
          if((type!=null && !"".equals(type)) && (target!=null && !"".equals(target))){
            String pageName = menuDetailList.get(i).URLGenPageName;
            if(pageName != null && !"".equals(pageName)){
                Map<String, String> parameter = new HashMap<String, String>();
                parameter.put("type", type);
                parameter.put("target", target);
                parameter.put("pageName", pageName);
                ArrayList <Map<String, String>> paramsList = menuDetailList.get(i).URLGenParams;
                // URLGenParams must be non-null whenever URLGenPageName is set, or this loop
                // throws. A param named type, target or pageName overrides the value put above.
                for(Map<String, String> obj : paramsList){
                    parameter.put(obj.get("name"), obj.get("value"));
                }
                String servletName = "URLGeneratorService";
                boolean encodeTypeRequest = true;
                boolean encodeCharacters = true;
                String testURL = this.getURL(pageName, parameter, servletName, encodeTypeRequest, encodeCharacters, request);
                menuDetailList.get(i).path = testURL;
                // These fields are cleared once the generated URL is stored, so they are not sent
                // back to the client.
                menuDetailList.get(i).URLGenPageName = null;
                menuDetailList.get(i).URLGenParams = null;
            }
            else{
                if(menuDetailList.get(i).path!=null && menuDetailList.get(i).path.contains("?")){
                  // The path already has a query, so type and target are joined with "&". A null
                  // path is left as it is.
                  menuDetailList.get(i).path = menuDetailList.get(i).path + "&type="+type + "&target="+ target;
                }else if(menuDetailList.get(i).path!=null){
                  menuDetailList.get(i).path = menuDetailList.get(i).path + "?type="+type + "&target="+ target;
                }
            }
            // Placeholders are replaced after the query is appended, so the appended values are
            // not re-substituted. A null path is skipped.
            if(menuDetailList.get(i).path!=null){
              menuDetailList.get(i).path = menuDetailList.get(i).path.replace("$targetName", target);
              menuDetailList.get(i).path = menuDetailList.get(i).path.replace("$targetType", type);
            }
          }
          //check License  
          if(menuDetailList.get(i).type.equals(SPACER)){
            menuDetailList.get(i).hasLicense =true;
          }
          else{
            checkLicense(request, menuDetailList.get(i));
          }
          newList.add(menuDetailList.get(i));
        } 
      }
    }
    return newList;
  }
  private void checkLicense(HttpServletRequest request, MenuDetails menuDetails){
    //Check license for this path 
    Vector missingPackList = new Vector();
    menuDetails.hasLicense = isLicensed(request, menuDetails.path, missingPackList, null, true, false);
      //Get the Missing packs for this path
      menuDetails.missingPacks = "";
    try{          
          String path = menuDetails.path;
          if ( path != null ){
            Map paramsMap = new HashMap();
            if ( path.startsWith("/em/faces/sdk/nonFacesWrapper") ){
              //remove pre-appended servlet url for non faces wrapper
              path = path.substring(39);
              path = URLDecoder.decode(path, StandardCharsets.UTF_8.name());
              paramsMap = parsePropertiesFromPath(request, null, path);
            }
            menuDetails.missingPacks = getShowPackInfo(request, path, paramsMap, true);
          }
          
        }catch(IOException e){
          e.printStackTrace();
        }
  
  }
  
  boolean isLicensed(HttpServletRequest request, String url, Vector missingPacks, HashMap parameterMap, boolean readFromRequest, boolean trackUsage){
    return LicenseUtil.isLicensed( request, url, missingPacks, parameterMap, readFromRequest, trackUsage );
  }
  
  HashMap parsePropertiesFromPath(HttpServletRequest request, HttpServletResponse response, String url) {
    return LicenseUtil.parsePropertiesFromPath( request, response, url );
  }
  
  String getShowPackInfo(HttpServletRequest request, String url, Map parameterList, boolean fetchTypeFromReq) throws IOException
  {
      return LicenseUtil.getShowPackInfo( request, url,  parameterList,  fetchTypeFromReq);
  }
  
  private boolean checkShowPackFlag(HttpServletRequest request)
  {
    // showPackMsg can be -- disabled by UI and from session 
    boolean showPack = true;
    String showPackMsg = request.getParameter("showPackMsg");
    String showPackMsgSessVal = (String) request.getSession().getAttribute("showPackMsg");
    // The flag is false when neither request nor session sets showPackMsg, or when the request
    // says "false". The flag is also false when the request is silent and the session says
    // "false". A request value overrides the session value.
    if((showPackMsg == null && showPackMsgSessVal == null) || 
       (showPackMsg != null && showPackMsg.equals("false")) ||
       (showPackMsg == null && showPackMsgSessVal != null && showPackMsgSessVal.equals("false"))){
      showPack = false;
    }
    return showPack;
  }
  /**
   * This method processes extRef elements
   * The extRef element is used to refer to extensions coming from ExtensionFramework
   * If there is/are sub elements/extensions for extRef item then those elements are added too in this method
   * Also the type MEnuItem and SubMenu are processed and extensions which belong to these type are added by this method.
   * Note: There is an exception to this rule. extRef of type "ExtMenuContent" is a fake extRef. It is only present to refer sub-extensions; all these extensions should be shown at the same level as they are processed.
   * @param menuDetails
   * @param list
   * @param type
   * @param target
   * @param request
   */
  public void processExtRef(MenuDetails menuDetails, ArrayList <MenuDetails> list, String type, String target, HttpServletRequest request) {
   String id = menuDetails.id;
   try{
      String jsonName = JSON_PREFIX + id + JSON_SUFFIX;
      InputStream iStream = getResourceForName(jsonName);
      if(iStream == null ){
          // A missing menu file is only tolerated for the mapped target ids. Their fallback
          // "_temp" file is used only if the matching plugin is in the deployed list.
          if (TARGET_TO_PLUGIN_MAP.containsKey(id)) {
          // The deployed-plugin list is cached under a fixed key in the shared LRU cache, so it is
          // computed once until evicted. An empty list is not cached, so it is fetched again.
          List<String> deployedPlugins = (List<String>) cache.get(DEPLOYED_PLUGINS_CACHE_KEY);
          if (deployedPlugins == null) {
            log.info("Deployed plugins not found in cache. Fetching...");
            deployedPlugins = getDeployedPlugins();
            if (!deployedPlugins.isEmpty()) {
              cache.put(DEPLOYED_PLUGINS_CACHE_KEY, deployedPlugins);
            }
            log.info("Deployed plugins cached: {}", deployedPlugins);
          } else {
            log.info("Using cached deployed plugins: {}", deployedPlugins);
          }
            if (deployedPlugins.isEmpty()) {
                log.warn("No deployed plugins found. Exiting processing.");
                return;
            }
            String pluginId = TARGET_TO_PLUGIN_MAP.get(id);
            if (deployedPlugins.contains(pluginId)) {
                jsonName = JSON_PREFIX + id + TEMP + JSON_SUFFIX;
                iStream = getResourceForName(jsonName);

                // Parse fallback file as MenuDetails
                ObjectMapper mapper = new ObjectMapper();
                // If the "_temp" file is absent, readValue fails on a null stream, and the catch
                // below adds the unprocessed extRef entry instead.
                MenuDetails extRef = mapper.readValue(iStream, MenuDetails.class);

                if (extRef != null) {
                    addToPermissionDescriptorArray(extRef); // Add permissions
                    checkLicense(request, extRef);          // Check and add license
                    list.add(extRef);                      // Add to the master list
                    log.info("Added MenuDetails to list for id: {}", id);
                } else {
                    log.warn("Failed to parse MenuDetails for id: {}", id);
                }
            } else {
                log.info("Plugin {} not deployed. Skipping processing for id: {}", pluginId, id);
            }
            return;
        }
          log.warn("File not found when processing extRef element: "+id+" ,File:"+jsonName);
          return;
      }
     
      ObjectMapper mapper = new ObjectMapper();
      MenuDetails extRef = mapper.readValue(iStream, MenuDetails.class);
     
      if(extRef.type.equals(MENU_ITEM)){
        addToPermissionDescriptorArray(extRef);
        checkLicense(request, extRef);
        list.add(extRef);
      }
      else if(extRef.type.equals(SUB_MENU)){
        extRef.menuDetails = processJSONObject(extRef.menuDetails, type, target, request);
        extRef.hasLicense = true;
        list.add(extRef);
      }
      else if(extRef.type.equals(EXT_MENU_CONTENT_ELEMENT)){
        ArrayList <MenuDetails> extRefList = processJSONObject(extRef.extMenuContentDetails, type, target, request);   
        list.addAll(extRefList);
      }
      }catch(Exception e){
        e.printStackTrace();
        list.add(menuDetails);
        log.error("Exception Occured. Will add the extRef with id: {} without any processing  to the main JSON", id);
      }
  }
  public List<String> getDeployedPlugins() {
    List<String> deployedPlugins = new ArrayList<>();
    try {
      Map<String, String> pluginVersions = getPluginVersions();
      if (pluginVersions.isEmpty()) {
        return deployedPlugins;
      }
        Map<String, String> requiredVersions = new HashMap<>();
            requiredVersions.put("oracle.dba.odba", "13.5.1.0.0");
            requiredVersions.put("oracle.fmw.gg", "13.5.2.0.0");
            requiredVersions.put("oracle.apps.psft", "13.5.1.1.0");
            requiredVersions.put("oracle.apps.ebs", "13.5.1.0.0");
        for (Map.Entry<String, String> entry : requiredVersions.entrySet()) {
        String plugin = entry.getKey();
        String version = entry.getValue();
        // A plugin counts as deployed only on an exact version string match. For example,
        // "13.5.1.0.1" for oracle.dba.odba does not match "13.5.1.0.0".
        if (pluginVersions.containsKey(plugin) && pluginVersions.get(plugin).equals(version)) {
          deployedPlugins.add(plugin);
        } 
      }
    } catch (Exception ex) {
      log.warn("Error fetching plugin versions: " + ex.getMessage());
    }
    return deployedPlugins;
  }



 
  
  /*=================================================================
* Utility Methods
*=================================================================*/
  
  /**
   * This method loads the static input json file specified in the in parameter
   * @param name
   * @return iStream
   */
  private InputStream getResourceForName(String name) {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl.getResourceAsStream(name);
  }
  
  
  
  /**
   * Since browser is an untrusted client and can be compromised, EM server end has to do the authorization checks for each menu item.
   * If any item is not authorized, it cannot be seen .
   * 
   * @param menuItem
   * @return isAuthorized
   * @throws Exception
   */
  public boolean checkPermission(MenuDetails menuItem, HashMap<PermissionDescriptor, Boolean> menuPermissionMap) throws Exception {
    boolean flag = true;
    
    // With the OR comparator the result starts false and any granted descriptor makes it true.
    // Otherwise it starts true and every descriptor must be granted.
    if(OR.equals(menuItem.privComparator)){
      flag = false;
    }
    List<PermissionDescriptor> pdArr = getPermissionDescriptor(menuItem);
    
    if (pdArr != null && pdArr.size() > 0) {
      try {
        for (PermissionDescriptor pd : pdArr) {
          if (menuPermissionMap != null && menuPermissionMap.size() > 0) {
            // Use the map which is passed to decide on the permission.
            Boolean checkResult = menuPermissionMap.get(pd);

            log.debug("The hit permission descriptor, " + pd + ", is mapped to the check result, " + checkResult);
            if (checkResult != null) {
              if(OR.equals(menuItem.privComparator)){
                flag = flag || checkResult;
              }else{
                flag = flag && checkResult;
              }
            }
          }
          // The service is also asked for every descriptor, even when the map already had a
          // result. The map result and the direct result are combined with the same operator.
          if(OR.equals(menuItem.privComparator)){
            flag = flag || EMAuthzCheckPermission(pd);
          }else{
            flag = flag && EMAuthzCheckPermission(pd);
          }
        }
      } catch (Exception ipde) {
        // set flag as false to avoid displaying invalid entries to user
        flag = false;
        log.warn("Exception in checking permission for menu command with id: " + menuItem.id, ipde);
        
      }
    } else {
      //if pdDescArr is null, means no authorization check is required, the menu item can be displayed.
      flag = true;
    }
    return flag;
   
  }
  
  public boolean EMAuthzCheckPermission(PermissionDescriptor pd) throws InvalidPermissionDescriptorException{
    return EMAuthzService.checkPermission(pd);
  }
  
  /**
   * This method adds the PermissionDescriptor of this JSON obj to a Global Set of PermissionDescriptor 
   * @param menuItem
   */
  private void addToPermissionDescriptorArray(MenuDetails menuItem) {
      List<PermissionDescriptor> permArr = getPermissionDescriptor(menuItem);
      if (permArr != null && permArr.size() > 0) {
        if (permDescriptors == null) {
          permDescriptors = new HashSet<PermissionDescriptor>();
        }
        for(PermissionDescriptor permDesc : permArr){
          permDescriptors.add(permDesc);
        }

      } else {
        //if pdDescArr is null, means no authorization check is required, the menu item can be displayed.
        log.debug("Permission descriptor is null for menuItem with id: {}.", menuItem.id);
      }
  }
  
  
  /**
   * This method checks the collected permission descriptors for the current loggedIn user and returns the results as menuPermissionMap.
   */
  private synchronized HashMap<PermissionDescriptor, Boolean> populateMenuPermissionMap() {
    HashMap<PermissionDescriptor, Boolean> menuPermissionMap = null;
    if (permDescriptors != null && permDescriptors.size() > 0) {
      EMAuthzService authzSvc = getEMAuthzService();
      PermissionDescriptor[] permDescArray = new PermissionDescriptor[permDescriptors.size()];
      permDescriptors.toArray(permDescArray);
      if (authzSvc != null) {
        // MenumPermissionMap is store of permission-auth check results.
        menuPermissionMap = authzSvc.checkPermission(permDescArray);
      }
    }
    return menuPermissionMap;
    
  }
  
  /**
   * This method retrieves the EMAuthzService
   * @return authzService
   */
  private EMAuthzService getEMAuthzService()
  {
    return EMSecurityContext.getSecurityContext().getEMAuthzService();
  }
  
  
  /**
   * This method gets all the PermissionDescriptors for this menuItem object, the list may be empty.
   * @param menuItem
   * @return pdArr
   */
  private List<PermissionDescriptor> getPermissionDescriptor(MenuDetails menuItem) {
    List<PermissionDescriptor> pdArr = new ArrayList<PermissionDescriptor>();
    //If the item has privileges defined for target role; these privileges are checked for logged in user
    if(menuItem.permType != null && menuItem.userRoles != null){
      // Role-based permission takes precedence. When permType and userRoles are both set, privName
      // and permClass are ignored.
      PermissionDescriptor pd = PermissionDescriptor.createPermissionDescriptor(menuItem.permType, null, null, null, menuItem.userRoles, "Role");
       pdArr.add(pd);
    }
    //If the item has privileges defined privs are checked for Current Selected target
    else if (menuItem.privName != null && menuItem.permClass != null && menuItem.permType != null) {
      // privName may hold several comma-separated privileges. Each becomes its own descriptor,
      // combined according to privComparator. For example, "A,B" yields two descriptors.
      String[] privArr = menuItem.privName.split(",");
      for (String priv : privArr) {                      
          PermissionDescriptor pd = PermissionDescriptor.createPermissionDescriptor(menuItem.permType, menuItem.permClass, priv, null);
          pdArr.add(pd);
      }
    }
    return pdArr;
  }
  
  private void initShowGlobalContentsAndC9ConsoleMode() {
    try {
      // Both flags are reset first, so a reflection failure reports false instead of a value left
      // from an earlier call.
      showGlobalContents = false;
      c9ConsoleMode = false;
      @SuppressWarnings("rawtypes")
      Class SecurityContextViewBean = 
          Class.forName("oracle.sysman.sdkimpl.core.uifwk.view.template.SecurityContextViewBean");
      Object obj = SecurityContextViewBean.newInstance();
      Method method1 = SecurityContextViewBean.getMethod("getShowGlobalContents");
      Method method2 = SecurityContextViewBean.getMethod("getC9ConsoleMode");
      showGlobalContents = (Boolean) method1.invoke(obj);
      c9ConsoleMode = (Boolean) method2.invoke(obj);
    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException |
             NoSuchMethodException | SecurityException e) {
      log.error("errMsg={}", e.getMessage(), e);
    } 
    catch (ReflectiveOperationException e) {
      log.error("errMsg={}", e.getMessage(), e);
    }
  }
  
  public ArrayList<MenuDetails> filterBasedOnPermissions(ArrayList <MenuDetails> menuDetailList, HashMap<PermissionDescriptor, Boolean> menuPermissionMap) throws Exception{
    ArrayList <MenuDetails> newList = new ArrayList<MenuDetails>();
    
    for(int i=0; i<menuDetailList.size(); i++){
      MenuDetails currentMenu = menuDetailList.get(i);
      // A MenuItem that fails the check is left out. Nulling permClass, permType and privName
      // mutates the shared object, which is why the cached menu is a separate deep copy.
      if(currentMenu.type.equals(MENU_ITEM) && checkPermission(menuDetailList.get(i), menuPermissionMap)){
        //No Authorization required for menu items after authorization.
        currentMenu.permClass = null;
        currentMenu.permType = null;
        currentMenu.privName = null;
        newList.add(currentMenu);
      }

      if(menuDetailList.get(i).type.equals(SPACER)){
        newList.add(menuDetailList.get(i));
      }
      else if(menuDetailList.get(i).type.equals(SUB_MENU)){
       MenuDetails temp = menuDetailList.get(i);
       temp.menuDetails = filterBasedOnPermissions(menuDetailList.get(i).menuDetails, menuPermissionMap);
       newList.add(temp);
      } 
    }
    return newList;
  }
  
  public String getURL(String pageName, Map<String, String> parameter, String servletName, boolean encodeTypeRequest, boolean encodeCharacters, HttpServletRequest request) {
    String results = "";
    try {
      // Page names ending in "_homepage" go to the target homepage URL, with the suffix stripped.
      // For example, "host_homepage" gives "host".
      if (pageName.endsWith("_homepage")) {
        results = IntegrationManager.getTargetHomepageURL(request.getServletContext(), request, pageName.substring(0, pageName.indexOf("_homepage")), parameter);
        return results;
      }
      URLGenerator urlGen = IntegrationManager.getInstance(request.getServletContext()).getPageURLGenerator(request.getServletContext(), request, pageName, parameter);
      if (urlGen != null) {
        results = urlGen.getURL(request.getServletContext(), request, parameter);
        return results;
      } 
    } catch (Throwable t) {
      t.printStackTrace();
      String errorText = "Unhandled exception in URLGeneratorServiceImpl.getURL";
      results = errorText;
      return results;
    } 
    results = "Unable to locate URLGenerator for page";
    return results;
  }
  
  public List<Map<String, String>> getHistory(HttpServletRequest request)
  {
    List<Map<String,String>> response = new ArrayList(); 
    try { 
       // With no "shortcuts" session attribute the loop throws, which is logged, and an empty list
       // is returned.
       List<Map<String,String>>  shortcutList = (ArrayList<Map<String,String>>) request.getSession().getAttribute("shortcuts");
       for (Map<String,String> shortcut : shortcutList) {
         Map<String,String> obj = new HashMap<>();
         obj.put("id", shortcut.get("name"));
         obj.put("displayName", shortcut.get("name"));
         obj.put("type", "HistoryMenuItem");
         obj.put("url", "/em/redirect?pageType=TARGET_HOMEPAGE&target=" + shortcut.get("name") + "&type=" + shortcut.get("type"));
         response.add(obj);
       }    
     } catch (Exception e) {
         log.error("errMsg={}", e.getMessage(), e);
     } 
     return response;
  }
 
  }
