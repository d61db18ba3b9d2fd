/*
 * Carries one exit code, an error message and an error type as a single result, and can fold other
 * results into it. processRetVal raises the code to 3 when the other result has 3 and otherwise
 * leaves it, and appends any non-empty message with no separator: starting from 2 and "", merging
 * {3,"a"} then {0,"b"} gives 3 and "ab".
 */
package oracle.sysman.install.oneclick.util;

public class EMGCReturnType {

          /**
           * Set to 2 both here and in the no-argument constructor; errorType stays null until a
           * setter assigns it.
           */
          int    exitcode=2;
          String errorMsg="";
          String errorType;
          
          public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }

    public EMGCReturnType(){
          this.exitcode=2;
          this.errorMsg="";
      }
      
      public EMGCReturnType(int exitcode, String errorMsg)
      {
          this.exitcode=exitcode;
          this.errorMsg=errorMsg;
      }
      
      
          public int getExitcode()
      {
          return exitcode;
      }
      
      public String getErrorMsg()
      {
          return errorMsg;
      }
      
      public void setErrorMsg(String msg){
          errorMsg=msg;
      }

    public void appendErrorMsg(String msg)
    {
        errorMsg=errorMsg+msg;	
    }
      
      public void setExitcode(int exitcode){
          this.exitcode=exitcode;
      }

    public void setExitcode(int exitcode, String errorType)
    {
        this.exitcode=exitcode;
        this.errorType = errorType;     
    }

    

    public void processRetVal(EMGCReturnType processRetVal) {
        // exit code 3 marks a failure
        if(processRetVal.getExitcode() == 3)
        {
            setExitcode(3);
        }
        if(processRetVal.getErrorMsg() != null && !processRetVal.getErrorMsg().equals(""))
        {
            appendErrorMsg(processRetVal.getErrorMsg());
        }
    }
	
}
