package com.melvonex.android.data.features.cache

import javax.inject.Inject

/**
 * Last request times of the category list, keyed by language and profile.
 */
class CategoryLastRequestStore @Inject constructor(
    dao: LastRequestDao,
) : LastRequestStore(dao, Request.CATEGORY)
