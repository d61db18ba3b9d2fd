/*
 * Messages resource whose content type is fixed to the common Messages media type string.
 */
package oracle.sysman.ssa.cloudapi;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource;

public class Messages extends MessagesResource {
    Messages() {
        super();
    }

    @Override
    public String getContentType() {
        return "application/oracle.com.cloud.common.Messages";
    }
}
