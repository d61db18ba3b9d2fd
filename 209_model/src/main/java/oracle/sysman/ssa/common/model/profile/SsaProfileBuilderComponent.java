package oracle.sysman.ssa.common.model.profile;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.ConfiguredStatusType;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.SsaCommonConstants;

/**
 * {@code SsaProfileBuilderComponent} This class will be used to do
 *           the tasks related to setting the basic properties of a profile component.
 *
 */
public class SsaProfileBuilderComponent {

	/**
	 * Specifies the profile name.
	 */
	public static final String PROFILE_NAME = "PROFILE_NAME";

	/**
	 * Specifies the profile description.
	 */
	public static final String PROFILE_DESC = "PROFILE_DESC";

	/**
	 * Specifies the profile location where its profile storage location.
	 */
	public static final String PROFILE_LOCATION = "PROFILE_LOCATION";
	
	/**
	 * Specifies the profile source version information.
	 */
	public static final String PROFILE_VERSION = "PROFILE_VERSION";
	
	/**
	 * Specifies the profile additional notes/comments added by user.
	 */
	public static final String PROFILE_NOTES = "PROFILE_NOTES";
	
	/**
	 * Specifies the profile author/vendor name.
	 */
	public static final String PROFILE_VENDOR = "PROFILE_VENDOR";
	
	/**
	 * Fine-level logging of folder and property steps.
	 */
	private static final Logger m_logger = Logger.getLogger(SsaProfileBuilderComponent.class);
	
	/**
	 * Specifies the forward slash used to separate directory path.
	 */
	private static final String FOLDER_SEP = "/";
	
	/**
	 * 
	 * @param inputParameters
	 * @param conn
	 * @param userInitiated
	 * @param tgtInst
	 * @return
	 * @throws ComponentException
	 * @throws PropertyException
	 * @throws ProvAppMissingDataException
	 * @throws InvalidEntityException
	 * @throws SQLException
	 * @throws EntitySearchException
	 */
	@SuppressWarnings("boxing")
	public Component createComponent(Map<String, Object> inputParameters,
									Connection conn, boolean userInitiated,
									TargetInstance tgtInst) throws ComponentException,
					PropertyException, ProvAppMissingDataException, InvalidEntityException, SQLException, EntitySearchException {
		// Creates the profile component, or updates it when one with the same name already sits in
		// the same folder.
		Component cmpt = null;
		
		// Fails before any lookup when the map, name or location is missing.
		validateComponentData(inputParameters);
		String name = (String) inputParameters.get(PROFILE_NAME);
		String location =  (String) inputParameters.get(PROFILE_LOCATION);
		// check the component is already present or not.
		cmpt = getComponent(name, location, SsaCommonConstants.DB_PROFILE_SUBTYPE_NAME);
				
		ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
		ComponentType type = ComponentType.COMPONENT;
		String subtype_name = SsaCommonConstants.DB_PROFILE_SUBTYPE_NAME;
		ComponentSubtype subtype = type.getSubtypeFromInternalName(subtype_name);
		
		// Creates any missing folders of the location, so the path always exists before the
		// component is saved.
		ComponentCategory category = createDirectoryPaths(location);
		m_logger.fine("createComponent()=>Created the directory structure successfully");
		// create the initial component state
        ComponentState cs = null;
        // A new state is built only when no matching component exists; otherwise the stored state
        // is loaded and overwritten.
        if (cmpt == null)
        {
            cs = new ComponentState(type);
        }
        else
        {
            cs = cmptManager.getComponentState(cmpt.getUrn());
        }

            // Subtype and parent are set again on update, which moves the component to the folder
            // named by location.
            cs.setSubtype(subtype);
	        setProfileDescriptionData(cs, inputParameters);
            cs.setParentUrn(category.getUrn());
            m_logger.fine("createComponent()=>Basic entity properties set successfully.");
		
		// set basic properties-Name, description etc.
		m_logger.fine("createComponent()=>Basic entity properties set successfully.");
		
		// set the entity properties of the component
		setEntityProperties(cs, tgtInst, inputParameters, userInitiated, conn);
	
	        // Every create or update leaves the component incomplete, unready and at the lowest
	        // maturity, regardless of its earlier state.
	        ConfiguredStatusType configuredStatus = ConfiguredStatusType.getIncomplete();
            cs.setConfigured(configuredStatus.getKey().toString());

            //set readyness on the component
            cs.setStatus(StateType.INCOMPLETE);
            cs.setMaturity(MaturityType.getLowest());
        // finally create or update the component
        cmpt = (cmpt == null) ? cmptManager.newComponent(cs) : cmptManager.updateComponent(cs, true);
		return cmpt;
	}
	
	/**
	 * 
	 * @param cs
	 * @param inputParameters
	 */
	private void setProfileDescriptionData(ComponentState cs, Map<String, Object> inputParameters) {

		// Name and description are always set, even to null; notes, vendor and version are applied
		// only when non-empty.
		cs.setDisplayName( (String) inputParameters.get(PROFILE_NAME));
		// adding description for profile
                cs.setDescription( (String) inputParameters.get(PROFILE_DESC));
		
		// adding Notes for profile
		if(!isNullOrEmpty((String) inputParameters.get(PROFILE_NOTES))) {
		  // Notes are added as a comment, so each update adds another comment.
		  cs.addComment( (String) inputParameters.get(PROFILE_NOTES));
		}
		
		// adding vendor for profile
		if(!isNullOrEmpty((String) inputParameters.get(PROFILE_VENDOR))) {
		  cs.setVendor( (String) inputParameters.get(PROFILE_VENDOR));
		}
		
		// adding productversion for profile
		if(!isNullOrEmpty((String) inputParameters.get(PROFILE_VERSION))) {
		  cs.setProductVersion( (String) inputParameters.get(PROFILE_VERSION));
		}
	}
	
	/**
	 * 
	 * @param inputParameters
	 * @throws ProvAppMissingDataException
	 */
	private void validateComponentData(Map<String, Object> inputParameters) throws ProvAppMissingDataException {
		// Name and location are required; other keys are optional.
		if (( inputParameters == null) || (inputParameters.isEmpty()) ) {
			throw new ProvAppMissingDataException("Profile component input map must be specified.");
		}
		if( isNullOrEmpty((String) inputParameters.get(PROFILE_NAME))){
			throw new ProvAppMissingDataException("You must specify a valid profile name.");
		}
		if( isNullOrEmpty((String) inputParameters.get(PROFILE_LOCATION))){
			throw new ProvAppMissingDataException("You must specify a valid profile location.");
		}
	}
	
	/**
	 * 
	 * @param folderPath
	 * @return
	 * @throws ComponentException
	 */
	public ComponentCategory createDirectoryPaths(String folderPath) throws ComponentException {
		
		// Walks the path from the root category, creating each folder not found, and returns the
		// last one. Folders are matched by display name among the current folder's children; when
		// names repeat, the last child wins.
		ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();

		// Empty segments are kept, e.g. "a//b" gives "a", "", "b", so an empty-named folder is
		// looked up or created.
		List<String> folders = explodeString(folderPath, FOLDER_SEP);

		ComponentDescriptionState cds = null;

		Map<String, Describeable> existingNodeMap = new HashMap<String, Describeable>();

        ComponentCategory category = cmptManager.getRootCategory();
		Describeable[] children = category.getChildren();

		for (String folderName : folders) {

                    // Rebuilt for each level because only the current folder's children count.
                    existingNodeMap.clear();

                    if (children != null && children.length > 0) {
                        for (Describeable child : children) {
                            existingNodeMap.put(child.getDisplayName(), child);
                        }
                    }

                    if (existingNodeMap.containsKey(folderName)) {
                        category = cmptManager.getCategory((existingNodeMap.get(folderName)).getUrn());
                        m_logger.fine("createDirectories=>category found and its name is: " + category.getDisplayName());
                        children = category.getChildren();
                    } else {

                        cds = new ComponentDescriptionState();

                        cds.setDisplayName(folderName);
			cds.setDescription("");
                        // set the parent URN to be that of the known category
                        cds.setParentUrn(category.getUrn());
                        // A new folder has no children, so later folders of the path are always
                        // created.
                        category = cmptManager.newCategory(cds);
                        m_logger.fine("createDirectories=>Create new category its name is: " + category.getDisplayName());                
			children = category.getChildren();
                    }
		}

		return category;
	}
	
	/**
	 * 
	 * @param cmptManager
	 * @param folderPath
	 * @return
	 * @throws ComponentException
	 * @throws ProvAppMissingDataException 
	 */
	private ComponentCategory getLeafDirectoryCategory(ComponentManager cmptManager, String folderPath ) throws ComponentException, ProvAppMissingDataException {
		
		List<String> folders = explodeString(folderPath, FOLDER_SEP);

		Map<String, Describeable> existingNodeMap = new HashMap<String, Describeable>();

		ComponentCategory category = cmptManager.getRootCategory();
		Describeable[] children = category.getChildren();

		for (String folderName : folders) {

		    existingNodeMap.clear();

		    if (children != null && children.length > 0) {
		        for (Describeable child : children) {
		            existingNodeMap.put(child.getDisplayName(), child);
		        }
		    }

	        if (existingNodeMap.containsKey(folderName)) {
		        category = cmptManager.getCategory((existingNodeMap.get(folderName)).getUrn());
		        m_logger.fine("createDirectories=>category found and its name is: " + category.getDisplayName());
		        children = category.getChildren();
     	    } else {            
     	    	// Stops at the first missing folder, returning null since no component can be there.
     	    	return null;
		    }
		}
		return category;
	}
	
	/**
	 * 
	 * @param componentName
	 * @param folderPath
	 * @param subType
	 * @return
	 * @throws ComponentException
	 * @throws ProvAppMissingDataException
	 * @throws EntitySearchException
	 */
	public Component getComponent(String componentName, String folderPath, String subType) throws ComponentException, ProvAppMissingDataException, EntitySearchException {
	
		Component cmpt = null;
		if (isNullOrEmpty(componentName) || isNullOrEmpty(folderPath) || isNullOrEmpty(subType) ) {
			throw new ProvAppMissingDataException("You must specify a valid entity name, subtype and its location in software library.");
		}
		
		ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
		SearchManager srchMgr = ComponentManagerFactory.getInstance().getSearchManager();
		Filter dirFilter = null;
		
		SearchProperty sp  = srchMgr.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter nameFilter = srchMgr.createEqualsFilter(sp, componentName); 
                
        	// A partly missing path gives no folder, so no component is found there.
        	ComponentCategory category = getLeafDirectoryCategory(cmptManager, folderPath);
                if(category == null){
                    return cmpt;
                }

		// The false flag is passed to the library directory filter; its meaning is set there.
		dirFilter = srchMgr.createInDirectoryFilter(category.getUrn().getGuid(), false);
		if (dirFilter == null) {
				throw new ProvAppMissingDataException("Unable to create the name filter for the name given profile component: " + componentName);
		}
		ComponentType type = ComponentType.COMPONENT;
		ComponentSubtype subtype = type.getSubtypeFromInternalName(subType);
		List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>();
		subTypeList.add(subtype);
		
		Filter subTypeFilter = srchMgr.createSubTypeFilter(subTypeList);
		ANDFilter andFilter = srchMgr.createANDFilter();
		andFilter.addFilter(nameFilter);
		andFilter.addFilter(dirFilter);
		andFilter.addFilter(subTypeFilter);
		
		// When several components match, the last one returned is kept.
		ComponentSummary[] cmptsSummary = srchMgr.search(andFilter, true);
		
		if(cmptsSummary != null && cmptsSummary.length > 0) {
            for (ComponentSummary summary : cmptsSummary) {
                cmpt = cmptManager.getComponent(summary.getUrn());
            }
		}
		return cmpt;
	}
	
	/**
	 * Throws UrnException when the text is not a valid URN.
	 */
	public Component getComponent(String urn) throws UrnException, ProvAppMissingDataException, ComponentException{
		if (isNullOrEmpty(urn)) {
			throw new ProvAppMissingDataException("You must specify a URN of the component.");
		}
		ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
		return cmptManager.getComponent(URN.fromString(urn));
	}

	/**
     * If the input string s is null, or empty it returns true. Otherwise false.
     * @param s string input.
     * @return true, if it is null or empty String otherwise false.
     * {@code true} s is null or empty. {@code false}
     * otherwise.
     */
    private boolean isNullOrEmpty (String s) {
        if (null == s || s.isEmpty()) {
            return true;
        }
        return false;
    }
    
	/**
    * Create one string from the supplied list of strings. The resulting string will have all the individual strings separated by the delimiter string supplied by sDele.
    *
    * @param arrList ArrayList of strings.
    * @param sDele The delimeter string.
    * @return The imploded string. If input list is null, returns null; if it is empty, returns an empty string.
    */
	
	public String implodeList(List<String> arrList, String sDele) {
		  // Null list gives null, empty list gives an empty string.
		  String v_sRetVal = (null != arrList) ? "" : null;

		if (arrList != null) {
		    int numElems = arrList.size();
		    if (numElems > 0) {
		      StringBuffer sOneString = new StringBuffer();

			  // A null delimiter joins with nothing between items.
			  if (sDele == null) {
			    sDele = "";
			  }

		      for (int i = 0; i < numElems-1; i++) {
		        // Null items add nothing, but their delimiters remain, e.g. ["a", null, "b"] with
		        // "," gives "a,,b".
		        if (null != arrList.get(i)) sOneString.append(arrList.get(i));
		        sOneString.append(sDele);
		      }
		      if (null != arrList.get(numElems-1)) sOneString.append(arrList.get(numElems-1));

		      v_sRetVal = sOneString.toString();
		    }
		  }

		  return v_sRetVal;
	}

	/**
	* Explode the "str" using the delimiter string in "sDele". Also include white space items in output.
	*
	* @param str String that needs to be exploded.
	* @param sDele Delimiter string.
	* @return List containing individual items. If input string is null or empty, returns an empty list.
	*/

	public List<String> explodeString(String str, String sDele) {
		  return explodeString(str, sDele, false);
	}

    /**
     * A null or empty delimiter means a single space. Items are trimmed; empty items are kept
     * unless ignoreWS is true.
     */
    public List<String> explodeString(String inputString, String sDele, boolean ignoreWS) {

        String v_sDelim = (null != sDele && !sDele.equals("")) ? sDele : " ";
        int v_iDelimLen = v_sDelim.length();
        List<String> result = new ArrayList<String>();

        // Null input gives an empty list.
        String v_str = (null != inputString) ? inputString : "";
        int index = -1;

        // A trailing delimiter adds no empty item, e.g. "a/b/" gives "a", "b", while "/a" gives
        // "", "a".
        while (0 < v_str.length()) {
            index = v_str.indexOf(v_sDelim, 0);
            String sOne = (-1 == index) ? v_str : v_str.substring (0, index);

            sOne = sOne.trim();
            
            if (isNullOrEmpty(sOne) ) 	{
            	// Empty items are kept unless white space is to be ignored.
            	if(!ignoreWS) result.add(sOne);
            }
            else	{
                    result.add(sOne);
            }

            // Skips past the whole delimiter, so delimiters longer than one character work.
            v_str = (-1 == index) ? "" : v_str.substring (index+v_iDelimLen);
        }

        return result;
    }
    
    /**
     * 
     * @param cs
     * @param tgtInst
     * @param inputParameters
     * @param userInitiated
     * @param conn
     * @throws PropertyException
     * @throws ComponentException
     * @throws InvalidEntityException
     * @throws SQLException
     */
    private void setEntityProperties(ComponentState cs, TargetInstance tgtInst, Map<String, Object> inputParameters, boolean userInitiated, Connection conn) throws PropertyException,
                    ComponentException, InvalidEntityException, SQLException {
        
        // Stores the target's GUID and the user-initiated flag as searchable properties so
        // profiles can be found by them.
        EntityPropertyType entityProperty = null;
        EntityPropertyDictionary entityPropDictionary = cs.getEntityPropertyDictionary();
        
        // set the target Guid for profile component.
        String targetGuid = EntityManager.instance().getEntityGuid(conn, new ManageableEntity(tgtInst.getType(), tgtInst.getName()));
        m_logger.fine("setEntityProperties: Target guid is: " + targetGuid);
        entityProperty = entityPropDictionary.getType(SsaCommonConstants.TARGET_GUID);
        entityProperty.setSearchable(true);
        // setInitialValue returns the updated type, which must be put back into the dictionary.
        entityProperty = entityPropDictionary.setInitialValue(entityProperty, targetGuid);
        entityPropDictionary.putType(SsaCommonConstants.TARGET_GUID, entityProperty);
        entityProperty = entityPropDictionary.getType(SsaCommonConstants.ENT_PROP_USER_INITIATED);
        entityProperty.setSearchable(true);
        entityProperty = entityPropDictionary.setInitialValue(entityProperty,
                                                             Boolean.toString(userInitiated));
        entityPropDictionary.putType(SsaCommonConstants.ENT_PROP_USER_INITIATED, entityProperty);
    }

}
