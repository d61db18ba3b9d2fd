package oracle.sysman.si.extension.model.storagecluster;

public class Details
{
    private boolean empty;

    public boolean isEmpty()
    {
        return empty;
    }
}
