/*
 * Adds a fixed set of headers to every outgoing OkHttp request, including a bearer token from the
 * AuthInteractor, and then lets a subclass change the request further. If the response carries any
 * WWW-Authenticate header, it signs the user out through the interactor and then calls
 * onLogoutRequested. Requests whose original login header is "false" are sent without that check.
 */
package com.talbevio.network.features.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

abstract class BasicAuthInterceptor(
  val authInteractor: AuthInteractor
) : Interceptor {

  abstract fun onLogoutRequested()
  abstract fun appendToRequest(
    newRequest: Request.Builder,
    orgRequest: Request
  )

  private fun applyAuthHeaders(newRequest: Request.Builder) {
    newRequest.header(JSON_API_HEADER, "1")
        .header("User-AgentV2", authInteractor.userAgentV2())
        .header("UserAgent", authInteractor.userAgent())
        .header("JsonType", "simple")
        .header("Content-Type", "application/json")
        .header("cache-control", "no-cache")
        .header("Authorization", "Bearer ${authInteractor.bearerToken()}")
  }

  /**
   * headers() returns every value for the name, so one or more WWW-Authenticate headers counts as
   * a failure whatever their content.
   */
  private fun hasAuthFailure(response: Response): Boolean = response.headers("www-authenticate").any()

  override fun intercept(chain: Interceptor.Chain): Response {

    val request: Request = chain.request()

    val newRequest: Request.Builder = request.newBuilder()

    // Auth headers go on first, so appendToRequest can replace any of them, since header()
    // overwrites an existing value.
    applyAuthHeaders(newRequest)
    // Let subclasses add their own parts to the request.
    appendToRequest(newRequest, request)

    // Requests marked login=false skip the auth-failure check.
    if (request.header("login") == "false") {
      // The login header is read from the original request, and it is still sent because the
      // builder was copied from that request.
      return chain.proceed(newRequest.build())
    }

    val response = chain.proceed(newRequest.build())

    // A `WWW-Authenticate` header in the response means authentication failed.
    if (hasAuthFailure(response)) {
      Timber.w("!!!! missing auth headers for %s,", request.url.toString())
      Timber.d("!!! FORCING SIGNING OUT ... !!!")
      // Sign-out runs before the subclass hook, and the failing response is still returned to the
      // caller.
      authInteractor.signOut()
      onLogoutRequested()
    }
    return response
  }

  companion object {
    private const val JSON_API_HEADER = "PlainJsonApi"
  }
}
