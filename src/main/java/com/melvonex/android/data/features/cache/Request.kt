package com.melvonex.android.data.features.cache

/**
 * The kinds of requests whose last time is remembered. tag is what the database stores, so it must
 * stay stable across releases.
 */
enum class Request(val tag: String) {
    VITRINE("vitrine"),
    HEADER_MENU("header_menu"),
    CATEGORY("category"),
}
