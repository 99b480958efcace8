/*
 * Retrofit factory that accepts only service return types assignable to CallWrapper, reads the
 * response type from their type arguments, and returns a BodyCallAdapter for it. Any other type
 * returns null, so Retrofit tries the next factory.
 */
package app.net.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CallAdapterFactory extends CallAdapter.Factory {

    private static Type unwrapCallType(Type returnType) {
        // Raw types have no type arguments to read; for RetryableCall<Req, User>, index 1 yields
        // User.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }

        // 第二个类型参数是 DataT
        return getParameterUpperBound(1, (ParameterizedType) returnType);
    }

    @Override
    public CallAdapter<?, CallWrapper> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> rawType = getRawType(returnType);

        if (!CallWrapper.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type responseType = unwrapCallType(returnType);
        return new BodyCallAdapter(this, responseType);
    }

}
