package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for sessionInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="sessionInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="periodFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="periodTo" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="userID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientIP" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientCity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientCountry" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pages" type="{http://model.apm.sysman.oracle/types}pageInfo" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="spuriousHits" type="{http://model.apm.sysman.oracle/types}hitInfo" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="presentations" type="{http://model.apm.sysman.oracle/types}dimLevel" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sessionInfo", namespace = "http://model.apm.sysman.oracle/types", propOrder = {
		"sessionID", "periodFrom", "periodTo", "userID", "clientIP",
		"clientCity", "clientCountry", "pages", "spuriousHits", "presentations" })
public class SessionInfo {

	// Every element in sessionInfo is optional, so any field of an unmarshalled SessionInfo may be
	// null.
	protected String sessionID;
	// periodFrom and periodTo are separate calendars and nothing here checks that one comes before
	// the other.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar periodFrom;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar periodTo;
	protected String userID;
	protected String clientIP;
	protected String clientCity;
	protected String clientCountry;
	// pages, spuriousHits and presentations are lists that stay null until first read through
	// their getters.
	protected List<PageInfo> pages;
	protected List<HitInfo> spuriousHits;
	protected List<DimLevel> presentations;

	/**
	 * Gets the value of the sessionID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSessionID() {
		return sessionID;
	}

	/**
	 * Sets the value of the sessionID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSessionID(String value) {
		this.sessionID = value;
	}

	/**
	 * Gets the value of the periodFrom property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getPeriodFrom() {
		return periodFrom;
	}

	/**
	 * Sets the value of the periodFrom property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setPeriodFrom(XMLGregorianCalendar value) {
		this.periodFrom = value;
	}

	/**
	 * Gets the value of the periodTo property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getPeriodTo() {
		return periodTo;
	}

	/**
	 * Sets the value of the periodTo property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setPeriodTo(XMLGregorianCalendar value) {
		this.periodTo = value;
	}

	/**
	 * Gets the value of the userID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * Sets the value of the userID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserID(String value) {
		this.userID = value;
	}

	/**
	 * Gets the value of the clientIP property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientIP() {
		return clientIP;
	}

	/**
	 * Sets the value of the clientIP property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientIP(String value) {
		this.clientIP = value;
	}

	/**
	 * Gets the value of the clientCity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientCity() {
		return clientCity;
	}

	/**
	 * Sets the value of the clientCity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientCity(String value) {
		this.clientCity = value;
	}

	/**
	 * Gets the value of the clientCountry property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClientCountry() {
		return clientCountry;
	}

	/**
	 * Sets the value of the clientCountry property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClientCountry(String value) {
		this.clientCountry = value;
	}

	/**
	 * Gets the value of the pages property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pages property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPages().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PageInfo }
	 * 
	 * 
	 */
	public List<PageInfo> getPages() {
		// Reading the list through its getter creates it; code that reads the field directly can
		// still see null.
		if (pages == null) {
			pages = new ArrayList<PageInfo>();
		}
		return this.pages;
	}

	/**
	 * Gets the value of the spuriousHits property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the spuriousHits property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSpuriousHits().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link HitInfo }
	 * 
	 * 
	 */
	public List<HitInfo> getSpuriousHits() {
		// Items added to this list are written as repeated spuriousHits elements, in list order.
		if (spuriousHits == null) {
			spuriousHits = new ArrayList<HitInfo>();
		}
		return this.spuriousHits;
	}

	/**
	 * Gets the value of the presentations property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the presentations property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPresentations().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DimLevel }
	 * 
	 * 
	 */
	public List<DimLevel> getPresentations() {
		// presentations holds DimLevel entries, the same type PageInfo uses for its dimLevels.
		if (presentations == null) {
			presentations = new ArrayList<DimLevel>();
		}
		return this.presentations;
	}

}
