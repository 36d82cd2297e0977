/*
 * Collects HTTP requests for one batched call. The constructor builds a request factory from the
 * transport. queue stores each request with two classes and a callback as a RequestEntry, and
 * setBatchUrl replaces the target endpoint. Both methods return this, so calls can be chained, and
 * entries stay in the order they were queued.
 */
package app.batch;

import com.google.api.client.googleapis.batch.BatchCallback;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Sleeper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.GenericUrl;

public final class BatchRequest {
    private static final Logger LOGGER = Logger.getLogger(BatchRequest.class.getName());
    /**
     * Default batch endpoint on the Google APIs host, replaced by setBatchUrl.
     */
    private GenericUrl batchUrl = new GenericUrl("https://www.googleapis.com/batch");
    /**
     * Raw, package-visible list of RequestEntry objects, appended by queue.
     */
    List requests = new ArrayList();
    private Sleeper objectParser = Sleeper.DEFAULT;
    private final HttpRequestFactory httpRequestFactory;

    public BatchRequest(HttpTransport httpTransport, HttpRequestInitializer httpRequestInitializer) {
        HttpRequestFactory createFactory;
        // A null initializer gives a plain factory. Otherwise every request created by the factory
        // first passes through the initializer.
        if (httpRequestInitializer == null) {
            createFactory = httpTransport.createRequestFactory();
        } else {
            createFactory = httpTransport.createRequestFactory(httpRequestInitializer);
        }
        httpRequestFactory = createFactory;
    }

    public BatchRequest queue(HttpRequest httpRequest, Class cls, Class cls2, BatchCallback batchCallback) {
        // All four arguments are checked before the list is touched, so a null throws
        // NullPointerException and nothing is queued.
        Preconditions.checkNotNull(httpRequest);
        Preconditions.checkNotNull(batchCallback);
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(cls2);
        requests.add(new RequestEntry(batchCallback, cls, cls2, httpRequest));
        return this;
    }

    public BatchRequest setBatchUrl(GenericUrl urlBuilder) {
        batchUrl = urlBuilder;
        return this;
    }

    /**
     * Holder for one queued request together with the callback and the two classes passed to
     * queue, kept as resultClass and errorClass.
     */
    static class RequestEntry {
        final Class resultClass;
        final Class errorClass;
        final HttpRequest request;
        final BatchCallback callback;

        RequestEntry(BatchCallback batchCallback, Class cls, Class cls2, HttpRequest httpRequest) {
            callback = batchCallback;
            resultClass = cls;
            errorClass = cls2;
            request = httpRequest;
        }
    }
}
