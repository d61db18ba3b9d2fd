// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.acsera.admin;

public class AuthenticationResponse {
    public AuthenticationResponse() {}
    public java.lang.Object getSessionID() { return null; }
    public java.lang.Object getSessionTimeout() { return null; }
    public java.lang.String getWindowViewName() { return null; }
}
