/*
 * Binds CommentRepositoryDefault as the app's CommentRepository, scoped so one instance serves
 * every injection point in the singleton component.
 */
package com.melvonex.android.data.features.comments

import com.melvonex.android.domain.features.comments.CommentRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CommentsModule {

    @Binds
    @Singleton
    abstract fun bindCommentRepository(impl: CommentRepositoryDefault): CommentRepository
}
