/*
 * Supplies the English texts for the property-editing screens as a ListResourceBundle. A fixed
 * table pairs each lookup key with its display text, and getContents hands that table to
 * ListResourceBundle, which turns it into its lookup map. PropEditRsrc uses this class's fully
 * qualified name as its bundle base name and declares the same key strings, so a key there finds
 * its text here. Rows fall into four groups by prefix: TYPE_ for type names, LBL_ for labels and
 * their descriptions, OP_ for actions, and MSG_ for messages.
 */
package oracle.sysman.emgc.provision.ui.model.component.property;

import java.util.ListResourceBundle;

/**
 * ResourceBundle to support Localization in Property edit. This uses 
 * "PropEditProperties" as its base name.
 * Without a locale suffix this is the default bundle; the "en" locale
 * bundle "PropEditProperties_en" extends it.
 *
 */
public class PropEditProperties extends ListResourceBundle {

	/**
	 * Each row is {key, text}, and callers look texts up by the key. Renaming a key here without
	 * renaming the matching constant in PropEditRsrc leaves that lookup with no row.
	 * ListResourceBundle rejects a null key or text with NullPointerException, and when a key
	 * appears twice the later row wins. Texts holding {0} or {1} are written as MessageFormat
	 * patterns, where a doubled quote prints one quote: with argument Map, LBL_CurrSelectedTypeUI
	 * reads Currently Selected Type : 'Map'. A single quote would instead open a quoted run and
	 * print {0} literally.
	 */
	private static final String[][] CONTENTS = { 
		    // property types
			{"TYPE_Void", "Void"},
	    	{"TYPE_Numeric", "Numeric"},
	    	{"TYPE_String", "String"},
	    	{"TYPE_Date", "Date"},
	    	{"TYPE_Reference", "Reference"},
	    	{"TYPE_Enumerated", "Enumerated"},
	    	{"TYPE_Map", "Map"},
	    	{"TYPE_Array", "Array"},
	    	{"TYPE_List", "List"},
	    	{"TYPE_Object", "Object"},
	    	{"TYPE_Boolean", "Boolean"},
	    	{"TYPE_Byte", "Byte"},
	    	{"TYPE_Short", "Short"},
	    	{"TYPE_Integer", "Integer"},
	    	{"TYPE_Long", "Long"},
	    	{"TYPE_Float", "Float"},
	    	{"TYPE_Double", "Double"},
	    	{"TYPE_BigDecimal", "BigDecimal"},
	    	{"TYPE_BigInteger", "BigInteger"},
	    	{"TYPE_Number", "Number"},
	    	
	    	// labels
	    	{"LBL_Name", "Name"},
	    	{"LBL_Value", "Value"},
	    	{"LBL_Type", "Type"},
	    	{"LBL_InitValue", "Initial Value"},
	    	{"LBL_ViewProperty", "View Properties"},
	    	{"LBL_EditProperty", "Edit Properties"},
	    	{"LBL_EditPropType", "Edit Property Type"},
	    	{"LBL_AddPropType", "Add Property Type"},
	    	{"LBL_AllProperties", "All Properties"},
	    	{"LBL_PropTypeRoot", "Custom Properties"},
	    	{"LBL_PropName", "Property Name"},
	    	{"LBL_PropType", "Property Type"},
	    	{"LBL_TopLevelType", "Top Level Type"},
	    	{"LBL_SharedType", "Shared Type"},
	    	{"LBL_TopOrShared", "Top Level or Shared"},
	    	{"LBL_Constraint", "Constraint"},
	    	{"LBL_AddConstraint", "Add Constraint"},
	    	{"LBL_configuredValue", "Configured Value"},
	    	{"LBL_AddConstraintDesc", "Add constraint to this property type definition"},
	    	{"LBL_ConfigConstraints", "Config Constraints"},
	    	{"LBL_ConfiguredConstraints", "Configured Constraints"},
	    	{"LBL_ConfiguredConstraintsDesc", "Constraints already configured with this type"},
	    	{"LBL_SupportedConstraints", "Add Constraint"},
	    	{"LBL_SupportedConstraintsDesc", "Applicable constraints for this type"},
	    	{"LBL_MemberType", "Member Type"},
	    	{"LBL_MemberTypeDesc", "Array/List/Map Member Type"},
	    	{"LBL_ArrayLength", "Array Length"},
	    	{"LBL_ArrayLengthDesc", "No of elements in Array"},
	    	{"LBL_MapElemName", "Member Name"},
	    	{"LBL_MapElemNameDesc", "Name of first child in map"},
	    	{"LBL_EnumElems", "Enumerated Elements"},
	    	{"LBL_EnumElemsDesc", "Enter enumerated elements separated by comma(,)"},
	    	{"LBL_NoChange", "No Change"},
	    	{"LBL_Empty", "Empty (null)"},	    	
	    	{"LBL_InitValueDesc", "Initial or default value of this property type"},
	    	{"LBL_CurrSelectedTypeUI", "Currently Selected Type : ''{0}''"},
	    	{"LBL_Secret", "Secret Type"},
	    	{"LBL_SecretDesc", "e.g., password type"},
	    	
	    	// operations
	    	{"OP_Edit", "Edit"},
	    	{"OP_EditDesc", "Edit selected"},
	    	{"OP_Config", "Configure"},
	    	{"OP_ConfigDesc", "Configure selected"},
	    	{"OP_View", "View"},
	    	{"OP_Add", "Add"},
	    	{"OP_AddDesc", "Add new"},
	    	{"OP_Remove", "Remove"},
	    	{"OP_RemoveDesc", "Remove selected"},
	    	{"OP_ReadOnly", "Read Only"},
	    	{"OP_AddField", "Add Field"},
	    	{"OP_RemField", "Remove Field"},	    	
	    	{"OP_Save", "Save"},
	    	{"OP_SaveDesc", "Save and return to prev page"},
	    	{"OP_OK", "OK"},
	    	{"OP_OKDesc", "OK"},
	    	{"OP_Cancel", "Cancel"},
	    	{"OP_CancelDesc", "Discard all changes and return to previous page"},
	    	
	    	// Errors, Messages
	    	{"MSG_NoPropSelected", "You must select a property before performing this operation"},
	    	{"MSG_OpNotSupported", "This operation is not supported on the selected item"},
	    	{"MSG_MissingField", "Input field missing : {0}"},
	    	{"MSG_InvalidValue", "Invalid Value entered : {0}"},
	    	{"MSG_NullPropSetter", "Null PropertySetter. Ensure that the component properties are set, to resolve this error."},
	    	{"MSG_ChildNotSupported", "Child not allowed on the selected node"},
	    	{"MSG_IncompleteInput", "Incomplete input provided. Creation failed."},
	    	{"MSG_NoConstraintsConfigured", "No constraint has been configured yet."},
	    	{"MSG_NoConstraintsSelected", "No constraints selected. Select one or more before clicking delete."},
	    	{"MSG_CyclickDefinition", "Defining a property type ''{0}'' based on a parent type ''{1}'' is not allowed"},
	    	{"MSG_duplicatePropName", "Another property type of the same name ''{0}'' exists"},
	    	{"MSG_PropTypeInst", "Enter following details to configure property type. Shared property types are used as templates for creating more complicated Top Level types, which in turn are used by the component."},
	    };

	    /**
	     * {@inheritDoc}
	     */
		@Override
		public Object[][] getContents() {
			// Returns the static table as it is. ListResourceBundle reads it the first time a key
			// is looked up and builds its map from it. PropEditProperties_en inherits this method,
			// so the en bundle serves exactly these rows.
			return CONTENTS;	
		} 

}
