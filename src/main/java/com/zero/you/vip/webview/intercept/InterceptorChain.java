/*
 * Runs a WebView resource request through an ordered list of interceptors and stops at the first
 * response. The list is built with Builder, which drops null entries. A shared instance is created
 * lazily and holds only the local resource interceptor.
 */
package com.zero.you.vip.webview.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain implements ResourceInterceptor {
    List<ResourceInterceptor> interceptors;

    public InterceptorChain(List<ResourceInterceptor> interceptors) {
        // The list is copied, so later adds to the Builder's list do not change a built chain.
        this.interceptors = new ArrayList<>(interceptors);
    }

    /**
     * The holder class is initialized on the first call, and JVM class initialization builds the
     * shared chain exactly once.
     */
    public static InterceptorChain getInstance() {
        return InstanceHolder.instance;
    }

    // The first interceptor that returns a response wins.
    @Override
    public WebResourceResponse intercept(WebView webView, WebResourceRequest request) {
        // A null list, or no interceptor answering, yields null, meaning the request was not
        // handled.
        if (interceptors == null) return null;
        for (ResourceInterceptor interceptor : interceptors) {
            WebResourceResponse ret = interceptor.intercept(webView, request);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    public static class Builder {
        private List<ResourceInterceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(ResourceInterceptor interceptor) {
            // Null interceptors are skipped, so the loop never calls a null entry.
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        public InterceptorChain build() {
            return new InterceptorChain(interceptors);
        }
    }

    private static class InstanceHolder {
        static final InterceptorChain instance;

        static {
            Builder builder = new Builder();
            builder.addInterceptor(new LocalResourceInterceptor());
            instance = builder.build();
        }
    }
}
