// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.tools.ovf.exceptions;

public class XMLException extends java.lang.Exception {
    public XMLException() {}
}
