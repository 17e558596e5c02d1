package app.update;

import com.jalvavia.iptv.api.model.update.UpdateApp;

import df.Continuation;

import java.util.Map;

import vh.FieldMap;
import vh.FormUrlEncoded;
import vh.POST;
import vh.Url;

public interface UpdateService {

    /**
     * Suspend-style call that posts the fields form-encoded to the given URL and resumes with an
     * UpdateApp.
     */
    @POST
    @FormUrlEncoded
    public Object fetchUpdate(
            @Url String url,
            @FieldMap Map<String, String> body,
            Continuation<? super UpdateApp> continuation
    );
}
