/*
 * Forwards each call over the remote ADF client interface to an exported method on the server
 * module, named by string. Parameter type names and values go as parallel arrays, and the returned
 * object is cast back to the expected type. The class keeps no state of its own, so every result
 * is whatever the server module returns.
 */
package oracle.sysman.ssa.taas.model.setup.applicationModule.client;

import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.ssa.taas.model.setup.applicationModule.common.ApplicationsManager;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationVORow;

public class ApplicationsAMClient extends ApplicationModuleImpl implements ApplicationsManager {
    /**
     * This is the default constructor (do not remove)
     */
    public ApplicationsAMClient() {
    }

  	/**
  	 * The server module shown defines only getAplicationByName, so this call is passed under that
  	 * spelling.
  	 */
  	public ApplicationVORow getApplicationByName(String name) {
		   Object _ret = riInvokeExportedMethod(this, "getAplicationByName", new String[] {"java.lang.String"}, new Object[] {name});
		   return (ApplicationVORow) _ret;	
  	}
   public  ApplicationVORow createApplication() {
           // Null type and value arrays stand for a method with no parameters.
           Object _ret = riInvokeExportedMethod(this, "createApplication", null, null);
	       return (ApplicationVORow) _ret;
    }
   public ApplicationVORow getApplicationById(int id) {
       // The type name "int" selects the primitive-parameter signature on the server, while the
       // value itself travels boxed as an Integer.
       Object _ret = riInvokeExportedMethod(this, "getApplicationById", new String[] {"int"}, new Object[] {new Integer(id)});
	   return (ApplicationVORow) _ret;
   }    
   public ApplicationVORow getAplicationByName(String name) {
       Object _ret = riInvokeExportedMethod(this, "getAplicationByName", new String[] {"java.lang.String"}, new Object[] {name});
	   return (ApplicationVORow) _ret;
   }
   public List<ApplicationVORow> listAllApplications() {
	   Object _ret = riInvokeExportedMethod(this, "listAllApplications", null, null);
	   // The cast is unchecked, so the element types in the list are not checked until its rows
	   // are read.
	   return (List<ApplicationVORow>) _ret;
   } 

}
