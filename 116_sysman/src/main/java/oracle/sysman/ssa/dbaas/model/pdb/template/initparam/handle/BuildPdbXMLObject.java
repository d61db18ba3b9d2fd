/*
 * Turns a saved map of initialization parameter names and values into an InitParameters tree
 * grouped by category, ready for display. buildObject parses the metadata XML with the inner
 * SaxHandler, which fills the shared fields metadata_obj, category and parameter. It then passes
 * the saved map to PdbInitParamModel and builds a fresh tree in which each shown parameter sits
 * under the category the parsed XML assigns it. Visibility, editability and NLS descriptions come
 * from the ParameterMetadata map keyed by display name. Parsing must run before synchronization
 * because that step reads metadata_obj.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.initparam.handle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.pdb.template.initparam.PdbInitParamModel;
import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Category;
import oracle.sysman.ssa.dbaas.template.initparam.schema.EditEnable;
import oracle.sysman.ssa.dbaas.template.initparam.schema.InitParameters;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Lock;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Modified;
import oracle.sysman.ssa.dbaas.template.initparam.schema.ObjectFactory;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Parameter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class BuildPdbXMLObject {
	private static final Logger										s_log = Logger.getLogger(BuildPdbXMLObject.class);
	/**
	 * Base name of the resource bundle that getUINLSMsg loads for the client locale.
	 */
	private static final String DBAAS_UI_MSG_FILE = "oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg";
	/**
	 * These three fields are written only by SaxHandler: metadata_obj holds the last parsed root,
	 * while category and parameter hold the element currently open in the XML.
	 */
	InitParameters				 metadata_obj													 = null;
	Category									category																			 = null;
	Parameter									parameter																			 = null;
	/**
	 * Serves getDisplayName and getDisplayValue; other methods create their own local model
	 * instead of using this one.
	 */
	private PdbInitParamModel initParamModel;

	public BuildPdbXMLObject()
	{
		 // init PdbInitParamModel

		initParamModel = new PdbInitParamModel();
	}

	public final String ON = "ON";
	public final String OFF = "OFF";
	public final String TRUE = "TRUE";
	public final String FALSE = "FALSE";

	/**
	 * The order is required: parsing sets metadata_obj, validation works on initSavedMap, and
	 * synchronization reads both; parser and I/O exceptions pass straight to the caller.
	 */
	public InitParameters buildObject(InputStream metadata, Map<String, String> initSavedMap, Map<String, ParameterMetadata> metadataDetailsMap) 
			throws ParserConfigurationException, FileNotFoundException, SAXException, IOException {

		parseMetadataXML_sax(metadata);
		validateInitparameters(initSavedMap, metadataDetailsMap);
		return synchronizeDataWithMetaData(initSavedMap, metadata_obj, metadataDetailsMap);
	}
	
	/**
	 * @param initSavedMap
	 * @param metadataDetailsMap
	 */
	public void validateInitparameters(Map<String, String> initSavedMap, Map<String, ParameterMetadata> metadataDetailsMap){
		
		// The caller's maps are passed as they are, so any change the model makes to them carries
		// into the later synchronization step.
		PdbInitParamModel initParamModel = new PdbInitParamModel();
		initParamModel.addInitParams(initSavedMap, metadataDetailsMap);
		initParamModel.removeSkippableInitParams(initSavedMap, metadataDetailsMap);
		initParamModel.removeDuplicateInitParams(initSavedMap);
	}

	/**
	 * @param metadatafile
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	private void parseMetadataXML_sax(InputStream metadatafile) throws IOException, SAXException, ParserConfigurationException {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		// external entities are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();
		// The handler writes its result into this object's fields rather than returning it.
		SaxHandler handler = new SaxHandler();
		parser.parse(metadatafile, handler);

	}

	/**
	 * synchronizing the saved initialization parameters data with metadata available
	 * 
	 * @param paramsMap
	 * @param metadataXML
	 * @param metadataDetailsMap
	 * @return
	 */

	private InitParameters synchronizeDataWithMetaData(Map paramsMap, InitParameters metadataXML,
			Map<String, ParameterMetadata> metadataDetailsMap) {

		ObjectFactory objFactory = new ObjectFactory();
		InitParameters initParamsxmlObj = objFactory.createInitParameters();
		// Keys here are parameter names from the XML, while the lookup below uses the display name
		// derived from the saved name.
		Map<String, Map<String, Object>> paramCategotyMap = getMap(metadataXML);
		Iterator iter1 = paramsMap.keySet().iterator();
		PdbInitParamModel initParamModel = new PdbInitParamModel();
		// Both flags are read once per call and apply to every parameter in the loop.
		boolean showAllParams = initParamModel.showAllParams();
		boolean editAllParams = initParamModel.editableAllParams();

		while (iter1.hasNext()) {

			String name = (String) iter1.next();
			String key = getDisplayName(name);
			// A parameter whose rfield2 is MUST_NOT_SHOW is dropped whatever the flags say.
			if(!isMustNotShow(key, metadataDetailsMap))
			{
				// A parameter with no metadata, or with show false, is skipped unless
				// showAllParams is on or rfield1 is ADD. Example: metadata null, showAllParams
				// false, rfield1 not ADD gives true && true, so it is skipped.
				if ( hideParam(metadataDetailsMap.get(key)) && ( showAllParams ? false : !isMustNeededParam(key, metadataDetailsMap) ) ){
					continue;
				}

				Parameter param = objFactory.createParameter();
				param.setName(name);
				param.setDisplayName(key);
				param.setValue((String) paramsMap.get(name));
				String displayValue = getDisplayValue(param);
				param.setDisplayValue(displayValue);

				if ( metadataDetailsMap.get(key) != null){

					// A failed bundle lookup yields the NLS id itself, so the description is never
					// left empty when an id exists.
					param.setDescription(this.getUINLSMsg(metadataDetailsMap.get(key).getDescriptionNlsId()));
				}

				// Every output parameter starts locked and unmodified; lock and modified values
				// read from the XML are not copied.
				param.setLock(Lock.ON);
				param.setModified(Modified.FALSE);
				// Editable when the global flag holds and rfield2 is not MUST_NOT_EDIT, or
				// whenever rfield1 is ADD, which overrides MUST_NOT_EDIT.
				if ( isEditAllParamsApplicable(editAllParams, key, metadataDetailsMap)
					|| isMustNeededParam(key, metadataDetailsMap) ){

					param.setEnable(EditEnable.TRUE);
				}else{ // Read only mode
					param.setEnable(EditEnable.FALSE);
				}
				
				boolean caPresent = false;
				String categoryName = null;
				Category mappedCat = null;
				String description = null;
				if( paramCategotyMap != null) {
					if( paramCategotyMap.get(key) != null ) {
						mappedCat = (Category) paramCategotyMap.get(key).get("category");
						description = (String) paramCategotyMap.get(key).get("description");
					}
					// The XML description is used only when the bundle gave none; with no XML
					// entry for the key this sets the description to null.
					if(param.getDescription()==null || param.getDescription().isEmpty()) {
						param.setDescription(description);
					}
				}

				if(mappedCat != null) {
					categoryName = mappedCat.getDisplayName();
				}

				// Parameters with no category in the parsed XML are grouped under this fixed name.
				if(categoryName == null) {
					categoryName = "Miscellaneous";
				}
				
				// Categories are only created here, each with a distinct display name, so at most
				// one matches this linear scan.
				Iterator iter2 = initParamsxmlObj.getCategory().listIterator();
				while (iter2.hasNext()) {
					Category category = (Category) iter2.next();
					if (category.getDisplayName().equals(categoryName)) {
						category.getParameter().add(param);
						caPresent = true;
					}
				}

				if (!caPresent) {
					Category category = objFactory.createCategory();
					category.setDisplayName(categoryName);
					category.setName(categoryName);
					// Output categories are always created non-editable, whatever the XML said.
					category.setEnable(EditEnable.FALSE);
					category.getParameter().add(param);
					initParamsxmlObj.getCategory().add(category);
				}
			}

		}

		return initParamsxmlObj;
	}

	/**
	 * Flattens the parsed tree into name to {category, description}; a name listed in several
	 * categories keeps the last one, since put overwrites.
	 */
	private Map getMap(InitParameters metadataXML) {
		Iterator categoryIter = metadataXML.getCategory().listIterator();
		Map<String, Map<String, Object>> paramCategoryMap = new HashMap<String, Map<String, Object>>();
		while (categoryIter.hasNext()) {
			Category category = (Category) categoryIter.next();
			Iterator paramIter = category.getParameter().listIterator();
			while (paramIter.hasNext()) {
				Parameter parameter = (Parameter) paramIter.next();
				Map<String, Object> mapWithCaegoryAndDescription = new HashMap<String, Object>();
				mapWithCaegoryAndDescription.put("category", category);
				mapWithCaegoryAndDescription.put("description", parameter.getDescription());
				paramCategoryMap.put(parameter.getName(), mapWithCaegoryAndDescription);
			}
		}
		return paramCategoryMap;
	}

	/**
	 * retrieves Initialization parameter display name
	 * 
	 * @param name
	 * @return
	 */
	private String getDisplayName(String name) {
		return initParamModel.getDisplayName(name);
	}

	/**
	 * retrieves the initialization parameter value converted to appropriate
	 * readable value
	 * 
	 * @param param
	 * @return
	 */
	private String getDisplayValue(Parameter param) {
		String formattedvalue = null;
		String value = param.getValue();
		// Strips one quote at each end after trimming. Example: "  'ABC'  " trims to "'ABC'", then
		// "ABC'", then "ABC". A lone "'" becomes empty after the first strip, which the isEmpty
		// check guards; null or blank values pass null on.
		if (value != null && !value.trim().isEmpty()) {
			formattedvalue = value;
			formattedvalue = formattedvalue.trim();
		    if(formattedvalue.charAt(0) == '\''){
				formattedvalue = formattedvalue.substring(1,formattedvalue.length());
			}
			if(!formattedvalue.isEmpty() && formattedvalue.charAt(formattedvalue.length()-1) == '\''){
				formattedvalue = formattedvalue.substring(0,formattedvalue.length()-1);
			}
		}

		return initParamModel.getValueInMegaBytes(formattedvalue, param);
	}

	/**
	 * This method checks the show field of the parameter metadata,
	 * decides if the initialization parameter need to be shown or hidden
	 * 
	 * @param parameterMetadata
	 * @return
	 */

	private boolean hideParam(ParameterMetadata parameterMetadata) {
		// A parameter with no metadata counts as hidden.
		if ( parameterMetadata != null && parameterMetadata.isShow() )
				return false;
		return true;
	}

	/**
	 * This method checks the rfield1 of the parameter metadata
	 * for the initialization parameter. Returns true if ADD
	 * option is specified else returns false
	 * 
	 * @param key
	 * @param metadataDetailsMap
	 * @return
	 */

	private boolean isMustNeededParam(String key, Map<String, ParameterMetadata> metadataDetailsMap) {
		// Case-insensitive match on rfield1; missing metadata or a null rfield1 gives false.
		ParameterMetadata paramMetaData = metadataDetailsMap.get(key);
		if( paramMetaData != null )
		{
			String property = paramMetaData.getRfield1();
			if ( "ADD".equalsIgnoreCase(property) )
				return true;
		}
		return false;
	}

	private boolean isMustNotShow(String key, Map<String, ParameterMetadata> metadataDetailsMap) {
		ParameterMetadata paramMetaData = metadataDetailsMap.get(key);
		if( paramMetaData != null )
		{
			// Case-insensitive match on rfield2; missing metadata gives false.
			String property = paramMetaData.getRfield2();
			if("MUST_NOT_SHOW".equalsIgnoreCase(property))
				return true;
		}
		return false;
	}

	// returns editAllParams unless the parameter metadata
	// marks the parameter as MUST_NOT_EDIT
	private boolean isEditAllParamsApplicable(boolean editAllParams, String key, 
			Map<String, ParameterMetadata> metadataDetailsMap) {
		ParameterMetadata paramMetaData = metadataDetailsMap.get(key);
		if( paramMetaData != null ){
			String property = paramMetaData.getRfield2();
			if("MUST_NOT_EDIT".equalsIgnoreCase(property))
				return false;
		}
		return editAllParams;
	}

	private String getUINLSMsg(String key){
	    // A null id returns null, so the caller leaves the description unset.
	    if(key == null)
	    	return null;
	    // Any failure, such as a missing bundle or key, is logged at severe level and the key is
	    // returned instead.
	    try{ // if it is not available fall back to key itself
		    ResourceBundle myResources = ResourceBundle.getBundle(DBAAS_UI_MSG_FILE, NLSUtil.getClientLocale()); 
		    return myResources.getString(key);
		}catch (Exception e) {
			s_log.severe("Error while retrieving local message for "+key,e);
			return key;
		}
	}
	/**
	 * Each boolean flag is set when its child element opens and cleared by the next characters
	 * callback, so only the first text chunk after the start tag is stored. Element names are
	 * matched case-insensitively by qualified name.
	 */
	private class SaxHandler extends DefaultHandler {
		boolean						 bvalue			 = false;
		boolean						 btype			 = false;
		boolean						 block			 = false;
		boolean						 bmodified	 = false;
		boolean						 bdescription = false;

		public void startElement(String uri, String localName, String qName, Attributes attributes)
				throws SAXParseException, SAXException {
			ObjectFactory objFactory = new ObjectFactory();
			// A new root element replaces any previously parsed result.
			if ( qName.equalsIgnoreCase("initParameters") ) {
				metadata_obj = null;
				metadata_obj = objFactory.createInitParameters();
			}

			if ( qName.equalsIgnoreCase("category") ) {
				category = objFactory.createCategory();
				int length = attributes.getLength();
				for (int i = 0; i < length; i++) {
					String name = attributes.getQName(i);
					// Attribute names are matched case-sensitively, unlike element names; the name
					// attribute sets both name and display name.
					if (name.equals("name")) {
						category.setName(attributes.getValue(i));
						category.setDisplayName(attributes.getValue(i));
					}
					if(name.equals("enable")) {
						if(attributes.getValue(i).equals(EditEnable.FALSE)) {
							category.setEnable(EditEnable.FALSE);
						} else {
							category.setEnable(EditEnable.TRUE);
						}
					}
				}
			}
			if ( qName.equalsIgnoreCase("parameter") ) {
				parameter = null;
				parameter = objFactory.createParameter();
				int length = attributes.getLength();
				for (int i = 0; i < length; i++) {
					String name = attributes.getQName(i);
					if (name.equals("name")) {
						parameter.setName(attributes.getValue(i));
					}
					if(name.equals("description")) {
						parameter.setDescription(attributes.getValue(i));
					}
					if(name.equals("enable")) {
						if(attributes.getValue(i).equals(EditEnable.FALSE)) {
							parameter.setEnable(EditEnable.FALSE);
						} else {
							parameter.setEnable(EditEnable.TRUE);
						}
					}
				}
			}
			if ( qName.equalsIgnoreCase("VALUE") )
				bvalue = true;	
			if ( qName.equalsIgnoreCase("LOCK") )
				block = true;
			if ( qName.equalsIgnoreCase("MODIFIED") )
				bmodified = true;
			if ( qName.equalsIgnoreCase("DESCRIPTION") )
				bdescription = true;
			if ( qName.equalsIgnoreCase("TYPE") )
				btype = true;
		}

		/**
		 * Categories and parameters are attached only when they close; a parameter goes into
		 * whichever category was opened most recently.
		 */
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if ( qName.equalsIgnoreCase("category") )
				metadata_obj.getCategory().add(category);
			if ( qName.equalsIgnoreCase("parameter") )
				category.getParameter().add(parameter);

		}

		public void characters(char ch[], int start, int length) throws SAXException {
			if ( bvalue ) {
				// Text of a VALUE element becomes the value of the parameter currently open.
				parameter.setValue(new String(ch, start, length));
				bvalue = false;
			}
			if ( block ) {
				if ( new String(ch, start, length).equals(Lock.ON))
					parameter.setLock(Lock.ON);
				else
					parameter.setLock(Lock.OFF);

				block = false;
			}
			if ( bmodified ) {
				if ( new String(ch, start, length).equals(Modified.FALSE))
					parameter.setModified(Modified.FALSE);
				else
					parameter.setModified(Modified.TRUE);

				bmodified = false;
			}
			if ( btype ) {
				// Text of a TYPE element is stored as the parameter's type without conversion.
				parameter.setType(new String(ch, start, length));
				btype = false;
			}
			if ( bdescription ) {
				// A DESCRIPTION element's text replaces any description attribute read earlier for
				// the same parameter.
				parameter.setDescription(new String(ch, start, length));
				bdescription = false;
			}
		}
	}
	
}
