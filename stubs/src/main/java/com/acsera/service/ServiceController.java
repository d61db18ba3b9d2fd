// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.service;

public class ServiceController extends com.acsera.service.ServiceIF {
    public ServiceController() {}
    public static com.acsera.service.ServiceController getInstance() { return new com.acsera.service.ServiceController(); }
    public static boolean isInitialized() { return false; }
}
