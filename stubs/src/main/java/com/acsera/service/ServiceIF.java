// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.service;

public class ServiceIF {
    public ServiceIF() {}
    public com.acsera.service.ByteEncodedServiceData executeBytePayload(com.acsera.service.ByteEncodedServiceData byteRequestData) { return new com.acsera.service.ByteEncodedServiceData(); }
    public com.acsera.service.ServiceData executeClientService(com.acsera.service.ServiceData data) { return new com.acsera.service.ServiceData(); }
    public com.acsera.common.ServiceStatus ping(com.acsera.service.ServiceLocator a0) throws java.rmi.RemoteException { return new com.acsera.common.ServiceStatus(); }
}
