// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.pca.xmlrpc.model.result;

public class Result {
    public Result() {}
    public java.lang.String getError() { return null; }
    public java.lang.String getMessage() { return null; }
    public boolean isSuccessful() { return false; }
}
