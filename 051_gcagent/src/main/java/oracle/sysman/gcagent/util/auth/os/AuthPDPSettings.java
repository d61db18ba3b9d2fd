package oracle.sysman.gcagent.util.auth.os;

import java.util.Properties;

public class AuthPDPSettings {
    private Properties properties = new Properties();

    public String getProperty(String name) {
        return properties.getProperty(name);
    }
}
