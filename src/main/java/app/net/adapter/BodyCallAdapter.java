/*
 * Retrofit call adapter that wraps each created Call in a RetryableCall, so service methods
 * declared to return a CallWrapper type get a retry-capable wrapper.
 */
package app.net.adapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

class BodyCallAdapter implements CallAdapter<Object, CallWrapper> {
    final CallAdapterFactory factory;
    final Type responseType;

    BodyCallAdapter(CallAdapterFactory factory, Type responseType) {
        this.factory = factory;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public CallWrapper adapt(Call call) {
        return new RetryableCall<>(call);
    }
}
