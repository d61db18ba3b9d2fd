/*
 * Message resource whose content type is fixed to the common Message media type string.
 */
package oracle.sysman.ssa.cloudapi;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;

public class Message extends MessageResource {
    Message() {
        super();
    }

    @Override
    public String getContentType() {
        return "application/oracle.com.cloud.common.Message";
    }
}
