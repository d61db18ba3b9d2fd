package oracle.sysman.platform.common.rest_client.internal;

import java.util.Objects;

/**
 * A query parameter or header of a RestClient request: a name and its value, added in the order
 * the builder was given them. A name may occur more than once.
 */
public class Parameter
{
    private final String name;
    private final String value;

    /**
     * @param name the query parameter or header name; must not be null
     * @param value its value
     */
    public Parameter(String name, String value)
    {
        if (name == null)
        {
            throw new IllegalArgumentException("name must not be null");
        }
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

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Parameter))
        {
            return false;
        }
        Parameter other = (Parameter) o;
        return name.equals(other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, value);
    }

    /** The name only: a header value may be a credential. */
    @Override
    public String toString()
    {
        return "Parameter[" + name + "]";
    }
}
