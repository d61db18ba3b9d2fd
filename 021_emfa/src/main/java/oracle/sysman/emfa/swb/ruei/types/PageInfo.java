package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for pageInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="pageInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dumpID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hitID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="error" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="loadTime" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="timeStamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="sessionIdle" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="icon" type="{http://model.apm.sysman.oracle/types}iconInfo"/>
 *         &lt;element name="dimLevels" type="{http://model.apm.sysman.oracle/types}dimLevel" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="properties" type="{http://model.apm.sysman.oracle/types}property" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="subIcons" type="{http://model.apm.sysman.oracle/types}iconInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pageInfo", namespace = "http://model.apm.sysman.oracle/types", propOrder = {
		"dumpID", "hitID", "error", "loadTime", "timeStamp", "sessionIdle",
		"icon", "dimLevels", "properties", "subIcons" })
public class PageInfo {

	// required = true only marks the element as mandatory in the generated schema; a null value is
	// still accepted by the setter and is simply left out when marshalled.
	@XmlElement(required = true)
	protected String dumpID;
	@XmlElement(required = true)
	protected String hitID;
	protected String error;
	// A Float wrapper rather than float lets an absent loadTime stay null, which is different from
	// zero.
	protected Float loadTime;
	// The value is kept as an XMLGregorianCalendar so that its time zone and precision survive a
	// round trip unchanged.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar timeStamp;
	protected String sessionIdle;
	// icon is required but nothing fills it in; a new PageInfo has a null icon until setIcon is
	// called.
	@XmlElement(required = true)
	protected IconInfo icon;
	// The three list fields stay null until their getter is first called, so a fresh bean marshals
	// with none of these elements.
	protected List<DimLevel> dimLevels;
	protected List<Property> properties;
	protected List<IconInfo> subIcons;

	/**
	 * Gets the value of the dumpID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDumpID() {
		return dumpID;
	}

	/**
	 * Sets the value of the dumpID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDumpID(String value) {
		this.dumpID = value;
	}

	/**
	 * Gets the value of the hitID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHitID() {
		return hitID;
	}

	/**
	 * Sets the value of the hitID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHitID(String value) {
		this.hitID = value;
	}

	/**
	 * Gets the value of the error property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getError() {
		return error;
	}

	/**
	 * Sets the value of the error property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setError(String value) {
		this.error = value;
	}

	/**
	 * Gets the value of the loadTime property.
	 * 
	 * @return possible object is {@link Float }
	 * 
	 */
	public Float getLoadTime() {
		return loadTime;
	}

	/**
	 * Sets the value of the loadTime property.
	 * 
	 * @param value
	 *            allowed object is {@link Float }
	 * 
	 */
	public void setLoadTime(Float value) {
		this.loadTime = value;
	}

	/**
	 * Gets the value of the timeStamp property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Sets the value of the timeStamp property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setTimeStamp(XMLGregorianCalendar value) {
		this.timeStamp = value;
	}

	/**
	 * Gets the value of the sessionIdle property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSessionIdle() {
		return sessionIdle;
	}

	/**
	 * Sets the value of the sessionIdle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSessionIdle(String value) {
		this.sessionIdle = value;
	}

	/**
	 * Gets the value of the icon property.
	 * 
	 * @return possible object is {@link IconInfo }
	 * 
	 */
	public IconInfo getIcon() {
		return icon;
	}

	/**
	 * Sets the value of the icon property.
	 * 
	 * @param value
	 *            allowed object is {@link IconInfo }
	 * 
	 */
	public void setIcon(IconInfo value) {
		this.icon = value;
	}

	/**
	 * Gets the value of the dimLevels property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dimLevels property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDimLevels().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DimLevel }
	 * 
	 * 
	 */
	public List<DimLevel> getDimLevels() {
		// Lazy creation means the getter never returns null, and it allocates an empty list on
		// first access; callers add items to the returned list instead of calling a setter.
		if (dimLevels == null) {
			dimLevels = new ArrayList<DimLevel>();
		}
		return this.dimLevels;
	}

	/**
	 * Gets the value of the properties property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the properties property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProperties().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Property
	 * }
	 * 
	 * 
	 */
	public List<Property> getProperties() {
		// Calling getProperties on an unmarshalled bean with no properties elements gives an empty
		// list rather than null.
		if (properties == null) {
			properties = new ArrayList<Property>();
		}
		return this.properties;
	}

	/**
	 * Gets the value of the subIcons property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the subIcons property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSubIcons().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link IconInfo
	 * }
	 * 
	 * 
	 */
	public List<IconInfo> getSubIcons() {
		// subIcons uses the same IconInfo type as icon, but as a repeating list element.
		if (subIcons == null) {
			subIcons = new ArrayList<IconInfo>();
		}
		return this.subIcons;
	}

}
