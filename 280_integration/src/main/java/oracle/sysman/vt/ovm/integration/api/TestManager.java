/*
 * Declares one call for each pairing of a void or String return with and without a parameter. It
 * also declares sending and receiving a TestBean, and a throwException call that takes an Integer
 * code and String text.
 */
package oracle.sysman.vt.ovm.integration.api;

import oracle.sysman.vt.ovm.integration.beans.test.TestBean;

public interface TestManager extends IntegrationManager {
    
	static final String MANAGER_ID = "test";
	void returnVoidNoParams() throws EMOVMCommunicationServiceException;
	void returnVoidWithParams(String param) throws EMOVMCommunicationServiceException;
	
	String returnStringNoParams() throws EMOVMCommunicationServiceException;
	String returnStringWithParams(Long param) throws EMOVMCommunicationServiceException;

	String sendTestBean(TestBean param) throws EMOVMCommunicationServiceException;
	
	TestBean receiveTestBean(String name, Long sequence) throws EMOVMCommunicationServiceException;

	
	void throwException(Integer code, String exception) throws EMOVMCommunicationServiceException;

	
	
}
