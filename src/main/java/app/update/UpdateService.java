/*
 * Retrofit service that POSTs the given fields, form-URL-encoded, to a URL chosen per call. The
 * parsed update info comes back through a Kotlin coroutine continuation.
 */
package app.update;

import com.jalvavia.iptv.api.model.update.UpdateApp;

import kotlin.coroutines.Continuation;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UpdateService {

    @POST
    @FormUrlEncoded
    public Object fetchUpdate(
            @Url String url,
            @FieldMap Map<String, String> body,
            Continuation<? super UpdateApp> continuation
    );
}
