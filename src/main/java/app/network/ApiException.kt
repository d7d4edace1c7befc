package app.network

/**
 * An API error: the [retrofit2.HttpException] that Retrofit calls and the SSE streams throw for an
 * error response; [ErrorUtils.getErrorCode] / [ErrorUtils.getErrorMessage] read its body.
 */
typealias ApiException = retrofit2.HttpException
