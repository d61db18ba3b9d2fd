// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin.client;

public class ReferenceHolder {
    public ReferenceHolder() {}
    public static com.acsera.admin.client.ReferenceHolder getInstance() { return new com.acsera.admin.client.ReferenceHolder(); }
    public void setDefaultWindowView(java.lang.String defaultWindowView) {}
    public void setSessionID(java.lang.Object a0, java.lang.Object a1, boolean a2) {}
}
