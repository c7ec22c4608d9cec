package com.melvonex.android.data.features.cache

import javax.inject.Inject

/**
 * Last request times of vitrine pages, keyed by url and profile.
 */
class VitrineLastRequestStore @Inject constructor(
    dao: LastRequestDao,
) : LastRequestStore(dao, Request.VITRINE)
