// Stand-in for a class of the project's own package ha.restfulapi.recoveryCatalogSettings.pojo (part 075) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class RcsApiErrorResponse {
    public RcsApiErrorResponse() {}
    public RcsApiErrorResponse(java.lang.String errorCode, java.lang.String errorMessage, oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo.HaLinks a2) {}
}
