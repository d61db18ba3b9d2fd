/*
 * Builds an error reply from a code, a message and a detail, fixed at construction because there
 * are no setters. toString writes the three values as a multi-line JSON object.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * AHF WS Error in JSON Format.
 * Null or empty values are replaced by "NA".
 */
public class AHFRestError {

    private String errorCode;
    private String errorMessage;
    private String errorDetail;


    public AHFRestError(String errorCode, String errorMessage){
        // Passing "NA" gives the same result as a null or empty detail.
        this(errorCode, errorMessage, "NA");
    }

    public AHFRestError(String errorCode, String errorMessage, String errorDetail){
        // Only null and "" are replaced; a value of only spaces is kept.
        if(errorCode==null || errorCode.equals("")) errorCode="NA";
        if(errorMessage==null || errorMessage.equals("")) errorMessage="NA";
        if(errorDetail==null || errorDetail.equals("")) errorDetail="NA";

        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString(){
        return "{\n\"errorCode\":\""+this.errorCode+"\",\n \"errorMessage\":\""+this.errorMessage+"\",\n \"errorDetail\":\""+this.errorDetail+"\"\n}";
    }

}
