package app.batch;

import com.google.api.client.util.v_2;
import com.google.api.client.util.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import app.http.HttpRequest;
import app.http.HttpRequestFactory;
import app.http.HttpRequestInitializer;
import app.http.HttpTransport;
import app.http.UrlBuilder;

public final class BatchRequest {
    private static final Logger LOGGER = Logger.getLogger(BatchRequest.class.getName());
    /**
     * Default batch endpoint until setBatchUrl replaces it.
     */
    private UrlBuilder batchUrl = new UrlBuilder("https://www.googleapis.com/batch");
    List requests = new ArrayList();
    private x_2 objectParser = x_2.a;
    private final HttpRequestFactory httpRequestFactory;

    public BatchRequest(HttpTransport httpTransport, HttpRequestInitializer httpRequestInitializer) {
        HttpRequestFactory createFactory;
        // A null initializer builds the factory without one.
        if (httpRequestInitializer == null) {
            createFactory = httpTransport.createFactory();
        } else {
            createFactory = httpTransport.createFactory(httpRequestInitializer);
        }
        httpRequestFactory = createFactory;
    }

    /**
     * Entries are appended, so requests keep the order they were queued in. Returns this so calls
     * can be chained.
     */
    public BatchRequest queue(HttpRequest httpRequest, Class cls, Class cls2, BatchCallback batchCallback) {
        v_2.d(httpRequest);
        v_2.d(batchCallback);
        v_2.d(cls);
        v_2.d(cls2);
        requests.add(new RequestEntry(batchCallback, cls, cls2, httpRequest));
        return this;
    }

    /**
     * Replaces the endpoint with no null check; returns this for chaining.
     */
    public BatchRequest setBatchUrl(UrlBuilder urlBuilder) {
        batchUrl = urlBuilder;
        return this;
    }

    /**
     * Keeps each queued request with the result and error classes given for it.
     */
    static class RequestEntry {
        final Class resultClass;
        final Class errorClass;
        final HttpRequest request;

        RequestEntry(BatchCallback batchCallback, Class cls, Class cls2, HttpRequest httpRequest) {
            resultClass = cls;
            errorClass = cls2;
            request = httpRequest;
        }
    }
}
