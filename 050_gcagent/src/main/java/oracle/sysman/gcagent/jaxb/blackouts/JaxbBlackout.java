/*
 * JAXB-bound holder for one Blackout XML element: repeated Schedule and Target child elements,
 * plus a set of string attributes. Field access means JAXB reads and writes the fields directly,
 * so the getters' defaults never reach the XML. The child lists are created on first use, and
 * callers fill them through the returned live list. The NODE_LEVEL and FOR_PROXY getters report
 * "FALSE" when the attribute is absent.
 */
package oracle.sysman.gcagent.jaxb.blackouts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The propOrder makes every Schedule element marshal before any Target element. The empty type
 * name makes this an anonymous type bound to the Blackout root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"schedule", "target"})
@XmlRootElement(name = "Blackout")
public class JaxbBlackout
{

    @XmlElement(name = "Schedule")
    protected List<JaxbSchedule> schedule;
    @XmlElement(name = "Target")
    protected List<JaxbTarget> target;
    // NAME is the only attribute declared required; every other attribute may be absent, and its
    // field then stays null.
    @XmlAttribute(name = "NAME", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String name;
    @XmlAttribute(name = "UNIQ_NAME")
    @XmlSchemaType(name = "anySimpleType")
    protected String uniqname;
    @XmlAttribute(name = "DESCRIPTION")
    @XmlSchemaType(name = "anySimpleType")
    protected String description;
    @XmlAttribute(name = "GUID")
    @XmlSchemaType(name = "anySimpleType")
    protected String guid;
    // CollapsedStringAdapter trims and collapses whitespace on unmarshal, so "  TRUE " is read as
    // "TRUE". The anySimpleType attributes keep their raw text.
    @XmlAttribute(name = "CREATED_USING")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String createdusing;
    @XmlAttribute(name = "NODE_LEVEL")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String nodelevel;
    @XmlAttribute(name = "HOST_NAME")
    @XmlSchemaType(name = "anySimpleType")
    protected String hostname;
    @XmlAttribute(name = "FOR_PROXY")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String forproxy;
    @XmlAttribute(name = "ALLOW_JOBS")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String allowjobs;
    @XmlAttribute(name = "START_APPROXIMATION")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String startapproximation;
    @XmlAttribute(name = "PURPOSE")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String purpose;

    // There is no setter, so callers add schedules with getSchedule().add(...). The list is empty,
    // not null, when the XML had no Schedule elements.
    public List<JaxbSchedule> getSchedule()
    {
        if(schedule == null)
        {
            schedule = new ArrayList<JaxbSchedule>();
        }
        return this.schedule;
    }

    // Same lazy creation as getSchedule; the returned list is the one JAXB marshals.
    public List<JaxbTarget> getTarget()
    {
        if(target == null)
        {
            target = new ArrayList<JaxbTarget>();
        }
        return this.target;
    }

    public String getNAME()
    {
        return name;
    }

    public void setNAME(String value)
    {
        this.name = value;
    }

    public String getUNIQNAME()
    {
        return uniqname;
    }

    public void setUNIQNAME(String value)
    {
        this.uniqname = value;
    }

    public String getDESCRIPTION()
    {
        return description;
    }

    public void setDESCRIPTION(String value)
    {
        this.description = value;
    }

    public String getGUID()
    {
        return guid;
    }

    public void setGUID(String value)
    {
        this.guid = value;
    }

    public String getCREATEDUSING()
    {
        return createdusing;
    }

    public void setCREATEDUSING(String value)
    {
        this.createdusing = value;
    }

    // Only the read is defaulted: the field stays null, so a marshalled Blackout still omits
    // NODE_LEVEL.
    public String getNODELEVEL()
    {
        if(nodelevel == null)
        {
            return "FALSE";
        }
        return nodelevel;
    }

    public void setNODELEVEL(String value)
    {
        this.nodelevel = value;
    }

    public String getHOSTNAME()
    {
        return hostname;
    }

    public void setHOSTNAME(String value)
    {
        this.hostname = value;
    }

    // Like NODE_LEVEL, a missing FOR_PROXY reads as "FALSE" without changing the stored field.
    public String getFORPROXY()
    {
        if(forproxy == null)
        {
            return "FALSE";
        }
        return forproxy;
    }

    public void setFORPROXY(String value)
    {
        this.forproxy = value;
    }

    public String getALLOWJOBS()
    {
        return allowjobs;
    }

    public void setALLOWJOBS(String value)
    {
        this.allowjobs = value;
    }

    public String getSTARTAPPROXIMATION()
    {
        return startapproximation;
    }

    public void setSTARTAPPROXIMATION(String value)
    {
        this.startapproximation = value;
    }

    public String getPURPOSE()
    {
        return purpose;
    }

    public void setPURPOSE(String value)
    {
        this.purpose = value;
    }
}
