// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.common;

public class Version {
    public Version() {}
    public java.lang.String getBuildID() { return null; }
    public static com.acsera.common.Version getInstance() { return new com.acsera.common.Version(); }
}
