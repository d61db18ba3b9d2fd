/*
 * Client-side proxy for the TestManager API that sends each call to the remote "test" service
 * through EMOVMIntegrationOMSUtil.invokeRemote. Every call gives invokeRemote the method name, the
 * parameter types matching the arguments one to one, the arguments themselves and the expected
 * return class. Methods that return a value cast the reply. Void methods pass null as the return
 * class and discard the reply. The class holds no state.
 */
package oracle.sysman.vt.ovm.integration.client;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.TestManager;
import oracle.sysman.vt.ovm.integration.beans.test.TestBean;

public class TestManagerImpl implements TestManager
{
    
    public TestManagerImpl() {
        super();
    }
    
    /**
     * Sends a String and a Long, and expects a TestBean built on the remote side to come back.
     */
    public TestBean receiveTestBean( java.lang.String memberStr, java.lang.Long memberLng ) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "receiveTestBean",
                     new Class[] { java.lang.String.class, java.lang.Long.class },
                     new Object[] { memberStr, memberLng },
                     TestBean.class);
        
        return (TestBean)rtnObj;
    }
    
    public java.lang.String returnStringNoParams() throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "returnStringNoParams",
                     new Class[] {  },
                     new Object[] {  },
                     java.lang.String.class);
        
        return (java.lang.String)rtnObj;
    }
    
    public java.lang.String returnStringWithParams( java.lang.Long arg ) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "returnStringWithParams",
                     new Class[] { java.lang.Long.class },
                     new Object[] { arg },
                     java.lang.String.class);
        
        return (java.lang.String)rtnObj;
    }
    
    /**
     * A null expected class marks a call with no return value; anything invokeRemote returns is
     * ignored.
     */
    public void returnVoidNoParams() throws EMOVMCommunicationServiceException
    {
        EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "returnVoidNoParams",
                     new Class[] {  },
                     new Object[] {  },
                     null);
    }
    
    public void returnVoidWithParams( java.lang.String arg ) throws EMOVMCommunicationServiceException
    {
        EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "returnVoidWithParams",
                     new Class[] { java.lang.String.class },
                     new Object[] { arg },
                     null);
    }
    
    /**
     * Sends a whole TestBean as the single argument, declared as TestBean.class, and expects a
     * String reply.
     */
    public java.lang.String sendTestBean( TestBean tb ) throws EMOVMCommunicationServiceException
    {
        Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "sendTestBean",
                     new Class[] { TestBean.class },
                     new Object[] { tb },
                     java.lang.String.class);
        
        return (java.lang.String)rtnObj;
    }
    
    /**
     * The error code and description are forwarded as ordinary arguments. Any failure reaches the
     * caller only through invokeRemote, since this method does nothing else.
     */
    public void throwException( java.lang.Integer errorCode, java.lang.String description ) throws EMOVMCommunicationServiceException
    {
        EMOVMIntegrationOMSUtil.invokeRemote("test",
                     "throwException",
                     new Class[] { java.lang.Integer.class, java.lang.String.class },
                     new Object[] { errorCode, description},
                     null);
    }
}
