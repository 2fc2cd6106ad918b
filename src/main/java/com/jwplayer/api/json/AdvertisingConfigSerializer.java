/*
 * Reads and writes advertising configurations, choosing the concrete config type from the client
 * name and the shape of the JSON. parseJson picks one of five builders: VMAP or VAST for the VAST
 * client, scheduled or tag-based for IMA, and DAI. Shared VAST fields are filled by
 * parseVastCustomizations, which also applies the basic ones. Ad breaks, ad rules, IMA SDK
 * settings and DAI settings are handed to the four serializers given to the constructor. toJson
 * walks the same types in reverse and adds the client name last.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.configuration.ads.ima.AdRequestConfig;
import com.jwplayer.api.configuration.ads.ima.ImaDaiAdvertisingConfig;
import com.jwplayer.api.configuration.ads.ima.ScheduledImaAdvertisingConfig;
import com.jwplayer.api.configuration.ads.ima.TagImaAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithBasicCustomizations;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingConfigSerializer {

    /**
     * Fixed at construction, so reading and writing share the same four serializers.
     */
    private final ImaDaiSettingsSerializer imaDaiSettingsParser;
    private final AdRequestSerializer imaSdkSettingsParser;
    private final AdBreakSerializer adBreakSerializer;
    private final AdRulesSerializer adRulesSerializer;

    public AdvertisingConfigSerializer(
            ImaDaiSettingsSerializer imaDaiSettingsParser,
            AdRequestSerializer imaSdkSettingsParser,
            AdBreakSerializer adBreakSerializer,
            AdRulesSerializer adRulesSerializer
    ) {
        this.imaDaiSettingsParser = imaDaiSettingsParser;
        this.imaSdkSettingsParser = imaSdkSettingsParser;
        this.adBreakSerializer = adBreakSerializer;
        this.adRulesSerializer = adRulesSerializer;
    }

    /**
     * The string goes straight to the JSONObject constructor, so malformed text throws
     * JSONException before any client check.
     */
    public AdvertisingConfig parseJson(String jsonString) throws JSONException {
        return parseJson(new JSONObject(jsonString));
    }

    public AdvertisingConfig parseJson(JSONObject jsonObject) throws JSONException {

        String adClient = jsonObject.optString("client", null);

        // A top-level tag, or a schedule given as a plain string rather than an array or object,
        // marks the config as VMAP for the VAST client. For example, a string schedule selects
        // VMAP while an array schedule selects plain VAST.
        boolean isVmap = jsonObject.has("tag")
            || (jsonObject.has("schedule") && jsonObject.get("schedule") instanceof String);

        AdvertisingConfig.Builder builder;

        // If AdClient.valueByName rejects the client name with IllegalArgumentException, the whole
        // parse returns null instead of throwing.
        try {
            AdClient.valueByName(adClient);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        switch (AdClient.valueByName(adClient)) {
            case VAST:
                if (isVmap) {
                    VmapAdvertisingConfig.Builder subBuilder = new VmapAdvertisingConfig.Builder();
                    parseVastCustomizations(jsonObject, subBuilder);

                    // When both tag and a string schedule are present, the schedule string wins.
                    String tag = jsonObject.optString("tag", null);
                    tag = jsonObject.has("schedule")
                        && jsonObject.get("schedule") instanceof String
                        ? jsonObject.getString("schedule")
                        : tag;

                    subBuilder.tag(tag);
                    builder = subBuilder;
                } else {
                    VastAdvertisingConfig.Builder subBuilder = new VastAdvertisingConfig.Builder();
                    parseVastCustomizations(jsonObject, subBuilder);

                    // Without a schedule key, the VAST config gets a null schedule, not an empty
                    // list.
                    List<AdBreak> schedule = jsonObject.has("schedule")
                        ? parseSchedule(jsonObject)
                        : null;

                    subBuilder.schedule(schedule);
                    builder = subBuilder;
                }
                break;
            case IMA:
                // For IMA, the presence of schedule alone picks the scheduled builder, whatever
                // the value's type. A string schedule here matches neither branch of parseSchedule
                // and yields an empty list.
                if (jsonObject.has("schedule")) {
                    ScheduledImaAdvertisingConfig.ScheduledImaAdvertisingConfigBuilder subBuilder =
                        new ScheduledImaAdvertisingConfig.ScheduledImaAdvertisingConfigBuilder();
                    if (jsonObject.has("imaSdkSettings")) {
                        subBuilder.imaSdkSettings(
                            imaSdkSettingsParser.parseJson(
                                jsonObject.getJSONObject("imaSdkSettings")));
                    }

                    List<AdBreak> schedule = jsonObject.has("schedule")
                        ? parseSchedule(jsonObject)
                        : null;

                    subBuilder.schedule = schedule;
                    builder = subBuilder;
                } else {
                    TagImaAdvertisingConfig.TagImaAdvertisingConfigBuilder subBuilder =
                        new TagImaAdvertisingConfig.TagImaAdvertisingConfigBuilder();
                    if (jsonObject.has("imaSdkSettings")) {
                        subBuilder.imaSdkSettings(
                            imaSdkSettingsParser.parseJson(
                                jsonObject.getJSONObject("imaSdkSettings")));
                    }

                    // Tag-based IMA reads only tag and imaSdkSettings. The VAST customizations are
                    // not parsed for IMA clients.
                    String tag = jsonObject.optString("tag", null);

                    subBuilder.tag = tag;
                    builder = subBuilder;
                }
                break;
            case IMA_DAI:
                ImaDaiAdvertisingConfig.ImaDaiAdvertisingConfigBuilder subBuilder =
                    new ImaDaiAdvertisingConfig.ImaDaiAdvertisingConfigBuilder();
                // Each settings block is optional and stays unset when its key is missing. A
                // present key whose value is not an object makes getJSONObject throw.
                if (jsonObject.has("imaDaiSettings")) {
                    subBuilder.imaDaiSettings =
                        imaDaiSettingsParser.parseJson(
                            jsonObject.getJSONObject("imaDaiSettings"));
                }

                if (jsonObject.has("imaSdkSettings")) {
                    subBuilder.imaSdkSettings =
                        imaSdkSettingsParser.parseJson(
                            jsonObject.getJSONObject("imaSdkSettings"));
                }
                builder = subBuilder;
                break;
            // Reached for any AdClient value other than VAST, IMA and IMA_DAI.
            default:
                throw new RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.");
        }
        return builder.build();
    }

    /**
     * Accepts either an array of ad break objects or an object whose values are ad break objects.
     * The object's keys are discarded, and breaks are added in the order keys() returns them. Any
     * other schedule value, such as a string, gives an empty list.
     */
    private List<AdBreak> parseSchedule(JSONObject jsonObject) throws JSONException {
        List<AdBreak> schedule = new ArrayList<>();

        JSONArray adSchedule = jsonObject.optJSONArray("schedule");
        JSONObject adsSchedule = jsonObject.optJSONObject("schedule");
        if (adSchedule != null) {
            schedule.addAll(adBreakSerializer.listFromJson(adSchedule));
        } else if (adsSchedule != null) {
            Iterator<String> jsonKeys = adsSchedule.keys();
            while (jsonKeys.hasNext()) {
                String key = jsonKeys.next();
                // A value that is not a JSON object makes getJSONObject throw and ends the whole
                // parse.
                JSONObject tmpJson = adsSchedule.getJSONObject(key);
                schedule.add(adBreakSerializer.parseJson(tmpJson));
            }
        }
        return schedule;
    }

    /**
     * Fills the fields shared by all customizable configs. Each missing key becomes null on the
     * builder, and a non-numeric skipoffset makes getInt throw.
     */
    private static void parseBasicCustomizations(JSONObject jsonObject,
                                                 AdvertisingWithBasicCustomizations.Builder builder)
            throws JSONException {
        builder.adMessage(jsonObject.optString("admessage", null))
                .skipMessage(jsonObject.optString("skipmessage", null))
                .skipText(jsonObject.optString("skiptext", null))
                .skipOffset(jsonObject.has("skipoffset") ? jsonObject.getInt("skipoffset") : null);
    }

    /**
     * Sets the VAST-only fields, then the OMID settings, then passes the same builder to
     * parseBasicCustomizations, so one call covers both levels.
     */
    private void parseVastCustomizations(JSONObject jsonObject,
                                         AdvertisingWithVastCustomizations.Builder builder)
            throws JSONException {


        // Missing boolean and number keys stay null rather than defaulting to false or zero. rules
        // is parsed by AdRulesSerializer.
        builder.cueText(jsonObject.optString("cuetext", null))
                .adPodMessage(jsonObject.optString("adpodmessage", null))
                .vpaidControls(jsonObject.has("vpaidcontrols") ? jsonObject.getBoolean("vpaidcontrols") : null)
                .requestTimeout(jsonObject.has("requestTimeout") ? jsonObject.getInt("requestTimeout") : null)
                .creativeTimeout(jsonObject.has("creativeTimeout") ? jsonObject.getInt("creativeTimeout") : null)
                .conditionalOptOut(jsonObject.has("conditionaladoptout") ? jsonObject.getBoolean("conditionaladoptout") : null)
                .adRules(jsonObject.has("rules") ? adRulesSerializer.parseJson(jsonObject.getJSONObject("rules")) : null);

        // An OmidConfig is built and set even when neither OMID key is present, which leaves its
        // builder defaults in place.
        OmidConfig.Builder omidBuilder = new OmidConfig.Builder();
        if (jsonObject.has("allowedOmidVendors")) {
            JSONArray allowedOmidVendorsJson = jsonObject.getJSONArray("allowedOmidVendors");
            List<String> allowedOmidVendors = new ArrayList<>();
            for (int i = 0; i < allowedOmidVendorsJson.length(); i++) {
                // Each vendor entry must be a JSON string, since any other value fails the cast
                // with ClassCastException.
                allowedOmidVendors.add((String) allowedOmidVendorsJson.get(i));
            }
            omidBuilder.allowedVendors(allowedOmidVendors);
        }
        if (jsonObject.has("omidSupport")) {
            String omidSupport = jsonObject.getString("omidSupport");
            // Only "auto" and "enabled" turn OMID on. Any other value, including a different
            // casing, turns it off.
            boolean isEnabled = omidSupport.equals("auto") || omidSupport.equals("enabled");
            omidBuilder.isOmidEnabled(isEnabled);
        }
        builder.omidConfig(omidBuilder.build());
        parseBasicCustomizations(jsonObject, builder);
    }

    /**
     * Dispatches on the runtime type. Each branch writes only its own fields, and the VAST and
     * VMAP branches add the shared customizations. A JSONException from any step is printed and
     * null is returned instead of a partial object.
     */
    public JSONObject toJson(AdvertisingConfig advertisingConfig) {
        JSONObject json = new JSONObject();
        try {
            if (advertisingConfig instanceof VastAdvertisingConfig) {
                VastAdvertisingConfig vastAdvertisingConfig = (VastAdvertisingConfig) advertisingConfig;
                List<AdBreak> schedule = vastAdvertisingConfig.getSchedule();
                json.putOpt("schedule", adBreakSerializer.toJsonArray(schedule));
                writeVastCustomizations(vastAdvertisingConfig, json);
            } else if (advertisingConfig instanceof VmapAdvertisingConfig) {
                VmapAdvertisingConfig vmapAdvertisingConfig = (VmapAdvertisingConfig) advertisingConfig;
                // The VMAP tag is written under schedule as a string, which parseJson recognizes
                // as VMAP when it is read back.
                String schedule = vmapAdvertisingConfig.getTag();
                json.putOpt("schedule", schedule);
                writeVastCustomizations(vmapAdvertisingConfig, json);
            } else if (advertisingConfig instanceof ScheduledImaAdvertisingConfig) {
                ScheduledImaAdvertisingConfig scheduledImaAdvertisingConfig = (ScheduledImaAdvertisingConfig) advertisingConfig;
                List<AdBreak> schedule = scheduledImaAdvertisingConfig.getSchedule();
                // A null schedule gives a null array from toJsonArray, and putOpt then omits the
                // key.
                json.putOpt("schedule", adBreakSerializer.toJsonArray(schedule));

                AdRequestConfig imaSdkSettings = scheduledImaAdvertisingConfig.imaSdkSettings;
                if (imaSdkSettings != null) {
                    json.putOpt("imaSdkSettings", imaSdkSettingsParser.toJson(imaSdkSettings));
                }
            } else if (advertisingConfig instanceof TagImaAdvertisingConfig) {
                TagImaAdvertisingConfig tagImaAdvertisingConfig = (TagImaAdvertisingConfig) advertisingConfig;
                String tag = tagImaAdvertisingConfig.tag;
                json.putOpt("tag", tag);

                AdRequestConfig imaSdkSettings = tagImaAdvertisingConfig.imaSdkSettings;
                if (imaSdkSettings != null) {
                    json.putOpt("imaSdkSettings", imaSdkSettingsParser.toJson(imaSdkSettings));
                }
            } else if (advertisingConfig instanceof ImaDaiAdvertisingConfig) {
                ImaDaiAdvertisingConfig imaDaiAdvertisingConfig = (ImaDaiAdvertisingConfig) advertisingConfig;
                ImaDaiSettings imaDaiSettings = imaDaiAdvertisingConfig.imaDaiSettings;
                if (imaDaiSettings != null) {
                    json.putOpt("imaDaiSettings", imaDaiSettingsParser.toJson(imaDaiSettings));
                }

                AdRequestConfig imaSdkSettings = imaDaiAdvertisingConfig.imaSdkSettings;
                if (imaSdkSettings != null) {
                    json.putOpt("imaSdkSettings", imaSdkSettingsParser.toJson(imaSdkSettings));
                }
            }

            // Uses put rather than putOpt, so the client key is always written. A JSONException
            // here also discards the whole result.
            json.put("client", advertisingConfig.getAdClient().toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
            json = null;
        }

        return json;
    }

    private void writeVastCustomizations(AdvertisingWithVastCustomizations advertisingConfig,
                                         JSONObject json)
            throws JSONException {
        json.putOpt("skiptext", advertisingConfig.getSkipText());
        json.putOpt("skipmessage", advertisingConfig.getSkipMessage());
        json.putOpt("skipoffset", advertisingConfig.getSkipOffset());
        json.putOpt("admessage", advertisingConfig.getAdMessage());
        json.putOpt("cuetext", advertisingConfig.getCueText());
        json.putOpt("vpaidcontrols", advertisingConfig.getVpaidControls());
        json.putOpt("adpodmessage", advertisingConfig.getAdPodMessage());
        json.putOpt("requestTimeout", advertisingConfig.getRequestTimeout());
        json.putOpt("creativeTimeout", advertisingConfig.getCreativeTimeout());
        json.putOpt("conditionaladoptout", advertisingConfig.getConditionalOptOut());
        // With no ad rules, AdRulesSerializer.toJson returns null and putOpt leaves out the rules
        // key.
        json.putOpt("rules", adRulesSerializer.toJson(advertisingConfig.getAdRules()));
        // omidSupport is always written as "disabled" and vendors are not written, so parsing this
        // output back gives an OmidConfig with OMID turned off.
        json.putOpt("omidSupport", "disabled");
    }

}
