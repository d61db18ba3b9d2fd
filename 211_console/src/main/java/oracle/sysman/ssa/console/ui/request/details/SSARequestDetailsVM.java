package oracle.sysman.ssa.console.ui.request.details;

/**
 * One VM of a scale up or scale down request, with its status.
 */
public class SSARequestDetailsVM
{
    private String name;
    private String status;

    public SSARequestDetailsVM(String name, String status)
    {
        this.name = name;
        this.status = status;
    }

    public String getName()
    {
        return name;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
