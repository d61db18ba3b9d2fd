// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin;

public class QueryRequestResponse {
    public QueryRequestResponse() {}
    public java.util.Map getResultMap() { return new java.util.HashMap<>(); }
    public void setQueryContext(java.util.Map context) {}
}
