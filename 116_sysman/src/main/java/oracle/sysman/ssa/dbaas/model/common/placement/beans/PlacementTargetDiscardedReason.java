package oracle.sysman.ssa.dbaas.model.common.placement.beans;

/**
 * This bean is used to set the description for if a target is discarded because of any reason.
 * The placement message consists of a number and corresponding to that number there will be a specific message.
 * The resmedy message is the remediation for the message.
 */
public class PlacementTargetDiscardedReason
{
    /**
     * Fields stay null and errorNo stays 0 until the setters are called.
     */
    public PlacementTargetDiscardedReason()
    {
    }

    /**
     * Every reason built here gets the down or unreachable message, whatever errorNo is passed.
     * The remedy message starts empty.
     */
    public PlacementTargetDiscardedReason(int errorNo, String tgtName, String hostName)
    {
        this.errorNo = errorNo;
        this.targetName = tgtName;
        this.hostName = hostName;

        errorMessage = "Target is either down or not reachable";
        remedyMessage = "";
    }

    private int errorNo;
    private String errorMessage;
    private String remedyMessage;
    private String targetName;
    private String hostName;

    public void setErrorNo(int errorNo)
    {
        this.errorNo = errorNo;
    }

    public int getErrorNo()
    {
        return errorNo;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setRemedyMessage(String remedyMessage)
    {
        this.remedyMessage = remedyMessage;
    }

    public String getRemedyMessage()
    {
        return remedyMessage;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getHostName()
    {
        return hostName;
    }
}
