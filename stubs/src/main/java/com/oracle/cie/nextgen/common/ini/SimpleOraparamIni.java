// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.cie.nextgen.common.ini;

public class SimpleOraparamIni {
    public SimpleOraparamIni() {}
    public SimpleOraparamIni(java.lang.String paramFileLocation) {}
    public java.util.HashMap<java.lang.String, java.lang.String> getSectionMap(java.lang.String a0) { return new java.util.HashMap<>(); }
}
