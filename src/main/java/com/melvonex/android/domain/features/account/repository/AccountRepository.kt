/*
 * Contract for loading the account summary in a suspend call; implementations decide where it
 * comes from.
 */
package com.melvonex.android.domain.features.account.repository

import com.melvonex.android.domain.features.account.model.AccountInfo

interface AccountRepository {
    suspend fun getAccountInfo(): AccountInfo
}
