package oracle.sysman.vt.ovm.integration.beans.repository;

public class EMOvmEvent extends EMRepositoryElement
{
    private String severity;
    private String summary;
    private String timestamp;
    private String type;

    public String getSeverity()
    {
        return severity;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public String getType()
    {
        return type;
    }
}
