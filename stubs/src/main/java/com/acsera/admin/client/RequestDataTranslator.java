// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.client;

public class RequestDataTranslator {
    public RequestDataTranslator() {}
    public com.acsera.admin.commonclient.WebDataRequest createRequestServiceData(com.acsera.admin.client.HttpRequest clientRequest) { return new com.acsera.admin.commonclient.WebDataRequest(); }
    public com.acsera.admin.client.HttpReply createResponseServiceData(com.acsera.admin.client.HttpRequest clientRequest, com.acsera.admin.commonclient.WebDataReply replyByteData) { return new com.acsera.admin.client.HttpReply(); }
}
