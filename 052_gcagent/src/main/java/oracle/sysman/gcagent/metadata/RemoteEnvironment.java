package oracle.sysman.gcagent.metadata;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RemoteEnvironment
{
    private Map<String,String> env = new HashMap<>();

    public Map<String,String> getEnv() throws IOException 
    {
        return env;
    }
}
