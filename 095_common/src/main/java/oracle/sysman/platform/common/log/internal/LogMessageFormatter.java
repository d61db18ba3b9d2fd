/*
 * Replaces each {} in a message, left to right, with the next parameter's string form; a null
 * parameter leaves its placeholder empty, extra parameters are ignored, and a null message or no
 * parameters returns the message unchanged.
 */
package oracle.sysman.platform.common.log.internal;

class LogMessageFormatter {
    public static String formatMessage(String message, Object ...params) {
        
        if (message == null || params.length == 0) {
            return message;
        }
        StringBuilder buf = new StringBuilder();

        int tokenStart = 0;
        int tokenEnd = 0;
        int objectIndex = 0;
        while (tokenEnd != -1 && tokenStart < message.length() && objectIndex < params.length) {
            tokenEnd = message.indexOf("{}", tokenStart);
            if (tokenEnd != -1) {
                if (tokenStart != tokenEnd) {
                    buf.append(message.substring(tokenStart, tokenEnd));
                }
                if (objectIndex < params.length && params[objectIndex] != null) {
                    buf.append(params[objectIndex]);
                }
                // next token
                tokenStart = tokenEnd+2;
                objectIndex++;
            }
        }
        // Text after the last filled placeholder is copied as is, so "a {} b {}" with the single
        // parameter "x" gives "a x b {}".
        if (tokenStart < message.length()) {
            buf.append(message.substring(tokenStart, message.length()));
        }
        return buf.toString();
    }
}
