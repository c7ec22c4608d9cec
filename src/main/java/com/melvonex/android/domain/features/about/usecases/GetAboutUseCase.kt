/*
 * Wraps the about load in a cold flow of results: Loading comes first, then Success with the
 * loaded content, or Error if loading throws.
 */
package com.melvonex.android.domain.features.about.usecases

import com.melvonex.android.core.utils.Result
import com.melvonex.android.domain.features.about.models.About
import com.melvonex.android.domain.features.about.repo.AboutRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class GetAboutUseCase @Inject constructor(
  private val aboutRepository: AboutRepository
) {
  operator fun invoke(): Flow<Result<About>> = flow<Result<About>> {
    emit(Result.Success(aboutRepository.getAbout()))
  }.onStart {
    emit(Result.Loading)
  }.catch {
    emit(Result.Error(it))
  }
}
