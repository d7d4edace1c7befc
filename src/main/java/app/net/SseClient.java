/*
 * Entry point for server-sent-event streams. A shared builder hands out request builders that
 * reuse one shared OkHttp client. open() returns a flow whose producer runs the connection through
 * SseConnectCoroutine with a fresh SseClient.
 */
package app.net;

import flow.DataFlow;

import flowutil.FlowBuilders;

import runtime.KotlinUtils;

import lazy.LazyHolder;

import okhttp3.OkHttpClient;
import okhttp3.sse.EventSource;

public final class SseClient {
    public static final SseRequests builder = new SseRequests();
    public static final LazyHolder gson = (LazyHolder) KotlinUtils.lazy(GsonSupplier.INSTANCE);
    public static final LazyHolder okHttpClient = (LazyHolder) KotlinUtils.lazy(ClientSupplier.INSTANCE);
    public EventSource eventSource;

    public static final class SseRequests {
        public static final class SseRequestBuilder {
            public Object payload;
            public OkHttpClient client;
            public String url;

            public final SseRequestBuilder setUrl(String url) {
                this.url = url;
                return this;
            }

            public final DataFlow<String> open() {
                SseClient sseClient = new SseClient();
                SseRequestBuilder requestBuilder = this;
                SseClient client = sseClient;
                // Each open creates a new SseClient, so every stream has its own eventSource
                // field.
                return FlowBuilders.<String>fromProducer(new SseConnectCoroutine(requestBuilder, client)::connect);
            }

            public SseRequestBuilder() {
                SseRequests requests = SseClient.builder;
                // The client is taken from the shared holder at construction, so all builders use
                // the same OkHttp instance.
                this.client = (OkHttpClient) SseClient.okHttpClient.getValue();
            }

        }
    }
}
