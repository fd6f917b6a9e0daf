/*
 * Holds a brand response as nested immutable data classes: a top-level message and status wrap a
 * Data block grouping app, brand, permission and URL settings. Every field has a default, so each
 * level can be built with no arguments.
 */
package com.kotlin.sbapp.repository.result


data class BrandResult (val data: Data = Data(), val msg: String = "", val status: Int = 0){
    data class Data (val appInfo: AppInfo = AppInfo(), val brandInfo: BrandInfo = BrandInfo(),
                     val permissionInfo: PermissionInfo = PermissionInfo(), val urlInfo: UrlInfo = UrlInfo()){
        data class AppInfo (val app_url_android: String = "", val app_url_ios: String = "", val app_version_android: String = "", val app_version_ios: String = "", val app_message_android: String = "")
        /**
         * language defaults to an empty list, not null, so callers can iterate it without a null
         * check.
         */
        data class BrandInfo (val code: String = "", val custom_script: String = "", val id: Int = 0, val image: String = "", val image_square: String = "", val language: List<String> = emptyList(), val site_title: String = "")
        /**
         * These flags are plain Ints defaulting to 0; nothing here limits them to particular
         * values.
         */
        data class PermissionInfo (val enable_show_terms: Int = 0, val register_need_phone: Int = 0, val terms_message: String = "")
        data class UrlInfo (val agentUrl: String = "", val apiUrl: String = "", val csUrl: String = "", val liveUrl: String = "", val websocketUrl: String = "", val websocketChatUrl: String = "")
    }
}
