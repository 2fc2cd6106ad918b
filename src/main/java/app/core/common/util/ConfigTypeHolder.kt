package app.core.common.util

import com.google.gson.reflect.TypeToken
import com.zallator.isha.model.IEOV2Config

/** The type of the Remote Config value ieo_v2_config, for Gson. */
class ConfigTypeHolder : TypeToken<IEOV2Config>()
