/*
 * Models one editable property row on a form, tying a property reference id to an
 * EntityPropertyDictionary. A value set through the row is written back into the dictionary as
 * that property's initial value. When enum values are present, the row offers them as a select
 * list.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;

public class EntityPropRow {

	String m_refID;
	String m_displayName;
	String m_description;
	String[] m_EnumValues;
	String m_value ;
	boolean m_enumeration = false;
	EntityPropertyDictionary m_epd;

	public EntityPropRow(EntityPropertyDictionary edp, String refID, String initialVal, Object enumValues,
			String displayName, String description) {
		m_epd = edp;
		m_refID = refID;
		m_displayName = displayName;
		m_value = initialVal;
		// The enum values must be a String array or null; any other type throws ClassCastException
		// here.
		m_EnumValues = (String [])enumValues;
		m_description = description;
	}
	
	
	public boolean isEnum() {
		return (m_EnumValues != null && m_EnumValues.length > 0 );
	}
	
	/**
	 * Each value serves as both the item value and its label. The array is iterated without a null
	 * check, so callers should test isEnum first.
	 */
	public List<SelectItem> getEnumList () {
		List<SelectItem> enumValues = new ArrayList<SelectItem>();
		for (String val : m_EnumValues) {
			enumValues.add(new SelectItem(val,val)); 
		}
		return enumValues;
	}
	
	public String getRefID() {
		return m_refID;
	}
	
	public String getDisplayName () {
		return m_displayName;
	}
	
	/**
	 * The local value changes before the dictionary update. If the update throws, m_value already
	 * holds the new value. The dictionary entry is read, given the new initial value, and the
	 * returned type is stored back under the same id.
	 */
	public void setValue(String val) {
		m_value = val;
		try {
			EntityPropertyType ept = m_epd.getType(m_refID);
			ept = m_epd.setInitialValue(ept, val);
			m_epd.putType(m_refID, ept);
		} catch (PropertyException pe) {
			throw new EMSystemException(
					MessageType.ERROR,
					new LocalizedMessage(
							"An error was encountered while loading the page. Please see logs for detail."), null, pe);
		}
	}
	
	public String getValue() {
		return m_value;
	}
	
	public String getDescription() {
		return m_description;
	}
	
}
