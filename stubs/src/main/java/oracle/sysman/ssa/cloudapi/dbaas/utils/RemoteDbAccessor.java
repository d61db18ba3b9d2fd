// Stand-in for a class of the project's own package ssa.cloudapi.dbaas.utils (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class RemoteDbAccessor {
    public RemoteDbAccessor() {}
    public RemoteDbAccessor(java.lang.String targetName, java.lang.String targetType) {}
    public java.lang.Object[][] getDbAdditionalDetails(int a0, java.lang.String a1) { return new java.lang.Object[0][]; }
    public java.lang.Object[] getDbSummaryDetails(java.lang.String a0) { return new java.lang.Object[0]; }
    public java.lang.Object getMasterAccountUserName() { return null; }
}
