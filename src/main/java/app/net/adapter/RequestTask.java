/*
 * Handle given to success listeners so they can resend the request, optionally with a new body set
 * by withParam, within the owning RetryCallback's retry limit.
 */
package app.net.adapter;

import retrofit2.Call;

public class RequestTask<ParamT, DataT>{

    private RetryCallback<ParamT, DataT> handler;
    private ParamT param;
    private Call<DataT> call;

    public RequestTask(RetryCallback<ParamT, DataT> handler, Call<DataT> call) {
        this.handler = handler;
        // Starts from the parameter the callback's call factory currently holds.
        this.param = handler.getParam();
        this.call = call;
    }

    public RequestTask withParam(ParamT param){
        this.param = param;
        return this;
    }

    public Call<DataT> getCall(){
        return call;
    }


    public void retry(){
        this.handler.retry(this);
    }

    public ParamT getParam(){
        return param;
    }

}
