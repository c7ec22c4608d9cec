/*
 * Fetches account info from the network API for the current language and converts it to the domain
 * model through the injected mapper.
 */
package com.melvonex.android.data.features.account.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.account.model.AccountInfo
import com.melvonex.android.domain.features.account.repository.AccountRepository
import com.talbevio.network.features.account.AccountApi
import com.talbevio.network.features.account.NetworkAccountInfo
import javax.inject.Inject

class AccountRepositoryImpl @Inject constructor(
    private val accountApi: AccountApi,
    private val accountInfoMapper: Mapper<NetworkAccountInfo, AccountInfo>,
    private val localeProvider: LocaleProvider
) : AccountRepository {
    override suspend fun getAccountInfo(): AccountInfo {
        return with(accountApi) {
            // The language is read again on every call, so a locale change affects the next
            // request, and any exception from getInfo reaches the caller because nothing here
            // catches it.
            val data = getInfo(localeProvider.getLanguage())
            accountInfoMapper.map(data)
        }
    }
}
