/*
 * Holds one attribute row of a profile summary. It keeps the attribute's name, column name and raw
 * value, plus the display name and value that ProfileDataParser fills from the bundle.
 * toXMLElement writes only the raw fields, as an Entry element with a key child and an optional
 * value child.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProfileEntry implements Serializable
{

    public static final String ELEMENT_PROFILE_ENTRY = "Entry";
    public static final String ELEMENT_KEY           = "key";
    public static final String ELEMENT_VALUE         = "value";
    public static final String ATTR_VALUE            = "value";
    public static final String ATTR_COLUMN           = "column";

    /**
     * The first three fields hold raw profile data; the last two hold localized display text,
     * which is not written to XML.
     */
    private String             m_sAttributeName;
    private String             m_sAttributeColumnName;
    private String             m_sAttributeValue;
    private String             m_sName;
    private String             m_sValue;

    public ProfileEntry()
    {
    }

    public void setName(String name)
    {
        m_sName = name;
    }

    public String getName()
    {
        return m_sName;
    }

    public void setValue(String value)
    {
        m_sValue = value;
    }

    public String getValue()
    {
        return m_sValue;
    }

    public void setAttributeName(String attributeName)
    {
        m_sAttributeName = attributeName;
    }

    public String getAttributeName()
    {
        return m_sAttributeName;
    }

    public void setAttributeColumnName(String attributeColumnName)
    {
        m_sAttributeColumnName = attributeColumnName;
    }

    public String getAttributeColumnName()
    {
        return m_sAttributeColumnName;
    }

    public void setAttributeValue(String attributeValue)
    {
        m_sAttributeValue = attributeValue;
    }

    public String getAttributeValue()
    {
        return m_sAttributeValue;
    }

    /**
     * The column attribute is omitted when the column name is null. The value child appears only
     * when a raw value was set, so a label shown without a stored value yields just the key child.
     * The element is created but not appended; the caller must attach it.
     */
    public Element toXMLElement(Document xmlDocument)
    {
        Element profileEntryEle = xmlDocument.createElement(ELEMENT_PROFILE_ENTRY);

        Element attrNameEle = xmlDocument.createElement(ELEMENT_KEY);
        attrNameEle.setAttribute(ATTR_VALUE, m_sAttributeName);
        if(m_sAttributeColumnName != null)
            attrNameEle.setAttribute(ATTR_COLUMN, m_sAttributeColumnName);
        profileEntryEle.appendChild(attrNameEle);

        if (m_sAttributeValue != null)
        {
            Element attrValueEle = xmlDocument.createElement(ELEMENT_VALUE);
            attrValueEle.setAttribute(ATTR_VALUE, m_sAttributeValue);
            profileEntryEle.appendChild(attrValueEle);
        }

        return profileEntryEle;
    }

}
