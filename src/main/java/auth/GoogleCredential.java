/*
 * Adds OAuth bearer tokens from GoogleAuthUtil to google-api-client requests for one account and
 * scope string. initialize gives each request its own RetryHandler. As interceptor, the handler
 * fetches a token and sets the Authorization header; as unsuccessful-response handler, it clears
 * that token and asks for one retry on the first 401. getToken uses whatever accountName
 * setAccount last stored. Auth failures are rethrown as IOException subclasses.
 */
package auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.util.Joiner;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Sleeper;

import java.io.IOException;
import java.util.Collection;

import com.google.api.client.googleapis.extensions.android.accounts.GoogleAccountManager;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;

public class GoogleCredential implements HttpRequestInitializer {
    final Context context;
    /**
     * Holds the full scope string passed to GoogleAuthUtil; forScopes builds it with the "oauth2:
     * " prefix.
     */
    final String scope;
    private String accountName;
    private Account account;
    private Sleeper backOffPolicy = Sleeper.DEFAULT;

    private final GoogleAccountManager authClient;

    public GoogleCredential (Context context, String scope) {
        this.authClient = new GoogleAccountManager(context) ;
        this.context = context;
        this.scope = scope;
    }

    public static GoogleCredential forScopes(Context context, Collection<String> scopes) {
        // A null or empty collection fails with IllegalArgumentException.
        Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());
        // Example: scopes a and b become "oauth2: a b".
        String scopesAsString = "oauth2: " + Joiner.on(' ').join(scopes);
        return new GoogleCredential(context, scopesAsString);
    }

    class RetryHandler implements HttpUnsuccessfulResponseHandler, HttpExecuteInterceptor {
        /**
         * Both fields belong to one request, so one request's retry never blocks another's.
         */
        boolean retried;
        String token;

        @Override
        public boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry)
                throws IOException {
            try {
                // on the first 401, drop the rejected token and retry once
                if (response.getStatusCode() == 401 && !retried) {
                    retried = true;
                    // Clearing the cached token makes the retried request's intercept fetch a new
                    // one instead of resending the rejected token.
                    GoogleAuthUtil.clearToken(context, token);
                    return true;
                }
            } catch (GoogleAuthException e) {
                throw new GoogleAuthIOException(e);
            }
            // Other statuses, and any 401 after the first, are not retried here.
            return false;
        }

        @Override
        public void intercept(HttpRequest request) throws IOException {
            try {
                // The token is kept so handleResponse clears exactly the one that was sent.
                token = getToken();
                request.getHeaders().setAuthorization("Bearer " + token);
            } catch (GooglePlayServicesAvailabilityException e) {
                throw new TransientAuthException(e);
            } catch (UserRecoverableAuthException e) {
                throw new UserRecoverableException(e);
            } catch (GoogleAuthException e) {
                throw new GoogleAuthIOException(e);
            }
        }
    }
    public String getToken () throws IOException, GoogleAuthException {
        return GoogleAuthUtil.getToken(context, accountName, scope);
    }

    @Override
    public void initialize(HttpRequest request) {
        // One handler serves as both interceptor and response handler, so intercept stores the
        // token that handleResponse later clears.
        RetryHandler handler = new RetryHandler();
        request.setUnsuccessfulResponseHandler(handler);
        request.setInterceptor(handler);
    }


    public final GoogleCredential setAccount(Account account) {
        this.account = account;
        // A null account clears the name; returns this for chaining.
        this.accountName = account == null ? null : account.name;
        return this;
    }
}
