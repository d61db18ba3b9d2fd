package oracle.sysman.sdksmf.core.utils;

public class SQLOraError {
    
    /**
     * Only the first line of the message is used; any later lines of the error stack are dropped.
     * A null message throws NullPointerException.
     */
    public static String getErrorText(String eOraErrStack) {
        
        // parse error-message string and retrieve Bundle-Text
        String eOraError[] = eOraErrStack.split("\n");
        // Strips a leading ORA-nnnnn: code and its following whitespace. For example, "ORA-20001:
        // KEY|a|b" gives "KEY|a|b".
        String eErrText[]  = eOraError[0].split("ORA-\\d+:\\s");
        // messages without an ORA- prefix are returned as they are
        return eErrText.length > 1 ? eErrText[1] : eOraError[0];        
    }
    
    public static String getErrorMsgToken(String eErrText) {
        
        // retrieve Bundle-Key from Bundle-Text
        String eErrTokens[] = eErrText.split("\\|");
        return eErrTokens[0];
    }
    
    @SuppressWarnings("unused")
    public static Object[] getErrorMsgParamTokens(String eErrText) {
        
        // split Bundle-Text into its tokens
        String eErrTokens[] = eErrText.split("\\|"); 
        // For example, "KEY|a|b" gives {"a","b"}. Text with no separator gives an empty array.
        Object msgTokenObj[]= new Object[(eErrTokens.length-1)];
        
        // retrieve Bundle-Param from Bundle-Text
        for(int i=1; i<eErrTokens.length; i++) {
            msgTokenObj[(i-1)] = eErrTokens[i];   
        }
        return msgTokenObj;
    }
}
