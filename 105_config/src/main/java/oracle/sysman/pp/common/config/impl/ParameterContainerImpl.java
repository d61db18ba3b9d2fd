/*
 * Keeps named parameters in a HashMap and converts between that map and lists of JAXB
 * ParameterTypeImpl entries for subclasses. setParameters merges a JAXB list into the map.
 * marshall appends one entry per map key to a list the subclass passes in, then defers to
 * BaseElementImpl.marshall.
 */
package oracle.sysman.pp.common.config.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.pp.common.config.api.ParameterContainer;
import oracle.sysman.pp.common.config.xml.jaxb.ParameterTypeImpl;

import org.apache.log4j.Category;

public class ParameterContainerImpl extends BaseElementImpl implements
		ParameterContainer {
	private Map<String, Object> m_params = new HashMap();
	private static final Category LOGGER = Category.getInstance(
			ParameterContainerImpl.class);

	public Iterator getParameterNames() {
		return m_params.keySet().iterator();
	}

	public Object getParameterValue(String parameterType) {
		return m_params.get(parameterType);
	}

	public String getStringParameterValue(String parameterType) {
		// Calls toString on the stored value, so the name must be present with a non-null value.
		return m_params.get(parameterType).toString();
	}

	public void setParameterValue(String parameterName, String parameterValue) {
		m_params.put(parameterName, parameterValue);
	}

	public void setParameterValue(String parameterName, boolean parameterValue) {
		m_params.put(parameterName, new Boolean(parameterValue));
	}

	public void setParameters(List parameter) {
		if ((parameter == null) || (parameter.isEmpty()))
			return;
		Iterator ite = parameter.iterator(); Object paramObj = null;
		while (ite.hasNext()) {
			// Null entries and entries of any other type are logged at debug level and skipped; a
			// repeated name keeps the last value seen.
			paramObj = ite.next();
			if ((paramObj == null) ||
					(!(paramObj instanceof ParameterTypeImpl))) {
				LOGGER.debug("Param object is not of type ParameterTypeImpl: " + paramObj);
				continue;
			}
			ParameterTypeImpl param = null;

			param = (ParameterTypeImpl) paramObj;
			m_params.put(param.getName(), param.getValue());
		}
	}

	public Object marshall(Object doc, Object jaxb, List list) {
		ParameterTypeImpl aParam = null;
		Iterator ite = getParameterNames();
		String paramName = null; Object paramValue = null;
		// Entries follow HashMap iteration order, which is not fixed.
		while (ite.hasNext()) {
			paramName = (String) ite.next();
			paramValue = getParameterValue(paramName);
			aParam = (ParameterTypeImpl) createJaxbObject(
					ParameterTypeImpl.class, doc);
			// Strings are written with type java.lang.String; any other value is written as its
			// toString text with its runtime class name, so Boolean true becomes value "true" and
			// type "java.lang.Boolean". A null value still adds an entry, with name, value and
			// type unset.
			if ((paramValue != null) && ((paramValue instanceof String))) {
				String strValue = (String) paramValue;
				aParam.setName(paramName);
				aParam.setValue(strValue);
				aParam.setType("java.lang.String");
			} else if (paramValue != null) {
				String strValue = paramValue.toString();
				aParam.setName(paramName);
				aParam.setValue(strValue);
				aParam.setType(paramValue.getClass().getName());
			}
			list.add(aParam);
		}

		return super.marshall(doc, jaxb);
	}
}
