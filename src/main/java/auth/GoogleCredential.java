package auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.util.Joiner;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.x_2;

import java.io.IOException;
import java.util.Collection;

import account.AccountClient;
import authutil.AuthTokenException;
import authutil.AuthTokenUtil;
import authutil.AvailabilityException;
import http.ExecuteInterceptor;
import http.Request;
import http.RequestInitializer;
import http.Response;
import http.UnsuccessfulResponseHandler;

/**
 * Adds a bearer token to each request and retries once after a 401 with the rejected token
 * cleared.
 */
public class GoogleCredential implements RequestInitializer {
    final Context context;
    final String scope;
    private String accountName;
    private Account account;
    private x_2 backOffPolicy = x_2.a;

    private final AccountClient authClient;

    public GoogleCredential (Context context, String scope) {
        this.authClient = new AccountClient(context) ;
        this.context = context;
        this.scope = scope;
    }

    public static GoogleCredential forScopes(Context context, Collection<String> scopes) {
        // At least one scope is required. Scopes are space-joined behind "oauth2: ", e.g.
        // ["a","b"] gives "oauth2: a b".
        Preconditions.checkArgument(scopes != null && scopes.iterator().hasNext());
        String scopesAsString = "oauth2: " + Joiner.on(' ').join(scopes);
        return new GoogleCredential(context, scopesAsString);
    }

    /**
     * A new handler is made per request in initialize, so retried and token belong to one request.
     */
    class RetryHandler implements UnsuccessfulResponseHandler, ExecuteInterceptor {
        boolean retried;
        String token;

        @Override
        public boolean handleResponse(Request request, Response response, boolean supportsRetry)
                throws GoogleAuthIOException {
            try {
                // on the first 401, drop the rejected token and retry once
                if (response.getStatusCode() == 401 && !retried) {
                    retried = true;
                    // Clear exactly the token that was sent, so the retry's intercept fetches a
                    // new one. Returning true asks for a retry, whatever supportsRetry says.
                    AuthTokenUtil.clearToken(context, token);
                    return true;
                }
            } catch (AuthTokenException e) {
                throw new GoogleAuthIOException(e);
            }
            return false;
        }

        @Override
        public void intercept(Request request) throws IOException {
            try {
                // Kept so handleResponse can clear the token this request used.
                token = getToken();
                request.getHeaders().setAuthorization("Bearer " + token);
            } catch (AvailabilityException e) {
                // Every failure leaves as a GoogleAuthIOException subtype, since intercept may
                // throw only IOException.
                throw new TransientAuthException(e);
            } catch (UserRecoverableAuthException e) {
                throw new UserRecoverableException(e);
            } catch (AuthTokenException e) {
                throw new GoogleAuthIOException(e);
            }
        }
    }
    public String getToken () throws IOException, AuthTokenException {
        // accountName is null until setAccount gets a non-null account.
        return AuthTokenUtil.getToken(context, accountName, scope);
    }

    @Override
    public void initialize(Request request) {
        RetryHandler handler = new RetryHandler();
        request.setUnsuccessfulResponseHandler(handler);
        request.setInterceptor(handler);
    }


    public final GoogleCredential setAccount(Account account) {
        this.account = account;
        // A null account clears the name too.
        this.accountName = account == null ? null : account.name;
        return this;
    }
}
