package oracle.sysman.platform.common.rest_client.internal;

/**
 * A query parameter or header of a REST call: a name and its value.
 */
public class Parameter
{
    private final String name;

    private final String value;

    public Parameter(String name, String value)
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
