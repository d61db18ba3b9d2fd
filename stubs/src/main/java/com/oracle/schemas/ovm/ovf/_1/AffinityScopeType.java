// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.schemas.ovm.ovf._1;

public enum AffinityScopeType {
    SERVER, SERVERPOOL;
}
