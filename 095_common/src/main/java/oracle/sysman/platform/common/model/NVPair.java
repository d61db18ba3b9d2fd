package oracle.sysman.platform.common.model;

/**
 * A name and its value, such as a target life-cycle status and its display name.
 */
public class NVPair
{
    private final String name;

    private final String value;

    public NVPair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
