/*
 * Holds one named parameter with a default, a current value and a configurable flag, and converts
 * it to and from a pipe-separated string. toHexString writes the three strings Base64-encoded
 * followed by 1 or 0, and the String constructor reads that layout back.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.util.jdk.Base64;

public class Parameter
{

    /**
     * One shared encoder, used by both the parsing constructor and toHexString.
     */
    private static final Base64 base64 = new Base64();

    private String              name;
    private String              defaultValue;
    private String              value;
    private boolean             configurable   = false;

    public Parameter(String name, String defaultValue)
    {
        super();
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Delimiters come back as tokens, so pos counts the pipes seen. For "A||B|1", name decodes
     * from A, defaultValue stays null, value decodes from B and configurable is true. Fields after
     * the fourth are ignored, a null string leaves every field unset, and a non-numeric fourth
     * field throws NumberFormatException.
     */
    public Parameter(String hexString)
    {

        super();

        if (hexString != null) {
            StringTokenizer tokens = new StringTokenizer(hexString, "|", true);
            int pos = 0;
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                if ("|".equals(token)) {
                    pos++;
                } else {

                    if (pos == 0) {
                        this.name = base64.decodeAsString(token);
                    } else if (pos == 1) {
                        this.defaultValue = base64.decodeAsString(token);
                    } else if (pos == 2) {
                        this.value = base64.decodeAsString(token);
                    } else if (pos == 3) {
                        this.configurable = (Integer.parseInt(token) == 1);
                    }
                }
            }
        }

    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public boolean isConfigurable()
    {
        return configurable;
    }

    public void setConfigurable(boolean configurable)
    {
        this.configurable = configurable;
    }

    public String toHexString()
    {

        StringBuffer buff = new StringBuffer();

        // Null and empty strings both write an empty field, so parsing the output turns an empty
        // string into null.
        if (this.name != null && !"".equals(this.name)) {
            buff.append(base64.encode(this.name));
        }
        buff.append("|");
        if (this.defaultValue != null && !"".equals(this.defaultValue)) {
            buff.append(base64.encode(this.defaultValue));
        }
        buff.append("|");
        if (this.value != null && !"".equals(this.value)) {
            buff.append(base64.encode(this.value));
        }
        buff.append("|");
        buff.append((this.configurable ? "1" : "0"));

        return buff.toString();
    }

    @Override
    public String toString()
    {
        // Plain text with no encoding, unlike toHexString.
        return this.name + "|" + this.defaultValue + "|" + this.value + "|" + this.configurable;
    }
}
