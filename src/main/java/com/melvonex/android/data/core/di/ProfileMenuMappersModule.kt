/*
 * Exposes the two profile-menu mappers under the NullableListMapper interface, told apart only by
 * their generic type arguments. A consumer therefore asks for the conversion it needs, from
 * network item to domain model, rather than for a concrete class. Both are scoped, so one instance
 * of each serves the whole app.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.data.features.profileMenu.mappers.LanguageTitleDataMapper
import com.melvonex.android.data.features.profileMenu.mappers.ProfileMenuItemDataMapper
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuItem
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage
import com.talbevio.network.features.profileMenu.NetworkProfileMenuItem
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfileMenuMappersModule {

    @Binds
    @Singleton
    abstract fun bindProfileMenuItemMapper(
        mapper: ProfileMenuItemDataMapper
    ): NullableListMapper<NetworkProfileMenuItem, ProfileMenuItem>

    /**
     * The input here is the nested NetworkLanguageTitle type rather than NetworkProfileMenuItem
     * itself, which is the only thing that keeps this binding apart from the one above.
     */
    @Binds
    @Singleton
    abstract fun bindLanguageTitleMapper(
        mapper: LanguageTitleDataMapper
    ): NullableListMapper<NetworkProfileMenuItem.NetworkLanguageTitle, ProfileMenuLanguage>
}
