package com.talbevio.network.features.crewbio

import com.melvonex.android.core.extensions.getSystemLanguageCode
import com.talbevio.network.features.vitrine.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CrewBioApi {

    /**
     * The crew page behind a crew link: its bio row and the rows of the titles, in the system
     * language.
     */
    suspend fun getCrewBio(tagId: String): ListResponse =
        getCrewBioByTagId(getSystemLanguageCode(), tagId)

    @GET("{lang}/v1/movie/movie/list/devicetype/androidtv/tagid/{tagid}")
    suspend fun getCrewBioByTagId(
        @Path("lang") lang: String,
        @Path("tagid") tagId: String,
    ): ListResponse

    /**
     * The same page, looked up by the crew member's name.
     */
    @GET("{lang}/v1/movie/movie/crew/devicetype/androidtv")
    suspend fun getCrewBio(
        @Path("lang") language: String,
        @Query("name") name: String,
    ): ListResponse
}
