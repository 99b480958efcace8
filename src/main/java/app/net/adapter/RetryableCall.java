/*
 * Wrapper returned by proxied service methods that collects retry limits and delay strategies,
 * then on enqueue wires them into a RetryCallback before sending the first Call. createProxy wraps
 * the Retrofit service so that its handler sets the call factory and callback; an object not made
 * through it fails at enqueue. The configure methods return this and must run before enqueue.
 */
package app.net.adapter;

import java.lang.reflect.Proxy;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RetryableCall<ParamT, DataT> extends CallWrapper{

    ParamCall callFactory;
    RetryCallback delegate;
    /**
     * Limits default to 0, and because attempts are incremented before the check, that means no
     * resends of that kind.
     */
    private int maxRetries;
    private RetryCallback.DelayStrategy delayStrategy;
    private int maxFailures;
    private RetryCallback.DelayStrategy failureDelayStrategy;


    protected RetryableCall(Call call) {
        super(call);
    }

    public RetryableCall<ParamT, DataT> configureRetries(int maxRetries,RetryCallback.DelayStrategy policy) {
        this.maxRetries = maxRetries;
        this.delayStrategy = policy;

        return this;
    }

    public RetryableCall<ParamT, DataT> configureFailureRetries(int maxFailures, RetryCallback.DelayStrategy policy) {
        this.maxFailures = maxFailures;
        this.failureDelayStrategy = policy;

        return this;
    }
    @SuppressWarnings("unchecked")
    public static <T> T createProxy(Class<T> service, Retrofit retrofit, Class<? extends RetryCallback> delegateCallback) {
        Object serviceProxy = retrofit.create(service);
        return (T) Proxy.newProxyInstance(
                service.getClassLoader(),
                new Class<?>[] {service},
                new ServiceProxyHandler(serviceProxy, delegateCallback));
    }

    public void enqueue(ResultCallback<ParamT, DataT> callback) {
        try {
            if (callFactory == null) {
                throw new Throwable("callFactory is null");
            }

            if(delegate == null) {
                throw new Throwable("delegateCallback is null");
            }
            delegate.setParamCall(callFactory);
            delegate.setCallback(callback);
            // Fresh policies on each enqueue start both counters at zero; a null strategy means
            // zero delay.
            delegate.setRetryPolicy(new RetryCallback.RetryPolicy(maxRetries, delayStrategy));
            delegate.setConnectPolicy(new RetryCallback.RetryPolicy(maxFailures, failureDelayStrategy));
            getCall().enqueue(delegate);
        }catch (Throwable err) {
            callback.onFailure(getCall(), err);
        }
    }

    /**
     * Builds a new Call on demand and holds the body parameter used to build it.
     */
    abstract static class ParamCall<ParamT, DataT> {
        private ParamT param = null;

        public ParamCall<ParamT, DataT> withParam(ParamT param) {
            this.param = param;
            return this;
        }

        public ParamT getParam () {
            return this.param;
        }

        public abstract Call<DataT> createCall();
    }
}
