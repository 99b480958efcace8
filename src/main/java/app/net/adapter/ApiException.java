/*
 * Unchecked exception carrying a numeric code and a message, readable separately and also joined
 * into the standard message as "code:<code>, msg:<msg>".
 */
package app.net.adapter;

public class ApiException extends RuntimeException{
    private int code;
    private String msg;


    public ApiException(int code, String msg){
        this(code, msg, null);
    }

    public int code(){
        return this.code;
    }

    public String msg(){
        return this.msg;
    }

    public ApiException(int code, String msg, Throwable cause) {
        super("code:" + code  + ", msg:" + msg, cause);
        this.code = code;
        this.msg = msg;
    }

}
