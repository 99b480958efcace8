/*
 * Creates a new Retrofit Call for retries by calling the same service method again on the real
 * Retrofit service, with the current parameter in place of the @Body argument.
 */
package app.net.adapter;

import com.ralradex.base.common.util.LogUtil;

import java.lang.reflect.Method;

import retrofit2.Call;

class ReflectiveCall extends RetryableCall.ParamCall {
    final ServiceProxyHandler handler;
    final Object[] args;
    final int argIndex;
    final Method method;

    ReflectiveCall(ServiceProxyHandler handler, Object[] args, int argIndex, Method method) {
        this.handler = handler;
        this.args = args;
        this.argIndex = argIndex;
        this.method = method;
    }

    @Override
    public Call createCall() {
        // Cloning keeps the captured array's original body intact; with no @Body argument
        // (argIndex -1), the array is reused as is.
        Object[] paramArgs = args;
        if (args != null && argIndex != -1) {
            paramArgs = args.clone();
            for (int i = 0; i < args.length; i++) {
                if (i == argIndex) {
                    paramArgs[i] = getParam();
                }
            }
        }
        // Any reflection or cast failure is logged, and null is returned.
        try {
            Method targetMethod = handler.target.getClass().getMethod(method.getName(), method.getParameterTypes());
            //根据方法名获取方法，调用时对应原始的调用
            CallWrapper wrapper = (CallWrapper) targetMethod.invoke(handler.target, paramArgs);
            return wrapper.getCall();

        } catch (Exception err) {
            LogUtil.error("NewCall", "callFactory build error", err);
        }

        return null;
    }

}
