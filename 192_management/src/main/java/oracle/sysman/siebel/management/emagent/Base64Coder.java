package oracle.sysman.siebel.management.emagent;

/**
 * Base64 decoding of the discovery repository file (see RepositoryParser).
 */
public class Base64Coder
{
    /**
     * Decodes Base64 text; throws IllegalArgumentException when the text is not valid Base64.
     */
    public static byte[] decode (String p_s)
    {
        return java.util.Base64.getDecoder ().decode (p_s);
    }
}
