/*
 * Holds one LBR entry's settings as a plain data object with no behaviour beyond field access. The
 * package-private constructor fills every field at once, so entries can only be created from this
 * package. Ten fields, among them the id, name, type, host, target and agent GUIDs, instance home,
 * protocol, listen port and owner, have getters only and stay fixed after construction. The
 * description, its NLS id, the three credential GUIDs, the save flag and the parameter list can
 * also be replaced through setters.
 */
package oracle.sysman.fmw.lbr.pojo.util;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.lbr.pojo.enums.LBRProtocols;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;

public final class LBREntry
{
    private int lbrId;
    private String lbrName;
    private String description;
    private String descriptionNLSId;
    private LBRTypes lbrType;
    private String lbrHost;
    private String lbrTargetGuid;
    private String agentTargetGuid;
    private String agentCredGuid;
    private String lbrPrivilagedUserCredGuid;
    private String lbrMonUserCredGuid;
    private String lbrInstanceHome;
    private LBRProtocols lbrProtocol;
    /**
     * Kept as text; nothing here checks that it parses as a port number.
     */
    private String lbrListenPort;
    private String owner;
    private boolean saveConfigChanes;
    /**
     * The empty list made here is always overwritten by the constructor, so passing null for
     * parameterValues leaves this field null and getLbrParameterValues then returns null.
     */
    private List<LBRParameterValue> lbrParameterValues = new ArrayList<LBRParameterValue>();

    /**
     * Stores each argument as given without null checks; lbrPrevilagedUserCredGuid goes into
     * lbrPrivilagedUserCredGuid, and the parameter list is kept by reference, not copied.
     */
    LBREntry(int lbrId, String lbrName, String description, String descriptionNLSId, LBRTypes lbrType, String lbrHost,
             String lbrTargetGuid, String agentTargetGuid, String agentCredGuid,
             String lbrPrevilagedUserCredGuid, String lbrMonUserCredGuid,
             String lbrInstanceHome, LBRProtocols lbrProtocol, String lbrListenPort, String owner,
             boolean saveConfigChanes, List<LBRParameterValue> parameterValues )
    {
        this.lbrId = lbrId;
        this.lbrName = lbrName;
        this.description = description;
        this.descriptionNLSId = descriptionNLSId;
        this.lbrType = lbrType;
        this.lbrHost = lbrHost;
        this.lbrTargetGuid = lbrTargetGuid;
        this.agentTargetGuid = agentTargetGuid;
        this.agentCredGuid = agentCredGuid;
        this.lbrPrivilagedUserCredGuid = lbrPrevilagedUserCredGuid;
        this.lbrMonUserCredGuid = lbrMonUserCredGuid;
        this.lbrInstanceHome = lbrInstanceHome;
        this.lbrProtocol = lbrProtocol;
        this.lbrListenPort = lbrListenPort;
        this.owner = owner;
        this.saveConfigChanes = saveConfigChanes;
        this.lbrParameterValues = parameterValues;
    }

    public int getLbrId()
    {
        return lbrId;
    }

    public String getLbrName()
    {
        return lbrName;
    }

    public LBRTypes getLbrType()
    {
        return lbrType;
    }

    public String getLbrHost()
    {
        return lbrHost;
    }

    public String getLbrTargetGuid()
    {
        return lbrTargetGuid;
    }

    public String getAgentTargetGuid()
    {
        return agentTargetGuid;
    }

    public String getLbrInstanceHome()
    {
        return lbrInstanceHome;
    }

    public LBRProtocols getLbrProtocol()
    {
        return lbrProtocol;
    }

    public String getLbrListenPort()
    {
        return lbrListenPort;
    }

    public String getOwner()
    {
        return owner;
    }

    /**
     * The flag is only stored and read here; nothing in this class acts on it.
     */
    public void setSaveConfigChanes( boolean saveConfigChanes )
    {
        this.saveConfigChanes = saveConfigChanes;
    }

    public boolean isSaveConfigChanes()
    {
        return saveConfigChanes;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescriptionNLSId( String descriptionNLSId )
    {
        this.descriptionNLSId = descriptionNLSId;
    }

    public String getDescriptionNLSId()
    {
        return descriptionNLSId;
    }

    public void setAgentCredGuid( String agentCredGuid )
    {
        this.agentCredGuid = agentCredGuid;
    }

    public String getAgentCredGuid()
    {
        return agentCredGuid;
    }

    public void setLbrPrivilagedUserCredGuid( String lbrPrevilagedUserCredGuid )
    {
        this.lbrPrivilagedUserCredGuid = lbrPrevilagedUserCredGuid;
    }

    public String getLbrPrivilagedUserCredGuid()
    {
        return lbrPrivilagedUserCredGuid;
    }

    public void setLbrMonUserCredGuid( String lbrMonUserCredGuid )
    {
        this.lbrMonUserCredGuid = lbrMonUserCredGuid;
    }

    public String getLbrMonUserCredGuid()
    {
        return lbrMonUserCredGuid;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through the getter; null is
     * accepted.
     */
    public void setLbrParameterValues( List<LBRParameterValue> lbrParameterValues )
    {
        this.lbrParameterValues = lbrParameterValues;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing items through it changes
     * this entry.
     */
    public List<LBRParameterValue> getLbrParameterValues()
    {
        return lbrParameterValues;
    }
}
