/*
 * Holds one JDBC data source's settings (name, driver, URL, password, connection properties, JNDI
 * names and target ObjectNames) and converts them to and from a jdbc-data-source XML element.
 * toXMLElement writes the single-valued fields as child tags, then the properties, jndi-names and
 * targets blocks; loadFromXml reads the same tags back. The driver key, user name and service name
 * have accessors only and are neither written to nor read from XML, so they do not survive a round
 * trip.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.util.HashMap;
import java.util.Map;

import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DataSourceInfo extends BaseInfo {

	public static final String XML_TAG_DATASOURCE = "jdbc-data-source";
	
	public static final String XML_TAG_DS_NAME = "data-source-name";
	public static final String XML_TAG_DRIVER_CLASS = "driver-name";
	
	public static final String XML_TAG_DRIVER_KEY = "driver-key";
	public static final String XML_TAG_URL = "url";
	public static final String XML_TAG_PROPERTIES = "properties";
	public static final String XML_TAG_PROPERTY = "property";
	public static final String XML_TAG_NAME = "name";
	public static final String XML_TAG_VALUE = "value";
	public static final String XML_TAG_PASSWORD = "password";
	public static final String XML_TAG_JNDI_NAMES = "jndi-names";
	public static final String XML_TAG_JNDI_NAME = "jndi-name";
	public static final String XML_TAG_TARGETS = "targets";
	public static final String XML_TAG_TARGET = "target";
	
	//	-------------------------- DataSource PROPERTIES --------------------------
	private String _dsName;
	private String _driverClass;
	
	private String _driverKey;
	private String[] _jndiName;
	
	private String _dbUrl;

	private String _dbPassword;
	
	private String _dbUserName;
	private String _dbServiceName;
	
	/**
	 * Keyed by property name; null or blank keys are skipped when writing.
	 */
	private Map<String, String> _properties;
	
	/**
	 * Entries may be null, for example when a target string failed to parse during load.
	 */
	private ObjectName[] _targets;
	
	public void setDbUserName(String _dbUserName) {
    this._dbUserName = _dbUserName;
  }

  public String getDbUserName() {
    return _dbUserName;
  }

  public void setDbServiceName(String dbServiceName) {
    this._dbServiceName = dbServiceName;
  }

  public String getDbServiceName() {
    return _dbServiceName;
  }

  public void setDsName(String dsName) {
		this._dsName = dsName;
	}

	public String getDsName() {
		return _dsName;
	}

	public void setDriverClass(String driverClass) {
		this._driverClass = driverClass;
	}

	public String getDriverClass() {
		return _driverClass;
	}
	
	public void setDriverKey(String driverKey) {
		this._driverKey = driverKey;
	}

	public String getDriverKey() {
		return _driverKey;
	}
	
	public void setJndiName(String[] jndiName) {
		this._jndiName = jndiName;
	}
	
	public String[] getJndiName() {
		return _jndiName;
	}
	
	public void setDbUrl(String dbUrl) {
		this._dbUrl = dbUrl;
	}

	public String getDbUrl() {
		return _dbUrl;
	}

	public void setDbPassword(String dbPassword) {
		this._dbPassword = dbPassword;
	}

	public String getDbPassword() {
		return _dbPassword;
	}

	/**
	 * The raw map is stored without copying, and toXMLElement reads its keys and values as
	 * Strings, so any other type throws ClassCastException there.
	 */
	public void setProperties(Map properties) {
		this._properties = properties;
	}
	public Map getProperties() {
		return _properties;
	}
	
	public ObjectName[] getTargets() {
		return _targets;
	}
	
	public void setTargets(ObjectName[] targets) {
		this._targets = targets;
	}
	

	
	/**
	 * Builds the name followed by each target's Name key property in parentheses, e.g. "myDS
	 * (s1,s2)" for two targets named s1 and s2; with no target array only the name is printed, and
	 * a null target or missing Name prints "null".
	 */
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(_dsName);
		if (_targets != null) {
			buf.append(" (");
			for (int i = 0; i < _targets.length; i++) {
				if (i > 0) buf.append(",");
				buf.append(_targets[i] == null ? null : _targets[i].getKeyProperty("Name"));
			}
			buf.append(")");
		}
		
		return buf.toString();
	}
	
	public XMLElement toXMLElement(XMLDocument xmlDocument) {		
		XMLElement dsElement = (XMLElement) xmlDocument
				.createElement(XML_TAG_DATASOURCE);
		// Each _addChild skips null or empty values, so an unset field leaves no tag.
		_addChild(xmlDocument, dsElement, XML_TAG_DS_NAME, _dsName);
		_addChild(xmlDocument, dsElement, XML_TAG_DRIVER_CLASS,	_driverClass);
		_addChild(xmlDocument, dsElement, XML_TAG_URL, _dbUrl);
		
		_addChild(xmlDocument, dsElement, XML_TAG_PASSWORD, _dbPassword);
		
		if(_properties != null && _properties.size() > 0) {
			
			// The wrapper is created once the map is non-empty, but it can still end up with no
			// property children if every key is blank.
			XMLElement proprtiesElement = (XMLElement)xmlDocument.createElement(XML_TAG_PROPERTIES);
			dsElement.appendChild(proprtiesElement);
		
			for(String key : _properties.keySet()) {
				if(key == null || key.trim().length() == 0) {
					continue;
				}
				
				String val = _properties.get(key);
				// A null value becomes an empty string, which _addChild then drops, so key "user"
				// with a null value is written as a property with a name child and no value child.
				if(val == null) {
					val = "";
				}
				
				XMLElement proprtyElement = (XMLElement)xmlDocument.createElement(XML_TAG_PROPERTY);
				proprtiesElement.appendChild(proprtyElement);	
				
				_addChild(xmlDocument, proprtyElement, XML_TAG_NAME, key);
				_addChild(xmlDocument, proprtyElement, XML_TAG_VALUE, val);
			}
		}
		if(_jndiName != null && _jndiName.length > 0) {
			XMLElement jndiElement = (XMLElement)xmlDocument.createElement(XML_TAG_JNDI_NAMES);
			dsElement.appendChild(jndiElement);
			for(int i = 0; i < _jndiName.length; i++) {
				// Null or empty JNDI names are dropped by _addChild, while the jndi-names wrapper
				// is still written.
				_addChild(xmlDocument, jndiElement, XML_TAG_JNDI_NAME, _jndiName[i]);
			}
		}
		
		if(_targets != null && _targets.length > 0) {
			XMLElement jndiElement = (XMLElement)xmlDocument.createElement(XML_TAG_TARGETS);
			dsElement.appendChild(jndiElement);
			for(int i = 0; i < _targets.length; i++) {
				// Targets are written in their full ObjectName string form; null entries leave no
				// tag.
				_addChild(xmlDocument, jndiElement, XML_TAG_TARGET, _targets[i] == null ? null : _targets[i].toString());
			}
		}
		
		return dsElement;
	}
	
	public void loadFromXml(Element dsElement) {
		// Single-valued fields are always overwritten and become null when their tag is absent,
		// whereas properties, JNDI names and targets keep their previous values when no matching
		// tags exist.
		_dsName = _getChildText(dsElement, XML_TAG_DS_NAME);
		_driverClass = _getChildText(dsElement, XML_TAG_DRIVER_CLASS);
		_dbUrl = _getChildText(dsElement, XML_TAG_URL);
		_dbPassword = _getChildText(dsElement, XML_TAG_PASSWORD);
		
		// Every properties element is read, and their property entries are merged into one new
		// map.
		NodeList propertyNodes = dsElement.getElementsByTagName(XML_TAG_PROPERTIES);
		if (propertyNodes != null && propertyNodes.getLength() > 0) {
			Map<String, String> propertiesMap = new HashMap<String, String>();
			ObjectName[] props = new ObjectName[propertyNodes.getLength()];

			for (int i = 0; i < propertyNodes.getLength(); i++) {
				Element properties = (Element) propertyNodes.item(i);
				
				NodeList propNodes = properties.getElementsByTagName(XML_TAG_PROPERTY);
				if (propNodes != null && propNodes.getLength() > 0) {
					for (int j = 0; j < propNodes.getLength(); j++) {
						Element property = (Element) propNodes.item(j);
						
						String name = _getChildText(property, XML_TAG_NAME);
						// key holds the value text; a missing value tag stores null. Names are
						// trimmed, so " user " is stored as "user", blank names are skipped, and a
						// repeated name keeps the last value.
						String key = _getChildText(property, XML_TAG_VALUE);
						
						if(name == null || name.trim().length() == 0) continue;
												
						propertiesMap.put(name.trim(), key);
					}
				}
			}
			setProperties(propertiesMap);
		}		
		
		// jndi-name is matched anywhere under the element, not only inside jndi-names, and the
		// order follows the document.
		NodeList jndiNameNodes = dsElement.getElementsByTagName(XML_TAG_JNDI_NAME);
		if (jndiNameNodes != null && jndiNameNodes.getLength() > 0) {
			// One entry per jndi-name element.
			String[] jndiNames = new String[jndiNameNodes.getLength()];
			for (int i = 0; i < jndiNames.length; i++) {
				jndiNames[i] = jndiNameNodes.item(i).getTextContent();
			}
			setJndiName(jndiNames);
		}		
			
		NodeList targetNodes = dsElement.getElementsByTagName(XML_TAG_TARGET);
		if (targetNodes != null && targetNodes.getLength() > 0) {
			// One entry per target element.
			ObjectName[] targets = new ObjectName[targetNodes.getLength()];
			for (int i = 0; i < targetNodes.getLength(); i++) {
				String targetStr = targetNodes.item(i).getTextContent();				
				try {
					// A string that is not a valid ObjectName leaves a null slot instead of
					// failing the load, so the array length matches the number of target tags.
					targets[i] = new ObjectName(targetStr);
				} catch(Exception e) {
					targets[i] = null;					
				}
			}
			setTargets(targets);
		}
	}
	
}
