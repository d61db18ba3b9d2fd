package oracle.sysman.si.core.utils.agent.pojo.parsers;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The flag names of a network interface, e.g. UP, BROADCAST, RUNNING, MULTICAST.
 */
public class Flags
{
    private final Set<String> names;

    public Flags(Collection<String> names)
    {
        this.names = new LinkedHashSet<String>(names);
    }

    public boolean contains(String name)
    {
        return names.contains(name);
    }
}
