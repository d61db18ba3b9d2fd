// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.rest;

public class ErrorResponseBody {
    public ErrorResponseBody() {}
    public ErrorResponseBody(oracle.sysman.platform.common.rest.ErrorCode a0, java.lang.String a1, java.util.List<oracle.sysman.platform.common.rest.model.ErrorDetail> a2) {}
}
