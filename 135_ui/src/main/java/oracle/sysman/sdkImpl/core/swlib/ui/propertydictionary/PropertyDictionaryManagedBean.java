/*
 * Backs a JSF region that shows a component's property dictionary as a tree and lets the user add,
 * edit and remove property types in it. setRegionInputParam must run before initializeTask, which
 * reads the component state and mode from the input map. It then publishes the dictionary and a
 * DictionaryChanged flag back into that map and builds a two-root tree (top-level and shared) with
 * Trinidad disclosure and selection row key sets. Selecting a node and then calling
 * setCurrentAction builds an inner PropertyTypeDetail form, whose addPropertyType writes the type
 * into the outer dictionary, sets DictionaryChanged, reselects the new node and rebuilds the tree.
 * removePropertyType follows the same path for deletion, and failures surface as EM exceptions
 * carrying localized messages.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.propertydictionary;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.ConstraintConfig;
import oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition;
import oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.SwlibTreeModel;
import oracle.sysman.swlib.impl.component.properties.BasicValidator;
import oracle.sysman.swlib.impl.component.properties.PropTypeNumeric;
import oracle.sysman.swlib.impl.component.properties.PropTypeString;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class PropertyDictionaryManagedBean {

	private static Logger logger = Logger.getLogger("sdkcore.swlib.ui");

	//contains property dictionary
	private PropertyDictionary m_dict = null;

	//component state
	private ComponentState m_compState = null;

	//input parameter passed from parent region.
	private Map m_inputMap = null;

	/**
	 * mode can take values other than view or create and it
	 * is passed to this class. Hence, instead of any default value
	 * it is initialized with create mode
	 */
	private String m_mode = Constants.CREATE_MODE;

	/**
	 * @see Constants
	 */
	private String m_reviewMode = null;
	/**
	 * Set only when initializeTask hits a failure other than a missing component state, so the
	 * page can show an error state instead of an exception.
	 */
	private boolean m_error = false;
	/**
	 * Built lazily by getDictTreeModel and never rebuilt afterwards; later refreshes change the
	 * contents of m_roots, not this reference.
	 */
	private ChildPropertyTreeModel m_dictTreeModel = null;

	//model data for tree model
	private List<PropertyNode> m_roots;

	/**
	 * Rows expanded in the tree; openTreeOneLevelUp replaces it with a set that holds just the two
	 * root rows.
	 */
	private RowKeySetTreeImpl m_disclosedState;
	/**
	 * Holds one path of the form [localized root key, property name]; setSelectionState replaces
	 * it on each call.
	 */
	private RowKeySetTreeImpl m_selectionState;
	
	/**
	 * Form state for the add/edit dialog; createPropertyTypeDetailBean replaces it every time the
	 * current action is set.
	 */
	private PropertyTypeDetail m_propTypeDetail;

	private PropertyType m_intType;
	private PropertyType m_stringType;
	/**
	 * The node last picked in the tree; it is null after a removal, which disables the edit and
	 * remove actions.
	 */
	private PropertyNode m_selPropNode = null;
	/**
	 * Non-null only when a root node is selected, so a create started from a root defaults its
	 * access type to that root's purpose.
	 */
	private PropertyPurposeType m_selectedPurposeType = null;

	private final String EDIT = "edit";
	private final String CREATE = "create";
	/**
	 * Either EDIT or CREATE; it drives both createPropertyTypeDetailBean and the dictionary lookup
	 * and duplicate check in addPropertyType.
	 */
	private String m_currentAction = CREATE;
	
	/**
	 * This method is called when region is initialized.
	 */
	public String initializeTask() {
		
		//initialize member variables here.
		if (m_inputMap != null) {
			// When m_inputMap is null, none of this runs and the region stays uninitialized, apart
			// from returning the outcome.
			m_compState = (ComponentState) m_inputMap.get(Constants.COMP_STATE_PARAM);
			if (m_compState == null) {
				logger.severe("Region being loaded with null component state");

				String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "COMPSTATE_NULL", NLSUtil
						.getClientLocale());
				throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(errorMsg), null);
			}

			// These overwrite the CREATE_MODE default with whatever the parent passed, and
			// isReadOnly reads both.
			m_mode = (String) m_inputMap.get(Constants.MODE_PARAM);
			m_reviewMode = (String) m_inputMap.get(Constants.CREATE_REVIEW_MODE);

			// Only the missing component state throws; any failure inside this block just sets
			// m_error.
			try {
				//need to set context when using swlib api
				SWLibUtil.setSwlibContext();
				m_dict = m_compState.getPropertyDictionary();

				//put initial dictionary into shared scope
				m_inputMap.put("DictionaryKey", m_dict);
				// The parent region reads this flag; the add, remove and set-dictionary paths
				// switch it to TRUE.
				m_inputMap.put("DictionaryChanged", Boolean.FALSE);

				//build tree roots and initial disclosure/selection
				m_roots = new ArrayList();
				// m_roots must exist before refreshTopLevelChildren fills it and before
				// getDictTreeModel wraps it.
				refreshTopLevelChildren();
				openTreeOneLevelUp(null);
				// With a null name, the selection path is [top-level root key, null].
				setSelectionState(null, PropertyPurposeType.TOP_LEVEL_TYPE);
			} catch (Exception e) {
				logger.severe("Error was encountered.", e);
				m_error = true;
			}
		}
		return "return_init";
	}

	/**
	 * Setter for selected property node
	 * @param selNode
	 */
	public void setSelectedPropertyNode(List selNode) {
		// Only the first selected row is used; the cast assumes the tree hands back PropertyNode
		// rows.
		m_selPropNode = (PropertyNode) selNode.get(0);
		if (m_selPropNode.isRootNode()) {
			m_selectedPurposeType = m_selPropNode.getPurposeType();
		}
		else {
			// A child node carries no default purpose, so a later create falls back to
			// PropertyTypeDetail's own TOP_LEVEL_TYPE default.
			m_selectedPurposeType = null;
		}
	}

	/**
	 * Setter for current action
	 * @param action
	 */
	public void setCurrentAction(String action) {
		m_currentAction = action;
		// The form is rebuilt on every call, so the tree selection must already be set; EDIT
		// copies m_selPropNode and CREATE starts blank.
		createPropertyTypeDetailBean();
	}

	/**
	 * Getter for current action
	 * @return
	 */
	public String getCurrentAction() {
		return m_currentAction;
	}

	/**
	 * Method to refresh tree data model.
	 */

	public void refreshTopLevelChildren() {

		// A null or empty id array leaves the root's child list null rather than empty.
		String[] topLevelChildPropsType = m_dict.getTypeIds(PropertyPurposeType.TOP_LEVEL_TYPE);
		List<PropertyNode> listTopLevelChildren = null;
		try {
			if (topLevelChildPropsType != null && topLevelChildPropsType.length > 0) {

				listTopLevelChildren = new ArrayList();
				for (String id : topLevelChildPropsType) {
					String dispName = m_dict.getDisplayName(id, NLSUtil.getClientLocale());
					String desc = m_dict.getDescription(id, NLSUtil.getClientLocale());
					PropertyType pt = m_dict.getType(id, PropertyPurposeType.TOP_LEVEL_TYPE);
					PropertyNode pn = new PropertyNode(id, dispName, desc, pt, PropertyPurposeType.TOP_LEVEL_TYPE);
					listTopLevelChildren.add(pn);
				}
			}
			// The top-level root gets one node for each id in the dictionary's TOP_LEVEL_TYPE
			// list, with names and descriptions localized for the client.
			PropertyNode top = new PropertyNode(PropertyPurposeType.TOP_LEVEL_TYPE, listTopLevelChildren);
			
			String[] sharedLevelChildPropsType = m_dict.getTypeIds(PropertyPurposeType.SHARED_TYPE);
			List<PropertyNode> listSharedChildren = null;
			
			if (sharedLevelChildPropsType != null && sharedLevelChildPropsType.length > 0) {
				listSharedChildren = new ArrayList();
				for (String id : sharedLevelChildPropsType) {
					// Shared ids that the default dictionary also defines as shared are skipped,
					// so the shared root lists only types added to this dictionary.
					if (!isBasicType(id)) {
					String dispName = m_dict.getDisplayName(id, NLSUtil.getClientLocale());
					String desc = m_dict.getDescription(id, NLSUtil.getClientLocale());
					PropertyType pt = m_dict.getType(id, PropertyPurposeType.SHARED_TYPE);
					PropertyNode pn = new PropertyNode(id, dispName, desc, pt, PropertyPurposeType.SHARED_TYPE);
					listSharedChildren.add(pn);
				}
			}
		}
			
		PropertyNode shared = new PropertyNode(PropertyPurposeType.SHARED_TYPE, listSharedChildren);
		// The list is cleared and refilled in place, so the same list instance handed to
		// getDictTreeModel gets the new roots; top-level stays at index 0 and shared at index 1.
		m_roots.clear();
		m_roots.add(0, top);
		m_roots.add(1, shared);
	}
		
	 catch (Exception e) {
		logger.severe("Error was encountered.", e);
		
		// Any failure here, including a PropertyException from isBasicType, becomes an
		// EMSystemException with the generic message.
		String error = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG",
														NLSUtil.getClientLocale());
		throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(error), null);
	}
}

	/**
	 * getter for dictionary tree model.
	 * @return
	 */
	public TreeModel getDictTreeModel() {
		if (m_dictTreeModel == null) {
			// "propertyName" supplies each row key and "childProperties" the children, which is
			// why the disclosure and selection paths use localized root keys and property names.
			m_dictTreeModel = new SwlibTreeModel(m_roots, "propertyName", "childProperties");
		}
		return m_dictTreeModel;
	}
	
	public void openTreeOneLevelUp(String name) {
		// A fresh set is built on each call, so earlier expansions are dropped and just the two
		// roots are open.
		m_disclosedState = new RowKeySetTreeImpl();
		m_disclosedState.setCollectionModel(getDictTreeModel());
		List<String> keys = new ArrayList();
		// Root row keys are the purpose types' localized labels, so the paths only match when they
		// are localized with the same client locale as the tree nodes.
		keys.add(PropertyPurposeType.TOP_LEVEL_TYPE.getKey().localize(NLSUtil.getClientLocale()));
		m_disclosedState.add(keys);
		keys = new ArrayList();
		keys.add(PropertyPurposeType.SHARED_TYPE.getKey().localize(NLSUtil.getClientLocale()));
		m_disclosedState.add(keys);
	}
	
	public void setSelectionState(String name, PropertyPurposeType pt) {
		List<String> keys = new ArrayList();
		// Any purpose other than TOP_LEVEL_TYPE is placed under the shared root.
		if (pt.equals(PropertyPurposeType.TOP_LEVEL_TYPE)) {
			keys.add(PropertyPurposeType.TOP_LEVEL_TYPE.getKey().localize(NLSUtil.getClientLocale()));
		}
		else {
			keys.add(PropertyPurposeType.SHARED_TYPE.getKey().localize(NLSUtil.getClientLocale()));
		}
		keys.add(name);
		m_selectionState = new RowKeySetTreeImpl();
		m_selectionState.setCollectionModel(getDictTreeModel());
		// A single path is added, so exactly one row is selected afterwards.
		m_selectionState.add(keys);

	}

	public RowKeySet getDisclosedState() {
		return m_disclosedState;
	}

	public RowKeySet getSelectionState() {
		return m_selectionState;
	}

	/**
	 * Setter for property dictionary
	 * @param pd
	 */
	public void setPropertyDictionary(PropertyDictionary pd) {
		// This needs initializeTask to have run first, since both m_inputMap and m_compState are
		// written here.
		try {
			//need to set context when using swlib api
			SWLibUtil.setSwlibContext();
			m_dict = pd;

			m_inputMap.put("DictionaryChanged", Boolean.TRUE);
			// The new dictionary is pushed back into the component state as well as being held
			// locally, so both sides see the same object.
			m_compState.setPropertyDictionary(m_dict);
		} catch (Exception e) {
			logger.severe("Error was encountered.", e);

			String error = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG",
															NLSUtil.getClientLocale());
			throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(error), null);
		}
	}

	/**
	 * Getter for region input param
	 * @return
	 */
	public Map getRegionInputParam() {
		return m_inputMap;
	}

	/**
	 * setter for region input parameter
	 * @param inputMap
	 */
	public void setRegionInputParam(Map inputMap) {
		this.m_inputMap = inputMap;
	}

	/**
	 * Getter for error attribute.
	 * @return
	 */
	public boolean getError() {
		return m_error;
	}

	/**
	 * Getter for property dictionary.
	 * @return
	 */
	public PropertyDictionary getPropertyDictionary() {
		return m_dict;
	}

	/**
	 * Method returns true if fields should be read only else returns false.
	 * @return
	 */
	public boolean isReadOnly() {

		// The fields are read only in view mode, or when the review mode parameter equals
		// CREATE_REVIEW_MODE.
		if (m_mode.equals(Constants.VIEW_MODE)
				|| (m_reviewMode != null && m_reviewMode.equals(Constants.CREATE_REVIEW_MODE))) {
			return true;
		}
		return false;
	}

	public void createPropertyTypeDetailBean() {
		// Any action value other than EDIT takes the create branch, passing the selected root's
		// purpose as the default access type.
		if (m_currentAction.equals(EDIT))
			m_propTypeDetail = new PropertyTypeDetail(m_selPropNode);
		else
			m_propTypeDetail = new PropertyTypeDetail(null, m_selectedPurposeType);

	}

	public PropertyTypeDetail getPropertyTypeDetailBean() {
		return m_propTypeDetail;
	}
	
	public boolean isEditDisabled() {
		// Root nodes are group headers and not dictionary types, so edit and remove are enabled
		// only for child nodes.
		if (m_selPropNode == null || m_selPropNode.isRootNode())
			return true;
		return false;
	}
	
	public boolean isRemovedDisabled() {
		if (m_selPropNode == null || m_selPropNode.isRootNode())
			return true;
		return false;
	}
	/**
	 * This method removes the property type from dictionary.
	 */
	public void removePropertyType() {

		try {

			//need to set context when using swlib api
			SWLibUtil.setSwlibContext();
			// The type is removed by both name and purpose, so a name defined under both roots
			// loses only the selected entry.
			m_dict.removeType(m_selPropNode.getPropertyName(), m_selPropNode.getPurposeType());
			m_inputMap.put("DictionaryChanged", Boolean.TRUE);
			// The selection is cleared before the rebuild, so edit and remove are disabled until
			// another node is picked.
			m_selPropNode = null;
			refreshTopLevelChildren();

		} catch (Exception e) {
			logger.severe("Error was encountered while removing property type.", e);
			String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG",
					NLSUtil.getClientLocale());
			
			LocalizedMessage lm = new LocalizedMessage(errorMsg);
			
			throw new EMApplicationException(MessageType.ERROR, lm, null);
		}

	}
	
 //this method returns true if passed property id is one of the basic types of shared type.
    private boolean isBasicType(String id) throws PropertyException{
    
        // The check runs against the factory's default dictionary, not m_dict, so it tells basic
        // shared types apart from ones added locally.
        PropertyDictionary pd = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
        String sharedTypeIds[] = pd.getTypeIds(PropertyPurposeType.SHARED_TYPE);
                        
        ArrayList<String> list = new ArrayList(Arrays.asList(sharedTypeIds));
    
        boolean result = list.contains(id);

        return result;
    }


	/**
	 * Inner class to wrap property type detail.
	 * 
	 */
	public class PropertyTypeDetail {
		
		private String m_propName;
		private String m_propDesc;
		/**
		 * The INTEGER default means a new form starts with integer data type and integer
		 * constraints.
		 */
		private PropertyNode.DataType m_selDataType = PropertyNode.DataType.INTEGER;
		private String m_initValue;
		private boolean m_markSecret = false;

		private boolean m_editMode = false;
		
		/**
		 * Select items for the constraint definitions that the current data type supports; it is
		 * rebuilt each time the data type changes.
		 */
		private List<SelectItem> m_supportedConstr;
		private ConstraintDefinition m_selConstrDefn;

		/**
		 * The constraint row selected in the form's constraint table; removeConstraint and
		 * isRemoveDisabled depend on it.
		 */
		private PropertyConstraint m_selPropertyConstrNode = null;
		
		
		/**
		 * The boolean initial value is kept apart from m_initValue; addPropertyType uses it when
		 * the data type is BOOLEAN.
		 */
		private String m_booleanVal = "true";
	
		private PropertyPurposeType m_selAccessType = PropertyPurposeType.TOP_LEVEL_TYPE;
		/**
		 * Keyed by constraint name, so a definition can appear once, and addActualConstraint
		 * reports a repeat as not new.
		 */
		private Map<String, PropertyConstraint> m_actualConstrList = new HashMap<String, PropertyConstraint>();

		/**
		 * A null node gives a blank create form; a non-null node fills the form in edit mode.
		 */
		public PropertyTypeDetail(PropertyNode pn) {

			if (pn != null) {
				m_propName = pn.getPropertyName();
				m_propDesc = pn.getPropertyDesc();
				m_editMode = true;
				m_selAccessType = pn.getPurposeType();
				
				m_markSecret = pn.isSecret();
				m_selDataType = pn.getDataType();
				
				// Both value fields start from the same stored string; only the one matching the
				// data type is used on save.
				m_initValue = pn.getInitialValueString();				
				m_booleanVal = pn.getInitialValueString();
				
				PropertyType pt = pn.getPropertyType();
				ConstraintConfig[] constr = pt.getActualConstraints();
				if (constr != null && constr.length > 0) {
					for (ConstraintConfig newConstr : constr) {
						PropertyConstraint pcnode = new PropertyConstraint(newConstr, m_selDataType.getDataTypeClass());
						// Existing constraints are loaded under their names, so an edit starts
						// with the type's current constraints.
						m_actualConstrList.put(pcnode.getName(), pcnode);
					}

				}
			}
			// Overload resolution picks the DataType version here because of m_selDataType's
			// static type, and that version leaves the constraints loaded above in place.
			setSupportedConstraints(m_selDataType);
		}

		public PropertyTypeDetail(PropertyNode pn, PropertyPurposeType purpose) {
			this(pn);

			// A non-null purpose overrides the access type taken from the node; the create path
			// passes the selected root's purpose.
			if (purpose != null)
				m_selAccessType = purpose;
		}

		public void setSelectedConstraintNode(List nodes) {
			if (nodes == null) {
				m_selPropertyConstrNode = null;
			}
			else {
				// Only the first selected row counts; a null list clears the selection, which
				// disables constraint removal.
				m_selPropertyConstrNode = (PropertyConstraint) nodes.get(0);
			}
		}

		public PropertyConstraint getSelectedConstraintNode() {
			return m_selPropertyConstrNode;
		}

		public void setAccessType(PropertyPurposeType pt) {
			m_selAccessType = pt;
		}

		public PropertyPurposeType getAccessType() {
			return m_selAccessType;
		}

		public List<SelectItem> getPurposeList() {

			Locale locale = NLSUtil.getClientLocale();
			
			List<SelectItem> purposeList = new ArrayList<SelectItem>();
			purposeList.add(new SelectItem(PropertyPurposeType.TOP_LEVEL_TYPE, (String) PropertyPurposeType.TOP_LEVEL_TYPE
					.getKey().localize(locale)));	
			purposeList.add(new SelectItem(PropertyPurposeType.SHARED_TYPE, (String) PropertyPurposeType.SHARED_TYPE
					.getKey().localize(locale)));
			
			return purposeList;
		}

		public boolean isRemoveDisabled() {
			if (m_selPropertyConstrNode == null) {
				return true;
			}
			return false;
		}

		public void removeConstraint() {

			// Entries are removed by name, so this assumes a constraint row is selected, which
			// isRemoveDisabled signals to the page.
			m_actualConstrList.remove(m_selPropertyConstrNode.getName());
			m_selPropertyConstrNode = null;
		}
		
		public boolean isEditMode() {
			return m_editMode;
		}

		public boolean isBooleanType() {
			if (m_selDataType.equals(PropertyNode.DataType.BOOLEAN)) {
				return true;
			}
			return false;
		}

		public void setBooleanTypeValue(String value){
			m_booleanVal = value;
		} 
		
		public String getBooleanTypeValue() {
			return m_booleanVal;
		}
		
		public List<PropertyConstraint> getActualConstaints() {
			List<PropertyConstraint> list = new ArrayList<PropertyConstraint>();
			// The list is built from the HashMap values, so row order follows the map and not the
			// order constraints were added.
			Collection<PropertyConstraint> coll = m_actualConstrList.values();
			for (PropertyConstraint pc : coll) {
				list.add(pc);
			}
			return list;
		}

		/**
		 * Each data type is offered with its label localized for the client.
		 */
		public List<SelectItem> getAllDataTypes() {
			List<SelectItem> dtypes = new ArrayList();

			PropertyNode.DataType[] pdts = PropertyNode.DataType.getAllDataTypes();
			for (PropertyNode.DataType dt : pdts) {
				dtypes.add(new SelectItem(dt, dt.getLocalizedLabel(NLSUtil.getClientLocale())));
			}
			return dtypes;
		}
		
		public void setDataType(PropertyNode.DataType dt) {
			m_selDataType = dt;
		}

		public PropertyNode.DataType getDataType() {
			return m_selDataType;
		}
		
		/**
		 * The constraint panel only shows for data types that declare supported constraints.
		 */
		public boolean isConstraintPanelRendered() {
			return m_selDataType.hasSupportedConstraints();
		}

		public boolean isSecretFieldVisible() {
			return m_selDataType.isSecretable();
		}
		
		public boolean getMarkSecret() {
			return m_markSecret;
		}

		public void setMarkSecret(boolean markSecret) {
			m_markSecret = markSecret;
		}

		public String getPropertyName() {
			return m_propName;
		}

		public void setPropertyName(String propName) {
			m_propName = propName;
		}

		public String getPropertyDesc() {
			return m_propDesc;
		}

		public void setPropertyDesc(String propDesc) {
			m_propDesc = propDesc;
		}

		public String getInitialValue() {
			// For a secret value the page only ever receives the mask, and setInitialValue ignores
			// that same mask when the form posts it back.
			if (!m_markSecret) {
				return m_initValue;
			}
			return "****";
		}

		public void setInitialValue(String initValue) {
			// The fixed mask shown for a secret value is not a new value; keep the real one.
			if (m_markSecret && "****".equals(initValue)) {
				// Leaving early keeps the stored real value when the form posts the mask back
				// unchanged.
				return;
			}
			m_initValue = initValue;
		}

		public List<SelectItem> getSupportedConstraints() {
			return m_supportedConstr;
		}

		public void setSelectedConstraint(ConstraintDefinition cd) {
			m_selConstrDefn = cd;
		}

		public ConstraintDefinition getSelectedConstraint() {
			return m_selConstrDefn;
		}

		public void setSupportedConstraints(Object dt) {

			// This version runs when the user changes the data type, so constraints built for the
			// old type are dropped before the cast; a value that is not a DataType throws
			// ClassCastException.
			m_actualConstrList.clear();
			m_selDataType = (PropertyNode.DataType) dt;
			setSupportedConstraints(m_selDataType);
		}

		public void setSupportedConstraints(PropertyNode.DataType dt) {
			
			try {
			
			//need to set context when using swlib api
			SWLibUtil.setSwlibContext();
			// The chosen definition is reset first, so after the loop it is the first supported
			// definition, or null when there are none.
			m_selConstrDefn = null;
			
			m_supportedConstr = new ArrayList();
			
			ConstraintDefinition[] supportedConstrs = null;
			
			String ptypeStr = PropertyNode.DataType.getPropertyType(dt);
			
			PropertyDictionary d  = PropertyDictionaryFactory.getInstance().getDefaultDictionary();			
			// Supported constraints come from the base type in the factory's default dictionary,
			// looked up by the data type's property type string.
			PropertyType pt = d.getType(ptypeStr);
						
			supportedConstrs = pt.getSupportedConstraints();
		
			if (supportedConstrs != null) {
				for (ConstraintDefinition item : supportedConstrs) {
					m_supportedConstr.add(new SelectItem(item, item.getDisplayName(NLSUtil.getClientLocale())));
					// Only the first definition is taken as the default choice; the later ones are
					// just added to the list.
					if (m_selConstrDefn == null) {
						m_selConstrDefn = item;
					}
				}
			}
			
		} catch (Exception e) {
			logger.severe("Error was encountered while retrieving supported constraints type.", e);
			String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG",
					NLSUtil.getClientLocale());
			
			LocalizedMessage lm = new LocalizedMessage(errorMsg);
			
			throw new EMApplicationException(MessageType.ERROR, lm, null);			
		}
		
	}

		/**
		 * This method returns true if this is a new constraint else returns false.
		 * 
		 * @return
		 */
		
		public boolean addActualConstraint() {

			boolean isNewConstr = false;
			
			try {
			//need to set context when using swlib api
			SWLibUtil.setSwlibContext();
			
			Map val = new HashMap<String, String>();			
			// The new constraint starts with an empty value map; validateConstraintValue fills it
			// in when the type is saved.
			ConstraintConfig newConstr = new ConstraintConfig(m_selConstrDefn, val);
			
			PropertyConstraint pcnode = new PropertyConstraint(newConstr, m_selDataType.getDataTypeClass());
			
			Object ob = m_actualConstrList.get(pcnode.getName());
			
			// A constraint with the same name as an existing one is not replaced, and the method
			// returns false so the page can tell it was a repeat.
			if (ob == null) {
				m_actualConstrList.put(pcnode.getName(), pcnode);
				isNewConstr = true;
			}
			return isNewConstr;
		} catch (Exception e) {
			logger.severe("Error was encountered while adding new constraint type.", e);
			String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG",
					NLSUtil.getClientLocale());
			
			LocalizedMessage lm = new LocalizedMessage(errorMsg);
			
			throw new EMApplicationException(MessageType.ERROR, lm, null);			
		}
		
	}
		
		
		public void validateConstraintValue(PropertyConstraint pc, String value) {
			
			if (pc != null) {
				ConstraintConfig config = pc.getConstraintConfig();
				String dataClass = pc.getDataClass();
				String defnKey = pc.getDefnKey();
				Map configMap = config.getConfig();
				if (configMap != null) {
					try {
						// The value is converted by reflection through the data class's String
						// constructor; for example, if the class were java.lang.Integer, "5"
						// becomes the Integer 5, while "abc" throws and produces TYPE_CHECK_MSG
						// with the value and class name.
						Class cdataClass = Class.forName(dataClass);
						String strClass = "java.lang.String";
						Constructor constr = cdataClass.getConstructor(Class.forName(strClass));
						// The entry under the definition key is replaced in the config map in
						// place, so the ConstraintConfig that addPropertyType passes on carries
						// the typed value.
						configMap.remove(defnKey);
						configMap.put(defnKey, constr.newInstance(value));
					} catch (Exception e) {
						// Any conversion failure, whether a missing class, no String constructor
						// or an unparsable value, ends up here as a user error.
						Locale locale = NLSUtil.getClientLocale();
						Object []args = { value, dataClass };
						String errorMsg = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,
								"TYPE_CHECK_MSG", args, NLSUtil.getClientLocale());

						LocalizedMessage lm = new LocalizedMessage(errorMsg);
						
						throw new EMApplicationException(MessageType.ERROR, lm, lm);						
					}
				}
			}
		}
		
		/**
		 * This methods adds property type to internal property dictionary.
		 */
		public void addPropertyType() {

			try {
				//need to set context when using swlib api
				SWLibUtil.setSwlibContext();				
				
				PropertyDictionary d  = null;

				// Edit looks up the base type in the working dictionary and create looks it up in
				// the factory default; both use the data type's property type string.
				if (m_currentAction.equals(EDIT)) {
					 d = m_dict;
				}
				else {
					d  = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
				}
				

				PropertyType ptype = d.getType(PropertyNode.DataType.getPropertyType(m_selDataType));

				// The duplicate check runs only for creates and is keyed by name plus access type,
				// so the same name may exist under the other root.
				if (!m_currentAction.equals(EDIT) && m_dict.getType(m_propName, m_selAccessType) != null) {
					String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "PROPNAME_EXISTS", NLSUtil
							.getClientLocale());

					throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(errorMsg), null);
				}

				// Boolean types take their initial value from the separate boolean field and all
				// other types from the text field.
				if (m_selDataType.equals(PropertyNode.DataType.BOOLEAN)) {
					ptype = d.setInitialValue(ptype, m_booleanVal);
				}
				else {
					ptype = d.setInitialValue(ptype, m_initValue);
				}


				int length = m_actualConstrList.size();
				List<ConstraintConfig> constraints = null;

				// Only entries that have a value, or that are the NOT_NULL constraint, are passed
				// on to the constrained type.
				if (m_actualConstrList != null && length > 0) {
					constraints = new ArrayList<ConstraintConfig>();

					boolean maxConstraintPresent = false;
					boolean minConstraintPresent = false;
					String maxValue = null;
					String minValue = null;
					
					for (PropertyConstraint pc : m_actualConstrList.values()) {

						String cvalue = pc.getValue();

						//check that value converts to the data class, else an error is thrown
						if (cvalue != null && !cvalue.equals("")) {

							// This throws EMApplicationException for a bad value, and the
							// EMApplicationException catch below rethrows it unchanged.
							validateConstraintValue(pc, cvalue);

							constraints.add(pc.getConstraintConfig());
						}
						else {
							ConstraintConfig cconfig = pc.getConstraintConfig();
							ConstraintDefinition cdef = cconfig.getDefinition();
							String m_defnKey = cdef.getNameKey().toString();
							// The NOT_NULL constraint needs no value, so it is kept even when its
							// value is empty; any other constraint without a value is dropped.
							if (m_defnKey.equals(BasicValidator.NOT_NULL_VALUE.getKey().toString())) {
								constraints.add(pc.getConstraintConfig());
							}

						}

						// Numeric types are matched by min/max value validators and string types
						// by min/max length validators, all by validator class name, so the bounds
						// can be compared afterwards.
						if (ptype instanceof PropTypeNumeric) {
							String valClassName = pc.getConstraintConfig().getDefinition().getValidatorClassName();
							if ("oracle.sysman.swlib.impl.component.properties.MaxValueValidator".equals(valClassName)) {
								maxConstraintPresent = true;
								maxValue = pc.getValue();
							}

							if ("oracle.sysman.swlib.impl.component.properties.MinValueValidator".equals(valClassName)) {
								minConstraintPresent = true;
								minValue = pc.getValue();
							}

						}

						if (ptype instanceof PropTypeString) {
							String valClassName = pc.getConstraintConfig().getDefinition().getValidatorClassName();
							if ("oracle.sysman.swlib.impl.component.properties.MaxLengthValidator".equals(valClassName)) {
								maxConstraintPresent = true;
								maxValue = pc.getValue();
							}

							if ("oracle.sysman.swlib.impl.component.properties.MinLengthValidator".equals(valClassName)) {
								minConstraintPresent = true;
								minValue = pc.getValue();
							}
						}

					}

					// Now see if we have both min and max constraints
					if (maxConstraintPresent && minConstraintPresent) {
						// Check if min > max
						Class objClass = Class.forName(m_selDataType.getDataTypeClass());
						// Both bounds are built through the data type's String constructor; for
						// example, with Integer, min "10" and max "5" compare as 10 > 5, which
						// raises MAX_MIN_VIOLATION.
						Class[] parameter = { String.class };
						Constructor cons = objClass.getConstructor(parameter);
						Object[] values1 = { minValue };
						Object minObj = cons.newInstance(values1);

						Object[] values2 = { maxValue };
						Object maxObj = cons.newInstance(values2);

						if (minObj instanceof Comparable && maxObj instanceof Comparable) {
							if (((Comparable) minObj).compareTo(maxObj) > 0) {
								String maxMinMessage = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,
										"MAX_MIN_VIOLATION", NLSUtil.getClientLocale());
								throw new EMApplicationException(MessageType.ERROR,new LocalizedMessage(maxMinMessage), null);
							}

						}

					}

					// The constrained type is declared only when at least one constraint survived
					// the filtering above.
					if (constraints.size() > 0) {
						ptype = m_dict.declareConstrainedType(ptype, constraints
								.toArray(new ConstraintConfig[1]));
					}
				}

				if (m_initValue != null) {

					// A non-null initial value is converted to the Java class named by the type's
					// "Class" attribute and checked against the type, constraints included, before
					// anything is stored.
					Object initialValueObject = getInitialValueObject(ptype.getAttribute("Class").toString(), m_initValue);
					ptype.assertValid(initialValueObject);
					
				}
				// The secret flag is set on the final type after constraints and validation, just
				// before the type is stored.
				ptype.setSecret(m_markSecret);
				// The name also serves as the display name, and putType is called for both create
				// and edit, which writes the type into the outer dictionary.
				m_dict.putType(m_propName, null, null, m_propName, null, null, m_propDesc, ptype, m_selAccessType);

				m_inputMap.put("DictionaryChanged", Boolean.TRUE);

				// The new node and the selection path are set before the tree is rebuilt, so the
				// saved type stays selected.
				m_selPropNode = new PropertyNode(m_propName, m_propName, m_propDesc, ptype, m_selAccessType);
				setSelectionState(m_propName, m_selAccessType);
				refreshTopLevelChildren();
				
			} 
			catch (PropertyException e) {
				//mark as a validation error
				e.setValidationException(true);
				// PropertyExceptions are flagged as validation errors before SWLibUtil turns them
				// into EM exceptions.
				SWLibUtil.throwEMException(e, null);				
			}
			catch (EMApplicationException e) {
				// This rethrow keeps specific messages such as PROPNAME_EXISTS, MAX_MIN_VIOLATION
				// and TYPE_CHECK_MSG from being replaced by the generic error below.
				throw e;
			} catch (Exception e) {
				logger.severe("Error was encountered while adding new property type.", e);
				String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "GENERIC_ERR_MSG",
						NLSUtil.getClientLocale());
				
				LocalizedMessage lm = new LocalizedMessage(errorMsg);				
				throw new EMApplicationException(MessageType.ERROR, lm, null);
				
			}
		}
		
		private Object getInitialValueObject(String clsstr, String initVal) throws Exception{
			// This uses the same String-constructor conversion as the constraint checks and throws
			// if the class, its constructor or the parse fails.
			Class objClass = Class.forName(clsstr);
			Class[] parameter = { String.class };
			Constructor cons = objClass.getConstructor(parameter);
			Object[] values1 = { initVal };
			return cons.newInstance(values1);			
		}
	}

}
