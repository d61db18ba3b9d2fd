// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; decodeBuffer decodes Base64 with the JDK.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class Decoder {
    public Decoder() {}
    /** Decodes Base64 text (line breaks allowed). */
    public static byte[] decodeBuffer(java.lang.String text) { return java.util.Base64.getMimeDecoder().decode(text); }
}
