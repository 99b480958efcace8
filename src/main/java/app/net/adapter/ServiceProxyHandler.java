/*
 * Invocation handler behind createProxy. For each call it finds the @Body parameter, calls the
 * real Retrofit method, and attaches a ReflectiveCall factory and a new callback instance to the
 * returned RetryableCall.
 */
package app.net.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import retrofit2.http.Body;

    final class ServiceProxyHandler implements InvocationHandler {
        final Object target;
        final Class delegateClass;

        ServiceProxyHandler(Object target, Class delegateClass) {
            this.target = target;
            this.delegateClass = delegateClass;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Index of the first parameter annotated with @Body, or -1 when none is.
            int paramIndex = -1;
            boolean found = false;
            // For (String id, @Body Req r), the loop ends with paramIndex 1.
            for (int i = 0; i < method.getParameterAnnotations().length; i++) {
                Annotation[] annos = method.getParameterAnnotations()[i];
                for (Annotation anno : annos) {
                    if (anno instanceof Body) {
                        found = true;
                        paramIndex = i;
                    }
                }
                if (found) {
                    break;
                }
            }

            RetryableCall.ParamCall callFactory;
            callFactory = new ReflectiveCall(this, args, paramIndex, method);

            // Seeds the factory with the original body, which is resent until a RequestTask
            // supplies another.
            if(paramIndex != -1) {
                callFactory.withParam(args[paramIndex]);
            }

            Method targetMethod = target.getClass().getMethod(method.getName(), method.getParameterTypes());

            // Each service method must return RetryableCall for this cast to succeed.
            RetryableCall retryableCall = (RetryableCall) targetMethod.invoke(target, args);
            retryableCall.callFactory = callFactory;
            // Needs an accessible no-argument constructor; each invocation gets its own instance,
            // so retry counters are not shared between requests.
            retryableCall.delegate = (RetryCallback) delegateClass.newInstance();
            return retryableCall;
        }
    }
