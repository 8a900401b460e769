package com.selriren.serbianbible.model

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** The bundled content file (assets/content.json): banners, pictures, wallpapers, videos, quotes, prayers, feasts. */
object Content {
    private var data: JSONObject? = null

    fun get(context: Context): JSONObject =
        data ?: JSONObject(context.assets.open("content.json").bufferedReader().readText()).also { data = it }

    fun list(context: Context, key: String): List<JSONObject> = get(context).getJSONArray(key).objects()

    /** The entry of [key] whose "id" is [id]; none for an unknown id (or the "null" of a missing argument). */
    fun byId(context: Context, key: String, id: String?): JSONObject? = list(context, key).firstOrNull { it.optString("id") == id }

    fun banners(context: Context): ArrayList<homebannerData> = ArrayList(list(context, "banners").map {
        homebannerData(
            it.optString("banner_type"), it.optString("promotion_web_url"), it.optString("banner_image_url"),
            it.optString("festivel_name"), it.optString("festivel_date"), it.optString("video_url")
        )
    })
}

fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
