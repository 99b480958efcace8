/*
 * Retrofit callback that runs two retry loops and delivers final results on the Android main
 * thread. Transport errors and responses rejected by checkResponse count against connectPolicy;
 * each resends a newly built Call after its delay, and the error is reported once the limit is
 * passed. A caller retry through RequestTask counts against retryPolicy, resets the connect count
 * and rebuilds the call with the task's parameter.
 */
package app.net.adapter;

import android.os.Handler;
import android.os.Looper;

import com.ralradex.base.common.util.LogUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryCallback<ParamT, DataT> implements Callback<DataT>{
    final static String TAG = "ZERO_net";

    RetryableCall.ParamCall<ParamT, DataT> paramCall;

    /**
     * attempts is incremented before it is compared with maxAttempts, so maxAttempts 2 allows two
     * resends and fails on the third; without a strategy the delay is zero.
     */
    static class RetryPolicy {
        int attempts = 0;
        int maxAttempts = 0;

        DelayStrategy delay = new ZeroDelayStrategy(this);

        public RetryPolicy(int maxAttempts, DelayStrategy delay) {
            this.maxAttempts = maxAttempts;
            if (delay != null) {
                this.delay = delay;
            }
        }
    }

    private RetryPolicy retryPolicy;
    RetryPolicy connectPolicy;
    private Handler handler;
    ResultCallback<ParamT, DataT> callback;
    /**
     * Set while a resend is scheduled, so a second trigger is ignored; onResponse and onFailure
     * clear it.
     */
    private boolean retrying = false;

    protected RetryCallback() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void setCallback(ResultCallback<ParamT, DataT> callback) {
        this.callback = callback;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public void setConnectPolicy(RetryPolicy connectPolicy) {
        this.connectPolicy = connectPolicy;
    }

    public void setParamCall(RetryableCall.ParamCall<ParamT, DataT> paramCall) {
        this.paramCall = paramCall;
    }

    public void retry(RequestTask<ParamT, DataT> request) {
        if(retrying) {
            return;
        }
        retrying = true;
        // A caller retry starts a fresh connection-error budget.
        connectPolicy.attempts = 0;
        retryPolicy.attempts += 1;
        if (retryPolicy.attempts > retryPolicy.maxAttempts) {
            retrying = false;
            notifyFailure(request.getCall(), new Throwable("over max retry times"));
            return;
        }
        // With attempts now 1 the delay is delayFor(1); RetryRunnable then rebuilds and enqueues
        // the call.
        Handler handler = new Handler(Looper.getMainLooper());
        RetryRunnable runnable = new RetryRunnable(this, request);

        handler.postDelayed(runnable, retryPolicy.delay.delayFor(retryPolicy.attempts));
    }

    private void retryOnError(Call call, Throwable error) {
        if (retrying) {
            return;
        }
        retrying = true;
        connectPolicy.attempts += 1;
        if (connectPolicy.attempts > connectPolicy.maxAttempts) {
            retrying = false;
            notifyFailure(call, error);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            RetryLogger logger = new RetryLogger(this, call);

            handler.postDelayed(logger, connectPolicy.delay.delayFor(connectPolicy.attempts));
        }
    }

    @Override
    public void onResponse(Call<DataT> call, Response<DataT> response) {
        retrying = false;
        try {
            // Non-2xx codes and empty bodies go through the same connection retry as network
            // errors.
            checkResponse(response);
        } catch (Throwable err) {
            // Business error
            LogUtil.error(TAG, "checkResponse error,url: " + call.request().url(), new Throwable(err));
            retryOnError(call, err);
            return;
        }
        notifySuccess(call, response);
    }

    @Override
    public void onFailure(Call<DataT> call, Throwable err) {
        retrying = false;
        LogUtil.error(TAG, "network error ,url: "
                + call.request().url(), err);
        // Unknown-host errors and timeouts become ApiException codes 1000 and 1001 for the
        // listener; other errors pass through unchanged.
        if (err instanceof UnknownHostException) {
            err = new ApiException(1000, "网络异常,请检查您的网络设置", err);
        } else if (err instanceof SocketTimeoutException) {
            err = new ApiException(1001, "连接超时，请检查您的网络设置");
        }

        // Try the request again when the network has a problem.
        retryOnError(call, err);
    }

    public ParamT getParam() {
        return paramCall.getParam();
    }


    /**
     * Both notify methods post to the main looper, so listeners run there whatever thread calls
     * them.
     */
    public void notifySuccess(Call call, Response<DataT> response) {
        handler.post(new SuccessNotifier(this, call, response));
    }

    public void notifyFailure(Call call, Throwable err) {
        handler.post(new FailureNotifier(this, call, err));
    }

    /**
     * Subclasses may add checks; anything thrown here triggers a connection retry.
     */
    protected <E> void checkResponse(Response<E> response) throws Exception {
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(), response.message());
        }
        if (response.body() == null) {
            throw new ApiException(response.code(), "Response empty");
        }
    }


    /**
     * Maps an attempt number, starting at 1, to a delay in milliseconds.
     */
    public interface DelayStrategy {
        long delayFor(int attempts);
    }
}
