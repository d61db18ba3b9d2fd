package oracle.sysman.gcagent.metadata;

public class TargetResult
{
    private Exception error;
    private Object ID;

    public Exception getError()
    {
        return error;
    }

    public Object getID()
    {
        return ID;
    }
}
