/*
 * Base holder for the Retrofit Call a service method produced, visible only to subclasses and this
 * package.
 */
package app.net.adapter;

import retrofit2.Call;

public class CallWrapper<DataT> {

    private  Call<DataT> call;

    protected CallWrapper(Call<DataT> call) {
        this.call = call;
    }

    protected Call<DataT> getCall(){
        return this.call;
    }
}
