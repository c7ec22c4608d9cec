package com.talbevio.network.features.auth

/**
 * What the network layer needs to know about the signed-in user: the token and user agents to
 * send, and a way to sign out when the server refuses the token. The app implements it.
 */
interface AuthInteractor {

    /**
     * The JWT of the current session, or blank when nobody is signed in.
     */
    fun getJwt(): String

    fun getUserAgent(): String

    fun getDeviceId(): String

    /**
     * Signs the user out and clears what belongs to the account.
     */
    fun logout()

    /**
     * Ends the current session; the same as [logout] unless the app needs more.
     */
    fun clearSession() = logout()

    /**
     * Token for the "Authorization: Bearer" header.
     */
    fun bearerToken(): String = getJwt()

    fun userAgent(): String = getUserAgent()

    /**
     * The user agent with the device id appended, for the "User-AgentV2" header.
     */
    fun userAgentV2(): String = "${getUserAgent()} deviceid/${getDeviceId()}"

    /**
     * Called by [BasicAuthInterceptor] when the server answers that the token is no longer valid.
     */
    fun signOut() = logout()
}
