/*
 * Builds a JSON object of localized player error messages from Android string resources, read
 * through the Context that ContextHolder references. The result has one key, the default locale's
 * language code. It maps to {"errors": {...}}, which holds one entry per ExceptionKey name and
 * that key's message text. If there is no context or a JSON error occurs, it returns an empty
 * object, so callers must cope with missing languages and missing keys.
 */
package com.jwplayer.api.json;

import android.content.Context;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.core.ContextHolder;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessagesSerializer {

    private final String tag = ErrorMessagesSerializer.class.getSimpleName();

    public JSONObject toJson(ContextHolder contextHolder) {
        try {
            Context context = contextHolder.contextReference.get();
            // The referenced context may already be gone. In that case no resources can be read,
            // and an empty object stands in for the message table.
            if (context == null) {
                return new JSONObject();
            }

            final JSONObject errorDialogResultJson = new JSONObject();
            // Locale.getLanguage gives a code such as "en". The messages are therefore filed under
            // whatever language the device defaults to, which should match the language the
            // resources resolved to.
            final String language = Locale.getDefault().getLanguage();

            final JSONObject languageErrors = new JSONObject();
            final JSONObject errorTypesAndValues = new JSONObject();

            final String badConnectionValue = context.getString(R.string.jwplayer_errors_bad_connection);
            // An empty resource string is turned into null. Android's JSONObject.put removes the
            // key for a null value, so an empty translation leaves that error key absent and does
            // not store "". The five entries below follow the same pattern.
            errorTypesAndValues.put(ExceptionKey.badConnection.name(), badConnectionValue.isEmpty() ? null : badConnectionValue);

            final String cantLoadPlayerValue = context.getString(R.string.jwplayer_errors_cant_load_player);
            errorTypesAndValues.put(ExceptionKey.cantLoadPlayer.name(), cantLoadPlayerValue.isEmpty() ? null : cantLoadPlayerValue);

            final String cantPlayVideoValue = context.getString(R.string.jwplayer_errors_cant_play_video);
            errorTypesAndValues.put(ExceptionKey.cantPlayVideo.name(), cantPlayVideoValue.isEmpty() ? null : cantPlayVideoValue);

            final String liveStreamDownValue = context.getString(R.string.jwplayer_errors_live_stream_down);
            errorTypesAndValues.put(ExceptionKey.liveStreamDown.name(), liveStreamDownValue.isEmpty() ? null : liveStreamDownValue);

            final String protectedContentValue = context.getString(R.string.jwplayer_errors_protected_content);
            errorTypesAndValues.put(ExceptionKey.protectedContent.name(), protectedContentValue.isEmpty() ? null : protectedContentValue);

            final String technicalErrorValue = context.getString(R.string.jwplayer_errors_technical_error);
            errorTypesAndValues.put(ExceptionKey.technicalError.name(), technicalErrorValue.isEmpty() ? null : technicalErrorValue);

            // The nesting order matters to consumers: the language object wraps "errors", which
            // wraps the per-key messages.
            languageErrors.put("errors", errorTypesAndValues);

            errorDialogResultJson.put(language, languageErrors);

            return errorDialogResultJson;
        } catch (JSONException e){
            e.getMessage();
            return new JSONObject();
        }
    }
}
