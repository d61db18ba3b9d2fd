package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

public class NetworkAction
{
    private String id;
    private String text;
    private String action;

    public NetworkAction(String id, String text, String action)
    {
        this.id = id;
        this.text = text;
        this.action = action;
    }

    public String getAction()
    {
        return action;
    }

    public String getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }
}
