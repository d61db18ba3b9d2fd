// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.dataprovider;

public class ResultData {
    public ResultData() {}
    public java.lang.String[] getKeyColumnNames() { return new java.lang.String[0]; }
    public java.lang.String[] getRowKeys(int i) { return new java.lang.String[0]; }
    public int rowCount() { return 0; }
}
