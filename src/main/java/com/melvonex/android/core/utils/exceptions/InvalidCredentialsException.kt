/*
 * Plain exception that only forwards msg, which may be null, to Exception and keeps no extra
 * fields.
 */
package com.melvonex.android.core.utils.exceptions

class InvalidCredentialsException(msg: String?) : Exception(msg)
