package oracle.sysman.emmos.mos.test.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emmos.impl.MOSHelper;
import oracle.sysman.test.core.mos.util.http.QAMockHttpServletRequestImpl;
import oracle.sysman.test.core.mos.util.http.QAMockServletContextImpl;

import org.junit.BeforeClass;

/**
 * QA MOS Base class for Junit test cases<br/>
 * <br/>
 * The child class must call the base init() in its <font color=blue>@BeforeClass</font> method <br/>
 * <br/>
 * 
 * <b>Example:</b><br/>
 * <blockquote><pre>
 * public class TestABC extends QAMOSHttpBase {
 * 
 * 	@BeforeClass
 * 	public static void init() throws Exception {
 * 		QAMOSHttpBase.init();
 * 		...
 * 		<font color=green>// more init code for TestABC </font>
 * 	}
 * 
 * 	<font color=green>// Test cases code for TestABC</font>
 * }
 * </pre>
 * 
 * </blockquote>
 *
 */
public class QAMOSHttpBase extends QAMOSBase{

    private static ServletContext servletContext;
    

    private final static String EM_CONTEXT_PATH = "/em";
    protected final static String EM_CONSOLE_SERVLET_PATH = "/console";

    @BeforeClass
    public static void init() throws Exception {
        // Calls the base init explicitly because this method hides QAMOSBase.init, and JUnit then
        // runs only this one for subclasses.
        QAMOSBase.init();
        servletContext = new QAMockServletContextImpl(EM_CONTEXT_PATH);
        
        // Puts the connection service on the mock context under its class name so code reading it
        // from the servlet context finds it.
        QAMOSInitializer.addConnectionToContext(servletContext);
    }
    
    protected ServletContext getServletContext(){
        return servletContext;
        
    }
    
    
    public void setOnlineMode(HttpServletRequest request, boolean mode) throws Exception{
        MOSHelper mosHelper = new MOSHelper();
        mosHelper.setOnlineMode(request, mode);
        
    }
    
    
    /**
     * Each call builds a new mock request and does a fresh EM login; the security context is
     * stored both in the request's session under "em.securitycontext" and on the current thread.
     */
    protected HttpServletRequest getHttpServletRequest() throws Exception {


        // get default EM user, name
        String[] creds = getEMUserCredentials();
        String username = creds[0];
        String password = creds[1];

        String role = "admin";

        HttpServletRequest request = new QAMockHttpServletRequestImpl(servletContext);

        // EM Login
        EMSecurityContext emsc = EMLoginService._doEMLogin(username, password, role);
        HttpSession session = request.getSession();
        session.setAttribute("em.securitycontext", emsc);
        EMSecurityContext.setSecurityContext(emsc);

        return request;

    }
    
    
        

}
