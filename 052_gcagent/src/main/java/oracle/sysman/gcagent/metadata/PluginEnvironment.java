package oracle.sysman.gcagent.metadata;

public class PluginEnvironment
{
    private Object dependenciesDir;
    private Object rootDir;

    public Object getDependenciesDir()
    {
        return dependenciesDir;
    }

    public Object getRootDir()
    {
        return rootDir;
    }
}
