/*
 * One banner as Content.banners reads it from content.json, with missing keys giving empty
 * strings.
 */
package com.selriren.serbianbible.model

data class homebannerData(
    val banner_type: String,
    val promotion_web_url: String,
    val banner_image_url: String,
    val festivel_name: String,
    val festivel_date: String,
    val video_url: String,
)
