// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class Test {
    public Test() {}
    public java.lang.String getGuid() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public boolean iskeyTest() { return false; }
    public void setEnabled(boolean a0) {}
    public void setKeyTest(java.lang.Object a0) {}
    public void setTransactionData(oracle.sysman.emSDK.aslm.chronos.data.TransactionData a0) {}
}
